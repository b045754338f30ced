/*
 * Dagger factory that supplies the activity held by a FragmentUtilsModule, and rejects a null one.
 */
package com.zalnonia.passenger.utils.fragment;

import com.zalnonia.passenger.ATrackedActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentUtilsModule_ProvideActivityFactory 
    implements Factory<ATrackedActivity> {
  private final FragmentUtilsModule module;

  public FragmentUtilsModule_ProvideActivityFactory(FragmentUtilsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ATrackedActivity get() {  
    // A module built with a null activity makes this throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ATrackedActivity> create(FragmentUtilsModule module) {  
    return new FragmentUtilsModule_ProvideActivityFactory(module);
  }
}
