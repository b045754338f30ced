/*
 * Dagger factory for the support presenter. Each get() builds a new ZendeskSupportPresenterImpl
 * from the rx binder, view and data helper providers. It then passes the new object through the
 * members injector and returns that same instance. Constructor arguments are therefore set first,
 * and any field injection runs after them.
 */
package com.zalnonia.passenger.support;

import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.zendesk.ZendeskGrabUserDataHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZendeskSupportPresenterImpl_Factory implements Factory<ZendeskSupportPresenterImpl> {
  private final MembersInjector<ZendeskSupportPresenterImpl> zendeskSupportPresenterImplMembersInjector;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<ZendeskSupportContract.View> viewProvider;

  private final Provider<ZendeskGrabUserDataHelper> dataHelperProvider;

  public ZendeskSupportPresenterImpl_Factory(
      MembersInjector<ZendeskSupportPresenterImpl> zendeskSupportPresenterImplMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<ZendeskSupportContract.View> viewProvider,
      Provider<ZendeskGrabUserDataHelper> dataHelperProvider) {
    // The asserts run only with assertions enabled. Otherwise a null provider is stored and fails
    // at the first get().
    assert zendeskSupportPresenterImplMembersInjector != null;
    this.zendeskSupportPresenterImplMembersInjector = zendeskSupportPresenterImplMembersInjector;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataHelperProvider != null;
    this.dataHelperProvider = dataHelperProvider;
  }

  @Override
  public ZendeskSupportPresenterImpl get() {
    // Fresh provider lookups on each call mean every get() yields a distinct presenter, bound to
    // whatever view the view provider returns.
    return MembersInjectors.injectMembers(zendeskSupportPresenterImplMembersInjector, new ZendeskSupportPresenterImpl(rxBinderProvider.get(), viewProvider.get(), dataHelperProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same four arguments in the same order.
   */
  public static Factory<ZendeskSupportPresenterImpl> create(
      MembersInjector<ZendeskSupportPresenterImpl> zendeskSupportPresenterImplMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<ZendeskSupportContract.View> viewProvider,
      Provider<ZendeskGrabUserDataHelper> dataHelperProvider) {
    return new ZendeskSupportPresenterImpl_Factory(zendeskSupportPresenterImplMembersInjector, rxBinderProvider, viewProvider, dataHelperProvider);
  }
}
