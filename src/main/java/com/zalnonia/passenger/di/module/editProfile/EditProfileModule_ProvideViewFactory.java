/*
 * Exposes EditProfileModule's view contract through a Dagger Factory; get and provideView both
 * return the View reference the module was constructed with.
 */
package com.zalnonia.passenger.di.module.editProfile;

import com.zalnonia.passenger.register.editprofile.EditProfileActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileModule_ProvideViewFactory implements Factory {
  private final EditProfileModule module;

  public EditProfileModule_ProvideViewFactory(EditProfileModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideView();
  }

  public static Factory<EditProfileActivityContract.View> create(EditProfileModule module) {  
    return new EditProfileModule_ProvideViewFactory(module);
  }

  /**
   * A null view passed into the module surfaces here as NullPointerException with the message
   * below.
   */
  public EditProfileActivityContract.View provideView() {  
    return Preconditions.checkNotNull(
            module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
