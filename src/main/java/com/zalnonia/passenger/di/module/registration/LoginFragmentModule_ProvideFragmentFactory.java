/*
 * Hands out the fragment stored in a LoginFragmentModule, asking the module on every get() with no
 * caching; Preconditions.checkNotNull turns a null fragment into a NullPointerException carrying
 * the message shown.
 */
package com.zalnonia.passenger.di.module.registration;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginFragmentModule_ProvideFragmentFactory implements Factory<Fragment> {
  private final LoginFragmentModule module;

  public LoginFragmentModule_ProvideFragmentFactory(LoginFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Fragment get() {  
    return Preconditions.checkNotNull(
        module.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path, equivalent to calling the constructor with the same module.
   */
  public static Factory<Fragment> create(LoginFragmentModule module) {  
    return new LoginFragmentModule_ProvideFragmentFactory(module);
  }
}
