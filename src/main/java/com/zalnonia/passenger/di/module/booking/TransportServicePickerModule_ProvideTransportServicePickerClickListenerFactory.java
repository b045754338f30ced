/*
 * Dagger factory for the plain click listener: each get resolves the picker presenter and the
 * bottom navigation presenter, then calls TransportServicePickerModule.provideClickListener, whose
 * listener forwards service and group clicks to them.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.booking.bottomNavigation.new_.INewBottomNavPresenter;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerPresenter;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportServicePickerModule_ProvideTransportServicePickerClickListenerFactory
        implements Factory<ITransportServicePickerClickListener> {
  private final TransportServicePickerModule module;

  /**
   * The presenter resolved here receives every service and group click from the listener built in
   * get.
   */
  private final Provider<ITransportServicePickerPresenter> pickerPresenterProvider;

  private final Provider<INewBottomNavPresenter> bottomNavPresenterProvider;

  public TransportServicePickerModule_ProvideTransportServicePickerClickListenerFactory(
      TransportServicePickerModule module,
      Provider<ITransportServicePickerPresenter> pickerPresenterProvider,
      Provider<INewBottomNavPresenter> bottomNavPresenterProvider) {
    assert module != null;
    this.module = module;
    assert pickerPresenterProvider != null;
    this.pickerPresenterProvider = pickerPresenterProvider;
    assert bottomNavPresenterProvider != null;
    this.bottomNavPresenterProvider = bottomNavPresenterProvider;
  }

  @Override
  public ITransportServicePickerClickListener get() {
    // Both presenters are resolved once per get and captured by the new listener, which keeps
    // calling those same instances afterwards.
    return Preconditions.checkNotNull(
        module.provideClickListener(pickerPresenterProvider.get(), bottomNavPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the arguments in the same order as the constructor.
   */
  public static Factory<ITransportServicePickerClickListener> create(
      TransportServicePickerModule module,
      Provider<ITransportServicePickerPresenter> pickerPresenterProvider,
      Provider<INewBottomNavPresenter> bottomNavPresenterProvider) {
    return new TransportServicePickerModule_ProvideTransportServicePickerClickListenerFactory(
        module, pickerPresenterProvider, bottomNavPresenterProvider);
  }
}
