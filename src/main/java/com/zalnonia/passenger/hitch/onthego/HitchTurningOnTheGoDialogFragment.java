/*
 * Dialog that confirms turning on the go mode. It reports cancel or ok to the host, which must
 * implement CallBack. Each button dismisses the dialog first, then calls the host if one is
 * attached.
 */
package com.zalnonia.passenger.hitch.onthego;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

public class HitchTurningOnTheGoDialogFragment extends ASafeDialogFragment {
    public static final String TAG = HitchTurningOnTheGoDialogFragment.class.getSimpleName();

    public static HitchTurningOnTheGoDialogFragment newInstance() {
        return new HitchTurningOnTheGoDialogFragment();
    }

    private CallBack callBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the dialog itself supplies the window for the root view.
        View rootView = inflater.inflate(R.layout.fragment_onthego_turning_on_the_go_dialog, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement CallBack.
        callBack = (CallBack) context;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    public interface CallBack {
        void onCancel();
        void onOk();
    }

    @OnClick
    public void onCancelClick() {
        dismiss();
        // The null check covers a click that arrives before onAttach has set the callback.
        if (callBack != null) {
            callBack.onCancel();
        }
    }

    @OnClick
    public void onOkClick() {
        dismiss();
        if (callBack != null) {
            callBack.onOk();
        }
    }
}
