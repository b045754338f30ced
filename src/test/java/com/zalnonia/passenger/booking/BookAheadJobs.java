package com.zalnonia.passenger.booking;

import android.app.Activity;
import android.content.Intent;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
import com.zalnonia.passenger.schedule.ScheduleActivity;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import static org.junit.Assert.assertTrue;

/**
 * J13, booking ahead on the booking screen: a service taking advance bookings, a pick-up time two
 * hours ahead from the extras' pickers, book; the scheduled bookings screen then lists the ride.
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
        pick(screen, R.id.sub_view_booking_text_pickup, "Raffles Place", 1.2840, 103.8510);
        pick(screen, R.id.sub_view_booking_text_dropoff, "University", 1.3821, 103.7848);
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
    public void aRideBookedTwoHoursAheadIsListedWithTheScheduledBookings() throws Exception {
        TripScreens.chooseService(screen, "Car");
        tap(screen, R.id.otb_view_pick_up_time);
        // The pickers' OK buttons hand the date, then the time, to the booking extras.
        BookingExtrasWidget extras = (BookingExtrasWidget) screen.findViewById(R.id.booking_fragment_extras);
        Calendar ahead = Calendar.getInstance();
        ahead.add(Calendar.HOUR_OF_DAY, 2);
        extras.onDateSet(null, ahead.get(Calendar.YEAR), ahead.get(Calendar.MONTH), ahead.get(Calendar.DAY_OF_MONTH));
        extras.onTimeSet(null, ahead.get(Calendar.HOUR_OF_DAY), ahead.get(Calendar.MINUTE), 0);
        TripScreens.step();

        tap(screen, R.id.fab);
        tap(screen, R.id.button_book_now);
        Intent locating = started(screen, RidesLocatingActivity.class);
        Booking booking = locating.getExtras().getParcelable("arg_booking");
        assertTrue(booking.isAdvanceBooking());
        assertEquals("Car", booking.getTaxiType().getName());
        Robolectric.buildActivity(RidesLocatingActivity.class, locating).setup();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !backend.getRideCodes(session).isEmpty();
            }
        });

        ScheduleActivity.start(screen, false, false);
        final Activity scheduled = Robolectric.buildActivity(ScheduleActivity.class,
                started(screen, ScheduleActivity.class)).setup().get();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(scheduled.getWindow().getDecorView(), "University");
            }
        });
    }
}
