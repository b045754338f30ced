/*
 * Lets the user enter a referral code and enables the host's shared next button only after the
 * server accepts exactly the text now in the field. Each edit resets the result and sends a check
 * through the API singleton. The answer comes back later as a HitchCheckReferralCodeResponse event
 * on EventListener, which calls the success or failure handler. mIsReferralCodeValid carries that
 * result between the text watcher, the response handlers, onPageSelected and onNextButtonClicked.
 * The host must implement IHitchUserOnBoardingCallBack, and an accepted code is saved to
 * HitchDriverProfileStorage so later visits restore it.
 */
package com.zalnonia.passenger.hitch.register;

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

import com.solrazo.passenger.R;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchCheckReferralCodeResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.ASafeFragment;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class HitchReferralCodeFragment extends ASafeFragment implements IHitchUserRegister {

    private TextView mAlertTextView;
    private EditText mCodeEditText;
    private IHitchUserOnBoardingCallBack mHitchUserOnBoardingCallBack;

    /**
     * Set true only by a success response whose code matches the current text, and reset to false
     * on every edit and on failure; it gates onNextButtonClicked and the button state that
     * onPageSelected re-applies.
     */
    private boolean mIsReferralCodeValid;

    public static HitchReferralCodeFragment newInstance() {
        HitchReferralCodeFragment fragment = new HitchReferralCodeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hitch_register_referral_code, container, false);
        mAlertTextView = (TextView) root.findViewById(R.id.fragment_hitch_referral_code_alert);
        mCodeEditText = (EditText) root.findViewById(R.id.fragment_hitch_referral_code_editText);
        mCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit drops the previous result before a new check starts, so a stale
                // success cannot keep the button enabled while a request for the new text is
                // pending.
                mIsReferralCodeValid = false;
                setNextButtonStatus(mIsReferralCodeValid);

                String referralCode = getInputReferralCode();
                Drawable drawable = mCodeEditText.getBackground();
                // An empty field sends no request; the alert, the status icon and any red tint
                // left by a failure are cleared instead.
                if (TextUtils.isEmpty(referralCode)) {
                    mCodeEditText.refreshDrawableState();
                    mAlertTextView.setVisibility(View.GONE);
                    mCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    drawable.clearColorFilter();
                } else {
                    checkReferralCode(referralCode);
                }
            }
        });
        // Fills in a stored code; setText fires the watcher above, which starts a check for that
        // code.
        onPageSelected();
        return root;
    }

    /**
     * Returns null before the view exists; callers test with TextUtils.isEmpty, so null and an
     * empty field are handled the same way.
     */
    private String getInputReferralCode() {
        String referralCode = null;
        if (mCodeEditText != null && mCodeEditText.getEditableText() != null) {
            referralCode = mCodeEditText.getEditableText().toString();
        }
        return referralCode;
    }

    private void checkReferralCode(String referralCode) {
        setNextButtonStatus(false);
        // The result is not returned here; it arrives as an event handled by
        // EventListener.checkReferralCode.
        GrabHitchAPI.getInstance().checkReferralCode(referralCode, CacheUtils.getTaxiTypeId());
    }

    private void onCheckReferralCodeSuccess(String referralCode, String msg) {
        String lastCode = getInputReferralCode();
        // Replies can arrive out of order while the user types. Typing "AB" then "ABC" sends two
        // checks, and a reply for "AB" that comes after "ABC" is ignored here.
        if (TextUtils.isEmpty(lastCode) || !lastCode.equals(referralCode)) {
            return;
        }

        mIsReferralCodeValid = true;
        int color = ContextCompat.getColor(getContext(), R.color.success_text);
        mAlertTextView.setTextColor(color);
        mAlertTextView.setText(msg);
        mAlertTextView.setVisibility(View.VISIBLE);

        mCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct_mini, 0);
        Drawable drawable = mCodeEditText.getBackground();
        // Removes the red tint that a previous failure put on the field's background.
        drawable.clearColorFilter();

        setNextButtonStatus(true);
    }

    private void onCheckReferralCodeFailed(String referralCode) {
        String lastCode = getInputReferralCode();
        if (TextUtils.isEmpty(lastCode) || !lastCode.equals(referralCode)) {
            return;
        }

        mIsReferralCodeValid = false;
        String errorText = getString(R.string.fragment_hitch_register_referral_code_alert_text_error_general);
        int color = ContextCompat.getColor(getContext(), R.color.grabred);
        mAlertTextView.setText(errorText);
        mAlertTextView.setTextColor(color);
        mAlertTextView.setVisibility(View.VISIBLE);

        mCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong_mini, 0);
        Drawable drawable = mCodeEditText.getBackground();
        // SRC_IN paints the background in the alert's red while keeping the drawable's shape.
        drawable.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(
                color, PorterDuff.Mode.SRC_IN));

        setNextButtonStatus(false);
    }

    private void setNextButtonStatus(boolean isEnable) {
        // Before onAttach the callback is null and the call is skipped.
        if (mHitchUserOnBoardingCallBack != null) {
            mHitchUserOnBoardingCallBack.setNextButtonEnabled(isEnable);
        }
    }

    @Override
    public void onPageSelected() {
        // Re-applies this page's last result, because the host's next button is shared between
        // pages.
        setNextButtonStatus(mIsReferralCodeValid);
        String referralCode = HitchDriverProfileStorage.getInstance().getLocalReferralCode();
        if (!TextUtils.isEmpty(referralCode)) {
            mCodeEditText.setText(referralCode);
            mCodeEditText.setSelection(referralCode.length());
        }
    }

    @Override
    public void onNextButtonClicked() {
        // Proceeds only after a matching successful check; the saved code is what onPageSelected
        // puts back in the field.
        if (mIsReferralCodeValid) {
            if (mCodeEditText == null) {
                return;
            }
            String referralCode = mCodeEditText.getText().toString();
            if (!TextUtils.isEmpty(referralCode) && mHitchUserOnBoardingCallBack != null) {
                HitchDriverProfileStorage.getInstance().setLocalReferralCode(referralCode);
                mHitchUserOnBoardingCallBack.nextPage();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IHitchUserOnBoardingCallBack) {
            mHitchUserOnBoardingCallBack = (IHitchUserOnBoardingCallBack) context;
        } else {
            // Stops attaching to any host that cannot receive next-button and next-page calls.
            throw new ClassCastException(context.toString() + " should implement IHitchUserOnBoardingCallBack");
        }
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
        // Holds the fragment only through a weak reference, so the listener does not keep a
        // destroyed fragment reachable.
        return new EventListener(this);
    }

    private static final class EventListener {

        private final WeakReference<HitchReferralCodeFragment> mListener;

        public EventListener(HitchReferralCodeFragment fragment) {
            mListener = new WeakReference<HitchReferralCodeFragment>(fragment);
        }

        @Subscribe
        public void checkReferralCode(final HitchCheckReferralCodeResponse response) {
            final HitchReferralCodeFragment fragment = mListener.get();
            // Drops the response when the fragment has been collected or isSafe reports false, so
            // the views are not touched then.
            if (fragment == null || !fragment.isSafe() || response == null) {
                return;
            }
            if (response.isSuccess()) {
                fragment.onCheckReferralCodeSuccess(response.getReferralCode(), response.getMsg());
            } else {
                fragment.onCheckReferralCodeFailed(response.getReferralCode());
            }
        }

    }
}
