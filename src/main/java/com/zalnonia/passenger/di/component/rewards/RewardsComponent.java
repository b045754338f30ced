/*
 * Declares the single method through which an implementation injects a SavedRewardsFragment's
 * dependencies.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.loyalty.SavedRewardsFragment;

public interface RewardsComponent {
    void inject(SavedRewardsFragment fragment);
}
