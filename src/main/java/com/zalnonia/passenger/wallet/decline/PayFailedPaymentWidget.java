/*
 * Full-screen translucent overlay, anchored to the bottom, that steps through three stages: a
 * cancellable countdown, a retrying state with a progress bar and message, and a success or
 * failure result. Callers move it between stages with startCountDown, showRetrying and showResult,
 * and each button tap is forwarded to ICallback. showResult uses the reason stored by showRetrying
 * in its failure message, so the two must run in that order for the message to name it. Once
 * success is shown, every tap on the widget reports onDoneClicked.
 */
package com.zalnonia.passenger.wallet.decline;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;

import java.util.concurrent.TimeUnit;

public class PayFailedPaymentWidget extends LinearLayout implements View.OnClickListener {
    private static final long countDownDuration = TimeUnit.SECONDS.toMillis(6);
    private static final long tickInterval = TimeUnit.SECONDS.toMillis(1);

    private ICallback callback;
    private CountDownTimer countDownTimer;
    private String reason;
    /**
     * Set only by showResult. While it is true, clicks no longer map to the individual buttons.
     */
    private boolean success;

    @BindView(R.id.countDownText)
    TextView mCountDownText;

    @BindView(R.id.title)
    TextView mResultTitle;
    @BindView(R.id.resultMsg)
    TextView mResultMsg;
    @BindView(R.id.cancelLayout)
    View mCancelLayout;
    @BindView(R.id.optionLayout)
    View mOptionLayout;
    @BindView(R.id.iconResult)
    ImageView mResultImage;
    @BindView(R.id.loadingProgressBar)
    ProgressBar mLoadingBar;

    public interface ICallback {
        void onPrimaryOption();
        void onSecondaryOption();
        void onTertiaryOption();
        void onCancel();
        void onCountDownFinished();
        void onDoneClicked();
    }

    public PayFailedPaymentWidget(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_pay_failed_payment, this);
        setBackgroundResource(R.color.translucent_c);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.BOTTOM);
        success = false;
        ButterKnife.bind(this);
        // The widget listens for its own clicks, so taps on the translucent background also reach
        // onClick, which reports done after a success.
        setOnClickListener(this);
        mCancelLayout.setOnClickListener(this);
        findViewById(R.id.payLaterButton).setOnClickListener(this);
        findViewById(R.id.secondaryButton).setOnClickListener(this);
        findViewById(R.id.payNowButton).setOnClickListener(this);
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public void startCountDown() {
        setOptionVisible(false);
        setCountDownVisible(true);
        setResultVisible(false);
        // Reuses an existing timer unless cancelCountDown cleared it, so calling this again
        // restarts the same timer.
        countDownTimer = getCountDownTimer();
        countDownTimer.start();
    }

    public void showRetrying(String reason, String amount) {
        this.reason = reason;
        setRetryingVisible(true);
        setCountDownVisible(false);
        setOptionVisible(false);
        setDescriptionVisible(true);
        mResultTitle.setText(reason == null ? "" : reason);
        // A null reason gives an empty title. Without an amount, the generic retrying text is
        // shown; otherwise the amount fills the format string.
        mResultMsg.setText(amount == null ? getContext().getString(R.string.payment_retrying) : String.format(getContext().getString(R.string.payment_retrying_with_amount), amount));
    }

    public void showResult(boolean success) {
        this.success = success;
        mResultImage.setImageResource(success ? R.drawable.ch_label_tick : R.drawable.ch_label_cross);
        mResultTitle.setText(success ? R.string.wallet_pay_failed_payment_success_title : R.string.wallet_pay_failed_payment_fail_title);
        // On success the message is cleared. On failure it names the stored reason, or uses the
        // no-reason text if showRetrying got null or never ran.
        mResultMsg.setText(success ? null : reason == null ? getContext().getString(R.string.wallet_pay_failed_payment_fail_description_noreason) : String.format(getContext().getString(R.string.wallet_pay_failed_payment_fail_description), reason));
        setOptionVisible(!success);
        setDescriptionVisible(true);
        setResultVisible(true);
        setRetryingVisible(false);
    }

    private void setOptionVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps each section's space, so switching stages does not
        // shift the layout.
        mOptionLayout.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    private void setResultVisible(boolean visible) {
        mResultImage.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    private void setCountDownVisible(boolean visible) {
        mCancelLayout.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    private void setRetryingVisible(boolean visible) {
        mLoadingBar.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    private void setDescriptionVisible(boolean visible) {
        mResultMsg.setVisibility(visible ? VISIBLE : INVISIBLE);
        mResultTitle.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            if (success) {
                callback.onDoneClicked();
            } else {
                switch (view.getId()) {
                    case R.id.cancelLayout:
                        // The timer stops before onCancel, so onCountDownFinished cannot follow a
                        // cancel.
                        cancelCountDown();
                        callback.onCancel();
                        break;
                    case R.id.payLaterButton:
                        callback.onTertiaryOption();
                        break;
                    case R.id.secondaryButton:
                        callback.onSecondaryOption();
                        break;
                    case R.id.payNowButton:
                        callback.onPrimaryOption();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels without clearing the field, so a later startCountDown restarts this same timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes the next startCountDown build a fresh timer.
            countDownTimer = null;
        }
    }

    private CountDownTimer getCountDownTimer() {
        return countDownTimer != null ? countDownTimer : new CountDownTimer(countDownDuration, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 4350 ms shows "4".
                int timeleft = (int) (millisUntilFinished / 1000);
                mCountDownText.setText(String.valueOf(timeleft));
            }

            @Override
            public void onFinish() {
                // Hides the cancel area so it can no longer be tapped once time runs out.
                setCountDownVisible(false);
                if (callback != null) {
                    callback.onCountDownFinished();
                }
            }
        };
    }
}
