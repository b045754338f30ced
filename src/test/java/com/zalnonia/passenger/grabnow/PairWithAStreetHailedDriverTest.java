package com.zalnonia.passenger.grabnow;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.TripScreens;
import com.zalnonia.passenger.register.PinCodeView;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.tracking.RidesTrackingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pairing with a street-hailed driver: on the booking screen with the new bottom navigation,
 * a taxi trip chosen, the hail button opens GrabNow; the passenger types the code the driver's
 * phone shows, sees that driver, confirms, and the ride the server gives that driver at once opens
 * on the tracking screen.
 *
 * The new bottom navigation is an experiment's variant (the Leanplum variable lpUseNewBottomNav),
 * switched on for this run with the system property the stand-in reads; the hail button is for the
 * GrabNow experiment's beta users, as the passenger features the splash stores say.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PairWithAStreetHailedDriverTest {

    private Backend backend;
    /** The screens a test opened; closed after it, so that their Nearby clients disconnect. */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private PreferenceUtils preferences;

    @Before
    public void setUp() throws Exception {
        System.setProperty("leanplum.lpUseNewBottomNav", "true");
        TripScreens.holdFrames();
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        PassengerStorage.getInstance().saveSessionId(
                backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com"));
        PassengerFeatureResponse beta = new PassengerFeatureResponse();
        beta.setBetaUser(true);
        preferences = new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        preferences.setPaxFeatureApiResponse(beta.toJsonString());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
        System.clearProperty("leanplum.lpUseNewBottomNav");
    }

    /**
     * A taxi trip on the booking screen; its hail button opens the intro, whose button opens the
     * pairing screen, the first time, and the pairing screen at once after that.
     */
    private GrabNowActivity openPairing(boolean introSeen) throws Exception {
        ActivityController<BookingTaxiActivity> home = Robolectric.buildActivity(BookingTaxiActivity.class,
                BookingTaxiActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        screens.add(home);
        final BookingTaxiActivity booking = home.get();
        TripScreens.pick(booking, R.id.sub_view_booking_text_pickup, "Raffles Place", 1.2840, 103.8510);
        TripScreens.pick(booking, R.id.sub_view_booking_text_dropoff, "International Airport", 1.3971, 103.9098);
        TripScreens.until(() -> booking.findViewById(R.id.tv_grab_now).isShown());
        TripScreens.tap(booking, R.id.tv_grab_now);
        Intent toPairing = TripScreens.started(booking, introSeen ? GrabNowActivity.class : GrabNowIntroActivity.class);
        if (!introSeen) {
            ActivityController<GrabNowIntroActivity> intro = Robolectric.buildActivity(GrabNowIntroActivity.class, toPairing).setup();
            intro.get().findViewById(R.id.btn_intro_go_grabnow).performClick();
            toPairing = shadowOf(intro.get()).getNextStartedActivity();
        }
        ActivityController<GrabNowActivity> pairing = Robolectric.buildActivity(GrabNowActivity.class, toPairing).setup();
        screens.add(pairing);
        return pairing.get();
    }

    @Test
    public void theDriverWhoseCodeIsTypedTakesTheRide() throws Exception {
        final GrabNowActivity pairing = openPairing(false);
        ((PinCodeView) pairing.findViewById(R.id.spcv_grabnow_number_code)).setCode(backend.getPairingCode("Siti Aminah"));
        TripScreens.until(() -> pairing.findViewById(R.id.tv_grabnow_driver_name) != null);
        assertEquals("Siti Aminah", ((TextView) pairing.findViewById(R.id.tv_grabnow_driver_name)).getText().toString());

        pairing.findViewById(R.id.btn_booking_confirm).performClick();
        TripScreens.until(pairing::isFinishing);
        Intent tracking = shadowOf(pairing).getNextStartedActivity();
        assertEquals(RidesTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("PICKING_UP", backend.getBookingState(tracking.getStringExtra("bookingId")));
    }

    @Test
    public void aCodeNoDriverShowsIsClearedForRetyping() throws Exception {
        preferences.setHailingIntroShown(); // seen before: the hail button goes straight to pairing
        final GrabNowActivity pairing = openPairing(true);
        final PinCodeView code = (PinCodeView) pairing.findViewById(R.id.spcv_grabnow_number_code);
        code.setCode("0000");
        TripScreens.until(() -> pairing.findViewById(R.id.txt_number_code_error).isShown());
        assertEquals("", code.getCode());
        assertNull(pairing.findViewById(R.id.tv_grabnow_driver_name));
    }
}
