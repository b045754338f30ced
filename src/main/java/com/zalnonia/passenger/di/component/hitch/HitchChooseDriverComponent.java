/*
 * Injects the dashboard dialog fragment for choosing a hitch driver, via one method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverDialogFragment;

public interface HitchChooseDriverComponent {
    void inject(HitchChooseDriverDialogFragment fragment);
}
