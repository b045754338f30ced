/*
 * Callback contract through which a share item row reports which referral share type the user
 * tapped.
 */
package com.zalnonia.passenger.referral.view;

import com.zalnonia.passenger.referral.ReferralEnum;

public interface IReferralShareItemViewInterface {
    void onItemClicked(ReferralEnum shareType);
}
