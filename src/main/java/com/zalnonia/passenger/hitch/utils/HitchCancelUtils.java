package com.zalnonia.passenger.hitch.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchCancelBookingView;

/**
 * Builds the dialog that asks why a hitch booking is cancelled. The dialog holds a
 * HitchCancelBookingView with one row per reason.
 */
public class HitchCancelUtils
{
    /**
     * Dialog over the passenger cancel reasons. It closes itself on either button before the
     * listener is told.
     */
    public static AlertDialog createCancelDialog(final Activity activity,
            final HitchCancelBookingView.OnBookingCancelListener listener)
    {
        final AlertDialog[] dialogHolder = new AlertDialog[1];
        dialogHolder[0] = createCancelDialog(activity, activity.getResources().getStringArray(R.array.hitch_cancel_reason),
                new HitchCancelBookingView.OnBookingCancelListener()
                {
                    @Override
                    public void onConfirm(int selectedReason, String otherReason)
                    {
                        dialogHolder[0].dismiss();
                        listener.onConfirm(selectedReason, otherReason);
                    }

                    @Override
                    public void onCancel()
                    {
                        dialogHolder[0].dismiss();
                        listener.onCancel();
                    }
                });
        return dialogHolder[0];
    }

    /**
     * Dialog over the given reasons. The caller dismisses it from the listener. Back or an outside
     * tap counts as cancel.
     */
    public static AlertDialog createCancelDialog(final Activity activity, final String[] reasons,
            final HitchCancelBookingView.OnBookingCancelListener listener)
    {
        HitchCancelBookingView cancelBookingView = new HitchCancelBookingView(activity, reasons, listener);
        cancelBookingView.setupReasons();

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(cancelBookingView)
                .setCancelable(true)
                .create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                listener.onCancel();
            }
        });
        return dialog;
    }
}
