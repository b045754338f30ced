/*
 * Declares one method that fills a PartnerOutletDetailActivity's dependencies when it is called.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.loyalty.details.PartnerOutletDetailActivity;

public interface PartnerOutletDetailsComponent {
    void inject(PartnerOutletDetailActivity partnerOutletDetailActivity);
}
