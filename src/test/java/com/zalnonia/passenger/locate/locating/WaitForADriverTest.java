package com.zalnonia.passenger.locate.locating;

import android.content.Intent;
import android.os.Looper;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.tracking.RidesTrackingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7, waiting for a driver: the locating screen the booking screen opens creates the ride on the
 * server and, once a driver takes it, hands over to the tracking screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WaitForADriverTest {

    private Backend backend;
    private String session;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        PassengerStorage.getInstance().saveSessionId(session);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The code of the passenger's ride going on, as the server lists it; null for none. */
    private String currentRide() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.getBaseUrl() + "api/passenger/v3/current").header("x-mts-ssid", session).build())
                .execute().body().string();
        Matcher m = Pattern.compile("\"rides\":\\{\"active\":\\[\"([^\"]+)\"").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    private static void frame() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(5);
    }

    @Test
    public void theRideIsCreatedAndTrackedOnceADriverTakesIt() throws Exception {
        Booking booking = new Booking();
        booking.setPickUp(PointOfInterest.builder().setAddress("Raffles Place").setFullAddress("Raffles Place, Singapore")
                .setLatitude(1.2840).setLongitude(103.8510).build());
        booking.setDropOff(PointOfInterest.builder().setAddress("International Airport")
                .setFullAddress("International Airport, Singapore").setLatitude(1.3971).setLongitude(103.9098).build());
        TaxiType car = new TaxiType("1");
        booking.setTaxiTypeId("1");
        booking.setTaxiType(car);
        booking.setFareSignature("metered");
        Intent intent = LocatingActivityIntentCreator.createIntent(RuntimeEnvironment.getApplication(),
                LocatingActivityData.builder().setBooking(booking).setAvailableTaxiTypes(Collections.singletonList(car))
                        .setSupplyPooling(false).setFareNoticeType(FareSurgeType.NONE).setAdditionalFare(0).setHasFixedFare(false).build());
        RidesLocatingActivity screen = Robolectric.buildActivity(RidesLocatingActivity.class, intent).setup().get();

        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            frame();
            code = currentRide();
        }
        assertEquals("ALLOCATING", backend.getBookingState(code));

        backend.assignDriver(code);
        Intent tracking = null;
        for (int i = 0; i < 200 && tracking == null; i++) {
            frame();
            tracking = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(RidesTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
