/*
 * Builds a Retrofit through RetrofitModule.provideRetrofitNoCacheNoAuth from a Gson, an
 * OkHttpClient and an RxJava2 call adapter factory, each obtained from a provider. As with the
 * other Retrofit factories, the module builds them all alike, so the client provider given here is
 * what distinguishes the result.
 */
package com.solrazo.passenger.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitModule_ProvideRetrofitNoCacheNoAuthFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public RetrofitModule_ProvideRetrofitNoCacheNoAuthFactory(RetrofitModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    // The asserts check for null only when assertions are on. With them off the value is stored
    // and the failure moves to get().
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
    // Gson is fetched first, then the client, then the adapter factory, on each invocation.
    // checkNotNull guards against the module returning null.
    return Preconditions.checkNotNull(module.provideRetrofitNoCacheNoAuth(gsonProvider.get(), okHttpClientProvider.get(), rxJava2CallAdapterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new RetrofitModule_ProvideRetrofitNoCacheNoAuthFactory(module, gsonProvider, okHttpClientProvider, rxJava2CallAdapterFactoryProvider);
  }
}
