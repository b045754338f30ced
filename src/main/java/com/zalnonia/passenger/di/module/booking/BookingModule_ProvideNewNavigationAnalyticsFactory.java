/*
 * Supplies NewNavigationAnalytics to the graph. get() pulls a PreferenceUtils from its provider
 * and passes it to BookingModule.provideNewNavigationAnalytics, which pairs it with the
 * AnalyticsManager instance. Nothing is resolved at construction; each get() repeats both the
 * lookup and the construction.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvideNewNavigationAnalyticsFactory
        implements Factory<NewNavigationAnalytics> {
  private final BookingModule module;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public BookingModule_ProvideNewNavigationAnalyticsFactory(
      BookingModule module, Provider<PreferenceUtils> preferenceUtilsProvider) {
    assert module != null;
    this.module = module;
    // Checked only when assertions are enabled.
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public NewNavigationAnalytics get() {
    return Preconditions.checkNotNull(
            module.provideNewNavigationAnalytics(preferenceUtilsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewNavigationAnalytics> create(
      BookingModule module, Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new BookingModule_ProvideNewNavigationAnalyticsFactory(
            module, preferenceUtilsProvider);
  }
}
