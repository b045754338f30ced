/*
 * Supplies a Retrofit by passing a Gson, an OkHttpClient and an RxJava2CallAdapterFactory to
 * RetrofitModule.provideHitchFileUploadRetrofit, each taken from its own provider. That module
 * method builds every Retrofit the same way, so which client this one carries depends only on the
 * OkHttpClient provider wired in here.
 */
package com.solrazo.passenger.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitModule_ProvideHitchFileUploadRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public RetrofitModule_ProvideHitchFileUploadRetrofitFactory(RetrofitModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    // The null checks take effect only with assertions enabled. Otherwise a null provider is
    // stored and fails on the first get().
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
    // On every call the providers are asked in argument order: Gson, then client, then adapter
    // factory. A null Retrofit makes checkNotNull throw with the given message.
    return Preconditions.checkNotNull(module.provideHitchFileUploadRetrofit(gsonProvider.get(), okHttpClientProvider.get(), rxJava2CallAdapterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new RetrofitModule_ProvideHitchFileUploadRetrofitFactory(module, gsonProvider, okHttpClientProvider, rxJava2CallAdapterFactoryProvider);
  }
}
