/*
 * Shows one wallet journal entry as a list row with its amount, its time and a coloured status
 * label. The views are bound once when the holder is created, and bind fills them each time the
 * adapter reuses the row for a new entry. The status text and the colours of the amount and the
 * label depend on the entry's type, and four types are recognised.
 */
package com.zalnonia.passenger.hitch.cashless.wallet;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.HitchDriverWalletJournal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HitchWalletJournalItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.status_textview)
    TextView mStatusTextView;
    @BindView(R.id.time_textview)
    TextView mTimeTextView;
    @BindView(R.id.amount_textview)
    TextView mAmountTextView;

    /**
     * Holds the entry that was last bound to this row.
     */
    private HitchDriverWalletJournal journal ;

    public HitchWalletJournalItemHolder(View rootView, boolean isFooterView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
    }

    public final void bind(HitchDriverWalletJournal journal) {
        Context context = mAmountTextView.getContext();
        // Without a context no colours or strings can be resolved, so the row is left as it was.
        if (context != null) {
            this.journal = journal ;

            // Prints the currency, then the amount with grouping and two decimals, in the same way
            // as the balance line; "$" and 20 give "$20.00".
            String displayAmount = String.format("%1$s%2$,.2f", this.journal.getCurrency(), this.journal.getAmount());
            mAmountTextView.setText(displayAmount);

            // The US locale keeps the month abbreviation and the AM/PM marker in English whatever
            // the device language, and the default time zone applies. Multiplying by 1000L on the
            // next line keeps the millisecond value in long arithmetic.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy | hh:mm a", Locale.US);
            // journal time is in seconds
            mTimeTextView.setText(simpleDateFormat.format(new Date(this.journal.getTime() * 1000L)));
            // Types are compared as exact strings. The activity passes the adapter only entries of
            // these four types, so each bound row matches one branch and keeps no colours left
            // over from a recycled row.
            if ("EarnFromBooking".equals(journal.getType())){
                mAmountTextView.setTextColor(ContextCompat.getColor(context, R.color.hitch_green));
                mStatusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.hitch_green));
                mStatusTextView.setText(context.getString(R.string.str_hitch_driver_payout_item_payout_title));
            }
            else if("CashOutRequest".equals(journal.getType())){
                mAmountTextView.setTextColor(ContextCompat.getColor(context, R.color.hitch_green_dark));
                mStatusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.hitch_green_dark));
                mStatusTextView.setText(context.getString(R.string.str_hitch_driver_payout_item_cash_out_title));
            }
            else if("CashOutReject".equals(journal.getType())){
                mAmountTextView.setTextColor(ContextCompat.getColor(context, R.color.hitch_red));
                mStatusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.hitch_red));
                mStatusTextView.setText(context.getString(R.string.str_hitch_driver_payout_item_cash_out_rejected_title));
            }
            else if("PayRevoke".equals(journal.getType())){
                mAmountTextView.setTextColor(ContextCompat.getColor(context, R.color.hitch_green_light));
                mStatusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.hitch_green_light));
                mStatusTextView.setText(context.getString(R.string.str_hitch_driver_cash_out_pay_revpke));
            }
        }
    }
}
