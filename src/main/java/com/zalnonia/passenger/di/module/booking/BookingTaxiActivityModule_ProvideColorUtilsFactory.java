/*
 * Supplies ColorUtils by fetching a Context on every get() and passing it to
 * BookingTaxiActivityModule.createColorUtils, so each request yields a new ColorUtils.
 */
package com.zalnonia.passenger.di.module.booking;

import android.content.Context;

import com.zalnonia.passenger.utils.ColorUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingTaxiActivityModule_ProvideColorUtilsFactory
        implements Factory<ColorUtils> {
  private final BookingTaxiActivityModule module;

  private final Provider<Context> contextProvider;

  public BookingTaxiActivityModule_ProvideColorUtilsFactory(
      BookingTaxiActivityModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // With assertions off, a null provider is stored and fails only when get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorUtils get() {
    return Preconditions.checkNotNull(
            module.createColorUtils(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ColorUtils> create(
      BookingTaxiActivityModule module, Provider<Context> contextProvider) {
    return new BookingTaxiActivityModule_ProvideColorUtilsFactory(module, contextProvider);
  }
}
