/*
 * A two-column grid showing a top-up amount, an optional bonus and their total, each formatted for
 * the current currency. Callers set the currency, amount and bonus through public setters, and
 * each setter stores its value and refreshes all three rows, so the text always reflects the
 * latest combination. initialize resets the amount and bonus to zero, while hideTotal and
 * setBonusVisible change row visibility directly.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;
import com.solrazo.passenger.utils.CurrencyUtils;

public class TopUpSummaryLayout extends GridLayout {

    private String currency;
    private String currencySymbol;

    @BindView(R.id.summary_amount_text_view) TextView mSummaryAmountTextView;
    @BindView(R.id.summary_bonus_text_view) TextView mSummaryBonusTextView;
    @BindView(R.id.summary_bonus_from_text_view) TextView mSummaryBonusFromTextView;
    @BindView(R.id.summary_total_label_text_view) TextView mSummaryTotalLabelTextView;
    @BindView(R.id.summary_total_text_view) TextView mSummaryTotalTextView;

    /**
     * State behind the displayed text; it changes only through the public setters or initialize,
     * each of which redraws.
     */
    private float bonus;
    private float amount;
    private boolean showCurrencySymbol;

    public TopUpSummaryLayout(Context context) {
        this(context, null);
    }

    public TopUpSummaryLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopUpSummaryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the summary layout with this grid as its parent and attaches it, then binds the
        // child views; binding must follow inflation because the views exist only afterwards.
        LayoutInflater.from(context).inflate(R.layout.view_topup_summary, this, true);
        setColumnCount(2);
        ButterKnife.bind(this);
    }

    /**
     * Starts the summary with no amount and no bonus.
     */
    public void initialize() {
        amount = 0;
        bonus = 0;
        updateViews();
    }

    public float getAmount() {
        return amount;
    }

    public float getBonus() {
        return bonus;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
        currencySymbol = CurrencyUtils.getCurrencySymbol(this.currency);
        updateViews();
    }

    public void setAmount(float amount) {
        this.amount = amount;
        updateViews();
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
        updateViews();
    }

    private void updateViews() {
        updateBonus();
        updateAmount();
        updateTotal();
    }

    private void updateBonus() {

        // A bonus of zero or less hides both bonus views, but the total still includes it.
        if (bonus <= 0) {
            setBonusVisible(false);
        } else {
            String amountString = CurrencyUtils.formatForCurrency(bonus, currency);
            // Resolves to the private String overload, which only writes text, so it does not
            // recurse into setBonus(float).
            setBonus(showCurrencySymbol ? currencySymbol + " " + amountString : amountString);
        }
    }

    private void updateAmount() {

        String amountString = CurrencyUtils.formatForCurrency(amount, currency);
        // Resolves to the private String overload, which only sets the text view.
        setAmount(showCurrencySymbol ? currencySymbol + " " + amountString : amountString);
    }

    private void updateTotal() {
        // The total is the amount plus the bonus, e.g. 50 and 5 show 55 in the currency's format.
        String amountString = CurrencyUtils.formatForCurrency(amount + bonus, currency);
        setTotal(showCurrencySymbol ? currencySymbol + " " + amountString : amountString);
    }

    private void setAmount(String amount) {
        mSummaryAmountTextView.setText(amount);
    }

    private void setBonus(String bonus) {
        if (TextUtils.isEmpty(bonus)) {
            setBonusVisible(false);
        } else {
            mSummaryBonusTextView.setText(bonus);
            setBonusVisible(true);
        }
    }

    private void setTotal(String total) {
        mSummaryTotalTextView.setText(total);
    }

    /**
     * A manual hide lasts only until the next setter call, because updateBonus shows the bonus
     * again whenever it is positive.
     */
    public void setBonusVisible(boolean bonusVisible) {
        mSummaryBonusTextView.setVisibility(bonusVisible ? View.VISIBLE : View.GONE);
        mSummaryBonusFromTextView.setVisibility(bonusVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Hides both the total label and its value.
     */
    public void hideTotal() {
        setTotalVisible(false);
    }

    private void setTotalVisible(boolean totalVisible) {
        mSummaryTotalLabelTextView.setVisibility(totalVisible ? View.VISIBLE : View.GONE);
        mSummaryTotalTextView.setVisibility(totalVisible ? View.VISIBLE : View.GONE);
    }
}
