/*
 * Keeps the rewards view passed at construction, and builds a new SavedRewardsPresenter from a
 * view and a repository on each call.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.RewardsContract;
import com.zalnonia.passenger.loyalty.SavedRewardsPresenter;

public class RewardsModule {

    private RewardsContract.IView mView;

    public RewardsModule(RewardsContract.IView aView) {
        mView = aView;
    }

    public RewardsContract.IView provideView() {
        return mView;
    }

    /**
     * Uses the view argument, not mView, so the presenter gets whatever the caller's view provider
     * supplies.
     */
    public RewardsContract.IPresenter providePresenter(RewardsContract.IView aView,
                                                       IRewardsRepository aRewardsRepository) {
        return new SavedRewardsPresenter(aView, aRewardsRepository);
    }
}
