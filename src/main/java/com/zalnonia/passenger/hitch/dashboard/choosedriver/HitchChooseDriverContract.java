/*
 * Pairs a presenter that loads and picks driver entries with a dialog view that shows one button
 * per entry, opens the driver switch and closes itself.
 */
package com.zalnonia.passenger.hitch.dashboard.choosedriver;

import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;

public interface HitchChooseDriverContract {
    interface Presenter {
        void loadDrivers();

        void chooseDriver(HitchCheckDriverResponse.Driver driver);
    }

    interface View {
        void dismiss();

        void addDriverButton(HitchCheckDriverResponse.Driver driver);

        void openDriverSwitch();
    }
}
