/*
 * Injects the on-the-go hitch how-it-works activity through one method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkActivity;

public interface HitchHowItWorkComponent {
    void inject(HitchHowItWorkActivity activity);
}
