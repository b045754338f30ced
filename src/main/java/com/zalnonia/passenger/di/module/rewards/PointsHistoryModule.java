/*
 * Holds the points history view given at construction and builds a PointsHistoryPresenter from a
 * view and rewards repository that the caller supplies, not from the stored field.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.points.PointsHistoryContract;
import com.zalnonia.passenger.loyalty.points.PointsHistoryPresenter;

public class PointsHistoryModule {
  private PointsHistoryContract.IView view;

  public PointsHistoryModule(PointsHistoryContract.IView view) {
    this.view = view;
  }

  public PointsHistoryContract.IView getView() {
    return view;
  }

  public PointsHistoryContract.IPresenter providePresenter(PointsHistoryContract.IView view, IRewardsRepository iRewardsRepository) {
    // A new presenter is made on every call.
    return new PointsHistoryPresenter(view, iRewardsRepository);
  }
}
