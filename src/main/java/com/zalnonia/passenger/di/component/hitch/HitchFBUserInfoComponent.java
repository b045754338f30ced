/*
 * Injects the fbconnect registration fragment for hitch user info, via one method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoFragment;

public interface HitchFBUserInfoComponent {
    void inject(HitchFBUserInfoFragment hitchFBUserInfoFragment);
}
