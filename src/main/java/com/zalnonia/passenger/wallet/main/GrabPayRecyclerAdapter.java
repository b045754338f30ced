/*
 * Drives a RecyclerView wallet list made of three parts: an optional credits row at adapter
 * position 0, then the cards with group header rows inserted between them, then one add-payment
 * row at the end. Groups are kept in a SparseArray keyed by groupedPosition, a position that
 * counts headers but not the credits row. Binding and clicks first remove the credits offset.
 * Header rows are then looked up by key, and card rows are mapped back to an index in cards
 * through toCardPosition. setCards must supply a non-null list before view types are queried.
 * setGroups must run again whenever card indexes shift, so that grouped positions stay aligned.
 */
package com.zalnonia.passenger.wallet.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.zalnonia.passenger.wallet.CardImgResUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.SupportedPaymentLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import com.zalnonia.passenger.R;

public class GrabPayRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String logTag = GrabPayActivity.class.getSimpleName();

    private static final int ITEM_VIEW_HEADER = 0;
    private static final int ITEM_VIEW_PAYMENT = 1;
    private static final int ITEM_VIEW_ADD_PAYMENT = 2;

    private final LayoutInflater inflater;
    /**
     * Keys are grouped positions. SparseArray keeps its keys in ascending order, so keyAt and
     * valueAt walk headers in list order, which lets the position converters stop at the first
     * header past the target.
     */
    private SparseArray<Group> groups = new SparseArray<>();
    private List<CreditCard> cards;
    private String currency;
    private boolean creditsEnabled;
    private PaymentItemClickListener listener;
    /**
     * Card type names collected by addSupportedType; the add-payment row shows an icon for each
     * one it recognises.
     */
    private List<String> supportedTypes = new ArrayList<String>();
    private PrequalifyPaymentRewardResponse rewardResponse;

    public GrabPayRecyclerAdapter(Context context, PaymentItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;

        // Keeps groups aligned when a single row is removed. Headers after the removed card move
        // up by one card index, and a header whose only card was removed is dropped. Removals of
        // more than one item leave groups unchanged.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (itemCount == 1) {
                    List<Group> newGroupList = new ArrayList<Group>();
                    // Removes the credits offset, then maps the position to the removed card's
                    // index using the groups as they stood before the removal.
                    int groupedStart = creditsEnabled ? positionStart - 1 : positionStart;
                    int cardStart = toCardPosition(groupedStart);

                    for (int i = 0; i < groups.size(); i++) {
                        int key = groups.keyAt(i);
                        Group group = groups.get(key);

                        // Only headers after the removed card lose an index; a header at the
                        // card's own index keeps its firstPosition.
                        if (group.firstPosition > cardStart) {
                            group.firstPosition -= itemCount;
                        }

                        // check if we have group container with only 1 item
                        int prevPos = groupedStart - itemCount;
                        int nextPos = groupedStart + itemCount;
                        // A header is dropped when it sits directly before the removed row and
                        // another header directly follows it. Example: headers at grouped 0, 3 and
                        // 5, card removed at grouped 4. prevPos is 3, which matches the second
                        // header, and 5 is a header, so the second header goes, while the third
                        // header's firstPosition drops from 3 to 2.
                        if (!(group.groupedPosition == prevPos && isGroupPosition(nextPos))) {
                            newGroupList.add(group);
                        }
                    }

                    // setGroups recomputes every groupedPosition from the adjusted firstPosition
                    // values.
                    setGroups(newGroupList);

                    super.onItemRangeRemoved(positionStart, itemCount);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
        case ITEM_VIEW_HEADER:
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grab_pay_recycler, parent, false);
            holder = new CompanyHeaderViewHolder(view);
            break;
        case ITEM_VIEW_PAYMENT:
            view = inflater.inflate(R.layout.item_grab_pay_recycler_2, parent, false);
            final PaymentViewHolder paymentHolder = new PaymentViewHolder(view);
            paymentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition is read at click time, so a row that has moved
                        // reports its current position rather than the one it was created at.
                        if ((paymentHolder.getAdapterPosition() == 0) && creditsEnabled) {
                            listener.onClickCredits();
                        } else {
                            int pos = paymentHolder.getAdapterPosition();
                            if (creditsEnabled) pos -= 1;
                            // getCardAt returns null when the position lies past the card list, so
                            // onCardClick can receive null.
                            CreditCard card = getCardAt(pos);
                            listener.onCardClick(card, v);
                        }
                    }
                }
            });
            holder = paymentHolder;
            break;
        case ITEM_VIEW_ADD_PAYMENT:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grab_pay_recycler_3, parent, false);
            final AddPaymentViewHolder addPaymentHolder = new AddPaymentViewHolder(view);
            addPaymentHolder.mAddPaymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddPaymentClick();
                    }
                }
            });
            holder = addPaymentHolder;
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.getItemViewType(position)) {
        case ITEM_VIEW_HEADER:
        {
            CompanyHeaderViewHolder companyHeaderViewHolder = (CompanyHeaderViewHolder) holder;

            // Header keys do not count the credits row, so its offset is removed before the
            // lookup.
            int groupPos = position;
            if (creditsEnabled) {
                groupPos -= 1;
            }

            Group group = groups.get(groupPos);
            companyHeaderViewHolder.titleView.setText(group.getTitle());
            break;
        }

        case ITEM_VIEW_PAYMENT:
            PaymentViewHolder paymentHolder = (PaymentViewHolder) holder;

            // Only the view at adapter position 0 shows the reward summary. Every other row clears
            // it, because a recycled holder may still show it from an earlier bind.
            paymentHolder.bindRewardSummary(
                    paymentHolder.getAdapterPosition() == 0 ? rewardResponse : null);

            // The credits row has no card behind it; it uses a fixed label and the Credits icon
            // and hides the primary tag and the balance.
            if (paymentHolder.getAdapterPosition() == 0 && creditsEnabled) {
                paymentHolder.mCardNumHeader.setText(paymentHolder.itemView.getResources().getString(R.string.grab_pay_recycler_adapter_card_num_header_text_2));
                paymentHolder.mPrimaryCardTag.setVisibility(View.GONE);
                paymentHolder.mCardImage.setImageResource(CardImgResUtils.getCardIconRes("Credits"));
                paymentHolder.hideECashBalance();
            } else {
                int index = position;
                if (creditsEnabled) index -= 1;

                // index is a grouped position here; toCardPosition subtracts the headers at or
                // before it to reach the index in cards.
                CreditCard card = cards.get(toCardPosition(index));
                boolean isPrimary = card.isPrimary();
                if (isPrimary) {
                    paymentHolder.mPrimaryCardTag.setVisibility(View.VISIBLE);
                } else {
                    paymentHolder.mPrimaryCardTag.setVisibility(View.GONE);
                }
                // The tag text depends on whether the card's user group id is 0.
                paymentHolder.mPrimaryCardTag.setText(
                    card.getUserGroupId() == 0
                        ? R.string.grab_pay_recycler_adapter_text_2
                        : R.string.grab_pay_recycler_adapter_text);
                bindCardImage(paymentHolder, toCardPosition(index));

                if ("eCash".equalsIgnoreCase(card.getType())) {
                    paymentHolder.showECashBalance();
                    paymentHolder.mCardNumHeader.setText(R.string.grab_pay_recycler_adapter_card_num_header_text);
                    paymentHolder.mECashBalance.setText(card.getBalance());
                } else if ("Alipay".equalsIgnoreCase(card.getType())) {
                    paymentHolder.mCardNumHeader.setText(card.getHiddenRefNumber());
                    paymentHolder.hideECashBalance();
                } else if ("Android Pay".equalsIgnoreCase(card.getType())) {
                    paymentHolder.mCardNumHeader.setText("Android Pay");
                    paymentHolder.hideECashBalance();
                } else if ("Credits".equalsIgnoreCase(card.getType())) {
                    // Overrides the primary-tag visibility set above: the tag stays visible only
                    // when the balance is non-empty and the card is primary. An empty balance is
                    // replaced by one of two strings, chosen by whether CashlessManager reports
                    // that credit is available.
                    String balance = card.getBalance(currency);
                    paymentHolder.mPrimaryCardTag.setVisibility(
                            TextUtils.isEmpty(balance) || !card.isPrimary() ? View.GONE : View.VISIBLE
                    );
                    balance = TextUtils.isEmpty(balance)
                        ? paymentHolder.itemView.getResources().getString(
                                CashlessManager.getInstance().isCreditAvailable()
                                    ? R.string.grab_pay_recycler_adapter_card_num_header_text_2
                                    : R.string.grab_pay_recycler_adapter_checked_view_text
                        )
                        : balance;

                    paymentHolder.mCardNumHeader.setText(balance);
                    paymentHolder.hideECashBalance();
                } else {
                    paymentHolder.mCardNumHeader.setText(card.getHiddenRefNumber());
                    paymentHolder.hideECashBalance();
                }
            }

            break;
        case ITEM_VIEW_ADD_PAYMENT:
            AddPaymentViewHolder addPaymentViewHolder = (AddPaymentViewHolder) holder;
            SupportedPaymentLayout layout = addPaymentViewHolder.mSupportedPaymentLayout;
            // Reset first, because a recycled layout may still show icons from an earlier bind.
            // Types match case-insensitively, and unmatched types show nothing.
            layout.hideAllSupports();
            for (String cardType : supportedTypes) {
                if ("visa".equalsIgnoreCase(cardType)) {
                    layout.setVisaVisible(true);
                } else if ("mastercard".equalsIgnoreCase(cardType)) {
                    layout.setMasterVisible(true);
                } else if ("amex".equalsIgnoreCase(cardType)) {
                    layout.setAmexVisible(true);
                } else if ("eCash".equalsIgnoreCase(cardType)) {
                    layout.setMandiriVisible(true);
                } else if ("Alipay".equalsIgnoreCase(cardType)) {
                    layout.setAlipayVisible(true);
                } else if ("Android Pay".equalsIgnoreCase(cardType)) {
                    layout.setAndroidPayVisible(true);
                }
            }
            break;
        }
    }

    /**
     * Does not notify, so a new currency shows only when a Credits card is next bound.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCreditsEnabled(boolean enabled) {
        this.creditsEnabled = enabled;
        this.notifyDataSetChanged();
    }

    /**
     * Empty values and exact duplicates are skipped. contains is case-sensitive, so "VISA" and
     * "visa" are both kept, though they show the same icon.
     */
    public void addSupportedType(String cardType) {
        if (!TextUtils.isEmpty(cardType) && !supportedTypes.contains(cardType)) {
            supportedTypes.add(cardType);
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds groups from Group objects whose firstPosition is a card index. After sorting by
     * firstPosition, each group's groupedPosition becomes firstPosition plus the number of headers
     * before it. Example: firstPositions 3 and 0 sort to 0 and 3 and get grouped positions 0 and
     * 4. The passed Group objects are changed in place, and no change is notified.
     */
    public void setGroups(List<Group> groups) {
        // clear previous data
        this.groups.clear();

        // array from possibly out of order header data
        Group[] headerArray = groups.toArray(new Group[groups.size()]);

        // sort header data
        Arrays.sort(headerArray, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareFirstPositions((Group) o1, (Group) o2);
            }

            public int compareFirstPositions(Group o1, Group o2) {
                return o1.firstPosition == o2.firstPosition ? 0 :
                        o1.firstPosition < o2.firstPosition ? -1 : 1;
            }
        });

        // register header data aligned with adapter positions
        for (int i = 0, numberOfHeaders = 0, iSize = headerArray.length; i < iSize; i++, numberOfHeaders++) {
            Group group = headerArray[i];
            group.groupedPosition = group.firstPosition + numberOfHeaders;
            this.groups.append(group.groupedPosition, group);
        }
    }

    public void setRewardResponse(PrequalifyPaymentRewardResponse response) {
        rewardResponse = response;
        notifyDataSetChanged();
    }

    private void bindCardImage(PaymentViewHolder holder, int position) {
        CreditCard card = cards.get(position);
        String type = card.getType();
        holder.mCardImage.setImageResource(CardImgResUtils.getCardIconRes(type));
    }

    @Override
    public int getItemCount() {
        // The count is the credits row, the cards, the headers and the add-payment row; a null
        // card list counts as zero cards.
        int cardCount = creditsEnabled ? 1 : 0;
        if (cards != null) {
            cardCount += cards.size();
        }
        return groups.size() + cardCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (creditsEnabled && position == 0) return ITEM_VIEW_PAYMENT; // credit

        // Without the credits offset, the grouped list holds cards.size() + groups.size() rows, so
        // the index just past them is the add-payment row. Example: 5 cards, 2 headers and credits
        // on gives position 8, then 7, which returns ITEM_VIEW_ADD_PAYMENT.
        int cardCount = cards.size() + groups.size();
        if (creditsEnabled) position -= 1;

        // add payment button
        if (position == cardCount) {
            return ITEM_VIEW_ADD_PAYMENT;
        }

        if (isGroupPosition(position)) {
            return ITEM_VIEW_HEADER;
        }
        // card
        return ITEM_VIEW_PAYMENT;
    }

    public void setCards(List<CreditCard> cards) {
        this.cards = cards;
    }

    private boolean isGroupPosition(int position) {
        return groups.get(position) != null;
    }

    /**
     * Maps a card index to its grouped position by adding one for each header whose firstPosition
     * is at or before it. Example: with headers at cards 0 and 3, card 3 maps to 5.
     */
    public int toGroupedPosition(int pos) {
        int groupOffset = 0;

        for (int i = 0; i < groups.size(); i++) {
            Group group = groups.valueAt(i);
            if (group.firstPosition <= pos) {
                groupOffset++;
            } else {
                break;
            }
        }

        return pos + groupOffset;
    }

    /**
     * Goes the other way: subtracts one for each header whose groupedPosition is at or before pos.
     * Example: with headers at grouped 0 and 4, grouped 5 maps to card 3.
     */
    private int toCardPosition(int pos) {
        int groupOffset = 0;
        for (int i = 0; i < groups.size(); i++) {
            Group group = groups.valueAt(i);
            if (group.groupedPosition <= pos) {
                groupOffset--;
            } else {
                break;
            }
        }

        return pos + groupOffset;
    }

    /**
     * Takes a grouped position; returns null when cards is null or the mapped index is at or past
     * its end.
     */
    private CreditCard getCardAt(int position) {
        int realPos = toCardPosition(position);
        if (this.cards != null && realPos < this.cards.size()) {
            return cards.get(realPos);
        }

        return null;
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grabpay_card_img) ImageView mCardImage;
        @BindView(R.id.grabpay_primary_card_tag) TextView mPrimaryCardTag;
        @BindView(R.id.grabpay_card_number) TextView mCardNumHeader;
        @BindView(R.id.grabpay_ecash_balance) TextView mECashBalance;
        @BindView(R.id.first_group_triangle) View mTriangleIndicator;
        @BindView(R.id.first_group_header) TextView mCreditRewardSummary;

        PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showECashBalance() { mECashBalance.setVisibility(View.VISIBLE); }

        void hideECashBalance() { mECashBalance.setVisibility(View.GONE); }

        /**
         * A null response hides both the triangle and the summary and clears the summary text.
         */
        void bindRewardSummary(PrequalifyPaymentRewardResponse response) {
            mTriangleIndicator.setVisibility((response != null) ? View.VISIBLE : View.GONE);

            mCreditRewardSummary.setVisibility((response == null) ? View.GONE : View.VISIBLE);
            mCreditRewardSummary.setText((response != null) ? response.summary() : null);
        }
    }

    public static class AddPaymentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_payment_button) View mAddPaymentButton;
        @BindView(R.id.supported_layout) SupportedPaymentLayout mSupportedPaymentLayout;

        AddPaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives row clicks. onCardClick also gets the clicked row view.
     */
    public interface PaymentItemClickListener {
        void onAddPaymentClick();
        void onCardClick(CreditCard card, View outgoingReturnTransform);
        void onClickCredits();
    }

    /**
     * firstPosition is the card index the header is placed before. groupedPosition is set by
     * setGroups and is the header's own row in the list without the credits row.
     */
    public static class Group {
        int firstPosition;
        int groupedPosition;
        CharSequence title;

        public Group(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

    public static class CompanyHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        /**
         * Finds its title view directly by id; it does not use a binding class.
         */
        public CompanyHeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.company_title);
        }
    }
}
