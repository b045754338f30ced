/*
 * Shows a web page inside the app in a WebView under its own toolbar. Callers open it through
 * start, which stores the address in the intent extras under "URL". onCreate reads that address
 * back, and finishes at once if it is absent. Every load, the first one or a followed link, goes
 * through loadPage, which shows the page's host as the toolbar title and keeps the address in mUrl
 * for the share menu item. Back walks the WebView history before closing the screen.
 */
package com.zalnonia.passenger.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.R;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.utils.SupportUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class InnerBrowser extends ATrackedActivity {

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tvTitle)
    TextView mToolbarTitle;
    /**
     * Address most recently passed to loadPage, and what shareLink sends; it stays null until the
     * first load.
     */
    private String mUrl;

    /**
     * The "URL" key here must match the one onCreate checks, or the screen closes right after
     * opening.
     */
    public static void start(Activity activity, String url) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, InnerBrowser.class);
        bundle.putString("URL", url);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_browser);

        Intent intent = getIntent();
        // Intent, extras and key are each checked, so a launch without an address finishes instead
        // of showing a blank page; a key stored with a null value still passes this test.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("URL")) {
            // The toolbar is set up before loadPage runs because loadPage writes the host into
            // mToolbarTitle.
            setupToolbar();
            setupWebView(mWebView);
            loadPage(mWebView, intent.getExtras().getString("URL"));
        } else {
            finish();
        }
    }

    private void setupWebView(WebView webview) {

        webview.setWebViewClient(new WebViewClient() {

            // Keep navigation inside this WebView and update the title
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from following the link by itself; loading it
                // through loadPage instead keeps the title and mUrl in step with the page shown.
                loadPage(view, url);
                return true;
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
    }

    private void loadPage(WebView view, String url) {
        view.loadUrl(url);
        mToolbarTitle.setText(extractHost(url));
        mUrl = url;
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        setActionBarHomeBtn(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                shareLink();
                break;
            default:
                break;
        }
        // super still runs for every item, the share item included.
        return super.onOptionsItemSelected(item);
    }

    private void shareLink() {
        SupportUtils.shareText(this, "", mUrl);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages reached inside the WebView, and closes the screen only
        // when no earlier page remains.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Parses with java.net.URL and logs a MalformedURLException instead of throwing, so a bad
     * address never interrupts the load; "example.com", lacking a protocol, yields "".
     */
    private String extractHost(String url) {

        String host;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            Logger.logException(e);
            host = "";
        }
        return host;
    }
}
