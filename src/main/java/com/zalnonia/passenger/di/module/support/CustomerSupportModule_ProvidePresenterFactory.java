/*
 * Builds CustomerSupportContract.IPresenter instances on request by calling the module's
 * providePresenter with values pulled from the view and location providers. Both providers are
 * read only inside get, once per call, so nothing is resolved until a presenter is asked for.
 */
package com.zalnonia.passenger.di.module.support;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.support.CustomerSupportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerSupportModule_ProvidePresenterFactory implements Factory<CustomerSupportContract.IPresenter> {
  private final CustomerSupportModule module;

  private final Provider<CustomerSupportContract.IView> viewProvider;

  private final Provider<SDKLocationProvider> sdkLocationProvider;

  public CustomerSupportModule_ProvidePresenterFactory(
      CustomerSupportModule module,
      Provider<CustomerSupportContract.IView> viewProvider,
      Provider<SDKLocationProvider> sdkLocationProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored without complaint.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
  }

  @Override
  public CustomerSupportContract.IPresenter get() {    
    // Each get reads both providers again and forwards to the module; a null result raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), sdkLocationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<CustomerSupportContract.IPresenter> create(
      CustomerSupportModule module,
      Provider<CustomerSupportContract.IView> viewProvider,
      Provider<SDKLocationProvider> sdkLocationProvider) {    
    return new CustomerSupportModule_ProvidePresenterFactory(module, viewProvider, sdkLocationProvider);  }
}
