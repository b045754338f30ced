/*
 * Connects GpnsNotificationDialog's mWebView field to the WebView with id web_view inside the
 * given view, failing at construction when it is missing.
 */
package com.zalnonia.passenger.notification;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class GpnsNotificationDialog_ViewBinding
implements Unbinder {
    private GpnsNotificationDialog target;

    public GpnsNotificationDialog_ViewBinding(GpnsNotificationDialog target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    /**
     * A second unbind throws, because the first call nulls target; it also clears mWebView so the
     * dialog drops its reference to the view.
     */
    @Override
    public void unbind() {
        GpnsNotificationDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebView = null;
    }
}
