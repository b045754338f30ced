/*
 * Starts from launch(), which puts the url in the intent; onCreate reads it back, finishes at once
 * if it is missing or empty, and otherwise loads it in the base class's web view with the extra
 * headers it supplies.
 */
package com.zalnonia.passenger.hitch.prelaunch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnonia.passenger.AWebviewActivity;
import com.zalnonia.passenger.R;

/**
 * Shows the country's "learn more" page for hitch drivers, opened from the prelaunch screen.
 */
public class HitchPrelaunchLearnMoreActivity extends AWebviewActivity {

    private static final String EXTRA_URL = "extra_url";

    /**
     * Callers need only a url; an empty one makes the screen close itself right after opening.
     */
    public static void launch(Activity activity, String url) {
        Intent intent = new Intent(activity, HitchPrelaunchLearnMoreActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a url there is nothing to show.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Must follow super.onCreate, which has to have set up mWebView before it is used here.
        mWebView.loadUrl(url, getAdditionalHttpHeaders(false));
    }

    @Override
    public int getTitleId() {
        return R.string.hitch_prelaunch_toolbar_title;
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links stay inside this screen.
                return false;
            }
        };
    }

    @Override
    public boolean shouldClearCookie() {
        return false;
    }

    @Override
    protected String getAnalyticsScreenName() {
        // No screen name is reported, only the state name below.
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_PRELAUNCH_LEARN_MORE";
    }
}
