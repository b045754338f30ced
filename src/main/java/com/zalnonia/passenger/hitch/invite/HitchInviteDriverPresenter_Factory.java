/*
 * Dagger factory for `HitchInviteDriverPresenter`. Each `get` call pulls a view, cache repository,
 * user repository and rx binder from their providers, passes them to the constructor, and then
 * runs the members injector on the new presenter. `create` is a static shorthand for the
 * constructor. Null checks on the providers rely on Java assertions, so they only run when
 * assertions are enabled on the JVM.
 */
package com.zalnonia.passenger.hitch.invite;

import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchInviteDriverPresenter_Factory implements Factory {

    private final MembersInjector<HitchInviteDriverPresenter> membersInjector;
    private final Provider<HitchInviteDriverContract.View> viewProvider;
    private final Provider<GrabHitchCacheRepository> repositoryProvider;
    private final Provider<GrabHitchUserRepository> userRepositoryProvider;
    private final Provider<IRxBinder> rxBinderProvider;

    public HitchInviteDriverPresenter_Factory(
            MembersInjector<HitchInviteDriverPresenter> membersInjector, Provider<HitchInviteDriverContract.View> viewProvider,
            Provider<GrabHitchCacheRepository> repositoryProvider, Provider<GrabHitchUserRepository> userRepositoryProvider,
            Provider<IRxBinder> rxBinderProvider) {
        // These `assert` checks are skipped unless the JVM runs with assertions on; otherwise a
        // null provider only fails later, inside `get`.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
    }

    /**
     * Every provider is queried on each call, so whether two presenters share a view or repository
     * depends only on how those providers are scoped.
     */
    @Override
    public HitchInviteDriverPresenter get() {
        // Members injection runs after the constructor returns, so any field-injected members are
        // filled on a fully constructed presenter.
        return MembersInjectors.injectMembers(membersInjector,
                new HitchInviteDriverPresenter(viewProvider.get(), repositoryProvider.get(),
                        userRepositoryProvider.get(), rxBinderProvider.get()));
    }

    /**
     * Takes the same five arguments, in the same order, as the constructor it wraps.
     */
    public static Factory<HitchInviteDriverPresenter> create(
            MembersInjector<HitchInviteDriverPresenter> membersInjector, Provider<HitchInviteDriverContract.View> viewProvider,
            Provider<GrabHitchCacheRepository> repositoryProvider, Provider<GrabHitchUserRepository> userRepositoryProvider,
            Provider<IRxBinder> rxBinderProvider) {
        return new HitchInviteDriverPresenter_Factory(membersInjector, viewProvider, repositoryProvider,
                userRepositoryProvider, rxBinderProvider);
    }
}
