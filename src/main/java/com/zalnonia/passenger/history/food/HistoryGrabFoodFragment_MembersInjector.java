/*
 * Fills the fragment's presenter field from a provider: each injectMembers call takes a value from
 * the stored provider and assigns it to the given fragment.
 */
package com.zalnonia.passenger.history.food;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryGrabFoodFragment_MembersInjector implements MembersInjector<HistoryGrabFoodFragment> {
  private final Provider<HistoryGrabFoodContract.Presenter> presenterProvider;

  public HistoryGrabFoodFragment_MembersInjector(Provider<HistoryGrabFoodContract.Presenter> mPresenterProvider) {  
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryGrabFoodFragment> create(Provider<HistoryGrabFoodContract.Presenter> mPresenterProvider) {  
      return new HistoryGrabFoodFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryGrabFoodFragment instance) {  
    // A null fragment fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.presenter = presenterProvider.get();
  }
}
