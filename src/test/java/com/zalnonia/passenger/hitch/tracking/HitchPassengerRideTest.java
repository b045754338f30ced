/*
 * Drives a hitch ride end to end on Robolectric against the backend held in standIn.
 * acceptedByTheDriver opens the passenger's waiting screen for a booking code and has the backend
 * accept it. Each test then follows the intents the screens start, read through
 * HitchTestSupport.next, and runs each one as a real activity. The tests change a booking only on
 * the backend, so each screen has to notice the change itself. A new HitchTestSupport is built
 * before each test and stopped after it, so no booking or driver carries over.
 */
package com.zalnonia.passenger.hitch.tracking;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.HitchTestSupport;
import com.zalnonia.passenger.hitch.locate.HitchPassengerLocatingActivity;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;

/**
 * A hitch passenger's ride: the waiting screen shows the driver who took the booking and
 * leads to the tracking screen, where the end of the ride opens the rating screen, whose stars
 * reach the server as its 1 to 10 rating.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchPassengerRideTest {

    /**
     * Built anew for each test in setUp; it holds the backend, its driver and the booking helper
     * the tests use.
     */
    private HitchTestSupport standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so the next test starts on the backend that
        // setUp builds for it.
        standIn.stop();
    }

    /** The passenger's waiting screen for a booking, once the driver has taken it and is shown. */
    private HitchPassengerLocatingActivity acceptedByTheDriver(final String code) throws Exception {
        // Opens the waiting screen as another screen would. The pickup time is one hour ahead in
        // epoch seconds: milliseconds divided by 1000, plus 3600.
        final HitchPassengerLocatingActivity waiting = HitchTestSupport.open(new HitchTestSupport.Caller() {
            @Override
            public void start(Activity caller) {
                HitchPassengerLocatingActivity.startWithBookingCode(caller, code,
                        System.currentTimeMillis() / 1000 + 3600);
            }
        });
        // The booking is accepted only after the screen is open, so the screen must pick up the
        // change while it is showing.
        standIn.backend.acceptHitchBooking(code, standIn.driver);
        // Waits until the accepting driver's name is in the view tree, so a caller never presses
        // start trip before the driver is shown.
        HitchTestSupport.await(() -> HitchTestSupport.shows(waiting.getWindow().getDecorView(), "Ben Lim"));
        return waiting;
    }

    @Test
    public void waitsTracksAndRatesTheRide() throws Exception {
        final String code = standIn.book();
        HitchPassengerLocatingActivity waiting = acceptedByTheDriver(code);

        // Start trip must lead to the tracking screen; next returns the intent the waiting screen
        // started, and that intent is checked and then built as an activity.
        waiting.findViewById(R.id.hitch_passenger_locating_driver_start_trip).performClick();
        Intent tracking = HitchTestSupport.next(waiting);
        assertEquals(HitchTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        HitchTrackingActivity ride = Robolectric.buildActivity(HitchTrackingActivity.class, tracking).setup().get();
        standIn.backend.setHitchBookingState(code, "DROPPING_OFF"); // picked up

        // Completing the ride while the tracking screen is live must make that screen start the
        // rating screen.
        standIn.backend.setHitchBookingState(code, "COMPLETED");
        Intent rating = HitchTestSupport.next(ride);
        assertEquals(HitchPassengerTripRatedActivity.class.getName(), rating.getComponent().getClassName());
        final HitchPassengerTripRatedActivity rate =
                Robolectric.buildActivity(HitchPassengerTripRatedActivity.class, rating).setup().get();
        ((RatingBar) rate.findViewById(R.id.rb_rating)).setRating(4);
        // The test waits for the rating screen to finish, so the rating has been submitted before
        // the backend is read.
        rate.findViewById(R.id.btn_submit).performClick();
        HitchTestSupport.await(() -> rate.isFinishing());

        // Four stars are stored as 8, twice the star count.
        assertEquals(8, standIn.backend.getHitchRating(code));
    }

    @Test
    public void aDriverSouthOfTheEquatorIsPinnedOnTheTrackingScreen() throws Exception {
        // A ride in Jakarta (Indonesia's hitch car service), where every latitude is negative.
        PointOfInterest pickUp = PointOfInterest.builder().setAddress("Monas").setFullAddress("Jalan Medan Merdeka")
                .setLatitude(-6.1754).setLongitude(106.8272).build();
        PointOfInterest dropOff = PointOfInterest.builder().setAddress("Blok M").setFullAddress("Jalan Melawai")
                .setLatitude(-6.2443).setLongitude(106.8002).build();
        // Books through the app's own REST client as the signed-in passenger, with pickup an hour
        // ahead, so the code comes from the backend and not from standIn.book().
        GrabHitchAPI.getInstance().createBooking(pickUp, dropOff, 1, "CASH",
                System.currentTimeMillis() / 1000 + 3600, "35", "", false, 25000, null, null, null, 0, null, "");
        // The booking is not assumed to exist when createBooking returns, so the test polls the
        // backend until this passenger has a code.
        HitchTestSupport.await(() -> !standIn.backend.getHitchBookingCodes(standIn.passenger).isEmpty());
        final String code = standIn.backend.getHitchBookingCodes(standIn.passenger).get(0);
        HitchPassengerLocatingActivity waiting = acceptedByTheDriver(code);
        waiting.findViewById(R.id.hitch_passenger_locating_driver_start_trip).performClick();

        final HitchTrackingActivity ride =
                Robolectric.buildActivity(HitchTrackingActivity.class, HitchTestSupport.next(waiting)).setup().get();
        // The marker may not exist when the screen opens, so the test waits for it before reading
        // its position.
        HitchTestSupport.await(() -> ride.getDriverMarker() != null);
        // The expected -6.1654 is 0.01 north of the pickup at -6.1754 and still negative; a marker
        // at 6.1654 would miss it by far more than the 1e-6 tolerance.
        assertEquals(-6.1654, ride.getDriverMarker().getPosition().latitude, 1e-6);
    }
}
