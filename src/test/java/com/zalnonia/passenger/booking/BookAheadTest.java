package com.zalnonia.passenger.booking;

import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13, booking ahead on the booking screen: the pick-up time chosen in the extras makes the
 * booking an advance one, the fare is asked again for that time and the booking goes on to the
 * locating screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookAheadTest {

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

    /** The trip to the university with the named service, its pick-up set two hours ahead. */
    private static BookingTaxiActivity tripAhead(String service) throws Exception {
        final BookingTaxiActivity screen = BookARideTest.tripFromRafflesPlace(1.3821, 103.7848);
        for (TaxiType taxiType : screen.getTaxiTypes()) {
            if (taxiType.getName().equals(service)) {
                screen.onTaxiTypeSelected(taxiType, true);
            }
        }
        BookARideTest.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getBooking().getFareSignature() != null;
            }
        });
        // The extras' date and time pickers hand the time over, then the booking is refreshed.
        screen.setPoolingId(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2));
        screen.getBooking().clearFare();
        screen.onBookingFinished();
        return screen;
    }

    @Test
    public void aRideBookedAheadIsQuotedForItsTimeAndConfirmed() throws Exception {
        final BookingTaxiActivity screen = tripAhead("Car");
        BookARideTest.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getBooking().getFareSignature() != null;
            }
        });
        assertTrue(screen.getBooking().isAdvanceBooking());

        screen.onBookingConfirmed();

        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }
}
