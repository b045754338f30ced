/*
 * Decides how a reward row is shown. bind routes promos and other rewards to different view
 * callbacks, and the two pickers map a reward's state to one of the label ids the caller passes
 * in.
 */
package com.zalnonia.passenger.loyalty.wallet;

import com.solrazo.passenger.rest.model.rewards.Reward;

/**
 * Rewards item view holder presenter
 */
public class SavedRewardsViewHolderPresenter {

    SavedRewardsViewHolderContract.IView view;

    public SavedRewardsViewHolderPresenter(SavedRewardsViewHolderContract.IView view) {
        this.view = view;
    }

    public void bind(Reward reward) {

        // Every non-promo reward goes to showStandard.
        if (reward.isPromo()) {
            view.showPromo(reward);
        } else {
            view.showStandard(reward);
        }
    }

    /*
     * Pick the status label based on the reward's state.
     */
    public int pickLabelForAvailability(Reward reward, int expired,
                                        int unavailable, int available) {
        int resId = expired;
        // Expiry takes precedence: an expired reward returns expired even if it is also
        // unavailable.
        if (!reward.isExpired()) {
            resId = (!reward.isAvailable()) ? unavailable : available;
        }
        return resId;
    }
    /*
     * Pick the status label based on the reward's state.
     */
    public int pickLabelForState(Reward reward, int expired,
                                        int unavailable, int exchanged, int available) {
        int resId = expired;
        if (!reward.isExpired()) {
            // Unavailable only counts when the reward is not redeemed. Example: an unavailable but
            // redeemed and consumed reward gives exchanged, and one that is neither unavailable
            // nor consumed gives available.
            resId = (!reward.isAvailable() && !reward.isRedeemed())
                    ? unavailable : (reward.isConsumed() ? exchanged : available);
        }
        return resId;
    }
}
