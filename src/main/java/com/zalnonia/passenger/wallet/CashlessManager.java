/*
 * Keeps the passenger's cashless payment state as one process-wide instance: saved cards indexed
 * by user group, the chosen primary card, wallet flags for eCash, Alipay, credits and Android Pay,
 * and the list of failed payments. Request methods such as fetchWalletInfo and
 * refreshCashlessState send API calls and use no return value. The state is rebuilt by the
 * @Subscribe handlers for WalletInfoResponse and FailedPaymentResponse, which then notify
 * registered listeners. Booking code calls applyPaymentForBooking, which picks a payment type id
 * from this state, hands it to IBookingManagement, and may then apply the remembered payment.
 */
package com.zalnonia.passenger.wallet;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;
import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.FailedPayment;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.gm.FailedPaymentResponse;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.RxUtils;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton implementation for keeping track of all Cashless features and their states
 */
public class CashlessManager {

    /**
     * Callback run after each availability change; it carries no value, so receivers read
     * isCashlessAvailable themselves.
     */
    public interface IOnCashlessAvailable {
        void onCashlessAvailable();
    }

    private static final String TAG = CashlessManager.class.getSimpleName();

    /**
     * Bundle keys shared by saveState and restoreState; renaming one makes an already saved bundle
     * restore its default instead.
     */
    private static final String KEY_CASHLESS = "CashlessManager.cashless";
    private static final String KEY_PRIMARY_CARD = "CashlessManager.priCard";
    private static final String KEY_CASHLESS_FORCED = "CashlessManager.forcedUseCashless";
    private static final String KEY_CASHLESS_PRIMARY_CARD_LIST = "Cashless.priCardList";

    /**
     * These four flags and currentCurrency are set only by a successful WalletInfoResponse and
     * stay false or null until then.
     */
    private boolean alipayAvailable;
    private boolean eCashAvailable;
    private boolean creditAvailable;
    private boolean creditsTransferAvailable;

    private String currentCurrency;

    /**
     * Package-private so CashlessManager_MembersInjector can assign them; all six are null until
     * inject() in the constructor has run.
     */
    SDKLocationProvider locationProvider;

    UserRepository userRepository;

    IBookingDao bookingDao;

    PreferenceUtils preferenceUtils;

    GrabWalletAPI grabWalletApi;

    WatchTower watchTower;

    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls build only
     * one instance.
     */
    private static CashlessManager instance = null;
    /**
     * Feature flag from the passenger features response; clearCashless resets it and
     * clearFailedPayments sets it to true.
     */
    private boolean cashless = false;

    /**
     * Last value passed to notifyCashlessAvailability; isCashlessAvailable also requires that
     * there are no failed payments.
     */
    private boolean cashlessAvailable;
    private boolean androidPayAvailable;
    /**
     * One-shot flag: applyPaymentForBooking clears it the first time it defaults to the primary
     * card, and clearFailedPayments sets it again.
     */
    private boolean forcedUseCashless = true;

    /**
     * Current selection; setPrimaryCard ignores null, so only clearCashless, clearCards, setCards
     * and refreshCashlessState ever set this back to null.
     */
    private CreditCard primaryCard;
    /**
     * Primary card per user group id, with 0 as the top-level group; filled by setCards and read
     * by selectCardByGroup.
     */
    private SparseArray<CreditCard> primaryCards;
    /**
     * Every card from the last applied list, keyed by user group id and kept in list order within
     * each group.
     */
    private Map<Integer, List<CreditCard>> cardsByGroup;
    /**
     * Cards whose user group id is not 0; hasGroupedCard searches only these.
     */
    private List<CreditCard> groupedCards;
    /**
     * Replaced by each successful FailedPaymentResponse; getFailedPayments returns this same list
     * object.
     */
    private List<FailedPayment> failedPayments;

    /**
     * List of objects observing cashless availability
     */
    private Set<IOnCashlessAvailable> listeners;


    private CashlessManager() {
        primaryCards = new SparseArray<>();
        cardsByGroup = new HashMap<>();
        groupedCards = new ArrayList<>();
        failedPayments = new ArrayList<>();
        listeners = new HashSet<>();
        // Registration lets onGetWalletInfo and onGetFailedPayments receive responses posted on
        // the bus.
        EventBus.register(this);

        // The dependency fields are null until this returns, so the constructor must not touch
        // them before this line.
        inject();
    }

    /**
     * Injects the dependencies
     */
    private void inject() {
        // Needs the application context to be available already, so the first getInstance call
        // must come after the application is created.
        PassengerApplication.from(PassengerApplication.getAppContext())
                .getComponent().injectCashlessManager(this);
    }

    public synchronized static CashlessManager getInstance() {
        if (instance == null) {
            instance = new CashlessManager();
        }
        return instance;
    }


    /**
     * Fetch information from user features
     */
    @Deprecated
    public void refreshCashlessState() {
        // The answer is not used here; the failed-payment list is updated only by
        // onGetFailedPayments.
        grabWalletApi.getFailedPayment(PaymentsUtils.generateRequestId(), "GTPaxFunding");

        // Wrapping the location in an Optional means that a missing location still requests
        // features, with a null location, rather than ending the chain.
        RxUtils.toOptional(locationProvider.getLocationSingle())
                .flatMap(new Function<Optional<Location>, SingleSource<PassengerFeatureResponse>>() {
                    @Override
                    public SingleSource<PassengerFeatureResponse> apply(
                            Optional<Location> locationOptional) throws Exception {

                        if (locationOptional.isPresent()) {
                            return userRepository.getPassengerFeatures(locationOptional.get());
                        } else {
                            return userRepository.getPassengerFeatures(null);
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PassengerFeatureResponse>() {
                    @Override
                    public void accept(PassengerFeatureResponse passengerFeaturesResponse) throws
                            Exception {
                        onFeaturesLoaded(passengerFeaturesResponse);
                    }

                    private void onFeaturesLoaded(PassengerFeatureResponse passengerFeaturesResponse) throws
                            Exception {
                        // When the features say not cashless, the primary card is dropped, so
                        // hasPrimaryCard reports false until cards are applied again.
                        cashless = passengerFeaturesResponse.isCashless();
                        if (!cashless) {
                            primaryCard = null;
                        }

                        // Keeps the raw features JSON in preferences, written before the wallet
                        // request is sent.
                        preferenceUtils.setPaxFeatureApiResponse(passengerFeaturesResponse.toJsonString());

                        // Chained here, so every features refresh is followed by a wallet info
                        // request.
                        fetchWalletInfo();
                    }


                }, RxUtils.errorConsumer());
    }

    /**
     * Check if a cashless payment is available
     */
    @Deprecated
    public boolean hasPrimaryCard() {
        // Both conditions are needed: a primary card left over while cashless is false still
        // counts as no card.
        return cashless && primaryCard != null;
    }

    /**
     * The old way of checking for cashless availability
     */
    public boolean isCashless() {
        return cashless;
    }

    /**
     * Instance State preservation
     */
    public void saveState(Bundle bundle) {
        bundle.putBoolean(KEY_CASHLESS, cashless);
        bundle.putParcelable(KEY_PRIMARY_CARD, primaryCard);
        bundle.putSparseParcelableArray(KEY_CASHLESS_PRIMARY_CARD_LIST, primaryCards);
        bundle.putBoolean(KEY_CASHLESS_FORCED, forcedUseCashless);
    }

    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            cashless = bundle.getBoolean(KEY_CASHLESS);
            // Only the selection and flags are saved; cardsByGroup and groupedCards are not in the
            // bundle and stay as they are in memory.
            primaryCard = bundle.getParcelable(KEY_PRIMARY_CARD);
            primaryCards = bundle.getSparseParcelableArray(KEY_CASHLESS_PRIMARY_CARD_LIST);
            // A bundle without the list yields null, so an empty array is put in its place and
            // later size and get calls stay valid.
            if (primaryCards == null) {
                primaryCards = new SparseArray<>();
            }
            // A missing key gives false here, although the field starts out true.
            forcedUseCashless = bundle.getBoolean(KEY_CASHLESS_FORCED);
        }
    }

    /**
     * Adds a card to the stored payment list and applies it
     */
    public void addCard(CreditCard card) {
        // Reads the stored JSON list, appends the card without checking for duplicates, rebuilds
        // the in-memory indexes, then writes the list back.
        List<CreditCard> cards = loadCards();
        cards.add(card);
        setCards(cards);
        saveCards(cards);
    }

    /**
     * Extract the primary payment card for this group
     *
     * @param userGroupId if 0, top level payment
     */
    public void selectCardByGroup(int userGroupId) {
        // Falls back to the top group. With {0:A, 7:B}, group 7 gives B and group 3 gives A;
        // without a 0 entry, group 3 gives null, which setPrimaryCard ignores, so the previous
        // card stays selected.
        if (primaryCards == null || primaryCards.size() == 0) {
            primaryCard = null;
        } else {
            CreditCard card = primaryCards.get(userGroupId);
            if (card == null) {
                card = primaryCards.get(0);
            }
            setPrimaryCard(card);
        }
    }

    /**
     * Find a card based on its paymentTypeID
     */
    public CreditCard findCardByPaymentTypeId(String usedPaymentTypeID) {
        // Groups are visited in HashMap order, so when one id is in several groups, which card is
        // returned depends on that order.
        if (!TextUtils.isEmpty(usedPaymentTypeID)) {
            for (int groupId : cardsByGroup.keySet()) {
                List<CreditCard> cards = cardsByGroup.get(groupId);
                if (cards != null && !cards.isEmpty()) {
                    for (CreditCard card : cards) {
                        if (usedPaymentTypeID.equals(card.getPaymentTypeID())) {
                            return card;
                        }
                    }
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public boolean hasFailedPayments() {
        return failedPayments.size() > 0;
    }

    public List<FailedPayment> getFailedPayments() {
        return failedPayments;
    }

    /**
     * Check if this cardPaymentTypeId is within the accounts org payment options
     *
     * @param usedPaymentTypeID paymentTypeId to use when looking for matches
     * @return true when card is in grouped list
     */
    public boolean hasGroupedCard(String usedPaymentTypeID) {
        // Searches only non-zero groups, so a card held only in the top group gives false.
        if (!TextUtils.isEmpty(usedPaymentTypeID)
                && groupedCards != null && !groupedCards.isEmpty()) {
            for (CreditCard card : groupedCards) {
                if (usedPaymentTypeID.equals(card.getPaymentTypeID())) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Find the id of the user selected cashless payment
     *
     * @return paymentTypeID when there is a choice of primary card
     */
    @Deprecated
    public String getPrimaryPaymentTypeId() {
        return primaryCard == null ? null : primaryCard.getPaymentTypeID();
    }

    /**
     * Get the card type when matching paymentTypeID
     */
    public String getCardType(String paymentTypeId) {
        // Null for an empty or unknown id, because findCardByPaymentTypeId returns null in both
        // cases.
        CreditCard card = findCardByPaymentTypeId(paymentTypeId);
        return card == null ? null : card.getType();
    }

    /**
     * Identify the card with paymentTypeID to view the appropriate display value
     */
    public String getPaymentDisplayValue(String paymentTypeId) {
        // An unknown id is logged as an exception and returns null. A credit card first reloads
        // its balances from CreditRepository and shows the balance for the current country code;
        // any other card shows its hidden reference number.
        if (paymentTypeId != null) {
            CreditCard card = findCardByPaymentTypeId(paymentTypeId);
            if (card == null) {
                Logger.logException(TAG, new IllegalStateException("Null payment with paymentTypeId "
                        + paymentTypeId));
                return null;
            } else if (card.isCredit()) {
                card.setCredits(new CreditRepository(APassengerSDKApplication.getAppContext()).
                        loadCredit().getBalanceList());
                return card.getBalance(locationProvider.getCountryCode());
            } else {
                return card.getHiddenRefNumber();
            }
        }

        return null;
    }

    @Deprecated
    public void setPrimaryCard(CreditCard card) {
        // A null argument is ignored, so callers cannot clear the selection through this method.
        if (card != null) {
            primaryCard = card;
        }
    }

    @Deprecated
    private boolean isForcedUseCashless() {
        return forcedUseCashless;
    }

    @Deprecated
    public void setForcedUseCashless(boolean forcedUseCashless) {
        this.forcedUseCashless = forcedUseCashless;
    }

    /**
     * The field is stored before the loop, so listeners that call isCashlessAvailable see the new
     * value.
     */
    private void notifyCashlessAvailability(boolean cashlessAvailable) {
        // Notifies any listeners of the new cashless availability
        this.cashlessAvailable = cashlessAvailable;

        for (IOnCashlessAvailable listener : listeners) {
            listener.onCashlessAvailable();
        }
    }

    @Deprecated
    public boolean isCashlessAvailable() {
        // Any failed payment blocks cashless, even when the last notified availability was true.
        return cashlessAvailable && !hasFailedPayments();
    }

    public void addListener(IOnCashlessAvailable listener) {
        this.listeners.add(listener);
    }

    public void removeListener(IOnCashlessAvailable listener) {
        this.listeners.remove(listener);
    }

    /**
     * Reset the instance's availability
     */
    public void clearCashless() {
        cashless = false;
        primaryCard = null;
    }

    /**
     * SparseArray keeps its keys sorted in ascending order, so with {0:A, 4:B, 9:C} the loop skips
     * 0 and returns 4; with only key 0, or no keys, the result is 0.
     */
    public int getFirstNonZeroGroupId() {
        if (primaryCards == null || primaryCards.size() == 0) {
            return 0;
        }

        for (int i = 0; i < primaryCards.size(); i++) {
            int groupKey = primaryCards.keyAt(i);
            if (groupKey != 0) {
                return groupKey;
            }
        }

        return 0;
    }

    /**
     * Business mode pays with the primary card of the first user group other than the personal
     * one; leaving it goes back to the personal (group 0) primary card.
     */
    public void setBusinessMode(boolean businessMode) {
        selectCardByGroup(businessMode ? getFirstNonZeroGroupId() : 0);
    }

    /**
     * The business (Grabwork) user group whose cards the user holds, or 0 when there is none.
     */
    public int getGrabworkSupplierId() {
        return getFirstNonZeroGroupId();
    }

    /**
     * Whether a cashless payment can be offered now: see isCashlessAvailable.
     */
    public boolean isCashlessEnabled() {
        return isCashlessAvailable();
    }

    /**
     * Retrieve information related to the current wallet balance, methods
     */
    public void fetchWalletInfo() {
        // Uses the country code at the time of the call; the result is handled by onGetWalletInfo.
        grabWalletApi.getWalletInfo(locationProvider.getCountryCode()
                , PaymentsUtils.generateRequestId()
                , "GTPaxFunding");
    }

    /**
     * Wrapper method for getting a combined total for failed payments
     *
     * @return combined failed payment amount with its currency if all codes are the same, or null when null/different
     */
    public String getFailedPaymentTotal() {
        // Currency codes are compared ignoring case and the first payment's code is used. For
        // example SGD 5.0 and sgd 3.5 give 8.5 formatted with SGD; adding one in MYR gives null,
        // and so does an empty first currency.
        if (!failedPayments.isEmpty() && !TextUtils.isEmpty(failedPayments.get(0).getCurrency())) {
            String referenceCurrency = failedPayments.get(0).getCurrency();
            double amountSum = 0;

            for (FailedPayment payment : failedPayments) {
                if (referenceCurrency.equalsIgnoreCase(payment.getCurrency())) {
                    amountSum += payment.getAmount();
                } else {
                    return null;
                }
            }

            return CurrencyUtils.formatWithCurrency(amountSum, referenceCurrency);
        } else {
            return null;
        }
    }

    /**
     * Clear the list of related failed payments
     */
    public void clearFailedPayments() {
        // After the list is cleared, both flags are set to true and listeners are told cashless is
        // available, because hasFailedPayments is now false.
        failedPayments.clear();
        cashless = true;
        forcedUseCashless = true;

        notifyCashlessAvailability(!hasFailedPayments());
    }

    /**
     * Fetch booking information for all failed transactions to make them more user friendly
     */
    private void resolveFailedPaymentBookings() {
        // zip pairs the nth failed payment with the nth lookup result. concatMap keeps the lookups
        // in list order, so each payment gets its own booking. The BiFunction writes addresses
        // into the FailedPayment objects already in the list, and the zipped output is not used.
        if (!failedPayments.isEmpty()) {
            Observable.zip(

                    // failed payments
                    Observable.fromIterable(failedPayments),

                    // booking data
                    Observable.fromIterable(failedPayments).concatMap(
                            new Function<FailedPayment, ObservableSource<? extends Optional<Booking>>>() {
                                @Override
                                public ObservableSource<? extends Optional<Booking>> apply(
                                        final FailedPayment failedPayment) throws Exception {

                                    return bookingDao.getBookingById(failedPayment.getBookingCode()).toObservable();
                                }
                            }
                    ),

                    // combine individual transaction failures with booking data
                    new BiFunction<FailedPayment, Optional<Booking>, FailedPayment>() {
                        @Override
                        public FailedPayment apply(FailedPayment payment, Optional<Booking> bookingOptional) throws Exception {

                            // When no booking is stored for the code, the payment keeps whatever
                            // pickup and drop-off it already had.
                            if (bookingOptional.isPresent()) {
                                Booking booking = bookingOptional.get();
                                payment.setPickUp(booking.getPickUp() == null ? null : booking.getPickUp().getAddress());
                                payment.setDropOff(booking.getDropOff() == null ? null : booking.getDropOff().getAddress());
                            }

                            return payment;
                        }
                    })
                    .subscribe();
        }
    }

    /**
     * Retrieve a label to display to the user when there are failed transactions
     *
     * @return formatted label or null if there are no failed payments
     */
    public String getFailedPaymentLabel() {
        // Returns null as soon as two payments have different payment type ids, so a label is
        // shown only when one method caused all the failures.
        if (!failedPayments.isEmpty()) {
            final String referencePaymentType = failedPayments.get(0).getPaymentTypeID();

            for (FailedPayment failedPayment : failedPayments) {
                if (!referencePaymentType.equals(failedPayment.getPaymentTypeID())) {
                    return null;
                }
            }

            // All have the same type of payment method
            FailedPayment failedPayment = failedPayments.get(0);
            String failedType = failedPayment.getType();

            // For example "eCash" gives "ECASH", while a card of type "visa" with reference "1234"
            // gives "VISA 1234".
            switch (failedType) {
                case "Alipay":
                case "eCash":
                    // Generic payment types
                    return failedType.toUpperCase();

                default:
                    // Credit card
                    return new StringBuilder()
                            .append(failedType.toUpperCase())
                            .append(" ")
                            .append(failedPayment.getRefNumber())
                            .toString();
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the live map, so changes made by a caller change this manager's state.
     */
    public Map<Integer, List<CreditCard>> getCardsByGroup() {
        return cardsByGroup;
    }

    /**
     * Builds a new repository on each call and returns the stored credit, which onGetWalletInfo
     * last saved.
     */
    public Credit getCredit() {
        return new CreditRepository(APassengerSDKApplication.getAppContext()).loadCredit();
    }

    public String getCurrencySymbol() {
        return CurrencyUtils.getCurrencySymbol(currentCurrency);
    }

    public String getCurrentCurrency() {

        return currentCurrency;
    }

    public boolean isECashAvailable() {
        return eCashAvailable;
    }

    public boolean isAlipayAvailable() {
        return alipayAvailable;
    }

    public boolean isAndroidPayAvailable() {
        // Returns true whenever loggingEnabled is set, whatever the wallet response said.
        return APassengerSDKApplication.loggingEnabled || androidPayAvailable;
    }

    public boolean isCreditAvailable() {
        return creditAvailable;
    }

    /**
     * Drops only the card state; the cashless flags, wallet flags and failed payments are kept.
     */
    public void clearCards() {

        primaryCard = null;
        primaryCards.clear();
        groupedCards.clear();
        cardsByGroup.clear();
    }

    public boolean isRememberPaymentEnabled() {
        // Counts as enabled once a payment method id has been recorded in preferences.
        return preferenceUtils.hasRecordedPaymentMethodId();
    }

    public String getRememberedPaymentType() {
        // Returns the stored last payment method id, which restoreRememberedPayment treats as cash
        // when it is empty.
        return preferenceUtils.getLastPaymentMethodCash();
    }

    public boolean isRememberPaymentAvailable() {
        return preferenceUtils.hasBulkUploadStarted();
    }

    public void clearRememberedPayment() {
        preferenceUtils.setBulkUploadStarted();
    }

    public boolean isCreditTransferAvailable() {
        // Needs both the wallet response flag and the WatchTower toggle to be on.
        return creditsTransferAvailable && watchTower.isEnabled(
                BuildConfig.transferCredits);
    }

    private List<CreditCard> loadCards() {
        // The TypeToken keeps the generic element type so that Gson builds CreditCard objects
        // instead of maps.
        Type listType = new TypeToken<ArrayList<CreditCard>>() {
        }.getType();
        List<CreditCard> cards = (List<CreditCard>) GsonUtils.getPlainGson().fromJson(PreferenceUtils.getPaymentList(PassengerApplication.getAppContext()), listType);

        // Gson returns null when the stored list is absent or empty, so callers always receive a
        // list they can add to.
        if (cards == null) {
            return new ArrayList<>();
        } else {
            return cards;
        }
    }

    private void saveCards(List<CreditCard> cards) {
        PreferenceUtils.setPaymentList(PassengerApplication.getAppContext(), GsonUtils.getPlainGson().toJson(cards));
    }

    private void setCards(List<CreditCard> cards) {
        // Everything is cleared first, so cards that are missing from the new list disappear. A
        // null or empty list leaves no primary card and reports cashless as available.
        primaryCard = null;
        primaryCards.clear();
        groupedCards.clear();
        cardsByGroup.clear();

        if (cards == null || cards.isEmpty()) {
            notifyCashlessAvailability(true);
            return;
        } else if (primaryCards != null && primaryCards.get(0) != null) {
            // Top grouped payment method exists
        } else if (primaryCard != null) {
            // user overrode card selection at home screen
        }

        // Each card joins its group's list in cardsByGroup, and non-zero groups also go into
        // groupedCards.
        for (CreditCard card : cards) {
            if (card.getUserGroupId() != 0) {
                groupedCards.add(card);
            }

            int userGroupId = card.getUserGroupId();
            // This local list is the per-group list and hides the groupedCards field inside the
            // loop.
            List<CreditCard> groupedCards = cardsByGroup.get(userGroupId);

            if (groupedCards != null) {
                groupedCards.add(card);
            } else {
                groupedCards = new ArrayList<>();
                groupedCards.add(card);
                cardsByGroup.put(userGroupId, groupedCards);
            }

            // A later primary card in the same group replaces the earlier one. For [B(group 5,
            // primary), A(group 0, primary)], after B the selection is still null because group 0
            // is empty; after A it becomes A.
            if (card.isPrimary() && !TextUtils.isEmpty(card.getPaymentTypeID())) {
                primaryCards.put(card.getUserGroupId(), card);
                selectCardByGroup(0);  // initially default to top group
            }
        }
    }

    @Subscribe
    public void onGetWalletInfo(WalletInfoResponse response) {
        // A null or failed response leaves all state and listeners untouched.
        if (response != null && response.isSuccess()) {

            final List<CreditCard> fullPaymentList = response.getFullPaymentList();
            // The indexes are rebuilt before the list is persisted, and the credit is saved before
            // the flags are updated.
            setCards(fullPaymentList);
            saveCards(fullPaymentList);

            CreditRepository repository = new CreditRepository(APassengerSDKApplication.getAppContext());
            repository.saveCredit(response.getCredit());

            currentCurrency = response.getCurrentCurrency();
            eCashAvailable = response.isECashAvailable();
            alipayAvailable = response.isAlipayAvailable();
            androidPayAvailable = response.isAndroidPayAvailable();
            // Credit availability is worked out for the current country code, so it can change if
            // the location changes.
            creditAvailable = response.isCreditAvailable(locationProvider.getCountryCode());
            creditsTransferAvailable = response.isCreditsTransferAvailable();
            // Notified last, so listeners see the new cards and flags.
            notifyCashlessAvailability(!hasFailedPayments());
        }
    }

    @Subscribe
    public void onGetFailedPayments(FailedPaymentResponse response) {
        // Every successful response replaces the list. A 204 means none, so the list stays empty
        // and listeners are told the new availability.
        if (response != null && response.isSuccess()) {
            // Clear any lingering outdated information
            failedPayments.clear();

            if (response.getHttpStatus().intValue() != HttpURLConnection.HTTP_NO_CONTENT) {
                failedPayments.addAll(response.getFailedPayments());
                // The bookings are looked up after the list is filled, and the addresses are
                // written into the list's entries as the lookups complete.
                resolveFailedPaymentBookings();
            }
            notifyCashlessAvailability(!hasFailedPayments());
        }
    }

    /**
     * Determine the correct payment method to apply to a booking
     */
    public void applyPaymentForBooking(boolean cashLessAvailable, TaxiType currentTaxiType, Booking bookingRequest
            , IBookingManagement bookingManagement, boolean skipRestore) {

        // Decides in order: restore an Android Pay booking, default once to the group's primary
        // card, then check whether the card is usable. setPaymentTypeId receives the chosen id, or null
        // for cash, and the remembered payment may then call it again.
        String messagePaymentTypeId = null;
        boolean isPaymentApplied = false;
        // Taken once at the start, so later selection changes in this method do not change it.
        final boolean clearCashlessPayment = !isCashlessAvailable();

        // Restore an Android Pay selection
        if (cashLessAvailable
                && "Android Pay".equalsIgnoreCase(bookingRequest.getPaymentType())) {
            // Restore Android Pay payment option
            CreditCard androidPay = findCardByPaymentTypeId(bookingRequest.getPaymentTypeId());
            // The Android Pay restore applies only when its payment type id still matches a known
            // card.
            if (androidPay != null) {
                setPrimaryCard(androidPay);
                isPaymentApplied = true;
            } else {
                isPaymentApplied = false;
            }
        } else {
            isPaymentApplied = false;
        }

        if (!isPaymentApplied) {
            // Runs only on the first call after the flag is set, and only while cashless is
            // usable.
            if (isForcedUseCashless() && !clearCashlessPayment) {
                // When available, use cashless at first

                setForcedUseCashless(false);
                selectCardByGroup(bookingRequest.getUserGroupId());
                // The id is set only when the taxi type accepts cards and a primary card exists;
                // otherwise it is null, which means cash.
                final String paymentTypeId = currentTaxiType.isCardPaymentAvailable() && hasPrimaryCard() ? getPrimaryPaymentTypeId() : null;
                bookingRequest.setPaymentTypeID(paymentTypeId);
                // The type is looked up only when the booking now counts as cashless, so a cash
                // booking gets a null type.
                final String paymentType = bookingRequest.isCashless() ? getCardType(paymentTypeId) : null;
                bookingRequest.setPaymentType(paymentType);
            }

            boolean paymentTypeUsable = isPaymentTypeUsable(bookingRequest.getPaymentTypeId());
            boolean forceCard = bookingRequest.isCashlessSelected();
            boolean cashlessAccepted = currentTaxiType.isCashPaymentAvailable();
            // Card payment requires that the taxi type takes cards, a primary card exists, the
            // booking's id is usable and cashless is not blocked.
            boolean isCardPaymentTypeAvailable = currentTaxiType.isCardPaymentAvailable() && hasPrimaryCard() && paymentTypeUsable && !clearCashlessPayment;

            if (forceCard) {
                // Override cash when user has selected card  and all conditions are met

                if (!isCardPaymentTypeAvailable && cashlessAccepted && !paymentTypeUsable) {
                    // Unselect the unusable cashless method
                    String type = getCardType(bookingRequest.getPaymentTypeId());
                    bookingManagement.setUnavailablePayment(type);
                }

                if (!cashlessAccepted && isCardPaymentTypeAvailable) {
                    // Cash is not accepted, so select the group's primary card
                    selectCardByGroup(bookingRequest.getUserGroupId());
                }

                // A null id here means the booking falls back to cash.
                messagePaymentTypeId = isCardPaymentTypeAvailable ? getPrimaryPaymentTypeId() : null;
            } else if (!cashlessAccepted && isCardPaymentTypeAvailable) {
                // Override card when it is available and cash is required

                messagePaymentTypeId = getPrimaryPaymentTypeId();
            }
        } else {
            // recognize cashless as Android pay have been applied
            messagePaymentTypeId = getPrimaryPaymentTypeId();
        }
        // Always called once here; restoreRememberedPayment may call it a second time.
        bookingManagement.setPaymentTypeId(messagePaymentTypeId);

        // Restore the remembered payment unless skipped
        if (!skipRestore) {
            restoreRememberedPayment(bookingManagement, currentTaxiType);
        }
    }


    public boolean isPaymentTypeUsable(String paymentTypeId) {
        // Null or unknown ids are not usable. Found cards count as usable unless they are eCash or
        // Alipay while that method is off, or Credits without a balance for the current country.
        boolean paymentTypeUsable = false;
        CreditCard card = findCardByPaymentTypeId(paymentTypeId);
        if (card != null) {
            String type = getCardType(paymentTypeId);
            paymentTypeUsable = true;
            if ("eCash".equalsIgnoreCase(type) || "Alipay".equalsIgnoreCase(type)) {
                paymentTypeUsable = ("eCash".equalsIgnoreCase(type) && isECashAvailable())
                        || ("Alipay".equalsIgnoreCase(type) && isAlipayAvailable());
            }
            if ("Credits".equalsIgnoreCase(type)) {
                paymentTypeUsable = getCredit().hasBalance(locationProvider.getCountryCode());
            }
        }
        return paymentTypeUsable;
    }

    public void restoreRememberedPayment(IBookingManagement bookingManagement, TaxiType currentTaxiType) {

        // Restore Remember Payment values
        if (LeanplumSyncedVariables.getLpRememberPaymentMethod() && isRememberPaymentAvailable()) {
            // A null stored id is treated as cash and skips the usability check.
            String lastPaymentMethodCash = preferenceUtils.getLastPaymentMethodCash();

            boolean paymentTypeUsable = true;
            if (lastPaymentMethodCash != null) {
                paymentTypeUsable = isPaymentTypeUsable(lastPaymentMethodCash);
            }

            // Restores only when the stored choice fits the taxi type: a cash choice needs cash
            // payment, a card id needs card payment. For example, a stored eCash id while eCash is
            // off restores nothing.
            if (paymentTypeUsable && ((currentTaxiType.isCashPaymentAvailable() && TextUtils.isEmpty(lastPaymentMethodCash))
                    || (currentTaxiType.isCardPaymentAvailable() && !TextUtils.isEmpty(lastPaymentMethodCash)))) {
                CreditCard selectedCard = findCardByPaymentTypeId(lastPaymentMethodCash);
                // Only an empty id finds no card here, because an unknown non-empty id has already
                // failed the usability check.
                if (selectedCard != null) {
                    setPrimaryCard(selectedCard);
                }
                bookingManagement.setPaymentTypeId(lastPaymentMethodCash);
            }
        }
    }

    public void rememberPaymentType(String paymentTypeId) {
        // Writes nothing unless the Leanplum variable and the remember-payment availability are
        // both on.
        if (LeanplumSyncedVariables.getLpRememberPaymentMethod() && isRememberPaymentAvailable()) {
            preferenceUtils.setLastPaymentMethodCash(paymentTypeId);
        }
    }
}
