/*
 * Exposes ChatModule's ChatContract.IView through a Dagger Factory; get and provideView both
 * return the view reference the module was constructed with.
 */
package com.zalnonia.passenger.di.module.chat;

import com.zalnonia.passenger.chat.ChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideViewFactory implements Factory {
  private final ChatModule module;

  public ChatModule_ProvideViewFactory(ChatModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideView();
  }

  public static Factory<ChatContract.IView> create(ChatModule module) {  
    return new ChatModule_ProvideViewFactory(module);
  }

  /**
   * A module built with a null view fails here with NullPointerException and the message below.
   */
  public ChatContract.IView provideView() {  
    return Preconditions.checkNotNull(
            module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
