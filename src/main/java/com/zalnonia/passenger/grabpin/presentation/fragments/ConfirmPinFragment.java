/*
 * Asks the user to type the new PIN a second time and compares it with the PIN passed to
 * newInstance. The PinCodeView calls onComplete when all its boxes are filled and onIncomplete
 * when they are not. A match goes to IConfirmPinCallbacks.onPinConfirmed; a mismatch clears the
 * code and shows the error. The PIN starts masked, and showPin toggles masking, tracked by
 * passwordVisible. The complete listener is attached in onResume, right after the first box takes
 * focus.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.PinCodeView;

public class ConfirmPinFragment extends ASafeFragment implements PinCodeView.OnCompleteListener {

    /**
     * Pass the PIN from the first entry step; onComplete calls equals on it, so it must not be
     * null.
     */
    public static ConfirmPinFragment newInstance(String enteredPin) {
        Bundle bundle = new Bundle();
        bundle.putString("enteredPin", enteredPin);

        ConfirmPinFragment fragment = new ConfirmPinFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface IConfirmPinCallbacks {
        void onPinConfirmed(String pin);
    }

    @BindView(R.id.grabPinView)
    PinCodeView mPinView;

    @BindView(R.id.showPinTv)
    TextView mShowPinTv;

    @BindView(R.id.enterPinTitle)
    TextView mEnterPinTitle;

    @BindView(R.id.error_view_tv)
    TextView mErrorViewTv;

    @BindView(R.id.pinTooltip)
    ImageView mPinToolTip;

    private String enteredPin;

    /**
     * False means masked. It starts false to match the PasswordTransformationMethod set in
     * configurePinView.
     */
    private boolean passwordVisible;

    private IConfirmPinCallbacks callbacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_pin, null, false);
        ButterKnife.bind(this, view);
        configurePinView();
        return view;
    }

    private void configurePinView() {
        mPinView.setTransformationMethod(new PasswordTransformationMethod());
        mEnterPinTitle.setText(R.string.confirm_pin_fragment_enter_pin_title_text);
        mPinToolTip.setVisibility(View.GONE);
    }

    @Override
    protected String getAnalyticsScreenName() {
        // Returns null, as do the two overrides below.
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

    @OnClick
    public void showPin() {
        // A null transformation method shows the digits as plain text. Each branch also swaps the
        // label and flips the flag, which keeps the two in sync.
        if (!passwordVisible) {
            mPinView.setTransformationMethod(null);
            mShowPinTv.setText(getResources().getString(R.string.confirm_pin_fragment_show_pin_tv_text));
            passwordVisible = true;
        } else {
            mPinView.setTransformationMethod(new PasswordTransformationMethod());
            mShowPinTv.setText(getResources().getString(R.string.confirm_pin_fragment_show_pin_tv_text_2));
            passwordVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focuses the first box so input always starts at the beginning of the code.
        mPinView.getDigits().get(0).requestFocus();
        mPinView.setOnCompleteListener(this);
    }

    @Override
    public void onComplete() {
        // Uses exact string equality: if "1234" was entered first and "1243" is typed now, the
        // code goes to showError(true).
        if (enteredPin.equals(mPinView.getCode())) {
            callbacks.onPinConfirmed(mPinView.getCode());
        } else {
            showError(true);
        }
    }

    @Override
    public void onIncomplete() {
        // Any edit that leaves a box empty hides the mismatch error again.
        showError(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IConfirmPinCallbacks) {
            callbacks = (IConfirmPinCallbacks) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    private void readArguments() {
        // Reads back the key written in newInstance; a missing key gives null.
        enteredPin = getArguments().getString("enteredPin");
    }

    private void showError(boolean pinError) {
        if (pinError) {
            // Cleared first: each cleared box calls onIncomplete, which would hide the error again.
            mPinView.clearCode();
            mErrorViewTv.setVisibility(View.VISIBLE);
            mShowPinTv.setVisibility(View.GONE);
        } else {
            mErrorViewTv.setVisibility(View.GONE);
            mShowPinTv.setVisibility(View.VISIBLE);
        }
    }

}
