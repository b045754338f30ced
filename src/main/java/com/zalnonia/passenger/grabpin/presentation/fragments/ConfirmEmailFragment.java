/*
 * Collects an e-mail address to pair with a PIN entered earlier, checks it, and hands both to the
 * host activity. newInstance stores the PIN and an optional address in the arguments, and onCreate
 * reads them before onCreateView binds the views and prefills the field. Each text change is
 * debounced and checked against Android's e-mail pattern. showEmailValidation and clearEmail keep
 * the submit button, error text, clear icon and field background in step. Submitting passes the
 * PIN and the field's current text to IConfirmEmailCallbacks, which onAttach keeps only when the
 * host implements it.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.rx.RxHelpers;
import com.zalnonia.passenger.utils.KeyboardUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ConfirmEmailFragment extends ASafeFragment {

    /**
     * Implemented by the host activity and picked up in onAttach; completeSetupPin is its only
     * caller here.
     */
    public interface IConfirmEmailCallbacks {
        void onEmailSubmitted(String enteredPin, String email);
    }

    @BindView(R.id.emailEditText)
    EditText mEmailEditTxt;

    @BindView(R.id.emailErrorTv)
    TextView mEmailErrorTv;

    @BindView(R.id.clearEmail)
    ImageView mClearEmail;

    @BindView(R.id.grabPinSubmitBtn)
    Button mSubmitButton;

    @BindView(R.id.emailValidationBackground)
    View mEmailValidationBackground;

    /**
     * Both come from the arguments in readArguments. verifiedEmail may be null or empty, which
     * leaves the form blank.
     */
    private String enteredPin;
    private String verifiedEmail;
    /**
     * Null unless the attached context implements IConfirmEmailCallbacks.
     */
    private IConfirmEmailCallbacks callbacks;

    /**
     * verifiedEmail may be null or empty; the screen then starts with an empty field and a
     * disabled submit button.
     */
    public static ConfirmEmailFragment newInstance(String enteredPin, String verifiedEmail) {
        Bundle bundle = new Bundle();
        bundle.putString("enteredPin", enteredPin);
        bundle.putString("verifiedEmail", verifiedEmail);

        ConfirmEmailFragment fragment = new ConfirmEmailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_email, null, false);
        ButterKnife.bind(this, view);
        // Must run after binding because it touches the bound views; it also subscribes the input
        // observer, so a new observer is set up each time the view is created.
        updateEmailField();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, so the prefill in updateEmailField can see
        // them.
        readArguments();
    }

    private void readArguments() {
        enteredPin = getArguments().getString("enteredPin");
        verifiedEmail = getArguments().getString("verifiedEmail");
    }

    /**
     * A prefilled address is not run through isValidEmail here; submit starts enabled and the
     * debounced observer updates the state afterwards.
     */
    private void updateEmailField() {
        if (TextUtils.isEmpty(verifiedEmail)) {
            setSubmitEnabled(false);
            mEmailEditTxt.setText("");
            mClearEmail.setVisibility(View.GONE);
        } else {
            mEmailEditTxt.setText(verifiedEmail);
            setSubmitEnabled(true);
        }
        // Subscribed after the prefill, so the setText calls above happen before observation
        // starts.
        observeEmailInput();
    }

    @OnClick
    public void completeSetupPin() {
        // Sends the field's text as it is at tap time, not the last value that was validated.
        KeyboardUtils.hideKeyboard(mEmailEditTxt);
        callbacks.onEmailSubmitted(enteredPin, mEmailEditTxt.getText().toString());
    }

    private boolean isValidEmail(String target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    // Validates the e-mail once typing has paused.
    private void observeEmailInput() {
        // Typing "a", "ab" and "abc" within 800 ms of each other yields one check, of "abc". Each
        // result maps to a Boolean that drives showEmailValidation.
        RxHelpers.textChanges(mEmailEditTxt)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .compose(asyncCallWithinLifecycle())
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String email) throws Exception {
                        return isValidEmail(email.toString());
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isValid) throws Exception {
                        showEmailValidation(isValid);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves callbacks null.
        if (context instanceof ConfirmEmailFragment.IConfirmEmailCallbacks) {
            callbacks = (ConfirmEmailFragment.IConfirmEmailCallbacks) context;
        }
    }

    /**
     * Enabled state, text colour and background always change together. The same three steps style
     * the buttons in EnterOldPinFragment and EnterPinFragment, so change them together to keep the
     * buttons matching.
     */
    private void setSubmitEnabled(boolean enabled) {
        mSubmitButton.setEnabled(enabled);
        mSubmitButton.setTextColor(enabled ? ContextCompat.getColor(getContext(), android.R.color.white)
                : ContextCompat.getColor(getContext(), R.color.confirm_email_fragment_color_color));
        mSubmitButton.setBackgroundResource(enabled ? R.drawable.confirm_email_fragment_submit_button_2 : R.drawable.confirm_email_fragment_submit_button);

    }

    @OnClick
    public void clearEmail() {
        // Resets the same views as the empty-field branch of showEmailValidation, so both routes
        // end in the same blank look.
        mEmailEditTxt.setText("");
        mEmailValidationBackground.setBackgroundResource(R.drawable.confirm_email_fragment_email_validation_background_3);
        mClearEmail.setVisibility(View.GONE);
        mEmailErrorTv.setVisibility(View.GONE);
        setSubmitEnabled(false);
    }

    /**
     * Runs once per debounced value. An empty field returns to the blank state; otherwise the
     * clear icon appears after any check, valid or not.
     */
    private void showEmailValidation(boolean isValid) {
        if (TextUtils.isEmpty(mEmailEditTxt.getText())) {
            mEmailValidationBackground.setBackgroundResource(R.drawable.confirm_email_fragment_email_validation_background_3);
            mClearEmail.setVisibility(View.GONE);
            mEmailErrorTv.setVisibility(View.GONE);
            setSubmitEnabled(false);
            return;
        }
        // Error visibility follows the result, but the error message is set only in the invalid
        // branch below.
        mEmailErrorTv.setVisibility(isValid ? View.GONE : View.VISIBLE);
        mClearEmail.setVisibility(View.VISIBLE);

        if (isValid) {
            setSubmitEnabled(true);
            mEmailValidationBackground.setBackgroundResource(R.drawable.confirm_email_fragment_email_validation_background);
        } else {
            setSubmitEnabled(false);
            mEmailValidationBackground.setBackgroundResource(R.drawable.confirm_email_fragment_email_validation_background_2);
            mEmailErrorTv.setText(getString(R.string.confirm_email_fragment_email_error_tv_text));
        }
    }
}
