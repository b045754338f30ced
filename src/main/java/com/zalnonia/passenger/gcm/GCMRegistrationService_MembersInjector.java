/*
 * Dagger members injector for GCMRegistrationService: it keeps providers for ClientInfo and
 * UserRepository and writes a value from each into the service's package-private fields. The
 * service calls it through the application component from onCreate, so both fields are set before
 * any intent is handled.
 */
package com.zalnonia.passenger.gcm;

import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.ClientInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GCMRegistrationService_MembersInjector implements MembersInjector<GCMRegistrationService> {
    private final Provider<ClientInfo> clientInfoProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public GCMRegistrationService_MembersInjector(
            Provider<ClientInfo> mClientInfoProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        // These asserts take effect only when Java assertions are enabled, so a null provider may
        // otherwise surface later in injectMembers.
        assert mClientInfoProvider != null;
        this.clientInfoProvider = mClientInfoProvider;
        assert mUserRepositoryProvider != null;
        this.userRepositoryProvider = mUserRepositoryProvider;
    }

    public static MembersInjector<GCMRegistrationService> create(
            Provider<ClientInfo> mClientInfoProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        return new GCMRegistrationService_MembersInjector(mClientInfoProvider, mUserRepositoryProvider);
    }

    @Override
    public void injectMembers(GCMRegistrationService instance) {
        // A null target throws at once instead of leaving the service without its dependencies.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.clientInfo = this.clientInfoProvider.get();
        instance.userRepository = this.userRepositoryProvider.get();
    }
}
