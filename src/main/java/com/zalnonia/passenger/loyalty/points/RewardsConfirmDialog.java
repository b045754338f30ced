/*
 * A confirmation dialog for redeeming points. It shows the point count from its arguments and
 * reports confirmation to its host. showDialog removes any earlier instance tagged TAG, adds the
 * new one and sets its arguments. onAttach takes the callback when the host context implements
 * Callback, and onCreate reads "POINTS" for the title built in onCreateDialog. A button tap either
 * dismisses the dialog, or calls onRewardsConfirmed and then dismisses it.
 */
package com.zalnonia.passenger.loyalty.points;

import android.app.Dialog;
import android.content.Context;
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

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

public class RewardsConfirmDialog extends ASafeDialogFragment implements View.OnClickListener {

    public static final String TAG = RewardsConfirmDialog.class.getSimpleName();

    /**
     * Only the context passed to onAttach is checked for this interface.
     */
    public interface Callback {
        void onRewardsConfirmed();
    }

    private Callback callback;

    private TextView messageView;
    private String points;

    /**
     * setArguments comes after the commit. The commit is scheduled rather than carried out at
     * once, so the arguments are set by the time onCreate reads them.
     */
    public static RewardsConfirmDialog showDialog(FragmentManager supportFragmentManager, Bundle bundle) {

        RewardsConfirmDialog dialog = new RewardsConfirmDialog();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        Fragment prev = supportFragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.add(dialog, TAG);
        // Allows the add even after the host has saved its state, at the cost that the dialog may
        // be missing after a restore.
        ft.commitAllowingStateLoss();

        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "POINTS" entry gives an empty string, but the arguments bundle itself must be
        // present.
        setPoints(getArguments().getString("POINTS", ""));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_confirm_redeem_reward, null);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // Neither the back button nor a tap outside closes the dialog, so the user must pick a
        // button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Requested right after create and before the dialog is shown, since a window feature must
        // be requested before its content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View cancel = dialogView.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(this);

        View proceed = dialogView.findViewById(R.id.btn_yes);
        proceed.setOnClickListener(this);

        messageView = (TextView) dialogView.findViewById(R.id.tv_title);
        // The points string fills the format argument of the confirmation title.
        messageView.setText(getString(R.string.PaxNativeApp_PointsRedemptionConfirmation_Title, points));

        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Without a host callback, both buttons only dismiss the dialog.
        if (callback == null) {
            dismiss();
            return;
        }
        switch (view.getId()) {
            // The cancel button clears the points and dismisses without notifying the host.
            case R.id.btn_cancel:
                confirm();
                break;
            case R.id.btn_yes:
                confirmWithCallback();
                break;
        }
    }

    private void confirm() {
        clearPoints();
        dismiss();
    }

    /**
     * The points are cleared before the callback runs, and dismiss is called last.
     */
    private void confirmWithCallback() {
        clearPoints();
        callback.onRewardsConfirmed();
        dismiss();
    }

    private void setPoints(String points) {
        this.points = points;
    }

    private void clearPoints() {
        this.points = "";
    }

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
}
