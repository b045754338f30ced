/*
 * A Provider fills the fragment's presenter field when the component injects it, and
 * injectFragment behaves exactly like injectMembers.
 */
package com.zalnonia.passenger.loyalty.catalouge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllRewardsFragment_MembersInjector implements MembersInjector<AllRewardsFragment> {
  private final Provider<AllRewardsContract.IPresenter> mPresenterProvider;

  public AllRewardsFragment_MembersInjector(Provider<AllRewardsContract.IPresenter> mPresenterProvider) {  
    // The assert only runs when assertions are enabled. Otherwise a null provider fails at the
    // first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllRewardsFragment> create(Provider<AllRewardsContract.IPresenter> mPresenterProvider) {
      return new AllRewardsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllRewardsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new value from the provider, so injecting twice replaces the field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public void injectFragment(AllRewardsFragment instance) {
    injectMembers(instance);
  }

}
