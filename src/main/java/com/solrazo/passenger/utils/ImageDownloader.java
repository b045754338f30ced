/*
 * Provides one lazily created Picasso instance whose downloads go through an OkHttp client that
 * adds the current passenger session id header to each image request.
 */
package com.solrazo.passenger.utils;

import android.content.Context;

import com.solrazo.passenger.storage.PassengerStorage;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageDownloader {

    /**
     * Null until the first getPicasso call, then reused by every later call.
     */
    private static Picasso picasso;

    public static Picasso getPicasso(final Context context) {
        if (null == picasso) {
            // The application context is used so the cached instance does not keep the caller's
            // context alive.
            Context applicationContext = context.getApplicationContext();
            Picasso.Builder builder = new Picasso.Builder(applicationContext);
            // The session id is read on each image request and goes into that request's
            // header.
            builder.downloader(new OkHttp3Downloader(createClient()));
            picasso = builder.build();
        }
        return picasso;
    }

    private static OkHttpClient createClient() {
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String currentSsid = PassengerStorage.getInstance().getSessionId();
                // When no session id is stored, the request goes out without the header.
                if (currentSsid != null) {
                    request = request.newBuilder().addHeader("x-mts-ssid", currentSsid).build();
                }
                return chain.proceed(request);
            }
        }).build();
    }
}
