/*
 * Declares one method that fills an AllRewardsFragment's dependencies when called.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.loyalty.catalouge.AllRewardsFragment;

public interface AllRewardsComponent {
    void inject(AllRewardsFragment allRewardsFragment);
}
