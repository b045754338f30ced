package com.zalnonia.passenger.hitch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.storage.PassengerStorage;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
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

    /** Singapore's hitch car service, as the stand-in numbers it. */
    public static final String TAXI_TYPE = "31";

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
        return book(8.5);
    }

    /** A hitch booking an hour ahead at a fare, made through the app's hitch API; returns its code. */
    public String book(double fare) throws Exception {
        PointOfInterest pickUp = PointOfInterest.builder().setAddress("Home").setFullAddress("1 Home Street")
                .setLatitude(1.30).setLongitude(103.80).build();
        PointOfInterest dropOff = PointOfInterest.builder().setAddress("Office").setFullAddress("2 Office Road")
                .setLatitude(1.35).setLongitude(103.85).build();
        final int before = backend.getHitchBookingCodes(passenger).size();
        GrabHitchAPI.getInstance().createBooking(pickUp, dropOff, 1, "CASH",
                System.currentTimeMillis() / 1000 + 3600, TAXI_TYPE, "", false, fare, null, null, null, 0, null, "");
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
                throw new AssertionError("timed out; last toast " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** How a caller starts a screen. */
    public interface Caller {
        void start(Activity caller) throws Exception;
    }

    /** The intent the caller starts a screen with, from a plain screen of the host. */
    public static Intent startedBy(Caller caller) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        caller.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        shadowOf(from).getNextStartedActivityForResult(); // the host's record of the same start
        return intent;
    }

    /** Starts the screen the caller starts, as the host would; returns it shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Caller caller) throws Exception {
        Intent intent = startedBy(caller);
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the screen until it starts another one; returns that one's intent. */
    public static Intent next(final Activity screen) throws Exception {
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(screen).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Whether a shown text view under view holds text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

}
