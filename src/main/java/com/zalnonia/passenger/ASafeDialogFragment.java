/*
 * Base dialog fragment that saves and restores annotated state with Icepick. Each time it resumes,
 * it reports a screen name and state to analytics. An optional event listener stays registered
 * only between onResume and onPause. Progress dialog requests are forwarded to the host activity
 * when it supports them. show adds the fragment through a transaction whose commit mode the caller
 * picks.
 */
package com.zalnonia.passenger;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.utils.EventBus;

import icepick.Icepick;

public abstract class ASafeDialogFragment extends RxDialogFragment implements IProgressDialogProvider {

    /**
     * Fixed at construction; null means no bus registration.
     */
    private final Object mEventListener;

    public ASafeDialogFragment() {
        // getEventListener runs inside the base constructor, so an override cannot rely on
        // subclass fields, which are still unassigned at this point.
        mEventListener = getEventListener();
    }

    /**
     * True only while the fragment is added and attached to an activity, and is neither being
     * removed nor detached.
     */
    protected boolean isSafe() {
        return !isRemoving() && getActivity() != null && !isDetached() && isAdded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mEventListener != null) {
            EventBus.register(mEventListener);
        }
        String analyticsScreenName = getAnalyticsScreenName();
        AnalyticsManager.getInstance().trackScreen(analyticsScreenName);
        GeneralAnalytics.setState(getAnalyticsStateName());
    }

    @Override
    public void onPause() {
        if (mEventListener != null) {
            EventBus.unregister(mEventListener);
        }
        super.onPause();
    }

    @Override
    public void showProgressDialog(final int message, final boolean isCancelable) {

        // Nothing happens when the host is missing or does not implement IProgressDialogProvider;
        // the two other progress methods follow the same rule.
        FragmentActivity fragmentActivity = getActivity();

        if (fragmentActivity instanceof IProgressDialogProvider) {
            ((IProgressDialogProvider) fragmentActivity).showProgressDialog(message, isCancelable);
        }

    }

    @Override
    public void showProgressDialog(final String message, final boolean isCancelable) {

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof IProgressDialogProvider) {
            ((IProgressDialogProvider) fragmentActivity).showProgressDialog(message, isCancelable);
        }

    }

    @Override
    public void hideProgressDialog() {

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof IProgressDialogProvider) {
            ((IProgressDialogProvider) fragmentActivity).hideProgressDialog();
        }

    }

    /**
     * Subclasses return an object with bus subscriber methods; the default null turns registration
     * off.
     */
    protected Object getEventListener() {
        return null;
    }

    public <T extends ATrackedActivity> void show(final T activity, final String tagName, boolean allowStateLoss) {
        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(this, tagName);

        // commitAllowingStateLoss lets the dialog be added after the activity has saved its state,
        // where plain commit would throw; the dialog may then be lost if the activity is
        // recreated.
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }

    }

    protected abstract String getAnalyticsScreenName();

    protected abstract String getAnalyticsStateName();

}
