/*
 * Shows a confirmation dialog that must be answered before a loyalty membership is terminated.
 * show() adds a fresh instance to the given FragmentManager under a fixed tag, first removing any
 * earlier fragment with that tag. onAttach takes the host as the Callback when it implements one,
 * and onCreateDialog inflates the layout and binds the views. The check box then gates the
 * terminate button: while it is unchecked, pressing terminate only reveals a warning; once it is
 * checked, the callback fires and the dialog closes. The keep-membership control only dismisses,
 * with no callback.
 */
package com.zalnonia.passenger.loyalty;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

public class LoyaltyMembershipOptOutConfirmDialog extends ASafeDialogFragment {

    private static final String TAG = LoyaltyMembershipOptOutConfirmDialog.class.getSimpleName();

    public interface Callback {
        void onTerminateConfirmed();
    }

    /**
     * commitAllowingStateLoss lets this run even after the host has saved its state. The commit is
     * scheduled rather than run at once, so the returned dialog is not attached yet when this
     * returns.
     */
    public static LoyaltyMembershipOptOutConfirmDialog show(FragmentManager fm) {
        LoyaltyMembershipOptOutConfirmDialog dialog = new LoyaltyMembershipOptOutConfirmDialog();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(TAG);
        if (null != prev) {
            ft.remove(prev);
        }
        ft.add(dialog, TAG);
        ft.commitAllowingStateLoss();
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a Callback leaves callback null, and confirming then only dismisses
        // the dialog.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loyalty_membership_opt_out_confirm);
        // Both the fragment and the Dialog are made non-cancelable, and touches outside are
        // ignored, so back presses and taps off the dialog can't close it; it closes through its
        // own controls.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Binding must come after setContentView, because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this, dialog);

        return dialog;
    }

    @BindView(R.id.understand_check_box)
    CheckBox mUnderstandCheckBox;
    @BindView(R.id.warning_text_view)
    TextView mWarningTextView;
    @BindView(R.id.terminate_membership_button)
    Button mTerminateMembershipButton;

    private Callback callback;

    /**
     * Checking the box hides the warning, but unchecking leaves the warning as it is. The button
     * text colour switches between the two colour resources, so the button's look follows the box.
     */
    @OnCheckedChanged(R.id.understand_check_box)
    public void onCheckUnderStand(boolean checked) {
        if (checked) {
            mWarningTextView.setVisibility(View.INVISIBLE);
        }
        int color = ContextCompat.getColor(getContext(),
            checked ? R.color.loyalty_membership_opt_out_confirm_dialog_using_view_color : R.color.loyalty_membership_opt_out_confirm_dialog_left_chevron_view_color);
        mTerminateMembershipButton.setTextColor(color);
    }

    @OnClick(R.id.click_check_box_msg)
    public void onClickCheckBoxMsg() {
        // Toggles the box when its message text is tapped. Because the state really changes, the
        // bound check listener fires onCheckUnderStand, so the colour and the warning update as
        // well.
        mUnderstandCheckBox.setChecked(!mUnderstandCheckBox.isChecked());
    }

    @OnClick(R.id.click_keep_membership)
    public void onClickKeepMembership() {
        dismiss();
    }

    @OnClick(R.id.terminate_membership_button)
    public void onClickTerminateMembership() {
        // The callback runs before dismiss, while the dialog is still attached to its host.
        if (mUnderstandCheckBox.isChecked()) {
            if (null != callback) {
                callback.onTerminateConfirmed();
            }
            dismiss();
        } else {
            mWarningTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * There is no event listener or analytics state, and the screen name is empty rather than
     * null.
     */
    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }
}
