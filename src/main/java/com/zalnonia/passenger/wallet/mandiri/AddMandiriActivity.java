/*
 * Runs a two-stage screen that links a Mandiri e-cash account to the passenger's phone number. In
 * the first stage the user enters the e-cash PIN and submits an account check. A passing check
 * moves to the OTP stage and starts a 20-second resend countdown, and submitting the OTP sends the
 * bind request with both codes. The presenter answers through the AddMandiriContract.View
 * callbacks, which drive one shared result overlay for progress, errors and outcomes. The stage,
 * countdown, overlay visibility and both entered codes are saved across recreation, and the stage
 * views are rebuilt in onStart.
 */
package com.zalnonia.passenger.wallet.mandiri;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.R;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.register.PinCodeView;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedPinCodeView;
import com.zalnonia.passenger.utils.KeyboardUtils;

public class AddMandiriActivity extends ATrackedActivity implements View.OnClickListener, PinCodeView.OnCompleteListener, AddMandiriContract.View {
    public static final String TAG = AddMandiriActivity.class.getSimpleName();

    /**
     * Keys for the instance-state bundle written in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_RESEND_TIME_LEFT = "resend_time_left";
    private static final String KEY_BINDING_STAGE = "binding_stage";
    private static final String KEY_RESULT_PAGE_SHOWN = "result_page_shown";

    private static final String KEY_ECASH_PIN = "ecash_pin";
    private static final String KEY_OTP = "otp";

    /**
     * Only these two stage values are valid; any other value makes updateStageView,
     * setSubmitEnabled and clickSubmitButton throw.
     */
    private static final int BINDING_STAGE_ECASH_PIN = 1;
    private static final int BINDING_STAGE_OTP = 2;
    /**
     * Countdown length in milliseconds (20 s), also used as the progress bar maximum, so bar
     * progress is measured in elapsed milliseconds.
     */
    private static final int RESEND_OTP_TIME = 20000;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddMandiriActivity.class));
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddMandiriActivity.class), requestCode);
    }

    @BindView(R.id.mobile_num_textview)
    TextView mMobileNumTextView;
    @BindView(R.id.ecash_view)
    CardView mECashView;
    @BindView(R.id.ecash_pin_view)
    SimplifiedPinCodeView mECashPinView;
    @BindView(R.id.ecash_pin_submit_button)
    Button mSubmitPinButton;
    @BindView(R.id.terms_text)
    TextView mTermsConditionsTextView;

    @BindView(R.id.otp_view)
    View mOtpView;
    @BindView(R.id.otp_pin_view)
    SimplifiedPinCodeView mOtpPinView;
    @BindView(R.id.resend_otp_button)
    Button mResendOtpButton;
    @BindView(R.id.otp_submit_button)
    Button mSubmitOtpButton;
    @BindView(R.id.otp_resend_progress_bar)
    ProgressBar mResendOtpProgressBar;

    @BindView(R.id.result_view)
    View mResultView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.result_imageView)
    ImageView mResultImageView;
    @BindView(R.id.result_primary_textview)
    TextView mResultPriTextView;
    @BindView(R.id.result_secondary_textview)
    TextView mResultSecTextView;

    /**
     * Current stage; decides which views are shown and which submit button setSubmitEnabled and
     * clickSubmitButton act on.
     */
    private int bindingStage;
    private String mobileNum;

    /**
     * Milliseconds left in the resend countdown; it keeps the last tick when the timer is
     * cancelled, so a later startResendTimer resumes from there.
     */
    private long resendTimeLeft;
    /**
     * Set from restored state or by a passing check, and cleared only in onFinish, so cancelling
     * the timer in onStop leaves it set.
     */
    private boolean resendTimerActive;
    private CountDownTimer resendTimer;
    private AddMandiriContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mandiri);

        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.add_mandiri_activity_action_bar_title));

        // A new presenter is built on each creation; it receives this view only in onStart.
        presenter = new AddMandiriPresenter(ProdGrabWalletAPI.getInstance());

        mobileNum = PassengerStorage.getInstance().getPhoneNumber();
        // The number is displayed with "+" and the country code, while every request sends it
        // prefixed with "0" instead.
        mMobileNumTextView.setText("+" + PassengerStorage.getInstance().getPhoneCountry() + " " + mobileNum);

        mECashPinView.setOnCompleteListener(this);
        mSubmitPinButton.setOnClickListener(this);

        mTermsConditionsTextView.setText(Html.fromHtml(getString(R.string.add_mandiri_activity_terms_conditions_text_view_text)));

        mOtpPinView.setOnCompleteListener(this);
        mResendOtpProgressBar.setMax(RESEND_OTP_TIME);
        mResendOtpButton.setOnClickListener(this);
        mSubmitOtpButton.setOnClickListener(this);

        mResultView.setOnClickListener(this);

        // A fresh launch starts at the PIN stage with no countdown; after recreation the saved
        // stage and remaining time come back, and any positive remaining time reactivates the
        // countdown.
        bindingStage = savedInstanceState == null ? BINDING_STAGE_ECASH_PIN :
                savedInstanceState.getInt(KEY_BINDING_STAGE, BINDING_STAGE_ECASH_PIN);
        resendTimeLeft = savedInstanceState == null ? 0 :
                savedInstanceState.getInt(KEY_RESEND_TIME_LEFT, 0);
        resendTimerActive = resendTimeLeft > 0;

        if (savedInstanceState != null) {
            //restore result view
            boolean resultShown = savedInstanceState.getBoolean(KEY_RESULT_PAGE_SHOWN, false);
            mResultView.setVisibility(resultShown ? View.VISIBLE : View.GONE);

            //restore pin value
            mECashPinView.setCode(savedInstanceState.getString(KEY_ECASH_PIN, ""));
            mOtpPinView.setCode(savedInstanceState.getString(KEY_OTP, ""));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The int cast holds because resendTimeLeft is only ever 0, a tick value, or at most
        // RESEND_OTP_TIME.
        outState.putInt(KEY_RESEND_TIME_LEFT, (int) resendTimeLeft);
        outState.putInt(KEY_BINDING_STAGE, bindingStage);
        outState.putBoolean(KEY_RESULT_PAGE_SHOWN, mResultView.getVisibility() == View.VISIBLE);
        outState.putString(KEY_ECASH_PIN, mECashPinView.getCode());
        outState.putString(KEY_OTP, mOtpPinView.getCode());

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Shows the views for bindingStage and enables its submit button only when that stage's code
     * view holds text, e.g. an empty PIN leaves the button disabled until onComplete.
     */
    private void updateStageView() {
        if (!isSafe()) {
            return;
        }
        boolean enabled;
        switch (bindingStage) {
            case BINDING_STAGE_ECASH_PIN:
                mECashView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.enter_pin_fragment_submit_button_color));
                mOtpView.setVisibility(View.GONE);
                mECashPinView.setVisibility(View.VISIBLE);
                mSubmitPinButton.setVisibility(View.VISIBLE);
                mTermsConditionsTextView.setVisibility(View.VISIBLE);
                enabled = !TextUtils.isEmpty(mECashPinView.getCode());
                break;

            case BINDING_STAGE_OTP:
                mECashView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.add_mandiri_activity_e_cash_view_color));
                mECashPinView.setVisibility(View.GONE);
                mSubmitPinButton.setVisibility(View.GONE);
                mTermsConditionsTextView.setVisibility(View.GONE);

                mOtpView.setVisibility(View.VISIBLE);

                // Runs on every onStart in this stage, so a countdown cancelled in onStop resumes
                // with the time left; if the countdown already ended it only hides the bar.
                startResendTimer();
                enabled = !TextUtils.isEmpty(mOtpPinView.getCode());
                break;

            default:
                throw new IllegalArgumentException("Wrong stage");
        }
        setSubmitEnabled(enabled);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Attaching the view and registering on the bus here means responses are shown only while
        // the activity is started.
        presenter.attachView(this);
        EventBus.register(presenter);

        updateStageView();
    }

    @Override
    protected void onStop() {
        // Cancel the countdown before stopping; resendTimeLeft keeps its last value for onStart.
        stopResendTimer();

        // start() on this presenter clears its view reference, and with the bus unregistered too,
        // responses arriving while stopped are not shown.
        presenter.start();
        EventBus.unregister(presenter);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    /**
     * Cancels the timer and hides the bar but leaves resendTimerActive and resendTimeLeft
     * untouched.
     */
    private void stopResendTimer() {
        if (mResendOtpProgressBar != null) {
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            mResendOtpProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The bar is shown only while a countdown is active; ticks come every 100 ms, and when the
     * countdown ends the state is zeroed and this method runs again, which hides the bar and
     * creates no new timer.
     */
    protected void startResendTimer() {
        if (!isSafe() || mResendOtpProgressBar == null) {
            return;
        }
        mResendOtpProgressBar.setVisibility(resendTimerActive ? View.VISIBLE : View.GONE);
        if (resendTimerActive) {
            resendTimer = new CountDownTimer(resendTimeLeft, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    resendTimeLeft = millisUntilFinished;
                    updateResendProgress();
                }

                @Override
                public void onFinish() {
                    resendTimerActive = false;
                    resendTimeLeft = 0;
                    startResendTimer();
                }
            };
            resendTimer.start();
        }
    }

    private void updateResendProgress() {
        if (!isSafe() || mResendOtpProgressBar == null) {
            return;
        }
        // The cast binds before %, so progress is elapsed time: with 15000 ms left, progress is
        // 20000 − 15000 = 5000, a quarter of the bar.
        int resendTime = RESEND_OTP_TIME - (int) resendTimeLeft % RESEND_OTP_TIME;
        mResendOtpProgressBar.setProgress(resendTime);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void showBindingProgress() {
        if (!isSafe()) {
            return;
        }
        mResultView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mResultImageView.setVisibility(View.GONE);
        mResultSecTextView.setVisibility(View.GONE);

        // onClick compares the overlay text with this string to ignore taps while binding is in
        // progress.
        mResultPriTextView.setText(R.string.add_mandiri_activity_result_pri_text_view_text_4);
    }

    @Override
    public void showBindResult(boolean bindSuccess) {
        if (!isSafe()) {
            return;
        }
        mResultView.setVisibility(View.VISIBLE);
        mResultImageView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        // The success text set below is what onClick checks to finish with RESULT_OK.
        mResultImageView.setImageResource(bindSuccess ? R.drawable.add_mandiri_activity_result_image_view_2 : R.drawable.add_mandiri_activity_result_image_view);
        if (bindSuccess) {
            mResultPriTextView.setText(R.string.add_mandiri_activity_result_pri_text_view_text_3);
            mResultSecTextView.setVisibility(View.GONE);
        } else {
            mResultPriTextView.setText(R.string.add_mandiri_activity_result_pri_text_view_text);
            mResultSecTextView.setVisibility(View.VISIBLE);
            mResultSecTextView.setText(R.string.add_mandiri_activity_result_sec_text_view_text_2);

            // A failed bind sends the user back to the PIN stage with both codes cleared and the
            // countdown stopped, so the flow restarts from a new check.
            bindingStage = BINDING_STAGE_ECASH_PIN;
            mECashPinView.clearCode();
            mOtpPinView.clearCode();
            updateStageView();

            stopResendTimer();
        }
    }

    @Override
    public void showCheckingProgress() {
        if (!isSafe()) {
            return;
        }
        mResultView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mResultImageView.setVisibility(View.GONE);

        mResultPriTextView.setText(R.string.add_mandiri_activity_result_pri_text_view_text_2);
        // The secondary line repeats the displayed number, including "+" and the country code.
        String mobileNum = mMobileNumTextView.getText().toString();
        mResultSecTextView.setText(mobileNum);
    }

    @Override
    public void showServerError() {
        if (!isSafe()) {
            return;
        }
        // Only a toast; the presenter has already hidden the overlay, and the stage stays
        // unchanged.
        Toast.makeText(this, R.string.add_mandiri_activity_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCheckResult(boolean isCheckPassed) {
        if (!isSafe()) {
            return;
        }
        // A passing check hides the overlay, resets the countdown to the full 20 s and enters the
        // OTP stage; a resend takes the same path, so each resend restarts the countdown.
        // Cancelling first keeps two timers from running at once.
        if (isCheckPassed) {
            mResultView.setVisibility(View.GONE);

            stopResendTimer();
            resendTimerActive = true;
            resendTimeLeft = RESEND_OTP_TIME;
            bindingStage = BINDING_STAGE_OTP;
            updateStageView();
        } else {
            // A failed check keeps the current stage and shows the failure overlay until the user
            // taps it.
            mResultView.setVisibility(View.VISIBLE);
            mResultImageView.setVisibility(View.VISIBLE);
            mResultImageView.setImageResource(R.drawable.add_mandiri_activity_result_image_view);
            mProgressBar.setVisibility(View.GONE);
            mResultPriTextView.setVisibility(View.VISIBLE);
            mResultPriTextView.setText(R.string.add_mandiri_activity_result_pri_text_view_text_5);
            mResultSecTextView.setVisibility(View.VISIBLE);
            mResultSecTextView.setText(R.string.add_mandiri_activity_result_sec_text_view_text);
        }
    }

    @Override
    public void hideResult() {
        if (!isSafe()) {
            return;
        }
        mResultView.setVisibility(View.GONE);
    }

    @Override
    public void setProgressVisible(boolean visible) {
    }

    @Override
    public void onClick(View view) {
        if (!isSafe()) {
            return;
        }
        // The keyboard is hidden before acting on any click.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.ecash_pin_submit_button:
                presenter.checkAccount("0" + mobileNum);
                break;
            case R.id.otp_submit_button:
                // Any exception while reading the codes or binding is logged instead of crashing
                // the screen.
                try {
                    String otp = mOtpPinView.getCode();
                    String pin = mECashPinView.getCode();
                    presenter.bindAccount(this, "0" + mobileNum, pin, otp);
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;
            case R.id.resend_otp_button:
                // Resend repeats the account check without the progress overlay; a passing
                // response restarts the countdown through showCheckResult.
                presenter.checkAccountSilently("0" + mobileNum);
                break;
            case R.id.result_view:
                // Overlay taps are ignored while the binding-progress text shows; the success text
                // finishes with RESULT_OK; any other text just dismisses the overlay. Texts are
                // compared case-insensitively with the string resources.
                String text = mResultPriTextView.getText().toString();
                if (!getString(R.string.add_mandiri_activity_result_pri_text_view_text_4).equalsIgnoreCase(text)) {
                    if (getString(R.string.add_mandiri_activity_result_pri_text_view_text_3).equalsIgnoreCase(text)) {
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                    }
                    //common dialogs
                    mResultView.setVisibility(View.GONE);
                }
                break;
            default:
                throw new IllegalArgumentException("Wrong view id");
        }
    }

    /**
     * Both code views report here when full, so a complete code enables and presses the current
     * stage's submit button without a tap.
     */
    @Override
    public void onComplete() {
        if (!isSafe()) {
            return;
        }
        setSubmitEnabled(true);
        clickSubmitButton();
    }

    @Override
    public void onIncomplete() {
        if (!isSafe()) {
            return;
        }
        // An incomplete code disables the submit button of the current stage.
        setSubmitEnabled(false);
    }

    private void setSubmitEnabled(boolean enabled) {
        if (!isSafe()) {
            return;
        }
        switch (bindingStage) {
            case BINDING_STAGE_ECASH_PIN:
                mSubmitPinButton.setEnabled(enabled);
                break;
            case BINDING_STAGE_OTP:
                mSubmitOtpButton.setEnabled(enabled);
                break;
            default:
                throw new IllegalArgumentException("Wrong stage");
        }
    }

    private void clickSubmitButton() {
        if (!isSafe()) {
            return;
        }
        switch (bindingStage) {
            case BINDING_STAGE_ECASH_PIN:
                mSubmitPinButton.performClick();
                break;
            case BINDING_STAGE_OTP:
                mSubmitOtpButton.performClick();
                break;
            default:
                throw new IllegalArgumentException("Wrong stage");
        }
    }
}
