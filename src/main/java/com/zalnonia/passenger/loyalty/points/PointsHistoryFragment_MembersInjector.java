/*
 * Fills PointsHistoryFragment's presenter field from a Provider. injectMembers and injectFragment
 * do the same work, and each call takes a new value from the provider. A null fragment throws
 * NullPointerException.
 */
package com.zalnonia.passenger.loyalty.points;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointsHistoryFragment_MembersInjector implements MembersInjector<PointsHistoryFragment> {
  private final Provider<PointsHistoryContract.IPresenter> presenterProvider;

  public PointsHistoryFragment_MembersInjector(
      Provider<PointsHistoryContract.IPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PointsHistoryFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<PointsHistoryFragment> create(
      Provider<PointsHistoryContract.IPresenter> mPresenterProvider) {
    return new PointsHistoryFragment_MembersInjector(mPresenterProvider);
  }

  public void injectFragment(PointsHistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Writes the fragment's package-private field directly, which works only because both
      // classes share a package.
      instance.presenter = presenterProvider.get();
    }
  }
}
