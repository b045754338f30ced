/*
 * Injects the presenter into HandheldListenerService from a Provider, called through the wear
 * component while the service runs onCreate.
 */
package com.zalnonia.passenger.wear;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandheldListenerService_MembersInjector implements MembersInjector<HandheldListenerService> {
  private final Provider<HandheldListenerPresenter> presenterProvider;

  public HandheldListenerService_MembersInjector(Provider<HandheldListenerPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HandheldListenerService> create(Provider<HandheldListenerPresenter> presenterProvider) {  
      return new HandheldListenerService_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HandheldListenerService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is set, then overwritten through setPresenter by a second provider.get() call, so
    // the value from the second call is the one kept.
    instance.presenter = presenterProvider.get();
    instance.setPresenter(presenterProvider.get());
  }
}
