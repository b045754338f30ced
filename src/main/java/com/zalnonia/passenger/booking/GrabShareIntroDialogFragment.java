/*
 * Offers the shared ride service in a dialog with a try button and a close button.
 * showGrabShareIntro adds the dialog under one fixed tag. onAttach keeps the host as the Callback
 * when it implements it. onCreateDialog builds the window, and the try button reports to that host
 * before the dialog dismisses itself.
 */
package com.zalnonia.passenger.booking;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.BaseIntroDialogFragment;
import com.zalnonia.passenger.R;

/**
 * Intro of the shared ride service, shown once to new users whose service list offers it. Its try
 * button tells the host through Callback, then closes.
 */
public class GrabShareIntroDialogFragment extends BaseIntroDialogFragment {

    /**
     * The dialog is added and looked up under this tag, so the tag is also the key that keeps it
     * to one instance.
     */
    private static final String TAG = GrabShareIntroDialogFragment.class.getSimpleName();

    interface Callback {
        void onTryGrabShare();
    }

    @BindView(R.id.service_image)
    ImageView mServiceImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.header)
    TextView mHeader;
    @BindView(R.id.body)
    TextView mBody;
    @BindView(R.id.ok_button)
    Button mOkButton;

    private Callback callback;

    public static void showGrabShareIntro(ATrackedActivity activity) {
        // One intro at a time, even when several shared services are listed.
        if (activity.getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            new GrabShareIntroDialogFragment().show(activity.getSupportFragmentManager(), TAG);
            // Runs the show transaction at once, so a call right after this one already finds the
            // dialog by tag instead of adding a second one.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that doesn't implement Callback leaves callback null, and the try button then
        // only dismisses.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setContentView(R.layout.dialog_grab_share_intro);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Binds to the dialog only after setContentView, since the bound views exist only once the
        // layout is in place.
        ButterKnife.bind(this, dialog);

        return dialog;
    }

    @OnClick(R.id.ok_button)
    public void onTryGrabShareBtnClicked() {
        if (callback != null) {
            callback.onTryGrabShare();
        }

        dismiss();
    }

    @OnClick(R.id.close)
    public void onCloseBtnClicked() {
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
