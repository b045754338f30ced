/*
 * Shows a 3-D Secure card verification page in a WebView and finishes with RESULT_OK once
 * navigation reaches a Stripe 3DS host. launch() passes the URL as an extra, onCreate loads it,
 * and the client below checks each page start.
 */
package com.zalnonia.passenger.wallet.creditcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.AWebviewActivity;
import com.zalnonia.passenger.R;

public class Add3dsCardWebActivity extends AWebviewActivity {
    private static final String TAG = Add3dsCardWebActivity.class.getSimpleName();

    public static void launch(final ATrackedActivity activity, final String url, int requestCode) {
        Intent launch = new Intent(activity, Add3dsCardWebActivity.class);
        launch.putExtra("EXTRA_URL", url);
        activity.startActivityForResult(launch, requestCode);
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.debug(TAG, "onPageFinished: " + url);
                // A matching page is not loaded further, and the activity returns RESULT_OK at
                // once; other pages load normally.
                if (isCompletionUrl(url)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }
        };
    }

    /**
     * Null URLs and URLs without a host never match.
     */
    private static boolean isCompletionUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Locale.US keeps the lowercase mapping independent of the device locale.
        host = host.toLowerCase(java.util.Locale.US);
        // Matches the host itself or any subdomain: "acs.stripe-3ds.com" passes, but
        // "xstripe-3ds.com" fails because the suffix needs the leading dot.
        return host.equals("stripe-3ds.com") || host.endsWith(".stripe-3ds.com");
    }

    @Override
    public int getTitleId() {
        return R.string.activity_3ds_title;
    }

    @Override
    public boolean shouldClearCookie() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the URL that launch() put in the intent.
        mWebView.loadUrl(getIntent().getStringExtra("EXTRA_URL"));
    }

    @Override
    protected boolean enableCaching() {
        return false;
    }
}
