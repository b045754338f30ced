/*
 * RecyclerView adapter that lays out the payment list as an optional cash row at position 0, the
 * user's cards, an optional company header followed by company cards, and a footer with an
 * add-payment button. The activity pushes cards and flags through the setters and then calls
 * notifyDataSetChanged. getItemCount and getItemViewType derive the row layout from those fields,
 * and onBindViewHolder maps each position back into the card lists. Each bound payment row records
 * in its holder whether it is enabled, and the click handler checks that before acting. In debt
 * mode the cash row is dropped and every card index shifts down by one.
 */
package com.zalnonia.passenger.wallet.paymentmethod;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.R;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.zalnonia.passenger.wallet.CardImgResUtils;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private PaymentItemClickListener listener;
    private SDKLocationProvider locationProvider;

    /**
     * Adapter position of the checked row, counting the cash row's slot; written only through
     * setSelectedIndex.
     */
    private int selectedIndex;

    private List<CreditCard> cards;
    private List<CreditCard> companyCards;

    private String companyName;

    private boolean creditCardsEnabled;
    private boolean cardsVisible;
    private boolean payingDebt;
    private boolean eCashEnabled;
    private boolean alipayEnabled;
    /**
     * Payment type id whose matching card row is bound as disabled; may be null, in which case no
     * row matches.
     */
    private final String disabledPaymentMethodId;

    private ColorMatrixColorFilter grayscaleFilter;

    public PaymentMethodAdapter(PaymentItemClickListener listener,
                                SDKLocationProvider locationProvider,
                                String disabledPaymentMethodId) {
        this.listener = listener;
        this.locationProvider = locationProvider;
        this.disabledPaymentMethodId = disabledPaymentMethodId;

        // grayscale color filter for disabled items
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns the logo grey; the filter is built once and reused for every disabled
        // row.
        matrix.setSaturation(0F);
        grayscaleFilter = new ColorMatrixColorFilter(matrix);
    }

    /**
     * Unlike the other setters, the eCash and Alipay toggles refresh the list immediately.
     */
    public void setECashEnabled(boolean eCashEnabled) {
        this.eCashEnabled = eCashEnabled;
        notifyDataSetChanged();
    }

    public void setAlipayEnabled(boolean alipayEnabled) {
        this.alipayEnabled = alipayEnabled;
        notifyDataSetChanged();
    }

    public void setCards(List<CreditCard> cards) {
        this.cards = cards;
    }

    public void setCompanyCards(List<CreditCard> companyCards, String companyName) {
        this.companyCards = companyCards;
        this.companyName = companyName;
    }

    public void setCreditCardsEnabled(boolean creditCardsEnabled) {
        this.creditCardsEnabled = creditCardsEnabled;
    }

    public void setCardsVisible(boolean cardsVisible) {
        this.cardsVisible = cardsVisible;
    }

    public void setPayingDebt(boolean payingDebt) {
        this.payingDebt = payingDebt;
    }

    /**
     * Row 0 cannot be selected while cardsVisible is false, so 0 becomes 1; any other index is
     * accepted only while credit cards are enabled. Example: with cards disabled, a request for 2
     * keeps the old index, while a request for 0 with cardsVisible true stores 0.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (!cardsVisible && selectedIndex == 0) {
            this.selectedIndex = 1;
        } else if (creditCardsEnabled || selectedIndex == 0) {
            this.selectedIndex = selectedIndex;
        }
    }

    public int getSelectedIndex() {
        // Applies the row-0 redirect again because cardsVisible may have become false after the
        // index was stored, so this read can change the stored value.
        if (!cardsVisible && selectedIndex == 0) {
            setSelectedIndex(1);
        }
        return selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 0: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_top_up_payment, parent, false);

                final PaymentMethodViewHolder paymentHolder = new PaymentMethodViewHolder(itemView);
                paymentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPaymentItemClick(paymentHolder, v);
                    }
                });

                holder = paymentHolder;
                break;
            }
            case 1: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_tag_tooltip_view, parent, false);
                final FooterViewHolder footerHolder = new FooterViewHolder(itemView);
                footerHolder.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddPaymentClicked();
                    }
                });
                holder = footerHolder;
                break;
            }
            case 2: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_grab_pay_recycler, parent, false);
                final CompanyHeaderViewHolder headerViewHolder = new CompanyHeaderViewHolder(itemView);
                holder = headerViewHolder;
                break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same type rules as onCreateViewHolder, so each cast matches the holder that was
        // created for that type.
        int type = getItemViewType(position);
        switch (type) {
            case 0: {
                PaymentMethodViewHolder pholder = (PaymentMethodViewHolder) holder;

                bindCardImage(pholder, position);

                int selectedIndex = getSelectedIndex();
                pholder.itemView.setActivated(selectedIndex == position && !payingDebt);
                pholder.checkedView.setChecked(selectedIndex == position  && !payingDebt);

                // setCardEnabled may run several times below. The last call decides holder.enabled
                // and the row's look, so the checks further down override this default.
                setCardEnabled(pholder, position != 0 || cardsVisible || payingDebt);

                setEnabledRecursive(pholder.itemView, position != 0 || cardsVisible || payingDebt);
                // Outside debt mode, row 0 is the cash row: it has no card and is enabled only
                // when cardsVisible is true.
                if (position == 0 && !payingDebt) {
                    pholder.checkedView.setText(R.string.payment_method_activity_checked_view_text);
                    pholder.logoView.setImageResource(R.drawable.payment_method_adapter_logo_view);
                    setCardEnabled(pholder, cardsVisible);
                } else {
                    pholder.itemView.setEnabled(creditCardsEnabled);
                    setCardEnabled(pholder, creditCardsEnabled);

                    // Maps the position to a list index: drop the cash slot outside debt mode,
                    // then, past the personal cards, skip those cards plus the header. Example
                    // outside debt mode with 2 cards and 1 company card: position 4 becomes 3,
                    // then 3 - (2 + 1) = 0, the first company card.
                    if (!payingDebt) {
                        position -= 1;
                    }

                    CreditCard card;
                    if (position < cards.size()) {
                        card = cards.get(position);
                    } else {
                        // take into account index of company header as well as normal cards
                        position -= cards.size() + 1;
                        card = companyCards.get(position);
                    }
                    pholder.card = card;

                    // eCash and Alipay rows are forced off when their toggle is false, whatever
                    // creditCardsEnabled says.
                    if ("eCash".equalsIgnoreCase(card.getType()) && !eCashEnabled) {
                        pholder.checkedView.setText(R.string.payment_method_adapter_checked_view_text_2);
                        pholder.itemView.setEnabled(false);
                        setCardEnabled(pholder, false);
                    } else if ("Alipay".equalsIgnoreCase(card.getType()) && !alipayEnabled) {
                        pholder.checkedView.setText(R.string.payment_method_adapter_checked_view_text);
                        pholder.itemView.setEnabled(false);
                        setCardEnabled(pholder, false);
                    } else if("Credits".equalsIgnoreCase(card.getType())) {
                        // A Credits row shows its balance for the current country code, or a
                        // fallback string, and is selectable only when a balance exists and cards
                        // are enabled.
                        String balance = card.getBalance(locationProvider.getCountryCode());

                        if (balance == null) {
                            pholder.checkedView.setText(pholder.itemView.getResources().getString(R.string.grab_pay_recycler_adapter_checked_view_text));
                        } else {
                            pholder.checkedView.setText(balance);
                        }

                        setCardEnabled(pholder, creditCardsEnabled && balance != null);
                    } else {
                        pholder.checkedView.setText(card.getHiddenRefNumber());
                        if (payingDebt) {
                            if ("Android Pay".equalsIgnoreCase(card.getType())) {
                                // paying failed payment with android pay is not supported
                                pholder.itemView.setEnabled(false);
                                setCardEnabled(pholder, false);
                            }
                        }
                        // The comparison is made from the card's side, so a null disabled id
                        // matches no card; the card's own payment type id must be non-null here.
                        if (card.getPaymentTypeID().equals(disabledPaymentMethodId)) {
                            // the disabled payment method can't be picked
                            pholder.itemView.setEnabled(false);
                            setCardEnabled(pholder, false);
                        }
                    }
                }
                break;
            }
            case 1: {
                FooterViewHolder fholder = (FooterViewHolder) holder;
                // The hint is hidden only when card rows are enabled and either row 0 is usable or
                // the list is in debt mode.
                fholder.hintView.setVisibility((creditCardsEnabled && (cardsVisible || payingDebt)) ? View.GONE : View.VISIBLE);
                break;
            }
            case 2: {
                CompanyHeaderViewHolder cholder = (CompanyHeaderViewHolder) holder;
                cholder.titleView.setText(companyName);
                break;
            }
        }
    }

    /**
     * Covers the row and its direct children only; deeper descendants keep their own enabled
     * state.
     */
    private void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, len = viewGroup.getChildCount(); i < len; i++) {
                viewGroup.getChildAt(i).setEnabled(enabled);
            }
        }
    }

    /**
     * Sets card item enabled. If disabled the text and logo are drawn at 50% opacity and
     * a grayscale color filter is applied to the logo view
     *
     * @param holder    ViewHolder to inspect and render for
     * @param enabled   true/false for enable/disable
     */
    private void setCardEnabled(PaymentMethodViewHolder holder, boolean enabled) {
        float alpha = enabled ? 1.0f : 0.5f;

        holder.checkedView.setAlpha(alpha);
        holder.logoView.setColorFilter(enabled ? null : grayscaleFilter); //set null reset it to original color
        holder.logoView.setAlpha(alpha);

        // The activity's click handler reads this flag, so a greyed-out row also ignores taps.
        holder.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        // Example outside debt mode with 2 cards and 1 company card: 2 for the cash row and
        // footer, plus 2 cards, plus 1 + 1 for the header and company card, gives 6. When both
        // flags are false the list is empty, whatever the cards hold.
        int items = 0;

        if (this.creditCardsEnabled || this.cardsVisible) {
            items += 2; //payment_item_cash & footer view

            if (this.cards != null) {
                items += cards.size();
            }

            if (hasCompanyCards()) {
                items += companyCards.size() + 1;
            }

            if (payingDebt) {
                items--; // no cash option when paying debt
            }

        }
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is tested first so that the last row is always the footer. The header sits
        // right after the personal cards, at cards.size() + 1 normally or cards.size() in debt
        // mode; with 2 cards that is 3 or 2. Reading cards.size() requires cards to be set before
        // any rows exist.
        if (position == getItemCount() - 1) {
            return 1; // footer view
        } else if (position == cards.size() + (payingDebt ? 0 : 1)) {
            if (hasCompanyCards()) { // position needs to match the first item after all the pre-populated cards
                return 2;
            }
        }
        return 0;
    }

    private boolean hasCompanyCards() {
        return this.companyCards != null && this.companyCards.size() > 0;
    }

    private void bindCardImage(PaymentMethodViewHolder pholder, int position) {

        // Uses the same position mapping as onBindViewHolder; outside debt mode, position 0 is the
        // cash row and gets the default logo.
        if (payingDebt || position > 0) {
            CreditCard card;
            if (!payingDebt) {
                position -= 1;
            }
            if (position < cards.size()) {
                card = cards.get(position);
            } else {
                // take into account index of company header as well as normal cards
                position -= cards.size() + 1;
                card = companyCards.get(position);
            }
            String cardType = card.getType();
            pholder.logoView.setContentDescription(cardType);
            pholder.logoView.setImageResource(CardImgResUtils.getCardIconRes(cardType));
        } else {
            pholder.logoView.setImageResource(R.drawable.payment_method_adapter_logo_view);
        }
    }

    /**
     * card holds the card last bound to this row, which the activity tracks and pays with; enabled
     * mirrors the last setCardEnabled call.
     */
    public static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

        CreditCard card;
        ImageView logoView;
        AppCompatCheckedTextView checkedView;
        boolean enabled;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);

            logoView = (ImageView) itemView.findViewById(R.id.logoView);
            checkedView = (AppCompatCheckedTextView) itemView.findViewById(R.id.checkedView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        Button addButton;
        TextView hintView;

        public FooterViewHolder(View itemView) {
            super(itemView);

            addButton = (Button) itemView.findViewById(R.id.addPaymentButton);
            hintView = (TextView) itemView.findViewById(R.id.paymentHintView);
        }
    }

    public static class CompanyHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public CompanyHeaderViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.titleView);
        }
    }

    /**
     * Row taps pass the holder so the handler can read its card and enabled flag; the footer
     * button reports add-payment taps.
     */
    public interface PaymentItemClickListener {

        void onPaymentItemClick(PaymentMethodViewHolder holder, View itemView);

        void onAddPaymentClicked();
    }

}
