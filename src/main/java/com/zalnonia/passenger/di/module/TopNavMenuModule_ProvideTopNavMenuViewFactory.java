/*
 * Supplies a TopNavMenuView to a Dagger graph. Each get() fetches a NewNavigationAnalytics from
 * its provider, hands it to the module's provideTopNavMenuView and rejects a null result.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.zalnonia.passenger.topNav.TopNavMenuView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopNavMenuModule_ProvideTopNavMenuViewFactory implements Factory<TopNavMenuView> {
  private final TopNavMenuModule module;

  private final Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider;

  public TopNavMenuModule_ProvideTopNavMenuViewFactory(
      TopNavMenuModule module,
      Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored and
    // fails later, in get().
    assert module != null;
    this.module = module;
    assert newNavigationAnalyticsProvider != null;
    this.newNavigationAnalyticsProvider = newNavigationAnalyticsProvider;
  }

  @Override
  public TopNavMenuView get() {
    return Preconditions.checkNotNull(
            module.provideTopNavMenuView(newNavigationAnalyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopNavMenuView> create(
      TopNavMenuModule module,
      Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider) {
    return new TopNavMenuModule_ProvideTopNavMenuViewFactory(module, newNavigationAnalyticsProvider);
  }
}
