/*
 * Built by GrabComponent from SupportNavigatorModule and NavigationDrawerModule; takes
 * NavigationDrawerFragment.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.navigation.NavigationDrawerFragment;

public interface NavigationDrawerComponent {
    void inject(NavigationDrawerFragment navigationDrawerFragment);
}
