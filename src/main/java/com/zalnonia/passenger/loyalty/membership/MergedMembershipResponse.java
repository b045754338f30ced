/*
 * Pairs one membership response with a tier privilege list in a single package-visible holder.
 * Both fields are assigned in the constructor.
 */
package com.zalnonia.passenger.loyalty.membership;

import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;

import java.util.List;

class MergedMembershipResponse
{
    MembershipResponse membershipResponse;
    List<TierPrivilege> privileges;

    MergedMembershipResponse(MembershipResponse membershipResponse, List<TierPrivilege> privileges)
    {
        this.membershipResponse = membershipResponse;
        this.privileges = privileges;
    }
}
