/*
 * Supplies the Rx binder held by a LoginFragmentModule: each get() reads the module's getter
 * afresh, so no value is cached, and a null result throws NullPointerException with the given
 * message instead of being returned.
 */
package com.zalnonia.passenger.di.module.registration;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginFragmentModule_ProvideBinderFactory implements Factory<IRxBinder> {
  private final LoginFragmentModule module;

  public LoginFragmentModule_ProvideBinderFactory(LoginFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {  
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(LoginFragmentModule module) {  
    return new LoginFragmentModule_ProvideBinderFactory(module);
  }
}
