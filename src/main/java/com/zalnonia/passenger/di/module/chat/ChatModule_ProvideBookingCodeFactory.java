/*
 * Exposes ChatModule's booking code as a Dagger Factory of String; get simply delegates to
 * provideBookingCode, which rereads the module's field on each call.
 */
package com.zalnonia.passenger.di.module.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideBookingCodeFactory implements Factory {
  private final ChatModule module;

  public ChatModule_ProvideBookingCodeFactory(ChatModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideBookingCode();
  }

  public static Factory<String> create(ChatModule module) {  
    return new ChatModule_ProvideBookingCodeFactory(module);
  }

  /**
   * A null booking code passed to the ChatModule constructor is only caught here, as a
   * NullPointerException carrying the message below.
   */
  public String provideBookingCode() {  
    return Preconditions.checkNotNull(
            module.getBookingCode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
