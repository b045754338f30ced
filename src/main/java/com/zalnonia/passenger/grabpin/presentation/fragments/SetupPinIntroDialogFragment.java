/*
 * Shows the PIN setup intro as a dialog with two buttons. After inflation, ButterKnife wires the
 * buttons to setUpPinNow and remindLater. Each of these reports to the hosting context's callbacks
 * and then dismisses the dialog.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabpin.interfaces.GrabPinSetupReminderCallBacks;

public class SetupPinIntroDialogFragment extends FullWidthDialogFragment {
    private GrabPinSetupReminderCallBacks callBacks;

    /**
     * The three overrides below all return null, so this dialog gives the base class no analytics
     * screen name, state name or event listener.
     */
    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pin_setup_intro_dialog_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // callBacks stays null when the host context does not implement
        // GrabPinSetupReminderCallBacks.
        if (context instanceof GrabPinSetupReminderCallBacks) {
            callBacks = (GrabPinSetupReminderCallBacks) context;
        }
    }

    @OnClick
    public void setUpPinNow() {
        // The host is notified before dismiss is called, so the callback runs while this dialog is
        // still its own caller.
        callBacks.onReminderDismissed();
        dismiss();
    }

    @OnClick
    public void remindLater() {
        callBacks.onReminderConfirmed();
        dismiss();
    }
}
