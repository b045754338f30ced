/*
 * Feeds a RecyclerView with one header row followed by one row per failed payment. The header
 * shows the payment count and reports clicks through Callback. Each payment row shows the amount,
 * payment method and date, plus an expandable detail section with pick-up and drop-off. At most
 * one row is expanded at a time, tracked by selectedPosition as an adapter position that includes
 * the header offset. setPayments stores the caller's list reference and rebinds everything.
 */
package com.zalnonia.passenger.wallet.decline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.FailedPayment;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.utils.ViewUtils;

import java.util.List;

public class FailedPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FailedPayment> payments;
    /**
     * Adapter position of the expanded payment row, or -1 when none is expanded. Because the
     * header sits at 0, real selections start at 1.
     */
    private int selectedPosition = -1;
    private Callback callback;

    public FailedPaymentAdapter() {
    }

    public void setPayments(List<FailedPayment> payments) {
        this.payments = payments;
        // Rebinds every row, including the header, because its count text depends on the list
        // size.
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_failed_payment_header, parent, false);
                HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
                headerViewHolder.headerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onHeaderClicked();
                        }
                    }
                });
                viewHolder = headerViewHolder;
                break;
            }
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_failed_payment_layout, parent, false);
                final FailedPaymentViewHolder paymentViewHolder = new FailedPaymentViewHolder(view);
                paymentViewHolder.expandIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the expanded row's icon collapses it; tapping another row moves
                        // the expansion there. Example: with row 2 expanded, tapping row 3 sets
                        // selectedPosition to 3 and rebinds rows 2 (now collapsed) and 3 (now
                        // expanded). The position is read at click time, so it stays correct after
                        // rows shift.
                        if (selectedPosition == paymentViewHolder.getAdapterPosition()) {
                            selectedPosition = -1;
                            notifyItemChanged(paymentViewHolder.getAdapterPosition());
                        } else {
                            int previousPosition = selectedPosition;
                            selectedPosition = paymentViewHolder.getAdapterPosition();
                            notifyItemChanged(previousPosition);
                            notifyItemChanged(selectedPosition);
                        }
                    }
                });
                viewHolder = paymentViewHolder;
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FailedPaymentViewHolder) {
            FailedPaymentViewHolder viewHolder = (FailedPaymentViewHolder) holder;
            // Payment rows start at adapter position 1, so position 3 shows payments.get(2).
            FailedPayment payment = payments.get(position - 1);
            // Currency and amount are joined with no separator between them.
            viewHolder.amountText.setText(payment.getCurrency() + payment.getAmount());
            // Card types show a masked reference: type "visa" with reference "1234" becomes "VISA
            // **** 1234". The Alipay and eCash types show only the upper-cased type.
            if (!"Alipay".equalsIgnoreCase(payment.getType()) &&
                !"eCash".equalsIgnoreCase(payment.getType())) {
                viewHolder.typeText.setText(payment.getType().toUpperCase() + " **** " + payment.getRefNumber());
            } else {
                viewHolder.typeText.setText(payment.getType().toUpperCase());
            }
            viewHolder.dateText.setText(DateTimeUtils.formatShortDate(DateTimeUtils.calendarFromDate(payment.getCreated())));
            // An empty or null address falls back to a placeholder string.
            if (!TextUtils.isEmpty(payment.getPickUp())) {
                viewHolder.pickUpText.setText(payment.getPickUp());
            } else {
                viewHolder.pickUpText.setText(R.string.wallet_decline_dialog_details_nopickup);
            }
            if (!TextUtils.isEmpty(payment.getDropOff())) {
                viewHolder.dropOffText.setText(payment.getDropOff());
            } else {
                viewHolder.dropOffText.setText(R.string.wallet_decline_dialog_details_nopickup);
            }

            // selectedPosition and position are both adapter positions, so the header offset
            // cancels out. Both the icon and the detail section are set in each branch because
            // recycled holders keep their previous state.
            if (position == selectedPosition) {
                viewHolder.expandIcon.setImageResource(R.drawable.collapse_icon);
                ViewUtils.expandView(viewHolder.detailsView);
            } else {
                viewHolder.expandIcon.setImageResource(R.drawable.expand_icon);
                ViewUtils.collapseView(viewHolder.detailsView);
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // A null list shows a count of 0 in the header's formatted title.
            int count = payments == null ? 0 : payments.size();
            Context context = headerViewHolder.titleText.getContext();
            headerViewHolder.titleText.setText(String.format(context.getString(R.string.wallet_decline_dialog_list_title), count));
        }

    }

    @Override
    public int getItemCount() {
        int size = payments == null ? 0 : payments.size();
        // The extra row is the header, so an empty or null list still shows the header.
        return size + 1;
    }

    // Type 0 is the header row at position 0, type 1 are the payment rows after it.
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        View headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.failedPaymentHeader);
            titleText = (TextView) itemView.findViewById(R.id.titleText);
        }
    }

    public static class FailedPaymentViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView typeText;
        TextView amountText;
        View detailsView;
        ImageView expandIcon;
        TextView pickUpText;
        TextView dropOffText;

        public FailedPaymentViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.dateText);
            typeText = (TextView) itemView.findViewById(R.id.itemText);
            amountText = (TextView) itemView.findViewById(R.id.amountText);
            detailsView = itemView.findViewById(R.id.detailsLayout);
            expandIcon = (ImageView) itemView.findViewById(R.id.expand_icon);
            pickUpText = (TextView) itemView.findViewById(R.id.pickUpText);
            dropOffText = (TextView) itemView.findViewById(R.id.dropOffText);
        }
    }

    /**
     * Implemented by the hosting dialog; only header clicks are reported.
     */
    interface Callback {
        void onHeaderClicked();
    }
}
