/*
 * Supplies an OkHttpClient by passing an HttpLoggingInterceptor and an Interceptor, both drawn
 * from providers, to OkHttpModule.buildHttpClient. Unlike the cached variants, no Cache is
 * involved. The inputs are captured once and resolved again on each get().
 */
package com.solrazo.passenger.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  public OkHttpModule_ProvideOkHttpClientFactory(OkHttpModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider) {
    // A null argument is caught here only with assertions enabled. Otherwise it reaches get() and
    // fails there with a NullPointerException.
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert authInterceptorProvider != null;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logging interceptor is fetched before the auth interceptor. If buildHttpClient returns
    // null, checkNotNull throws instead of passing null on.
    return Preconditions.checkNotNull(module.buildHttpClient(loggingInterceptorProvider.get(), authInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(OkHttpModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider) {
    return new OkHttpModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider, authInterceptorProvider);
  }
}
