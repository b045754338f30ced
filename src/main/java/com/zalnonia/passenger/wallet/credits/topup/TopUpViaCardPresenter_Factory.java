/*
 * Creates a TopUpViaCardPresenter each time get is called. Every constructor argument is pulled
 * from its provider, and then the members injector runs on the new object. Nothing is cached, so
 * two calls give two separate presenters.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopUpViaCardPresenter_Factory implements Factory<TopUpViaCardPresenter> {
  private final MembersInjector<TopUpViaCardPresenter> membersInjector;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<TopUpViaCardContract.View> viewProvider;

  private final Provider<String> publicKeyProvider;

  private final Provider<String> generatedTimeProvider;

  private final Provider<String> brandCodeProvider;

  private final Provider<SDKLocationProvider> locationProvider;

  private final Provider<ICreditRepository> creditRepositoryProvider;

  public TopUpViaCardPresenter_Factory(MembersInjector<TopUpViaCardPresenter> membersInjector, Provider<IRxBinder> rxBinderProvider, Provider<TopUpViaCardContract.View> viewProvider, Provider<String> publicKeyProvider, Provider<String> generatedTimeProvider, Provider<String> brandCodeProvider, Provider<SDKLocationProvider> locationProvider, Provider<ICreditRepository> creditRepositoryProvider) {
    // Like the other null checks here, these asserts only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert publicKeyProvider != null;
    this.publicKeyProvider = publicKeyProvider;
    assert generatedTimeProvider != null;
    this.generatedTimeProvider = generatedTimeProvider;
    assert brandCodeProvider != null;
    this.brandCodeProvider = brandCodeProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert creditRepositoryProvider != null;
    this.creditRepositoryProvider = creditRepositoryProvider;
  }

  /**
   * Delegates to newInstance, so each injection request gets a fresh presenter.
   */
  @Override
  public TopUpViaCardPresenter get() {
    return newInstance();
  }
  
  public TopUpViaCardPresenter newInstance() {
    // Arguments follow the presenter constructor's order. The three String providers for public
    // key, generation time and brand code share one type, so swapping two of them would still
    // compile and mix up the values.
    return MembersInjectors.injectMembers(membersInjector, new TopUpViaCardPresenter(rxBinderProvider.get(), viewProvider.get(), publicKeyProvider.get(), generatedTimeProvider.get(), brandCodeProvider.get(), locationProvider.get(), creditRepositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, taking the same providers in the same order.
   */
  public static Factory<TopUpViaCardPresenter> create(MembersInjector<TopUpViaCardPresenter> membersInjector, Provider<IRxBinder> rxBinderProvider, Provider<TopUpViaCardContract.View> viewProvider, Provider<String> publicKeyProvider, Provider<String> generatedTimeProvider, Provider<String> brandCodeProvider, Provider<SDKLocationProvider> locationProvider, Provider<ICreditRepository> creditRepositoryProvider) {
    return new TopUpViaCardPresenter_Factory(membersInjector, rxBinderProvider, viewProvider, publicKeyProvider, generatedTimeProvider, brandCodeProvider, locationProvider, creditRepositoryProvider);
  }
}
