/*
 * Drives the wallet card-list screen. loadAllCards requests wallet info, and the Otto @Subscribe
 * handler groups and reorders the returned cards, then has prepareCreditCardView pick between the
 * empty-state and list layouts. The Android Pay callback onResult decides which add buttons
 * appear, and an eCash card triggers a follow-up balance request that refreshes one row. Alipay
 * linking runs as a request, then a redirect, then a bind call, and a successful bind reloads
 * everything. Each step reads the view through a weak reference and does nothing once the view is
 * gone.
 */
package com.zalnonia.passenger.wallet.main;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.GrabWalletAPIConstant;
import com.solrazo.passenger.rest.model.grabwallet.AddAlipayReqResponse;
import com.solrazo.passenger.rest.model.grabwallet.BindAlipayPayload;
import com.solrazo.passenger.rest.model.grabwallet.BindAlipayResponse;
import com.solrazo.passenger.rest.model.grabwallet.MandiriBalanceResponse;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.grabbiz.GrabworkRepository;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.androidpay.IAndroidPayRepository;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CreditCardListPresenter implements IAndroidPayRepository.Callback, CreditCardListContract.IPresenter {

    public static final String TAG = CreditCardListActivity.class.getSimpleName();

    /**
     * Held weakly so the presenter does not keep a destroyed screen alive; every method re-reads
     * it and skips its work when it is null.
     */
    private WeakReference<CreditCardListContract.IView> mView;
    private GrabWalletAPI mGrabWalletRepository;
    private GrabworkRepository mGrabworkRepository;
    private CashlessManager mCashlessManager;
    private IAndroidPayRepository mAndroidPayRepository;
    /**
     * Replaced whole by each wallet-info response and then reordered in place by sortCreditCards,
     * so it must be a mutable list.
     */
    private List<CreditCard> mListOfCreditCards;
    private ICreditRepository mCreditRepository;
    private List<TagType> mTagList;

    public CreditCardListPresenter(CreditCardListContract.IView view, GrabWalletAPI grabWalletAPI,
                                   CashlessManager cashlessManager,
                                   GrabworkRepository grabworkRepository,
                                   IAndroidPayRepository androidPayRepository,
                                   ICreditRepository creditRepository) {
        mView = new WeakReference<CreditCardListContract.IView>(view);
        mGrabWalletRepository = grabWalletAPI;
        mGrabworkRepository = grabworkRepository;
        mCashlessManager = cashlessManager;
        mAndroidPayRepository = androidPayRepository;
        mCreditRepository = creditRepository;
        // The credit indicator is switched off as soon as the presenter is built, before any cards
        // load.
        mCreditRepository.setShowCreditIndicator(false);
    }

    /**
     * The wallet result arrives later through onGetWalletInfoResponse, which only fires while this
     * presenter is registered on the Otto bus. Views are hidden first so stale content is not
     * shown while loading.
     */
    @Override
    public void loadAllCards() {

        CreditCardListContract.IView view = mView.get();
        if (null != view) {
            view.hideAllViews();
            view.setProgressVisible(true);
            mGrabWalletRepository.getWalletInfo(SDKLocationProvider.getInstance().getCountryCode(), PaymentsUtils.generateRequestId(), "GTPaxFunding");
            // Tag types are fetched synchronously here, unlike the cards, so they are already set
            // when the wallet response builds the list.
            setTagType(mGrabworkRepository.getUserGroupTags());
        }

    }

    @Override
    public void getAlipayReq() {
        CreditCardListContract.IView view = mView.get();
        if (null != view) {
            view.setProgressVisible(true);
            mGrabWalletRepository.getAlipayReq(PaymentsUtils.generateRequestId(), "GTPaxAlipay", SDKLocationProvider.getInstance().getCountryCode(), GrabWalletAPIConstant.getGrabCallbackUri("zalnonia"));
        }
    }

    /**
     * No progress or view check here; the outcome is reported through onGetBindAlipayResponse.
     */
    @Override
    public void bindAlipay(BindAlipayPayload payload) {
        mGrabWalletRepository.bindAlipay(PaymentsUtils.generateRequestId(), "GTPaxAlipay", payload);
    }

    /**
     * Passes only cards with user group id 0 (collected as the personal list). A null card list,
     * before any load, yields an empty list rather than an error.
     */
    @Override
    public void addNewCard() {

        CreditCardListContract.IView view = mView.get();
        if (null != view) {
            List<CreditCard> personalCardList = new ArrayList<>();
            if (null != mListOfCreditCards) {
                for (CreditCard creditCard : mListOfCreditCards) {
                    if (creditCard.getUserGroupId() == 0) {
                        personalCardList.add(creditCard);
                    }
                }
            }
            view.addNewCard(personalCardList);
        }
    }

    /**
     * Same filtering as addNewCard, but routed to the view's payment flow.
     */
    @Override
    public void addNewPayment() {
        CreditCardListContract.IView view = mView.get();
        if (null != view) {
            List<CreditCard> personalCardList = new ArrayList<>();
            if (null != mListOfCreditCards) {
                for (CreditCard creditCard : mListOfCreditCards) {
                    if (creditCard.getUserGroupId() == 0) {
                        personalCardList.add(creditCard);
                    }
                }
            }
            view.addNewPayment(personalCardList);
        }
    }

    @Override
    public void setListOfCreditCards(List<CreditCard> listOfCreditCards) {
        mListOfCreditCards = listOfCreditCards;
    }

    @Override
    public void setTagType(List<TagType> tags) {
        mTagList = tags;
    }

    @Override
    public List<TagType> getListOfTagType() {
        return mTagList;
    }

    @Override
    public List<CreditCard> getListOfCreditCards() {
        return mListOfCreditCards;
    }

    /**
     * Treats a not-yet-loaded null list as zero cards, which the empty-state checks below rely on.
     */
    public int getNumOfCreditCards() {
        return (mListOfCreditCards == null) ? 0 : mListOfCreditCards.size();
    }

    /**
     * Within each group, the first card that is either credit or primary is swapped to index 0 and
     * the scan stops. For example, [A, P(primary), C(credit)] becomes [P, A, C], because the
     * primary card is reached first.
     */
    private void reshuffleCardsBasedOnPrimary(HashMap<Integer, List<CreditCard>> creditCards) {
        if (null != creditCards && creditCards.size() != 0) {
            for (Integer key : creditCards.keySet()) {
                List<CreditCard> cards = creditCards.get(key);

                int pos = 0;
                for (CreditCard card : cards) {
                    if (card.isCredit()) {
                        java.util.Collections.swap(cards, 0, pos);
                        break;
                    } else if (card.isPrimary() && !cards.get(0).isCredit()) {
                        java.util.Collections.swap(cards, 0, pos);
                        break;
                    }
                    pos++;
                }
            }
        }
    }

    /**
     * Groups cards by user group id, keeping their original order inside each group, then rebuilds
     * the list in ascending id order. For example, ids [5, 0, 5, 0] for cards a, b, c, d give
     * groups 0:[b, d] and 5:[a, c], so the result is [b, d, a, c], before each group's front card
     * is adjusted.
     */
    private void sortCreditCards() {
        if (null != mListOfCreditCards && !mListOfCreditCards.isEmpty()) {
            HashMap<Integer, List<CreditCard>> creditCards = new HashMap<>();
            List<Integer> keys = new ArrayList<>();
            for (CreditCard creditCard : mListOfCreditCards) {
                List<CreditCard> list = creditCards.get(creditCard.getUserGroupId());
                if (null == list) {
                    list = new ArrayList<>();
                    // Keys are recorded on first sight so that each group id is added to the
                    // rebuilt list exactly once.
                    keys.add(creditCard.getUserGroupId());
                    creditCards.put(creditCard.getUserGroupId(), list);
                }
                list.add(creditCard);
            }

            reshuffleCardsBasedOnPrimary(creditCards);
            // Clearing must come after grouping, because the groups hold references to the cards
            // from this same list.
            mListOfCreditCards.clear();
            Collections.sort(keys);
            for (int key : keys) {
                mListOfCreditCards.addAll(creditCards.get(key));
            }
        }
    }

    /**
     * Sends at most one balance request, even if several eCash cards exist; the answer is applied
     * in onGetMandiriBalanceResponse.
     */
    private void checkCreditCardsForMandiri() {
        if (mListOfCreditCards != null && !mListOfCreditCards.isEmpty()) {
            for (CreditCard creditCard : mListOfCreditCards) {
                if ("eCash".equalsIgnoreCase(creditCard.getType())) {
                    mGrabWalletRepository.getMandiriBalance(PaymentsUtils.generateRequestId(), "GTPaxECash");
                    break;
                }
            }
        }
    }

    /**
     * Must run after sortCreditCards, so the list and indexes given to the view match the final
     * order.
     */
    public void prepareCreditCardView() {
        CreditCardListContract.IView view = mView.get();
        if (null != view) {
            view.hideAllViews();

            boolean isNoCreditCards = (getNumOfCreditCards() == 0);
            // When Android Pay is available, onResult is called back later by the repository;
            // otherwise it is called at once with false, so the add buttons are decided on both
            // paths.
            if (mCashlessManager.isAndroidPayAvailable()) {
                mAndroidPayRepository.setCallback(this);
                mAndroidPayRepository.initialize();
            } else {
                onResult(false);
            }

            if (isNoCreditCards) {
                // Empty state: the flag passed is only whether credit is available.
                view.showNoCreditCardUI(mCashlessManager.isCreditAvailable());
            } else {
                Credit grabCreditObject = mCreditRepository.loadCredit();
                // The top-up option is offered only when credit is available and no credit object
                // is stored yet.
                view.showTopUpCredit(mCashlessManager.isCreditAvailable() && grabCreditObject == null);
                checkCreditCardsForMandiri();
                view.showCreditCardUI(mListOfCreditCards, mTagList);
            }
        }
    }

    /**
     * Add buttons are shown only when there are no cards and credit is unavailable. In any other
     * case this callback changes nothing on screen.
     */
    @Override
    public void onResult(boolean isAvailable) {
        CreditCardListContract.IView view = mView.get();
        if (null != view && getNumOfCreditCards() == 0 && !mCashlessManager.isCreditAvailable()) {
            view.showAddCard(true);
            view.showAddAndroidPay(isAvailable);
            view.showAddMandiri(mCashlessManager.isECashAvailable());
            view.showAddAlipay(mCashlessManager.isAlipayAvailable());
        }
    }

    /**
     * Builds display labels in a fixed order: Android Pay, then eCash, then Alipay. The list is
     * empty when none are available.
     */
    private void getSupportedPaymentTypes() {
        CreditCardListContract.IView view = mView.get();
        if (null != view) {
            List<String> supportedPaymentTypes = new ArrayList<>();
            if (mCashlessManager.isAndroidPayAvailable()) {
                supportedPaymentTypes.add("Android Pay");
            }
            if (mCashlessManager.isECashAvailable()) {
                supportedPaymentTypes.add("eCash");
            }
            if (mCashlessManager.isAlipayAvailable()) {
                supportedPaymentTypes.add("Alipay");
            }
            view.showSupportedPaymentTypes(supportedPaymentTypes);
        }
    }

    /**
     * The progress indicator is cleared for any non-null response. On failure nothing else is
     * shown, so the views hidden by loadAllCards stay hidden.
     */
    @Subscribe
    public void onGetWalletInfoResponse(WalletInfoResponse response) {
        CreditCardListContract.IView view = mView.get();
        if (null != view && response != null) {
            view.setProgressVisible(false);
            if (response.isSuccess()) {
                getSupportedPaymentTypes();
                List<CreditCard> creditCards = response.getFullPaymentList();
                setListOfCreditCards(creditCards);
                // Sorting before prepareCreditCardView makes the list order and the later
                // invalidateCardView index consistent.
                sortCreditCards();
                prepareCreditCardView();
            }
        }
    }

    /**
     * Updates the balance of the first eCash card only, the same card that triggered the request,
     * and redraws just that row. The index is its position in the sorted list.
     */
    @Subscribe
    public void onGetMandiriBalanceResponse(MandiriBalanceResponse response) {
        CreditCardListContract.IView view = mView.get();
        if (null != view && response != null && mListOfCreditCards != null && !mListOfCreditCards.isEmpty()) {
            boolean shouldInvalidate = false;
            int position = 0;
            for (CreditCard creditCard : mListOfCreditCards) {
                if ("eCash".equalsIgnoreCase(creditCard.getType())) {
                    shouldInvalidate = true;
                    creditCard.setBalance(response.getBalance());
                    break;
                }
                position++;
            }
            if (shouldInvalidate) {
                view.invalidateCardView(position);
            }
        }
    }

    /**
     * An empty or null payload on a successful response is treated as the Alipay account already
     * being linked. Otherwise the payload is appended to a fixed Alipay URL and the view is sent
     * there.
     */
    @Subscribe
    public void onGetAlipayReqResponse(AddAlipayReqResponse reqResponse) {
        CreditCardListContract.IView view = mView.get();
        if (null != view) {
            if (!reqResponse.isSuccess()) {
                view.showAlipayReqError();
            } else {
                String payload = reqResponse.getPayload();
                if (payload == null || payload.length() == 0) {
                    view.showAlipayAlreadyAdded();
                } else {
                    view.redirectToAlipay("alipays://platformapi/startapp?appId=20000067&url=" + reqResponse.getPayload());
                }
            }
        }
    }

    /**
     * A successful bind starts a full reload so the new Alipay entry appears. The success message
     * is shown while that reload is in progress.
     */
    @Subscribe
    public void onGetBindAlipayResponse(BindAlipayResponse bindAlipayResponse) {
        CreditCardListContract.IView view = mView.get();
        if (null != view) {
            if (!bindAlipayResponse.isSuccess()) {
                view.showAlipayAddedFail();
            } else {
                loadAllCards();
                view.showAlipayAddedSuccess();
            }
        }
    }
}
