/*
 * Injects the hitch bidding activity through its single inject method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.bid.HitchBidActivity;

public interface HitchBidComponent {
    void inject(HitchBidActivity activity);
}
