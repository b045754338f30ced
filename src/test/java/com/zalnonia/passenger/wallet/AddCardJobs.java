package com.zalnonia.passenger.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.wallet.adyen.ValidateWebActivity;
import com.zalnonia.passenger.wallet.creditcard.AddCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a card on the add-card screen as the wallet starts it: the card typed is encrypted
 * with the wallet's key (Adyen), sent, the issuer's 3-D Secure page opens, the browser (played
 * here) posts the form and follows the issuer back to the wallet's callback, the page hands the
 * answer back and the screen shows the outcome. The card network answers unpaid: declined. The
 * app features the screen needs (the cards it takes) come from the splash, run once as at start.
 * A *Jobs class: the splash fills the app's static location provider; the application is created
 * lazily, after the phone points it at the backend, so the splash's clients go there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddCardJobs.Browser.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddCardJobs {

    @Before
    public void setUp() throws Exception {
        Phone.signIn();
        Phone.locate();
        StartRunner.launch(StartRunner.launcherIntent(), 1);
        assertFalse("the splash stored the app features",
                PreferenceUtils.getFeatureApiResponse(RuntimeEnvironment.getApplication()).isEmpty());
    }

    /** The signed-in passenger saves a card (the network pays for its check), starting the app as above. */
    static void saveACard(String number) throws Exception {
        StartRunner.launch(StartRunner.launcherIntent(), 1);
        Phone.backend().setPaymentsPaidForTests(true);
        AddCardActivity screen = passTheIssuersPage(save(number));
        Phone.backend().setPaymentsPaidForTests(false);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @After
    public void tearDown() {
        Phone.backend().setPaymentsPaidForTests(false); // the phone's backend serves the next test too
    }

    @Test
    public void aCardThroughTheIssuersPageIsDeclinedByTheNetwork() throws Exception {
        AddCardActivity screen = passTheIssuersPage(save("4111 1111 1111 1111"));
        assertEquals(screen.getString(R.string.card_add_failed), heading(screen));
    }

    @Test
    public void aCardTheNetworkPaysIsAdded() throws Exception {
        Phone.backend().setPaymentsPaidForTests(true);
        AddCardActivity screen = passTheIssuersPage(save("4111 1111 1111 1111"));
        assertEquals(screen.getString(R.string.success),
                ((TextView) screen.findViewById(R.id.addCardResultText)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** A number the wallet refuses (400) is not added, and no issuer's page opens. */
    @Test
    public void aCardTheWalletRefusesIsNotAdded() throws Exception {
        AddCardActivity screen = shown(save("4111 1111 1111 1112").get());
        assertEquals(screen.getString(R.string.card_add_failed), heading(screen));
        for (ShadowActivity.IntentForResult started; (started = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(ValidateWebActivity.class.getName(), started.intent.getComponent().getClassName());
        }
    }

    /** Types the card on the screen the wallet opens and saves it. */
    private static ActivityController<AddCardActivity> save(String number) throws Exception {
        ActivityController<AddCardActivity> controller = Phone.control(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                AddCardActivity.start(caller, 1, new ArrayList<CreditCard>(), false);
            }
        });
        AddCardActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.cardNoEditText)).setText(number);
        ((EditText) screen.findViewById(R.id.cardExpDateEditText)).setText("1230");
        ((EditText) screen.findViewById(R.id.cardSecurityCodeEditText)).setText("123");
        shadowOf(screen).clickMenuItem(R.id.menu_tick);
        return controller;
    }

    /** The issuer's page opens, the browser passes it and the page's answer comes back. */
    private static AddCardActivity passTheIssuersPage(ActivityController<AddCardActivity> controller) throws Exception {
        final AddCardActivity screen = controller.get();
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // (the splash's own start of the booking screen may come first)
                started[0] = shadowOf(screen).getNextStartedActivityForResult();
                return started[0] != null && started[0].intent.getComponent().getClassName()
                        .equals(ValidateWebActivity.class.getName());
            }
        });
        Intent intent = started[0].intent;

        controller.pause();
        ValidateWebActivity page = Robolectric.buildActivity(ValidateWebActivity.class, intent).setup().get();
        Browser.of(page).follow();
        controller.stop();
        shadowOf(screen).receiveResult(intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        controller.restart().resume();
        return shown(screen);
    }

    /** Waits for the screen's outcome. */
    private static AddCardActivity shown(final AddCardActivity screen) throws Exception {
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.addCardResultView).getVisibility() == View.VISIBLE;
            }
        });
        return screen;
    }

    private static String heading(AddCardActivity screen) {
        return ((TextView) screen.findViewById(R.id.addCardResultHeading)).getText().toString();
    }

    /** The phone's browser: loads the page (or posts its form) and follows the server to where it ends. */
    @Implements(WebView.class)
    public static class Browser extends ShadowWebView {
        private String postedUrl;
        private byte[] postedForm;
        private WebView view;
        /** The cookies the page's first request carried. */
        String cookieAtLoad;

        static Browser of(Activity page) {
            WebView view = find((ViewGroup) page.getWindow().getDecorView());
            Browser browser = (Browser) org.robolectric.shadow.api.Shadow.extract(view);
            browser.view = view;
            return browser;
        }

        private static WebView find(ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                WebView found = child instanceof WebView ? (WebView) child
                        : child instanceof ViewGroup ? find((ViewGroup) child) : null;
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        @Implementation
        protected void loadUrl(String url) {
            if (getLastLoadedUrl() == null && url.startsWith("http")) {
                cookieAtLoad = CookieManager.getInstance().getCookie(url);
            }
            super.loadUrl(url);
        }

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedForm = postData;
        }

        /** Loads the page, follows its redirects and shows the last page to the screen. */
        void follow() throws Exception {
            Request.Builder request = new Request.Builder().url(postedUrl != null ? postedUrl : getLastLoadedUrl());
            Response page = new OkHttpClient().newCall(postedUrl == null ? request.build() : request
                    .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), postedForm))
                    .build()).execute();
            String url = page.request().url().toString();
            String text = page.body().string();
            getWebViewClient().shouldOverrideUrlLoading(view, url);
            getWebViewClient().onPageStarted(view, url, null);
            getWebViewClient().onPageFinished(view, url);
            // The page's script hands the body's text to the interface it asked for.
            Object viewer = getJavascriptInterface("HtmlViewer");
            Method processHtml = viewer.getClass().getMethod("processHTML", String.class);
            processHtml.setAccessible(true);
            processHtml.invoke(viewer, text);
        }
    }
}
