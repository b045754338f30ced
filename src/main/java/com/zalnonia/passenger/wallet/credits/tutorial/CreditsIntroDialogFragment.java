/*
 * Shows an intro dialog with two buttons. One button forwards to the hosting activity's
 * Callback.onGoToGrabPay and then dismisses. The other button only dismisses. The host gets the
 * callback only if it implements Callback; otherwise both buttons just close the dialog.
 */
package com.zalnonia.passenger.wallet.credits.tutorial;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.BaseIntroDialogFragment;

public class CreditsIntroDialogFragment extends BaseIntroDialogFragment {
    private static final String TAG = CreditsIntroDialogFragment.class.getSimpleName();

    private Callback callback;

    public interface Callback {
        void onGoToGrabPay();
    }

    public static void showIntro(ATrackedActivity context) {
        CreditsIntroDialogFragment fragment = new CreditsIntroDialogFragment();
        fragment.show(context, TAG, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement Callback is accepted without error, and callback stays
        // null.
        if (context instanceof Callback) {
            this.callback = (Callback) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.dialog_credits_intro);
        // Binding runs against the dialog because the layout is set on the dialog itself, not on a
        // fragment view. This bind call is what wires up the two click methods below.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @OnClick
    public void onClickGoToGrabPay() {
        if (callback != null) {
            callback.onGoToGrabPay();
        }
        dismiss();
    }

    @OnClick
    public void onClickRemindLater() {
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
