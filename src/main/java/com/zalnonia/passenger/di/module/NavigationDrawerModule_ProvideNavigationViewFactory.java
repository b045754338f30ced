/*
 * Supplies the view stored in NavigationDrawerModule through a Dagger Factory; get() returns
 * module.getView(), so every call yields the same instance the module was built with.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.navigation.NavigationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationDrawerModule_ProvideNavigationViewFactory implements Factory<NavigationContract.View> {
  private final NavigationDrawerModule module;
  public NavigationDrawerModule_ProvideNavigationViewFactory(NavigationDrawerModule module) {  
    assert module != null;
    this.module = module;
  }
  @Override 
  public NavigationContract.View get() {  
    // If the module was constructed with a null view, this throws NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.getView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<NavigationContract.View> create(NavigationDrawerModule module) {  
    return new NavigationDrawerModule_ProvideNavigationViewFactory(module);
  }
}
