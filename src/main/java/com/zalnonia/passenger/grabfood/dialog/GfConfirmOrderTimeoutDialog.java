/*
 * Shows a warning dialog whose text comes from the EXTRA_MESSAGE argument and whose single okay
 * button runs an optional confirm callback. The static show method is the entry point: it builds
 * the dialog, stores the callback on the instance, puts the message into the arguments and shows
 * it under TAG. onCreateDialog then inflates the warning layout, fills in that message and wires
 * the button.
 */
package com.zalnonia.passenger.grabfood.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

/**
 * Warning Dialog Fragment, the timeout message to show is passed in the EXTRA_MESSAGE argument
 */
public class GfConfirmOrderTimeoutDialog extends ASafeDialogFragment
{
    public static final String TAG = GfConfirmOrderTimeoutDialog.class.getSimpleName();

    public interface IDialogCallback
    {
        void onConfirm();
    }

    /**
     * Set only through show and not kept in the arguments, so an instance created any other way
     * has no callback, which the click handler allows for.
     */
    private IDialogCallback mCallback;

    public static void show(FragmentActivity activity, String timeOutMsg, IDialogCallback callback)
    {
        GfConfirmOrderTimeoutDialog dialog = new GfConfirmOrderTimeoutDialog();
        dialog.setCallback(callback);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_MESSAGE", timeOutMsg);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), GfConfirmOrderTimeoutDialog.TAG);
    }

    @Override
    protected String getAnalyticsScreenName()
    {
        return null;
    }

    @Override
    protected String getAnalyticsStateName()
    {
        return null;
    }

    @Override
    protected Object getEventListener()
    {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_warning, null);
        String text = getArguments().getString("EXTRA_MESSAGE");
        ((TextView) dialogView.findViewById(R.id.text)).setText(text);
        dialogView.findViewById(R.id.okay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The dialog dismisses itself after the callback, if any, has run.
                if (mCallback != null)
                {
                    mCallback.onConfirm();
                }
                dismiss();
            }
        });
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        // Touching outside does not close the dialog, so the okay button is the way to run the
        // callback before it is dismissed.
        dialog.setCanceledOnTouchOutside(false);
        // The title feature is requested on the created dialog's window so no title area is drawn
        // around the custom view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void setCallback(IDialogCallback callback)
    {
        this.mCallback = callback;
    }
}
