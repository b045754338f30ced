/*
 * Dagger members injector that fills SavedRewardsFragment.mPresenter from a presenter Provider
 * each time injectMembers is called with a non-null fragment.
 */
package com.zalnonia.passenger.loyalty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedRewardsFragment_MembersInjector implements MembersInjector<SavedRewardsFragment> {
  private final Provider<RewardsContract.IPresenter> mPresenterProvider;

  public SavedRewardsFragment_MembersInjector(
      Provider<RewardsContract.IPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SavedRewardsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on every injection; whether it is a new presenter depends on
    // the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SavedRewardsFragment> create(
      Provider<RewardsContract.IPresenter> mPresenterProvider) {
    return new SavedRewardsFragment_MembersInjector(mPresenterProvider);
  }
}
