/*
 * Supplies the acknowledge step's contract with the driver's country, read from the shared
 * HitchDriverProfileStorage singleton.
 */
package com.zalnonia.passenger.hitch.register.acknowledge;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;

public class HitchAcknowledgeRepository implements HitchAcknowledgeContract.Repository {


    @Override
    public CountryEnum getDriverCountryCode() {
        return HitchDriverProfileStorage.getInstance().getCountry();
    }

}
