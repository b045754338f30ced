/*
 * Dagger factory that creates GrabHitchUserRepositoryImpl from four providers: the user API, the
 * response mapper, the user storage and the driver profile storage. create() and the constructor
 * take them in the same order the repository constructor expects. Each get() goes through
 * newInstance(), which builds a new repository and asks every provider again.
 */
package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.zalnonia.passenger.rest.service.GrabHitchUserApi;
import com.zalnonia.passenger.utils.HitchResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabHitchUserRepositoryImpl_Factory implements Factory<GrabHitchUserRepositoryImpl> {
    private final Provider<GrabHitchUserApi> userApiProvider;
    private final Provider<HitchResponseMapper> responseMapperProvider;
    private final Provider<HitchUserStorage> userStorageProvider;
    private final Provider<HitchDriverProfileStorage> driverProfileStorageProvider;

    public GrabHitchUserRepositoryImpl_Factory(Provider<GrabHitchUserApi> grabHitchUserApiProvider,
                                               Provider<HitchResponseMapper> hitchResponseMapperProvider,
                                               Provider<HitchUserStorage> hitchUserStorageProvider,
                                               Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider) {
        // Asserts only run with assertions enabled. Without them, a null provider is kept and
        // fails at the first get() with a NullPointerException.
        assert grabHitchUserApiProvider != null;
        this.userApiProvider = grabHitchUserApiProvider;
        assert hitchResponseMapperProvider != null;
        this.responseMapperProvider = hitchResponseMapperProvider;
        assert hitchUserStorageProvider != null;
        this.userStorageProvider = hitchUserStorageProvider;
        assert hitchDriverProfileStorageProvider != null;
        this.driverProfileStorageProvider = hitchDriverProfileStorageProvider;
    }

    public GrabHitchUserRepositoryImpl newInstance() {
        // The argument order must match the repository constructor: API, mapper, user storage,
        // driver profile storage. The four types all differ, so a swapped argument would not
        // compile.
        return new GrabHitchUserRepositoryImpl(
                userApiProvider.get(), responseMapperProvider.get(), userStorageProvider.get(), driverProfileStorageProvider.get()
        );
    }

    public static Factory<GrabHitchUserRepositoryImpl> create(Provider<GrabHitchUserApi> userApiProvider,
                                                              Provider<HitchResponseMapper> responseMapperProvider,
                                                              Provider<HitchUserStorage> userStorageProvider,
                                                              Provider<HitchDriverProfileStorage> driverProfileStorageProvider) {

        // Builds the factory with no other setup, the same as calling the constructor directly.
        return new GrabHitchUserRepositoryImpl_Factory(userApiProvider, responseMapperProvider, userStorageProvider,
                driverProfileStorageProvider);
    }

    @Override
    public GrabHitchUserRepositoryImpl get() {
        return newInstance();
    }
}
