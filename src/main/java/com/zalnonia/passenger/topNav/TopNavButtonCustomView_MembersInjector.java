/*
 * Sits in the view's package so it can write the package-private presenter field directly. A null
 * instance is rejected with NullPointerException before the provider is asked for anything.
 */
package com.zalnonia.passenger.topNav;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns presenter from the provider on each injectMembers call.
 */
public final class TopNavButtonCustomView_MembersInjector
  implements MembersInjector<TopNavButtonCustomView>
{
  private final Provider<TopNavButtonPresenter> presenterProvider;

  public TopNavButtonCustomView_MembersInjector(Provider<TopNavButtonPresenter> presenterProvider)
  {
    // The assert only runs when assertions are enabled; otherwise a null provider is accepted and
    // fails later in injectMembers.
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopNavButtonCustomView> create(Provider<TopNavButtonPresenter> presenterProvider)
  {
    return new TopNavButtonCustomView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopNavButtonCustomView instance)
  {
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Stores whatever the provider returns at this call, with no caching here.
    instance.presenter = presenterProvider.get();
  }
}
