/*
 * Checks the JSON the wallet models read and write using the app's own Gson, so wire names and
 * defaults match what the payment server sends and expects. Answers are parsed from literal JSON
 * and checked through their getters. Requests are filled through setters or a builder, serialized,
 * and parsed back into a JsonObject so each key can be checked by its wire name. Fields a request
 * leaves unset are checked with assertAbsent.
 */
package com.solrazo.passenger.rest;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.rest.model.credit.NativeCardTopUpRequest;
import com.solrazo.passenger.rest.model.credit.PaymentTopUpRequest;
import com.solrazo.passenger.rest.model.grabwallet.AddCardReqResponse;
import com.solrazo.passenger.rest.model.grabwallet.CheckMandiriResponse;
import com.solrazo.passenger.rest.model.grabwallet.GrabWalletAddCardRequest;
import com.solrazo.passenger.rest.model.grabwallet.Payload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Wallet answers read, and card and top-up requests written, through the Gson the app's Retrofit
 * uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletModelsTest {

    /**
     * Taken from the module's provider rather than a plain Gson, so any adapters or naming rules
     * the module registers apply here too; the URL is only there because the constructor needs
     * one.
     */
    private final Gson gson = new RetrofitModule("http://localhost/").provideGson();

    @Test
    public void walletAnswersAreReadAndAFieldLeftOutStaysEmpty() {
        AddCardReqResponse addCard = gson.fromJson(
                "{\"provider\":\"Stripe\",\"payload\":{\"publishableKey\":\"pk_test_1\"}}", AddCardReqResponse.class);
        assertEquals("Stripe", addCard.getProvider());
        assertEquals("pk_test_1", addCard.getPayload().getPublishableKey());
        // The answer carries only one of the two key fields, and the other one stays null.
        assertNull(addCard.getPayload().getPublicKey());

        CheckMandiriResponse mandiri = gson.fromJson("{\"msgID\":\"m-1\",\"status\":\"success\"}", CheckMandiriResponse.class);
        assertEquals("success", mandiri.getStatus());
        // An answer whose status is success reads as not failed on the server side.
        assertFalse(mandiri.isMandiriServerFailed());
    }

    @Test
    public void cardAndTopUpRequestsAreWrittenWithTheGatewaysFields() {
        GrabWalletAddCardRequest addCard = new GrabWalletAddCardRequest();
        addCard.setProvider("stripe");
        // A null third argument still reaches the JSON: the assertions below expect it written as
        // an empty string, with the type fixed to source.
        addCard.setPayloadToken("src_1", "SG", null);
        JsonObject stripe = new JsonParser().parse(gson.toJson(addCard)).getAsJsonObject().getAsJsonObject("payload");
        assertEquals("src_1", stripe.get("stripeSource").getAsString());
        assertEquals("source", stripe.get("type").getAsString());
        assertEquals("", stripe.get("support3DS").getAsString());
        assertEquals("SG", stripe.get("countryCode").getAsString());
        assertAbsent(stripe.get("adyenToken"));

        PaymentTopUpRequest topUp = new PaymentTopUpRequest();
        topUp.setUuid("req-7");
        topUp.setAmount(20f);
        topUp.setPaymentTypeID("card-1");
        JsonObject topUpJson = new JsonParser().parse(gson.toJson(topUp)).getAsJsonObject();
        // The id set with setUuid goes out under the key msdID, so that key is what the server
        // receives.
        assertEquals("req-7", topUpJson.get("msdID").getAsString());
        assertEquals("card-1", topUpJson.get("paymentTypeID").getAsString());
        assertEquals(20f, topUpJson.get("amount").getAsFloat(), 0f);

        Payload adyen = new Payload();
        adyen.setAdyenToken("enc-token");
        NativeCardTopUpRequest nativeTopUp = NativeCardTopUpRequest.builder()
                .setMsgID("req-8").setBrandCode("VISA").setAmount(10f).setRewardID(null)
                .setLatitude(1.3).setLongitude(103.8).setPayload(adyen).build();
        // Passing the class makes Gson serialize the object by that declared type rather than by
        // the runtime class of the built object.
        JsonObject nativeJson = new JsonParser().parse(gson.toJson(nativeTopUp, NativeCardTopUpRequest.class)).getAsJsonObject();
        assertEquals("enc-token", nativeJson.getAsJsonObject("payload").get("adyenToken").getAsString());
        // Only the token set on the payload is written; the other gateway's source field must not
        // appear.
        assertAbsent(nativeJson.getAsJsonObject("payload").get("stripeSource"));
    }

    /**
     * Passes whether the serializer drops null fields or writes them as JSON null, so the checks
     * do not depend on that setting.
     */
    private static void assertAbsent(JsonElement element) {
        assertTrue(element == null || element.isJsonNull());
    }
}
