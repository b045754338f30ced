/*
 * Supplies ChatLoaderProvider instances from ChatModule through a Dagger Factory. Because the
 * module builds a new provider per call, every get returns a distinct object tied to the same
 * activity and booking code.
 */
package com.zalnonia.passenger.di.module.chat;

import com.zalnonia.passenger.chat.ChatLoaderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatLoaderProviderFactory implements Factory {
  private final ChatModule module;

  public ChatModule_ProvideChatLoaderProviderFactory(ChatModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideChatLoaderProvider();
  }

  public static Factory<ChatLoaderProvider> create(ChatModule module) {  
    return new ChatModule_ProvideChatLoaderProviderFactory(module);
  }

  /**
   * The null check cannot fail here, since the module returns the result of a constructor call.
   */
  public ChatLoaderProvider provideChatLoaderProvider() {  
    return Preconditions.checkNotNull(
            module.getChatLoaderProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
