/*
 * Declares injection for a HitchDriverEditProfileActivity, with a builder that adds no module
 * setters beyond what SubComponentBuilder already declares.
 */
package com.zalnonia.passenger.di.component.register;

import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.hitch.profile.HitchDriverEditProfileActivity;

public interface HitchDriverEditProfileComponent {

    void inject(HitchDriverEditProfileActivity driverEditProfileActivity);

    interface Builder extends SubComponentBuilder<HitchDriverEditProfileComponent> {

    }
}
