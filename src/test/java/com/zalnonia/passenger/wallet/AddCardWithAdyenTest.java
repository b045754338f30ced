package com.zalnonia.passenger.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.GrabWalletAPIConstant;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.wallet.adyen.AdyenEncrypter;
import com.zalnonia.passenger.wallet.adyen.EncrypterException;
import com.zalnonia.passenger.wallet.creditcard.AddCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21, adding a card on the add-card screen as the wallet opens it, with the app features the
 * app's start stored: the card is encrypted on the phone with the key the wallet hands out (Adyen
 * client-side encryption), the issuer's 3-D Secure page is passed, and the card is added only when
 * the issuer authorises it (payments paid); the issuer declines otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCardWithAdyenTest {

    @Test
    public void aCardIsAddedOnlyWhenTheIssuerAuthorisesIt() throws Exception {
        Phone.signIn();
        // The app's start (the splash) stores the app features, which name the cards each country takes.
        StartRunner.launch(StartRunner.launcherIntent(), 1);
        ActivityController<AddCardActivity> controller = Phone.control(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                AddCardActivity.start(caller, 101, new ArrayList<CreditCard>(), false);
            }
        });
        AddCardActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.cardNoEditText)).append("4111111111111111");
        ((EditText) screen.findViewById(R.id.cardExpDateEditText)).append("1299");
        ((EditText) screen.findViewById(R.id.cardSecurityCodeEditText)).append("123");
        TextView heading = (TextView) screen.findViewById(R.id.addCardResultHeading);

        addAndPassThreeDSecure(controller);
        assertEquals(screen.getString(R.string.card_add_failed), heading.getText().toString());

        // Tapping the failure lets the passenger try again; this time the issuer authorises it.
        screen.findViewById(R.id.addCardResultView).performClick();
        Phone.backend().setPaymentsPaidForTests(true);
        try {
            addAndPassThreeDSecure(controller);
        } finally {
            Phone.backend().setPaymentsPaidForTests(false);
        }
        assertTrue(heading.getText().toString(), !screen.getString(R.string.card_add_failed).equals(heading.getText().toString()));
        screen.findViewById(R.id.addCardResultView).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** Taps save and plays the card holder's browser on the issuer's page the screen opens. */
    private static void addAndPassThreeDSecure(ActivityController<AddCardActivity> controller) throws Exception {
        final AddCardActivity screen = controller.get();
        shadowOf(screen).clickMenuItem(R.id.menu_tick);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivityForResult() != null;
            }
        });
        ShadowActivity.IntentForResult issuer = shadowOf(screen).getNextStartedActivityForResult();
        Intent page = issuer.intent;
        String termUrl = GrabWalletAPIConstant.getAddCardCallbackIssuer() + page.getStringExtra("EXTRA_CALLBACK_PATH")
                + "?" + page.getStringExtra("EXTRA_URL_INFO");
        Request post = new Request.Builder()
                .url(page.getStringExtra("EXTRA_ISSUER_URL"))
                .post(new FormBody.Builder()
                        .add("PaReq", page.getStringExtra("EXTRA_PA_REQUEST"))
                        .add("MD", page.getStringExtra("EXTRA_MD"))
                        .add("TermUrl", termUrl)
                        .build())
                .build();
        String answer = new OkHttpClient().newCall(post).execute().body().string();

        controller.pause();
        shadowOf(screen).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("result", answer));
        controller.resume();
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.addCardResultView).isShown();
            }
        });
    }

    @Test(expected = EncrypterException.class)
    public void keyNotOfTheAdyenFormIsRefused() throws Exception {
        new AdyenEncrypter().setPublicKey("not-a-key");
    }
}
