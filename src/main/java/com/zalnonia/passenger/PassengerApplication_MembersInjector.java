/*
 * Copies six dependencies from Dagger Providers into the package-visible @Inject fields of
 * PassengerApplication. The constructor, or the static create factory, stores one Provider per
 * field. Each injectMembers call then asks every provider for a value and writes it straight into
 * the matching field of the given application, in declaration order. It has to live in the same
 * package because it writes those fields directly, with no setters.
 */
package com.zalnonia.passenger;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.utils.configcontrol.CertPinSwitch;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassengerApplication_MembersInjector implements MembersInjector<PassengerApplication> {
    private final Provider<CertPinSwitch> certPinSwitchProvider;

    private final Provider<CryptoManager> cryptoManagerProvider;

    private final Provider<WatchTower> watchTowerProvider;

    private final Provider<SDKLocationProvider> locationProvider;

    private final Provider<ClientRepository> clientRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public PassengerApplication_MembersInjector(
            Provider<CertPinSwitch> certPinSwitchProvider,
            Provider<CryptoManager> cryptoManagerProvider,
            Provider<WatchTower> watchTowerProvider,
            Provider<SDKLocationProvider> locationProvider,
            Provider<ClientRepository> clientRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These checks only run when the JVM has assertions enabled; otherwise a null provider is
        // stored quietly and fails later with a NullPointerException when injectMembers calls get
        // on it.
        assert certPinSwitchProvider != null;
        this.certPinSwitchProvider = certPinSwitchProvider;
        assert cryptoManagerProvider != null;
        this.cryptoManagerProvider = cryptoManagerProvider;
        assert watchTowerProvider != null;
        this.watchTowerProvider = watchTowerProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert clientRepositoryProvider != null;
        this.clientRepositoryProvider = clientRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface, built from the same six
     * providers in the same order as the constructor.
     */
    public static MembersInjector<PassengerApplication> create(
            Provider<CertPinSwitch> certPinSwitchProvider,
            Provider<CryptoManager> cryptoManagerProvider,
            Provider<WatchTower> watchTowerProvider,
            Provider<SDKLocationProvider> locationProvider,
            Provider<ClientRepository> clientRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new PassengerApplication_MembersInjector(certPinSwitchProvider, cryptoManagerProvider,
                watchTowerProvider, locationProvider, clientRepositoryProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(PassengerApplication instance) {
        // A null target is refused with an explicit message before any provider is asked for a
        // value, so no provider work is done for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called again on every injectMembers call, so whether repeated injections share
        // one object depends on how each Provider is scoped, not on this class.
        instance.certPinSwitch = this.certPinSwitchProvider.get();
        instance.cryptoManager = this.cryptoManagerProvider.get();
        instance.watchTower = this.watchTowerProvider.get();
        instance.locationProvider = this.locationProvider.get();
        instance.clientRepository = this.clientRepositoryProvider.get();
        instance.userRepository = this.userRepositoryProvider.get();
    }
}
