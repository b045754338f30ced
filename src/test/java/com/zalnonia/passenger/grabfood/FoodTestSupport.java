package com.zalnonia.passenger.grabfood;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.crypto.aes.AesHelper;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManagerImpl;
import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.db.dao.booking.RxBookingDao;
import com.solrazo.passenger.db.providers.BookingContentProvider;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabFoodAPIConstant;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.PassengerAPIConstant;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;

import java.io.IOException;

import backend.Backend;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * Test scaffolding for the food, history and business-profile jobs: the app
 * (its REST singletons and their Dagger graph) pointed at one stand-in backend for the whole run,
 * a new passenger signed in for each test, an empty booking table, and a Retrofit built the way
 * the app builds its own.
 */
public final class FoodTestSupport {

    /** One for the run: GrabFoodAPI keeps the passenger base URL it was first built with. */
    private static Backend shared;
    private static int passengers;

    public final Backend backend;
    public final String session;
    public final Retrofit retrofit;
    public final RxBookingDao bookingDao;

    public FoodTestSupport(Context context) throws IOException {
        synchronized (FoodTestSupport.class) {
            if (shared == null) {
                shared = Backend.start(0);
            }
            passengers++;
        }
        backend = shared;
        session = backend.signUp(String.format("+6592%06d", passengers), "SG", "Ann Tan", "ann@example.com");

        Encryption encryption = new AesHelper(context,
                new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(context)));
        CryptoManagerImpl cryptoManager = new CryptoManagerImpl(encryption, new CryptoKey(encryption));
        PassengerStorage storage = PassengerStorage.getInstance();
        storage.init(context);
        storage.setCryptoManager(cryptoManager);
        storage.saveSessionId(session);
        BookingDAO.getInstance().setContext(context);
        context.getContentResolver().delete(BookingContentProvider.getContentUri(), null, null);
        bookingDao = new RxBookingDao(BookingDAO.getInstance(), new SecurityUtils(cryptoManager));

        PassengerAPIConstant.API_URL_BASE = backend.getBaseUrl();
        GrabFoodAPIConstant.API_URL_BASE = backend.getBaseUrl();
        APassengerSDKApplication.loggingEnabled = true;
        GrabFoodAPI.resetEndpointDebug();
        PassengerAPI.getInstance().resetEndpointDebug();

        RetrofitModule module = new RetrofitModule(backend.getBaseUrl());
        Gson gson = module.provideGson();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Calls that name the session themselves keep theirs.
                        return chain.request().header("x-mts-ssid") != null ? chain.proceed(chain.request())
                                : chain.proceed(chain.request().newBuilder().header("x-mts-ssid", session).build());
                    }
                })
                .build();
        retrofit = module.provideRetrofit(gson, client, module.provideRxJava2CallAdapterFactory());
    }
}
