/*
 * Holds one journal row and fills its three text views from a HitchDriverWalletJournal. The
 * constructor looks up the views only for non-footer roots. bindTo then writes the formatted
 * amount and time and, for four known entry types, a matching colour and status label.
 */
package com.zalnonia.passenger.hitch.cashless;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.HitchDriverWalletJournal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Item Holder used for recycler view adapter
 */
public class HitchWalletJournalItemHolder extends RecyclerView.ViewHolder
{
    private TextView mStatusTextView;
    private TextView mAmountTextView;
    private TextView mTimeTextView;
    private HitchDriverWalletJournal mJournal;

    /**
     * With isFooterView true the text views stay null, so bindTo must not be called on such a
     * holder.
     */
    public HitchWalletJournalItemHolder(View rootView, boolean isFooterView)
    {
        super(rootView);

        if (!isFooterView)
        {
            mStatusTextView = (TextView) rootView.findViewById(R.id.tv_status);
            mAmountTextView = (TextView) rootView.findViewById(R.id.tv_amount);
            mTimeTextView = (TextView) rootView.findViewById(R.id.tv_time);
        }
    }

    public final void bindTo(HitchDriverWalletJournal journal)
    {
        Context context = mAmountTextView.getContext();

        if (context != null)
        {
            mJournal = journal;

            // Puts the currency text before the amount, which has grouping and two decimals;
            // currency X and 1234.5 give X1,234.50 when the default locale groups with commas.
            String tempAmount = String.format("%1$s%2$,.2f", mJournal.getCurrency(), mJournal.getAmount());
            mAmountTextView.setText(tempAmount);

            // Locale.US fixes English month names and AM/PM markers, while the time zone is the
            // device default.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy | hh:mm a", Locale.US);
            // The entry time is in seconds and is scaled to milliseconds for Date; 1000L makes the
            // product a long, so large second counts do not overflow int.
            mTimeTextView.setText(sdf.format(new Date(mJournal.getTime() * 1000L)));

            // Each recognised type sets the amount colour and the status badge background to one
            // shared colour and picks its own label; other types change neither.
            if ("EarnFromBooking".equals(journal.getType()))
            {
                mAmountTextView.setTextColor(ContextCompat.getColor(context, R.color.hitch_color_green));
                mStatusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.hitch_color_green));
                mStatusTextView.setText(context.getString(R.string.hitch_cashless_history_earn));
            }
            else if ("CashOutRequest".equals(journal.getType()))
            {
                mAmountTextView.setTextColor(ContextCompat.getColor(context, R.color.hitch_color_yellow));
                mStatusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.hitch_color_yellow));
                mStatusTextView.setText(context.getString(R.string.hitch_cashless_history_cash_out));
            }
            else if ("CashOutReject".equals(journal.getType()))
            {
                mAmountTextView.setTextColor(ContextCompat.getColor(context, R.color.hitch_color_red));
                mStatusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.hitch_color_red));
                mStatusTextView.setText(context.getString(R.string.hitch_cashless_history_cash_out_reject));
            }
            else if ("PayRevoke".equals(journal.getType()))
            {
                mAmountTextView.setTextColor(ContextCompat.getColor(context, R.color.hitch_color_blue));
                mStatusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.hitch_color_blue));
                mStatusTextView.setText(context.getString(R.string.hitch_cashless_history_revoke_payment));
            }
        }
    }
}
