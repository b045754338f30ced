/*
 * Declares one method that fills a SavedRewardsFragment's dependencies when called.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.loyalty.wallet.SavedRewardsFragment;

public interface SavedRewardsComponent {
    void inject(SavedRewardsFragment savedRewardsFragment);
}
