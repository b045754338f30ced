/*
 * Supplies an IResourcesProvider from EditProfileModule through a Dagger Factory. The object
 * returned is the edit-profile activity itself, the same one the activity factory yields.
 */
package com.zalnonia.passenger.di.module.editProfile;

import com.zalnonia.passenger.IResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileModule_ProvideResourcesProviderFactory implements Factory {
  private final EditProfileModule module;

  public EditProfileModule_ProvideResourcesProviderFactory(EditProfileModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideResourcesProvider();
  }

  public static Factory<IResourcesProvider> create(EditProfileModule module) {  
    return new EditProfileModule_ProvideResourcesProviderFactory(module);
  }

  /**
   * Fails with NullPointerException and the message below if the module was built with a null
   * activity, since that activity is the provider.
   */
  public IResourcesProvider provideResourcesProvider() {  
    return Preconditions.checkNotNull(
            module.getResourcesProvider(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
