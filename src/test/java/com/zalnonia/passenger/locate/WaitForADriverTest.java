package com.zalnonia.passenger.locate;

import android.app.Activity;
import android.content.Intent;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.TripScreens;
import com.zalnonia.passenger.locate.locating.LocatingActivityData;
import com.zalnonia.passenger.locate.locating.LocatingActivityIntentCreator;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J7, waiting for a driver: the locating screen follows the ride the passenger booked while it is
 * broadcast, and opens the tracking screen once a driver takes it; a ride the server gives up on
 * is told as no driver found.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WaitForADriverTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        TripScreens.holdFrames();
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static PointOfInterest place(String name, double latitude, double longitude) {
        return PointOfInterest.builder().setAddress(name).setFullAddress(name + ", Singapore")
                .setLatitude(latitude).setLongitude(longitude).build();
    }

    /** The locating screen for a ride the passenger booked, as the booking screen opens it. */
    private Activity locating(String code) throws Exception {
        Booking booking = new Booking();
        booking.setTaxiTypeId("1");
        booking.setPickUp(place("Raffles Place", 1.2840, 103.8510));
        booking.setMultiDropOff(MultiPoi.builder()
                .setDropOffs(Collections.singletonList(place("National Museum", 1.3581, 103.8158))).build());
        Intent intent = LocatingActivityIntentCreator.createIntent(RuntimeEnvironment.getApplication(),
                LocatingActivityData.builder().setBooking(booking).setAvailableTaxiTypes(Collections.<TaxiType>emptyList())
                        .setSupplyPooling(false).setFareNoticeType(FareSurgeType.NONE).setAdditionalFare(0).build());
        Activity screen = Robolectric.buildActivity(RidesLocatingActivity.class, intent).setup().get();
        until(backend, "GET /api/passenger/v3/rides/" + code + "/status");
        return screen;
    }

    @Test
    public void theRideADriverTakesOpensTheTrackingScreen() throws Exception {
        final String code = bookedRide();
        final Activity screen = locating(code);

        backend.assignDriver(code);
        final Intent[] tracking = new Intent[1];
        TripScreens.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                tracking[0] = TripScreens.started(screen, RidesTrackingActivity.class);
                return tracking[0] != null;
            }
        });
        assertEquals(code, tracking[0].getStringExtra("bookingId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRideTheServerGaveUpOnIsToldAndBookLaterClosesTheScreen() throws Exception {
        String code = bookedRide();
        final Activity screen = locating(code);

        backend.setBookingState(code, "CANCELLED_OPERATOR");
        TripScreens.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_book_later).performClick();
        assertTrue(screen.isFinishing());
        assertNull(TripScreens.started(screen, RidesTrackingActivity.class));
    }

    private String bookedRide() {
        String session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        PassengerStorage.getInstance().saveSessionId(session);
        return backend.bookRide(session, "Raffles Place", 1.2840, 103.8510, "National Museum", 1.3581, 103.8158, 1);
    }

    private static void until(final Backend backend, final String request) throws Exception {
        TripScreens.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.getRequestLog().contains(request);
            }
        });
    }
}
