/*
 * Supplies ChatMsgDbAsyncHelper through a Dagger Factory. Each get ends in a new helper built by
 * the module, so two gets never share a helper.
 */
package com.zalnonia.passenger.di.module.chat;

import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatMsgDbAsyncHelperFactory implements Factory {
  private final ChatModule module;

  public ChatModule_ProvideChatMsgDbAsyncHelperFactory(ChatModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideChatMsgDbAsyncHelper();
  }

  public static Factory<ChatMsgDbAsyncHelper> create(ChatModule module) {  
    return new ChatModule_ProvideChatMsgDbAsyncHelperFactory(module);
  }

  /**
   * The null check only guards the contract here, since the module returns the result of a
   * constructor call.
   */
  public ChatMsgDbAsyncHelper provideChatMsgDbAsyncHelper() {  
    return Preconditions.checkNotNull(
            module.getChatMsgDbAsyncHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
