/*
 * Shows saved credit cards and top-up methods as one selectable list, and adds two section headers
 * only when both lists are non-empty. Positions come in two forms: adapter positions, which count
 * headers, and a flat selection index where cards come first (0 to cards - 1) and methods follow.
 * selectedPosition, getSelectedPaymentId and selectPaymentId all use the flat index, while the
 * click and bind code convert from adapter positions. A tap stores the new selection, redraws all
 * rows so only one stays checked, and tells the Callback whether a card was chosen.
 */
package com.zalnonia.passenger.wallet.credits.payment;

import android.content.res.Resources;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.credit.TopUpMethod;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.wallet.CardImgResUtils;

import java.util.ArrayList;
import java.util.List;

class TopUpPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Both setters ignore null or empty lists, so passing an empty list never clears earlier data.
     */
    private List<CreditCard> creditCards = new ArrayList<>();
    private List<TopUpMethod> topUpMethods = new ArrayList<>();
    /**
     * The flat selection index described above; -1 means nothing is selected.
     */
    private int selectedPosition = -1;
    private Callback callback;

    public TopUpPaymentAdapter() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCreditCards(List<CreditCard> creditCards) {
        if (creditCards != null && !creditCards.isEmpty()) {
            this.creditCards.clear();
            this.creditCards.addAll(creditCards);
            notifyDataSetChanged();
        }
    }

    public void setTopUpMethods(List<TopUpMethod> topUpMethods) {
        if (topUpMethods != null && !topUpMethods.isEmpty()) {
            this.topUpMethods.clear();
            this.topUpMethods.addAll(topUpMethods);
            notifyDataSetChanged();
        }
    }

    public String getSelectedPaymentId() {
        String selectedId = null;
        // With 2 cards and 3 methods, index 1 gives card 1's payment type id, and index 3 gives
        // the brand code of method 1 (3 - 2).
        if (selectedPosition >= 0) {
            if (selectedPosition < creditCards.size()) {
                selectedId = creditCards.get(selectedPosition).getPaymentTypeID();
            } else if (!topUpMethods.isEmpty()) {
                selectedId = topUpMethods.get(selectedPosition - creditCards.size()).getBrandCode();
            }
        }
        return selectedId;
    }

    /**
     * selects a payment ID
     *
     * @param paymentId can be {@link CreditCard#getPaymentTypeID()} or
     *                  {@link TopUpMethod#getBrandCode()}
     */
    public void selectPaymentId(String paymentId) {
        // Cards are searched before methods, so an id present in both resolves to the card; an
        // empty or unmatched id leaves the previous selection as it was.
        if (!TextUtils.isEmpty(paymentId)) {
            for (int i = 0; i < creditCards.size(); i++) {
                if (paymentId.equals(creditCards.get(i).getPaymentTypeID())) {
                    selectedPosition = i;
                    return;
                }
            }

            for (int i = 0; i < topUpMethods.size(); i++) {
                if (paymentId.equals(topUpMethods.get(i).getBrandCode())) {
                    selectedPosition = creditCards.size() + i;
                    return;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_top_up_payment, parent, false);
                final PaymentViewHolder paymentHolder = new PaymentViewHolder(itemView);
                viewHolder = paymentHolder;

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With 2 cards and 3 methods, the rows are header 0, cards 1-2, header 3
                        // and methods 4-6. Tapping position 5 gives 4 once the first header is
                        // removed; 4 is not below 2, so it drops to 3, which is method 1 in the
                        // flat index. Tapping position 2 gives card 1.
                        int position = paymentHolder.getAdapterPosition();
                        if (hasBothSections()) {
                            position--; // credit card section header
                            position -= isCreditCardPosition(position) ? 0 : 1;
                        }
                        // With only one section there are no headers, so the adapter position is
                        // already the flat index.
                        selectedPosition = position;
                        // A full refresh clears the check on the previously selected row, whose
                        // adapter position is not kept.
                        notifyDataSetChanged();

                        if (callback != null) {
                            // A flat index below the card count means a saved card was chosen.
                            callback.onPaymentSelected(selectedPosition < creditCards.size());
                        }
                    }
                });
                break;

            case VIEW_TYPE_HEADER:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_top_up_payment_2, parent, false);
                viewHolder = new HeaderViewHolder(headerView);
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Two header rows are added only when both sections exist; for example, 2 cards and 3
        // methods give 7 rows, while 0 cards and 3 methods give 3.
        int count = creditCards.size() + topUpMethods.size();
        if (hasBothSections()) {
            count += 2; // 2 section headers
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = VIEW_TYPE_ITEM;
        // Headers sit at 0 and right after the last card (cards + 1); every other row is an item.
        if (hasBothSections() && (position == 0 || position == creditCards.size() + 1)) {
            viewType = VIEW_TYPE_HEADER;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaymentViewHolder) {
            PaymentViewHolder paymentHolder = (PaymentViewHolder) holder;
            if (hasBothSections()) {
                // Removes the first header, so values below the card count are now card indexes.
                position--;
            }
            // Both checks must hold: with no cards, isCreditCardPosition still reports position 0
            // as a card position, and position < creditCards.size() sends that row to the method
            // branch.
            if (isCreditCardPosition(position) && position < creditCards.size()) {
                CreditCard card = creditCards.get(position);
                ImageDownloader.getPicasso(holder.itemView.getContext())
                        .load(CardImgResUtils.getCardIconRes(card.getType()))
                        .fit()
                        .placeholder(R.drawable.top_up_payment_adapter_icon)
                        .into(paymentHolder.logoView);

                paymentHolder.checkedView.setText(card.getHiddenRefNumber());
                paymentHolder.checkedView.setChecked(position == selectedPosition);

            } else {
                if (hasBothSections()) {
                    // Removes the second header, so that position minus the card count is the
                    // method index; the same flat index is then compared with selectedPosition.
                    position--;
                }
                TopUpMethod method = topUpMethods.get(position - creditCards.size());
                paymentHolder.checkedView.setText(method.getName());

                ImageDownloader.getPicasso(paymentHolder.logoView.getContext())
                        .load(method.getIcon())
                        .placeholder(R.drawable.top_up_payment_adapter_icon)
                        .fit()
                        .into(paymentHolder.logoView);
                paymentHolder.checkedView.setChecked(position == selectedPosition);
            }

        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            Resources res = headerHolder.itemView.getResources();

            // The second header gets an 8 dp top margin, converted to pixels for the screen
            // density; the first header has none.
            int marginTop = position != 0 ? (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics()) : 0;
            // The first header's title is a fixed literal, and the second comes from a string
            // resource.
            headerHolder.titleView.setText(position == 0 ? "E-Wallet"
                    : res.getString(R.string.top_up_payment_adapter_text));
            ((ViewGroup.MarginLayoutParams) headerHolder.titleView.getLayoutParams())
                    .topMargin = marginTop;
        }
    }

    private boolean isCreditCardPosition(int position) {
        int size = creditCards.size();
        // When both sections exist this is a plain test for being below the card count; with one
        // section it accepts one more position.
        return position < (hasBothSections() ? size : size + 1);
    }

    /**
     * The headers and every position shift above depend on this, and it changes whenever either
     * setter adds data.
     */
    private boolean hasBothSections() {
        return !creditCards.isEmpty() && !topUpMethods.isEmpty();
    }

    interface Callback {
        void onPaymentSelected(boolean isCreditCard);
    }

    static class PaymentViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        AppCompatCheckedTextView checkedView;

        PaymentViewHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.logoView);
            checkedView = (AppCompatCheckedTextView) itemView.findViewById(R.id.checkedView);
        }

    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // The root view of the header layout is itself the TextView.
            titleView = (TextView) itemView;
        }
    }
}
