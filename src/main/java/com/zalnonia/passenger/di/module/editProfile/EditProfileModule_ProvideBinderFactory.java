/*
 * Supplies EditProfileModule's IRxBinder through a Dagger Factory; provideBinder, which get calls,
 * returns the binder stored when the module was constructed.
 */
package com.zalnonia.passenger.di.module.editProfile;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileModule_ProvideBinderFactory implements Factory {
  private final EditProfileModule module;

  public EditProfileModule_ProvideBinderFactory(EditProfileModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideBinder();
  }

  public static Factory<IRxBinder> create(EditProfileModule module) {  
    return new EditProfileModule_ProvideBinderFactory(module);
  }

  /**
   * Throws NullPointerException carrying the message below when the module holds a null binder.
   */
  public IRxBinder provideBinder() {  
    return Preconditions.checkNotNull(
            module.getRxBinder(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
