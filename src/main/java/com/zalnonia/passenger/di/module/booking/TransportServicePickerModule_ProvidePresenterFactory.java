/*
 * Dagger factory that builds the transport service picker presenter by resolving nine providers
 * and passing their values to TransportServicePickerModule.providePresenter. Each get call
 * resolves every provider again, including the view provider, so the view the presenter receives
 * is whatever that provider yields at call time, not the module's raw view field. The presenter
 * and selector providers both ask for a Selector of IService, so whether they share one selection
 * depends on those providers.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.base.recycler.Selector;
import com.solrazo.passenger.rest.v3.models.IService;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.Navigator;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.taxitype.GroupsDataAdapter;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerPresenter;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerView;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory; get is the only method that builds anything.
 */
public final class TransportServicePickerModule_ProvidePresenterFactory
        implements Factory<ITransportServicePickerPresenter> {
  /**
   * Module whose providePresenter does the building.
   */
  private final TransportServicePickerModule module;

  /**
   * Provider fields mirror providePresenter's parameters, with the view provider last to match
   * that method's order.
   */
  private final Provider<BookingBundleUtil> bookingBundleProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ITransportationServices> transportationServicesProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<GroupsDataAdapter> dataAdapterProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<IBookingManagement> bookingManagementProvider;

  private final Provider<Selector<IService>> selectorProvider;

  private final Provider<ITransportServicePickerView> viewProvider;

  /**
   * The assert checks below only run when Java assertions are enabled.
   */
  public TransportServicePickerModule_ProvidePresenterFactory(
      TransportServicePickerModule module,
      Provider<BookingBundleUtil> bookingBundleProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ITransportationServices> transportationServicesProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GroupsDataAdapter> dataAdapterProvider,
      Provider<IResourcesProvider> resProvider,
      Provider<IBookingManagement> bookingManagementProvider,
      Provider<Selector<IService>> selectorProvider,
      Provider<ITransportServicePickerView> viewProvider) {
    assert module != null;
    this.module = module;
    assert bookingBundleProvider != null;
    this.bookingBundleProvider = bookingBundleProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert transportationServicesProvider != null;
    this.transportationServicesProvider = transportationServicesProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert dataAdapterProvider != null;
    this.dataAdapterProvider = dataAdapterProvider;
    // The parameter is named resProvider but it is stored in the field resourcesProvider.
    assert resProvider != null;
    this.resourcesProvider = resProvider;
    assert bookingManagementProvider != null;
    this.bookingManagementProvider = bookingManagementProvider;
    assert selectorProvider != null;
    this.selectorProvider = selectorProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Providers are resolved in providePresenter's parameter order, which differs from the presenter
   * constructor order used inside that method.
   */
  @Override
  public ITransportServicePickerPresenter get() {
    // checkNotNull turns a null result from providePresenter into a NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            bookingBundleProvider.get(),
            navigatorProvider.get(),
            transportationServicesProvider.get(),
            rxBinderProvider.get(),
            dataAdapterProvider.get(),
            resourcesProvider.get(),
            bookingManagementProvider.get(),
            selectorProvider.get(),
            viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point returning the factory as a Factory, with the arguments in the same order as
   * the constructor.
   */
  public static Factory<ITransportServicePickerPresenter> create(
      TransportServicePickerModule module,
      Provider<BookingBundleUtil> bookingBundleProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ITransportationServices> transportationServicesProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GroupsDataAdapter> dataAdapterProvider,
      Provider<IResourcesProvider> resProvider,
      Provider<IBookingManagement> bookingManagementProvider,
      Provider<Selector<IService>> selectorProvider,
      Provider<ITransportServicePickerView> viewProvider) {
    return new TransportServicePickerModule_ProvidePresenterFactory(
            module,
            bookingBundleProvider,
            navigatorProvider,
            transportationServicesProvider,
            rxBinderProvider,
            dataAdapterProvider,
            resProvider,
            bookingManagementProvider,
            selectorProvider,
            viewProvider);
  }
}
