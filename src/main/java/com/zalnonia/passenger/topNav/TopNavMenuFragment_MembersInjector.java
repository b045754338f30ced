/*
 * Fills the fragment's presenter field from a provider, taking a new get() result on each
 * injectMembers call.
 */
package com.zalnonia.passenger.topNav;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopNavMenuFragment_MembersInjector
  implements MembersInjector<TopNavMenuFragment>
{
  private final Provider<TopNavMenuPresenter> presenterProvider;

  public TopNavMenuFragment_MembersInjector(Provider<TopNavMenuPresenter> mPresenterProvider)
  {

    assert (mPresenterProvider != null);
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopNavMenuFragment> create(Provider<TopNavMenuPresenter> mPresenterProvider)
  {
    return new TopNavMenuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopNavMenuFragment instance)
  {
    if (instance == null)
    {
      // A null fragment is rejected before the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field access works because presenter is package-private and this class is in the same
    // package.
    instance.presenter = presenterProvider.get();
  }
}
