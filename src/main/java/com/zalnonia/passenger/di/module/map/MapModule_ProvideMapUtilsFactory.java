/*
 * Produces MapUtils by first pulling a FragmentManager from its provider and passing it to the
 * module, which builds a new MapUtils around that manager and the module's activity. Nothing is
 * cached, so every get call yields a fresh object.
 */
package com.zalnonia.passenger.di.module.map;

import android.support.v4.app.FragmentManager;

import com.zalnonia.passenger.booking.utils.MapUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideMapUtilsFactory implements Factory<MapUtils> {
  private final MapModule module;
  private final Provider<FragmentManager> fragmentManagerProvider;

  public MapModule_ProvideMapUtilsFactory(MapModule module, Provider<FragmentManager> fragmentManagerProvider) {  
    assert module != null;
    this.module = module;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override 
  public MapUtils get() {  
    // The provider is read before createMapUtils runs; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createMapUtils(fragmentManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapUtils> create(MapModule module, Provider<FragmentManager> fragmentManagerProvider) {  
    return new MapModule_ProvideMapUtilsFactory(module, fragmentManagerProvider);
  }
}
