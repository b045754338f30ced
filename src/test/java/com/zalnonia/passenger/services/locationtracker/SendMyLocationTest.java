/*
 * Follows a passenger's location fix from the location provider to the server during a ride. setUp
 * signs up a passenger, stores the session, books a ride and assigns a driver. The test feeds a
 * fix to the provider, opens the tracking screen for the ride's code and catches the service that
 * screen starts. It then runs that service by hand and polls the backend until the position
 * arrives.
 */
package com.zalnonia.passenger.services.locationtracker;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.tracking.RidesTrackingActivity;
import com.zalnonia.passenger.tracking.TrackingActivityIntentCreator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The passenger's position during a ride: the tracking screen starts the location service,
 * which sends the phone's last fix to the server for the booking.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SendMyLocationTest {

    private Backend backend;
    private String code;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        String session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        PassengerStorage.getInstance().saveSessionId(session);
        // The returned code names the booking. Both the tracking screen's intent and the backend's
        // record of sent positions are looked up by it.
        code = backend.bookRide(session, "Raffles Place", 1.2840, 103.8510, "International Airport", 1.3971, 103.9098, 1);
        backend.assignDriver(code);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void thePhonesFixReachesTheServerDuringTheRide() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(1.2851);
        fix.setLongitude(103.8522);
        // The fix is given to the provider before the screen opens, so it is the one the service
        // has to send.
        SDKLocationProvider.getInstance().onLocationChanged(fix);

        RidesTrackingActivity screen = Robolectric.buildActivity(RidesTrackingActivity.class,
                TrackingActivityIntentCreator.createIntent(RuntimeEnvironment.getApplication(), code)).setup().get();
        Intent service = null;
        // Up to 200 rounds of 100 ms on the main looper, plus a short real sleep for background
        // threads. Each round drains every started service and keeps the SendPaxLocService one.
        for (int i = 0; i < 200 && service == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            for (Intent started; (started = shadowOf(screen).getNextStartedService()) != null; ) {
                if (started.getComponent() != null
                        && SendPaxLocService.class.getName().equals(started.getComponent().getClassName())) {
                    service = started;
                }
            }
        }
        assertNotNull("the location service started", service);

        // Robolectric only records started services, so the captured intent is used to create the
        // service and deliver one start command.
        Robolectric.buildService(SendPaxLocService.class, service).create().startCommand(0, 1);
        List<double[]> sent = backend.getPassengerLocations(code);
        for (int i = 0; i < 200 && sent.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            sent = backend.getPassengerLocations(code);
        }
        assertFalse(sent.isEmpty());
        // Each sent position holds latitude then longitude, and both must match the fix given
        // above.
        assertEquals(1.2851, sent.get(0)[0], 1e-9);
        assertEquals(103.8522, sent.get(0)[1], 1e-9);
    }
}
