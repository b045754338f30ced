/*
 * Opens the app through a partner's booking link for a signed-in passenger and checks the booking
 * screen the splash leads to. The test stores a session from the backend, launches a browsable
 * VIEW intent through StartRunner and takes the second screen shown. It compares that screen's
 * booking and taxi type, and the backend's request log, with the link's query.
 */
package com.zalnonia.passenger.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.TripScreens;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Opening the app through a booking link from a partner (in a JVM of its own, as DeepLinkJobs says). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookingLinkJobs {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * A booking link from a partner opens the booking screen filled from the link (pick-up,
     * drop-off, service, promo code, notes) and reports the partner and the taxi type to the server.
     */
    @Test
    public void aBookingLinkOpensTheBookingScreenFilledFromItAndReportsItsSource() throws Exception {
        // The session is saved before the launch so the splash treats the passenger as signed in.
        PassengerStorage.getInstance().saveSessionId(
                backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com"));

        // Percent-encoded values must arrive decoded: Raffles%20Place as Raffles Place and
        // Gate%203 as Gate 3.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://open?screenType=BOOKING&sourceID=partner"
                + "&sourceCampaignName=spring&taxiTypeId=2&pickUpAddress=Orchard&pickUpLatitude=1.3048&pickUpLongitude=103.8318"
                + "&dropOffAddress=Raffles%20Place&dropOffLatitude=1.2840"
                + "&dropOffLongitude=103.8510&promotionCode=RIDE10&remarks=Gate%203")).addCategory(Intent.CATEGORY_BROWSABLE);
        List<Activity> shown = StartRunner.launch(link, 2);

        // Index 0 is the splash, as DeepLinkJobs.open checks, and index 1 is the screen it
        // started.
        final BookingTaxiActivity screen = (BookingTaxiActivity) shown.get(1);
        assertEquals("Orchard", screen.getBooking().getPickUp().getAddress());
        assertEquals("Raffles Place", screen.getBooking().getDropOff().getAddress());
        assertEquals("RIDE10", screen.getBooking().getPromoCode());
        assertEquals("Gate 3", screen.getBooking().getRemarks());
        // The taxi type is set after the booking fields, so it is polled for. Its id 2 comes from
        // the link's taxiTypeId.
        TripScreens.until(() -> screen.getTaxiType() != null);
        assertEquals("2", screen.getTaxiType().getId());
        // The link's source must be reported by a POST to the deeplink profile endpoint, which
        // shows up in the backend's request log.
        assertTrue(backend.getRequestLog().contains("POST /api/passenger/v2/profiles/deeplink"));
    }
}
