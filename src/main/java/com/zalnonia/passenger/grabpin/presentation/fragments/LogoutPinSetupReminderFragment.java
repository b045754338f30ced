/*
 * Builds an alert dialog from a custom layout with two click actions. One action dismisses the
 * dialog; the other starts SetupPinActivity from the host activity and then dismisses.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabpin.presentation.SetupPinActivity;

public class LogoutPinSetupReminderFragment extends ASafeDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.fragment_logout_pin_setup_reminder, null);

        builder.setView(view);
        // Binding to the inflated view attaches the two click handlers; the returned Unbinder is
        // not stored.
        ButterKnife.bind(this, view);
        return builder.create();
    }

    @OnClick
    public void cancelSetup() {
        dismiss();
    }

    @OnClick
    public void setUpPinNow() {
        // The host activity must be an ATrackedActivity, or this cast throws ClassCastException.
        getActivity().startActivity(SetupPinActivity.createIntent((ATrackedActivity) getActivity(), false));
        dismiss();
    }

    /**
     * All three overrides return null.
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
}
