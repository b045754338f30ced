/*
 * Builds an OkHttpClient by handing a Cache, an HttpLoggingInterceptor and an Interceptor to
 * OkHttpModule.buildCachedNoAuthHttpClient. Each of the three comes from its own provider. The
 * providers are fixed at construction, and every get() resolves them again before calling the
 * module.
 */
package com.solrazo.passenger.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpModule_ProvideOkHttpCachedNoAuthClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> interceptorProvider;

  public OkHttpModule_ProvideOkHttpCachedNoAuthClientFactory(OkHttpModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    // The asserts are skipped unless assertions are enabled. In that case a null provider fails
    // only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The order of provider calls is cache, then logging interceptor, then interceptor, on every
    // invocation. A null client from the module is turned into a NullPointerException with this
    // message rather than being returned.
    return Preconditions.checkNotNull(module.buildCachedNoAuthHttpClient(cacheProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(OkHttpModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    return new OkHttpModule_ProvideOkHttpCachedNoAuthClientFactory(module, cacheProvider, loggingInterceptorProvider, interceptorProvider);
  }
}
