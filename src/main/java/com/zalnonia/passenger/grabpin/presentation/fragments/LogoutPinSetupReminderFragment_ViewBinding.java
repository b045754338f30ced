/*
 * Attaches debouncing click listeners for a LogoutPinSetupReminderFragment and removes them on
 * unbind. The view with id cancel_btn calls cancelSetup, and the view with id
 * cancel_deactivate_btn calls setUpPinNow. Only the clicked views are kept, because the fragment
 * has no bound view fields.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class LogoutPinSetupReminderFragment_ViewBinding implements Unbinder {
    private LogoutPinSetupReminderFragment target;

    private View cancelSetupView;

    private View setUpPinNowView;

    public LogoutPinSetupReminderFragment_ViewBinding(final LogoutPinSetupReminderFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelSetup'");
        cancelSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelSetup();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_deactivate_btn, "method 'setUpPinNow'");
        setUpPinNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setUpPinNow();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws; no fragment fields need clearing because none were bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        cancelSetupView.setOnClickListener(null);
        cancelSetupView = null;
        setUpPinNowView.setOnClickListener(null);
        setUpPinNowView = null;
    }
}
