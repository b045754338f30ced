/*
 * Verifies a phone number with a four-digit code and finishes with RESULT_OK once the server
 * accepts it. The number and profile details arrive as intent extras written by start(). When a
 * session id already exists, the screen is in what the code calls voice mode and submits the code
 * as a profile edit. Otherwise it activates a new profile and stores the returned session. Outside
 * voice mode, a 45-second ActivationCountdown drives the progress bar and keeps the resend button
 * disabled. The activation-code-resent preference decides whether a press requests an SMS or, once
 * an SMS request has succeeded, a voice call.
 */
package com.zalnonia.passenger.register;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.rest.model.ProfileActivationResponse;
import com.solrazo.passenger.rest.model.ProfileCompleteEditResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationCallResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationSmsResponse;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PhoneUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.solrazo.passenger.utils.ThreatMetrix;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.component.register.ActivateActivityComponent;
import com.zalnonia.passenger.gcm.GCMRegistrationService;
import com.zalnonia.passenger.repository.AuthRepository;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.wallet.CashlessManager;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Acts as the PinCodeView listener only between onResume and onPause, so a completed code is
 * submitted only while the screen is in the foreground.
 */
public class ActivateActivity extends ATrackedActivity
        implements PinCodeView.OnCompleteListener {

    @BindView(R.id.activate_pin_code_view)
    PinCodeView mPinCodeView;

    @BindView(R.id.activate_sms_voice_button)
    Button mSMSVoiceButton;

    @BindView(R.id.activate_progress_bar)
    ProgressBar mActivationProgressBar;

    /**
     * Filled by ActivateActivity_MembersInjector and null until injectDependencies has run.
     */
    SessionRepository sessionRepository;

    PassengerStorage passengerStorage;

    AuthRepository authRepository;

    SDKLocationProvider locationProvider;

    UserRepository userRepository;

    PreferenceUtils preferenceUtils;

    /**
     * Set once in onCreate. It chooses completeProfileEdit over activateProfile, and it turns
     * updateActivationUi into a no-op so no countdown ever runs.
     */
    private boolean isVoiceMode = false;

    /**
     * Milliseconds left on the countdown, written on every tick. onResume builds a new timer from
     * this value, so a pause does not reset the wait.
     */
    private long remainingMillis;
    /**
     * True from onCreate and after each successful SMS request, and false once
     * ActivationCountdown.onFinish runs.
     */
    private boolean countdownRunning;
    /**
     * Holds only the most recently started timer, which onPause cancels.
     */
    private CountDownTimer countdownTimer;
    private BroadcastReceiver smsReceiver;

    /**
     * The extra keys written here are read again by onCreate, onClick, submitCode and both success
     * handlers, so a renamed key must change in all of them. The calling code is stored as an int
     * under "country", and readers default it to 0.
     */
    public static void start(Activity activity, int requestCode, String email, String name, String isoCode, int cc, String phoneNumber) {
        Intent intent = new Intent(activity, ActivateActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("name", name);
        intent.putExtra("isoCode", isoCode);
        intent.putExtra("country", cc);
        intent.putExtra("phoneNumber", phoneNumber);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fetches the ActivateActivityComponent builder provider from the application component's
     * subcomponent map, keyed by the builder class, then builds the component and injects this
     * activity's fields.
     */
    private void injectDependencies() {
        ((ActivateActivityComponent.Builder) ((Provider) PassengerApplication.from(this)
                .getComponent()
                .getSubComponentBuilders()
                .get(ActivateActivityComponent.Builder.class)).get())
                .build()
                .inject(this);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "ACTIVATION";
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the passengerStorage call below, which would otherwise hit a null field.
        injectDependencies();
        setContentView(R.layout.activity_activate);
        setupToolbar();

        final Intent intent = getIntent();
        final int cc = intent.getIntExtra("country", 0);
        final String phoneNumber = intent.getStringExtra("phoneNumber");
        // Formatted for display only: onClick sends PhoneUtils.normalizeNumber of the extra, and
        // submitCode sends the raw extra prefixed with the calling code.
        final String formattedPhoneNumber = PhoneUtils.formatInternational(cc, phoneNumber);
        ((TextView) findViewById(R.id.activate_description_textview)).setText(formattedPhoneNumber);

        isVoiceMode = passengerStorage.hasSessionId();
        mSMSVoiceButton.setVisibility(isVoiceMode ? View.GONE : View.VISIBLE);
        mActivationProgressBar.setVisibility(isVoiceMode ? View.GONE : View.VISIBLE);
        // The maximum equals the timer length, so progress is counted in milliseconds.
        mActivationProgressBar.setMax(45000);
        remainingMillis = 45000L;
        countdownRunning = true;
        // Clearing the flag makes the first press of the button request an SMS rather than a voice
        // call.
        PreferenceUtils.setActivationCodeResent(ActivateActivity.this, false);
    }

    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.activate_profile_toolbar);
        // Zero insets let the inflated title view use the full toolbar width.
        toolbar.setContentInsetsAbsolute(0, 0);
        final View customView = LayoutInflater.from(this)
                .inflate(R.layout.activity_feature_title_bar, toolbar);
        final TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.menu_profile_content_description));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPinCodeView.setOnCompleteListener(this);
        // Restarts the countdown from remainingMillis, so a pause resumes where it stopped. The
        // button keeps the state it had: while counting it stays disabled until onFinish passes true.
        updateActivationUi(mSMSVoiceButton.isEnabled());
        if (smsReceiver == null) {
            smsReceiver = new SMSReceiver();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the listener stops code submission while paused. remainingMillis keeps the last
        // tick's value for the restart in onResume.
        mPinCodeView.setOnCompleteListener(null);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Does nothing in voice mode or once the view bindings are cleared. The button is enabled only
     * when the countdown has stopped and the caller passed true. While counting, it starts a fresh
     * timer from remainingMillis that ticks every 100 ms.
     */
    protected void updateActivationUi(boolean enabled) {
        if (mActivationProgressBar != null && !isVoiceMode) {
            mSMSVoiceButton
                    .setBackgroundResource(countdownRunning ? android.R.color.transparent : R.drawable.selector_green_button);
            mSMSVoiceButton.setEnabled(!countdownRunning && enabled);
            mActivationProgressBar.setVisibility(countdownRunning ? View.VISIBLE : View.GONE);

            if (countdownRunning) {
                countdownTimer = new ActivationCountdown(remainingMillis, 100, this);
                countdownTimer.start();
            }
        }
    }

    private void updateProgress() {
        if (isSafe() && mActivationProgressBar != null) {
            // The cast applies before the modulo, so the bar fills as time runs out. For example,
            // 30000 ms left gives 45000 - 30000 = 15000.
            int progress = 45000 - (int) remainingMillis % 45000;
            mActivationProgressBar.setProgress(progress);
        }
    }

    public void onClick(final View v) {
        if (isSafe()) {
            final int id = v.getId();
            final Intent intent = getIntent();
            final String isoCode = intent.getStringExtra("isoCode");
            final int cc = intent.getIntExtra("country", 0);
            final String phoneNumber = PhoneUtils.normalizeNumber(cc, intent.getStringExtra("phoneNumber"));
            if (id == R.id.activate_sms_voice_button) {
                // Set true only after a successful SMS request, so the second press becomes a
                // voice call.
                if (PreferenceUtils.isActivationCodeResent(this)) {
                    // request voice call
                    mSMSVoiceButton.setText(R.string.activation_sms_voice_button);
                    requestVoiceCall(phoneNumber, isoCode, cc);
                } else {
                    requestSms(phoneNumber, isoCode, cc);
                }

                // Disabled at once so a second tap cannot send a duplicate request. The error
                // handlers re-enable it, and after an SMS the countdown's onFinish does.
                mSMSVoiceButton.setEnabled(false);

            } else if (id == R.id.toolbar_back_button) {
                finish();
            }
        }
    }

    private void requestSms(String phoneNumber,
                            String isoCode,
                            int cc) {
        authRepository.requestProfileActivationSms(phoneNumber, isoCode, cc)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(final Object o) throws Exception {
                        handleSmsResponse((RequestProfileActivationSmsResponse) o);
                    }

                    // Marks the code as resent, relabels the button and restarts the full
                    // 45-second countdown. updateActivationUi(true) still leaves the button
                    // disabled until that countdown ends.
                    public void handleSmsResponse(RequestProfileActivationSmsResponse response) throws Exception {
                        if (response.message() != null) {
                            showMessage(response.message());
                        }
                        // reset
                        PreferenceUtils.setActivationCodeResent(ActivateActivity.this, true);
                        mSMSVoiceButton.setText(R.string.activation_sms_button);
                        remainingMillis = 45000L;
                        countdownRunning = true;
                        updateActivationUi(true);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        Logger.logCrash(e);
                        showMessage(UIUtils.getErrorMessage(e, getString(R.string.unknown_error)));
                        // Re-enabled so the user can retry. The resent flag is unchanged, so the
                        // retry is another SMS request.
                        mSMSVoiceButton.setEnabled(true);
                    }
                });
    }

    private void showMessage(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void requestVoiceCall(final String phoneNumber, final String isoCode, final int cc) {
        authRepository.requestProfileActivationCall(phoneNumber, isoCode, cc)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(final Object o) throws Exception {
                        handleCallResponse((RequestProfileActivationCallResponse) o);
                    }

                    public void handleCallResponse(RequestProfileActivationCallResponse response) throws
                            Exception {
                        showMessage(getString(R.string.activation_voice_call_success));
                        // No countdown is restarted here, so the button stays disabled after a
                        // successful call request.
                        mSMSVoiceButton.setEnabled(false);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        Logger.logCrash(e);
                        // A null fallback means an error without a usable message shows no toast,
                        // unlike requestSms, which falls back to a generic text.
                        String errorMessage = UIUtils.getErrorMessage(e, null);
                        if (!StringUtils.isBlank(errorMessage)) {
                            showMessage(errorMessage);
                        }
                        // Only the label reverts. The resent flag stays true, so the next press
                        // requests another call.
                        mSMSVoiceButton.setText(R.string.activation_sms_button);
                        mSMSVoiceButton.setEnabled(true);
                    }
                });
    }

    @Override
    protected Object getEventListener() {
        // Each call returns a new listener that holds the activity only weakly.
        return new ActivateActivity.EventListener(this);
    }

    @Override
    public void onComplete() {
        submitCode();
    }

    @Override
    public void onIncomplete() {

    }

    /**
     * Pulls a code out of an incoming SMS and fills the pin view with it.
     */
    public class SMSReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                SmsMessage[] msgs = getMessagesFromIntent(intent);
                if (msgs != null && msgs.length > 0) {
                    // A long SMS arrives as several PDUs, so their bodies are joined before the
                    // text is searched.
                    StringBuilder builder = new StringBuilder();
                    for (final SmsMessage message : msgs) {
                        builder.append(message.getMessageBody());
                    }

                    final String message = builder.toString();
                    // Only messages longer than five characters that contain "TAC" are read. The
                    // length check guarantees that the four-character suffix taken below exists.
                    if (!TextUtils.isEmpty(message) && (message.length() > 5)
                            && message.contains("TAC")) {
                        // the code is the last four characters of the message
                        final String pinCode = message.substring(message.length() - 4);
                        // A suffix that is not numeric throws NumberFormatException, which the
                        // outer catch logs without touching the pin view.
                        final int pin = Integer.parseInt(pinCode);
                        // Codes with a leading zero are rejected, because for example "0421"
                        // parses to 421.
                        if ((pin >= 1000) && (pin <= 9999)) {
                            mPinCodeView.setCode(pinCode);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * Reads the "pdus" extra as an array of byte arrays and builds one SmsMessage per PDU, in
         * order. The copy array holds the same byte array references.
         */
        public SmsMessage[] getMessagesFromIntent(Intent intent) {
            Object[] pdus = (Object[]) intent.getSerializableExtra("pdus");
            byte[][] pduBytes = new byte[pdus.length][];
            for (int i = 0; i < pdus.length; i++) {
                pduBytes[i] = (byte[]) pdus[i];
            }
            byte[][] pduCopies = new byte[pduBytes.length][];
            int length = pduCopies.length;
            SmsMessage[] retMsgs = new SmsMessage[length];
            for (int i = 0; i < length; i++) {
                pduCopies[i] = pduBytes[i];
                retMsgs[i] = SmsMessage.createFromPdu(pduCopies[i]);
            }

            return retMsgs;
        }
    }

    /**
     * Does nothing unless the pin view reports a full code, then shows the progress dialog that
     * both response paths hide.
     */
    private void submitCode() {
        if (mPinCodeView.isComplete()) {
            showProgressDialog(getString(R.string.fetching_information), false);

            final Intent intent = getIntent();
            final String isoCode = intent.getStringExtra("isoCode");
            final int cc = intent.getIntExtra("country", 0);
            final String phoneNumber = intent.getStringExtra("phoneNumber");
            // Concatenates the int and the string, so a calling code of 65 and "91234567" give
            // "6591234567".
            final String registeredMobile = cc + phoneNumber;
            final String pinCode = mPinCodeView.getCode();

            if (isVoiceMode) {
                completeProfileEdit(pinCode);
            } else {
                activateProfile(registeredMobile, isoCode, pinCode);
            }
        }
    }

    /**
     * Used in voice mode, where a session already exists. On success it saves the new profile
     * details from the extras and returns RESULT_OK. On failure the screen stays open so the code
     * can be entered again.
     */
    private void completeProfileEdit(final String pinCode) {
        userRepository.completeProfileEdit(pinCode, ThreatMetrix.startProfiling(this))
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(final Object o) throws Exception {
                        handleEditResponse((ProfileCompleteEditResponse) o);
                    }

                    public void handleEditResponse(ProfileCompleteEditResponse response) throws Exception {
                        hideProgressDialog();
                        final Intent intent = getIntent();
                        final int cc = intent.getIntExtra("country", 0);
                        final String phoneNumber = intent.getStringExtra("phoneNumber");
                        passengerStorage.saveProfile(intent.getStringExtra("email"), intent.getStringExtra("name"),
                                intent.getStringExtra("isoCode"), cc, phoneNumber);

                        // Clears the resent flag through the injected instance so the next
                        // activation starts with an SMS.
                        preferenceUtils.setActivationCodeResent(false);
                        Toast.makeText(ActivateActivity.this, R.string.notification_phone_number_change_success, Toast.LENGTH_SHORT)
                                .show();
                        KeyboardUtils.hideKeyboard(ActivateActivity.this);

                        setResult(RESULT_OK);
                        finish();
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        hideProgressDialog();
                        Toast.makeText(ActivateActivity.this, R.string.activation_complete_edit_fail, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Here phoneNumber is the calling-code-prefixed string built in submitCode. The three null
     * arguments and the ThreatMetrix profiling result are passed straight through to the
     * repository.
     */
    private void activateProfile(String phoneNumber,
                                 String isoCode,
                                 final String pinCode) {
        authRepository.activateProfile(phoneNumber, isoCode, pinCode, null, null, null,
                ThreatMetrix.startProfiling(this))
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(final Object o) throws Exception {
                        handleProfileResponse((ProfileActivationResponse) o);
                    }

                    public void handleProfileResponse(ProfileActivationResponse response) throws Exception {
                        handleActivationResponse(response);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        // Clears the same stored state as the failure branch of
                        // handleActivationResponse, so an errored request and a rejected code
                        // leave storage alike.
                        hideProgressDialog();
                        AnalyticsManager.getInstance().trackActivationAttempt();
                        passengerStorage.clearSessionId();
                        passengerStorage.saveMembership(null);
                        Toast.makeText(ActivateActivity.this, R.string.activate_error_message, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Counts every server answer as an activation attempt. Success stores the profile from the
     * extras, saves the session token, triggers the membership, cashless, booking history and GCM
     * refreshes, then finishes with RESULT_OK. A rejection clears the session id and membership
     * and keeps the screen open.
     */
    private void handleActivationResponse(ProfileActivationResponse response) {
        hideProgressDialog();
        AnalyticsManager.getInstance().trackActivationAttempt();

        if (response.isSuccess()) {
            final Intent intent = getIntent();
            final int cc = intent.getIntExtra("country", 0);
            final String phoneNumber = intent.getStringExtra("phoneNumber");
            passengerStorage.saveProfile(intent.getStringExtra("email"), intent.getStringExtra("name"),
                    intent.getStringExtra("isoCode"), cc, phoneNumber);
            // The session token is saved before the membership, booking and GCM calls below.
            sessionRepository.saveToken(response.getSessionId());
            GeneralAnalytics.setUserIdFromToken(response.getSessionId());
            RewardsAPI.getInstance().getMembership(locationProvider.getLastLocation());
            PreferenceUtils.setActivationCodeResent(ActivateActivity.this, false);

            Toast.makeText(this, R.string.activation_success, Toast.LENGTH_SHORT)
                    .show();
            CashlessManager.getInstance().refreshCashlessState();
            PassengerAPI.getInstance().getBookingHistory(null, null);

            GCMRegistrationService.startRegistration(this);

            AnalyticsManager.getInstance().trackActivationSuccess();
            AnalyticsManager.getInstance().trackSignUpComplete();

            setResult(RESULT_OK);
            finish();
        } else {
            // If profile activation failed.
            passengerStorage.clearSessionId();
            passengerStorage.saveMembership(null);
            Toast.makeText(this, R.string.activate_error_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Holds the activity only weakly, so a running timer does not keep a destroyed activity alive.
     * Its callbacks are skipped once the activity is collected.
     */
    private static class ActivationCountdown extends CountDownTimer {

        WeakReference<ActivateActivity> activityRef;

        public ActivationCountdown(long millisInFuture, long countDownInterval,
                                   ActivateActivity activateActivity) {
            super(millisInFuture, countDownInterval);
            activityRef = new WeakReference<>(activateActivity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            final ActivateActivity activity = activityRef.get();
            if (activity != null) {
                // Storing each tick lets onResume restart from the point where the timer was
                // cancelled.
                activity.remainingMillis = millisUntilFinished;
                activity.updateProgress();
            }
        }

        @Override
        public void onFinish() {
            final ActivateActivity activity = activityRef.get();
            if (activity != null) {
                // Stopping the countdown before updateActivationUi(true) is what lets that call
                // enable the button and hide the bar.
                activity.countdownRunning = false;
                activity.remainingMillis = 0;
                activity.updateActivationUi(true);
            }
        }
    }

    /**
     * Holds the activity only through a weak reference and exposes no methods of its own.
     */
    private static final class EventListener {

        private final WeakReference<ActivateActivity> activityRef;

        public EventListener(final ActivateActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
    }
}
