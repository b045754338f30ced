/*
 * Reads rewards answers with the app's Retrofit Gson, checking both the values sent and the
 * defaults of fields left out. Writes the save reward body. Passes a UserReward with its Steps
 * through an Android Parcel using Parceler.
 */
package com.solrazo.passenger.rest;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.rest.model.rewards.EarnPointRateResponse;
import com.solrazo.passenger.rest.model.rewards.PointsHistoryResponse;
import com.solrazo.passenger.rest.model.rewards.SaveRewardBody;
import com.solrazo.passenger.rest.model.rewards.Steps;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.model.rewards.UserRewardResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Rewards answers read, and the reward request written, through the Gson the app's Retrofit uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardsModelsTest {

    private final Gson gson = new RetrofitModule("http://localhost/").provideGson();

    @Test
    public void rewardsAnswersAreReadAndAFieldLeftOutKeepsItsDefault() {
        UserRewardResponse redeemed = gson.fromJson(
                "{\"userRewardID\":9,\"pointsValue\":300,\"redeemed\":true}", UserRewardResponse.class);
        assertEquals(9, redeemed.getUserRewardID());
        assertEquals(300, redeemed.getPointsValue());
        assertTrue(redeemed.isRedeemed());
        // favorite is absent, so isFavorite reads as false.
        assertFalse(redeemed.isFavorite());

        PointsHistoryResponse history = gson.fromJson(
                "{\"earnedHistory\":[{\"description\":\"ride\",\"created\":\"1500000000\",\"amount\":12}]}",
                PointsHistoryResponse.class);
        assertEquals(12, history.getEarnedHistory().get(0).getAmount());
        // created stays the string it was sent as; no conversion to a time is applied.
        assertEquals("1500000000", history.getEarnedHistory().get(0).getCreated());
        // spentHistory is absent and reads as null.
        assertNull(history.getSpentHistory());

        EarnPointRateResponse rate = gson.fromJson("{\"pointToPointExchangeRate\":1.5,\"pointEarnInfo\":"
                + "[{\"multiplierName\":\"peak\",\"multiplierDetails\":[{\"taxiTypeID\":\"7\",\"value\":2}]}]}",
                EarnPointRateResponse.class);
        assertEquals(1.5, rate.pointToPointExchangeRate(), 0);
        // pointToCurrencyExchangeRate returns a boxed value that is null when absent, while
        // pointToPointExchangeRate reads the 1.5 sent.
        assertNull(rate.pointToCurrencyExchangeRate());
        // Takes the first multiplier detail of the first earn info entry. Its taxiTypeID is kept
        // as the string 7, and its value 2 reads as a double.
        EarnPointRateResponse.MultiplierDetail detail = rate.pointEarnInfo().get(0).multiplierDetails().get(0);
        assertEquals("7", detail.taxiTypeID());
        assertEquals(2.0, detail.value(), 0);
    }

    @Test
    public void theRewardToSaveIsWrittenById() {
        // The constructor takes the reward id and the promo code, which serialize under rewardID
        // and promoCode.
        JsonObject json = new JsonParser().parse(gson.toJson(new SaveRewardBody(31, "FREERIDE"))).getAsJsonObject();
        assertEquals(31, json.get("rewardID").getAsInt());
        assertEquals("FREERIDE", json.get("promoCode").getAsString());
    }

    @Test
    public void aSavedRewardKeepsItsStepsThroughAParcel() {
        UserReward withSteps = new UserReward();
        Steps steps = new Steps();
        steps.setSteps(Arrays.asList("Open the app", "Show the code"));
        steps.setCodeDisplayIndex(1);
        withSteps.setSteps(steps);

        // Steps is a nested object, so this checks that both its list and its index are carried
        // through the parcel.
        UserReward back = throughParcel(withSteps);
        assertEquals(Arrays.asList("Open the app", "Show the code"), back.getSteps().getSteps());
        assertEquals(1, back.getSteps().getCodeDisplayIndex());

        // A reward without steps comes back with null steps.
        assertNull(throughParcel(new UserReward()).getSteps());
    }

    /**
     * The same wrap, write, rewind, read and unwrap sequence as in the food test, typed to
     * UserReward; the parcel is recycled in finally whether or not reading fails.
     */
    private static UserReward throughParcel(UserReward reward) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(Parcels.wrap(reward), 0);
            parcel.setDataPosition(0);
            return Parcels.unwrap(parcel.readParcelable(RewardsModelsTest.class.getClassLoader()));
        } finally {
            parcel.recycle();
        }
    }
}
