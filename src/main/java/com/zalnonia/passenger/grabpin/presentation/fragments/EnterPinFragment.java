/*
 * Shows a dialog that cannot be dismissed by the user, asks for the existing PIN, and checks it
 * through an injected ValidatePinContract.Presenter. onCreateView binds the views, lets the host
 * activity inject the presenter and ToastUtils, masks the code and disables submit.
 * onActivityCreated asks the dialog window to keep the soft keyboard visible. A full code enables
 * submit, and tapping submit sends the code to the presenter. The presenter answers through the
 * View methods: a wrong PIN clears the boxes and shows the attempts left, success and lock-out go
 * to the host's PinValidationInterfaces, and errors show a toast.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinContract;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule;
import com.zalnonia.passenger.grabpin.interfaces.PinValidationInterfaces;
import com.zalnonia.passenger.grabpin.interfaces.ValidatePinComponentProvider;
import com.zalnonia.passenger.register.PinCodeView;
import com.zalnonia.passenger.utils.ToastUtils;

public class EnterPinFragment extends FullWidthDialogFragment implements ValidatePinContract.View,
        PinCodeView.OnCompleteListener {

    public static EnterPinFragment newInstance() {
        Bundle bundle = new Bundle();

        EnterPinFragment fragment = new EnterPinFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.pinview)
    PinCodeView mPinView;

    @BindView(R.id.error_tv)
    TextView mErrorTv;

    @BindView(R.id.continue_btn)
    Button mSubmitButton;

    @BindView(R.id.forgot_pin_tv)
    TextView mForgotPinTv;

    ValidatePinContract.Presenter presenter;

    ToastUtils toastUtils;

    private PinValidationInterfaces callbacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passes the container only for layout parameters; with attach set to false, the view is
        // not added to it here.
        View view = inflater.inflate(R.layout.fragment_enter_pin, container, false);
        ButterKnife.bind(this, view);
        injectDependencies();
        setupPinView();
        return view;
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

    private void injectDependencies() {

        ((ValidatePinComponentProvider) getActivity())
                .createValidatePinComponent(new ValidatePinModule(this, this)).inject(this);

    }

    private void setupPinView() {
        mPinView.setTransformationMethod(new PasswordTransformationMethod());
        mPinView.setOnCompleteListener(this);
        mErrorTv.setVisibility(View.GONE);
        // Back presses and taps outside do not dismiss the dialog.
        setCancelable(false);
        setSubmitEnabled(false);
    }

    @Override
    public void onComplete() {
        // A full code hides any earlier attempts error and brings back the forgot-PIN link that
        // showAttemptsLeft hid.
        mErrorTv.setVisibility(View.GONE);
        setSubmitEnabled(true);
        mForgotPinTv.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the labels and disables submit until the code is complete again.
     */
    @Override
    public void onIncomplete() {
        mForgotPinTv.setVisibility(View.VISIBLE);
        mErrorTv.setVisibility(View.GONE);
        setSubmitEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus returns to the first box each time the dialog resumes.
        mPinView.getDigits().get(0).requestFocus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog is null when the fragment is shown embedded rather than as a dialog, so the
        // window is touched only in dialog mode.
        if (getDialog() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @OnClick
    public void forgotPin() {
        callbacks.onForgotPin();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unchecked cast: a host that does not implement PinValidationInterfaces throws
        // ClassCastException on attach.
        callbacks = (PinValidationInterfaces) context;
    }

    private void setSubmitEnabled(boolean enabled) {
        mSubmitButton.setEnabled(enabled);
        mSubmitButton.setBackgroundResource(enabled ? R.drawable.confirm_email_fragment_submit_button_2 : R.drawable.confirm_email_fragment_submit_button);
        mSubmitButton.setTextColor(enabled ? ContextCompat.getColor(getContext(), R.color.enter_pin_fragment_submit_button_color)
                : ContextCompat.getColor(getContext(), R.color.confirm_email_fragment_color_color));
    }

    @Override
    public void showProgress() {
        showProgressDialog(R.string.enter_old_pin_fragment_text, false);
    }

    @Override
    public void showPinValidated() {
        callbacks.onPinValidated();
    }

    @Override
    public void showAttemptsLeft(int attemptsLeft) {
        // Clearing comes first because each cleared box fires onIncomplete, which hides the error
        // and the submit button state. The error is therefore made visible only after clearing;
        // with 2 attempts left, the text shows 2.
        mPinView.clearCode();
        mErrorTv.setText(String.format(getString(R.string.enter_old_pin_fragment_error_view_tv_text), attemptsLeft));
        setSubmitEnabled(false);

        mErrorTv.setVisibility(View.VISIBLE);
        mForgotPinTv.setVisibility(View.GONE);
    }

    @Override
    public void showPinLocked() {
        callbacks.onPinLocked();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showErrorToast() {
        toastUtils.showToast(getString(R.string.promo_dialog_presenter_impl_s));
    }

    @OnClick
    public void validatePin() {
        // Submit is enabled only after onComplete, so the code sent here is normally full.
        presenter.validatePin(mPinView.getCode());
    }
}
