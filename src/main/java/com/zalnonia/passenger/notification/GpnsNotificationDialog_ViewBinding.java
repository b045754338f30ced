package com.zalnonia.passenger.notification;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GpnsNotificationDialog_ViewBinding
implements Unbinder {
    private GpnsNotificationDialog target;

    public GpnsNotificationDialog_ViewBinding(GpnsNotificationDialog target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, 2131756171, "field 'mWebView'", WebView.class);
    }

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
