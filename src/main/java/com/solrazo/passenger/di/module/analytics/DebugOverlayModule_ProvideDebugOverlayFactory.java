/*
 * Adapts DebugOverlayModule.createDebugOverlay to Dagger's Factory interface: get() pulls a
 * Context from the provider, passes it to the module and refuses a null result. The factory keeps
 * no overlay itself, and create() builds one from the same two arguments.
 */
package com.solrazo.passenger.di.module.analytics;

import android.content.Context;

import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugOverlayModule_ProvideDebugOverlayFactory implements Factory<DebugOverlay> {
  private final DebugOverlayModule module;

  private final Provider<Context> contextProvider;

  public DebugOverlayModule_ProvideDebugOverlayFactory(
      DebugOverlayModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugOverlay get() {
    // A Context is requested from the provider on each call, before the module runs.
    return Preconditions.checkNotNull(
        module.createDebugOverlay(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebugOverlay> create(
      DebugOverlayModule module, Provider<Context> contextProvider) {
    return new DebugOverlayModule_ProvideDebugOverlayFactory(module, contextProvider);
  }
}
