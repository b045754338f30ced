/*
 * Shows a dialog confirming that a reward issue report was sent, with the current time formatted
 * for the user's locale. It can only be closed with its OK button. showDialog replaces any earlier
 * instance under the same tag before adding a new one.
 */
package com.zalnonia.passenger.loyalty.details;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

public class RewardIssueReportSentSuccessDialog extends ASafeDialogFragment implements View.OnClickListener {

    public static final String TAG = RewardIssueReportSentSuccessDialog.class.getSimpleName();

    /**
     * Analytics gets an empty screen name, and the state name and event listener are null.
     */
    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    /**
     * Removes any fragment already under TAG and adds the new one in the same transaction, so only
     * one instance stays under that tag. commitAllowingStateLoss lets this run even after state is
     * saved, but then the change may be lost on restore.
     */
    public static RewardIssueReportSentSuccessDialog showDialog(FragmentManager fm) {
        RewardIssueReportSentSuccessDialog dialog = new RewardIssueReportSentSuccessDialog();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.add(dialog, TAG);
        ft.commitAllowingStateLoss();
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_loyalty_report_issue_success, null);
        dialogBuilder.setView(dialogView);

        Dialog dialog = dialogBuilder.create();
        // Cancel is turned off on both the fragment and the dialog, and outside taps are ignored
        // too, so back presses and taps outside do not close it.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // requestFeature must be called before the dialog content is shown, which is why it comes
        // here, before the dialog is returned.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogView.findViewById(R.id.buttonOK).setOnClickListener(this);

        /* Display the current date/time */
        TextView timeTextView = (TextView) dialogView.findViewById(R.id.timeTextView);
        // Milliseconds are divided by 1000 to get whole seconds as text; for example, 12,345 ms
        // becomes "12".
        String currentTime = Long.toString(DateTimeUtils.currentTimeMillis() / 1000);
        String formattedDate = DateTimeUtils.formatEpochSecondsLocalized(currentTime, getContext());
        timeTextView.setText(formattedDate);

        return dialog;
    }

    @Override public void onClick(View v) {
        // Only the OK button is handled, and it dismisses the dialog.
        switch (v.getId()) {
            case R.id.buttonOK:
                dismiss();
                break;
        }
    }
}
