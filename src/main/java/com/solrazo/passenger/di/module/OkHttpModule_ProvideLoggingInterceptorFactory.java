package com.solrazo.passenger.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Exposes OkHttpModule.createLoggingInterceptor as a Factory. Each get() builds a new interceptor
 * whose level comes from the logging flag at that moment.
 */
public final class OkHttpModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final OkHttpModule module;

    public OkHttpModule_ProvideLoggingInterceptorFactory(OkHttpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor();
    }

    /**
     * A null interceptor is turned into a NullPointerException with this message.
     */
    public HttpLoggingInterceptor provideLoggingInterceptor() {
        return Preconditions.checkNotNull(
                module.createLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpLoggingInterceptor> create(OkHttpModule module) {
        return new OkHttpModule_ProvideLoggingInterceptorFactory(module);
    }
}
