package com.zalnonia.passenger.loyalty;

import android.location.Location;
import android.os.Looper;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.start.StartRunner;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test scaffolding: the stand-in backend with a signed-up passenger in Singapore, the app (its
 * host application) pointed at it as the debug server dialog does, rewards client included, and
 * the passenger's session in the app's storage.
 */
public final class RewardsStandIn {

    public static final double LAT = 1.3521, LNG = 103.8198;

    public final Backend backend;
    public final String session;

    public RewardsStandIn() throws IOException {
        backend = Backend.start(0);
        session = backend.signUp("+6591239876", "SG", "Ann Tan", "ann@example.com");
        StartRunner.pointAppAt(backend);
        RewardsAPI.resetEndpointDebug();
        PassengerStorage.getInstance().saveSessionId(session);
    }

    public int rewardId(String type) {
        return backend.getRewardIds("SG", type).get(0);
    }

    public void stop() {
        backend.stop();
    }

    /** The phone's position reaches the app's location provider. */
    public static void phoneIsAt(double lat, double lng) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        SDKLocationProvider.getInstance().onLocationChanged(location);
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
