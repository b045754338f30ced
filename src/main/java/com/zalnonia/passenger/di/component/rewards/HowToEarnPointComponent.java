/*
 * Declares one method that fills a HowToEarnPointActivity's dependencies when it is called.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.loyalty.membership.HowToEarnPointActivity;

public interface HowToEarnPointComponent {
    void inject(HowToEarnPointActivity howToEarnPointActivity);
}
