/*
 * Asks for the current PIN and checks it through an injected ValidatePinContract.Presenter.
 * onCreateView binds the views, has the host activity inject the presenter and ToastUtils, masks
 * the PIN and disables Next. Filling every box enables Next, and tapping Next sends the code to
 * the presenter. The presenter answers through the View methods: success and lock-out go to the
 * host's PinValidationInterfaces, a wrong PIN shows the attempts left, errors show a toast, and a
 * progress dialog covers the call.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinContract;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule;
import com.zalnonia.passenger.grabpin.interfaces.PinValidationInterfaces;
import com.zalnonia.passenger.grabpin.interfaces.ValidatePinComponentProvider;
import com.zalnonia.passenger.register.PinCodeView;
import com.zalnonia.passenger.utils.ToastUtils;

public class EnterOldPinFragment extends ASafeFragment implements ValidatePinContract.View, PinCodeView.OnCompleteListener {

    /**
     * Takes no arguments; the empty bundle still makes getArguments return non-null.
     */
    public static EnterOldPinFragment newInstance() {
        Bundle bundle = new Bundle();

        EnterOldPinFragment fragment = new EnterOldPinFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.pinView)
    PinCodeView mPinView;

    @BindView(R.id.error_view_tv_2)
    TextView mErrorViewTv;

    @BindView(R.id.error_view_tv)
    Button mNextBtn;

    /**
     * Set by the component's inject call in injectDependencies, and null until onCreateView has
     * run.
     */
    ValidatePinContract.Presenter presenter;

    ToastUtils toastUtils;

    /**
     * Null unless the host implements PinValidationInterfaces.
     */
    private PinValidationInterfaces callbacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_old_pin, null, false);
        ButterKnife.bind(this, view);
        // Needs the host activity to implement ValidatePinComponentProvider, or the cast in
        // injectDependencies throws. The module receives this fragment for both of its arguments.
        injectDependencies();
        mPinView.setTransformationMethod(new PasswordTransformationMethod());
        mPinView.setOnCompleteListener(this);
        // Next stays disabled until onComplete reports a full code.
        setNextEnabled(false);
        return view;
    }

    @OnClick
    public void forgotPin() {
        callbacks.onForgotPin();
    }

    @Override
    public void showPinValidated() {
        callbacks.onPinValidated();
    }

    @Override
    public void showErrorToast() {
        toastUtils.showToast(getString(R.string.promo_dialog_presenter_impl_s));
    }

    @Override
    public void showAttemptsLeft(int attemptsLeft) {
        mErrorViewTv.setVisibility(View.VISIBLE);
        // The attempts count fills the format placeholder; with 2 left, 2 is shown. Next is
        // disabled while the boxes stay filled, so the user must edit the code to enable it again.
        mErrorViewTv.setText(String.format(getString(R.string.enter_old_pin_fragment_error_view_tv_text), attemptsLeft));
        setNextEnabled(false);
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
    public void showProgress() {
        showProgressDialog(getString(R.string.enter_old_pin_fragment_text), false);

    }

    @OnClick
    public void validatePin() {
        // Next is enabled only after onComplete, so the code sent here is normally full.
        presenter.validatePin(mPinView.getCode());
    }

    @Override
    public void onComplete() {
        setNextEnabled(true);
    }

    /**
     * Removing a digit disables Next until the code is complete again.
     */
    @Override
    public void onIncomplete() {
        setNextEnabled(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PinValidationInterfaces) {
            callbacks = (PinValidationInterfaces) context;
        }
    }

    private void injectDependencies() {

        ((ValidatePinComponentProvider) getActivity())
                .createValidatePinComponent(new ValidatePinModule(this, this)).inject(this);

    }

    /**
     * Uses the same enabled, colour and background trio as ConfirmEmailFragment's submit button.
     */
    private void setNextEnabled(boolean enabled) {
        mNextBtn.setEnabled(enabled);
        mNextBtn.setTextColor(enabled ? ContextCompat.getColor(getContext(), android.R.color.white)
                : ContextCompat.getColor(getContext(), R.color.confirm_email_fragment_color_color));
        mNextBtn.setBackgroundResource(enabled ? R.drawable.confirm_email_fragment_submit_button_2 : R.drawable.confirm_email_fragment_submit_button);

    }

}
