/*
 * Supplies the Zendesk support view held by a ZendeskSupportModule, reading it from the module
 * each time get is called.
 */
package com.zalnonia.passenger.di.module.support;

import com.zalnonia.passenger.support.ZendeskSupportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZendeskSupportModule_ProvideViewFactory implements Factory<ZendeskSupportContract.View> {
  private final ZendeskSupportModule module;

  public ZendeskSupportModule_ProvideViewFactory(ZendeskSupportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ZendeskSupportContract.View get() {    
    // A module built with a null view fails here with a NullPointerException rather than injecting
    // null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<ZendeskSupportContract.View> create(ZendeskSupportModule module) {    
    return new ZendeskSupportModule_ProvideViewFactory(module);  }
}
