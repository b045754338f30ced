/*
 * Shows a fixed list of credit balances in a RecyclerView, one row per balance with its amount and
 * expiry date. The list is copied once in the constructor and has no setter, so new data needs a
 * new adapter; onCreateViewHolder and onBindViewHolder just forward to inflateViewHolder and
 * bindItem. Each bound row compares the balance's country with the provider's current country to
 * pick the amount colour, and keeps the balance as the row view's tag.
 */
package com.zalnonia.passenger.wallet.credits.main;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.credit.CreditBalance;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.DateTimeUtils;

import com.zalnonia.passenger.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CreditListAdapter extends RecyclerView.Adapter<CreditListAdapter.ViewHolder> {

    /**
     * The adapter's own copy of the caller's list, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<CreditBalance> creditBalances = new ArrayList<>(0);
    private SDKLocationProvider locationProvider;

    public CreditListAdapter(List<CreditBalance> creditList, SDKLocationProvider locationProvider) {
        creditBalances.clear();
        creditBalances.addAll(creditList);
        this.locationProvider = locationProvider;
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_credit_list, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        CreditBalance creditBalance = creditBalances.get(position);
        // Country codes are compared ignoring case, so "sg" and "SG" both count as local; the
        // result is used only to pick the amount colour.
        boolean isLocalCredit = creditBalance.getCountryCode()
                .equalsIgnoreCase(locationProvider.getCountryCode());

        // The text is the currency symbol, one space, then the amount formatted for that currency.
        String formattedAmt = CurrencyUtils.getCurrencySymbol(creditBalance.getCurrency()) + " "
                + CurrencyUtils.formatWithCurrency(creditBalance.getBalance(), creditBalance.getCurrency());
        viewHolder.amountView.setText(formattedAmt);

        @ColorRes int amountColor = isLocalCredit
                ? R.color.hitch_plan_date_dialog_fragment_repeat_desc_text_view_color : R.color.credit_list_adapter_color_color;
        int amountColorValue = ContextCompat.getColor(viewHolder.itemView.getContext(), amountColor);
        viewHolder.amountView.setTextColor(amountColorValue);

        Calendar expiryCal = Calendar.getInstance();
        // The expiry is held in seconds; multiplying by 1000L does the sum in long arithmetic, so
        // 90 becomes 90000 ms without int overflow.
        expiryCal.setTimeInMillis(creditBalance.getExpiryDate() * 1000L);

        // The format string takes one argument, which is the short date of the expiry.
        String expiryFormat = viewHolder.itemView.getResources().getString(R.string.credit_list_adapter_expiry_format);
        viewHolder.expiryView.setText(String.format(expiryFormat, DateTimeUtils.formatShortDate(expiryCal)));

        // Stores the bound balance on the row so code that holds the view can get the balance
        // back.
        viewHolder.itemView.setTag(creditBalance);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        return creditBalances.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView amountView;
        TextView expiryView;

        public ViewHolder(View itemView) {
            super(itemView);
            amountView = (TextView) itemView.findViewById(R.id.amount_view);
            expiryView = (TextView) itemView.findViewById(R.id.expiry_view);
        }
    }
}
