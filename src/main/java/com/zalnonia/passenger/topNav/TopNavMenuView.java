/*
 * Receives the presenter's output: the businesses to display and the business the user picked.
 */
package com.zalnonia.passenger.topNav;

import com.solrazo.passenger.rest.v3.models.Business;

import java.util.List;

public interface TopNavMenuView
{
    void showAvailableBusinesses(List<Business> businesses);
    void selectBusiness(Business business);
}
