/*
 * Supplies TagReportContract.IView for Dagger by calling the module's getView on each get(), with
 * nothing cached. A null from the module becomes a NullPointerException with the message below.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.grabwork.tagReport.TagReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagReportModule_ProvideViewFactory implements Factory<TagReportContract.IView> {
  private final TagReportModule module;

  public TagReportModule_ProvideViewFactory(TagReportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TagReportContract.IView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagReportContract.IView> create(TagReportModule module) {
    return new TagReportModule_ProvideViewFactory(module);
  }
}
