/*
 * Declares one method that fills a PartnerOutletsLocationActivity's dependencies when it is
 * called.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.loyalty.details.PartnerOutletsLocationActivity;

public interface PartnerOutletsLocationComponent {

    void inject(PartnerOutletsLocationActivity partnerOutletsLocationActivity);

}
