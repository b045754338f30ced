package com.zalnonia.passenger;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.solrazo.passenger.storage.PassengerStorage;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Base screen showing a web page under a toolbar with a back button and a progress bar. The web
 * view is inflated from its stub in onCreate, so subclasses can load a page right after
 * super.onCreate. Taps on the back button reach {@link #onClick(View)}.
 */
public abstract class AWebviewActivity extends ATrackedActivity implements View.OnClickListener {

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.wvStub)
    ViewStub mWebViewStub;

    protected WebView mWebView;

    /**
     * String resource of the toolbar title.
     */
    public abstract int getTitleId();

    /**
     * The client that handles every navigation of the web view.
     */
    public abstract WebViewClient getWebViewClient();

    /**
     * True to start with no cookies left from earlier pages.
     */
    public abstract boolean shouldClearCookie();

    /**
     * True to let the web view use its cache; off by default, so pages always come fresh.
     */
    protected boolean enableCaching() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getTitleId());
        findViewById(R.id.grab_attention_webview_activity_view).setOnClickListener(this);

        mWebView = (WebView) mWebViewStub.inflate();
        if (shouldClearCookie()) {
            CookieManager.getInstance().removeAllCookies(null);
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(enableCaching() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The back button finishes the screen unless a subclass handles it.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.grab_attention_webview_activity_view) {
            onBackPressed();
        }
    }

    /**
     * Headers sent with a page load: the user's language always, and the session id too when
     * withSession is set (for the app's own servers only).
     */
    protected Map<String, String> getAdditionalHttpHeaders(boolean withSession) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Language", Locale.getDefault().getLanguage());
        if (withSession) {
            String sessionId = PassengerStorage.getInstance().getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                headers.put("x-mts-ssid", sessionId);
            }
        }
        return headers;
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
