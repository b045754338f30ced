/*
 * Injects the hitch navigation drawer fragment through its single inject method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.navigation.HitchNavigationDrawerFragment;

public interface HitchNavigationDrawerComponent {
    void inject(HitchNavigationDrawerFragment fragment);
}
