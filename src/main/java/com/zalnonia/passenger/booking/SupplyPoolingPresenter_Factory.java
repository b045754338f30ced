/*
 * Dagger factory for SupplyPoolingPresenter. It keeps one Provider per constructor dependency, and
 * each get call draws a value from every provider and builds a new presenter. The static create
 * method is the usual way to obtain the factory. Whether repeated get calls share dependency
 * instances depends on the providers, not on this class.
 */
package com.zalnonia.passenger.booking;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.view.ISupplyPoolingView;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyPoolingPresenter_Factory implements Factory<SupplyPoolingPresenter> {
    private final Provider<ISupplyPoolingView> viewProvider;
    private final Provider<PreferenceUtils> prefUtilsProvider;
    private final Provider<CashlessManager> cashlessManagerProvider;
    private final Provider<ClientRepository> clientRepositoryProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<BookingBundleUtil> bookingBundleProvider;

    /**
     * The assert statements check for null providers only when JVM assertions are enabled;
     * otherwise a null provider is stored and fails later in get.
     */
    public SupplyPoolingPresenter_Factory(Provider<ISupplyPoolingView> supplyPoolingViewProvider,
                                          Provider<PreferenceUtils> prefUtilsProvider, Provider<CashlessManager> cashlessManagerProvider,
                                          Provider<ClientRepository> clientRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider,
                                          Provider<IRxBinder> rxBinderProvider, Provider<BookingBundleUtil> bookingBundleProvider) {
        assert supplyPoolingViewProvider != null;
        this.viewProvider = supplyPoolingViewProvider;
        assert prefUtilsProvider != null;
        this.prefUtilsProvider = prefUtilsProvider;
        assert cashlessManagerProvider != null;
        this.cashlessManagerProvider = cashlessManagerProvider;
        assert clientRepositoryProvider != null;
        this.clientRepositoryProvider = clientRepositoryProvider;
        assert passengerStorageProvider != null;
        this.passengerStorageProvider = passengerStorageProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
        assert bookingBundleProvider != null;
        this.bookingBundleProvider = bookingBundleProvider;
    }

    @Override
    public SupplyPoolingPresenter get() {
        // Arguments must follow the presenter constructor's order: view, preferences, cashless
        // manager, client repository, storage, rx binder and booking bundle. The providers are
        // called in that order on every get.
        return new SupplyPoolingPresenter(
                viewProvider.get(), prefUtilsProvider.get(), cashlessManagerProvider.get(), clientRepositoryProvider.get(),
                passengerStorageProvider.get(), rxBinderProvider.get(), bookingBundleProvider.get());
    }

    /**
     * Equivalent to calling the constructor directly; it is typed to the Factory interface.
     */
    public static Factory<SupplyPoolingPresenter> create(Provider<ISupplyPoolingView> supplyPoolingViewProvider,
                                                         Provider<PreferenceUtils> prefUtilsProvider,
                                                         Provider<CashlessManager> cashlessManagerProvider,
                                                         Provider<ClientRepository> clientRepositoryProvider,
                                                         Provider<PassengerStorage> passengerStorageProvider,
                                                         Provider<IRxBinder> rxBinderProvider,
                                                         Provider<BookingBundleUtil> bookingBundleProvider) {
        return new SupplyPoolingPresenter_Factory(
                supplyPoolingViewProvider, prefUtilsProvider, cashlessManagerProvider, clientRepositoryProvider,
                passengerStorageProvider, rxBinderProvider, bookingBundleProvider);
    }
}
