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

/**
 * Confirmation dialog for ending a membership. Termination goes through only when the "understand"
 * checkbox is ticked.
 */
public class LoyaltyMembershipOptOutConfirmDialog extends ASafeDialogFragment {

    private static final String TAG = LoyaltyMembershipOptOutConfirmDialog.class.getSimpleName();

    public interface Callback {
        void onTerminateConfirmed();
    }

    /**
     * Looks up an earlier instance under the same TAG first, so it can be handled in the same
     * transaction that adds the new one.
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
        // The callback comes only from the host context. If the host does not implement Callback,
        // confirming just dismisses.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2130903250);
        // Neither back nor an outside touch closes it, so the user must choose keep or terminate.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Binding must follow setContentView, since the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this, dialog);

        return dialog;
    }

    @BindView(2131756070)
    CheckBox mUnderstandCheckBox;
    @BindView(2131756072)
    TextView mWarningTextView;
    @BindView(2131756074)
    Button mTerminateMembershipButton;

    private Callback callback;

    @OnCheckedChanged(2131756070)
    public void onCheckUnderStand(boolean checked) {
        // Checking hides the warning, but unchecking does not show it again. Only a terminate tap
        // without the tick shows it.
        if (checked) {
            mWarningTextView.setVisibility(View.INVISIBLE);
        }
        int color = ContextCompat.getColor(getContext(),
            checked ? 2131689606 : 2131689657);
        mTerminateMembershipButton.setTextColor(color);
    }

    /**
     * Tapping the message text toggles the checkbox, which in turn runs onCheckUnderStand through
     * the bound listener.
     */
    @OnClick(2131756071)
    public void onClickCheckBoxMsg() {
        mUnderstandCheckBox.setChecked(!mUnderstandCheckBox.isChecked());
    }

    @OnClick(2131756073)
    public void onClickKeepMembership() {
        dismiss();
    }

    @OnClick(2131756074)
    public void onClickTerminateMembership() {
        if (mUnderstandCheckBox.isChecked()) {
            if (null != callback) {
                callback.onTerminateConfirmed();
            }
            dismiss();
        } else {
            mWarningTextView.setVisibility(View.VISIBLE);
        }
    }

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
