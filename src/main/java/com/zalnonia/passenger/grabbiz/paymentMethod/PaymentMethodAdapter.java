/*
 * Builds the rows of the payment method list from flags and card lists that the activity stores
 * before calling notifyDataSetChanged. In selection mode the layout is: a cash row, then personal
 * cards, then a company header with business cards when any exist, then an add-card footer when
 * allowed; debt mode drops the cash row. getItemCount and getItemViewType compute this layout, and
 * onBindViewHolder and setCardImage map each position back to a card with the same offsets. Row
 * taps and the footer button go to the PaymentItemClickListener, which reads the card and enabled
 * flag the last bind left on the holder.
 */
package com.zalnonia.passenger.grabbiz.paymentMethod;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.wallet.CardImgResUtils;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_COMPANY_HEADER = 2;
    private boolean mHasCardPayment;
    private boolean mHasCashPayment;
    private boolean mAllowAddCard;
    private boolean mIsPayingDebt;
    private boolean mMandiriAvailable;
    private boolean mAlipayAvailable;
    private List<CreditCard> mPersonalCreditCardList;
    @Nullable
    private List<CreditCard> mBusinessCreditCardList;

    private PaymentItemClickListener mListener;
    /**
     * Adapter position of the checked row; setSelectedPosition adjusts it so position 0 is not
     * kept when cash is unavailable.
     */
    private int mSelectedPosition;
    private SDKLocationProvider mLocationProvider;
    private ColorMatrixColorFilter mGrayScaleFilter;
    private String mCompanyName;
    /**
     * Payment type id of a method to show but not allow; when it is null, no card matches it.
     */
    private final String mDisabledPaymentMethodId;

    public PaymentMethodAdapter(PaymentItemClickListener listener, SDKLocationProvider locationProvider, final String disabledPaymentMethodId) {
        mListener = listener;
        mLocationProvider = locationProvider;
        mDisabledPaymentMethodId = disabledPaymentMethodId;

        // Saturation 0 removes all colour, so disabled card images are drawn in grey.
        final ColorMatrix grayScaleMatrix = new ColorMatrix();
        grayScaleMatrix.setSaturation(0);
        mGrayScaleFilter = new ColorMatrixColorFilter(grayScaleMatrix);
    }

    /**
     * Unlike the plain setters further down, these two redraw the list right away.
     */
    public void setMandiriAvailable(boolean mandiriAvailable) {
        mMandiriAvailable = mandiriAvailable;
        this.notifyDataSetChanged();
    }

    public void setAlipayAvailable(boolean alipayAvailable) {
        mAlipayAvailable = alipayAvailable;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        Context context = parent.getContext();

        View root;

        // Only item rows get a row click listener; the footer reacts through its add-card button,
        // and the company header has no click handling.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                root = LayoutInflater.from(context).inflate(R.layout.item_choose_payment, parent, false);
                final PaymentMethodViewHolder viewHolder = new PaymentMethodViewHolder(root);
                holder = viewHolder;

                // The listener captures this holder, so the activity reads whatever card and
                // enabled state the latest bind left on it.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onItemClick(viewHolder, view);
                    }
                });
                break;

            case VIEW_TYPE_FOOTER:
                root = LayoutInflater.from(context).inflate(R.layout.view_choose_payment_footer, parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(root);
                holder = footerViewHolder;

                footerViewHolder.mAddCardButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onFooterViewClick();
                    }
                });
                break;
            case VIEW_TYPE_COMPANY_HEADER:
                root = LayoutInflater.from(context).inflate(R.layout.view_payment_and_profile_header, parent, false);
                holder = new CompanyHeaderViewHolder(root);

                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreditCard creditCard;

        switch (this.getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                PaymentMethodViewHolder viewHolder = (PaymentMethodViewHolder) holder;

                setCardImage(viewHolder, position);

                // Make sure the clicked position is checked
                int selectedPosition = getSelectedPosition();
                viewHolder.itemView.setActivated(selectedPosition == position && !mIsPayingDebt);
                viewHolder.mTextView.setChecked(selectedPosition == position && !mIsPayingDebt);

                // Baseline enabled state: only the cash row in selection mode with cash
                // unavailable starts disabled; the branches below refine it.
                setEnabled(viewHolder, position != 0 || mHasCashPayment || mIsPayingDebt);
                // Affects the row and its direct children only, not deeper descendants.
                enableAllViews(viewHolder.itemView, position != 0 || mHasCashPayment || mIsPayingDebt);

                if (position == 0  && !mIsPayingDebt) {
                    viewHolder.mTextView.setText(R.string.payment_method_cash);
                    viewHolder.mCardImage.setImageResource(R.drawable.ic_payment_method_cash);
                    // we still set cash to selected state, though it's disabled
                    setEnabled(viewHolder, mHasCashPayment);
                } else {
                    // For card rows, the enabled state follows mHasCardPayment; activation and the
                    // check mark follow the selection.
                    viewHolder.itemView.setEnabled(mHasCardPayment);
                    setEnabled(viewHolder, mHasCardPayment);

                    // the cash row comes first unless paying debt
                    int cardPosition = mIsPayingDebt ? position : position - 1;

                    // Business cards sit after the header row, hence the extra -1. With 2 personal
                    // cards in selection mode, position 3 is the header, and position 4 gives
                    // cardPosition 3 and business index 3 - 2 - 1 = 0.
                    if (cardPosition < mPersonalCreditCardList.size()) {
                        creditCard = mPersonalCreditCardList.get(cardPosition);
                    } else {
                        creditCard = mBusinessCreditCardList.get(cardPosition - mPersonalCreditCardList.size() - 1);
                    }

                    viewHolder.mCreditCard = creditCard;
                    // Wallet-style types get their own captions. eCash and Alipay rows are
                    // disabled with an unavailable caption when their service is off. A Credits
                    // row shows its balance for the current country code and stays visually
                    // disabled while no balance is known.
                    if ("eCash".equalsIgnoreCase(creditCard.getType()) && !mMandiriAvailable) {
                        viewHolder.mTextView.setText(R.string.mandiri_service_unavailable_text_caption);
                        viewHolder.itemView.setEnabled(false);
                        setEnabled(viewHolder, false);
                    } else if ("Alipay".equalsIgnoreCase(creditCard.getType()) && !mAlipayAvailable) {
                        viewHolder.mTextView.setText(R.string.alipay_unavailable_text_caption);
                        viewHolder.itemView.setEnabled(false);
                        setEnabled(viewHolder, false);
                    } else if ("Credits".equalsIgnoreCase(creditCard.getType())) {
                        String balance = creditCard.getBalance(mLocationProvider.getCountryCode());
                        viewHolder.mTextView.setText(balance == null ? viewHolder.itemView.getResources().getString(R.string.credits_caption) : balance);
                        setEnabled(viewHolder, mHasCardPayment && balance != null);
                    } else {
                        // Other types show their hidden reference number. In debt mode Android Pay
                        // rows are disabled, and the method the caller disabled is greyed out as
                        // well.
                        viewHolder.mTextView.setText(creditCard.getHiddenRefNumber());
                        if (mIsPayingDebt && "Android Pay".equalsIgnoreCase(creditCard.getType())) {
                            viewHolder.itemView.setEnabled(false);
                            setEnabled(viewHolder, false);
                        }

                        if (creditCard.getPaymentTypeID().equals(mDisabledPaymentMethodId)) {
                            viewHolder.itemView.setEnabled(false);
                            setEnabled(viewHolder, false);
                        }
                    }
                }

                break;
            case VIEW_TYPE_FOOTER:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

                // The not-available notice is hidden only when card payment works and cash is
                // either available or not needed because a debt is being paid.
                footerViewHolder.mUnavailablePaymentText.setVisibility(mHasCardPayment && (mHasCashPayment || mIsPayingDebt) ? View.GONE : View.VISIBLE);
                break;
            case VIEW_TYPE_COMPANY_HEADER:
                CompanyHeaderViewHolder headerViewHolder = (CompanyHeaderViewHolder) holder;
                headerViewHolder.mCompanyNameText.setText(mCompanyName);
                break;
        }
    }

    /**
     * Sets the view and its direct children; grandchildren keep their own state.
     */
    private void enableAllViews(View v, boolean bool ) {
        v.setEnabled(bool);
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = viewGroup.getChildAt(i);
                child.setEnabled(bool);
            }
        }
    }

    /**
     * Visual disable: half opacity plus a grey filter on the image. mEnabled tells the activity
     * whether to act on a tap; the row's own enabled state is left as it is.
     */
    private void setEnabled(PaymentMethodViewHolder viewHolder, boolean enabled) {
        float alpha = enabled ? 1.0f : 0.5f;
        viewHolder.mTextView.setAlpha(alpha);
        viewHolder.mCardImage.setColorFilter(enabled ? null : mGrayScaleFilter);
        viewHolder.mCardImage.setAlpha(alpha);
        viewHolder.mEnabled = enabled;
    }

    /**
     * Rows are counted only when some payment type is available; otherwise the list is empty. The
     * base is the personal cards plus one for the cash row, plus one more for the footer when
     * adding is allowed. Business cards add their count plus a header row, and debt mode removes
     * the cash row. For example, 2 personal cards, 1 business card and adding allowed give 2 + 2 +
     * 2 = 6 rows: cash, two cards, header, business card, footer.
     */
    @Override
    public int getItemCount() {
        int listSize = 0;
        if (mHasCardPayment || mHasCashPayment) {
            int allowAddCardNum = mAllowAddCard ? 2 : 1;
            int personalCardListSize = mPersonalCreditCardList == null ? 0 : mPersonalCreditCardList.size();

            listSize = personalCardListSize + allowAddCardNum;
            if (hasBusinessCard()) {
                listSize += (mBusinessCreditCardList.size() + 1);
            }

            if (mIsPayingDebt) {
                --listSize;
            }
            //0=cash -- cardList -- 1=add card
        }
        return listSize;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer only when adding cards is allowed; otherwise it is the last
        // card.
        if (position == getItemCount() - 1) {
            return mAllowAddCard ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
        }

        // The header follows the cash row (absent when paying debt) and the personal cards.
        if (position == mPersonalCreditCardList.size() + (mIsPayingDebt ? 0 : 1) && hasBusinessCard()) {
            return VIEW_TYPE_COMPANY_HEADER;
        }

        return VIEW_TYPE_ITEM;
    }

    private boolean hasBusinessCard() {
        return mBusinessCreditCardList != null && mBusinessCreditCardList.size() > 0;
    }

    private void setCardImage(PaymentMethodViewHolder viewHolder, int position) {
        CreditCard creditCard;
        if (position == 0  && !mIsPayingDebt) {
            viewHolder.mCardImage.setImageResource(R.drawable.ic_payment_method_cash);
        } else {
            // Same position-to-card mapping as onBindViewHolder; the two must change together.
            int cardPosition = mIsPayingDebt ? position : position - 1;

            if (cardPosition < mPersonalCreditCardList.size()) {
                creditCard = mPersonalCreditCardList.get(cardPosition);
            } else {
                creditCard = mBusinessCreditCardList.get(cardPosition - mPersonalCreditCardList.size() - 1);
            }

            String cardType = creditCard.getType();
            viewHolder.mCardImage.setContentDescription(cardType);
            viewHolder.mCardImage.setImageResource(CardImgResUtils.getSmallCardImgRes(cardType));
        }
    }

    /**
     * These setters only store values; the caller must call notifyDataSetChanged afterwards, as
     * the activity does.
     */
    public void setPersonalCreditCardList(List<CreditCard> personalCardList) {
        mPersonalCreditCardList = personalCardList;
    }

    public void setBusinessCardList(List<CreditCard> businessCardList, String companyName) {
        mBusinessCreditCardList = businessCardList;
        mCompanyName = companyName;
    }

    public void setAllowAddCard(boolean allowAddCard) {
        mAllowAddCard = allowAddCard;
    }

    public void setHasCardPayment(boolean hasCardPayment) {
        mHasCardPayment = hasCardPayment;
    }

    public void setHasCashPayment(boolean hasCashPayment) {
        mHasCashPayment = hasCashPayment;
    }

    public void setIsPayingDebt(boolean isPayingDebt) {
        mIsPayingDebt = isPayingDebt;
    }

    /**
     * When cash is unavailable, a request for position 0 moves to the first card row, 1. A
     * non-zero position is stored only while card payment is available; otherwise the previous
     * selection stays, so selecting 3 with cards off keeps the old value.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (!mHasCashPayment && selectedPosition == 0) {
            mSelectedPosition = 1;
        } else if (mHasCardPayment || selectedPosition == 0) {
            mSelectedPosition = selectedPosition;
        }
    }

    /**
     * Re-applies the cash rule when read, because the availability flags can be set after the
     * selection was stored.
     */
    public int getSelectedPosition() {
        if (!mHasCashPayment && mSelectedPosition == 0) {
            setSelectedPosition(1);
        }

        return mSelectedPosition;
    }

    /**
     * mCreditCard and mEnabled are written during binding and read by the activity's click
     * handler.
     */
    public static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        ImageView mCardImage;
        AppCompatCheckedTextView mTextView;
        CreditCard mCreditCard;
        boolean mEnabled;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            mCardImage = (ImageView) itemView.findViewById(R.id.image_card);
            mTextView = (AppCompatCheckedTextView) itemView.findViewById(R.id.text);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        Button mAddCardButton;
        TextView mUnavailablePaymentText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mAddCardButton = (Button) itemView.findViewById(R.id.btn_add_card);
            mUnavailablePaymentText = (TextView) itemView.findViewById(R.id.text_payment_not_available);
        }
    }

    public static class CompanyHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView mCompanyNameText;

        public CompanyHeaderViewHolder(View itemView) {
            super(itemView);
            mCompanyNameText = (TextView) itemView.findViewById(R.id.text_company_name);
        }
    }

    /**
     * Implemented by the activity: item taps pass the holder so the listener can read its card,
     * position and enabled flag.
     */
    public interface PaymentItemClickListener {
        void onItemClick(PaymentMethodViewHolder viewHolder, View view);
        void onFooterViewClick();
    }
}
