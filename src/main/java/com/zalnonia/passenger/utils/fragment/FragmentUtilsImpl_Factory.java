/*
 * Dagger factory that builds a new FragmentUtilsImpl on every get(), using whichever activity the
 * provider returns at that moment.
 */
package com.zalnonia.passenger.utils.fragment;

import com.zalnonia.passenger.ATrackedActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentUtilsImpl_Factory implements Factory<FragmentUtilsImpl> {
  private final Provider<ATrackedActivity> activityProvider;

  public FragmentUtilsImpl_Factory(Provider<ATrackedActivity> activityProvider) {  
    // Only checked when assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentUtilsImpl get() {  
    return new FragmentUtilsImpl(activityProvider.get());
  }

  public static Factory<FragmentUtilsImpl> create(Provider<ATrackedActivity> activityProvider) {  
    return new FragmentUtilsImpl_Factory(activityProvider);
  }
}
