package com.solrazo.passenger.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * Exposes OkHttpModule.createAuthorizedInterceptor as a Factory. Nothing is cached here, so each
 * get() asks the module for a new interceptor.
 */
public final class OkHttpModule_ProvideAuthorizedInterceptorFactory implements Factory<Interceptor> {
    private final OkHttpModule module;

    public OkHttpModule_ProvideAuthorizedInterceptorFactory(OkHttpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return provideAuthorizedInterceptor();
    }

    /**
     * A null interceptor is turned into a NullPointerException with this message.
     */
    public Interceptor provideAuthorizedInterceptor() {
        return Preconditions.checkNotNull(
                module.createAuthorizedInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interceptor> create(OkHttpModule module) {
        return new OkHttpModule_ProvideAuthorizedInterceptorFactory(module);
    }
}
