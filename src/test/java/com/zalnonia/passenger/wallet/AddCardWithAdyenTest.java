package com.zalnonia.passenger.wallet;


import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.model.grabwallet.AddCardPayload;
import com.solrazo.passenger.rest.model.grabwallet.AddCardReqResponse;
import com.solrazo.passenger.rest.model.grabwallet.AddCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.GrabWalletAddCardRequest;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.solrazo.passenger.rest.service.IGrabWalletAPI;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.wallet.adyen.AdyenCard;
import com.zalnonia.passenger.wallet.adyen.AdyenEncrypter;
import com.zalnonia.passenger.wallet.adyen.EncrypterException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * J21, adding a card: the card is encrypted on the phone with the key the wallet hands out (Adyen
 * client-side encryption), the wallet asks for the issuer's 3-D Secure check, and the card is
 * stored only when the issuer authorises it (payments paid); the issuer declines otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCardWithAdyenTest {

    private StandInServer server;
    private IGrabWalletAPI api;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(RuntimeEnvironment.getApplication());
        api = server.retrofit.create(IGrabWalletAPI.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cardIsAddedOnlyWhenTheIssuerAuthorisesIt() throws Exception {
        Response<AddCardResponse> declined = addCard("4111111111111111");
        String result = passThreeDSecure(declined.body().getPayload());
        assertNull("declined card has no id", server.gson.fromJson(result, AddCardResponse.class).getCardID());
        assertTrue(walletCards().isEmpty());

        server.backend.setPaymentsPaidForTests(true);
        Response<AddCardResponse> authorised = addCard("4111111111111111");
        AddCardResponse added = server.gson.fromJson(passThreeDSecure(authorised.body().getPayload()), AddCardResponse.class);
        CreditCard card = walletCards().get(0);
        assertEquals(added.getCardID(), card.getPaymentTypeID());
        assertEquals("visa", card.getType());
        assertEquals("1111", card.getRefNumber());
        assertTrue("the first card is primary", card.isPrimary());
    }

    @Test
    public void cardWithAnInvalidNumberIsRefused() throws Exception {
        assertEquals(400, addCard("4111111111111112").code());
    }

    @Test(expected = EncrypterException.class)
    public void keyNotOfTheAdyenFormIsRefused() throws Exception {
        new AdyenEncrypter().setPublicKey("not-a-key");
    }

    private Response<AddCardResponse> addCard(String number) throws Exception {
        AddCardReqResponse request = api.getAddCardRequest("msg-1", "GTPaxFunding", "SG").blockingGet();
        assertEquals("adyen", request.getProvider());

        AdyenCard card = new AdyenCard();
        card.setNumber(number);
        card.setExpiryMonth("12");
        card.setExpiryYear("2099");
        card.setCvc("123");
        card.setGenerationtime(request.getPayload().getGenerateTime());
        AdyenEncrypter encrypter = new AdyenEncrypter();
        encrypter.setPublicKey(request.getPayload().getPublicKey());

        GrabWalletAddCardRequest body = new GrabWalletAddCardRequest();
        body.setMsgID("msg-2");
        body.setUserType("GTPaxFunding");
        body.setProvider("adyen");
        body.setPayloadToken(encrypter.encrypt(card.toString()), "SG", null);
        Response<AddCardResponse> response = api.addCardCallback(body).blockingGet();
        if (response.isSuccessful()) {
            assertTrue("3-D Secure is asked for", response.body().getPayload().supportsAdyen3D());
        }
        return response;
    }

    /** The card holder's browser on the issuer's page, sent back to the wallet's callback. */
    private String passThreeDSecure(AddCardPayload form) throws Exception {
        String termUrl = server.backend.getBaseUrl()
                + "api/passenger/v2/grabpay/thirdparty/issuer/adyen/callback/?" + form.getUrlInfo();
        Request post = new Request.Builder()
                .url(form.getIssuerUrl())
                .post(new FormBody.Builder()
                        .add("PaReq", form.getPaRequest())
                        .add("MD", form.getMd())
                        .add("TermUrl", termUrl)
                        .build())
                .build();
        okhttp3.Response page = new OkHttpClient().newCall(post).execute();
        if (!page.isSuccessful()) {
            fail("callback answered " + page.code());
        }
        return page.body().string();
    }

    private List<CreditCard> walletCards() {
        WalletInfoResponse info = api.getPaymentMainPageInfoRx("msg-3", "GTPaxFunding", "SG").blockingGet().body();
        return info.getFullPaymentList();
    }
}
