/*
 * Fills a PinSetupSuccessfulFragment's six view fields from an inflated layout, gives the OK
 * button a debouncing listener that calls setUpCompleted, and undoes both on unbind.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class PinSetupSuccessfulFragment_ViewBinding implements Unbinder {
    private PinSetupSuccessfulFragment target;

    private View okButtonView;

    public PinSetupSuccessfulFragment_ViewBinding(final PinSetupSuccessfulFragment target, View source) {
        this.target = target;

        View view;
        target.mSuccessLockTop = Utils.findRequiredViewAsType(source, R.id.success_lock_top, "field 'mSuccessLockTop'", ImageView.class);
        target.mSuccessLockBottom = Utils.findRequiredViewAsType(source, R.id.success_lock_bottom, "field 'mSuccessLockBottom'", ImageView.class);
        target.mSuccessBackground = Utils.findRequiredViewAsType(source, R.id.success_background, "field 'mSuccessBackground'", ImageView.class);
        // mRoot is bound only as a field with no click handler; the fragment's animation listeners
        // test it for null.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root_cl, "field 'mRoot'", RelativeLayout.class);
        target.mSuccessTv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'mSuccessTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok_btn, "field 'mOkButton' and method 'setUpCompleted'");
        target.mOkButton = Utils.castView(view, R.id.ok_btn, "field 'mOkButton'", Button.class);
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setUpCompleted();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the fields can be cleared after this.target is nulled; a second
        // unbind throws.
        PinSetupSuccessfulFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSuccessLockTop = null;
        target.mSuccessLockBottom = null;
        target.mSuccessBackground = null;
        // Nulling mRoot here is the signal that makes the fragment's running animation chain stop
        // at its next stage.
        target.mRoot = null;
        target.mSuccessTv = null;
        target.mOkButton = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
