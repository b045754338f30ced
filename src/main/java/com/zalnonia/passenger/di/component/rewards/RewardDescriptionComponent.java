/*
 * Declares one method that fills a RewardDescriptionView's dependencies when it is called.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.loyalty.details.views.RewardDescriptionView;

public interface RewardDescriptionComponent {
    void inject(RewardDescriptionView rewardDescriptionView);
}
