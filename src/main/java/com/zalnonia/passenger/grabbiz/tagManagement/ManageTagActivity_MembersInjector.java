/*
 * Fills the activity's mPresenter field from a Provider when injectMembers is called. A null
 * activity is rejected with a NullPointerException before the provider is consulted.
 */
package com.zalnonia.passenger.grabbiz.tagManagement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageTagActivity_MembersInjector implements MembersInjector<ManageTagActivity> {
  private final Provider<ManageTagContract.IPresenter> mPresenterProvider;

  public ManageTagActivity_MembersInjector(Provider<ManageTagContract.IPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManageTagActivity> create(Provider<ManageTagContract.IPresenter> mPresenterProvider) {  
      return new ManageTagActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManageTagActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
