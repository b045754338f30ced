/*
 * Hosts the referral-code step of onboarding, where the user types a code, sees whether it was
 * accepted, and can only move on with an accepted one. Every edit resets validity, clears the
 * previous indicator and, if the text is non-empty, asks the presenter to check it. The
 * presenter's reply arrives in showSuccess or showError, which set valid and recolor the field.
 * Validity returns through presenter.refreshNextState to setNextEnabled, which forwards it to the
 * host activity only while this fragment is visible to the user. The presenter is injected in
 * onCreateView and is registered on the EventBus only between onStart and onStop.
 */
package com.zalnonia.passenger.hitch.register.referralcode;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchReferralCodeModule;
import com.zalnonia.passenger.hitch.register.IHitchUserOnBoardingCallBack;
import com.zalnonia.passenger.hitch.register.IHitchUserRegister;

public class HitchReferralCodeFragment extends ASafeFragment implements IHitchUserRegister, HitchReferralCodeContract.View {

    @BindView(R.id.hitch_referral_code)
    EditText mCodeEditText;

    @BindView(R.id.hitch_referral_code_alert)
    TextView mAlertTextView;

    /**
     * Set to true only by showSuccess; every edit and every error resets it. It is the flag
     * isValid hands to the presenter.
     */
    private boolean valid;

    /**
     * Assigned in onAttach; later uses check it for null rather than assuming the fragment is
     * attached.
     */
    private IHitchUserOnBoardingCallBack callback;

    /**
     * Package-private so the members injector can assign it; null until injectDependencies runs.
     */
    HitchReferralCodeContract.Presenter presenter;

    public static HitchReferralCodeFragment newInstance() {
        return new HitchReferralCodeFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hitch_referral_code_fragment, container, false);
        // Injection must come before binding and the text watcher, since afterTextChanged and
        // onPageShown both use presenter.
        injectDependencies();
        ButterKnife.bind(this, view);
        mCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit invalidates the previous result until the new code is checked
                valid = false;
                presenter.refreshNextState();

                String code = getCode();

                // The background is fetched so the tint left by showError or showSuccess can be
                // removed.
                Drawable background = mCodeEditText.getBackground();
                mCodeEditText.refreshDrawableState();
                mAlertTextView.setVisibility(View.GONE);
                // Zero resource ids remove the warning or check icon from the end of the field.
                mCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                background.clearColorFilter();

                // Cleared text only resets the state and sends no check, so Next stays disabled
                // because valid is false.
                if (!TextUtils.isEmpty(code)) {
                    presenter.checkCode(code);
                }
            }
        });

        // Runs after the watcher is attached, so the setCode triggered by loadSavedCode fires
        // afterTextChanged, and a restored code is checked straight away.
        onPageShown();

        return view;
    }

    private void injectDependencies() {
        // The fragment is passed as both module arguments.
        PassengerApplication.from(getActivity()).getComponent().createHitchReferralCodeComponent(new HitchReferralCodeModule(this, this)).inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Check responses reach the presenter only while it is registered. A reply that arrives
        // while the fragment is stopped leaves the field in its reset state.
        EventBus.register(presenter);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.unregister(presenter);
    }

    @Override
    public String getCode() {
        // Returns null before binding; the presenter treats null as blank and ignores responses in
        // that case.
        return mCodeEditText != null && mCodeEditText.getEditableText() != null ? mCodeEditText.getEditableText().toString() : null;
    }

    @Override
    public void showError(String errorMessage) {
        valid = false;
        int color = ContextCompat.getColor(getContext(), R.color.text_10);
        mAlertTextView.setTextColor(color);
        mAlertTextView.setText(errorMessage);
        mAlertTextView.setVisibility(View.VISIBLE);
        mCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_warning_24dp, 0);
        // SRC_IN makes the tint replace the background's own colors, so the underline turns the
        // alert color.
        mCodeEditText.getBackground().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        // With valid now false, this disables Next.
        presenter.refreshNextState();
    }

    @Override
    public void showSuccess() {
        valid = true;
        int color = ContextCompat.getColor(getContext(), R.color.text_3);
        mAlertTextView.setText(getString(R.string.hitch_referral_code_success));
        mAlertTextView.setTextColor(color);
        mAlertTextView.setVisibility(View.VISIBLE);
        mCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked_large, 0);
        mCodeEditText.getBackground().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        presenter.refreshNextState();
    }

    @Override
    public void setNextEnabled(boolean enable) {
        // Pages that the user can't currently see don't change the shared Next state.
        if (getUserVisibleHint() && callback != null) {
            callback.setNextEnabled(enable);
        }
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void onPageShown() {
        presenter.refreshNextState();
        presenter.loadSavedCode();
    }

    @Override
    public void setCode(String code) {
        mCodeEditText.setText(code);
        // Puts the caret after the restored text. The code must be non-null, and the presenter
        // only passes non-blank codes.
        mCodeEditText.setSelection(code.length());
    }

    @Override
    public void goToNextPage() {
        // Does nothing, silently, unless the code is valid, the field is bound, the input is
        // non-empty and a callback is attached.
        if (valid) {
            if (mCodeEditText != null) {
                String input = mCodeEditText.getText().toString();
                if (!TextUtils.isEmpty(input) && callback != null) {
                    // The code is stored before the page changes, so loadSavedCode finds it if the
                    // user returns to this step.
                    presenter.saveCode(input);
                    callback.nextPage();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host activity can't receive onboarding callbacks.
        if (!(context instanceof IHitchUserOnBoardingCallBack)) {
            throw new ClassCastException(context.toString() + " should implement IHitchUserOnBoardingCallBack");
        }
        callback = (IHitchUserOnBoardingCallBack) context;
    }
}
