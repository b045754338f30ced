package com.solrazo.passenger.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Exposes OkHttpModule.buildUploadFileHttpClient as a Factory. Each get() fetches a logging
 * interceptor from the provider and builds a new OkHttpClient, so callers that need one shared
 * client must cache this factory themselves.
 */
public final class OkHttpModule_BuildUploadFileHttpClientFactory implements Factory<OkHttpClient> {
    private final OkHttpModule module;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public OkHttpModule_BuildUploadFileHttpClientFactory(OkHttpModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        assert module != null;
        this.module = module;
        assert loggingInterceptorProvider != null;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return buildUploadFileHttpClient();
    }

    /**
     * A null client from the module throws NullPointerException with this message.
     */
    public OkHttpClient buildUploadFileHttpClient() {
        return Preconditions.checkNotNull(
                module.buildUploadFileHttpClient(loggingInterceptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The logging provider must already exist, since the constructor only asserts it.
     */
    public static Factory<OkHttpClient> create(OkHttpModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new OkHttpModule_BuildUploadFileHttpClientFactory(module, loggingInterceptorProvider);
    }
}
