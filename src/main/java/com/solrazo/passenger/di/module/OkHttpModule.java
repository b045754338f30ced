/*
 * Builds the pieces of OkHttp clients: a disk cache, header interceptors, a logging interceptor,
 * and clients that combine them. The four general builders all pass through newClientBuilder,
 * which adds the logging interceptor first, then the given header interceptor, then any stored
 * interceptors, and sets a 60-second connect timeout. The upload client is built separately with
 * longer timeouts and its own header interceptor.
 */
package com.solrazo.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.utils.HttpHeaderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Module that generates httpclient for OkHttp
 */
public class OkHttpModule {
    /**
     * Extra interceptors added after the logging and header ones, in list order, by every client
     * that uses newClientBuilder.
     */
    private List<Interceptor> interceptors = new ArrayList<Interceptor>(0);
    /**
     * Sub-directory name under the app cache directory; each distinct name gives a separate cache.
     */
    private String cacheDir;

    public OkHttpModule() {
        // The no-argument form stores the cache in a sub-directory named "default".
        this("default");
    }

    public OkHttpModule(String cacheDirName) {
        cacheDir = cacheDirName;
    }

    Cache createCache(Context context) {
        // Caps the cache at 10 * 1024 * 1024 = 10,485,760 bytes. Each call returns a new Cache
        // object over the same directory.
        return new Cache(new File(context.getCacheDir(), cacheDir), 10 * 1024 * 1024L); // 10 MB
    }


    /**
     * Differs from createNoAuthorizedInterceptor only in passing true.
     */
    Interceptor createAuthorizedInterceptor() {
        return HttpHeaderUtils.createInterceptor(true);
    }

    Interceptor createNoAuthorizedInterceptor() {
        return HttpHeaderUtils.createInterceptor(false);
    }

    HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The flag is read when this method runs, so changing it later does not affect
        // interceptors already built.
        logging.setLevel(APassengerSDKApplication.loggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return logging;
    }


    /**
     * Only the given interceptor decides which headers are added; this method and
     * buildCachedNoAuthHttpClient build identical clients from identical arguments.
     */
    OkHttpClient buildCachedHttpClient(Cache cache,
                                       HttpLoggingInterceptor logging,
                                       Interceptor authorizedInterceptor) {

        return newClientBuilder(logging, authorizedInterceptor).cache(cache).build();
    }

    OkHttpClient buildCachedNoAuthHttpClient(Cache cache,
                                             HttpLoggingInterceptor logging,
                                             Interceptor authorizedInterceptor) {

        return newClientBuilder(logging, authorizedInterceptor).cache(cache).build();
    }

    /**
     * Same as the cached variant but without a disk cache; buildNoCacheNoAuthHttpClient builds the
     * same client from the same arguments.
     */
    OkHttpClient buildHttpClient(HttpLoggingInterceptor logging,
                                 Interceptor authorizedInterceptor) {

        return newClientBuilder(logging, authorizedInterceptor).build();
    }

    OkHttpClient buildNoCacheNoAuthHttpClient(HttpLoggingInterceptor logging,
                                              Interceptor authorizedInterceptor) {
        return newClientBuilder(logging, authorizedInterceptor).build();
    }

    private OkHttpClient.Builder newClientBuilder(HttpLoggingInterceptor logging, Interceptor authorizedInterceptor) {
        // 30 * 2 * 1000 = 60,000 ms, that is a 60-second connect timeout; read and write keep
        // OkHttp's defaults. Logging is added first, so it sees each request before the header
        // interceptor and any extras change it.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30 * 2 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(logging);
        // A null header interceptor is allowed and simply skipped.
        if (authorizedInterceptor != null) {
            okHttpClientBuilder.addInterceptor(authorizedInterceptor);
        }
        addInterceptors(okHttpClientBuilder);

        return okHttpClientBuilder;
    }

    private void addInterceptors(OkHttpClient.Builder okHttpClientBuilder) {
        for (Interceptor interceptor : interceptors) {
            okHttpClientBuilder.addInterceptor(interceptor);
        }
    }

    public OkHttpClient buildUploadFileHttpClient(HttpLoggingInterceptor logging) {
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Each timeout is 30 * 2 * 1000 * 3 = 180,000 ms, that is 3 minutes for connect, write and
        // read. This client has no cache and does not take the stored interceptors list.
        okHttpClientBuilder
                .connectTimeout(30 * 2 * 1000 * 3, TimeUnit.MILLISECONDS)
                .writeTimeout(30 * 2 * 1000 * 3, TimeUnit.MILLISECONDS)
                .readTimeout(30 * 2 * 1000 * 3, TimeUnit.MILLISECONDS)
                .addInterceptor(logging)
                .addInterceptor(HttpHeaderUtils.createInterceptor(false, false));
        return okHttpClientBuilder.build();
    }
}
