package com.zalnonia.passenger.booking;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.solrazo.passenger.crypto.aes.AesHelper;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManagerImpl;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test scaffolding: the stand-in backend with a signed-up passenger whose session the app's
 * storage holds, and a Retrofit built the way the app builds its own (its Gson and call adapter),
 * sending the session header.
 */
public final class StandInServer {

    /**
     * All five are assigned once in the constructor; session is the value signUp returned, and the
     * interceptor below sends that same value.
     */
    public final Backend backend;
    public final String session;
    public final Retrofit retrofit;
    public final Gson gson;
    public final SecurityUtils securityUtils;

    public StandInServer(Context context) throws IOException {
        backend = Backend.start(0);
        session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");

        Encryption encryption = new AesHelper(context,
                new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(context)));
        // A single cryptoManager backs both securityUtils and the storage below, so both use one
        // encryption and one key.
        CryptoManagerImpl cryptoManager = new CryptoManagerImpl(encryption, new CryptoKey(encryption));
        securityUtils = new SecurityUtils(cryptoManager);
        PassengerStorage storage = PassengerStorage.getInstance();
        // init and setCryptoManager run before saveSessionId so the session is saved through fully
        // configured storage.
        storage.init(context);
        storage.setCryptoManager(cryptoManager);
        storage.saveSessionId(session);

        RetrofitModule module = new RetrofitModule(backend.getBaseUrl());
        gson = module.provideGson();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Request.Builder.header replaces any existing value of that header, so
                        // each request carries exactly one session value, even when a caller has
                        // already set one.
                        return chain.proceed(chain.request().newBuilder().header("x-mts-ssid", session).build());
                    }
                })
                .build();
        // Only the Gson and call adapter come from the module; the client passed in is the one
        // built above.
        retrofit = module.provideRetrofit(gson, client, module.provideRxJava2CallAdapterFactory());
    }

    public void stop() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive on background threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is 10 s of real time, not of Robolectric's clock, because the answers come
        // from real background threads.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // The condition is checked before the first idle, so a condition already true returns at
        // once; a condition true on the third check costs two idles and about 20 ms of sleep.
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background threads time to post their results before the next idle
            // runs them.
            Thread.sleep(10);
        }
    }
}
