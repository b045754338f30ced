/*
 * Supplies a Retrofit through RetrofitModule.provideRetrofitCached, which forwards to the shared
 * buildRetrofit. Its Gson, OkHttpClient and call adapter factory each come from a provider. The
 * client provider chosen at construction is the only input that makes its output differ from the
 * other Retrofit factories.
 */
package com.solrazo.passenger.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitModule_ProvideRetrofitCachedFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public RetrofitModule_ProvideRetrofitCachedFactory(RetrofitModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    // Only enforced when assertions are enabled. Otherwise a null module or provider is kept and
    // breaks get() with a NullPointerException.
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
    // Arguments resolve left to right: Gson, client, adapter factory, fresh on each invocation.
    // checkNotNull throws with this message if the module hands back null.
    return Preconditions.checkNotNull(module.provideRetrofitCached(gsonProvider.get(), okHttpClientProvider.get(), rxJava2CallAdapterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new RetrofitModule_ProvideRetrofitCachedFactory(module, gsonProvider, okHttpClientProvider, rxJava2CallAdapterFactoryProvider);
  }
}
