/*
 * Reads the stored driver country and hands it straight to the view. The call is synchronous, so
 * showCountry finishes before loadCountry returns. The binder only goes to RxPresenter.
 */
package com.zalnonia.passenger.hitch.register.acknowledge;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchAcknowledgePresenter extends RxPresenter
    implements HitchAcknowledgeContract.Presenter {

  private HitchAcknowledgeContract.View view;
  private HitchDriverProfileStorage driverProfileStorage;

  public HitchAcknowledgePresenter(HitchAcknowledgeContract.View view,
      HitchDriverProfileStorage driverProfileStorage, IRxBinder binder) {
    super(binder);
    this.view = view;
    this.driverProfileStorage = driverProfileStorage;
  }

  @Override public void loadCountry() {
    CountryEnum countryEnum = driverProfileStorage.getCountry();
    view.showCountry(countryEnum);
  }
}
