/*
 * Declares the view, presenter and repository roles of the acknowledge page, all centred on one
 * country value.
 */
package com.zalnonia.passenger.hitch.register.acknowledge;

import com.solrazo.geopip4j.model.CountryEnum;

public interface HitchAcknowledgeContract {
  interface View {
    void showCountry(CountryEnum countryEnum);
  }

  interface Presenter {
    void loadCountry();
  }

  interface Repository {
    CountryEnum getDriverCountryCode();
  }
}
