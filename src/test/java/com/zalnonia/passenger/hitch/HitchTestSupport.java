package com.zalnonia.passenger.hitch;

import android.os.Looper;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.storage.PassengerStorage;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import com.zalnonia.passenger.start.StartRunner;


import static org.robolectric.Shadows.shadowOf;

/**
 * Test scaffolding: the stand-in backend with a hitch passenger and a hitch driver, the app (its
 * host application) pointed at it, and the passenger's session in the app's storage.
 */
public final class HitchTestSupport {

    public static final String TAXI_TYPE = "HITCH_CAR_SG";

    public final Backend backend;
    public final String passenger;
    public final String driver;

    public HitchTestSupport() throws IOException {
        backend = Backend.start(0);
        passenger = backend.signUp("+6591230001", "SG", "Ann Tan", "ann@example.com");
        driver = backend.signUp("+6591230002", "SG", "Ben Lim", "ben@example.com");
        backend.joinHitch(passenger, null);
        backend.joinHitch(driver, TAXI_TYPE);

        // as in a debug build, where the server dialog is: the hitch API's singleton, kept from an
        // earlier test, is rebuilt for this server's address only while logging is on
        APassengerSDKApplication.loggingEnabled = true;
        StartRunner.pointAppAt(backend);
        signIn(passenger);
    }

    public void signIn(String session) {
        PassengerStorage.getInstance().saveSessionId(session);
    }

    public void stop() {
        backend.stop();
    }

    /** A hitch booking an hour ahead, made through the app's hitch API; returns its code. */
    public String book() throws Exception {
        PointOfInterest pickUp = PointOfInterest.builder().setAddress("Home").setFullAddress("1 Home Street")
                .setLatitude(1.30).setLongitude(103.80).build();
        PointOfInterest dropOff = PointOfInterest.builder().setAddress("Office").setFullAddress("2 Office Road")
                .setLatitude(1.35).setLongitude(103.85).build();
        final int before = backend.getHitchBookingCodes(passenger).size();
        GrabHitchAPI.getInstance().createBooking(pickUp, dropOff, 1, "CASH",
                System.currentTimeMillis() / 1000 + 3600, TAXI_TYPE, "", false, 8.5, null, null, null, 0, null, "");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.getHitchBookingCodes(passenger).size() > before;
            }
        });
        return backend.getHitchBookingCodes(passenger).get(before);
    }

    /** Runs the main looper until the condition holds: answers arrive from background threads. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

}
