/*
 * Shows the receipt screen after a successful credit top-up. Callers launch it through start,
 * which packs the amount, bonus, currency, transaction id and payment method into intent extras,
 * and onCreate reads them back to fill the bound views. The OK button finishes the activity and
 * returns control to the caller that started it for a result.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.grabpay.TopUpSuccessAnalytics;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.ATrackedActivity;

import java.util.Calendar;

public class TopUpSuccessActivity extends ATrackedActivity {

    /**
     * Intent extra keys shared by start and by the readers below; both sides must use the same
     * constants.
     */
    private static final String EXTRA_AMOUNT = "EXTRA_AMOUNT";
    private static final String EXTRA_BONUS = "EXTRA_BONUS";
    private static final String EXTRA_CURRENCY = "EXTRA_CURRENCY";
    private static final String EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID";
    private static final String EXTRA_PAYMENT_METHOD = "EXTRA_PAYMENT_METHOD";

    @BindView(R.id.top_up_date_text_view)
    TextView mDateTextView;
    @BindView(R.id.transaction_id_text_view)
    TextView mTransactionIdTextView;
    @BindView(R.id.bonus_text_view)
    TextView mBonusTextView;
    @BindView(R.id.top_up_amount_text_view)
    TextView mTopUpAmountTextView;
    @BindView(R.id.payment_method_text_view)
    TextView mPaymentMethodTextView;
    @BindView(R.id.credit_wrapper)
    View mCreditWrapper;

    /**
     * The caller's request code identifies this screen's return in its onActivityResult.
     */
    public static void start(Activity from, float amount, float bonus, String currency,
                             int requestCode, String transactionId, String paymentMethod) {
        Intent intent = new Intent(from, TopUpSuccessActivity.class);
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_BONUS, bonus);
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_TRANSACTION_ID, transactionId);
        intent.putExtra(EXTRA_PAYMENT_METHOD, paymentMethod);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the two show methods, which write into the bound views.
        setContentView(R.layout.activity_grab_credits_top_up_success);
        showTransactionDetails();
        showAmounts();
        // Success is tracked on the first onCreate only, not on recreation after a configuration
        // change.
        if (savedInstanceState == null) {
            TopUpSuccessAnalytics.trackSuccessStatus(getString(R.string.anl_topup_status_success_b));
        }
    }

    private void showAmounts() {
        String currency = getIntent().getStringExtra(EXTRA_CURRENCY);
        String currencySymbol = CurrencyUtils.getCurrencySymbol(currency);
        // Missing extras default to 0, and the bonus block is shown only when the bonus is
        // positive. Example: amount 50 with bonus 0 shows the amount and leaves the bonus wrapper
        // gone.
        float amount = getIntent().getFloatExtra(EXTRA_AMOUNT, 0);
        float bonus = getIntent().getFloatExtra(EXTRA_BONUS, 0);
        mBonusTextView.setText(currencySymbol + " " + CurrencyUtils.formatForCurrency(bonus, currency));
        mTopUpAmountTextView.setText(currencySymbol + " " + CurrencyUtils.formatForCurrency(amount, currency));
        mCreditWrapper.setVisibility(bonus > 0
                ? View.VISIBLE
                : View.GONE);
    }

    private void showTransactionDetails() {
        String transactionId = getIntent().getStringExtra(EXTRA_TRANSACTION_ID);
        String paymentMethod = getIntent().getStringExtra(EXTRA_PAYMENT_METHOD);
        // The date is the device's current time when the screen is created, not a value carried in
        // the intent, so a recreated screen shows a new time.
        mDateTextView.setText(DateTimeUtils.formatDateTimeUpper(Calendar.getInstance()));
        // The transaction id is inserted into a formatted string resource.
        mTransactionIdTextView.setText(getString(R.string.wallet_account_credit_transaction_id, transactionId));
        mPaymentMethodTextView.setText(paymentMethod);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @OnClick(R.id.ok_button)
    public void onClickOk() {
        finish();
    }

    @Override
    public String getAnalyticsStateName() {
        // Constant state name reported for this screen.
        return "TOP_UP_CREDITS_STATUS_DIALOG";
    }
}
