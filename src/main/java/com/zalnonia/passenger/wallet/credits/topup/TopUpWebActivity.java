/*
 * Shows a top-up payment page in a WebView and turns the final callback page into an activity
 * result. onCreate injects the presenter, registers the HtmlViewer JavaScript bridge, optionally
 * stores a cookie, then loads the URL passed in the intent. The WebViewClient asks the presenter
 * whether a URL is the callback. When a callback page finishes loading, the client sets
 * mCallbackPageLoaded and runs the presenter's script, which passes the page's body text to
 * HtmlViewer.processHTML. That method forwards the text to finishOnResult only while the flag is
 * still set. If the presenter parses the text, it sets the result through returnResult and the
 * activity finishes.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrazo.passenger.utils.CookieUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.AWebviewActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.grabpay.TopUpWebModule;

import javax.inject.Inject;

public class TopUpWebActivity extends AWebviewActivity implements TopUpWebContract.IView
{

    private static final String TAG = TopUpWebActivity.class.getSimpleName();

    @Inject TopUpWebContract.IPresenter presenter;

    /**
     * Written by the WebViewClient callbacks and read inside processHTML, which WebView runs on
     * its own JavaScript bridge thread rather than the UI thread. It is true only from the end of
     * a callback page load until the next page starts loading.
     */
    private volatile boolean mCallbackPageLoaded;

    /**
     * The URL and cookie travel as the "EXTRA_URL" and "EXTRA_COOKIE" extras that onCreate reads
     * back. The outcome reaches the host's onActivityResult under requestCode.
     */
    public static void start(ATrackedActivity host, String url, String cookie, int requestCode)
    {
        Intent intent = new Intent(host, TopUpWebActivity.class);
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("EXTRA_COOKIE", cookie);
        host.startActivityForResult(intent, requestCode);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // This must run before loadUrl, because every WebViewClient callback calls presenter.
        injectDependencies();

        // The bridge is exposed as window.HtmlViewer. That is the same simple class name the
        // presenter writes into its injected script, so renaming the class keeps both sides in
        // step.
        mWebView.addJavascriptInterface(new HtmlViewer(this), HtmlViewer.class.getSimpleName());
        String cookie = getIntent().getStringExtra("EXTRA_COOKIE");

        // A null or empty cookie skips cookie setup, so the page loads with whatever cookies the
        // WebView already holds. Otherwise the cookie is stored before loadUrl, so the first
        // request already carries it.
        if (!TextUtils.isEmpty(cookie))
        {
            // On API levels below 21, cookie writes go through a CookieSyncManager sync started
            // before the write and stopped after it. From level 21 onward, CookieManager is used
            // on its own.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            {
                CookieSyncManager.createInstance(this).startSync();
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(CookieUtils.getCookieDomain(cookie), cookie);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            {
                CookieSyncManager.createInstance(this).stopSync();
            }
        }
        mWebView.loadUrl(getIntent().getStringExtra("EXTRA_URL"));
    }

    private void injectDependencies()
    {
        PassengerApplication.from(this)
                .getComponent()
                .createTopUpWebComponent(new TopUpWebModule(this, this))
                .inject(this);
    }

    @Override
    public int getTitleId()
    {
        return R.string.enter_old_pin_fragment_text;
    }

    @Override
    public WebViewClient getWebViewClient()
    {
        return new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                // Clearing the flag at every navigation start means a late processHTML call from
                // the previous page is ignored.
                mCallbackPageLoaded = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);

                Logger.debug(TAG, "onPageFinished " + url + "\nexpect: credit/topup/brand/callback/adyen/");

                // A callback URL is one containing "credit/topup/brand/callback/adyen/". Loading
                // the presenter's javascript: URL runs a script in that page, which hands the
                // body's innerText to processHTML.
                if (presenter.isCallbackUrl(url))
                {
                    mCallbackPageLoaded = true;
                    view.loadUrl(presenter.getJavascriptInjection());
                }
                else
                {
                    mCallbackPageLoaded = false;
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Hiding the WebView as soon as navigation heads to the callback URL keeps the raw
                // response text off screen. Returning false still lets the WebView load that URL
                // itself.
                if (presenter.isCallbackUrl(url))
                {
                    // Hide redirect webpage.
                    mWebView.setVisibility(View.GONE);
                }
                return false;
            }
        };
    }

    /**
     * Called from the JavaScript bridge thread. handleResponse returns false only when the text is
     * not valid JSON, and then the activity stays open. On true, the result has already been set
     * through returnResult.
     */
    private void finishOnResult(String text)
    {
        boolean success = presenter.handleResponse(text);
        if (success)
        {
            finish();
        }
    }

    @Override
    protected String getAnalyticsScreenName()
    {
        return null;
    }

    @Override
    public String getAnalyticsStateName()
    {
        return "TOP_UP_WEB";
    }

    @Override
    public boolean shouldClearCookie()
    {
        return false;
    }

    @Override
    protected boolean enableCaching()
    {
        return false;
    }

    /**
     * The presenter always passes a non-null Intent, so the branch without data is reached only by
     * other callers.
     */
    @Override
    public void returnResult(int result, Intent intent)
    {
        if (intent != null)
        {
            setResult(result, intent);
        }
        else
        {
            setResult(result);
        }
    }

    /**
     * The presenter names the bridge method from getDeclaredMethods()[0]. That works because
     * processHTML is the only method declared here, since constructors are not returned. Adding
     * another method could change which name the script calls, because the order of the returned
     * array is not specified.
     */
    static class HtmlViewer
    {
        TopUpWebActivity activity;

        HtmlViewer(TopUpWebActivity activity)
        {
            this.activity = activity;
        }

        @JavascriptInterface
        public void processHTML(String html)
        {
            Logger.debug("OkHttp", html);
            // This gate drops text that arrives after a new navigation has cleared the flag.
            if (!activity.mCallbackPageLoaded)
            {
                return;
            }
            activity.finishOnResult(html);
        }
    }
}
