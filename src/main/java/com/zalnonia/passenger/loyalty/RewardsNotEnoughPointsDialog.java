package com.zalnonia.passenger.loyalty;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

/**
 * Tells the user that the balance does not cover the reward's points price. The only button
 * dismisses it.
 */
public class RewardsNotEnoughPointsDialog extends ASafeDialogFragment {

    public static final String TAG = RewardsNotEnoughPointsDialog.class.getSimpleName();

    /**
     * Replaces an earlier instance under TAG in the same transaction that adds the new one.
     */
    public static RewardsNotEnoughPointsDialog show(FragmentManager fragmentManager) {
        RewardsNotEnoughPointsDialog dialog = new RewardsNotEnoughPointsDialog();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.add(dialog, TAG);
        ft.commitAllowingStateLoss();
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.rewards_not_enough_points_title)
                .setMessage(R.string.rewards_not_enough_points_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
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
