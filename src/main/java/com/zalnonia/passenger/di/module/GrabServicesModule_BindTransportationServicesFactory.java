/*
 * Resolves ITransportationServices at injection time: the two implementation providers are each
 * wrapped with DoubleCheck.lazy and passed to GrabServicesModule.selectTransportationServices,
 * which returns the delivery or default implementation depending on the module's Business value.
 * Because of the Lazy wrapping, the provider of the implementation that is not selected is never
 * called.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.repository.TransportationServicesDeliveryImpl;
import com.zalnonia.passenger.booking.repository.TransportationServicesImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabServicesModule_BindTransportationServicesFactory implements Factory<ITransportationServices> {
  private final GrabServicesModule module;
  /**
   * Default implementation, used for any Business value other than DELIVERY.
   */
  private final Provider<TransportationServicesImpl> transportationServicesProvider;
  /**
   * Delivery implementation, used only when the module holds DELIVERY.
   */
  private final Provider<TransportationServicesDeliveryImpl> transportationServicesDeliveryProvider;

  public GrabServicesModule_BindTransportationServicesFactory(GrabServicesModule module, Provider<TransportationServicesImpl> transportationServicesProvider, Provider<TransportationServicesDeliveryImpl> transportationServicesDeliveryProvider) {
    // Skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert transportationServicesProvider != null;
    this.transportationServicesProvider = transportationServicesProvider;
    assert transportationServicesDeliveryProvider != null;
    this.transportationServicesDeliveryProvider = transportationServicesDeliveryProvider;
  }

  @Override
  public ITransportationServices get() {
    return provideTransportationServices();
  }

  public ITransportationServices provideTransportationServices() {
    return Preconditions.checkNotNull(
        module.selectTransportationServices(DoubleCheck.lazy(transportationServicesProvider), DoubleCheck.lazy(transportationServicesDeliveryProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITransportationServices> create(GrabServicesModule module, Provider<TransportationServicesImpl> transportationServicesProvider, Provider<TransportationServicesDeliveryImpl> transportationServicesDeliveryProvider) {
    return new GrabServicesModule_BindTransportationServicesFactory(module, transportationServicesProvider, transportationServicesDeliveryProvider);
  }
}
