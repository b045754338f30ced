package com.zalnonia.passenger.grabnow;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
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
 * J16, pairing with a street-hailed driver: from the intro, the passenger types the code the
 * driver's phone shows, sees that driver, confirms, and the ride the server gives that driver at
 * once opens on the tracking screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PairWithAStreetHailedDriverTest {

    private Backend backend;
    /** The screens a test opened; closed after it, so that their Nearby clients disconnect. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        PassengerStorage.getInstance().saveSessionId(
                backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com"));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    private static PointOfInterest place(String name, double latitude, double longitude) {
        return PointOfInterest.builder().setAddress(name).setFullAddress(name + ", Singapore")
                .setLatitude(latitude).setLongitude(longitude).build();
    }

    /** The hailing options a taxi service sends when its drivers pair by code. */
    private static HailingOptions pairingByCode() throws Exception {
        return HailingOptions.typeAdapter(new Gson()).fromJson(
                "{\"driverIndicator\":\"NONE\",\"pairingModes\":[\"PIN_MATCHING\"]}");
    }


    /** The booking screen hands a taxi trip to the intro; its button opens the pairing screen. */
    private GrabNowActivity openPairing() throws Exception {
        Booking booking = new Booking();
        booking.setPickUp(place("Raffles Place", 1.2840, 103.8510));
        booking.setDropOff(place("International Airport", 1.3971, 103.9098));
        booking.setTaxiType(new TaxiType("1"));
        GrabNowIntroActivity.start(RuntimeEnvironment.getApplication(), booking, pairingByCode());
        Intent toIntro = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<GrabNowIntroActivity> intro = Robolectric.buildActivity(GrabNowIntroActivity.class, toIntro).setup();
        intro.get().findViewById(R.id.btn_intro_go_grabnow).performClick();
        ActivityController<GrabNowActivity> pairing = Robolectric.buildActivity(GrabNowActivity.class,
                shadowOf(intro.get()).getNextStartedActivity()).setup();
        screens.add(pairing);
        return pairing.get();
    }

    @Test
    public void theDriverWhoseCodeIsTypedTakesTheRide() throws Exception {
        final GrabNowActivity pairing = openPairing();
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
        final GrabNowActivity pairing = openPairing();
        final PinCodeView code = (PinCodeView) pairing.findViewById(R.id.spcv_grabnow_number_code);
        code.setCode("0000");
        TripScreens.until(() -> pairing.findViewById(R.id.txt_number_code_error).isShown());
        assertEquals("", code.getCode());
        assertNull(pairing.findViewById(R.id.tv_grabnow_driver_name));
    }
}
