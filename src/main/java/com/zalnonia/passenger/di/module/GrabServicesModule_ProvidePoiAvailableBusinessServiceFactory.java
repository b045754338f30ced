/*
 * Resolves AvailableBusinessService the same way the transportation services factory does: both
 * implementation providers are wrapped in DoubleCheck.lazy and handed to
 * GrabServicesModule.selectAvailableBusinessService, which returns the delivery implementation for
 * DELIVERY and the default one otherwise, so only the chosen provider is invoked.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.booking.repository.AvailableBusinessService;
import com.zalnonia.passenger.booking.repository.TransportationServicesDeliveryImpl;
import com.zalnonia.passenger.booking.repository.TransportationServicesImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabServicesModule_ProvidePoiAvailableBusinessServiceFactory implements Factory<AvailableBusinessService> {
  private final GrabServicesModule module;
  /**
   * Supplies the implementation for every Business value except DELIVERY.
   */
  private final Provider<TransportationServicesImpl> transportationServicesProvider;
  /**
   * Supplies the implementation returned only for DELIVERY.
   */
  private final Provider<TransportationServicesDeliveryImpl> transportationServicesDeliveryProvider;

  public GrabServicesModule_ProvidePoiAvailableBusinessServiceFactory(GrabServicesModule module, Provider<TransportationServicesImpl> transportationServicesProvider, Provider<TransportationServicesDeliveryImpl> transportationServicesDeliveryProvider) {
    // Assertions only; nothing is checked when they are disabled.
    assert module != null;
    this.module = module;
    assert transportationServicesProvider != null;
    this.transportationServicesProvider = transportationServicesProvider;
    assert transportationServicesDeliveryProvider != null;
    this.transportationServicesDeliveryProvider = transportationServicesDeliveryProvider;
  }

  @Override
  public AvailableBusinessService get() {
    return providePoiAvailableBusinessService();
  }

  public AvailableBusinessService providePoiAvailableBusinessService() {
    // Each call wraps the providers in fresh Lazy objects, so nothing is cached between calls
    // here; a null selection throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.selectAvailableBusinessService(DoubleCheck.lazy(transportationServicesProvider), DoubleCheck.lazy(transportationServicesDeliveryProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvailableBusinessService> create(GrabServicesModule module, Provider<TransportationServicesImpl> transportationServicesProvider, Provider<TransportationServicesDeliveryImpl> transportationServicesDeliveryProvider) {
    return new GrabServicesModule_ProvidePoiAvailableBusinessServiceFactory(module, transportationServicesProvider, transportationServicesDeliveryProvider);
  }
}
