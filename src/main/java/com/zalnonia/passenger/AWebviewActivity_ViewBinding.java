/*
 * Binds AWebviewActivity's progress bar and web view stub to its fields, and unbind clears them
 * again.
 */
package com.zalnonia.passenger;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AWebviewActivity_ViewBinding implements Unbinder {
    private AWebviewActivity target;

    /**
     * Uses the decor view as the root, so the views are searched for in the whole window.
     */
    public AWebviewActivity_ViewBinding(AWebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AWebviewActivity_ViewBinding(AWebviewActivity target, View source) {
        this.target = target;
        // Fails here if either id is missing under source or is of another type, so the layout
        // must already be set.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mWebViewStub = Utils.findRequiredViewAsType(source, R.id.wvStub, "field 'mWebViewStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        // Nulling target before clearing the fields makes a second unbind throw instead of passing
        // silently.
        AWebviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mProgressBar = null;
        target.mWebViewStub = null;
    }
}
