/*
 * Shows a two-button dialog built from a custom layout and reports the tapped button to an
 * IDialogCallback. show creates the fragment, stores title and message as arguments and adds it
 * through a fragment transaction. onCreateDialog later reads those arguments, fills or hides the
 * text views and wires both buttons. Each button calls its callback method when a callback is
 * present, then dismisses the dialog.
 */
package com.zalnonia.passenger.tracking;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class GfCancelOrderDialog extends ASafeDialogFragment {

    /**
     * Also the tag under which show adds the fragment, so the fragment manager can find it again
     * by this name.
     */
    public static final String TAG = GfCancelOrderDialog.class.getSimpleName();
    /**
     * Null until setCallback or onCreateDialog assigns it; both button listeners check it before
     * use.
     */
    private IDialogCallback callback;

    public interface IDialogCallback {
        void onFacebookLoginReady();

        void onCancel();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "Cancel Order Dialog";
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    /**
     * Title and message go into the arguments bundle, which the fragment keeps when it is
     * recreated. The callback is held only in a field, so a recreated dialog reports to its host
     * activity instead.
     */
    public static void show(ATrackedActivity activity, String goHomeTitle, String
        goHomeMessage, IDialogCallback callback) {
        final GfCancelOrderDialog dialog = new GfCancelOrderDialog();
        dialog.setCallback(callback);
        Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", goHomeTitle);
        args.putString("EXTRA_MESSAGE", goHomeMessage);
        dialog.setArguments(args);

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, TAG);
        // commitAllowingStateLoss does not throw when the activity has already saved its state,
        // but the added dialog may then be missing after the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A callback passed to show takes precedence. The activity is used only when the field is
        // still null and the activity implements IDialogCallback.
        if (callback == null && getActivity() instanceof IDialogCallback) {
            callback = (IDialogCallback) getActivity();
        }
        // These defaults apply only when there are no arguments. A missing key gives null, which
        // TextUtils.isEmpty treats the same as empty.
        String title = "";
        String message = "";
        if (getArguments() != null) {
            title = getArguments().getString("EXTRA_TITLE");
            message = getArguments().getString("EXTRA_MESSAGE");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogLayout = inflater.inflate(R.layout.dialog_go_home_18, null);
        TextView gohomeTitle = (TextView) dialogLayout.findViewById(R.id.go_home_title);
        TextView gohomeMessage = (TextView) dialogLayout.findViewById(R.id.go_home_message);
        // An empty title removes the title view from the layout, while an empty message leaves
        // whatever text the layout already holds.
        if (TextUtils.isEmpty(title)) {
            gohomeTitle.setVisibility(View.GONE);
        } else {
            gohomeTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            gohomeMessage.setText(message);
        }

        dialogLayout.findViewById(R.id.btn_transport).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, a tap only dismisses.
                    if (callback != null) {
                        callback.onFacebookLoginReady();
                    }
                    dismiss();
                }
            });

        // Same pattern as the transport button, but this one reports onCancel.
        dialogLayout.findViewById(R.id.btn_food).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                    dismiss();
                }
            });

        builder.setView(dialogLayout);

        final AlertDialog dialog = builder.create();
        // Touches outside do not dismiss. The back key still cancels the dialog, and that path
        // calls neither callback method.
        dialog.setCanceledOnTouchOutside(false);
        // requestFeature must run before the window gets its content, which the AlertDialog sets
        // when it is first shown, so it comes right after create.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    /**
     * show calls this before adding the fragment; a later call replaces the callback used by both
     * buttons.
     */
    public void setCallback(IDialogCallback callback) {
        this.callback = callback;
    }
}
