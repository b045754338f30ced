/*
 * Presenter that reads the stored driver entries and either picks the only entry at once or asks
 * the view for one button per entry. Picking stores the entry's taxi type id and service type in
 * the cache repository, then opens the driver switch and dismisses the view.
 */
package com.zalnonia.passenger.hitch.dashboard.choosedriver;

import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import java.util.List;

public class HitchChooseDriverPresenter extends RxPresenter implements HitchChooseDriverContract.Presenter{

    private HitchChooseDriverContract.View view;
    private GrabHitchCacheRepository cacheRepository;


    public HitchChooseDriverPresenter(
            HitchChooseDriverContract.View view,
            GrabHitchCacheRepository cacheRepository,
            IRxBinder rxBinder){
        super(rxBinder);
        this.view = view;
        this.cacheRepository = cacheRepository;
    }

    @Override
    public void loadDrivers() {
        // A null list does nothing and leaves the dialog empty. An empty list takes the else
        // branch and adds no buttons. Null entries are skipped, so a lone null entry picks
        // nothing.
        List<HitchCheckDriverResponse.Driver> drivers = HitchStorageUtils.getDrivers();
        if (drivers != null) {
            if (drivers.size() == 1) {
                HitchCheckDriverResponse.Driver d = drivers.get(0);
                if (d != null) {
                    chooseDriver(d);
                }
            }
            else {

                for (int i = 0; i < drivers.size(); i++) {
                    final HitchCheckDriverResponse.Driver d = drivers.get(i);
                    if (d != null) {
                        view.addDriverButton(d);
                    }
                }
            }
        }
    }

    @Override
    public void chooseDriver(HitchCheckDriverResponse.Driver d) {
        // Both values are saved before the switch opens, and the view is dismissed last. d must
        // not be null.
        cacheRepository.setTaxiTypeId(d.getTaxiTypeID());
        cacheRepository.setServiceType(d.getServiceType());
        view.openDriverSwitch();
        view.dismiss();
    }
}
