/*
 * Shows the referral invite dialog, whose description text comes from the referral repository's
 * country lookup. The repository is injected in onCreate, and onCreateView binds the views and
 * then subscribes, so that order must hold. The host activity learns about the dialog through
 * Callback: onDismissed on every dismissal and onInviteConfirmed on the invite button. The dialog
 * does not close itself after an invite.
 */
package com.zalnonia.passenger.referral;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.rest.model.features.FeatureReferral;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.prf.PrfRepositoryModule;

import io.reactivex.functions.Consumer;

public class InviteDialogFragment extends ASafeDialogFragment {
    private static final String TAG = InviteDialogFragment.class.getSimpleName();

    @BindView(R.id.tv_description)
    TextView mInviteDescriptionTv;

    /**
     * The field is package-visible and non-final so the members injector can assign it. It stays
     * null until onCreate has run the injection.
     */
    IPrfRepository mRepository;

    private Callback mCallback;

    /**
     * Replaces any dialog already registered under this tag, so a repeated call does not stack a
     * second copy.
     */
    public static void show(FragmentManager fm) {
        InviteDialogFragment dialogFragment = new InviteDialogFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        // Looks up this class's TAG.
        Fragment prev = fm.findFragmentByTag(TAG);
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.add(dialogFragment, TAG);
        // An exception from commit() is logged and the same change is committed again in a new
        // transaction with commitAllowingStateLoss(). It does not propagate to the caller.
        try {
            transaction.commit();
        } catch (Exception e) {
            Logger.logException(e);
            // A fresh transaction is needed for the retry; the same dialog instance is added again
            // under the same tag.
            FragmentTransaction retry = fm.beginTransaction();
            if (prev != null) {
                retry.remove(prev);
            }
            retry.add(dialogFragment, TAG);
            retry.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView, which subscribes on mRepository; without it that call
        // would throw a NullPointerException.
        PassengerApplication.from(getContext()).getComponent()
                .createInviteComponent(new PrfRepositoryModule())
                .inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The platform accepts requestFeature only before the dialog content is installed, so it
        // is done here, right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invite, container, false);
        // Binding must come before the subscription, because handleCountry writes to
        // mInviteDescriptionTv.
        ButterKnife.bind(this, view);

        // Both an empty country and an error dismiss the dialog, which reports onDismissed to the
        // host. The description is set only when a country is present.
        mRepository.getReferralCountry()
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<Optional<FeatureReferral.FeatureReferralCountry>>() {
                    @Override
                    public void accept(Optional<FeatureReferral.FeatureReferralCountry> model)
                            throws Exception {
                        handleCountry(model);
                    }

                    public void handleCountry(
                            Optional<FeatureReferral.FeatureReferralCountry> model) {
                        if (!model.isPresent()) {
                            // The state-loss variant lets the dismissal go through even if the
                            // result arrives after the host has saved its state.
                            dismissAllowingStateLoss();
                            return;
                        }

                        mInviteDescriptionTv.setText(model.get().getPrfDescription());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        handleError(error);
                    }

                    public void handleError(Throwable error) throws Exception {
                        dismissAllowingStateLoss();
                    }
                });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mCallback != null) {
            mCallback.onDismissed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement Callback; otherwise dismissals and invite clicks are
        // silently not reported.
        if (context instanceof Callback) {
            mCallback = (Callback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a dismissal after detaching never calls into the old host.
        mCallback = null;
    }

    @OnClick(R.id.iv_close)
    public void onCloseBtnClick() {
        // Plain dismiss still goes through onDismiss, so the host gets onDismissed.
        dismiss();
    }

    @OnClick(R.id.btn_invite)
    public void onInviteBtnClick() {
        // Only forwards the confirmation; closing the dialog afterwards is up to the host.
        if (mCallback != null) {
            mCallback.onInviteConfirmed();
        }
    }

    /**
     * This dialog supplies no event listener and no analytics screen or state name to the base
     * class.
     */
    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    /**
     * Implemented by the activity that shows the dialog and picked up in onAttach.
     */
    public interface Callback {
        void onDismissed();

        void onInviteConfirmed();
    }
}
