/*
 * Builds Retrofit instances that share one base URL, a converter over the supplied Gson, and the
 * supplied RxJava2 call adapter factory. The five methods that take a client all delegate to
 * buildRetrofit unchanged, so the OkHttpClient the caller passes in is the only thing that differs
 * between their results. The base URL is fixed when the module is constructed and read on every
 * build.
 */
package com.solrazo.passenger.di.module;

import com.google.gson.Gson;
import com.solrazo.passenger.rest.PassengerAPIConstant;
import com.solrazo.passenger.utils.GsonUtils;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit Module teaches dagger how to create retrofit-related classes.
 */
public class RetrofitModule {
  /**
   * Set once by a constructor and read by every buildRetrofit call. Nothing validates it here, so
   * a bad value only fails when a Retrofit is built.
   */
  private String baseUrl;

  public RetrofitModule() {
    // Delegates to the one-argument constructor with PassengerAPIConstant.API_URL_BASE, so callers
    // that supply no URL use that constant.
    this(PassengerAPIConstant.API_URL_BASE);
  }

  public RetrofitModule(String mUrl) {
    baseUrl = mUrl;
  }

  /**
   * Gson comes from GsonUtils.getAutoValueGson(), and that same Gson is what the converter in
   * buildRetrofit parses responses with.
   */
  public Gson provideGson() {
    return GsonUtils.getAutoValueGson();
  }

  public RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory() {
    // Calls from services built with this factory subscribe on the scheduler from Schedulers.io()
    // rather than on the calling thread.
    return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
  }

  /**
   * This body matches provideRetrofitCached, provideRetrofitCacheNoAuth,
   * provideRetrofitNoCacheNoAuth and provideHitchFileUploadRetrofit. Which client is wired in
   * decides how its requests are sent.
   */
  public Retrofit provideRetrofit(Gson gson,
                                  OkHttpClient okHttpClient,
                                  RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    return buildRetrofit(gson, okHttpClient, rxJava2CallAdapterFactory);
  }

  public Retrofit provideRetrofitCached(Gson gson,
                                        OkHttpClient okHttpClient,
                                        RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    return buildRetrofit(gson, okHttpClient, rxJava2CallAdapterFactory);
  }

  public Retrofit provideRetrofitCacheNoAuth(Gson gson,
                                             OkHttpClient okHttpClient,
                                             RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    return buildRetrofit(gson, okHttpClient, rxJava2CallAdapterFactory);
  }

  public Retrofit provideRetrofitNoCacheNoAuth(Gson gson,
                                               OkHttpClient okHttpClient,
                                               RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    return buildRetrofit(gson, okHttpClient, rxJava2CallAdapterFactory);
  }

  public Retrofit provideHitchFileUploadRetrofit(Gson gson,
                                                 OkHttpClient client,
                                                 RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    return buildRetrofit(gson, client, rxJava2CallAdapterFactory);
  }

  /**
   * Each call creates a new Retrofit. Nothing is cached between calls, so repeated providing
   * yields distinct instances bound to the same baseUrl.
   */
  private Retrofit buildRetrofit(Gson gson,
                                 OkHttpClient okHttpClient,
                                 RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // Retrofit.Builder.baseUrl(String) throws on a null or unparsable URL, or on one whose path
    // does not end in a slash. GsonConverterFactory.create throws on a null Gson.
    return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .client(okHttpClient)
            .build();
  }
}
