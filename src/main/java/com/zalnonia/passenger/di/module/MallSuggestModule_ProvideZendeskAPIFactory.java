/*
 * Wraps MallSuggestModule.provideZendeskAPI as a Dagger Factory, so each get() asks the module for
 * a new ZendeskAPI and fails with NullPointerException if the module returns null.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.services.zendesk.ZendeskAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MallSuggestModule_ProvideZendeskAPIFactory implements Factory<ZendeskAPI> {
  private final MallSuggestModule module;
  public MallSuggestModule_ProvideZendeskAPIFactory(MallSuggestModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }
  @Override 
  public ZendeskAPI get() {  
    return Preconditions.checkNotNull(
        module.provideZendeskAPI(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<ZendeskAPI> create(MallSuggestModule module) {  
    return new MallSuggestModule_ProvideZendeskAPIFactory(module);
  }
}
