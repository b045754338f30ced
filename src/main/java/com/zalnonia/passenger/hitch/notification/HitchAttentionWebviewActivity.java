/*
 * Shows a web page of attention messages for the hitch side, signed in with the stored session id.
 * onCreate calls loadAuthUrl, which builds the page url from the session id, the channel mask and
 * an optional tester flag, then loads it with authenticated headers. The custom WebViewClient
 * routes every later navigation back through this activity, so it can choose headers per url. Back
 * returns from a message page to the starting page and otherwise closes the screen.
 */
package com.zalnonia.passenger.hitch.notification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.rest.GrabAttentionAPIConstant;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.AWebviewActivity;
import com.zalnonia.passenger.R;

public class HitchAttentionWebviewActivity extends AWebviewActivity {

    /**
     * Start page for the web view; loadAuthUrl appends all query parameters to it, so it carries
     * none of its own.
     */
    private static final String attentionUrl = GrabAttentionAPIConstant.API_URL_BASE + "passenger/passenger.html";
    /**
     * Pattern onBackPressed tests the current url against, to tell a single message page from the
     * list.
     */
    private static final String messageUrlPattern = StringUtils.escapeJava("^.+/message/[0-9]+$");

    public static void start(Activity activity) {
        activity.startActivity(createIntent(activity));
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, HitchAttentionWebviewActivity.class);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading happens only here and on back from a message page, both through the same session
        // check.
        loadAuthUrl();
    }

    @Override
    public int getTitleId() {
        return R.string.inbox_coupons;
    }

    private void loadAuthUrl() {
        String sessionId = PassengerStorage.getInstance().getSessionId();

        // With no session the page cannot authenticate, so the user is logged out, the state is
        // reported as a crash and nothing loads.
        if (TextUtils.isEmpty(sessionId)) {
            logOutUser(0);
            Logger.logCrash(new IllegalStateException("SessionID Empty"));
            return;
        }
        Uri.Builder builder = Uri.parse(attentionUrl).buildUpon();
        builder.appendQueryParameter("auth_token", sessionId);
        // The view parameter is the bitwise OR of the global and driver channel flags, so both
        // channels are requested in one value.
        builder.appendQueryParameter("view", String.valueOf(GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_GLOBAL | GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_DRIVER));
        // The tester flag is sent only when SDK logging is enabled.
        if (APassengerSDKApplication.loggingEnabled) {
            builder.appendQueryParameter("tester", String.valueOf(true)).build();
        }
        String url = builder.toString();

        // Passing true asks getAdditionalHttpHeaders for the authenticated header set used for the
        // attention backend.
        mWebView.loadUrl(url, getAdditionalHttpHeaders(true));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backImageView) {
            onBackPressed();
        }
    }

    /**
     * While a message page is shown, back reloads the original url
     * instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        // A null web view or null url falls to the else branch and closes the screen.
        if (mWebView != null && mWebView.getUrl() != null && mWebView.getUrl().matches(messageUrlPattern)) {
            loadAuthUrl();
        } else {
            finish();
        }
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Urls on the attention backend get the authenticated headers and any other host
                // gets the plain set, so auth headers stay on that backend.
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith(GrabAttentionAPIConstant.API_URL_BASE)) {
                        view.loadUrl(url, getAdditionalHttpHeaders(true));
                    } else {
                        view.loadUrl(url, getAdditionalHttpHeaders(false));
                    }
                }
                // Returning true stops the WebView from loading on its own, so every navigation
                // goes through the loadUrl calls above; an empty url is therefore dropped.
                return true;
            }
        };
    }

    @Override
    public boolean shouldClearCookie() {
        return true;
    }
}
