/*
 * Returns a WhisperConnector obtained through the module, and throws a NullPointerException if
 * that result is null.
 */
package com.zalnonia.passenger.grabnow.di;

import com.zalnonia.passenger.grabnow.connection.WhisperConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabNowModule_ProvideWhisperConnectorFactory
    implements Factory<WhisperConnector> {
  private final GrabNowModule module;

  public GrabNowModule_ProvideWhisperConnectorFactory(GrabNowModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WhisperConnector get() {
    // Nothing is cached here, so each get builds another connector and another API client managed
    // by the activity.
    return Preconditions.checkNotNull(
        module.createWhisperConnector(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WhisperConnector> create(GrabNowModule module) {
    return new GrabNowModule_ProvideWhisperConnectorFactory(module);
  }
}
