/*
 * Shows notification HTML in a dialog by wrapping it in a bundled page template and rendering it
 * in a WebView. showDialog passes the content as a fragment argument under GPNS_CONTENT. onCreate
 * reads it back and copies it into a static field shared by every instance, which
 * showPendingDialog uses to show it again through another FragmentManager. Dismissing or
 * cancelling clears that field. Taps on links in the page go either to the app's deep-link
 * handling or load in the same WebView.
 */
package com.zalnonia.passenger.notification;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.SupportUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GpnsNotificationDialog
extends DialogFragment {
    private static final String TAG = GpnsNotificationDialog.class.getSimpleName();
    private static String pendingContent;
    @BindView(R.id.web_view)
    WebView mWebView;
    private Unbinder unbinder;
    private String content;

    public static void showPendingDialog(FragmentManager fragmentManager) {
        if (pendingContent != null) {
            GpnsNotificationDialog.showDialog(fragmentManager, pendingContent);
        }
    }

    public static void showDialog(FragmentManager fragmentManager, String content) {
        // A fragment already added under TAG makes this call a no-op, so the dialog in place keeps
        // its content and the new content is dropped.
        Fragment f = fragmentManager.findFragmentByTag(TAG);
        if (f == null) {
            f = new GpnsNotificationDialog();
            Bundle bundles = new Bundle();
            bundles.putString("GPNS_CONTENT", content);
            f.setArguments(bundles);
            ((DialogFragment)f).show(fragmentManager, TAG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(2, R.style.Theme_GpnsNotificationDialogDialog);
        this.content = this.getArguments().getString("GPNS_CONTENT");
        // Empty or null content dismisses at once, but the method goes on and still stores that
        // value as pending content.
        if (TextUtils.isEmpty(this.content)) {
            this.dismiss();
        }
        GpnsNotificationDialog.setPendingContent(this.content);
    }

    private static void setPendingContent(String content) {
        pendingContent = content;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // Color.alpha(0) is 0, so the window gets a fully transparent background and only the
            // layout itself draws.
            window.setBackgroundDrawable(new ColorDrawable(Color.alpha(0)));
        }
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_gpns_notification, container, false);
    }

    @SuppressLint(value={"SetJavaScriptEnabled"})
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, v);
        this.setupWebView(this.mWebView);
    }

    private void setupWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        // A 1 percent initial scale with overview mode and a wide viewport lets the page zoom out
        // to fit its width into the dialog.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadDataWithBaseURL(null, this.buildHtml(this.content), "text/html", "UTF-8", null);
    }

    /**
     * Reads the asset temp.html line by line and joins the lines with no separator between them,
     * then replaces the token HTMLCONTENTSTRING with the raw content. On an IOException the error
     * is only logged, and the text read so far, possibly empty, serves as the template.
     */
    private String buildHtml(String htmlContent) {
        AssetManager assetManager = this.getResources().getAssets();
        StringBuilder builder = new StringBuilder();
        try {
            InputStream html = assetManager.open("temp.html");
            BufferedReader in = new BufferedReader(new InputStreamReader(html, "UTF-8"));
            String str = "";
            while ((str = in.readLine()) != null) {
                builder.append(str);
            }
            in.close();
        }
        catch (IOException ex) {
            Logger.logException(ex);
        }
        return builder.toString().replace("HTMLCONTENTSTRING", htmlContent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needs the binding made in onViewCreated; calling unbind a second time throws.
        this.unbinder.unbind();
    }

    private static void clearPendingContent() {
        pendingContent = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing here leaves showPendingDialog nothing to show once the user has closed the
        // dialog.
        GpnsNotificationDialog.clearPendingContent();
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        GpnsNotificationDialog.clearPendingContent();
        super.onCancel(dialog);
    }

    private static final class MyWebViewClient
    extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Deep links go to the app's URL handling and other URLs load in this WebView;
            // returning true in both cases stops the WebView from handling the navigation itself.
            if (SupportUtils.isDeepLinkUrl(view.getContext(), url)) {
                SupportUtils.openUrl(view.getContext(), url);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
