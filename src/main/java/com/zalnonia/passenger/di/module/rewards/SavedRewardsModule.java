/*
 * Stores the saved-rewards view given at construction and provides it, along with a
 * SavedRewardsPresenter built from a resolved view and an IRewardsRepository.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.wallet.SavedRewardsContract;
import com.zalnonia.passenger.loyalty.wallet.SavedRewardsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SavedRewardsModule {
    private SavedRewardsContract.IView view;

    public SavedRewardsModule(SavedRewardsContract.IView view) {
        this.view = view;
    }

    @Provides
    public SavedRewardsContract.IView getView() {
        return view;
    }

    @Provides
    public SavedRewardsContract.IPresenter createPresenter(SavedRewardsContract.IView view, IRewardsRepository repostory) {
        return new SavedRewardsPresenter(view, repostory);
    }
}
