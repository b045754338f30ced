/*
 * Builds a LoginFragmentPresenterImpl on demand for the dependency graph. Each get() pulls one
 * value from every provider, passes them to the constructor in its parameter order, and then runs
 * the members injector on the new object before returning it. The factory keeps only providers and
 * constructs a new presenter on every get(). The static create method does the same as calling the
 * constructor.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment;

import android.support.v4.app.Fragment;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.repository.AuthRepository;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginFragmentPresenterImpl_Factory implements Factory<LoginFragmentPresenterImpl> {
    /**
     * Applied after construction to fill any injectable members that the presenter class declares.
     */
    private final MembersInjector<LoginFragmentPresenterImpl> membersInjector;
    /**
     * Providers are stored rather than values, so dependencies are resolved on each get() and not
     * when the factory is built.
     */
    private final Provider<Fragment> fragmentProvider;
    private final Provider<LoginFragmentContract.View> viewProvider;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    private final Provider<SessionRepository> sessionRepositoryProvider;
    private final Provider<WatchTower> watchTowerProvider;

    public LoginFragmentPresenterImpl_Factory(
            MembersInjector<LoginFragmentPresenterImpl> loginFragmentPresenterImplMembersInjector,
            Provider<Fragment> fragmentProvider,
            Provider<LoginFragmentContract.View> viewProvider,
            Provider<IRxBinder> rxBinderProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PassengerStorage> passengerStorageProvider,
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<WatchTower> watchTowerProvider) {
        // These asserts run only when the JVM has assertions enabled. Without them a null argument
        // is stored anyway and fails later, inside get().
        assert loginFragmentPresenterImplMembersInjector != null;
        this.membersInjector = loginFragmentPresenterImplMembersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert passengerStorageProvider != null;
        this.passengerStorageProvider = passengerStorageProvider;
        assert sessionRepositoryProvider != null;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        assert watchTowerProvider != null;
        this.watchTowerProvider = watchTowerProvider;
    }

    @Override
    public LoginFragmentPresenterImpl get() {
        // The arguments must stay in the presenter constructor's order. injectMembers runs member
        // injection on the new instance and returns that same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new LoginFragmentPresenterImpl(
                        fragmentProvider.get(),
                        viewProvider.get(),
                        rxBinderProvider.get(),
                        preferenceUtilsProvider.get(),
                        authRepositoryProvider.get(),
                        userRepositoryProvider.get(),
                        passengerStorageProvider.get(),
                        sessionRepositoryProvider.get(),
                        watchTowerProvider.get()));
    }

    /**
     * Takes the same arguments in the same order as the constructor and simply forwards them.
     */
    public static Factory<LoginFragmentPresenterImpl> create(
            MembersInjector<LoginFragmentPresenterImpl> loginFragmentPresenterImplMembersInjector,
            Provider<Fragment> fragmentProvider,
            Provider<LoginFragmentContract.View> viewProvider,
            Provider<IRxBinder> rxBinderProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PassengerStorage> passengerStorageProvider,
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<WatchTower> watchTowerProvider) {
        return new LoginFragmentPresenterImpl_Factory(
                loginFragmentPresenterImplMembersInjector,
                fragmentProvider,
                viewProvider,
                rxBinderProvider,
                preferenceUtilsProvider,
                authRepositoryProvider,
                userRepositoryProvider,
                passengerStorageProvider,
                sessionRepositoryProvider,
                watchTowerProvider);
    }
}
