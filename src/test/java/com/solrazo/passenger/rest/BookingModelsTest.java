/*
 * Reads booking, ride status, ETA and app start profile answers, and writes the driver rating
 * request, with the Gson that RetrofitModule provides. Any type adapter or naming policy
 * registered there is therefore in play. Each test feeds a small JSON string and checks both the
 * fields sent and the defaults of those left out.
 */
package com.solrazo.passenger.rest;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.model.appstart.AppStartProfileResponse;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.ETAResponse;
import com.solrazo.passenger.rest.model.RateDriverRequest;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Booking answers and the app start's profile read, and the rating request written, through the
 * Gson the app's Retrofit uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookingModelsTest {

    /**
     * Built once per test instance from a RetrofitModule on a local base URL; only its Gson is
     * used and no request is made.
     */
    private final Gson gson = new RetrofitModule("http://localhost/").provideGson();

    @Test
    public void bookingAnswersAreReadAndAFieldLeftOutKeepsItsDefault() {
        CreateBookingResponse created = gson.fromJson("{\"bookingId\":\"ADR-42\"}", CreateBookingResponse.class);
        assertEquals("ADR-42", created.getBookingId());
        // With no code in the answer, isPaymentFailed is false.
        assertFalse(created.isPaymentFailed());

        RideStatusResponse status = gson.fromJson("{\"status\":\"ALLOCATED\"}", RideStatusResponse.class);
        assertEquals(RideStatus.ALLOCATED, status.status());
        // A tracker missing from the answer reads as null.
        assertNull(status.tracker());

        // A missing etaInMinute gives the long default of 0.
        assertEquals(0L, gson.fromJson("{}", ETAResponse.class).getEtaInMinute());
        assertEquals(7L, gson.fromJson("{\"etaInMinute\":7}", ETAResponse.class).getEtaInMinute());
    }

    @Test
    public void aRefusedBookingTellsWhyFromTheErrorCode() {
        // The kind of refusal comes from the code string: 40011 is a ride policy violation, 40012
        // a failed payment, 40013 an unsupported payment method and 40014 a fare mismatch. The
        // message is passed through as sent.
        CreateBookingResponse declined = gson.fromJson("{\"code\":\"40012\",\"message\":\"Card declined\"}", CreateBookingResponse.class);
        assertTrue(declined.isPaymentFailed());
        assertFalse(declined.isPaymentMethodUnsupported());
        assertFalse(declined.isFareMismatch());
        assertEquals("Card declined", declined.getMessage());

        assertTrue(gson.fromJson("{\"code\":\"40013\"}", CreateBookingResponse.class).isPaymentMethodUnsupported());
        assertTrue(gson.fromJson("{\"code\":\"40014\"}", CreateBookingResponse.class).isFareMismatch());
        CreateBookingResponse policy = gson.fromJson("{\"code\":\"40011\"}", CreateBookingResponse.class);
        assertTrue(policy.violateRidePolicy());
        // Each code sets only its own flag, as 40011 shows with the payment and fare flags both
        // false.
        assertFalse(policy.isPaymentFailed() || policy.isFareMismatch());
    }

    @Test
    public void theAppStartProfileIsReadWithItsPinFlag() {
        AppStartProfileResponse profile = gson.fromJson(
                "{\"pin\":{\"exist\":true},\"sendReceiptToConcur\":false,\"userGroups\":[]}", AppStartProfileResponse.class);
        // The nested pin object maps to pin() with its exist flag; the other fields only need to
        // parse.
        assertTrue(profile.pin().exist());
    }

    @Test
    public void theRatingIsWrittenWithTheDeviceFieldsPassengerApiAdds() {
        // The constructor takes the booking id, rating, choice ids and feedback; the device model
        // is set afterwards.
        RateDriverRequest request = new RateDriverRequest("ADR-42", 4f, Arrays.asList("3", "5"), "Smooth ride");
        request.setDeviceModel("Pixel");

        // The request is serialized and parsed back into a tree, so each key name can be checked
        // as it goes over the wire.
        JsonObject json = new JsonParser().parse(gson.toJson(request)).getAsJsonObject();
        assertEquals("ADR-42", json.get("bookingId").getAsString());
        assertEquals(4f, json.get("rating").getAsFloat(), 0f);
        assertEquals(2, json.getAsJsonArray("mcqChoiceIds").size());
        assertEquals("5", json.getAsJsonArray("mcqChoiceIds").get(1).getAsString());
        assertEquals("Smooth ride", json.get("feedback").getAsString());
        assertEquals("Pixel", json.get("deviceModel").getAsString());
    }
}
