/*
 * Injects the hitch user onboarding activity used during registration, via one method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.register.HitchUserOnBoardingActivity;

public interface HitchUserOnBoardingComponent {
    void inject(HitchUserOnBoardingActivity activity);
}
