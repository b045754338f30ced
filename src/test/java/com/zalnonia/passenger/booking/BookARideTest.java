/*
 * Drives the booking screen end to end against a local Backend the app is pointed at, with a newly
 * signed-up passenger whose session is saved before the screen starts. Each test uses the
 * TripScreens helpers: pick fills the pick-up or the drop-off, tap and chooseService press views,
 * until is handed a condition to wait on, and started reads the intent the screen launched.
 * Booking hands a Booking parcel to RidesLocatingActivity, which a test then starts itself to see
 * the ride appear on the server. The last two tests use the screen only as a context for fare
 * formatting and for drawing a bubble.
 */
package com.zalnonia.passenger.booking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.solrazo.passenger.fares.DisplayPricesUtils;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.widget.bubble.BubbleLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;

import static com.zalnonia.passenger.booking.TripScreens.chooseService;
import static com.zalnonia.passenger.booking.TripScreens.pick;
import static com.zalnonia.passenger.booking.TripScreens.shows;
import static com.zalnonia.passenger.booking.TripScreens.started;
import static com.zalnonia.passenger.booking.TripScreens.tap;
import static com.zalnonia.passenger.booking.TripScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a ride on the booking screen: pick-up and drop-off from the place picker, the fare
 * quoted, a promo code, book; the locating screen opens and creates the ride on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookARideTest {

    /**
     * Started and stopped around each test; the tests read its request log, ride codes and booking
     * states to check what the app sent.
     */
    private Backend backend;
    private String session;
    private BookingTaxiActivity screen;

    @Before
    public void setUp() throws Exception {
        TripScreens.holdFrames();
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        // Saved before the screen is built, so the screen starts with a signed-in passenger.
        PassengerStorage.getInstance().saveSessionId(session);
        screen = Robolectric.buildActivity(BookingTaxiActivity.class,
                BookingTaxiActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void tripToTheAirport() throws Exception {
        // Sets both ends of the trip, then waits until the fare view shows S$, so every caller
        // starts from a quoted trip.
        pick(screen, R.id.sub_view_booking_text_pickup, "Raffles Place", 1.2840, 103.8510);
        pick(screen, R.id.sub_view_booking_text_dropoff, "International Airport", 1.3971, 103.9098);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(screen.findViewById(R.id.booking_fragment_fare), "S$");
            }
        });
    }

    /** The promo row opens the promo dialog; the code typed is checked with the server. */
    private DialogFragment enterPromo(String code, final String answer) throws Exception {
        // The dialog is looked up by its class's simple name used as the tag. Typing the code is
        // all it takes for the server's answer text to show, and until waits for that text.
        tap(screen, R.id.otb_txt_promo_clickable);
        final DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(PromoDialogFragment.class.getSimpleName());
        ((EditText) dialog.getDialog().findViewById(R.id.promo_code_input)).setText(code);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(dialog.getDialog().getWindow().getDecorView(), answer);
            }
        });
        return dialog;
    }

    @Test
    public void aRideBookedWithAPromoCodeIsCreatedOnTheServerByTheLocatingScreen() throws Exception {
        tripToTheAirport();
        DialogFragment promo = enterPromo("ride10", "10% off this ride");
        // Apply is pressed, and after one step the accepted code must be shown on the booking row.
        promo.getDialog().findViewById(R.id.apply_button).performClick();
        TripScreens.step();
        assertTrue(shows(screen.findViewById(R.id.otb_layout), "ride10"));

        // The FAB and then the book-now button make the booking; the screen hands it on instead of
        // sending it itself.
        tap(screen, R.id.fab);
        tap(screen, R.id.button_book_now);

        Intent locating = started(screen, RidesLocatingActivity.class);
        assertNotNull("the locating screen opens", locating);
        // The booking reaches the locating screen as a parcel under arg_booking, carrying both
        // places, the promo code and the fare signature from the quote.
        Booking booking = locating.getExtras().getParcelable("arg_booking");
        assertEquals("Raffles Place", booking.getPickUp().getAddress());
        assertEquals("International Airport", booking.getDropOff().getAddress());
        assertEquals("ride10", booking.getPromoCode());
        assertNotNull(booking.getFareSignature());

        // Starting the locating screen is what creates the ride. The server then lists exactly one
        // ride code for the session, in the BROADCAST state.
        Robolectric.buildActivity(RidesLocatingActivity.class, locating).setup();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !backend.getRideCodes(session).isEmpty();
            }
        });
        List<String> rides = backend.getRideCodes(session);
        assertEquals(1, rides.size());
        assertEquals("BROADCAST", backend.getBookingState(rides.get(0)));
    }

    @Test
    public void aPromoCodeTheServerRefusesShowsItsReasonAndIsNotKept() throws Exception {
        tripToTheAirport();
        DialogFragment promo = enterPromo("FREE100", "The promo code FREE100 is not valid");
        promo.getDialog().findViewById(R.id.apply_button).performClick();
        TripScreens.step();

        // A refused code is not shown on the row, and the booking later carries no promo code at
        // all.
        assertFalse(shows(screen.findViewById(R.id.otb_layout), "FREE100"));
        tap(screen, R.id.fab);
        tap(screen, R.id.button_book_now);
        Booking booking = started(screen, RidesLocatingActivity.class).getExtras().getParcelable("arg_booking");
        assertNull(booking.getPromoCode());
    }

    @Test
    public void withoutADropOffNoFareIsAskedForAndBookingOpensThePlacePicker() throws Exception {
        pick(screen, R.id.sub_view_booking_text_pickup, "Raffles Place", 1.2840, 103.8510);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for the services request shows the screen has reacted to the pick-up
                // before booking is tried.
                return backend.getRequestLog().contains("GET /api/passenger/v3/services");
            }
        });
        tap(screen, R.id.fab);
        tap(screen, R.id.button_book_now);

        assertNull(started(screen, RidesLocatingActivity.class));
        // With no drop-off, booking starts an activity for a result with request code 107 instead
        // of the locating screen, and no quote request is ever logged.
        assertEquals(107, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        assertFalse(backend.getRequestLog().contains("POST /api/passenger/v3/quotes"));
    }

    @Test
    public void onlyAServiceTakingAdvanceBookingsOffersAPickUpTime() throws Exception {
        tripToTheAirport();
        chooseService(screen, "Taxi");
        // The pick-up time row follows the chosen service: it is gone for Taxi and visible for
        // Car.
        assertEquals(View.GONE, screen.findViewById(R.id.otb_view_pick_up_time).getVisibility());
        chooseService(screen, "Car");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.otb_view_pick_up_time).getVisibility());
    }

    @Test
    public void aFareOfABillionOrMoreIsShownInMillions() {
        // Worked case: lower and upper fare both 1e9, that is 1,000,000,000, come out as 1,000M, a
        // thousand millions with a grouping comma. Equal ends give a single figure, not a range.
        assertEquals("1,000M", DisplayPricesUtils.formatFare(screen.getResources(),
                R.string.grab_service_view_delegate_fare_text_2, R.string.grab_service_view_delegate_fare_text,
                R.string.grab_service_view_delegate_fare_text_3, null, 1e9, 1e9));
    }

    /** The grab-now tooltip's bubble is painted by the layout itself, with or without a background. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBubbleLayoutWithoutABackgroundPaintsItsBubble() {
        // Measured and laid out at exactly 200 by 120, so the pixel at 100, 60 is the layout's
        // centre.
        FrameLayout parent = new FrameLayout(screen);
        parent.addView(new BubbleLayout(screen), 200, 120);
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 200, 120);
        Bitmap bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        // The native graphics mode makes this draw produce real pixels. The centre must be white
        // even though no background was set.
        parent.draw(new Canvas(bitmap));
        assertEquals(Color.WHITE, bitmap.getPixel(100, 60));
    }
}
