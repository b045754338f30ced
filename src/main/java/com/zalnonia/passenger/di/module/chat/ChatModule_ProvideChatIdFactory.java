/*
 * Wraps ChatModule's chat id in a Dagger Factory; get and provideChatId both return the module's
 * stored id.
 */
package com.zalnonia.passenger.di.module.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatIdFactory implements Factory {
  private final ChatModule module;

  public ChatModule_ProvideChatIdFactory(ChatModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideChatId();
  }

  public static Factory<String> create(ChatModule module) {  
    return new ChatModule_ProvideChatIdFactory(module);
  }

  /**
   * If the module was built with a null chat id, this throws NullPointerException instead of
   * returning null.
   */
  public String provideChatId() {  
    return Preconditions.checkNotNull(
            module.getChatId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
