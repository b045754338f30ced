/*
 * Declares the two callbacks the presenter's bind uses: one for promos, one for other rewards.
 */
package com.zalnonia.passenger.loyalty.catalouge;

import com.solrazo.passenger.rest.model.rewards.Reward;

public class AllRewardsViewHolderContract {

    interface IView {
        void showPromo(Reward reward);
        void showReward(Reward reward);
    }
}
