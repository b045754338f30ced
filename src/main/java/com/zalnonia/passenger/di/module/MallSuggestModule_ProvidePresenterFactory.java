/*
 * Adapts MallSuggestModule.providePresenter to Dagger's Factory interface. The constructor stores
 * the module and one Provider per argument. Each get() pulls fresh values from those providers,
 * passes them to the module and rejects a null result. The static create method is shorthand for
 * the constructor.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.grabfood.suggest.MallSuggestContract;
import com.zalnonia.passenger.services.zendesk.ZendeskAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MallSuggestModule_ProvidePresenterFactory implements Factory<MallSuggestContract.IPresenter> {
  private final MallSuggestModule module;
  private final Provider<SDKLocationProvider> sdkLocationProvider;
  private final Provider<PassengerStorage> passengerStorageProvider;
  private final Provider<ZendeskAPI> zendeskAPIProvider;
  public MallSuggestModule_ProvidePresenterFactory(MallSuggestModule module, Provider<SDKLocationProvider> sdkLocationProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<ZendeskAPI> zendeskAPIProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null argument is
    // accepted here and only fails later inside get().
    assert module != null;
    this.module = module;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert zendeskAPIProvider != null;
    this.zendeskAPIProvider = zendeskAPIProvider;
  }
  @Override 
  public MallSuggestContract.IPresenter get() {  
    // Throws NullPointerException with this message if the module returns null; the presenter is
    // built anew on each call unless a caller caches it.
    return Preconditions.checkNotNull(
        module.providePresenter(sdkLocationProvider.get(), passengerStorageProvider.get(), zendeskAPIProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<MallSuggestContract.IPresenter> create(MallSuggestModule module, Provider<SDKLocationProvider> sdkLocationProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<ZendeskAPI> zendeskAPIProvider) {  
    return new MallSuggestModule_ProvidePresenterFactory(module, sdkLocationProvider, passengerStorageProvider, zendeskAPIProvider);
  }
}
