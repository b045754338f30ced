/*
 * Base for the pairing fragments. On attach it casts the host activity to IActivityCallback, which
 * GrabNowActivity implements. Once the view exists it binds views with ButterKnife and sets a
 * default title through the host. Subclasses use callback to ask the host for screens and actions,
 * so callback has to be set before any of them run.
 */
package com.zalnonia.passenger.grabnow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrazo.passenger.rest.model.grabnow.model.PairingDriverInfo;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;

public abstract class GrabNowBaseFragment extends ASafeFragment {
    private Unbinder unbinder;

    protected final String canonicalName = getClass().getCanonicalName();
    protected IActivityCallback callback;

    /**
     * Replaces a null bundle with an empty one, so getArguments is not null after this. It returns
     * the same fragment, which lets callers pass it straight to showFragment.
     */
    public static GrabNowBaseFragment withArguments(GrabNowBaseFragment fragment, Bundle bundle) {
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host must implement IActivityCallback; otherwise the rethrown exception names
            // the activity.
            callback = (IActivityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement IActivityCallback");
        }
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Each fragment sets the default title when its view is created, and a subclass can set
        // its own afterwards. This works because onAttach has already assigned callback.
        showTitle(getString(R.string.grab_now_base_fragment_text));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are released with the view, and set again by onViewCreated if the view is
        // recreated.
        unbinder.unbind();
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    protected void onBack() {
        callback.navigateBack();
    }

    protected void showTitle(String title) {
        callback.showTitle(title);
    }

    /**
     * The calls a pairing fragment can make on its host activity, which must implement them or
     * onAttach throws.
     */
    interface IActivityCallback {
        void showResult(PairingDriverInfo driverInfo);

        void submitNumberCode(String numberCode);

        void showPairingScreen();

        void ignoreDriver(PairingDriverInfo driverInfo);

        void showTitle(String title);

        void restartPairing();

        void requestRide(String driverKey);

        void onNumberCodeRequested();

        void navigateBack();

        void updateBookingView();
    }
}
