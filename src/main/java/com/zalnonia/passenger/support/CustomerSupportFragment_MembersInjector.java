/*
 * Sets the two @Inject fields of CustomerSupportFragment, implementing Dagger's MembersInjector.
 * The constructor or create() stores one Provider per field, and injectMembers pulls a value from
 * each Provider into the fragment. The two static methods set a single field each from a given
 * Provider.
 */
package com.zalnonia.passenger.support;

import com.solrazo.passenger.location.SDKLocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerSupportFragment_MembersInjector implements MembersInjector<CustomerSupportFragment> {
  private final Provider<CustomerSupportContract.IPresenter> mIPresenterProvider;
  private final Provider<SDKLocationProvider> mSDKLocationProvider;

  public CustomerSupportFragment_MembersInjector(Provider<CustomerSupportContract.IPresenter> mIPresenterProvider, Provider<SDKLocationProvider> mSDKLocationProvider) {  
    // These null checks run only when Java assertions are enabled at runtime.
    assert mIPresenterProvider != null;
    this.mIPresenterProvider = mIPresenterProvider;
    assert mSDKLocationProvider != null;
    this.mSDKLocationProvider = mSDKLocationProvider;
  }

  public static MembersInjector<CustomerSupportFragment> create(Provider<CustomerSupportContract.IPresenter> mIPresenterProvider, Provider<SDKLocationProvider> mSDKLocationProvider) {  
      return new CustomerSupportFragment_MembersInjector(mIPresenterProvider, mSDKLocationProvider);
  }

  @Override
  public void injectMembers(CustomerSupportFragment instance) {
    // Fails fast with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each provider per injection, so the provider's binding decides whether the
    // fragment receives a new or a shared instance.
    instance.mIPresenter = mIPresenterProvider.get();
    instance.mSDKLocationProvider = mSDKLocationProvider.get();
  }

  /**
   * Sets only the presenter field, leaving mSDKLocationProvider as it was.
   */
  public static void injectMIPresenter(CustomerSupportFragment instance, Provider<CustomerSupportContract.IPresenter> mIPresenterProvider) {
    instance.mIPresenter = mIPresenterProvider.get();
  }

  public static void injectMSDKLocationProvider(CustomerSupportFragment instance, Provider<SDKLocationProvider> mSDKLocationProvider) {
    instance.mSDKLocationProvider = mSDKLocationProvider.get();
  }
}
