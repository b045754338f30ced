/*
 * Produces an OkHttpClient through OkHttpModule.buildNoCacheNoAuthHttpClient, feeding it an
 * HttpLoggingInterceptor and an Interceptor. Both come from providers stored at construction. No
 * Cache provider is taken, and each get() repeats the provider lookups and the module call.
 */
package com.solrazo.passenger.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpModule_ProvideOkHttpNoAuthClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> interceptorProvider;

  public OkHttpModule_ProvideOkHttpNoAuthClientFactory(OkHttpModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    // With assertions disabled these checks do nothing. A null module or provider then surfaces as
    // a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are queried in argument order, logging interceptor first. checkNotNull turns a
    // null client into a NullPointerException with the stated message.
    return Preconditions.checkNotNull(module.buildNoCacheNoAuthHttpClient(loggingInterceptorProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(OkHttpModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    return new OkHttpModule_ProvideOkHttpNoAuthClientFactory(module, loggingInterceptorProvider, interceptorProvider);
  }
}
