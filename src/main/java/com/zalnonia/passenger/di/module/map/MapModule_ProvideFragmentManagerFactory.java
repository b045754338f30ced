/*
 * Fetches the activity's support fragment manager through the module each time get is called;
 * checkNotNull rejects a null manager with a NullPointerException.
 */
package com.zalnonia.passenger.di.module.map;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final MapModule module;

  public MapModule_ProvideFragmentManagerFactory(MapModule module) {  
    // Evaluated only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public FragmentManager get() {  
    return Preconditions.checkNotNull(
        module.getFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(MapModule module) {  
    return new MapModule_ProvideFragmentManagerFactory(module);
  }
}
