/*
 * Dagger factory that builds the recycler adapter by pulling one value from each of its seven
 * providers and passing them to TransportServicePickerModule.provideAdapter. Each get call asks
 * every provider again, so whether the adapter shares its data adapter, selector or listener with
 * other objects depends on what those providers return.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.base.recycler.Selector;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.bottomNavigation.new_.INewBottomNavPresenter;
import com.zalnonia.passenger.booking.bottomNavigation.new_.ServicesStateProvider;
import com.zalnonia.passenger.booking.taxitype.GroupsDataAdapter;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerPresenter;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers receive the adapter through get.
 */
public final class TransportServicePickerModule_ProvideAdapterFactory
        implements Factory<TransportServicePickerRecyclerAdapter> {
  /**
   * Module whose provideAdapter does the building; it also supplies the context used there.
   */
  private final TransportServicePickerModule module;

  /**
   * Each provider field matches one provideAdapter parameter and is read only inside get.
   */
  private final Provider<GroupsDataAdapter> groupsDataAdapterProvider;

  private final Provider<ITransportServicePickerPresenter> pickerPresenterProvider;

  private final Provider<INewBottomNavPresenter> bottomNavPresenterProvider;

  private final Provider<ServicesStateProvider> servicesStateProvider;

  private final Provider<Selector<IService>> selectorProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<ITransportServicePickerClickListener> clickListenerProvider;

  /**
   * The Java assert checks below run only when assertions are enabled; otherwise a null argument
   * is stored and fails later in get.
   */
  public TransportServicePickerModule_ProvideAdapterFactory(
      TransportServicePickerModule module,
      Provider<GroupsDataAdapter> groupsDataAdapterProvider,
      Provider<ITransportServicePickerPresenter> pickerPresenterProvider,
      Provider<INewBottomNavPresenter> bottomNavPresenterProvider,
      Provider<ServicesStateProvider> servicesStateProvider,
      Provider<Selector<IService>> selectorProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<ITransportServicePickerClickListener> clickListenerProvider) {
    assert module != null;
    this.module = module;
    assert groupsDataAdapterProvider != null;
    this.groupsDataAdapterProvider = groupsDataAdapterProvider;
    assert pickerPresenterProvider != null;
    this.pickerPresenterProvider = pickerPresenterProvider;
    assert bottomNavPresenterProvider != null;
    this.bottomNavPresenterProvider = bottomNavPresenterProvider;
    assert servicesStateProvider != null;
    this.servicesStateProvider = servicesStateProvider;
    assert selectorProvider != null;
    this.selectorProvider = selectorProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert clickListenerProvider != null;
    this.clickListenerProvider = clickListenerProvider;
  }

  /**
   * Resolves the seven providers in parameter order, so providers with side effects run in that
   * order on every call.
   */
  @Override
  public TransportServicePickerRecyclerAdapter get() {
    // If provideAdapter returns null, checkNotNull throws a NullPointerException carrying the
    // message below instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideAdapter(
            groupsDataAdapterProvider.get(),
            pickerPresenterProvider.get(),
            bottomNavPresenterProvider.get(),
            servicesStateProvider.get(),
            selectorProvider.get(),
            preferenceUtilsProvider.get(),
            clickListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point returning the factory as a Factory, with the arguments in the same order as
   * the constructor.
   */
  public static Factory<TransportServicePickerRecyclerAdapter> create(
      TransportServicePickerModule module,
      Provider<GroupsDataAdapter> groupsDataAdapterProvider,
      Provider<ITransportServicePickerPresenter> pickerPresenterProvider,
      Provider<INewBottomNavPresenter> bottomNavPresenterProvider,
      Provider<ServicesStateProvider> servicesStateProvider,
      Provider<Selector<IService>> selectorProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<ITransportServicePickerClickListener> clickListenerProvider) {
    return new TransportServicePickerModule_ProvideAdapterFactory(
        module,
        groupsDataAdapterProvider,
        pickerPresenterProvider,
        bottomNavPresenterProvider,
        servicesStateProvider,
        selectorProvider,
        preferenceUtilsProvider,
        clickListenerProvider);
  }
}
