/*
 * Produces a Retrofit via RetrofitModule.provideRetrofitCacheNoAuth, fed by three providers for
 * Gson, the OkHttpClient and the RxJava2 call adapter factory. Because that module method only
 * forwards to buildRetrofit, what sets this Retrofit apart from the others is the client provider
 * supplied at construction.
 */
package com.solrazo.passenger.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitModule_ProvideRetrofitCacheNoAuthFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public RetrofitModule_ProvideRetrofitCacheNoAuthFactory(RetrofitModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    // These asserts are inert unless the JVM runs with assertions enabled. With them off, a null
    // here leads to a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert rxJava2CallAdapterFactoryProvider != null;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are resolved again per call, Gson first and the adapter factory last. A
    // null return from the module is rejected by checkNotNull rather than handed on.
    return Preconditions.checkNotNull(module.provideRetrofitCacheNoAuth(gsonProvider.get(), okHttpClientProvider.get(), rxJava2CallAdapterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new RetrofitModule_ProvideRetrofitCacheNoAuthFactory(module, gsonProvider, okHttpClientProvider, rxJava2CallAdapterFactoryProvider);
  }
}
