/*
 * Declares one method that fills a RewardsDetailsActivity's dependencies when called.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;

public interface RewardDetailsComponent {
    void inject(RewardsDetailsActivity activity);
}
