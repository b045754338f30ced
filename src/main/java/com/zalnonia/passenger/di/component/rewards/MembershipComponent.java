/*
 * Declares one method that fills a MembershipInfoActivity's dependencies when it is called.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;

public interface MembershipComponent {
    void inject(MembershipInfoActivity membershipInfoActivity);
}
