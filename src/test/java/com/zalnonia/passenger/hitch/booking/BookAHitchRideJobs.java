package com.zalnonia.passenger.hitch.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingExtrasWidget;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.TripScreens;
import com.zalnonia.passenger.hitch.HitchLoadingDialogFragment;
import com.zalnonia.passenger.hitch.HitchTestSupport;
import com.zalnonia.passenger.hitch.register.HitchUserOnBoardingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a hitch ride: Hitch chosen in the booking screen's service list shows its fare, and
 * Book, once the pick-up time is picked, creates the booking at that fare through the loading
 * dialog; the more-options screen gives the same-gender choice and the seats, and the loading
 * dialog creates the booking with them; a user not on hitch yet is sent to the hitch sign-up first.
 *
 * Named *Jobs to run in a JVM of its own: the booking screen fetches the membership, whose answer
 * an earlier test's presenter, still on the app's event bus in the shared JVM, fails on.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookAHitchRideJobs {

    private HitchTestSupport standIn;
    private BookingTaxiActivity booking;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
        CacheUtils.setPickUp(PointOfInterest.builder().setAddress("Home").setFullAddress("1 Home Street")
                .setLatitude(1.30).setLongitude(103.80).build());
        CacheUtils.setDropOff(PointOfInterest.builder().setAddress("Office").setFullAddress("2 Office Road")
                .setLatitude(1.35).setLongitude(103.85).build());
        booking = Robolectric.buildActivity(BookingTaxiActivity.class).setup().get();
        while (shadowOf(booking).getNextStartedActivity() != null) {
            // what the booking screen started on its own
        }
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private void book(int seats, boolean sameGender) {
        HitchLoadingDialogFragment.showForPassenger(booking.getSupportFragmentManager(),
                System.currentTimeMillis() + 2 * 3600 * 1000L, "Blue gate", seats, HitchTestSupport.TAXI_TYPE,
                "CASH", "", 9.5, sameGender, null, null, null, 0, null);
    }

    @Test
    public void aPassengerBooksHitchFromTheServiceList() throws Exception {
        HitchUserStorage.getInstance().setPassenger(true);
        TripScreens.pick(booking, R.id.sub_view_booking_text_pickup, "Tampines Mall", 1.3526, 103.9448);
        TripScreens.pick(booking, R.id.sub_view_booking_text_dropoff, "Jurong East", 1.3331, 103.7422);
        TripScreens.chooseService(booking, "Hitch");
        // the Hitch fare: one amount
        TripScreens.until(() -> TripScreens.shows(booking.findViewById(R.id.booking_fragment_fare), "S$ ")
                && !TripScreens.shows(booking.findViewById(R.id.booking_fragment_fare), " - "));

        // Book asks for the pick-up time first; once it is picked, the booking goes on
        TripScreens.tap(booking, R.id.fab);
        TripScreens.tap(booking, R.id.button_book_now);
        BookingExtrasWidget extras = booking.findViewById(R.id.booking_fragment_extras);
        int quotes = quoteRequests();
        pickTime(extras, 2);
        // Picking the time books and asks for the fare again. A second booking at once, an hour
        // later, once that quote is in (the app takes it within a second) but before the screen runs
        // its estimate: the quote alone set its Hitch fare
        for (int i = 0; i < 1000 && quoteRequests() == quotes; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(1000);
        pickTime(extras, 3);
        HitchTestSupport.await(() -> standIn.backend.getHitchBookingCodes(standIn.passenger).size() == 2
                && ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertEquals(booking.getString(R.string.hitch_booking_created),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        for (String code : standIn.backend.getHitchBookingCodes(standIn.passenger)) {
            assertEquals("WAITING", standIn.backend.getHitchBookingState(code));
            // each booking is made at the fare shown
            String fare = "S$ " + CurrencyUtils.formatFloat((float) standIn.backend.getHitchBookingFare(code));
            assertTrue(fare, TripScreens.shows(booking.findViewById(R.id.booking_fragment_fare), fare));
        }
    }

    /** The user picks a pick-up time this many hours ahead in the extras' date and time pickers. */
    private static void pickTime(BookingExtrasWidget extras, int hours) {
        Calendar ahead = Calendar.getInstance();
        ahead.add(Calendar.HOUR_OF_DAY, hours);
        extras.onDateSet(null, ahead.get(Calendar.YEAR), ahead.get(Calendar.MONTH), ahead.get(Calendar.DAY_OF_MONTH));
        extras.onTimeSet(null, ahead.get(Calendar.HOUR_OF_DAY), ahead.get(Calendar.MINUTE), 0);
    }

    private int quoteRequests() {
        return Collections.frequency(standIn.backend.getRequestLog(), "POST /api/passenger/v3/quotes");
    }

    @Test
    public void theOptionsChosenGoIntoTheBooking() throws Exception {
        HitchUserStorage.getInstance().setPassenger(true);
        HitchBookingMoreOptionsActivity options = HitchTestSupport.open(new HitchTestSupport.Caller() {
            @Override
            public void start(Activity caller) {
                HitchBookingMoreOptionsActivity.start(caller, 7, false, 1, HitchTestSupport.TAXI_TYPE, "CAR", false);
            }
        });
        options.findViewById(R.id.same_gender_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // taps apart, as the click debouncer needs
        options.findViewById(R.id.buttonConfirm).performClick();
        Intent chosen = shadowOf(options).getResultIntent();
        assertTrue(options.isFinishing());

        book(chosen.getIntExtra("passenger_count", 0), chosen.getBooleanExtra("same_gender", false));
        HitchTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertEquals(booking.getString(R.string.hitch_booking_created),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        String code = standIn.backend.getHitchBookingCodes(standIn.passenger).get(0);
        assertEquals("WAITING", standIn.backend.getHitchBookingState(code));
        assertEquals("1 seat, same gender", standIn.backend.getHitchBookingOptions(code));
    }

    @Test
    public void aUserNotOnHitchYetSignsUpForItFirst() throws Exception {
        String newcomer = standIn.backend.signUp("+6591230003", "SG", "Cai Wen", "cai@example.com");
        standIn.signIn(newcomer);
        HitchUserStorage.getInstance().setPassenger(false);

        book(1, false);
        Intent next = HitchTestSupport.next(booking);

        assertEquals(HitchUserOnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(standIn.backend.getHitchBookingCodes(newcomer).isEmpty());
    }
}
