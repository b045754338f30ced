/*
 * Builds a non-cancelable alert whose Done button calls back the host activity, when that activity
 * implements Callback, and then closes. The callback is picked up in onAttach, which runs before
 * the dialog is built, so it is in place before the button can be pressed. Building the dialog
 * also records the pending status for analytics, labelled with the title string.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.solrazo.passenger.analytics.grabpay.TopUpPendingDialogAnalytics;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

/**
 * Tells the user a top-up is still being processed and the credits will show once it clears.
 * Done reaches the host through Callback.
 */
public class TopUpPendingDialogFragment extends ASafeDialogFragment {

    interface Callback {
        void onDone();
    }

    private static final String TAG = TopUpPendingDialogFragment.class.getSimpleName();

    private Callback callback;

    /**
     * Uses ASafeDialogFragment's show overload that takes the activity, with the class's simple
     * name as the tag.
     */
    public static void showDialog(ATrackedActivity activity) {
        TopUpPendingDialogFragment fragment = new TopUpPendingDialogFragment();
        // Done is the only way out, so the host hears about it.
        fragment.setCancelable(false);
        fragment.show(activity, TAG, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement Callback is allowed; Done then only dismisses the dialog.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Runs each time the dialog is built, so a dialog rebuilt after the activity is recreated
        // records the pending status again.
        TopUpPendingDialogAnalytics.trackPendingStatus(getString(R.string.top_up_pending_title));
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.top_up_pending_title)
                .setMessage(R.string.top_up_pending_message)
                .setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onDone();
                        }
                        dismiss();
                    }
                })
                .create();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return "TOP_UP_CREDITS_STATUS_DIALOG";
    }
}
