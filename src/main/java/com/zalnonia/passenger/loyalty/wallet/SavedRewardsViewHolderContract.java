/*
 * Callbacks a reward row provides so its presenter can pick the promo or the standard layout.
 */
package com.zalnonia.passenger.loyalty.wallet;

import com.solrazo.passenger.rest.model.rewards.Reward;

/**
 * Contract between View and Presenter
 */
public interface SavedRewardsViewHolderContract {

    interface IView {

        void showPromo(Reward reward);

        void showStandard(Reward reward);
    }
}
