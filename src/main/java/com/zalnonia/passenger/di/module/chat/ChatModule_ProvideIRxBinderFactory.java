/*
 * Hands out ChatModule's IRxBinder through a Dagger Factory; provideRxBinder returns, on every
 * call, the same binder reference given to the module's constructor.
 */
package com.zalnonia.passenger.di.module.chat;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideIRxBinderFactory implements Factory {
  private final ChatModule module;

  public ChatModule_ProvideIRxBinderFactory(ChatModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideRxBinder();
  }

  public static Factory<IRxBinder> create(ChatModule module) {  
    return new ChatModule_ProvideIRxBinderFactory(module);
  }

  /**
   * A null binder is rejected here with NullPointerException rather than at module construction.
   */
  public IRxBinder provideRxBinder() {  
    return Preconditions.checkNotNull(
            module.getRxBinder(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
