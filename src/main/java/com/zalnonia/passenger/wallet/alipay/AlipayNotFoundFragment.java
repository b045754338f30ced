/*
 * Shows a one-button alert with a fixed title and message; show() adds it to the given fragment
 * manager, and the dialog closes on OK with nothing sent back to the caller.
 */
package com.zalnonia.passenger.wallet.alipay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

/**
 * Tells the user that adding Alipay needs the Alipay app, which this device does not have.
 */
public class AlipayNotFoundFragment extends ASafeDialogFragment {

    /**
     * Tag under which show() adds the dialog to the fragment manager.
     */
    private static final String TAG = AlipayNotFoundFragment.class.getSimpleName();

    public static void show(FragmentManager fragmentManager) {
        new AlipayNotFoundFragment().show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.alipay_not_found_title)
                .setMessage(R.string.alipay_not_found_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK has no other effect: nothing is reported back, so the caller's screen
                        // stays as it was.
                        dismiss();
                    }
                })
                .create();
    }

    @Override
    protected String getAnalyticsScreenName() {
        // No screen name is given, which leaves the state name below as this dialog's only
        // analytics label.
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return "ALIPAY_NOT_FOUND";
    }
}
