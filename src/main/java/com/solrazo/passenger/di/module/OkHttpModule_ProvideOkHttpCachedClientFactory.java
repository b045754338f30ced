/*
 * Builds an OkHttpClient on demand from a Cache, an HttpLoggingInterceptor and an Interceptor,
 * each taken from its own provider and passed to OkHttpModule.buildCachedHttpClient. The module
 * and the three providers are stored once, by the constructor or by create. Each get() then asks
 * all three providers again and refuses a null result.
 */
package com.solrazo.passenger.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpModule_ProvideOkHttpCachedClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  public OkHttpModule_ProvideOkHttpCachedClientFactory(OkHttpModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider) {
    // These asserts run only when the JVM has assertions enabled. With assertions off, a null
    // argument is stored as is and shows up later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert authInterceptorProvider != null;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the cache provider is asked first and the auth
    // interceptor last. A null from the module makes checkNotNull throw a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.buildCachedHttpClient(cacheProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(OkHttpModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider) {
    return new OkHttpModule_ProvideOkHttpCachedClientFactory(module, cacheProvider, loggingInterceptorProvider, authInterceptorProvider);
  }
}
