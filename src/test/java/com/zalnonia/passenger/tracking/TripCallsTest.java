/*
 * Calls the backend through the app's Retrofit interfaces, created on StandInServer's Retrofit
 * instance with the server's session, and checks both the HTTP answers and what the backend
 * recorded. Each test books rides between the same two coordinates and changes booking state
 * directly on server.backend (assigning a driver, marking it completed) to reach the case under
 * test. A new server is built before each test and stopped after it, so each test starts from a
 * new server.
 */
package com.zalnonia.passenger.tracking;


import com.solrazo.passenger.rest.model.ETAResponse;
import com.solrazo.passenger.rest.model.SendingPaxLocUpdateResponse;
import com.solrazo.passenger.rest.model.cancelbooking.CancelReasonEntity;
import com.solrazo.passenger.rest.model.cancelbooking.CancellationTierResponse;
import com.solrazo.passenger.rest.service.IPassengerAPI;
import com.solrazo.passenger.rest.v3.models.requests.FeedbackRequest;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.zalnonia.passenger.booking.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The calls the trip screens make, through the app's own API interfaces, against the stand-in
 * backend: tracking, sending the
 * passenger's position during the ride, cancelling with the fee tier and reasons; rating
 * the finished trip runs through its screen in RateTripTest, pairing by code in
 * PairWithAStreetHailedDriverTest.
 */
@RunWith(RobolectricTestRunner.class)
public class TripCallsTest {

    /**
     * Pick-up and drop-off of every booked ride; the pick-up is also where the cancellation tiers
     * are queried.
     */
    private static final double RAFFLES_LAT = 1.2840, RAFFLES_LNG = 103.8510;
    private static final double AIRPORT_LAT = 1.3971, AIRPORT_LNG = 103.9098;

    private StandInServer server;
    private IPassengerAPI passengerApi;
    private IGrabRidesApi ridesApi;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(RuntimeEnvironment.getApplication());
        passengerApi = server.retrofit.create(IPassengerAPI.class);
        ridesApi = server.retrofit.create(IGrabRidesApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Books from Raffles Place to the airport for the shared session and returns the booking code;
     * no driver is assigned yet.
     */
    private String bookRideToTheAirport() {
        return server.backend.bookRide(server.session, "Raffles Place", RAFFLES_LAT, RAFFLES_LNG,
                "International Airport", AIRPORT_LAT, AIRPORT_LNG, 1);
    }

    @Test
    public void theDriversEtaIsKnownOnceADriverTookTheRide() throws Exception {
        String code = bookRideToTheAirport();
        // Before assignDriver the backend answers 404 for the ETA.
        assertEquals("no driver yet", 404, passengerApi.getEta(server.session, code).execute().code());

        server.backend.assignDriver(code);
        ETAResponse eta = passengerApi.getEta(server.session, code).execute().body();
        assertNotNull(eta);
        // Only a lower bound of one minute is checked.
        assertTrue(eta.getEtaInMinute() >= 1);
    }

    @Test
    public void thePassengersPositionIsSentUntilTheTripIsOver() throws Exception {
        String code = bookRideToTheAirport();
        server.backend.assignDriver(code);

        // Sent while the ride is under way, so the backend asks for further updates.
        SendingPaxLocUpdateResponse during = passengerApi.sendPaxLocUpdate(server.session, code,
                System.currentTimeMillis(), 1.2851, 103.8522, "fused", 12.5f, 0f, 90f, 15.0,
                new HashMap<String, String>()).execute().body();
        assertNotNull(during);
        assertTrue("more updates wanted during the ride", during.isNextUpdate());

        // Moving the booking to COMPLETED is what turns isNextUpdate off.
        server.backend.setBookingState(code, "COMPLETED");
        SendingPaxLocUpdateResponse after = passengerApi.sendPaxLocUpdate(server.session, code,
                System.currentTimeMillis(), 1.3970, 103.9097, "fused", 8f, 0f, 0f, 15.0,
                new HashMap<String, String>()).execute().body();
        assertFalse("no more updates once the trip is over", after.isNextUpdate());

        // Both updates are recorded, including the one after completion; each entry holds
        // latitude, then longitude.
        List<double[]> sent = server.backend.getPassengerLocations(code);
        assertEquals(2, sent.size());
        assertEquals(1.2851, sent.get(0)[0], 1e-9);
        assertEquals(103.8522, sent.get(0)[1], 1e-9);
    }

    @Test
    public void aCancelledRideTakesTheReasonsAndRepeatedCancellingRaisesTheFeeTier() throws Exception {
        // With no cancellations yet, the passenger is on tier 1 with a zero fee.
        List<CancellationTierResponse.CancellationTier> tiers =
                passengerApi.getCancellationTiers(server.session, RAFFLES_LAT, RAFFLES_LNG).execute().body();
        assertNotNull(tiers);
        assertEquals(1, tiers.get(0).getTier());
        assertEquals(0f, tiers.get(0).getFee(), 0f);

        List<CancelReasonEntity> reasons = passengerApi.getCancelReason(server.session).execute().body();
        assertNotNull(reasons);
        assertEquals(5, reasons.size());
        // The list is zero-based, so this is the second reason.
        assertEquals("Driver is too far away", reasons.get(1).getResponse());

        String code = bookRideToTheAirport();
        server.backend.assignDriver(code);
        FeedbackRequest feedback = FeedbackRequest.create(FeedbackRequest.Feedback.builder()
                .setType("cancel").setMcqResponses(Arrays.asList(2, 5)).setComment("took the train").build());
        // blockingAwait rethrows the HttpException; a 409 means the ongoing ride rejects cancel
        // feedback.
        try {
            ridesApi.sendFeedback(code, feedback).blockingAwait();
            fail("a ride going on takes no cancel feedback");
        } catch (HttpException e) {
            assertEquals(409, e.code());
        }

        // Once the ride is cancelled, the same feedback is accepted and its choices 2 and 5 are
        // stored in order.
        Response<Void> cancelled = ridesApi.cancelRide(code).blockingGet();
        assertTrue(cancelled.isSuccessful());
        ridesApi.sendFeedback(code, feedback).blockingAwait();
        assertEquals(Arrays.asList(2, 5), server.backend.getCancelReasons(code));

        // a second cancellation within the week moves the passenger up a tier
        String second = bookRideToTheAirport();
        // This ride is cancelled with no driver assigned, and it still counts toward the tier.
        ridesApi.cancelRide(second).blockingGet();
        tiers = passengerApi.getCancellationTiers(server.session, RAFFLES_LAT, RAFFLES_LNG).execute().body();
        assertEquals(2, tiers.get(0).getTier());
    }
}
