/*
 * Shows a title-less, full-width dialog with one confirm button and reports the tap back to the
 * hosting activity. The static show method puts the button label into the fragment arguments, and
 * onCreateView reads it back, falling back to a string resource when it is null. The host becomes
 * the confirm listener in onAttach only if it implements Callback. A host that doesn't still gets
 * a dialog that simply closes when tapped.
 */
package com.zalnonia.passenger.grabwork;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class RidePolicyFragmentDialog extends ASafeDialogFragment implements View.OnClickListener {
    private final static String EXTRA_BTN_MSG = "EXTRA_BTN_MSG";

    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    /**
     * Does nothing when activity is null or isSafe returns false; a null buttonMsg is stored as it
     * is and later replaced by the default label.
     */
    public static void show(ATrackedActivity activity, String buttonMsg) {
        if (activity != null && activity.isSafe()) {
            Bundle arg = new Bundle();
            arg.putString(EXTRA_BTN_MSG, buttonMsg);
            DialogFragment dialog = new RidePolicyFragmentDialog();
            dialog.setArguments(arg);
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gw_fragment_ride_policy_dialog, container, false);

        Button confirmBtn = (Button) view.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(this);
        // Relies on the arguments set in show; creating the fragment some other way without
        // arguments would make getArguments return null here.
        String btnTxt = getArguments().getString(EXTRA_BTN_MSG);
        confirmBtn.setText(btnTxt == null ? getString(R.string.taxi_got_it) : btnTxt);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which is why it sits here
        // and not in onStart.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to the screen width while its height follows the content;
            // getDialog can be null when the fragment is not shown as a dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement Callback leaves callback null, so confirming only
        // dismisses.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        // The three analytics and event hooks supply no screen name, state name or listener for
        // this dialog.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The callback runs before dismiss, and the dialog closes whether or not a
                // callback is set.
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                break;
        }
    }
}
