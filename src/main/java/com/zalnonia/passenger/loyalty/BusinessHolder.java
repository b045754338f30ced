/*
 * Gives other code access to the Business value that an implementing screen holds, as
 * RewardsActivity does.
 */
package com.zalnonia.passenger.loyalty;

import com.solrazo.passenger.rest.v3.models.Business;

public interface BusinessHolder {
    Business getBusiness();
}
