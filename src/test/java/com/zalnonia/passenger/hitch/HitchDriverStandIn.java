package com.zalnonia.passenger.hitch;

import android.content.Context;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.RxActivity;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepositoryImpl;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepositoryImpl;
import com.zalnonia.passenger.rest.service.GrabHitchAuthApi;
import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;
import com.zalnonia.passenger.rest.service.GrabHitchFileApi;
import com.zalnonia.passenger.rest.service.GrabHitchUserApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.utils.HitchResponseMapper;

import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Test scaffolding for the Hitch driver screens: the stand-in backend with a signed-up user as the
 * would-be driver, the app (its host application) pointed at it, the app's
 * hitch repositories built on its Retrofit, and the car service of Singapore in the hitch cache.
 */
public final class HitchDriverStandIn {

    public static final String TAXI_TYPE = "HITCH_CAR_SG";

    /** The screen the presenters are bound to. */
    public static class Host extends RxActivity {
    }

    public final Backend backend;
    public final String driver;
    public final GrabHitchCacheRepositoryImpl cache;
    public final GrabHitchFileUploadRepositoryImpl files;
    public final GrabHitchUserRepositoryImpl users;
    public final GrabHitchAuthRepositoryImpl auth;
    public final GrabHitchBookingRepositoryImpl bookings;
    public final IRxBinder binder;
    private final Context context;

    public HitchDriverStandIn() throws IOException {
        backend = Backend.start(0);
        // as in a debug build, where the server dialog is: the hitch API's singleton, kept from an
        // earlier test, is rebuilt for this server's address only while logging is on
        APassengerSDKApplication.loggingEnabled = true;
        StartRunner.pointAppAt(backend);
        context = RuntimeEnvironment.getApplication();
        driver = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        PassengerStorage.getInstance().saveSessionId(driver);
        RetrofitModule module = new RetrofitModule(backend.getBaseUrl());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("x-mts-ssid", driver).build()))
                .build();
        Retrofit retrofit = module.provideRetrofit(module.provideGson(), client, module.provideRxJava2CallAdapterFactory());

        cache = new GrabHitchCacheRepositoryImpl(CacheDAO.getInstance(),
                new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(context)));
        cache.setTaxiTypeId(TAXI_TYPE);
        cache.setServiceType("CAR");

        HitchResponseMapper mapper = new HitchResponseMapper(retrofit);
        GrabHitchFileApi fileApi = retrofit.create(GrabHitchFileApi.class);
        files = new GrabHitchFileUploadRepositoryImpl(fileApi, fileApi);
        users = new GrabHitchUserRepositoryImpl(retrofit.create(GrabHitchUserApi.class), mapper,
                HitchUserStorage.getInstance(), HitchDriverProfileStorage.getInstance());
        auth = new GrabHitchAuthRepositoryImpl(HitchDriverProfileStorage.getInstance(),
                retrofit.create(GrabHitchAuthApi.class), mapper);
        bookings = new GrabHitchBookingRepositoryImpl(GrabHitchAPI.getInstance(),
                retrofit.create(GrabHitchBookingApi.class), mapper);
        binder = Robolectric.buildActivity(Host.class).setup().get();
    }

    public void stop() {
        backend.stop();
    }

    /** A new hitch passenger: the session of a second user of the stand-in. */
    public String passenger(String phone, String name) {
        String session = backend.signUp(phone, "SG", name, name.toLowerCase().replace(' ', '.') + "@example.com");
        backend.joinHitch(session, null);
        return session;
    }

    /**
     * The passenger books a hitch ride from near Home to near Office, leaving in hoursAhead hours,
     * through the app's hitch API; returns the booking code. The app is the driver's again after.
     */
    public String book(String passenger, double fare, double hoursAhead) throws Exception {
        PointOfInterest pickUp = PointOfInterest.builder().setAddress("Home").setFullAddress("1 Home Street")
                .setLatitude(1.300).setLongitude(103.800).build();
        PointOfInterest dropOff = PointOfInterest.builder().setAddress("Office").setFullAddress("2 Office Road")
                .setLatitude(1.350).setLongitude(103.850).build();
        final int before = backend.getHitchBookingCodes(passenger).size();
        PassengerStorage.getInstance().saveSessionId(passenger);
        GrabHitchAPI.getInstance().createBooking(pickUp, dropOff, 1, "CASH",
                System.currentTimeMillis() / 1000 + (long) (hoursAhead * 3600), TAXI_TYPE, "", false, fare,
                null, null, null, 0, null, "");
        StandInServer.await(() -> backend.getHitchBookingCodes(passenger).size() > before);
        PassengerStorage.getInstance().saveSessionId(driver);
        return backend.getHitchBookingCodes(passenger).get(before);
    }

    /** A photo the user picked: a small file of the app's cache. */
    public String photo(String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getAbsolutePath();
    }
}
