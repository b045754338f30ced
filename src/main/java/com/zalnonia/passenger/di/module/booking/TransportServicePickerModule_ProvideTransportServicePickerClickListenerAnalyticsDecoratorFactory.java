/*
 * Dagger factory that wraps an existing click listener with analytics. Each get resolves the
 * analytics object, the transportation services and the original listener, then passes them to
 * TransportServicePickerModule.provideClickListenerAnalyticsDecorator. The factory produces and
 * consumes the same listener type, so the original provider must be bound to a different listener,
 * such as the plain one the module builds, or resolving it would lead back here.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns listeners of the same interface it wraps, so callers cannot tell a decorated listener
 * from a plain one by type.
 */
public final class TransportServicePickerModule_ProvideTransportServicePickerClickListenerAnalyticsDecoratorFactory
        implements Factory<ITransportServicePickerClickListener> {
  private final TransportServicePickerModule module;

  private final Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider;

  private final Provider<ITransportationServices> transportationServicesProvider;

  /**
   * Supplies the listener to be wrapped; it is asked again on every get.
   */
  private final Provider<ITransportServicePickerClickListener> clickListenerOriginalProvider;

  public TransportServicePickerModule_ProvideTransportServicePickerClickListenerAnalyticsDecoratorFactory(
      TransportServicePickerModule module,
      Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider,
      Provider<ITransportationServices> transportationServicesProvider,
      Provider<ITransportServicePickerClickListener> clickListenerOriginalProvider) {
    assert module != null;
    this.module = module;
    assert newNavigationAnalyticsProvider != null;
    this.newNavigationAnalyticsProvider = newNavigationAnalyticsProvider;
    assert transportationServicesProvider != null;
    this.transportationServicesProvider = transportationServicesProvider;
    assert clickListenerOriginalProvider != null;
    this.clickListenerOriginalProvider = clickListenerOriginalProvider;
  }

  @Override
  public ITransportServicePickerClickListener get() {
    // Providers are resolved in the module method's parameter order: analytics, transportation
    // services, then the original listener.
    return Preconditions.checkNotNull(
        module.provideClickListenerAnalyticsDecorator(
            newNavigationAnalyticsProvider.get(),
            transportationServicesProvider.get(),
            clickListenerOriginalProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the arguments in the same order as the constructor.
   */
  public static Factory<ITransportServicePickerClickListener> create(
      TransportServicePickerModule module,
      Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider,
      Provider<ITransportationServices> transportationServicesProvider,
      Provider<ITransportServicePickerClickListener> clickListenerOriginalProvider) {
    return new TransportServicePickerModule_ProvideTransportServicePickerClickListenerAnalyticsDecoratorFactory(
        module,
        newNavigationAnalyticsProvider,
        transportationServicesProvider,
        clickListenerOriginalProvider);
  }
}
