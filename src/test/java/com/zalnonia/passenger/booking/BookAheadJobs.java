/*
 * Books a ride ahead through the same booking screen and follows it through the schedule and
 * details screens against a local Backend. setUp signs a passenger up, opens the booking screen
 * and waits for a fare between the two picked places. The test then sets a pick-up time, books,
 * and lets the locating screen create the ride. Changes made directly on the server follow: a
 * driver is assigned, the ride is awarded and an earlier ride is cancelled. The schedule list, the
 * details screen and the cancel warning are then checked against those changes.
 */
package com.zalnonia.passenger.booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
import com.zalnonia.passenger.profile.BookingDetailsActivity;
import com.zalnonia.passenger.schedule.ScheduleActivity;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.tracking.WarningDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Calendar;
import java.util.concurrent.Callable;

import backend.Backend;

import static com.zalnonia.passenger.booking.TripScreens.pick;
import static com.zalnonia.passenger.booking.TripScreens.shows;
import static com.zalnonia.passenger.booking.TripScreens.started;
import static com.zalnonia.passenger.booking.TripScreens.tap;
import static com.zalnonia.passenger.booking.TripScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Booking ahead on the booking screen: a service taking advance bookings, a pick-up time two
 * hours ahead from the extras' pickers, book; once the server awards the ride the scheduled
 * bookings screen lists it, and its details (fare as quoted, no rating yet) cancel it after the
 * warning counted the passenger's earlier cancellation.
 * Runs in a JVM of its own: the app's PassengerAPI singleton saves the booking with the booking
 * store (and key) of the first app it was injected from.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookAheadJobs {

    private Backend backend;
    private String session;
    private BookingTaxiActivity screen;

    @Before
    public void setUp() throws Exception {
        TripScreens.holdFrames();
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        PassengerStorage.getInstance().saveSessionId(session);
        screen = Robolectric.buildActivity(BookingTaxiActivity.class,
                BookingTaxiActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // the pick-up where the phone is, at the precision it reports
        pick(screen, R.id.sub_view_booking_text_pickup, "Raffles Place", 1.2840117, 103.8510342);
        pick(screen, R.id.sub_view_booking_text_dropoff, "University", 1.3821, 103.7848);
        // Waits for the fare so the test begins from a quoted trip between the two places.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(screen.findViewById(R.id.booking_fragment_fare), "S$");
            }
        });
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aRideBookedTwoHoursAheadIsListedWithTheScheduledBookingsOnceAwardedAndCancelledFromItsDetails()
            throws Exception {
        // Car is chosen because the pick-up time row is only shown for a service that takes
        // advance bookings.
        TripScreens.chooseService(screen, "Car");
        tap(screen, R.id.otb_view_pick_up_time);
        // The pickers' OK buttons hand the date, then the time, to the booking extras.
        BookingExtrasWidget extras = (BookingExtrasWidget) screen.findViewById(R.id.booking_fragment_extras);
        Calendar ahead = Calendar.getInstance();
        // Adding to HOUR_OF_DAY rolls the date over when needed. At 23:30 the calendar becomes
        // 01:30 on the next day, and the date passed below is that next day, so the date and the
        // time agree.
        ahead.add(Calendar.HOUR_OF_DAY, 2);
        // Calendar.MONTH counts from 0, which is also what a date picker's callback receives.
        extras.onDateSet(null, ahead.get(Calendar.YEAR), ahead.get(Calendar.MONTH), ahead.get(Calendar.DAY_OF_MONTH));
        extras.onTimeSet(null, ahead.get(Calendar.HOUR_OF_DAY), ahead.get(Calendar.MINUTE), 0);
        TripScreens.step();

        tap(screen, R.id.fab);
        tap(screen, R.id.button_book_now);
        Intent locating = started(screen, RidesLocatingActivity.class);
        Booking booking = locating.getExtras().getParcelable("arg_booking");
        // The booking handed to the locating screen must be marked as an advance booking and must
        // carry the chosen service.
        assertTrue(booking.isAdvanceBooking());
        assertEquals("Car", booking.getTaxiType().getName());
        ActivityController<RidesLocatingActivity> waiting = Robolectric.buildActivity(RidesLocatingActivity.class, locating).setup();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !backend.getRideCodes(session).isEmpty();
            }
        });
        // The passenger leaves the locating screen; the server awards the ride later.
        waiting.pause().stop().destroy();

        String code = backend.getRideCodes(session).get(0);
        // The ride is moved on the server directly: a driver is assigned and the state set to
        // ADVANCE_AWARDED before the schedule screen is opened.
        backend.assignDriver(code);
        backend.setBookingState(code, "ADVANCE_AWARDED");
        // A second ride, put in the passenger-cancelled state, gives the cancel warning an earlier
        // cancellation to count.
        String earlier = backend.bookRide(session, "Raffles Place", 1.2840, 103.8510, "City Hall", 1.2930, 103.8520, 1);
        backend.setBookingState(earlier, "CANCELLED_PASSENGER");

        // start only launches the intent; the test then builds the schedule activity from the
        // intent it launched.
        ScheduleActivity.start(screen, false, false);
        final Activity scheduled = Robolectric.buildActivity(ScheduleActivity.class,
                started(screen, ScheduleActivity.class)).setup().get();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the drop-off name to appear, then checks that the pick-up is listed
                // too.
                return shows(scheduled.getWindow().getDecorView(), "University");
            }
        });
        assertTrue(shows(scheduled.getWindow().getDecorView(), "Raffles Place"));

        ((ViewGroup) scheduled.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.layout_historyrow).performClick();
        // Clicking the first row's layout launches BookingDetailsActivity, which is built here
        // from that intent.
        final Activity details = Robolectric.buildActivity(BookingDetailsActivity.class,
                started(scheduled, BookingDetailsActivity.class)).setup().get();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The cancel button becoming visible marks the details as loaded.
                return details.findViewById(R.id.btnCancel).isShown();
            }
        });
        // Worked case: a quote of 12.4 to 15.6 must read S$ 12 - 16, each end rounded to the
        // nearest whole number.
        assertTrue(shows(details.findViewById(R.id.fare_address_widget),
                "S$ " + Math.round(booking.getActualLowerFare()) + " - " + Math.round(booking.getActualUpperFare())));
        // No rating header is shown for a ride that has not taken place.
        assertFalse(details.findViewById(R.id.tvRateHeader).isShown());

        // Cancel asks first, counting the ride the passenger cancelled earlier.
        tap(details, R.id.btnCancel);
        // The warning is found by its tag on the details screen's own fragment manager.
        final Dialog warning = ((WarningDialogFragment) ((FragmentActivity) details).getSupportFragmentManager()
                .findFragmentByTag(WarningDialogFragment.TAG)).getDialog();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // contentEquals compares against the view's CharSequence directly. The expected
                // count is 1, the ride cancelled earlier.
                return "1".contentEquals(((TextView) warning.findViewById(R.id.cancel_warning_count)).getText());
            }
        });
        // Confirming sends the cancel, and the loop below waits until the server records
        // CANCELLED_PASSENGER for the awarded ride.
        warning.findViewById(R.id.cancel_btn_yes).performClick();
        // Copied into a final local so the anonymous Callable can read it.
        final String ride = code;
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "CANCELLED_PASSENGER".equals(backend.getBookingState(ride));
            }
        });
    }
}
