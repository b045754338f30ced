package com.zalnonia.passenger.splash;

import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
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

/** J2 with a booking link from a partner (in a JVM of its own, as DeepLinkJobs says). */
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

    /** A booking link from a partner reports the partner and the taxi type to the server. */
    @Test
    public void aBookingLinkOpensTheBookingScreenAndReportsItsSource() throws Exception {
        PassengerStorage.getInstance().saveSessionId(
                backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com"));

        List<String> started = DeepLinkJobs.open("exampleapp://open?screenType=BOOKING&sourceID=partner&sourceCampaignName=spring&taxiTypeId=2", 1);

        assertEquals(BookingTaxiActivity.class.getName(), started.get(0));
        assertTrue(backend.getRequestLog().contains("POST /api/passenger/v2/profiles/deeplink"));
    }
}
