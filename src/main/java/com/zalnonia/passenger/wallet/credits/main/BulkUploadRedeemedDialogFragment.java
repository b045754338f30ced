/*
 * Shows a one-button notice for redeemed bulk-uploaded credits: showNotification stores the
 * message under "NOTIFICATION_MSG" in the fragment arguments and shows the dialog, and
 * onCreateDialog later reads it back into the bound text view; the OK button dismisses it.
 */
package com.zalnonia.passenger.wallet.credits.main;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class BulkUploadRedeemedDialogFragment extends ASafeDialogFragment {

    /**
     * Simple class name, used as the fragment tag passed to show.
     */
    private static final String TAG = BulkUploadRedeemedDialogFragment.class.getSimpleName();

    @BindView (R.id.notification_message)
    TextView mNotificationMsg;

    public static void showNotification (ATrackedActivity activity, String msg) {
        BulkUploadRedeemedDialogFragment dialog = new BulkUploadRedeemedDialogFragment();
        Bundle args = new Bundle();
        args.putString("NOTIFICATION_MSG", msg);
        dialog.setArguments(args);
        dialog.show(activity, TAG, true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_credits_redeemed_notification);
        // Binding must happen before the setText below, since mNotificationMsg is only assigned by
        // the bind.
        ButterKnife.bind(this, dialog);
        // The key check keeps the layout's own text when no message was supplied.
        if (getArguments() != null && getArguments().containsKey("NOTIFICATION_MSG")) {
            this.mNotificationMsg.setText(getArguments().getString("NOTIFICATION_MSG"));
        }
        return dialog;
    }

    @OnClick (R.id.ok)
    public void onClickOk() {
        dismiss();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }
}
