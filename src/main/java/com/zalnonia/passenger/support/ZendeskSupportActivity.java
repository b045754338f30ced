/*
 * Shows a Zendesk help site in a WebView and wires it to the passenger's data. onCreate injects
 * the presenter, hands it the intent's data bundle and asks it to load the user; the presenter
 * then calls back loadZendeskUrl or closeView. The custom WebViewClient records the current page
 * and routes phone, external, mail and form-done links, and it sets the exit flag that
 * onBackPressed reads. Page script can read the user through the Android JavaScript bridge, but
 * only while a page from the Zendesk host is showing.
 */
package com.zalnonia.passenger.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.AWebviewActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.support.ZendeskSupportModule;
import com.zalnonia.passenger.support.zendesk.ZendeskActivityDataBundle;
import com.zalnonia.passenger.utils.SupportUtils;

import java.lang.ref.WeakReference;

public class ZendeskSupportActivity extends AWebviewActivity implements ZendeskSupportContract.View{

    private static final String TAG = ZendeskSupportActivity.class.getSimpleName();

    //Grab external links site called with query parameters
    private static final String ZD_EXTERNAL_LINK = "grab_external=true";
    //Grab links site set called with query parameter upon completion
    private static final String ZD_FORM_SUBMITTED_LINK = "grab_show_close=true";
    //when we first go to form we add grab_redirect to clear the history stack
    private static final String ZD_FIRST_PAGE_LINK = "grab_redirect=first_page";

    /**
     * Matched with startsWith(), so it matches only when "tel:" is the scheme of the URL.
     */
    private static final String ZD_EXTERNAL_TEL = "tel:";

    private static final String EXTRA_DATA = "extra_data";

    ZendeskSupportContract.Presenter mPresenter;

    /**
     * Set only by the form-submitted link and reset on every shouldOverrideUrlLoading call. When
     * true, back closes the screen instead of stepping back in history.
     */
    private boolean mShouldExitPage = false;

    /**
     * Volatile because isZendeskPageShown reads these host and URL fields from the WebView's
     * JavaScript bridge thread, while they are written on the UI thread.
     */
    private volatile String mZendeskHost;

    /**
     * Updated on both page start and page finish, so after redirects it holds the last URL the
     * WebView reported.
     */
    private volatile String mCurrentPageUrl;

    /**
     * The bundle must be put under EXTRA_DATA, because onCreate reads it back and dereferences it
     * without a null check.
     */
    public static void start(Activity activity, ZendeskActivityDataBundle dataBundle) {
        Intent intent = new Intent(activity, ZendeskSupportActivity.class);
        intent.putExtra(EXTRA_DATA, dataBundle);
        activity.startActivity(intent);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next lines, since mPresenter is only assigned by injection.
        setupDependencyInjection();

        Intent intent = getIntent();
        ZendeskActivityDataBundle bundle = intent.getParcelableExtra(EXTRA_DATA);
        mPresenter.setZendeskData(bundle);
        // Only the host is kept; it is compared later with the host of each loaded page.
        mZendeskHost = Uri.parse(bundle.zendeskUrl()).getHost();

        // Page script reaches this bridge as the object Android, for example
        // Android.getGrabUser().
        mWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
        WebSettings settings = mWebView.getSettings();
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        //load the grab user, then the Zendesk url
        mPresenter.loadGrabUser();
    }

    private boolean isZendeskPageShown() {
        String host = mZendeskHost;
        String currentUrl = mCurrentPageUrl;
        if (host == null || currentUrl == null) {
            return false;
        }
        // Case-insensitive match, so hosts differing only in letter case still count as the
        // Zendesk page. Any other host, or a URL with no host, gives false.
        return host.equalsIgnoreCase(Uri.parse(currentUrl).getHost());
    }

    private void setupDependencyInjection() {
        PassengerApplication.from(this)
                .getComponent()
                .createZendeskSupportComponent(new ZendeskSupportModule(this, this))
                .inject(this);
    }

    //this is overrided from AWebviewActivity
    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mCurrentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mCurrentPageUrl = url;
                // Clearing history once the first form page has loaded means back can no longer
                // return to pages before it.
                if (url.contains(ZD_FIRST_PAGE_LINK)) {
                    mWebView.clearHistory();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                Logger.debug(TAG, ">>>shouldOverrideUrlLoading:" + url);
                boolean needOverride = true;
                // Cleared on each navigation so the exit flag only reflects the most recent link.
                mShouldExitPage = false;
                // The order of checks matters: a URL matching several markers takes the first
                // branch, so a tel: URL always opens the dialer. Returning true stops the WebView
                // from loading the URL itself.
                if (url.startsWith(ZD_EXTERNAL_TEL)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                } else if (url.contains(ZD_EXTERNAL_LINK)) {
                    AdvancedWebView.Browsers.openUrl(ZendeskSupportActivity.this, url);
                } else if (url.contains(ZD_FORM_SUBMITTED_LINK)) {
                    // The confirmation page still loads in the WebView; only the next back press
                    // closes the screen.
                    mShouldExitPage = true;
                    needOverride = false;
                } else if (MailTo.isMailTo(url)) {
                    MailTo mt = MailTo.parse(url);
                    SupportUtils.sendEmail(view.getContext(), new String[]{mt.getTo()}, mt.getSubject(), mt.getBody(), mt.getCc());
                    view.reload();
                } else {
                    // Every other URL loads normally in the WebView.
                    needOverride = false;
                }

                return needOverride;
            }
        };
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void loadZendeskUrl(String zendeskUrl) {
        mWebView.loadUrl(zendeskUrl);
    }

    @Override
    public int getTitleId() {
        return R.string.zendesk_title;
    }

    @Override
    public boolean shouldClearCookie() {
        return false;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "SUPPORT";
    }

    @Override
    public String getAnalyticsStateName() {
        return "SUPPORT";
    }

    /**
     * Forwards results to the WebView first. mWebView must be an AdvancedWebView, or the cast
     * throws.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ((AdvancedWebView) mWebView).onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks on other views are ignored.
        switch (v.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        //if mShouldExitPage = true we finish the page
        //otherwise if WebView can goBack to earlier page then do that
        if (mWebView.canGoBack() && !mShouldExitPage) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Static, with a weak reference, so the bridge object the WebView holds does not keep a
     * finished activity alive.
     */
    static class WebAppInterface {
        WeakReference<ZendeskSupportActivity> mActivity;

        WebAppInterface(ZendeskSupportActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public String getGrabUser() {
            String grabUserString = null;
            ZendeskSupportActivity activity = mActivity.get();
            // Returns null when the activity is gone or a page from another host is shown, so such
            // pages get null instead of the user. The presenter stores the user before it loads
            // the Zendesk URL, so on that host the user is set.
            if (activity != null && activity.isZendeskPageShown()){
                grabUserString = activity.mPresenter.getGrabUser().toString();
                Logger.debug(TAG, ">>>JavascriptInterface getGrabUser:" + grabUserString);
            }
            return grabUserString;
        }
    }

}
