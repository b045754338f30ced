package com.zalnonia.passenger.splash;

import android.app.Activity;

import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.tracking.RidesTrackingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/**
 * The launch with a stored session: the splash opens the booking screen and the ride under way. Named *Jobs
 * to run in a JVM of its own: the splash of a signed-in user waits for answers the app's static
 * clients deliver to the first application they served.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaunchJobs {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aStoredSessionOpensTheBookingScreenAndTheRideUnderWay() throws Exception {
        String session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        String code = backend.bookRide(session, "Orchard", 1.3048, 103.8318, "Changi Airport", 1.3644, 103.9915, 2);
        backend.assignDriver(code);
        PassengerStorage.getInstance().saveSessionId(session);

        List<Class<?>> shown = screens(StartRunner.launch(StartRunner.launcherIntent(), 5));

        // One booking screen with the ride's tracking screen on top of it, however many of the
        // splash's steps end after the others.
        assertEquals(Arrays.asList(SplashActivity.class, BookingTaxiActivity.class, RidesTrackingActivity.class),
                shown);
    }

    private static List<Class<?>> screens(List<Activity> activities) {
        List<Class<?>> classes = new ArrayList<>();
        for (Activity a : activities) {
            classes.add(a.getClass());
        }
        return classes;
    }
}
