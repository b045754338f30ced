/*
 * Declares one inject method through which a RewardsV3DetailsActivity receives its dependencies.
 */
package com.zalnonia.passenger.di.component.rewards.V3;

import com.zalnonia.passenger.loyalty.V3.details.RewardsV3DetailsActivity;

public interface RewardV3DetailsComponent {
    void inject(RewardsV3DetailsActivity activity);
}
