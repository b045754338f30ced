package com.zalnonia.passenger.cancelbooking;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.tracking.RidesTrackingActivity;
import com.zalnonia.passenger.tracking.TrackingActivityIntentCreator;
import com.zalnonia.passenger.tracking.WarningDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cancelling a ride from the tracking screen: the cancel button asks first (with the fee
 * tier), the confirmation cancels the ride on the server and opens the reasons screen, whose
 * reason reaches the server too and is thanked for.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CancelABookingTest {

    private Backend backend;
    /**
     * Booking code from bookRide; it builds the tracking intent and is the key for each backend
     * query.
     */
    private String code;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        String session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        // The session is saved before the tracking screen is built, so the app's calls to the
        // backend carry it.
        PassengerStorage.getInstance().saveSessionId(session);
        code = backend.bookRide(session, "Raffles Place", 1.2840, 103.8510, "International Airport", 1.3971, 103.9098, 1);
        // A driver is assigned before the screen opens, so the booking being tracked already has
        // one.
        backend.assignDriver(code);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * 100 ms of host clock per frame, with a 5 ms real sleep so the backend's threads can answer
     * between frames.
     */
    private static void frame() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(5);
    }

    @Test
    public void aConfirmedCancelReachesTheServerAndAsksForTheReason() throws Exception {
        RidesTrackingActivity screen = Robolectric.buildActivity(RidesTrackingActivity.class,
                TrackingActivityIntentCreator.createIntent(RuntimeEnvironment.getApplication(), code)).setup().get();
        Fragment warning = null;
        // The cancel button is tapped again each round until a WarningDialogFragment appears among
        // the fragments; 200 rounds of two frames allow at most 40 s of host clock.
        for (int i = 0; i < 200 && warning == null; i++) {
            frame();
            screen.findViewById(R.id.f_rides_tracking_map_button_cancel).performClick();
            frame();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof WarningDialogFragment) {
                    warning = f;
                }
            }
        }
        assertNotNull("the warning is shown", warning);

        ((DialogFragment) warning).getDialog().findViewById(R.id.cancel_btn_yes).performClick();
        Intent reasons = null;
        // getNextStartedActivity removes what it returns, so the first non-null value is the first
        // activity started after the confirmation.
        for (int i = 0; i < 100 && reasons == null; i++) {
            frame();
            reasons = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(McqCancelBookingActivity.class.getName(), reasons.getComponent().getClassName());
        assertEquals("CANCELLED_PASSENGER", backend.getBookingState(code));

        McqCancelBookingActivity form = Robolectric.buildActivity(McqCancelBookingActivity.class, reasons).setup().get();
        RecyclerView list = (RecyclerView) form.findViewById(R.id.rvReason);
        // Position 2, the third row, may not be bound right after setup, so frames run until it
        // is, at most 100 of them.
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(2) == null; i++) {
            frame();
        }
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        form.findViewById(R.id.btnSubmit).performClick();
        // The form finishing marks the submit as done; the loop stops after 100 frames either way,
        // and the asserts below decide the result.
        for (int i = 0; i < 100 && !form.isFinishing(); i++) {
            frame();
        }
        // Exactly one reason is recorded for this booking.
        assertEquals(1, backend.getCancelReasons(code).size());
        assertEquals(form.getString(R.string.mcq_cancel_booking_activity_text), ShadowToast.getTextOfLatestToast());
    }
}
