/*
 * Shows the HTML of a push notification passed in the GPNS_CONTENT extra. onCreate closes the
 * screen when that extra is empty; otherwise it puts the HTML into the temp.html asset template
 * and loads the result into a WebView. The chrome client copies page load progress onto the
 * window's progress bar, and the view client hides the WebView on load errors and keeps followed
 * links inside it. Tapping the notify bar closes the screen.
 */
package com.zalnonia.passenger.notification;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GPNSNotificationActivity extends Activity implements View.OnClickListener
{
    private static final String     TAG = GPNSNotificationActivity.class.getSimpleName();

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The progress feature has to be requested before setContentView, because Android refuses
        // window features once content is set; MyWebChromeClient then drives this bar.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setProgressBarVisibility(true);
        setContentView(R.layout.activity_gpns_notification);
        LinearLayout pushLayout = (LinearLayout) findViewById(R.id.notify_bar);
        pushLayout.setOnClickListener(this);
        String content = getIntent().getStringExtra("GPNS_CONTENT");
        // Returning right after finish() keeps the WebView setup below from running for a
        // notification with no content; a null extra is treated the same as an empty one.
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        final WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // A scale of 1, together with overview mode and a wide viewport, makes the page open
        // zoomed out to fit the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadDataWithBaseURL(null, changedHeaderHtml(content), "text/html", "UTF-8", null);
    }
    @Override public void onClick(View v) {
        finish();
    }

    /**
     * Wraps the given HTML into the "temp.html" asset template.
     */
    private String changedHeaderHtml(String htmlText) {
        // readLine drops the line breaks, so the template is joined into one line before the
        // HTMLCONTENTSTRING placeholder is replaced. On an IOException the error is only logged
        // and whatever was read so far, possibly nothing, is used as the template.
        StringBuilder buf = new StringBuilder();
        try {
            InputStream htmlTemp = getAssets().open("temp.html");
            BufferedReader in = new BufferedReader(new InputStreamReader(htmlTemp, "UTF-8"));

            String str;

            while ((str = in.readLine()) != null)
                buf.append(str);

            in.close();
        } catch (IOException ioEx)
        {
            Logger.logException(ioEx);
        }

        return buf.toString().replace("HTMLCONTENTSTRING",htmlText);

    }

    private static final class MyWebChromeClient extends WebChromeClient
    {
        /**
         * WebView reports progress as 0 to 100 while the activity progress bar runs from 0 to
         * 10000, so 50 percent becomes 5000. The cast holds because the WebView was inflated by
         * this activity.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ((Activity)view.getContext()).setProgress(newProgress * 100);
        }
    }

    private static final class MyWebViewClient extends WebViewClient
    {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            view.setVisibility(View.INVISIBLE);
        }

        /**
         * Loading the URL here and returning true keeps every followed link inside this WebView
         * instead of passing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
