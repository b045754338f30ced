/*
 * Loads the passenger's wallet whenever the screen resumes, splits its payment entries into
 * personal cards and cards of the booking's tag group, and keeps the booking's chosen payment type
 * in line with the list the view shows. onResume fetches the country code and then the wallet
 * info, and hands the result to onWalletInfoLoaded. That method feeds cashlessManager, refills
 * both lists through filterCards and lets updatePaymentOptions pick a position. Positions follow
 * one layout: 0 is cash, 1 to cards.size() are personal cards, the next slot is skipped, and group
 * cards start at cards.size() + 2.
 */
package com.zalnonia.passenger.wallet.paymentmethod;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsErrorHelper;
import com.zalnonia.passenger.wallet.PaymentsUtils;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PaymentMethodPresenter extends RxPresenter implements PaymentMethodContract.Presenter {

    private GrabWalletAPI grabWalletAPI;
    private CashlessManager cashlessManager;

    private Booking booking;
    private TaxiType taxiType;
    private TagType tagType;

    /**
     * Cards whose user group id equals tagType's id. Both lists are created once and afterwards
     * only cleared and refilled by filterCards, so the objects returned by getCreditCards and
     * getCompanyCreditCards follow each refill.
     */
    private List<CreditCard> groupCards;
    /**
     * Personal cards, those with user group id 0, in wallet order; entry i sits at list position i
     * + 1.
     */
    private List<CreditCard> cards;

    /**
     * Set only by refreshPaymentMethods and never cleared here.
     */
    private boolean hasUserSelectedCard;
    /**
     * When true, card payment is offered even if the taxi type refuses cards or the wallet is not
     * cashless.
     */
    private boolean isPayingDebt;

    /**
     * Held weakly, so each entry point fetches the view first and does nothing once it is gone.
     */
    private WeakReference<PaymentMethodContract.View> viewRef;

    private SDKLocationProvider locationProvider;
    private IResourcesProvider resourcesProvider;

    public PaymentMethodPresenter(PaymentMethodContract.View view, GrabWalletAPI grabWalletAPI,
                                  CashlessManager cashlessManager, Booking booking,
                                  TaxiType taxiType, TagType tagType, IRxBinder rxBinder,
                                  IResourcesProvider resourcesProvider, SDKLocationProvider locationProvider,
                                  boolean isPayingDebt) {
        super(rxBinder);
        viewRef = new WeakReference<>(view);
        this.cashlessManager = cashlessManager;
        this.grabWalletAPI = grabWalletAPI;
        this.booking = booking;
        this.taxiType = taxiType;

        cards = new ArrayList<>(0);
        groupCards = new ArrayList<>(0);

        this.tagType = tagType;
        this.isPayingDebt = isPayingDebt;
        this.resourcesProvider = resourcesProvider;
        this.locationProvider = locationProvider;
    }

    /**
     * Writes the choice at a list position to the booking: cash clears the payment type id, and a
     * card sets its id and becomes the primary card in cashlessManager. Without a booking and a
     * taxi type nothing happens. Example with 2 personal cards: position 2 becomes index 1 of
     * cards; position 4 becomes 3, then 3 - 2 - 1 = 0, the first group card; position 3 is the
     * skipped slot and is rejected.
     */
    @Override
    public void selectPaymentMethod(int position) {
        if (booking != null && taxiType != null) {
            if (cards != null && position > cards.size()) {
                int groupSize = groupCards != null ? groupCards.size() : 0;
                // The group index plus one. With 2 cards and 3 group cards, position 7 gives
                // 4 > 3 and is rejected.
                int groupIndexPlusOne = position - 1 - cards.size();
                if (groupIndexPlusOne > groupSize || groupIndexPlusOne < 1)
                    return;
            }

            // A null payment type id is what getSelectedPosition reads back as position 0.
            if (taxiType.isCashPaymentAvailable() && position == 0) {
                booking.setPaymentTypeID(null);
            } else {
                CreditCard creditCard;
                position--;

                if (cards != null && position < cards.size()) {
                    creditCard = cards.get(position);
                } else {
                    // group cards follow the personal cards after one skipped position
                    position -= (cards != null ? cards.size() : 0);
                    position--;
                    creditCard = groupCards.get(position);
                }

                booking.setPaymentTypeID(creditCard.getPaymentTypeID());
                cashlessManager.setPrimaryCard(creditCard);
            }
        }
    }

    /**
     * Only the personal cards are passed on; group cards are left out.
     */
    @Override
    public void onAddPaymentClicked() {
        PaymentMethodContract.View view = viewRef.get();
        if (view != null) {
            view.openAddPayment(cards);
        }
    }

    /**
     * The country code feeds the wallet request, which carries a fresh request id. Progress is
     * shown on subscribe and hidden on both success and failure. A failure shows a toast from
     * PaymentsErrorHelper and leaves the lists and the booking untouched. The view is read once
     * here and kept by the callbacks, so a call made while the view is gone subscribes nothing.
     */
    @Override
    public void onResume() {
        final PaymentMethodContract.View view = viewRef.get();
        if (view != null) {
            locationProvider
                    .getCountryCodeSingle()
                    .flatMap(new Function<String, SingleSource<WalletInfoResponse>>() {
                        @Override
                        public SingleSource<WalletInfoResponse> apply(String countryCode) throws Exception {
                            return grabWalletAPI.getWalletInfoRx(countryCode,
                                    PaymentsUtils.generateRequestId(), "GTPaxFunding");
                        }
                    })
                    .compose(asyncCallWithinLifecycle())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            view.setProgressVisible(true);
                        }
                    })
                    .subscribe(new Consumer<WalletInfoResponse>() {
                        @Override
                        public void accept(WalletInfoResponse walletInfoResponse) throws Exception {
                            view.setProgressVisible(false);
                            onWalletInfoLoaded(walletInfoResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.setProgressVisible(false);
                            String errorMessage = PaymentsErrorHelper.getErrorMessage(throwable, resourcesProvider);
                            view.showToast(errorMessage);
                        }
                    });
        }
    }

    /**
     * Fetches nothing; the flag only takes effect at the next updatePaymentOptions, after the next
     * wallet load.
     */
    @Override
    public void refreshPaymentMethods() {
        hasUserSelectedCard = true;
    }

    /**
     * Entries with group id 0 go to cards, and those whose group id equals tagType's id go to
     * groupCards. Every other entry is dropped, which covers all grouped ones when tagType is
     * null. Returns true when a primary personal entry is eCash while eCash is unavailable, or
     * Alipay while Alipay is unavailable; such entries are still kept. A null list leaves both
     * lists empty and returns false.
     */
    public boolean filterCards(List<CreditCard> cards, boolean eCashAvailable, boolean alipayAvailable) {
        this.cards.clear();
        this.groupCards.clear();

        boolean hasAddedPrimaryECash = false;
        boolean hasAddedPrimaryAlipay = false;

        if (cards != null) {
            for (CreditCard card : cards) {
                if (card.getUserGroupId() == 0) {
                    String type = card.getType();
                    if ("eCash".equalsIgnoreCase(type) && !eCashAvailable && card.isPrimary()) {
                        hasAddedPrimaryECash = true;
                    }
                    if ("Alipay".equalsIgnoreCase(type) && !alipayAvailable && card.isPrimary()) {
                        hasAddedPrimaryAlipay = true;
                    }
                    this.cards.add(card);
                } else if (tagType != null && card.getUserGroupId() == tagType.getId()) {
                    this.groupCards.add(card);
                }
            }
        }

        return hasAddedPrimaryECash || hasAddedPrimaryAlipay;
    }

    @Override
    public List<CreditCard> getCreditCards() {
        return cards;
    }

    @Override
    public List<CreditCard> getCompanyCreditCards() {
        return groupCards;
    }

    /**
     * Card is offered when the taxi type allows cards and the wallet is cashless, or when paying
     * debt. A true reset, coming from filterCards, blocks the move away from cash in mixed mode
     * and drops the current card in card-only mode. If neither cash nor card is offered, the view
     * is not updated.
     */
    private void updatePaymentOptions(boolean reset) {
        PaymentMethodContract.View view = viewRef.get();
        if (view == null || taxiType == null || cashlessManager == null)
            return;

        int selectedPosition = getSelectedPosition();

        boolean isCashless = cashlessManager.isCashless();

        boolean supportsCash = taxiType.isCashPaymentAvailable();
        boolean supportsCard = (taxiType.isCardPaymentAvailable() && isCashless) || isPayingDebt;

        if (supportsCash && supportsCard) {
            // Example: a booking on cash (position 0), hasUserSelectedCard set, 3 personal cards
            // and no reset give position 1, and selectPaymentMethod then stores the first card on
            // the booking.
            if (hasUserSelectedCard && selectedPosition == 0 && cards != null && !cards.isEmpty() && !reset) {
                selectedPosition++;
            }
            view.updatePaymentMethods(true, true, selectedPosition);
            selectPaymentMethod(selectedPosition);
        } else if (supportsCash) {
            // Cash only: the booking is left as it is, even if it names a card.
            view.updatePaymentMethods(true, false, 0);
        } else if (supportsCard) {
            // Card only: position 0 is the cash slot, so with personal cards the first one is
            // selected. With none, the view gets 0 and the booking is untouched.
            selectedPosition = reset ? 0 : selectedPosition;
            if (selectedPosition == 0 && cards != null && !cards.isEmpty()) {
                selectPaymentMethod(1);
                selectedPosition = 1;
            }
            view.updatePaymentMethods(false, true, selectedPosition);
        }
    }

    /**
     * Ids are compared without case, and personal cards are searched first, so the first match
     * wins when ids repeat. Group card i gives cards.size() + 2 + i; for example, the second group
     * card after 2 personal cards gives 5. A missing booking, a null or empty id, or no match all
     * give 0.
     */
    private int getSelectedPosition() {
        int selectedPosition = 0;
        if (booking == null || booking.getPaymentTypeId() == null)
            return selectedPosition;

        String currentPaymentTypeId = booking.getPaymentTypeId();
        if (!currentPaymentTypeId.isEmpty()) {
            int i = 1;
            for (CreditCard creditCard : cards) {
                if (currentPaymentTypeId.equalsIgnoreCase(creditCard.getPaymentTypeID())) {
                    return i;
                }
                i++;
            }
            if (groupCards != null && groupCards.size() > 0) {
                i = 0;
                for (CreditCard groupCard : groupCards) {
                    if (currentPaymentTypeId.equalsIgnoreCase(groupCard.getPaymentTypeID())) {
                        selectedPosition = cards.size() + 2 + i;
                        break;
                    }
                    i++;
                }
            }
        }
        return selectedPosition;
    }

    /**
     * cashlessManager gets the wallet before updatePaymentOptions asks isCashless. filterCards
     * runs first because the positions are computed from the refilled lists.
     */
    public void onWalletInfoLoaded(WalletInfoResponse wallet) {
        PaymentMethodContract.View view = viewRef.get();
        if (view != null) {
            cashlessManager.onGetWalletInfo(wallet);
            updatePaymentOptions(filterCards(wallet.getFullPaymentList(), wallet.isECashAvailable(), wallet.isAlipayAvailable()));

            view.setECashEnabled(wallet.isECashAvailable());
            view.setAlipayEnabled(wallet.isAlipayAvailable());
        }
    }
}
