/*
 * Adapts BookingDaoModule.createSecurityUtils to a Factory. Each get() wraps the CryptoManager
 * from the provider, which is cached in the component, in a new SecurityUtils.
 */
package com.solrazo.passenger.di.module;

import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.utils.SecurityUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingDaoModule_ProvideSecurityUtilsFactory implements Factory<SecurityUtils> {
    private final BookingDaoModule module;
    private final Provider<CryptoManager> cryptoManagerProvider;

    public BookingDaoModule_ProvideSecurityUtilsFactory(BookingDaoModule module, Provider<CryptoManager> cryptoManagerProvider) {
        assert module != null;
        this.module = module;
        assert cryptoManagerProvider != null;
        this.cryptoManagerProvider = cryptoManagerProvider;
    }

    @Override
    public SecurityUtils get() {
        return provideSecurityUtils();
    }

    /**
     * Rejects a null result from the module with a NullPointerException and this message.
     */
    public SecurityUtils provideSecurityUtils() {
        return Preconditions.checkNotNull(
                module.createSecurityUtils(cryptoManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the cached CryptoManager provider, so every SecurityUtils built shares one manager.
     */
    public static Factory<SecurityUtils> create(BookingDaoModule module, Provider<CryptoManager> cryptoManagerProvider) {
        return new BookingDaoModule_ProvideSecurityUtilsFactory(module, cryptoManagerProvider);
    }
}
