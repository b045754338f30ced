/*
 * Runs the one-time-code step of simplified registration. The fragment reads its phone and session
 * arguments and shows a 45-second countdown before the resend button is enabled. It sends the code
 * to AuthRepository once PinCodeView reports every digit entered. The first resend press asks for
 * an SMS; after an SMS request succeeds, the shared activation-resent preference makes the next
 * press ask for a voice call instead. While the fragment is resumed, an SMS broadcast receiver
 * scans incoming messages and, on a match, fills the pin view with the last four digits. A
 * successful activation goes to the hosting activity through IActivateListener; a failed one
 * clears stored user data.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.onboarding.VerifyOTPAnalytics;
import com.solrazo.passenger.rest.model.ProfileActivationResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationCallResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationSmsResponse;
import com.solrazo.passenger.rest.model.UserInfo;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PhoneUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.solrazo.passenger.utils.ThreatMetrix;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.SubComponentBuildersProvider;
import com.zalnonia.passenger.di.component.register.ActivateFragmentComponent;
import com.zalnonia.passenger.register.DigitEditText;
import com.zalnonia.passenger.register.PinCodeView;
import com.zalnonia.passenger.repository.AuthRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.ToastUtils;
import com.zalnonia.passenger.utils.UIUtils;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Fragment for the activation step of simplified registration: verifies the one-time
 * code sent by SMS or voice call.
 */
public class ActivateFragment extends ASafeFragment implements PinCodeView.OnCompleteListener {

    public static final String TAG = ActivateFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreateView; both sides must use
     * these same constants.
     */
    private static final String BUNDLE_LINK_METHOD = "linkMethod";
    private static final String BUNDLE_LINK_TOKEN = "linkToken";
    private static final String BUNDLE_SESSION_ID = "sessionId";
    private static final String BUNDLE_COUNTRY_ISO_CODE = "countryIsoCode";
    private static final String BUNDLE_COUNTRY_CODE = "countryCode";
    private static final String BUNDLE_PHONE_NUMBER = "phoneNumber";

    /**
     * Wait before the resend button is enabled, also used as the progress bar maximum: 45000 ms is
     * 45 seconds.
     */
    private static final long DELAY_FOR_VOICE_CALL_BUTTON_IN_MILLIS = 45000;
    /**
     * Tick period of the countdown timer, so the progress bar is updated about ten times a second.
     */
    private static final long COUNTDOWN_INTERVAL_MILLIS = 100;

    /**
     * Must be implemented by the hosting activity; onAttach enforces this with a cast.
     */
    public interface IActivateListener {
        void onUserActivated(UserInfo userInfo, String sessionId);
    }

    private IActivateListener listener;

    private String linkMethod;
    private String linkToken;
    private String sessionId;
    private String countryIsoCode;
    private int countryCode;
    private String phoneNumber;

    @BindView(R.id.pin_code)
    PinCodeView mPinCodeView;
    @BindView(R.id.activate_sms_voice)
    Button mSMSVoiceButton;
    @BindView(R.id.activation_progress)
    ProgressBar mActivationProgressBar;

    /**
     * Milliseconds left on the countdown; 0 means finished and is the only value at which
     * updateCountdownUi enables the resend button.
     */
    private long remainingMillis;
    /**
     * True while the countdown bar should be shown; the timer's onFinish clears it.
     */
    protected boolean countingDown;

    /**
     * Only one timer runs at a time: updateCountdownUi creates one only while this is null, and
     * onFinish sets it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Wall-clock time of the last onResume, used by onComplete to measure how long code entry
     * took.
     */
    private long resumeTimeMillis;
    /**
     * Created once and reused across resume cycles: registered in onResume and unregistered in
     * onPause.
     */
    private BroadcastReceiver smsReceiver;

    /**
     * Set by ActivateFragment_MembersInjector through injectDependencies; stays null if the
     * activity provides no component.
     */
    ToastUtils toastUtils;

    AuthRepository authRepository;

    /**
     * Packs all data into the arguments bundle so it survives fragment recreation; onCreateView
     * reads it back under the same keys.
     */
    public static ActivateFragment newInstance(String linkMethod, String linkToken,
                                               String sessionId, String countryIsoCode, int countryCode, String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_LINK_METHOD, linkMethod);
        bundle.putString(BUNDLE_LINK_TOKEN, linkToken);
        bundle.putString(BUNDLE_SESSION_ID, sessionId);
        bundle.putString(BUNDLE_COUNTRY_ISO_CODE, countryIsoCode);
        bundle.putInt(BUNDLE_COUNTRY_CODE, countryCode);
        bundle.putString(BUNDLE_PHONE_NUMBER, phoneNumber);

        ActivateFragment fragment = new ActivateFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "SIMPLIFIED_REGISTRATION_ACTIVATION";
    }

    @Override
    protected String getAnalyticsStateName() {
        return "VERIFY_OTP";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IActivateListener; a failed cast is rethrown with the context
        // named in the message.
        try {
            listener = (IActivateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IActivateListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_activate, container, false);
        // Binding has to come first because the following lines use mActivationProgressBar.
        ButterKnife.bind(this, v);
        injectDependencies();
        mActivationProgressBar.setMax((int) DELAY_FOR_VOICE_CALL_BUTTON_IN_MILLIS);
        remainingMillis = DELAY_FOR_VOICE_CALL_BUTTON_IN_MILLIS;
        // Always true here, since remainingMillis was just set to 45000; the timer itself is
        // started from onResume through updateCountdownUi.
        countingDown = remainingMillis > 0;
        // Resetting the flag makes the first resend press on a new view request an SMS rather than
        // a call.
        PreferenceUtils.setActivationCodeResent(getActivity(), false);

        countryCode = getArguments().getInt(BUNDLE_COUNTRY_CODE);
        countryIsoCode = getArguments().getString(BUNDLE_COUNTRY_ISO_CODE);
        phoneNumber = getArguments().getString(BUNDLE_PHONE_NUMBER);
        linkMethod = getArguments().getString(BUNDLE_LINK_METHOD);
        linkToken = getArguments().getString(BUNDLE_LINK_TOKEN);
        sessionId = getArguments().getString(BUNDLE_SESSION_ID);

        // Example: countryCode 65 and phoneNumber 81234567 show the prefix text followed by a bold
        // +65 81234567.
        Spanned subtitle = Html.fromHtml(getString(R.string.simplifiedregistration_activation_sent_to_prefix)
                + " <b>+" + countryCode + " " + phoneNumber + "</b>");

        TextView subtitleTextView = (TextView) v.findViewById(R.id.pin_subtitle);
        subtitleTextView.setText(subtitle);
        return v;
    }

    @OnClick(R.id.menu_activate)
    public void onMenuActivate() {
        // Cancels any visible toast before going back, so it does not stay over the previous
        // screen.
        toastUtils.cancelToast();
        GeneralAnalytics.trackBack();
        getActivity().onBackPressed();
    }

    @OnClick(R.id.activate_sms_voice)
    public void activateSmsVoice() {
        // Unlike onComplete, this path formats the number through PhoneUtils.formatInternational.
        String number = PhoneUtils.formatInternational(countryCode, phoneNumber);
        // once an SMS has been sent, the button requests a voice call instead
        if (PreferenceUtils.isActivationCodeResent(getActivity())) {
            mSMSVoiceButton.setText(R.string.simplifiedregistration_activation_voice_button_text);
            requestCallActivation(number);
        } else {
            requestSmsActivation(number);
        }
        // Disabled at once so a second press cannot start another request while this one is
        // pending; the error handlers enable it again.
        mSMSVoiceButton.setEnabled(false);
        VerifyOTPAnalytics.trackResendCode(getAnalyticsStateName());
    }

    /**
     * On success, marks the code as resent, so the next press asks for a voice call, and restarts
     * the full 45-second countdown. On error, it shows a message and re-enables the button for a
     * retry.
     */
    private void requestSmsActivation(String number) {
        authRepository.requestProfileActivationSms(number, countryIsoCode, countryCode)
                .compose(this.<RequestProfileActivationSmsResponse>asyncCallWithinLifecycle())
                .subscribe(new Consumer<RequestProfileActivationSmsResponse>() {
                           @Override
                           public void accept(RequestProfileActivationSmsResponse response) throws Exception {
                               // The server message is optional; it is shown only when it is not
                               // null.
                               if (response.message() != null) {
                                   showToast(response.message());
                               }
                               PreferenceUtils.setActivationCodeResent(getActivity(), true);
                               mSMSVoiceButton.setText(R.string.simplifiedregistration_activation_sms_button_text);
                               // updateCountdownUi starts a new timer only when countDownTimer is
                               // null, and onFinish guarantees that once the previous countdown
                               // has ended.
                               remainingMillis = DELAY_FOR_VOICE_CALL_BUTTON_IN_MILLIS;
                               countingDown = true;
                               updateCountdownUi();
                           }
                       },
                           new CancellationConsumer() {
                               @Override
                               public void onError(Exception error) throws Exception {
                                   showToast(UIUtils.getErrorMessage(error, getString(R.string.common_error_exception)));
                                   mSMSVoiceButton.setEnabled(true);
                               }
                           });
    }

    /**
     * On success, shows a confirmation and leaves the button disabled with no new countdown. On
     * failure, shows any server message, logs the error, and restores the SMS label and enabled
     * state.
     */
    private void requestCallActivation(String number) {
        authRepository.requestProfileActivationCall(number, countryIsoCode, countryCode)
                .compose(this.<RequestProfileActivationCallResponse>asyncCallWithinLifecycle())
                .subscribe(new Consumer<RequestProfileActivationCallResponse>() {
                       @Override
                       public void accept(RequestProfileActivationCallResponse response)
                               throws Exception {
                           showToast(getString(R.string.simplifiedregistration_activation_call_sent_toast));
                           mSMSVoiceButton.setEnabled(false);
                       }
                   },
                        new CancellationConsumer() {
                            @Override
                            public void onError(Exception error) throws Exception {
                                // With a null fallback, no toast is shown when no message can be
                                // taken from the error.
                                String errorMessage = UIUtils.getErrorMessage(error, null);
                                if (!StringUtils.isEmpty(errorMessage)) {
                                    showToast(errorMessage);
                                }
                                Logger.logException(error);
                                mSMSVoiceButton.setText(
                                        R.string.simplifiedregistration_activation_sms_button_text);
                                mSMSVoiceButton.setEnabled(true);
                            }
                        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The completion listener is attached only while the fragment is resumed, matching its
        // removal in onPause.
        mPinCodeView.setOnCompleteListener(this);
        updateCountdownUi();

        // focus and open keyboard next to the first pin code
        DigitEditText firstDigit = mPinCodeView.getDigits().get(0);
        firstDigit.requestFocus();
        // Reset on every resume, so the time reported by onComplete counts only from the latest
        // return to this screen.
        resumeTimeMillis = System.currentTimeMillis();
        KeyboardUtils.showKeyboard(getActivity(), firstDigit);

        // The same instance that onPause unregistered is registered again here.
        if (smsReceiver == null) {
            smsReceiver = new SMSReceiver(this);
        }

        // Listens for the platform SMS_RECEIVED broadcast only while the fragment is resumed.
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Detaching the listener stops a completed code from sending a request while the fragment
        // is not in the foreground.
        mPinCodeView.setOnCompleteListener(null);
        KeyboardUtils.hideKeyboard(getActivity());

        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
        }
    }

    /**
     * Syncs the button and progress bar with countingDown and remainingMillis, and starts a timer
     * when a countdown is pending and none is running. The null check skips all of this once the
     * views are unbound.
     */
    private void updateCountdownUi() {
        if (mActivationProgressBar != null) {
            mSMSVoiceButton.setBackgroundResource(
                    countingDown ? android.R.color.transparent : R.drawable.bg_btn_green_simplereg);
            mSMSVoiceButton.setEnabled(remainingMillis == 0);
            mActivationProgressBar.setVisibility(countingDown ? View.VISIBLE : View.GONE);

            // The remainingMillis check avoids a zero-length timer. The null check keeps a second
            // caller, such as onResume or the SMS success handler, from starting a parallel timer.
            if (countingDown && countDownTimer == null && remainingMillis != 0) {
                countDownTimer = new CountDownTimer(remainingMillis, COUNTDOWN_INTERVAL_MILLIS) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        remainingMillis = millisUntilFinished;
                        updateProgress();
                    }

                    @Override
                    public void onFinish() {
                        // Clearing countDownTimer before the final refresh lets a later resend
                        // start a new timer; the refresh then enables the button and hides the
                        // bar.
                        countingDown = false;
                        remainingMillis = 0;
                        countDownTimer = null;
                        updateCountdownUi();
                    }
                };
                countDownTimer.start();
            }
        }
    }

    private void updateProgress() {
        if (!isSafe() || mActivationProgressBar == null) {
            // Ignore this due to this might called in background after UI destroyed.
            return;
        }
        // Casts bind before % and % binds before -, so this is 45000 - (remaining % 45000); with
        // 30000 ms left, the bar shows 15000 of 45000 and fills as time runs out.
        int progress = (int) DELAY_FOR_VOICE_CALL_BUTTON_IN_MILLIS
                - (int) remainingMillis % (int) DELAY_FOR_VOICE_CALL_BUTTON_IN_MILLIS;
        mActivationProgressBar.setProgress(progress);
    }

    @Override
    public void onComplete() {
        // Called by PinCodeView once all digits are entered; returns early when isSafe reports
        // false.
        if (!isSafe()) {
            return;
        }
        // The dialog is hidden again in both the success and the error handler.
        showProgressDialog(getString(R.string.common_please_wait), false);

        String pinCode = mPinCodeView.getCode();
        // Country code and number are joined with no plus sign or separator: 65 and 81234567 give
        // 6581234567.
        String number = String.valueOf(countryCode) + phoneNumber;

        long time = System.currentTimeMillis() - resumeTimeMillis;
        VerifyOTPAnalytics.trackCodeSubmitted(getAnalyticsStateName(), time);

        // ThreatMetrix.startProfiling runs before the request, and its result is sent together
        // with the code, link data and session id.
        authRepository.activateProfile(number, countryIsoCode, pinCode, linkMethod, linkToken, sessionId, ThreatMetrix.startProfiling(getActivity()))
                .compose(this.<ProfileActivationResponse>asyncCallWithinLifecycle())
                .subscribe(new Consumer<ProfileActivationResponse>() {
                       @Override
                       public void accept(ProfileActivationResponse response) throws Exception {
                           hideProgressDialog();
                           // A response without success counts as a wrong code: stored user data
                           // is cleared, the incorrect-pin toast is shown, and the user stays on
                           // this screen.
                           if (!response.isSuccess()) {
                               clearSession();
                               showToast(
                                       getString(R.string.simplifiedregistration_activation_error_incorrect_pin));
                           } else {
                               AnalyticsManager.getInstance().resetSession();
                               notifyActivated(response);
                           }
                       }
                   },
                        new CancellationConsumer() {
                            @Override
                            public void onError(Exception error) throws Exception {
                                hideProgressDialog();
                                clearSession();
                                // The incorrect-pin text is only a fallback for when no message
                                // can be taken from the error.
                                showToast(UIUtils.getErrorMessage(error, getString(R.string.simplifiedregistration_activation_error_incorrect_pin)));
                            }
                        });
    }

    /**
     * Runs on both failure paths of onComplete, so a rejected code leaves no stored user data or
     * membership.
     */
    private void clearSession() {
        AnalyticsManager.getInstance().resetSession();
        PassengerStorage.getInstance().clearUserData();
        PassengerStorage.getInstance().saveMembership((MembershipResponse) null);
    }

    @Override
    public void onIncomplete() {
        // Do nothing
    }

    /**
     * Called from SMSReceiver with four digits; the submission is tracked with 0 ms instead of an
     * elapsed entry time.
     */
    private void fillPinCode(String pinCode) {
        if (!isSafe()) {
            return;
        }

        mPinCodeView.setCode(pinCode);
        VerifyOTPAnalytics.trackCodeSubmitted(getAnalyticsStateName(), 0L);
    }

    // ------------- Notification listeners ------------- //

    private void notifyActivated(ProfileActivationResponse profileActivationResponse) {
        // Both the listener and the response must be present; otherwise nothing is reported to the
        // host.
        if (listener != null && profileActivationResponse != null) {
            KeyboardUtils.hideKeyboard(getActivity());
            listener.onUserActivated(profileActivationResponse.getUserInfo(),
                    profileActivationResponse.getSessionId());
        }
    }

    /**
     * Looks up the component builder that the activity keeps under its class, builds the component
     * and injects toastUtils and authRepository. If the activity is not a
     * SubComponentBuildersProvider, both fields stay null.
     */
    private void injectDependencies() {
        if (getActivity() instanceof SubComponentBuildersProvider) {
            ActivateFragmentComponent.Builder activityComponentBuilder =
                    (ActivateFragmentComponent.Builder) ((Provider) ((SubComponentBuildersProvider) getActivity()).getSubComponentBuilders().get(ActivateFragmentComponent.Builder.class)).get();
            ActivateFragmentComponent component = activityComponentBuilder.build();
            component.inject(this);
        }
    }

    private void showToast(String msg){
        toastUtils.showToast(msg);
    }

    /**
     * Static and holding only a weak reference, so a receiver that outlives the fragment does not
     * keep it in memory; if the reference is cleared, the code is not filled.
     */
    private static class SMSReceiver extends BroadcastReceiver {

        private WeakReference<ActivateFragment> activityRef;

        public SMSReceiver(ActivateFragment activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                AnalyticsManager.getInstance().trackSmsReceived();
                // Stays true unless a code was filled, so every other path records an auto-fill
                // failure.
                boolean fail = true;
                SmsMessage[] smsMessages = extractMessages(intent);
                if (smsMessages != null && smsMessages.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    // A long SMS arrives in several parts; their bodies are joined in order before
                    // parsing, and null parts are skipped.
                    for (SmsMessage sms : smsMessages) {
                        if (sms != null) {
                            sb.append(sms.getMessageBody());
                        }
                    }
                    String smsText = sb.toString();
                    // Needs more than five characters and either TAC or GAC in the text; for
                    // example, a body ending in TAC 4821 yields 4821.
                    if (!TextUtils.isEmpty(smsText) && smsText.length() > 5
                            && (smsText.contains("TAC") || smsText.contains("GAC"))) {
                        String pinCode = smsText.substring(smsText.length() - 4);
                        // The last four characters must all be digits, and the fragment must still
                        // be reachable.
                        if (TextUtils.isDigitsOnly(pinCode) && activityRef.get() != null) {
                            activityRef.get().fillPinCode(pinCode);
                            AnalyticsManager.getInstance().trackSmsAutoFillSuccess();
                            fail = false;
                        }
                    }
                }
                if (fail) {
                    AnalyticsManager.getInstance().trackSmsAutoFillFailure();
                }
            } catch (Exception ex) {
                // Any exception thrown while parsing is logged and counted as an auto-fill
                // failure.
                Logger.logException(ex);
                AnalyticsManager.getInstance().trackSmsAutoFillFailure();
            }
        }

        /**
         * Converts each raw PDU in the pdus extra into an SmsMessage, returning null if memory
         * runs out.
         */
        public SmsMessage[] extractMessages(Intent intent) {
            // Get the SMS message.
            SmsMessage[] msgs = null;

            Object[] pdus = (Object[]) intent.getSerializableExtra("pdus");

            byte[][] pduObjs = new byte[pdus.length][];

            for (int i = 0; i < pdus.length; i++) {
                pduObjs[i] = (byte[]) pdus[i];
            }
            byte[][] smsPdus = new byte[pduObjs.length][];

            int pduCount = smsPdus.length;

            try {
                msgs = new SmsMessage[pduCount];
                for (int i = 0; i < pduCount; i++) {
                    smsPdus[i] = pduObjs[i];
                    // From Android M on, the format extra is passed so that each PDU is decoded
                    // with its declared format.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String format = intent.getStringExtra("format");
                        msgs[i] = SmsMessage.createFromPdu(smsPdus[i], format);
                    } else {
                        msgs[i] = SmsMessage.createFromPdu(smsPdus[i]);
                    }
                }
            } catch (OutOfMemoryError ex) {
                // A null result makes onReceive treat the broadcast as having no messages.
                Logger.logException(ex);
                msgs = null;
            }

            return msgs;
        }
    }
}
