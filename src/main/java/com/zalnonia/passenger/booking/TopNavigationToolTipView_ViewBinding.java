/*
 * Sets TopNavigationToolTipView.mContentView to the view with id ll_tooltips and clears it again
 * on unbind. The one-argument constructor searches the target itself for that id.
 */
package com.zalnonia.passenger.booking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class TopNavigationToolTipView_ViewBinding implements Unbinder {
    private TopNavigationToolTipView target;

    public TopNavigationToolTipView_ViewBinding(TopNavigationToolTipView target) {
        this(target, target);
    }

    public TopNavigationToolTipView_ViewBinding(TopNavigationToolTipView target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, naming the field in its message.
        target.mContentView = Utils.findRequiredView(source, R.id.ll_tooltips, "field 'mContentView'");
    }

    @Override
    public void unbind() {
        TopNavigationToolTipView target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
    }
}
