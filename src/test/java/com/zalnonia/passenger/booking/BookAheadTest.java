package com.zalnonia.passenger.booking;

import android.app.Application;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.EstimatedFareResponse;
import com.solrazo.passenger.rest.model.TaxiTypeResponse;
import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.booking.repository.GrabServicesRepositoryImpl;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J13, booking ahead: the pick-up time chosen in the booking extras makes the booking an advance
 * one, and the fare is asked for that time; only a service taking advance bookings is quoted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookAheadTest {

    private StandInServer server;
    private IntermediatePassengerAPI passengerApi;
    private final List<Object> answers = new ArrayList<>();
    private final Object listener = new Listener();

    public final class Listener {
        @Subscribe
        public void onTaxiTypes(TaxiTypeResponse response) {
            answers.add(response);
        }

        @Subscribe
        public void onFare(EstimatedFareResponse response) {
            answers.add(response);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(RuntimeEnvironment.getApplication());
        passengerApi = new IntermediatePassengerAPI(
                new GrabServicesRepositoryImpl(server.retrofit.create(IGrabServicesAPI.class)));
        EventBus.register(listener);
    }

    @After
    public void tearDown() {
        EventBus.unregister(listener);
        server.stop();
    }

    private <T> T next(final Class<T> type) throws Exception {
        StandInServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !answers.isEmpty() && type.isInstance(answers.get(answers.size() - 1));
            }
        });
        return type.cast(answers.get(answers.size() - 1));
    }

    /** A trip two hours ahead with the named service, as the booking screen holds it. */
    private BookingBundleUtil tripAhead(String service) throws Exception {
        passengerApi.fetchTaxiTypes(1.2840, 103.8510);
        List<TaxiType> taxiTypes = next(TaxiTypeResponse.class).getTaxiTypeList();
        BookingBundleUtil bundle = new BookingBundleUtil();
        bundle.publishPickUp(PointOfInterest.builder().setAddress("Raffles Place").setFullAddress("Raffles Place, Singapore")
                .setLatitude(1.2840).setLongitude(103.8510).build());
        bundle.setDropOffAt(0, PointOfInterest.builder().setAddress("University").setFullAddress("University, Singapore")
                .setLatitude(1.3821).setLongitude(103.7848).build());
        bundle.setTaxiTypes(taxiTypes);
        for (TaxiType taxiType : taxiTypes) {
            if (taxiType.getName().equals(service)) {
                bundle.setTaxiType(taxiType);
            }
        }
        // What the screen does with the time the extras' pickers give (setPoolingId).
        Booking booking = bundle.getBooking();
        booking.setPickUpTime(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2));
        booking.setAdvanceBooking(true);
        return bundle;
    }

    @Test
    public void aRideBookedAheadIsQuotedForItsTime() throws Exception {
        BookingBundleUtil bundle = tripAhead("Car");
        assertTrue(bundle.getSelectedTaxiType().isAdvance());
        assertNotNull(bundle.getAdvanced());

        passengerApi.fetchQuoteForBundle(bundle);

        assertTrue(next(EstimatedFareResponse.class).isSuccess());
        assertNotNull(bundle.getBooking().getFareSignature());
        assertTrue(bundle.getBooking().isAdvanceBooking());
    }

    @Test
    public void aServiceThatIsNotBookedAheadGetsNoFareForALaterTime() throws Exception {
        BookingBundleUtil bundle = tripAhead("Taxi");
        assertFalse(bundle.getSelectedTaxiType().isAdvance());

        passengerApi.fetchQuoteForBundle(bundle);

        assertFalse(next(EstimatedFareResponse.class).isSuccess());
        assertEquals(null, bundle.getBooking().getFareSignature());
    }
}
