package com.zalnonia.passenger.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.start.StartRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone the jobs run on, signed in as sign-in would leave it: the host application pointed at
 * the stand-in backend as a debug build's server setting does (one backend for the run: GrabFoodAPI
 * keeps the passenger base URL it was first built with) and a newly signed-up passenger's session
 * in the app's storage; location allowed and the phone in Singapore (locate); and the app's
 * screens started as their callers start them.
 */
public final class Phone {

    private static Backend backend;
    private static int passengers;

    public static final double LATITUDE = 1.2840, LONGITUDE = 103.8510;

    private Phone() {
    }

    /** Signs a new passenger in; returns the session. */
    public static synchronized String signIn() throws IOException {
        if (backend == null) {
            backend = Backend.start(0);
        }
        StartRunner.pointAppAt(backend);
        RewardsAPI.resetEndpointDebug();
        String session = backend.signUp(String.format("+6593%06d", ++passengers), "SG", "Ann Tan", "ann@example.com");
        PassengerStorage.getInstance().saveSessionId(session);
        return session;
    }

    /**
     * Location allowed, the app tracking it and the phone in Singapore. Only for the *Jobs
     * classes, each in a fresh JVM: the tracking singleton (SDKLocationProvider) would keep this
     * test's app for the tests after it in a shared JVM.
     */
    public static void locate() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PassengerApplication.from(app).startTracking();
        StartRunner.reportPosition(LATITUDE, LONGITUDE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Backend backend() {
        return backend;
    }

    /** How a caller starts a screen. */
    public interface Caller {
        void start(Activity caller) throws Exception;
    }

    /** Starts the screen the caller starts, as the host would; returns it shown. */
    public static <T extends Activity> T open(Caller caller) throws Exception {
        return Phone.<T>control(caller).get();
    }

    /** Starts the screen the caller starts, as the host would; returns its controller. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> control(Caller caller) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        caller.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        shadowOf(from).getNextStartedActivityForResult(); // the host's record of the same start
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Lets the phone run (answers arrive on background threads) until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }
}
