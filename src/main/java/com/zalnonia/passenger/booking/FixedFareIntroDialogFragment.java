/*
 * Shows an introduction to fixed fares and lets the user either try them or close the dialog. If
 * the host activity implements Callback, it is told of the try choice. ButterKnife wires the click
 * handlers to the dialog's views after the content layout is set.
 */
package com.zalnonia.passenger.booking;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.BaseIntroDialogFragment;
import com.zalnonia.passenger.R;

public class FixedFareIntroDialogFragment extends BaseIntroDialogFragment {

    private static final String TAG = FixedFareIntroDialogFragment.class.getSimpleName();

    /**
     * Implemented by the host activity to react when the user chooses to try fixed fares.
     */
    interface Callback {
        void onTryFixedFare();
    }

    private Callback callback;

    public static void showFixedFareIntro(ATrackedActivity activity) {
        FixedFareIntroDialogFragment dialogFragment = new FixedFareIntroDialogFragment();
        dialogFragment.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without a Callback host, the try button still dismisses the dialog but notifies nobody.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setContentView(R.layout.dialog_fixed_fare_intro);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Must follow setContentView so the annotated click targets can be found in the dialog.
        ButterKnife.bind(this, dialog);

        return dialog;
    }

    @OnClick(R.id.close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.click_try_fixed_fare)
    public void onClickTryFixedFare() {
        // The host is notified before the dialog is dismissed.
        if (callback != null) {
            callback.onTryFixedFare();
        }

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

    @Override
    protected Object getEventListener() {
        return null;
    }

}
