/*
 * A dialog fragment that confirms a points redemption. newInstance stores the redeemed value, the
 * validity and the new balance as arguments and shows the dialog under a fixed tag. onCreateDialog
 * builds a borderless alert from a layout, fills its two messages from those arguments and
 * dismisses the dialog when the OK button is tapped. Any fragment already under the tag is removed
 * in the same transaction, so only the new dialog remains attached under it.
 */
package com.zalnonia.passenger.loyalty.details.views;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;
import com.zalnonia.passenger.ASafeDialogFragment;

public class RedeemSuccessfulDialog extends ASafeDialogFragment implements View.OnClickListener {

    /**
     * The same tag is used to find an earlier copy and to add the new one.
     */
    public final static String TAG = RedeemSuccessfulDialog.class.getSimpleName();

    @BindView(R.id.success_msg)
    TextView mSuccessMsg;
    @BindView(R.id.success_msg_2)
    TextView mSuccessMsg2;

    /**
     * These base-class hooks supply no analytics screen name, no state name and no event listener
     * for this dialog.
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

    public static RedeemSuccessfulDialog newInstance(FragmentManager fm, final String mPointsValue, final String mValidity, final String mPointsbalance) {
        RedeemSuccessfulDialog dialog = new RedeemSuccessfulDialog();

        final FragmentTransaction transaction = fm.beginTransaction();

        // An earlier dialog under the same tag is removed in this transaction, so it does not stay
        // behind the new one.
        final Fragment oldDialog = fm.findFragmentByTag(TAG);
        final Bundle arguments = new Bundle();
        arguments.putString("mPointsValue", mPointsValue);
        arguments.putString("mValidity", mValidity);
        arguments.putString("mPointsbalance", mPointsbalance);
        // Arguments are set before the add so onCreateDialog can read them, and fragment arguments
        // survive recreation of the fragment.
        dialog.setArguments(arguments);
        if (oldDialog != null) {
            transaction.remove(oldDialog);
        }
        transaction.add(dialog, TAG);
        // Allowing state loss lets this commit run even after the host has saved its state, at the
        // cost that the dialog can be missing when that state is later restored.
        transaction.commitAllowingStateLoss();

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View view = getActivity().getLayoutInflater().inflate(R.layout.loyalty_dialog_redeem_success, null);
        builder.setView(view);

        final Dialog dialog = builder.create();

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The no-title feature has to be requested before the content view is set two lines below.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);

        // Binding against the dialog finds the views that were just set as its content.
        ButterKnife.bind(this, dialog);

        bindMessages(getArguments(), view);
        view.findViewById(R.id.okay_button).setOnClickListener(this);
        return dialog;
    }

    void bindMessages(Bundle arguments, View view) {
        // The keys match those written in newInstance: the first message takes the points value
        // and the validity, and the second takes the new balance.
        mSuccessMsg.setText(getString(R.string.redeem_successful_1,
                arguments.getString("mPointsValue"),
                arguments.getString("mValidity")));

        mSuccessMsg2.setText(getString(R.string.redeem_successful_2,
                arguments.getString("mPointsbalance")));
    }

    @Override
    public void onClick(View v) {
        // Only the OK button registers this listener, so other ids fall through without effect.
        switch (v.getId()) {
            case R.id.okay_button:
                dismissAllowingStateLoss();
                break;
        }
    }
}
