/*
 * Turns a wallet-info response into payment choices for a booking and writes the chosen one back
 * to the booking. requestUpdate asks the wallet API for data. When onGetWalletInfoResponse
 * receives a successful response, it splits the payment list into personal cards and cards of the
 * current tag's group, then picks and shows a preselected row. Rows are numbered 0 for cash, 1 to
 * P for the P personal cards, one extra row at P+1, and business cards from P+2 on. Both
 * selectCard and selectedPosition rely on this numbering.
 */
package com.zalnonia.passenger.grabbiz.paymentMethod;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.zalnonia.passenger.cashless.CashlessManager;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PaymentMethodPresenter implements PaymentMethodContract.Presenter {

    private CashlessManager mCashlessManager;
    private GrabWalletAPI mGrabWalletAPI;
    /**
     * Held weakly so the presenter does not keep the view alive; get() can return null, so every
     * view call checks first.
     */
    private WeakReference<PaymentMethodContract.View> mView;

    private Booking mBooking;
    private TaxiType mTaxiType;
    private TagType mTagType;
    private List<CreditCard> mPersonalCreditCards;
    private List<CreditCard> mBusinessCreditCards;
    private boolean mIsPayingDebt;
    /**
     * Set by recommendCashless and never cleared here; it only affects later loadViewUI runs.
     */
    private boolean mRecommendCashless;

    public PaymentMethodPresenter(
            PaymentMethodContract.View paymentMethodView,
            GrabWalletAPI grabWalletAPI,
            CashlessManager cashlessManager,
            Booking booking,
            TaxiType taxiType,
            TagType tagType,
            boolean isPayingOutstandingCharge) {
        mView = new WeakReference<>(paymentMethodView);
        mCashlessManager = cashlessManager;
        mGrabWalletAPI = grabWalletAPI;
        mBooking = booking;
        mTaxiType = taxiType;
        // Created once and afterwards only cleared and refilled, so the lists handed out by the
        // getters and addCard stay the same objects.
        mPersonalCreditCards = new ArrayList<>(0);
        mBusinessCreditCards = new ArrayList<>(0);
        mTagType = tagType;
        mIsPayingDebt = isPayingOutstandingCharge;
    }

    @Override
    public void selectCard(int selectedPosition) {
        // Without a booking or taxi type there is nothing to record the choice in, so the call is
        // ignored.
        if (mBooking == null || mTaxiType == null) {
            return;
        }

        // A position past the personal rows must land on a business card: position - 1 - P has to
        // lie between 1 and B, which rejects the extra row at P+1. For example, with P=2 and B=3,
        // position 5 gives 2 and passes, while position 3 gives 0 and returns.
        if (mPersonalCreditCards != null && selectedPosition > mPersonalCreditCards.size()) {
            int businessSize = mBusinessCreditCards != null ? mBusinessCreditCards.size() : 0;
            if (selectedPosition - 1 - mPersonalCreditCards.size() > businessSize
                    || selectedPosition - 1 - mPersonalCreditCards.size() < 1) {
                // invalid position
                return;
            }
        }

        boolean isCashPaymentAvailable = mTaxiType.isCashPaymentAvailable();
        // Position 0 means cash only when cash is offered; cash is stored as a null payment type
        // ID, and the cashless manager's current card is left unchanged.
        if (isCashPaymentAvailable && selectedPosition == 0) {
            mBooking.setPaymentTypeID(null);
        } else {
            CreditCard selectedCard;

            if (mPersonalCreditCards != null && selectedPosition - 1 < mPersonalCreditCards.size()) {
                selectedCard = mPersonalCreditCards.get(selectedPosition - 1);
            } else {
                // business cards follow the personal cards and one extra row
                int index = selectedPosition - 1 -
                        (mPersonalCreditCards != null
                                ? mPersonalCreditCards.size() + 1
                                : 1);

                // Continuing the example with P=2, position 5 gives index 5 - 1 - 3 = 1, the
                // second business card.
                selectedCard = mBusinessCreditCards.get(index);
            }

            mBooking.setPaymentTypeID(selectedCard.getPaymentTypeID());
            mCashlessManager.setCurrentCreditCard(selectedCard);
        }
    }

    @Override
    public void addCard() {
        PaymentMethodContract.View view = mView.get();
        if (view != null) {
            view.showAddCardActivity(mPersonalCreditCards);
        }
    }

    @Override
    public void requestUpdate() {
        // Nothing is returned here; the lists and the view change only when
        // onGetWalletInfoResponse receives the result.
        mGrabWalletAPI.getWalletInfo();
    }

    @Override
    public void recommendCashless() {
        mRecommendCashless = true;
    }

    /**
     * Cards in user group 0 are personal, cards whose group equals the tag's ID are business, and
     * all others are dropped. Returns true when a primary personal card is eCash while eCash is
     * unavailable, or Alipay while Alipay is unavailable.
     */
    public boolean setListOfCreditCards(List<CreditCard> mListOfCreditCardsIn,
                                        boolean isECashAvailable,
                                        boolean isAlipayAvailable) {
        mPersonalCreditCards.clear();
        mBusinessCreditCards.clear();

        boolean noPrimaryCardAvailable = false;
        if (mListOfCreditCardsIn != null) {

            for (CreditCard card : mListOfCreditCardsIn) {
                if (card.getUserGroupId() == 0) {
                    String type = card.getType();
                    if ("eCash".equalsIgnoreCase(type)
                            && !isECashAvailable
                            && card.isPrimary()) {
                        noPrimaryCardAvailable = true;
                    }

                    if ("Alipay".equalsIgnoreCase(type)
                            && !isAlipayAvailable
                            && card.isPrimary()) {
                        noPrimaryCardAvailable = true;
                    }

                    mPersonalCreditCards.add(card);
                } else if (mTagType != null
                        && card.getUserGroupId() == mTagType.getId()) {
                    mBusinessCreditCards.add(card);
                }
            }
        }
        return noPrimaryCardAvailable;
    }

    /**
     * Returns the live internal list, which the next setListOfCreditCards call clears and refills.
     */
    @Override
    public List<CreditCard> getPersonalCreditCards() {
        return mPersonalCreditCards;
    }

    @Override
    public List<CreditCard> getBusinessCreditCards() {
        return mBusinessCreditCards;
    }

    /**
     * Chooses which payment types to show and which row to preselect, starting from the booking's
     * stored payment type.
     */
    private void loadViewUI(boolean noPrimaryCardAvailable) {
        PaymentMethodContract.View view = mView.get();
        if (view == null || mTaxiType == null || mCashlessManager == null) {
            return;
        }

        int selected = selectedPosition();     // preselect the already selected position

        boolean isCashless = mCashlessManager.isCashless();
        boolean isCashAvailable = mTaxiType.isCashPaymentAvailable();
        // Cards are offered when the taxi type takes cards and the user is cashless, or in every
        // case when paying an outstanding charge.
        boolean isCardAvailable = (mTaxiType.isCardPaymentAvailable() && isCashless) || mIsPayingDebt;
        if (isCashAvailable && isCardAvailable) {
            // With both options shown and cashless recommended, a cash preselection moves to row
            // 1, the first personal card. This does not happen if there are no personal cards or
            // if the primary card is an unavailable wallet.
            if (mRecommendCashless
                    && selected == 0
                    && mPersonalCreditCards != null
                    && !mPersonalCreditCards.isEmpty()
                    && !noPrimaryCardAvailable) {
                selected++;
            }
            view.showPaymentTypeAvailableView(true, true, selected);
            // Writes the preselected row back to the booking so the booking matches what the view
            // shows.
            selectCard(selected);
        } else if (isCashAvailable) {
            view.showPaymentTypeAvailableView(true, false, 0);
        } else if (isCardAvailable) {
            // Card only: an unusable primary wallet resets the choice to 0, so the first personal
            // card is picked below instead of the stored one.
            if (noPrimaryCardAvailable) {
                selected = 0;
            }
            if (selected == 0
                    && mPersonalCreditCards != null
                    && !mPersonalCreditCards.isEmpty()) {
                selected++;
                selectCard(selected);
            }
            view.showPaymentTypeAvailableView(false, true, selected);
        }
    }

    /**
     * Finds the row of the booking's payment type ID, trimmed and compared case-insensitively.
     * Personal card i gives i+1, and business card j gives P+2+j, so j=0 with P=2 gives 4. A null,
     * blank or unmatched ID gives 0, the cash row.
     */
    private int selectedPosition() {
        int size = 0;
        if (mBooking != null) {
            String tag = mBooking.getPaymentTypeId();
            if (tag != null) {
                tag = tag.trim();
                if (!tag.isEmpty()) {
                    size++;
                    for (CreditCard card : mPersonalCreditCards) {
                        if (tag.equalsIgnoreCase(card.getPaymentTypeID()))
                            return size;
                        else
                            size++;
                    }

                    if (mBusinessCreditCards != null && mBusinessCreditCards.size() > 0) {
                        int subSize = 0;
                        for (CreditCard card : mBusinessCreditCards) {
                            if (tag.equalsIgnoreCase(card.getPaymentTypeID())) {
                                size += subSize + 1;
                                return size;
                            }
                            subSize++;
                        }
                    }
                    // Reached only when nothing matched, so the count built up during the search
                    // is discarded.
                    size = 0;
                }
            }
        }

        return size;
    }

    /**
     * Called by the Otto bus for posted WalletInfoResponse events, so it runs only while this
     * presenter is registered.
     */
    @Subscribe
    public void onGetWalletInfoResponse(WalletInfoResponse wir) {
        final PaymentMethodContract.View view = mView.get();
        if (view == null || wir == null || !wir.isSuccess()) {
            return;
        }

        // The lists are rebuilt before loadViewUI because the preselection and selectCard both
        // index into them.
        boolean noPrimaryCardAvailable = setListOfCreditCards(wir.getFullPaymentList(),
                wir.isECashAvailable(), wir.isAlipayAvailable());
        loadViewUI(noPrimaryCardAvailable);

        view.showMandiriAvailable(wir.isECashAvailable());
        view.showAlipayAvailable(wir.isAlipayAvailable());
    }
}
