/*
 * Exposes EditProfileModule's activity, typed as FragmentActivity, through a Dagger Factory; every
 * get returns the activity object the module was constructed with.
 */
package com.zalnonia.passenger.di.module.editProfile;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileModule_ProvideActivityFactory implements Factory {
  private final EditProfileModule module;

  public EditProfileModule_ProvideActivityFactory(EditProfileModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideActivity();
  }

  public static Factory<FragmentActivity> create(EditProfileModule module) {  
    return new EditProfileModule_ProvideActivityFactory(module);
  }

  /**
   * A null activity given to the module is caught here as NullPointerException with the message
   * below.
   */
  public FragmentActivity provideActivity() {  
    return Preconditions.checkNotNull(
            module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
