package com.zalnonia.passenger.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
import com.zalnonia.passenger.richpoi.RichPoiActivity;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6, booking a ride on the booking screen under the app: pick-up and drop-off come back from the
 * place picker, a fare for the trip and a promo code are checked by the server, and confirming
 * opens the locating screen, which creates the ride on the server; against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookARideTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        PassengerStorage.getInstance().saveSessionId(backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The booking screen as the app starts it, with a trip chosen in the place picker and quoted. */
    static BookingTaxiActivity tripFromRafflesPlace(double toLatitude, double toLongitude) throws Exception {
        final BookingTaxiActivity screen = Robolectric.buildActivity(BookingTaxiActivity.class,
                BookingTaxiActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        pick(screen, "pickup", 106, place("Raffles Place", 1.2840, 103.8510));
        pick(screen, "dropoff", 107, place("Destination", toLatitude, toLongitude));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getBooking().getFareSignature() != null;
            }
        });
        return screen;
    }

    private static PointOfInterest place(String name, double latitude, double longitude) {
        return PointOfInterest.builder().setAddress(name).setFullAddress(name + ", Singapore")
                .setLatitude(latitude).setLongitude(longitude).build();
    }

    /** The place picker the screen opens for a result answers with the place. */
    private static void pick(BookingTaxiActivity screen, String addressType, int requestCode, PointOfInterest poi) {
        screen.startPoiSelection(addressType, requestCode);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RichPoiActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra(RichPoiActivity.EXTRA_POI_JSON, Parcels.wrap((Object) poi))
                .putExtra(RichPoiActivity.EXTRA_POI_RANK, 0));
    }

    /** The promo dialog of the screen, with a code typed and checked by the server. */
    private static PromoDialogFragment typePromo(BookingTaxiActivity screen, String code) throws Exception {
        screen.onPromoCodeClick();
        shadowOf(Looper.getMainLooper()).idle();
        final PromoDialogFragment dialog = (PromoDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("PromoDialogFragment");
        ((EditText) dialog.getView().findViewById(R.id.promo_code_input)).setText(code);
        // The code is checked a moment after typing stops; the server's answer is then shown.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String message = ((TextView) dialog.getView().findViewById(R.id.text_view_message)).getText().toString();
                return dialog.getView().findViewById(R.id.promo_status_progress_bar).getVisibility() == View.GONE
                        && (message.contains(" off ") || message.contains("not valid"));
            }
        });
        return dialog;
    }

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }

    @Test
    public void aQuotedTripWithAPromoIsConfirmedAndTheLocatingScreenCreatesTheRide() throws Exception {
        BookingTaxiActivity screen = tripFromRafflesPlace(1.3971, 103.9098);
        // About 18 km by road at S$3 + S$0.80 a km: a range around S$18.
        assertTrue(screen.getBooking().getActualLowerFare() > 10 && screen.getBooking().getActualUpperFare() < 25);

        PromoDialogFragment promo = typePromo(screen, "ride10");
        assertEquals("10% off this ride", ((TextView) promo.getView().findViewById(R.id.text_view_message)).getText().toString());
        promo.getView().findViewById(R.id.apply_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ride10", screen.getBooking().getPromoCode());

        screen.onBookingConfirmed();
        Intent locating = shadowOf(screen).getNextStartedActivity();
        assertEquals(RidesLocatingActivity.class.getName(), locating.getComponent().getClassName());
        Robolectric.buildActivity(RidesLocatingActivity.class, locating).setup();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.getRequestLog().contains("POST /api/passenger/v3/rides");
            }
        });
    }

    @Test
    public void aPromoCodeTheServerRefusesShowsItsReasonAndCannotBeApplied() throws Exception {
        BookingTaxiActivity screen = tripFromRafflesPlace(1.3971, 103.9098);

        PromoDialogFragment promo = typePromo(screen, "FREE100");

        assertEquals("The promo code FREE100 is not valid",
                ((TextView) promo.getView().findViewById(R.id.text_view_message)).getText().toString());
        assertFalse(promo.getView().findViewById(R.id.apply_button).isEnabled());
    }
}
