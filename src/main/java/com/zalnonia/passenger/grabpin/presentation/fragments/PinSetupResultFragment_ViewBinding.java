/*
 * Attaches a debouncing click listener that calls clickOk on a PinSetupResultFragment, and removes
 * it on unbind.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class PinSetupResultFragment_ViewBinding implements Unbinder {
    private PinSetupResultFragment target;

    private View okButtonView;

    public PinSetupResultFragment_ViewBinding(final PinSetupResultFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ok_btn, "method 'clickOk'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOk();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws; the fragment has no bound fields to clear, so only the listener
        // is detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
