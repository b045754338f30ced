/*
 * Declares injection into SettingsActivity as its only operation.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.presentation.SettingsActivity;

public interface SettingsComponent {
    void inject(SettingsActivity settingsActivity);
}
