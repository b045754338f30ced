/*
 * Dagger factory that yields the picker view wrapped for analytics; each get resolves the
 * analytics object and calls TransportServicePickerModule.provideView, which wraps the raw view
 * stored in the module.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportServicePickerModule_ProvideTransportServicePickerViewFactory
        implements Factory<ITransportServicePickerView> {
  private final TransportServicePickerModule module;

  /**
   * Only the analytics object comes from a provider; the raw view comes from the module's field.
   */
  private final Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider;

  public TransportServicePickerModule_ProvideTransportServicePickerViewFactory(
      TransportServicePickerModule module,
      Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider) {
    assert module != null;
    this.module = module;
    assert newNavigationAnalyticsProvider != null;
    this.newNavigationAnalyticsProvider = newNavigationAnalyticsProvider;
  }

  @Override
  public ITransportServicePickerView get() {
    // Every call creates a new decorator around the same raw view, and a null result would throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideView(newNavigationAnalyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITransportServicePickerView> create(
      TransportServicePickerModule module,
      Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider) {
    return new TransportServicePickerModule_ProvideTransportServicePickerViewFactory(
        module, newNavigationAnalyticsProvider);
  }
}
