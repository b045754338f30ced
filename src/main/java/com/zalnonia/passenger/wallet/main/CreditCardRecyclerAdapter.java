/*
 * Builds a RecyclerView list of payment methods: an optional top-up credit row at position 0, a
 * company header row before the cards of each group, and an add-payment row at the end. Rows use
 * three coordinate spaces: adapter positions, grouped positions (adapter positions minus the
 * top-up row), and plain indexes into the card list. setGroups gives each header its grouped
 * position, and groupedPositionToPosition and positionToGroupedPosition convert between grouped
 * positions and card indexes. Binding and clicks first subtract the top-up row, then map to a card
 * index, and a data observer rebuilds the groups after a single-row removal.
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

import com.solrazo.passenger.model.CreditCard;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.CardImgResUtils;
import com.zalnonia.passenger.wallet.SupportedPaymentLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class CreditCardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = CreditCardListActivity.class.getSimpleName();

    /**
     * View types returned by getItemViewType; the top-up row reuses CC_PAYMENT and is told apart
     * only by being at position 0.
     */
    private static final int COMPANY_HEADER = 0;
    private static final int CC_PAYMENT = 1;
    private static final int ADD_PAYMENT = 2;

    private List<CreditCard> mCreditCardList;
    private final LayoutInflater mInflater;
    private CardRecyclerItemClickListener mListener;
    /**
     * Headers keyed by grouped position, so a key lookup is enough to tell whether a grouped row
     * is a header.
     */
    private SparseArray<Group> mGroups = new SparseArray<>();
    /**
     * When true, adapter position 0 is the top-up row and every other adapter position is reduced
     * by one before any group mapping.
     */
    private boolean mShowTopUpCreditOption; // Default to not to show top up credit
    private String mCountryCode;
    /**
     * Payment types typed by the owner; they only decide which icons the add-payment row shows.
     */
    private List<String> mSupportedPaymentTypes = new ArrayList<>();

    public CreditCardRecyclerAdapter(Context context, CardRecyclerItemClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;

        // Runs when the owner reports removed rows. Only single-row removals are handled; any
        // other count leaves the groups as they were.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (itemCount != 1) {
                    return;
                }

                List<Group> newGroup = new ArrayList<>();
                // positionStart is an adapter position, so the top-up row is removed from it to
                // get a grouped position.
                int groupedStart = mShowTopUpCreditOption ? positionStart - 1 : positionStart;
                // mGroups still holds the layout from before the removal here. With headers at
                // grouped 0 and 4, removing grouped 5 gives card index 5 - 2 = 3.
                int removedPosition = groupedPositionToPosition(groupedStart);
                for (int i = 0; i < mGroups.size(); i++) {
                    int positionKey = mGroups.keyAt(i);
                    Group section = mGroups.get(positionKey);

                    // Groups whose first card comes after the removed one move up by one card. A
                    // group whose first card was removed keeps its index, so the card that follows
                    // becomes its first.
                    if (section.mFirstPosition > removedPosition) {
                        section.mFirstPosition -= itemCount;
                    }

                    // Don't add your position if the position before it and after it are all headers
                    if (section.mGroupedPosition == groupedStart - itemCount && isCompanyHeaderPosition(groupedStart + itemCount)) {
                        continue;
                    }

                    newGroup.add(section);
                }

                // setGroups recomputes mGroupedPosition for the kept groups, so the keys match the
                // new row layout.
                setGroups(newGroup);

                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the three constants.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        switch (viewType) {
            case COMPANY_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_headers_card_small, parent, false);
                viewHolder = new CompanyHeaderViewHolder(view);
                break;
            case CC_PAYMENT:
                view = mInflater.inflate(R.layout.list_item_creditcard_small, parent, false);
                final CreditCardViewHolder creditCardViewHolder = new CreditCardViewHolder(view);
                // The position is read when the click happens, not when the row is bound, so rows
                // that have moved since binding still resolve to the right card.
                creditCardViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener == null) {
                            return;
                        }

                        // Top option may be Top Up Credit option
                        if (creditCardViewHolder.getAdapterPosition() == 0 && mShowTopUpCreditOption) {
                            // Clicked on Top Up Credit
                            mListener.onClickCredit();
                        } else {
                            // Clicked on Credit Card Items
                            int position = creditCardViewHolder.getAdapterPosition();
                            if (mShowTopUpCreditOption) {
                                position = position - 1;   // Skip the top up credit option
                            }

                            // Turns the grouped position into a card index. The result is null
                            // when the list is unset or the index is past its end.
                            CreditCard creditCard = getCreditCardInPosition(position);
                            mListener.onClickPayment(creditCard, v);
                        }
                    }
                });
                viewHolder = creditCardViewHolder;
                break;
            case ADD_PAYMENT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_card, parent, false);
                final AddPaymentViewHolder addPaymentViewHolder = new AddPaymentViewHolder(view);
                addPaymentViewHolder.mAddPaymentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener == null) {
                            return;
                        }

                        mListener.onClickAddPayment();
                    }
                });
                viewHolder = addPaymentViewHolder;
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int groupedPosition) {
        // Each branch sets every view it uses, because holders are reused across rows of the same
        // type.
        switch (getItemViewType(groupedPosition)) {
            case COMPANY_HEADER:
                int headerPos = groupedPosition;
                if (mShowTopUpCreditOption) {
                    headerPos = headerPos - 1;   // Skip the top up credit option
                }
                CompanyHeaderViewHolder companyHeaderViewHolder = (CompanyHeaderViewHolder) holder;
                // Uses the grouped position of the header row, which is the key under which
                // setGroups stored the group.
                companyHeaderViewHolder.mCompanyNameText.setText(mGroups.get(headerPos).getTitle());
                break;
            case CC_PAYMENT:
                CreditCardViewHolder creditCardViewHolder = (CreditCardViewHolder) holder;

                // Handle Top Up Credits option first
                if (creditCardViewHolder.getAdapterPosition() == 0 && mShowTopUpCreditOption) {
                    // The top-up row has no card behind it, so it gets a fixed label, the
                    // "Credits" icon and no primary tag.
                    String header = creditCardViewHolder.itemView.getResources().getString(R.string.cashless_credits_option_top_up);
                    creditCardViewHolder.mCardNumHeader.setText(header);
                    creditCardViewHolder.mPrimaryCardTag.setVisibility(View.GONE);
                    creditCardViewHolder.mCardImage.setImageResource(CardImgResUtils.getCardIconRes("Credits"));
                    creditCardViewHolder.hideECashBalance();

                } else {
                    int position = groupedPosition;
                    if (mShowTopUpCreditOption) {
                        position = position - 1;   // Skip the top up credit option
                    }

                    // Example: with headers at grouped 0 and 4, grouped 5 has two headers at or
                    // before it, so it maps to card index 3.
                    CreditCard paymentMethod = mCreditCardList.get(groupedPositionToPosition(position));
                    boolean isOnFile = paymentMethod.isPrimary();
                    creditCardViewHolder.mPrimaryCardTag.setVisibility(isOnFile ? View.VISIBLE : View.GONE);
                    // A user group id of 0 picks one primary label; any other id picks the company
                    // label.
                    creditCardViewHolder.mPrimaryCardTag.setText(paymentMethod.getUserGroupId() == 0 ? R.string.payment_primary_grab : R.string.payment_primary_company);

                    setCardImage(creditCardViewHolder, groupedPositionToPosition(position));

                    // Each branch shows or hides the eCash balance explicitly, so a reused holder
                    // never keeps a balance from a previous card.
                    if ("eCash".equalsIgnoreCase(paymentMethod.getType())) {
                        creditCardViewHolder.showECashBalance();
                        creditCardViewHolder.mCardNumHeader.setText(R.string.mandiri_clickpay);
                        creditCardViewHolder.mECashBalance.setText(paymentMethod.getBalance());

                    } else if ("Alipay".equalsIgnoreCase(paymentMethod.getType())) {
                        creditCardViewHolder.mCardNumHeader.setText(paymentMethod.getHiddenRefNumber());
                        creditCardViewHolder.hideECashBalance();

                    } else if ("Android Pay".equalsIgnoreCase(paymentMethod.getType())) {
                        creditCardViewHolder.mCardNumHeader.setText("Android Pay");
                        creditCardViewHolder.hideECashBalance();

                    } else if ("Credits".equalsIgnoreCase(paymentMethod.getType())) {
                        String balance = paymentMethod.getBalance(mCountryCode);
                        // For credits, this overrides the primary-tag visibility set above: the
                        // tag shows only when there is a balance and the method is primary.
                        creditCardViewHolder.mPrimaryCardTag.setVisibility(TextUtils.isEmpty(balance) || !paymentMethod.isPrimary() ? View.GONE : View.VISIBLE);
                        if (TextUtils.isEmpty(balance)) {
                            // If credit is available, use top up instead
                            balance = creditCardViewHolder.itemView.getResources().getString(CashlessManager.getInstance().isCreditAvailable() ?
                                    R.string.cashless_credits_option_top_up : R.string.cashless_credits_option);
                        }
                        creditCardViewHolder.mCardNumHeader.setText(balance);
                        creditCardViewHolder.hideECashBalance();

                    } else {
                        creditCardViewHolder.mCardNumHeader.setText(paymentMethod.getHiddenRefNumber());
                        creditCardViewHolder.hideECashBalance();
                    }
                }
                break;
            case ADD_PAYMENT:
                AddPaymentViewHolder addPaymentViewHolder = (AddPaymentViewHolder) holder;

                // Show supported status
                SupportedPaymentLayout supportedPaymentLayout = addPaymentViewHolder.mSupportedPaymentLayout;
                // Clears every icon first, because a recycled holder may still show icons from an
                // earlier bind.
                supportedPaymentLayout.hideAllSupports();
                // Matching ignores case. Types that match none of these names add no icon.
                for (String type : mSupportedPaymentTypes) {
                    if ("visa".equalsIgnoreCase(type)) {
                        supportedPaymentLayout.setVisaVisible(true);
                    } else if ("mastercard".equalsIgnoreCase(type)) {
                        supportedPaymentLayout.setMasterVisible(true);
                    } else if ("amex".equalsIgnoreCase(type)) {
                        supportedPaymentLayout.setAmexVisible(true);
                    } else if ("eCash".equalsIgnoreCase(type)) {
                        supportedPaymentLayout.setMandiriVisible(true);
                    } else if ("Alipay".equalsIgnoreCase(type)) {
                        supportedPaymentLayout.setAlipayVisible(true);
                    } else if ("Android Pay".equalsIgnoreCase(type)) {
                        supportedPaymentLayout.setAndroidPayVisible(true);
                    }
                }
                break;
        }
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    /**
     * A full refresh is needed because toggling the top-up row shifts every adapter position by
     * one.
     */
    public void showTopUpOption(boolean topUpOption) {
        mShowTopUpCreditOption = topUpOption;
        notifyDataSetChanged();
    }

    public void addSupportedPaymentType(String type) {
        // contains is case-sensitive, so "visa" and "VISA" are both stored; both light the same
        // icon.
        if (!TextUtils.isEmpty(type) && !mSupportedPaymentTypes.contains(type)) {
            mSupportedPaymentTypes.add(type);
            notifyDataSetChanged();
        }
    }

    /**
     * Sorts the groups by first card index, then gives each header a grouped position equal to its
     * first card index plus the number of headers before it. The Group objects are changed in
     * place.
     */
    public void setGroups(List<Group> groups) {
        mGroups.clear();

        Group[] groupArray = groups.toArray(new Group[groups.size()]);
        Arrays.sort(groupArray, new Comparator<Group>() {
            @Override
            public int compare(Group group, Group group2) {
                return (group.mFirstPosition == group2.mFirstPosition)
                        ? 0
                        : ((group.mFirstPosition < group2.mFirstPosition) ? -1 : 1);
            }
        });

        int offset = 0;   // offset caused by prior groups
        for (Group group : groupArray) {
            // Example: groups starting at cards 0 and 3 get grouped positions 0 and 3 + 1 = 4, so
            // the rows are header, three cards, header, cards.
            group.mGroupedPosition = group.mFirstPosition + offset;
            mGroups.append(group.mGroupedPosition, group);
            ++offset;
        }
    }

    /**
     * position here is already a card index, not a grouped position.
     */
    private void setCardImage(CreditCardViewHolder viewHolder, int position) {
        CreditCard paymentMethod = mCreditCardList.get(position);
        String creditCardType = paymentMethod.getType();

        viewHolder.mCardImage.setImageResource(CardImgResUtils.getCardIconRes(creditCardType));

    }

    @Override
    public int getItemCount() {
        // Example: top-up shown, 5 cards, 2 groups gives 1 + 5 + 2 + 1 = 9 rows, the last being
        // add-payment.
        int size = 0;

        if (mShowTopUpCreditOption) {
            size += 1;  // Allow empty space for the top up credit option at top
        }

        if (mCreditCardList != null) {
            size += mCreditCardList.size();
        }

        //Extra for showing add payment option
        return size + mGroups.size() + 1;
    }

    @Override
    public int getItemViewType(int groupedPosition) {
        // Checked first because the top-up row has no grouped position.
        if (mShowTopUpCreditOption && groupedPosition == 0) {
            // Top Up credit option
            return CC_PAYMENT;
        }

        // User can click to add payment method at the end of list
        int size = (mCreditCardList != null ? mCreditCardList.size() : 0) + mGroups.size();

        int viewType = CC_PAYMENT;

        int position = groupedPosition;
        if (mShowTopUpCreditOption) {
            position = position - 1;   // Skip the top up credit option
        }

        // The grouped position just past all cards and headers is the add-payment row; with 5
        // cards and 2 groups that is grouped 7.
        if (position == size) {
            viewType = ADD_PAYMENT;

        } else if (isCompanyHeaderPosition(position)) {
            viewType = COMPANY_HEADER;
        }

        return viewType;
    }

    /**
     * Does not notify; count and bind read the list directly, so changes appear on the caller's
     * next notify call.
     */
    public void setCreditCardList(List<CreditCard> cardList) {
        mCreditCardList = cardList;
    }

    private boolean isCompanyHeaderPosition(int position) {
        // position must be a grouped position, since the keys are grouped positions.
        return mGroups.get(position) != null;
    }

    /**
     * Adds one for each header whose group starts at or before the card; e.g. card 3 with groups
     * at 0 and 3 becomes grouped 5. The early break relies on the keys iterating in ascending
     * order, which setGroups' sort makes match ascending first card indexes.
     */
    public int positionToGroupedPosition(int position) {
        int offset = 0;   // offset caused by prior groups
        for (int i = 0; i < mGroups.size(); i++) {
            Group group = mGroups.valueAt(i);
            if (group.mFirstPosition <= position) {
                offset++;
            } else {
                break;
            }
        }

        return position + offset;
    }

    /**
     * Subtracts one for each header at or before the grouped position; the inverse of
     * positionToGroupedPosition for card rows.
     */
    public int groupedPositionToPosition(int groupedPosition) {
        int offset = 0;   // offset caused by prior groups
        for (int i = 0; i < mGroups.size(); i++) {
            Group group = mGroups.valueAt(i);
            if (group.mGroupedPosition <= groupedPosition) {
                offset--;
            } else {
                break;
            }
        }

        return groupedPosition + offset;
    }

    public CreditCard getCreditCardInPosition(int groupPosition) {
        int position = groupedPositionToPosition(groupPosition);

        // Null for an unset list or an index past its end; the listener may therefore receive
        // null.
        return (mCreditCardList != null && position < mCreditCardList.size())
                ? mCreditCardList.get(position) : null;
    }

    /**
     * Holds one payment or top-up row. The balance field is shown only for eCash rows.
     */
    public static class CreditCardViewHolder extends RecyclerView.ViewHolder {
        ImageView mCardImage;
        TextView mCardNumHeader;
        TextView mECashBalance;
        TextView mPrimaryCardTag;

        public CreditCardViewHolder(View itemView) {
            super(itemView);

            mCardImage = (ImageView) itemView.findViewById(R.id.cc_image);
            mPrimaryCardTag = (TextView) itemView.findViewById(R.id.tv_primary);
            mCardNumHeader = (TextView) itemView.findViewById(R.id.cc_num_header);
            mECashBalance = (TextView) itemView.findViewById(R.id.cc_balance);

        }

        void showECashBalance() {
            mECashBalance.setVisibility(View.VISIBLE);
        }

        void hideECashBalance() {
            mECashBalance.setVisibility(View.GONE);
        }

    }

    /**
     * Holds one company header row; its title comes from the matching Group.
     */
    public static class CompanyHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView mCompanyNameText;

        public CompanyHeaderViewHolder(View itemView) {
            super(itemView);
            mCompanyNameText = (TextView) itemView.findViewById(R.id.tv_header);
        }
    }

    /**
     * Holds the add-payment row. Only the inner button view is clickable, and the
     * supported-payment layout shows the registered types.
     */
    public static class AddPaymentViewHolder extends RecyclerView.ViewHolder {
        View mAddPaymentButton;
        SupportedPaymentLayout mSupportedPaymentLayout;

        public AddPaymentViewHolder(View itemView) {
            super(itemView);

            mAddPaymentButton = itemView.findViewById(R.id.view_add_payment_method);
            mSupportedPaymentLayout = (SupportedPaymentLayout) itemView.findViewById(R.id.supported_payment_layout);
        }
    }

    /**
     * One company header: mFirstPosition is the card-list index of its first card, and
     * mGroupedPosition is the header's own grouped row, set by setGroups.
     */
    public static class Group {
        int mFirstPosition;
        CharSequence mTitle;
        int mGroupedPosition;

        public Group(int position, CharSequence title) {
            mFirstPosition = position;
            mTitle = title;
        }

        public CharSequence getTitle() {
            return mTitle;
        }
    }

    /**
     * Click callbacks from the list; each call is skipped while the listener is null.
     */
    public interface CardRecyclerItemClickListener {
        void onClickPayment(CreditCard card, View im);

        void onClickAddPayment();

        void onClickCredit();
    }

}
