/*
 * Builds a title-less dialog from the credits bulk-upload layout, hands the fragment's
 * "DISPLAY_CASE" argument to setDisplayCase, then binds the title, message and two button views
 * through ButterKnife; those fields stay null until that bind runs.
 */
package com.zalnonia.passenger.wallet.credits.bulkUpload;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

public class BulkUploadDialogFragment extends ASafeDialogFragment {

    @BindView (R.id.title)
    TextView mTitleTextView;
    @BindView (R.id.message)
    TextView mMessageTextView;

    @BindView (R.id.btn_yes)
    Button mMainActionButton;
    @BindView (R.id.btn_no)
    Button mSecondActionButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_credits_bulk_upload);
        // With no arguments setDisplayCase is skipped entirely; arguments without the key pass 0.
        if (getArguments() != null) {
            setDisplayCase(getArguments().getInt("DISPLAY_CASE", 0));
        }
        ButterKnife.bind(this, dialog);

        return dialog;
    }

    private void setDisplayCase(int displayCase) {
    }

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
