/*
 * Provides the login view from a LoginFragmentModule, reading the module's package-private getter
 * on each get() and throwing NullPointerException if it returns null.
 */
package com.zalnonia.passenger.di.module.registration;

import com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment.LoginFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginFragmentModule_ProvideViewFactory implements Factory<LoginFragmentContract.View> {
  private final LoginFragmentModule module;

  public LoginFragmentModule_ProvideViewFactory(LoginFragmentModule module) {
    // This check runs only when the JVM has assertions enabled; without them a null module
    // surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginFragmentContract.View get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginFragmentContract.View> create(LoginFragmentModule module) {  
    return new LoginFragmentModule_ProvideViewFactory(module);
  }
}
