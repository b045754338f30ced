/*
 * Loads and shows the passenger's payment methods on the wallet screen. refresh starts two
 * requests, wallet info and a prequalify reward, and the progress indicator stays up until both
 * have answered. The card list from the wallet answer is regrouped by user group, and it decides
 * whether the screen shows the empty add-payment layout or the card list. Alipay linking and the
 * eCash balance each take two steps: the request methods only fire API calls, and the answers
 * arrive through the @Subscribe handlers at the end of the class. The view is held weakly, so each
 * step reads it again and skips UI work when it is gone.
 */
package com.zalnonia.passenger.wallet.main;

import android.location.Location;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.GrabWalletAPIConstant;
import com.solrazo.passenger.rest.model.grabwallet.AddAlipayReqResponse;
import com.solrazo.passenger.rest.model.grabwallet.BindAlipayPayload;
import com.solrazo.passenger.rest.model.grabwallet.BindAlipayResponse;
import com.solrazo.passenger.rest.model.grabwallet.MandiriBalanceResponse;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.androidpay.IAndroidPayRepository;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
import com.squareup.otto.Subscribe;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Also serves as the Android Pay repository's callback: refreshPaymentView registers this
 * presenter there, and onResult receives the availability answer.
 */
public class GrabPayPresenter extends RxPresenter implements IAndroidPayRepository.Callback, GrabPayContract.IPresenter
{
    public static final String TAG = GrabPayActivity.class.getSimpleName();

    /**
     * Progress of one request: DEFAULT until it answers, then ERROR or COMPLETE.
     */
    private enum State
    {
        DEFAULT, ERROR, COMPLETE

    }

    private GrabWalletAPI walletApi;
    private IRewardsRepository rewardsRepository;
    private ICreditRepository creditRepository;
    private SDKLocationProvider locationProvider;
    private GrabworkRepository grabworkRepository;
    private CashlessManager cashlessManager;
    private IAndroidPayRepository androidPayRepository;
    private PassengerStorage passengerStorage;
    /**
     * A weak reference lets the screen be collected while requests are still running, which is why
     * each method checks get() for null.
     */
    private WeakReference<GrabPayContract.IView> viewRef;

    /**
     * This is the same list object as the wallet response's payment list. groupCardsByUserGroup
     * reorders it in place, and the balance handler later indexes into it.
     */
    private List<CreditCard> creditCards;
    private List<TagType> tagTypes;
    /**
     * Both states are written from subscriber callbacks and read in updateLoadingState. Progress
     * hides only when neither state is DEFAULT.
     */
    private volatile State walletState;
    private volatile State prequalifyState;

    public GrabPayPresenter(
            GrabPayContract.IView view, IRxBinder rxBinder, GrabWalletAPI walletApi,
            IRewardsRepository rewardsRepository, CashlessManager cashlessManager,
            SDKLocationProvider locationProvider, GrabworkRepository grabworkRepository,
            IAndroidPayRepository androidPayRepository, ICreditRepository creditRepository,
            PassengerStorage passengerStorage)
    {
        super(rxBinder);
        this.walletState = State.DEFAULT;
        this.prequalifyState = State.DEFAULT;
        this.viewRef = new WeakReference<>(view);
        this.walletApi = walletApi;
        this.rewardsRepository = rewardsRepository;
        this.grabworkRepository = grabworkRepository;
        this.cashlessManager = cashlessManager;
        this.locationProvider = locationProvider;
        this.androidPayRepository = androidPayRepository;
        this.creditRepository = creditRepository;
        this.passengerStorage = passengerStorage;
        this.creditRepository.setShowCreditIndicator(false);
    }

    @Override
    public void refresh()
    {
        GrabPayContract.IView view = viewRef.get();
        if (view != null)
        {
            // The views are cleared and the progress is shown before the requests start. The tags
            // are then set at once from the repository while the two requests are still pending.
            view.resetViews();
            view.setProgressVisible(true);
            fetchWalletInfo();
            fetchPrequalifyReward();
            setTagTypes(grabworkRepository.getUserTags());
        }
    }

    @Override
    public void updateRememberState()
    {
        // The box is ticked only when membership is enabled and the user has not opted out.
        boolean isChecked = passengerStorage.isMembershipEnabled() && !passengerStorage.isMembershipOptedOut();
        viewRef.get().setRememberPaymentChecked(isChecked);
    }

    private void fetchPrequalifyReward()
    {
        Location lastLocation = locationProvider.getLastLocation();
        // Without a last location, no reward request is made. The state is marked ERROR at once so
        // the progress does not wait for a request that was never sent.
        if (lastLocation == null)
        {
            prequalifyState = State.ERROR;
            updateLoadingState();
            return;
        }

        rewardsRepository.prequalifyPaymentReward(lastLocation.getLatitude(), lastLocation.getLongitude())
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<PrequalifyPaymentRewardResponse>()
                {
                    @Override
                    public void accept(PrequalifyPaymentRewardResponse prequalifyPaymentRewardResponse) throws Exception
                    {
                        GrabPayContract.IView view = viewRef.get();
                        if (view != null && prequalifyPaymentRewardResponse != null)
                        {
                            // A response that reports isNull counts as no reward. The saved
                            // response is cleared, the opt-in bonus id is set to -1, and the view
                            // is told there is nothing to show.
                            if (prequalifyPaymentRewardResponse != null
                                    && !prequalifyPaymentRewardResponse.isNull())
                            {
                                creditRepository.savePrequalifyResponse(prequalifyPaymentRewardResponse);
                                view.showRewardsInfo(prequalifyPaymentRewardResponse);
                            }
                            else
                            {
                                creditRepository.savePrequalifyResponse((PrequalifyPaymentRewardResponse) null);
                                creditRepository.setOptInBonusRewardId(-1);
                                view.showRewardsInfo(null);
                            }

                            prequalifyState = State.COMPLETE;
                            updateLoadingState();
                        }
                        else
                        {
                            // This branch runs when the view is gone or the response is null. It
                            // marks ERROR but does not call updateLoadingState.
                            prequalifyState = State.ERROR;
                        }
                    }

                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        Logger.error(TAG, "prequalifyPaymentReward.onFailure(), msg: " + throwable.getMessage());
                        prequalifyState = State.ERROR;
                        updateLoadingState();
                    }
                });
    }

    private void fetchWalletInfo()
    {
        // The country code is resolved first. flatMap then turns it into the wallet info request,
        // so the request waits for the code and fails if the code lookup fails.
        locationProvider.getCountryCodeSingle()
                .flatMap(new Function<String, SingleSource<WalletInfoResponse>>()
                {
                    @Override
                    public SingleSource<WalletInfoResponse> apply(String countryCode) throws Exception
                    {
                        return walletApi.getWalletInfoRx(countryCode, PaymentsUtils.generateRequestId(), "GTPaxFunding");
                    }
                })
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<WalletInfoResponse>()
                {
                    @Override
                    public void accept(WalletInfoResponse walletInfoResponse) throws Exception
                    {
                        // The raw response is posted on the event bus before it is handled, so
                        // other listeners see the same answer.
                        EventBus.post(walletInfoResponse);
                        handleWalletInfo(walletInfoResponse);
                        walletState = State.COMPLETE;
                        updateLoadingState();
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        Logger.error(TAG, "getWalletInfo.onFailure(), msg: " + throwable.getMessage());
                        // On failure, a response object carrying the throwable is still posted.
                        // Listeners therefore learn of the failure through the same event type.
                        WalletInfoResponse errorResponse = new WalletInfoResponse();
                        errorResponse.setFailure(throwable);
                        EventBus.post(errorResponse);
                        walletState = State.ERROR;
                        updateLoadingState();
                    }
                });
    }

    // Hides the progress once both the wallet and the prequalify requests have finished
    private void updateLoadingState()
    {
        GrabPayContract.IView view = viewRef.get();
        // Neither state is ever set back to DEFAULT in this class. After the first full load, any
        // later answer hides the progress as soon as it arrives.
        if (view != null && walletState != State.DEFAULT && prequalifyState != State.DEFAULT)
        {
            view.setProgressVisible(false);
        }
    }

    public void handleWalletInfo(WalletInfoResponse walletInfo)
    {
        GrabPayContract.IView view = viewRef.get();
        // Only a non-null, successful response changes the cards. Otherwise the previously stored
        // list stays as it was.
        if (view != null && walletInfo != null && walletInfo.isSuccess())
        {
            // The order matters: the list is stored, then regrouped in place, and only then does
            // refreshPaymentView read it.
            showPaymentMethods();
            setCreditCards(walletInfo.getFullPaymentList());
            groupCardsByUserGroup();
            refreshPaymentView();
        }
    }

    @Override
    public void requestAlipayBinding()
    {
        GrabPayContract.IView view = viewRef.get();
        if (view != null)
        {
            view.setProgressVisible(true);
            // The answer is not returned here. It arrives later through onGetAlipayReqResponse.
            walletApi.getAlipayReq(PaymentsUtils.generateRequestId(), "GTPaxAlipay", locationProvider.getCountryCode(), GrabWalletAPIConstant.getGrabCallbackUri("exampleapp"));
        }
    }

    @Override
    public void bindAlipay(BindAlipayPayload payload)
    {
        // The outcome arrives later through onGetBindAlipayResponse.
        walletApi.bindAlipay(PaymentsUtils.generateRequestId(), "GTPaxAlipay", payload);
    }

    @Override
    public void showCreditCards()
    {
        GrabPayContract.IView view = viewRef.get();

        if (view != null)
        {
            // Only cards in user group 0 are passed on. A null list gives the view an empty list
            // rather than null.
            List<CreditCard> newCards = new ArrayList<>();
            if (creditCards != null)
            {
                for (CreditCard card : creditCards)
                {
                    if (card.getUserGroupId() == 0)
                    {
                        newCards.add(card);
                    }
                }
            }

            view.showCreditCards(newCards);
        }
    }

    @Override
    public void openAddPayment()
    {
        GrabPayContract.IView view = viewRef.get();

        if (view != null)
        {
            // This uses the same group-0 filter as showCreditCards.
            List<CreditCard> newCards = new ArrayList<>();
            if (creditCards != null)
            {
                for (CreditCard card : creditCards)
                {
                    if (card.getUserGroupId() == 0)
                    {
                        newCards.add(card);
                    }
                }
            }

            view.openAddPayment(newCards);
        }
    }

    @Override
    public void setCreditCards(List<CreditCard> creditCards)
    {
        // The list is stored by reference, not copied. It must allow changes, because
        // groupCardsByUserGroup calls clear and addAll on it.
        this.creditCards = creditCards;
    }

    @Override
    public void setTagTypes(List<TagType> types)
    {
        this.tagTypes = types;
    }

    @Override
    public List<TagType> getTagTypes()
    {
        return tagTypes;
    }

    @Override
    public List<CreditCard> getCreditCards()
    {
        return creditCards;
    }

    public int getCreditCardCount()
    {
        // A null list counts as zero cards, so callers never need their own null check.
        return (creditCards == null) ? 0 : creditCards.size();
    }

    // Moves the first credit entry, or else the first primary card, to the front of each group
    private void sortCardsByGroup(HashMap<Integer, List<CreditCard>> cardsMap)
    {
        if (cardsMap != null && cardsMap.size() != 0)
        {
            // Within each group, the scan stops at the first card that is credit, or at the first
            // primary card while the front card is not credit. That card is swapped to index 0.
            // For example, [A, B primary, C credit] becomes [B, A, C], because B is reached before
            // C.
            for (Integer groupId : cardsMap.keySet())
            {
                List<CreditCard> cards = cardsMap.get(groupId);
                int index = 0;
                for (CreditCard card : cards)
                {
                    if (card.isCredit())
                    {
                        // break ends the scan right after the swap, so at most one card moves per
                        // group and the loop never steps on past the changed list.
                        Collections.swap(cards, 0, index);
                        break;
                    }
                    else if (card.isPrimary() && !cards.get(0).isCredit())
                    {
                        Collections.swap(cards, 0, index);
                        break;
                    }
                    index++;
                }
            }
        }
    }

    private void groupCardsByUserGroup()
    {
        if (creditCards != null && !creditCards.isEmpty())
        {
            // For example, group ids [2, 0, 2, 1] form the groups 0:[b], 1:[d] and 2:[a, c]. After
            // sorting the keys, the list becomes [b, d, a, c].
            HashMap<Integer, List<CreditCard>> cardSetMap = new HashMap<>();
            List<Integer> groupKeys = new ArrayList<>();
            for (CreditCard card : creditCards)
            {
                List<CreditCard> cardSet = cardSetMap.get(card.getUserGroupId());
                if (cardSet == null)
                {
                    cardSet = new ArrayList<>();
                    // The key is recorded once, the first time its group appears, so groupKeys
                    // holds no duplicates.
                    groupKeys.add(card.getUserGroupId());
                    cardSetMap.put(card.getUserGroupId(), cardSet);
                }

                cardSet.add(card);
            }

            sortCardsByGroup(cardSetMap);

            // The stored list is refilled in place, group by group in ascending id order, with
            // each group in the order sortCardsByGroup left it.
            creditCards.clear();
            Collections.sort(groupKeys);
            for (int key : groupKeys)
            {
                creditCards.addAll(cardSetMap.get(key));
            }
        }
    }

    private void fetchMandiriBalance()
    {
        if (creditCards == null || creditCards.isEmpty())
        {
            return;
        }

        // At most one balance request is sent, even with several eCash cards. The balance arrives
        // through onGetMandiriBalanceResponse.
        for (CreditCard creditCard : creditCards)
        {
            if ("eCash".equalsIgnoreCase(creditCard.getType()))
            {
                walletApi.getMandiriBalance(PaymentsUtils.generateRequestId(), "GTPaxECash");
                break;
            }
        }
    }

    public void refreshPaymentView()
    {
        GrabPayContract.IView view = viewRef.get();

        if (view != null)
        {
            view.resetViews();

            // The count is taken from the already regrouped list, so it has to run after
            // handleWalletInfo's grouping.
            boolean shouldShowEmptyPaymentDetails = getCreditCardCount() == 0;

            if (cashlessManager.isAndroidPayAvailable())
            {
                // The callback is set before initialize so that the repository's onResult reaches
                // this presenter.
                androidPayRepository.setCallback(this);
                androidPayRepository.initialize();
            }
            else
            {
                // When Android Pay is not available, the empty state is applied at once with the
                // add-card option hidden.
                onResult(false);
            }

            if (shouldShowEmptyPaymentDetails)
            {
                // With no cards, the view gets add-payment options, and onResult may also switch
                // on the empty layout.
                view.showAddPaymentOptions(cashlessManager.isCreditAvailable());
            }
            else
            {
                Credit credit = creditRepository.loadCredit();
                // The credit option is enabled only when credit is available and no credit is
                // stored yet.
                view.setCreditOptionEnabled(cashlessManager.isCreditAvailable() && credit == null);
                fetchMandiriBalance();
                view.showCreditCardsAndTags(creditCards, tagTypes);
            }
        }
    }

    @Override
    public void onResult(boolean viewShouldBeShown)
    {
        GrabPayContract.IView view = viewRef.get();
        int creditCardCount = getCreditCardCount();
        boolean shouldShowEmptyPaymentDetails = creditCardCount == 0;

        // Nothing happens when the view is gone, when any card exists, or when credit is
        // available.
        if (view == null || !shouldShowEmptyPaymentDetails || cashlessManager.isCreditAvailable())
        {
            return;
        }

        view.setEmptyState(true);
        view.setAddCardVisible(viewShouldBeShown);
        view.setECashEnabled(cashlessManager.isECashAvailable());
        view.setAlipayEnabled(cashlessManager.isAlipayAvailable());
    }

    private void showPaymentMethods()
    {
        GrabPayContract.IView view = viewRef.get();
        if (view != null)
        {
            List<String> stringPaymentTypes = new ArrayList<>();
            // The list order is fixed: Android Pay, then eCash, then Alipay, each added only when
            // available.
            if (cashlessManager.isAndroidPayAvailable())
            {
                stringPaymentTypes.add("Android Pay");
            }

            if (cashlessManager.isECashAvailable())
            {
                stringPaymentTypes.add("eCash");
            }

            if (cashlessManager.isAlipayAvailable())
            {
                stringPaymentTypes.add("Alipay");
            }

            view.showPaymentMethods(stringPaymentTypes);
        }
    }

    public boolean isRememberPaymentMethod()
    {
        // All three conditions must hold. If any one is false, remembering the payment method is
        // off.
        return LeanplumSyncedVariables.getLpRememberPaymentMethod()
                && cashlessManager.isRememberPaymentAvailable()
                && cashlessManager.isRememberPaymentEnabled();
    }

    /**
     * An Otto bus calls this for each posted MandiriBalanceResponse while this presenter is
     * registered.
     */
    @Subscribe
    public void onGetMandiriBalanceResponse(MandiriBalanceResponse mandiriBalanceResponse)
    {
        GrabPayContract.IView view = viewRef.get();
        if (view == null || mandiriBalanceResponse == null || creditCards == null || creditCards.isEmpty())
        {
            return;
        }

        boolean hasUpdatedCardData = false;
        int index = 0;
        // index counts positions in the stored list until the first eCash card. Only that card's
        // balance is set, and only its row is redrawn.
        for (CreditCard creditCard : creditCards)
        {
            if ("eCash".equalsIgnoreCase(creditCard.getType()))
            {
                hasUpdatedCardData = true;
                creditCard.setBalance(mandiriBalanceResponse.getBalance());
                break;
            }
            index++;
        }

        if (hasUpdatedCardData)
        {
            view.notifyCardChanged(index);
        }
    }

    @Subscribe
    public void onGetAlipayReqResponse(AddAlipayReqResponse addAlipayReqResponse)
    {
        GrabPayContract.IView view = viewRef.get();
        if (view == null)
        {
            return;
        }

        // A failed request shows an error. A successful request with an empty payload means the
        // option is unavailable.
        if (!addAlipayReqResponse.isSuccess())
        {
            view.showAlipayRequestError();
        }
        else
        {
            String payload = addAlipayReqResponse.getPayload();
            if (payload == null || payload.length() == 0)
            {
                view.showAlipayUnavailable();
            }
            else
            {
                // The payload is appended to a fixed scheme URI as it is, and the view opens it in
                // the Alipay app.
                String alipayScheme = "alipays://platformapi/startapp?appId=20000067&url=" + addAlipayReqResponse.getPayload();

                view.openAlipayApp(alipayScheme);
            }
        }
    }

    @Subscribe
    public void onGetBindAlipayResponse(BindAlipayResponse bindAlipayResponse)
    {
        GrabPayContract.IView view = viewRef.get();
        if (view == null)
        {
            return;
        }

        if (!bindAlipayResponse.isSuccess())
        {
            view.showAlipayBindError();
        }
        else
        {
            // A successful bind reloads the whole wallet before the view is told the account is
            // bound.
            refresh();
            view.onAlipayBound();
        }
    }
}
