/*
 * Decides what a reward row shows. bind sends the reward to the view's promo or reward callback.
 * The two choose methods map the reward's expired, available and consumed flags to one of the
 * resource ids the caller passes in, and neither touches the view.
 */
package com.zalnonia.passenger.loyalty.catalouge;

import com.solrazo.passenger.rest.model.rewards.Reward;

public class AllRewardsViewHolderPresenter {

    AllRewardsViewHolderContract.IView view;

    public AllRewardsViewHolderPresenter(AllRewardsViewHolderContract.IView view) {
        this.view = view;
    }

    public void bind(Reward reward) {
        if (reward.isPromo()) {
            view.showPromo(reward);
        } else {
            view.showReward(reward);
        }
    }

    /**
     * Expiry is checked first. An expired reward returns failedResource, an unexpired but
     * unavailable one returns usedResource, and any other returns statusResource. Passing a marker
     * as statusResource therefore lets the caller detect that no status applies.
     */
    public int chooseStatusResource(Reward reward, int failedResource, int usedResource, int statusResource) {
        int ribbonResourceId = failedResource;
        if (!reward.isExpired()) {
            if (!reward.isAvailable()) {
                ribbonResourceId = usedResource;
            } else {
                ribbonResourceId = statusResource;
            }
        }

        return ribbonResourceId;
    }

    /**
     * Follows the same order, but isConsumed is checked only for a reward that is unexpired and
     * available, and it picks consumedResource ahead of statusResource.
     */
    public int chooseStatusWithConsumed(Reward reward, int failedResource, int usedResource, int consumedResource, int statusResource) {
        int ribbonResourceId = failedResource;
        if (!reward.isExpired()) {
            if (!reward.isAvailable()) {
                ribbonResourceId = usedResource;
            } else {
                if (reward.isConsumed()) {
                    ribbonResourceId = consumedResource;
                } else {
                    ribbonResourceId = statusResource;
                }
            }
        }

        return ribbonResourceId;
    }
}
