/*
 * Supplies the registration view by calling the module's getView on every get, without caching it;
 * the module returns the object given to its constructor.
 */
package com.zalnonia.passenger.di.module.register;

import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterActivityModule_ProvideViewFactory implements Factory<SimplifiedRegisterContract.View> {
  private final RegisterActivityModule module;

  public RegisterActivityModule_ProvideViewFactory(RegisterActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public SimplifiedRegisterContract.View get() {  
    // A view that was null at construction surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimplifiedRegisterContract.View> create(RegisterActivityModule module) {  
    return new RegisterActivityModule_ProvideViewFactory(module);
  }
}
