/*
 * Holds the rewards catalogue view given at construction and builds an AllRewardsPresenter from a
 * view and a rewards repository supplied by the caller.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.catalouge.AllRewardsContract;
import com.zalnonia.passenger.loyalty.catalouge.AllRewardsPresenter;

public class AllRewardsModule {
  private AllRewardsContract.IView view;

  public AllRewardsModule(AllRewardsContract.IView view) {
    this.view = view;
  }

  public AllRewardsContract.IView getView() {
    return view;
  }

  /**
   * Returns a new presenter on every call; the view argument is used as given and need not be the
   * stored field.
   */
  public AllRewardsContract.IPresenter providePresenter(AllRewardsContract.IView view, IRewardsRepository iRewardsRepository) {
    return new AllRewardsPresenter(view, iRewardsRepository);
  }
}
