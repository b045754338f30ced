/*
 * Holds one HitchSwitchingActivity given at construction and returns that same instance through a
 * package-private getter.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity;

public class HitchSwitchingModule {

    private HitchSwitchingActivity activity;

    public HitchSwitchingModule(HitchSwitchingActivity activity) {
        this.activity = activity;
    }

    HitchSwitchingActivity getActivity() {
        return activity;
    }
}
