package com.solrazo.passenger.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * Exposes OkHttpModule.createNoAuthorizedInterceptor as a Factory. Nothing is cached here, so each
 * get() asks the module for a new interceptor.
 */
public final class OkHttpModule_ProvideNoAuthorizedInterceptorFactory implements Factory<Interceptor> {
    private final OkHttpModule module;

    public OkHttpModule_ProvideNoAuthorizedInterceptorFactory(OkHttpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return provideNoAuthorizedInterceptor();
    }

    /**
     * A null interceptor throws NullPointerException with this message.
     */
    public Interceptor provideNoAuthorizedInterceptor() {
        return Preconditions.checkNotNull(
                module.createNoAuthorizedInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interceptor> create(OkHttpModule module) {
        return new OkHttpModule_ProvideNoAuthorizedInterceptorFactory(module);
    }
}
