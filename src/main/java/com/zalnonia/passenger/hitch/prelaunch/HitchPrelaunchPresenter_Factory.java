/*
 * Builds HitchPrelaunchPresenter instances for Dagger. createPresenter pulls a view, repository
 * and binder from their providers and constructs the presenter. It then runs the members injector
 * over the presenter before returning it. get and createPresenter are equivalent, and create is
 * the static entry point that mirrors the constructor.
 */
package com.zalnonia.passenger.hitch.prelaunch;

import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchPrelaunchPresenter_Factory implements Factory<HitchPrelaunchPresenter> {
    /**
     * Applied after construction, so any injected fields on the presenter are set only after the
     * constructor has run.
     */
    private final MembersInjector<HitchPrelaunchPresenter> membersInjector;
    private final Provider<HitchPrelaunchContract.View> viewProvider;
    private final Provider<GrabHitchCacheRepository> repositoryProvider;
    private final Provider<IRxBinder> rxBinderProvider;

    public HitchPrelaunchPresenter_Factory(
            MembersInjector<HitchPrelaunchPresenter> hitchPrelaunchPresenterMembersInjector, Provider<HitchPrelaunchContract.View> viewProvider, Provider<GrabHitchCacheRepository> repositoryProvider, Provider<IRxBinder> rxBinderProvider) {
        // These asserts check only when Java assertions are enabled.
        assert hitchPrelaunchPresenterMembersInjector != null;
        this.membersInjector = hitchPrelaunchPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
    }

    @Override
    public HitchPrelaunchPresenter get() {
        // Each call constructs a new presenter, and this factory caches nothing.
        return createPresenter();
    }

    public HitchPrelaunchPresenter createPresenter() {
        // Providers are read in constructor order (view, repository, binder), and each get happens
        // once per presenter built.
        return MembersInjectors.injectMembers(
                membersInjector,
                new HitchPrelaunchPresenter(
                        viewProvider.get(),
                        repositoryProvider.get(),
                        rxBinderProvider.get())
        );
    }

    public static Factory<HitchPrelaunchPresenter> create(
            MembersInjector<HitchPrelaunchPresenter> hitchPrelaunchPresenterMembersInjector, Provider<HitchPrelaunchContract.View> viewProvider, Provider<GrabHitchCacheRepository> repositoryProvider,
            Provider<IRxBinder> rxBinderProvider) {
        return new HitchPrelaunchPresenter_Factory(
                hitchPrelaunchPresenterMembersInjector,
                viewProvider,
                repositoryProvider,
                rxBinderProvider);
    }
}
