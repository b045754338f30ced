/*
 * Reads Hitch candidate, cash out journal and tracking answers with the app's Retrofit Gson,
 * checking which fields arrive and which keep a default. The profile update answer is read and
 * then written back as JSON through the same Gson, so its avatar key must survive both directions.
 */
package com.solrazo.passenger.rest;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.rest.model.hitch.HitchCashOutJournalResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetCandidatesResponse;
import com.solrazo.passenger.rest.model.hitch.HitchTrackingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserUpdateResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Hitch answers read, and the profile answer written back, through the Gson the app's Retrofit
 * uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HitchModelsTest {

    private final Gson gson = new RetrofitModule("http://localhost/").provideGson();

    @Test
    public void hitchAnswersAreReadAndAFieldLeftOutKeepsItsDefault() {
        // bookingsNum is sent but not asserted. paxNum, maxNum and the photo list are asserted,
        // and an empty bookings array reads as an empty list.
        HitchGetCandidatesResponse candidates = gson.fromJson("{\"accepted\":{\"bookingsNum\":1,\"paxNum\":2,"
                + "\"maxNum\":3,\"paxPhoto\":[\"https://img/p1\"]},\"bookings\":[]}", HitchGetCandidatesResponse.class);
        assertEquals(2, candidates.getAccepted().getPaxNum());
        assertEquals(3, candidates.getAccepted().getMaxNum());
        assertEquals("https://img/p1", candidates.getAccepted().getPaxPhoto().get(0));
        assertTrue(candidates.getBookings().isEmpty());

        HitchCashOutJournalResponse wallet = gson.fromJson(
                "{\"balance\":{\"amount\":12.5,\"currency\":\"S$\"},\"minCashOut\":10}", HitchCashOutJournalResponse.class);
        assertEquals(12.5, wallet.getBalance().getAmount(), 0);
        assertEquals("S$", wallet.getBalance().getCurrency());
        assertEquals(10, wallet.getMinCashOut(), 0);
        // Journals absent from the answer read as null, not as an empty list.
        assertNull(wallet.getJournals());

        HitchTrackingResponse tracking = gson.fromJson("{\"lat\":1.3,\"lon\":103.8}", HitchTrackingResponse.class);
        assertEquals(103.8, tracking.getLon(), 0);
        // eta is absent and reads as 0.
        assertEquals(0, tracking.getEta(), 0);
    }

    @Test
    public void theProfileAnswerGoesThroughItsAutoValueAdapterBothWays() {
        // The unknown extra key is ignored while avatar is read.
        HitchUserUpdateResponse updated = gson.fromJson("{\"avatar\":\"https://img/me\",\"extra\":1}", HitchUserUpdateResponse.class);
        assertEquals("https://img/me", updated.getAvatar());
        // toJson is given the class explicitly, so serialization uses the adapter for
        // HitchUserUpdateResponse rather than one picked from the object's runtime class.
        assertEquals("https://img/me", new JsonParser().parse(gson.toJson(updated, HitchUserUpdateResponse.class))
                .getAsJsonObject().get("avatar").getAsString());

        // An empty object gives a null avatar.
        assertNull(gson.fromJson("{}", HitchUserUpdateResponse.class).getAvatar());
    }
}
