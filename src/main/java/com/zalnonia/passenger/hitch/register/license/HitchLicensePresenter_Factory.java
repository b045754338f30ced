/*
 * Dagger factory that builds a HitchLicensePresenter from five providers and then runs the members
 * injector on the new instance. Each get call asks every provider for a value and constructs a
 * fresh presenter. create is a static shortcut to the constructor with the same arguments.
 */
package com.zalnonia.passenger.hitch.register.license;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchLicensePresenter_Factory
        implements Factory<HitchLicensePresenter> {
    /**
     * Applied after construction, so any field or method injection on the presenter runs on top of
     * the constructor arguments.
     */
    private final MembersInjector<HitchLicensePresenter>
            membersInjector;

    private final Provider<HitchLicenseContract.View> viewProvider;

    private final Provider<GrabHitchFileUploadRepository> repositoryProvider;

    private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

    private final Provider<HitchDriverProfileStorage> profileStorageProvider;

    private final Provider<IRxBinder> rxBinderProvider;

    public HitchLicensePresenter_Factory(
            MembersInjector<HitchLicensePresenter> membersInjector,
            Provider<HitchLicenseContract.View> viewProvider,
            Provider<GrabHitchFileUploadRepository> repositoryProvider,
            Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
            Provider<HitchDriverProfileStorage> profileStorageProvider,
            Provider<IRxBinder> rxBinderProvider) {
        // These asserts reject a null provider only when the JVM runs with assertions enabled;
        // otherwise a null is stored and fails later, when get dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert cacheRepositoryProvider != null;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        assert profileStorageProvider != null;
        this.profileStorageProvider = profileStorageProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
    }

    /**
     * No instance is cached here; two get calls yield two presenters, each with whatever its
     * providers return at that moment.
     */
    @Override
    public HitchLicensePresenter get() {
        // The argument order must match the presenter constructor: view, file-upload repository,
        // cache repository, profile storage, then binder. injectMembers returns the instance it
        // was given after filling its injectable members.
        return MembersInjectors.injectMembers(
                membersInjector,
                new HitchLicensePresenter(
                        viewProvider.get(),
                        repositoryProvider.get(),
                        cacheRepositoryProvider.get(),
                        profileStorageProvider.get(),
                        rxBinderProvider.get()));
    }

    public static Factory<HitchLicensePresenter> create(
            MembersInjector<HitchLicensePresenter> membersInjector,
            Provider<HitchLicenseContract.View> viewProvider,
            Provider<GrabHitchFileUploadRepository> repositoryProvider,
            Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
            Provider<HitchDriverProfileStorage> profileStorageProvider,
            Provider<IRxBinder> rxBinderProvider) {
        return new HitchLicensePresenter_Factory(
                membersInjector,
                viewProvider,
                repositoryProvider,
                cacheRepositoryProvider,
                profileStorageProvider,
                rxBinderProvider);
    }
}
