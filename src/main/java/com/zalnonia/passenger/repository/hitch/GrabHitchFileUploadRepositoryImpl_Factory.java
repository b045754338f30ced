/*
 * Dagger factory for GrabHitchFileUploadRepositoryImpl that takes two providers of the same
 * GrabHitchFileApi type. It passes them to the constructor in order: the first serves URL requests
 * and the second serves the upload itself. Each get() goes through newInstance(), which builds a
 * new repository and queries both providers again.
 */
package com.zalnonia.passenger.repository.hitch;

import com.zalnonia.passenger.rest.service.GrabHitchFileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabHitchFileUploadRepositoryImpl_Factory implements Factory<GrabHitchFileUploadRepositoryImpl> {
    private final Provider<GrabHitchFileApi> fileApiProvider;
    private final Provider<GrabHitchFileApi> fileUploadApiProvider;

    public GrabHitchFileUploadRepositoryImpl_Factory(Provider<GrabHitchFileApi> grabHitchFileApiProvider, Provider<GrabHitchFileApi> grabHitchFileUploadProvider) {
        assert  grabHitchFileApiProvider != null;
        this.fileApiProvider = grabHitchFileApiProvider;
        assert grabHitchFileUploadProvider != null;
        this.fileUploadApiProvider = grabHitchFileUploadProvider;
    }

    public GrabHitchFileUploadRepositoryImpl newInstance() {
        // Both arguments share one type, so swapping them still compiles but sends URL requests
        // and uploads through each other's API.
        return new GrabHitchFileUploadRepositoryImpl(
                fileApiProvider.get(), fileUploadApiProvider.get()
        );
    }

    public static Factory<GrabHitchFileUploadRepositoryImpl> create(Provider<GrabHitchFileApi> fileApiProvider, Provider<GrabHitchFileApi> fileUploadApiProvider) {
        return new GrabHitchFileUploadRepositoryImpl_Factory(fileApiProvider, fileUploadApiProvider);
    }

    @Override
    public GrabHitchFileUploadRepositoryImpl get() {
        return newInstance();
    }
}
