/*
 * Base fragment that saves and restores annotated state with Icepick. An optional event listener
 * is registered from onStart to onStop, and each start reports a screen and state to analytics.
 * Its progress dialog and action bar helpers reach the host activity as an ATrackedActivity.
 * Except setupToolBar, they act only while isSafe holds.
 */
package com.zalnonia.passenger;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.utils.EventBus;

import icepick.Icepick;

public abstract class ASafeFragment extends RxFragment {

    private final Object mEventListener;

    public ASafeFragment() {
        mEventListener = getEventListener();
    }

    /**
     * Null by default; subclasses override these to name the screen and state sent to analytics on
     * start.
     */
    protected String getAnalyticsScreenName() {
        return null;
    }

    protected String getAnalyticsStateName() {
        return null;
    }

    /**
     * Unlike the dialog base, this also requires a created view, so callers can touch views when
     * it returns true.
     */
    protected boolean isSafe() {
        return !isRemoving() && getActivity() != null && !isDetached() && isAdded() && getView() != null;
    }

    /**
     * Kept separate from onStart, so subclasses can call it again later to report a changed state.
     */
    protected void trackState() {
        GeneralAnalytics.setState(getAnalyticsStateName());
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
    public void onStart() {
        super.onStart();
        if (mEventListener != null) {
            EventBus.register(mEventListener);
        }
        String analyticsScreenName = getAnalyticsScreenName();
        AnalyticsManager.getInstance().trackScreen(analyticsScreenName);
        trackState();
    }

    @Override
    public void onStop() {
        if (mEventListener != null) {
            EventBus.unregister(mEventListener);
        }
        super.onStop();
    }

    public void showProgressDialog(final String message, final boolean isCancelable) {
        if (isSafe()) {
            FragmentActivity fragmentActivity = getActivity();
            // Hosts that are not an ATrackedActivity are skipped silently.
            if (fragmentActivity instanceof ATrackedActivity) {
                ((ATrackedActivity)fragmentActivity).showProgressDialog(message, isCancelable);
            }
        }
    }

    public void hideProgressDialog() {
        if (isSafe()) {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof ATrackedActivity) {
                ((ATrackedActivity) fragmentActivity).hideProgressDialog();
            }
        }
    }

    protected Object getEventListener() {
        return null;
    }

    /**
     * Casts the host without checking, so the host must be an ATrackedActivity; a null toolbar
     * leaves the action bar unchanged.
     */
    protected void setupToolBar(Toolbar toolbar, String title) {
        if (toolbar != null) {
            ATrackedActivity activity = (ATrackedActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            activity.setActionBarHomeBtn(true);
            activity.setActionBarTitle(title);
        }
    }

    protected void setActionBarTitle(String title) {
        if (isSafe()) {
            ((ATrackedActivity) getActivity()).setActionBarTitle(title);
        }
    }
}
