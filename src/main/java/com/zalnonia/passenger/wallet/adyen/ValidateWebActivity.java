package com.zalnonia.passenger.wallet.adyen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrazo.passenger.rest.GrabWalletAPIConstant;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.AWebviewActivity;
import com.zalnonia.passenger.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The card issuer's 3-D Secure page for an Adyen card. The form of the payment answer (PaReq, MD)
 * is posted to the issuer's page together with the TermUrl, the wallet's callback path for this
 * flow with the answer's urlInfo as its query. When the issuer sends the user back to that
 * callback, the callback page's text (the wallet's JSON answer) is read and returned to the
 * caller as the "result" extra with RESULT_OK; leaving earlier returns RESULT_CANCELED.
 */
public class ValidateWebActivity extends AWebviewActivity {

    private static final String TAG = ValidateWebActivity.class.getSimpleName();

    private static final String EXTRA_MD = "EXTRA_MD";
    private static final String EXTRA_PA_REQUEST = "EXTRA_PA_REQUEST";
    private static final String EXTRA_ISSUER_URL = "EXTRA_ISSUER_URL";
    private static final String EXTRA_URL_INFO = "EXTRA_URL_INFO";
    private static final String EXTRA_CALLBACK_PATH = "EXTRA_CALLBACK_PATH";

    private volatile boolean callbackPageLoaded;

    public static void start(Activity activity, String md, String paRequest, String issuerUrl, String urlInfo,
                             String callbackPath, int requestCode) {
        Intent intent = new Intent(activity, ValidateWebActivity.class);
        intent.putExtra(EXTRA_MD, md);
        intent.putExtra(EXTRA_PA_REQUEST, paRequest);
        intent.putExtra(EXTRA_ISSUER_URL, issuerUrl);
        intent.putExtra(EXTRA_URL_INFO, urlInfo);
        intent.putExtra(EXTRA_CALLBACK_PATH, callbackPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView.addJavascriptInterface(new HtmlViewer(this), HtmlViewer.class.getSimpleName());

        Intent intent = getIntent();
        String form = "PaReq=" + encode(intent.getStringExtra(EXTRA_PA_REQUEST))
                + "&MD=" + encode(intent.getStringExtra(EXTRA_MD))
                + "&TermUrl=" + encode(getTermUrl());
        mWebView.postUrl(intent.getStringExtra(EXTRA_ISSUER_URL), form.getBytes());
    }

    /**
     * The wallet's callback for this flow, carrying the answer's urlInfo as its query.
     */
    String getTermUrl() {
        String urlInfo = getIntent().getStringExtra(EXTRA_URL_INFO);
        return GrabWalletAPIConstant.getAddCardCallbackIssuer() + getIntent().getStringExtra(EXTRA_CALLBACK_PATH)
                + (urlInfo == null || urlInfo.isEmpty() ? "" : "?" + urlInfo);
    }

    boolean isCallbackUrl(String url) {
        String path = url == null ? null : Uri.parse(url).getPath();
        return path != null && path.endsWith(getIntent().getStringExtra(EXTRA_CALLBACK_PATH));
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                callbackPageLoaded = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.debug(TAG, "onPageFinished " + url);
                if (isCallbackUrl(url)) {
                    callbackPageLoaded = true;
                    view.loadUrl("javascript:window." + HtmlViewer.class.getSimpleName()
                            + ".processHTML(document.getElementsByTagName('body')[0].innerText);");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isCallbackUrl(url)) {
                    // The callback page is the wallet's raw answer, not a page for the user.
                    mWebView.setVisibility(View.GONE);
                }
                return false;
            }
        };
    }

    private void finishWithResult(String result) {
        Intent data = new Intent();
        data.putExtra("result", result);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public int getTitleId() {
        return R.string.activity_3ds_title;
    }

    @Override
    public boolean shouldClearCookie() {
        // The wallet's session cookie set with the add-card answer must reach the callback.
        return false;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static class HtmlViewer {
        private final ValidateWebActivity activity;

        HtmlViewer(ValidateWebActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void processHTML(final String text) {
            if (!activity.callbackPageLoaded) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finishWithResult(text);
                }
            });
        }
    }
}
