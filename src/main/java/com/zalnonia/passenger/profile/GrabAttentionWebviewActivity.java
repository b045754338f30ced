package com.zalnonia.passenger.profile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.navigation.NotificationsAnalytics;
import com.solrazo.passenger.rest.GrabAttentionAPIConstant;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.AWebviewActivity;

import com.zalnonia.passenger.R;
import java.net.URISyntaxException;

public class GrabAttentionWebviewActivity extends AWebviewActivity {

    /**
     * Built from the API base, so when this page or its links are followed,
     * shouldOverrideUrlLoading sees the base prefix and passes true to getAdditionalHttpHeaders.
     */
    private static final String passengerUrl = GrabAttentionAPIConstant.API_URL_BASE + "passenger/passenger.html";
    /**
     * String.matches needs the whole URL to match, so "…/message/42" matches but
     * "…/message/42?x=1" and "…/message/" do not.
     */
    private static final String messageUrlPattern = StringUtils.escapeJava("^.+/message/[0-9]+$");

    public static void start(Activity activity) {
        activity.startActivity(createIntent(activity));
    }
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, GrabAttentionWebviewActivity.class);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    public String getAnalyticsStateName() {
        return "NOTIFICATIONS_LANDING";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPassengerPage();
    }

    /**
     * Rebuilds the start URL each call, so both onCreate and back navigation read the current
     * session id from storage.
     */
    private void loadPassengerPage() {
        PassengerStorage passengerStorage = PassengerStorage.getInstance();
        String sessionId = passengerStorage.getSessionId();

        if (TextUtils.isEmpty(sessionId)) {
            // With no session there is nothing to authenticate with, so the user is logged out and
            // the crash log gets a record rather than a blank page loading.
            logOutUser(0);
            Logger.logCrash(new IllegalStateException("SessionID Empty"));
        } else {
            Uri uri = Uri.parse(passengerUrl);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("auth_token", sessionId);
            // The view parameter is the bitwise OR of the two channel constants, written as a
            // decimal string.
            builder.appendQueryParameter("view", String.valueOf(GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_GLOBAL | GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_PASSENGER));
            if(APassengerSDKApplication.loggingEnabled){
                // appendQueryParameter adds to the builder itself, so the tester flag is in the
                // string taken from the builder below.
                builder.appendQueryParameter("tester", String.valueOf(true)).build();
            }

            final String url = builder.toString();
            mWebView.loadUrl(url, getAdditionalHttpHeaders(true));
        }
    }

    @Override
    public void onClick(View view) {
        // The view with this id acts like the back key, with a back-button analytics event first.
        if (view.getId() == R.id.grab_attention_webview_activity_view) {
            GeneralAnalytics.trackBackButton();
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        //if inside a message, go back to the list instead of leaving the webview
        if(mWebView != null && mWebView.getUrl() != null && mWebView.getUrl().matches(messageUrlPattern)){
            // Returning to the list reloads the start URL rather than stepping back through
            // WebView history.
            loadPassengerPage();
        }
        else{
            finish();
        }
    }

    @Override
    public WebViewClient getWebViewClient() {
        // A fresh client is built on each call.
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // A null or empty URL loads nothing, yet the method still returns true, so the
                // navigation is simply dropped.
                if (!TextUtils.isEmpty(url)) {
                    // URLs starting with either resource string are handed to an outside app; if
                    // none can open them the exception is logged and the current page stays.
                    if (url.startsWith(getString(R.string.grab_attention_webview_activity_text_2)) || url.startsWith(getString(R.string.grab_attention_webview_activity_text_3))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Logger.logException(e);
                        }
                    } else {
                        if (url.startsWith("intent://")) {
                            try {
                                final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                if (intent != null) {
                                    // Adding the browsable category and clearing component and
                                    // selector means the intent can only be matched through intent
                                    // filters, not sent straight to a named class.
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                }
                                // Launched only if some activity resolves it; otherwise, as on a
                                // parse error, control falls through and the WebView loads the URL
                                // itself.
                                if (intent != null && getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                    startActivity(intent);
                                    return true;
                                }
                            } catch (URISyntaxException e) {
                                Logger.logException(e);
                            }
                        }
                        // Only URLs under the API base get the true header variant; every other
                        // page loads with false.
                        if (url.startsWith(GrabAttentionAPIConstant.API_URL_BASE)) {
                            view.loadUrl(url, getAdditionalHttpHeaders(true));
                        } else {
                            view.loadUrl(url, getAdditionalHttpHeaders(false));
                        }
                    }
                }
                // Always true, so the WebView never navigates by itself and every load goes
                // through the branches above.
                return true;
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                // Counts one detail view each time a single message page finishes loading.
                if(url.matches(messageUrlPattern)){
                    NotificationsAnalytics.trackNotificationDetails(getAnalyticsStateName());
                }

                super.onPageFinished(view, url);
            }
        };
    }

    @Override
    public boolean shouldClearCookie() {
        // Returns true for this screen.
        return true;
    }

    @Override
    public int getTitleId() {
        // Title text for this screen.
        return R.string.grab_attention_webview_activity_text;
    }
}
