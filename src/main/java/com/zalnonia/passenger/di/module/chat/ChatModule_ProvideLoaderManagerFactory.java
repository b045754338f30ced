/*
 * Supplies the support LoaderManager of ChatModule's activity through a Dagger Factory; each get
 * asks the activity anew through getSupportLoaderManager rather than caching.
 */
package com.zalnonia.passenger.di.module.chat;

import android.support.v4.app.LoaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideLoaderManagerFactory implements Factory {
  private final ChatModule module;

  public ChatModule_ProvideLoaderManagerFactory(ChatModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideLoaderManager();
  }

  public static Factory<LoaderManager> create(ChatModule module) {  
    return new ChatModule_ProvideLoaderManagerFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the activity yields no loader manager.
   */
  public LoaderManager provideLoaderManager() {  
    return Preconditions.checkNotNull(
            module.getLoaderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
