package com.zalnonia.passenger.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView that lets a page pick a file (the support form's attachments): the chooser it opens
 * answers through the hosting activity's onActivityResult, which passes the result back here.
 * Links meant for a browser leave through {@link Browsers}.
 */
public class AdvancedWebView extends WebView {

    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    private ValueCallback<Uri[]> mFileUploadCallback;

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The given client keeps its own behaviour; a page's file request that it does not handle
     * opens a chooser from the hosting activity.
     */
    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (client != null) {
                    client.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (client != null) {
                    client.onReceivedTitle(view, title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (client != null && client.onShowFileChooser(webView, filePathCallback, fileChooserParams)) {
                    return true;
                }
                return AdvancedWebView.this.openFileChooser(filePathCallback, fileChooserParams);
            }
        });
    }

    private boolean openFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        if (!(getContext() instanceof Activity)) {
            return false;
        }
        // A chooser still open is answered with nothing before the new one replaces it.
        if (mFileUploadCallback != null) {
            mFileUploadCallback.onReceiveValue(null);
        }
        mFileUploadCallback = filePathCallback;
        try {
            ((Activity) getContext()).startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_PICKER);
            return true;
        } catch (ActivityNotFoundException e) {
            mFileUploadCallback = null;
            return false;
        }
    }

    /**
     * To be called from the hosting activity's onActivityResult; results for other requests are
     * left alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || mFileUploadCallback == null) {
            return;
        }
        mFileUploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
        mFileUploadCallback = null;
    }

    /**
     * Opens links outside the app.
     */
    public static class Browsers {

        /**
         * Shows the URL in the browser the user picks; does nothing when none is installed.
         */
        public static void openUrl(Activity context, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no browser on this device
            }
        }
    }
}
