/*
 * Holds the passenger's cashless payment state in one lazily created instance that registers
 * itself on the event bus. refreshCashless sends the feature and failed-payment requests, and the
 * results come back through the @Subscribe handlers. A successful feature response sets the
 * cashless and pooling flags, clears the current payment and requests wallet info. Wallet info
 * rebuilds the card indexes by user group, caches the card list as JSON in preferences and stores
 * which wallets are available. Failed-payment responses replace the debt list, and registered
 * listeners learn whether cashless is usable, which is true when no failed payments remain.
 */
package com.zalnonia.passenger.cashless;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.BuildConfigHelper;
import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.FailedPayment;
import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.gm.FailedPaymentResponse;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.apptimize.ApptimizeManager;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CashlessManager {
    private static final String KEY_SP_CASHLESS = "CashlessManager.cashless";
    private static final String KEY_SP_SUPPLY_POOLING = "CashlessManager.supplyPooling";
    private static final String KEY_SP_FORCEDUSE_CARD = "CashlessManager.forcedUseCashless";
    private static final String KEY_SP_CURRENT_PAYMENT = "CashlessManager.priCard";
    /**
     * Set only in onGetWalletInfo, for the country code known at that moment, and false until
     * then.
     */
    private boolean mCreditAvailable;


    /**
     * Most calls pass !hasFailedPayments(); processPaymentMethod passes true when it gets an empty
     * card list.
     */
    public interface IOnCashlessAvailable {
        void onCashlessUpdate(boolean cashlessAvailable);
    }

    /**
     * Carries no data; it is posted on the bus after wallet info or a non-empty failed-payment
     * update has been applied.
     */
    public static class PaymentMethodUpdate {
    }

    /**
     * Set from the feature response, forced to true by clearFailedPayments and to false by
     * disableGrabPay.
     */
    private boolean mCashless = false;
    private boolean mSupplyPooling = false;
    private boolean mIsForcedUseCashless = true;
    private CreditCard mCurrentPayment;

    // Cashless values
    private static final String KEY_SP_PRI_CARD_LIST = "Cashless.priCardList";
    /**
     * Maps a user group id to that group's primary card; when one group has several primary cards
     * with ids, the last one put wins.
     */
    private SparseArray<CreditCard> mPrimaryPaymentList = new SparseArray<>();
    /**
     * Holds every card, grouped by user group id, and is rebuilt from scratch by
     * processPaymentMethod.
     */
    private Map<Integer, List<CreditCard>> mPaymentList = new HashMap<>();
    /**
     * Holds cards whose user group id is non-zero, which are the ones isCorporateCard recognises.
     */
    private List<CreditCard> mBusinessCardList = new ArrayList<>();
    /**
     * Cleared and refilled on each successful failed-payment response; getFailedPayments hands out
     * this same list, so callers see later changes.
     */
    private List<FailedPayment> mFailedPaymentList = new ArrayList<>();

    // Wallet values
    private boolean mMandiriAvailable;
    private boolean mAlipayAvailable;
    private boolean mAndroidPayAvailable;
    private String mCurrencyCode;

    private PassengerFeatureResponse mResponse;

    private static CashlessManager sCashlessManager;
    /**
     * Because this is a HashSet, a listener added twice is notified once, and the notification
     * order is unspecified.
     */
    private Set<IOnCashlessAvailable> mListeners = new HashSet<>();

    private CashlessManager() {
        EventBus.register(this);
    }

    public static synchronized CashlessManager getInstance() {
        if (sCashlessManager == null) {
            sCashlessManager = new CashlessManager();
        }
        return sCashlessManager;
    }

    /**
     * The replies are handled by onGetPassengerFeatures and onGetFailedPayments when they are
     * posted on the bus.
     */
    public void refreshCashless() {
        PassengerAPI.getInstance().getPassengerFeatures(SDKLocationProvider.getInstance().getLastLocation());
        ProdGrabWalletAPI.getInstance().getFailedPayment();
    }

    /**
     * Both are needed: cashless must be enabled and a payment must already have been picked.
     */
    public boolean hasCashlessPayment() {
        return mCashless && mCurrentPayment != null;
    }

    public boolean isCashless() {
        return mCashless;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_SP_CASHLESS, mCashless);
        outState.putParcelable(KEY_SP_CURRENT_PAYMENT, mCurrentPayment);
        outState.putBoolean(KEY_SP_SUPPLY_POOLING, mSupplyPooling);
        outState.putSparseParcelableArray(KEY_SP_PRI_CARD_LIST, mPrimaryPaymentList);
        outState.putBoolean(KEY_SP_FORCEDUSE_CARD, mIsForcedUseCashless);
    }

    /**
     * A null bundle changes nothing. Only the five saved values return; the grouped and business
     * card lists keep their current contents. Apart from pooling, a missing key reads as false, so
     * a bundle without the forced-use key turns that flag off, although the field starts as true.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCashless = savedInstanceState.getBoolean(KEY_SP_CASHLESS);
            mCurrentPayment = savedInstanceState.getParcelable(KEY_SP_CURRENT_PAYMENT);
            mSupplyPooling = savedInstanceState.getBoolean(KEY_SP_SUPPLY_POOLING, false);
            // Can yield null when the key is absent, which is why the primary-map readers check
            // for null.
            mPrimaryPaymentList = savedInstanceState.getSparseParcelableArray(KEY_SP_PRI_CARD_LIST);
            mIsForcedUseCashless = savedInstanceState.getBoolean(KEY_SP_FORCEDUSE_CARD);
        }
    }

    /**
     * Appends to the list read back from preferences and rebuilds the in-memory indexes from it;
     * the preference cache itself is not rewritten here.
     */
    public void addPaymentMethod(CreditCard newCreditCard) {
        List<CreditCard> cachedCard = getCachedPaymentList();
        cachedCard.add(newCreditCard);
        processPaymentMethod(cachedCard);
    }

    /**
     * Falls back to the group 0 primary when the group has none. With primaries {0: A, 5: B},
     * group 5 gives B and group 7 gives A. If neither exists, the current payment is left
     * unchanged because setCurrentCreditCard ignores null.
     */
    public void updatePrimaryCard(int userGroupId) {
        if (mPrimaryPaymentList == null || mPrimaryPaymentList.size() == 0) {
            mCurrentPayment = null;
            return;
        }

        CreditCard creditCard = mPrimaryPaymentList.get(userGroupId);
        if (creditCard == null) {
            creditCard = mPrimaryPaymentList.get(0);
        }

        setCurrentCreditCard(creditCard);
    }

    /**
     * Scans every group and returns the first card whose id matches; a null or empty id returns
     * null, and when one id appears in two groups the HashMap order decides which card is
     * returned.
     */
    public CreditCard getPayment(String paymentId) {
        if (!TextUtils.isEmpty(paymentId)) {
            for (int key : mPaymentList.keySet()) {
                List<CreditCard> creditCards = mPaymentList.get(key);
                if (creditCards != null && !creditCards.isEmpty()) {
                    for (CreditCard creditCard : creditCards) {
                        if (paymentId.equals(creditCard.getPaymentTypeID())) {
                            return creditCard;
                        }
                    }
                }
            }
        }

        return null;
    }

    public boolean hasFailedPayments() {
        return mFailedPaymentList.size() > 0;
    }

    public List<FailedPayment> getFailedPayments() {
        return mFailedPaymentList;
    }

    /**
     * Only business cards, those with a non-zero user group, can match.
     */
    public boolean isCorporateCard(String paymentTypeId) {
        boolean isCorporateCard = false;

        if (TextUtils.isEmpty(paymentTypeId) || mBusinessCardList == null || mBusinessCardList.isEmpty()) {
            return isCorporateCard;
        }

        for (CreditCard creditCard : mBusinessCardList) {
            if (paymentTypeId.equals(creditCard.getPaymentTypeID())) {
                isCorporateCard = true;
                break;
            }
        }
        return isCorporateCard;
    }

    public String getPaymentTypeID() {
        return mCurrentPayment == null ? null : mCurrentPayment.getPaymentTypeID();
    }

    public String getCardType() {
        return mCurrentPayment == null ? null : mCurrentPayment.getType();
    }

    /**
     * For a credit payment, the stored balances are copied onto the card on every call before
     * being formatted for the current country; other cards show their masked reference number.
     */
    public String getCardInfo() {
        String strInfo;
        if (mCurrentPayment == null) {
            strInfo = null;
        } else if (mCurrentPayment.isCredit()) {
            Credit credit = new CreditRepository(APassengerSDKApplication.getAppContext()).getCredit();
            mCurrentPayment.setCredits(credit.getBalanceList());
            strInfo = mCurrentPayment.getBalance(SDKLocationProvider.getInstance().getCountryCode());
        } else {
            strInfo = mCurrentPayment.getHiddenRefNumber();
        }
        return strInfo;
    }

    /**
     * A null argument is ignored, so callers cannot clear the current payment through this method.
     */
    public void setCurrentCreditCard(CreditCard creditCard) {
        if (creditCard != null) {
            mCurrentPayment = creditCard;
        }
    }

    public boolean isForcedUseCashless() {
        return mIsForcedUseCashless;
    }

    public void setForcedUseCashless(boolean val) {
        mIsForcedUseCashless = val;
    }

    /**
     * Otto calls this when a subscriber registers, giving it the last feature response at once.
     */
    @Produce
    public PassengerFeatureResponse getPaxFeatureResponse() {
        return mResponse;
    }

    public void resetPaxFeatureResponse() {
        mResponse = null;
    }

    private void updateListenersCashlessAvailable(boolean isCashlessAvailable) {
        for (IOnCashlessAvailable listener : mListeners) {
            listener.onCashlessUpdate(isCashlessAvailable);
        }
    }

    public boolean isSupplyPooling() {
        return mSupplyPooling;
    }

    public void addOnCashlessAvailableListener(IOnCashlessAvailable listener) {
        mListeners.add(listener);
    }

    public void removeOnCashlessAvailableListener(IOnCashlessAvailable listener) {
        mListeners.remove(listener);
    }

    /**
     * Listeners are not notified here.
     */
    public void disableGrabPay() {
        mCashless = false;
        mCurrentPayment = null;
    }

    /**
     * SparseArray keys are kept in ascending order, so keys {0, 3, 8} return 3. Zero means no
     * non-zero group was found.
     */
    public int getCorporateCardId() {
        if (mPrimaryPaymentList == null || mPrimaryPaymentList.size() == 0) {
            return 0;
        }
        for (int i = 0; i < mPrimaryPaymentList.size(); i++) {
            int groupId = mPrimaryPaymentList.keyAt(i);
            if (groupId != 0) {
                return groupId;
            }
        }
        return 0;
    }

    /**
     * The reply is handled by onGetWalletInfo.
     */
    public void refreshPaymentMethod() {
        ProdGrabWalletAPI.getInstance().getWalletInfo();
    }

    /**
     * This returns debt amount with currency. <br>
     * It returns sum of multiple debt amounts if they are of the same currency
     * otherwise it returns null <br>
     * If debt amount amount is not present, it returns null
     *
     * @return debtAmountWithCurrency
     */
    public String getDebtAmount() {
        // Amounts are added as doubles and currencies are compared ignoring case. For example,
        // 10.0 SGD plus 5.5 sgd gives 15.5 formatted with "SGD", while 10 SGD with 3 MYR gives
        // null.
        if (mFailedPaymentList.isEmpty() || TextUtils.isEmpty(mFailedPaymentList.get(0).getCurrency())) {
            return null;
        }
        String currency = mFailedPaymentList.get(0).getCurrency();
        double amount = 0;
        for (FailedPayment failedPayment : mFailedPaymentList) {
            if (!currency.equalsIgnoreCase(failedPayment.getCurrency())) {
                return null;
            }
            amount += failedPayment.getAmount();
        }
        return CurrencyUtils.formatWithCurrency(amount, currency);
    }

    /**
     * This only changes local state; listeners then receive true because the list has just been
     * emptied.
     */
    public void clearFailedPayments() {
        mFailedPaymentList.clear();
        // Reset the Cashless flags to true
        mCashless = true;
        mIsForcedUseCashless = true;
        updateListenersCashlessAvailable(!hasFailedPayments());
    }

    /**
     * Copies pickup and drop-off addresses from the local booking database, one lookup per failed
     * payment; entries without a stored booking keep their fields as they are.
     */
    private void loadFailedPaymentBookingDetailsFromDb() {
        if (mFailedPaymentList.isEmpty()) {
            return;
        }
        for (FailedPayment failedPayment : mFailedPaymentList) {
            Booking booking = BookingDAO.getInstance().getBookingById(failedPayment.getBookingCode());
            if (booking != null) {
                failedPayment.setPickUp(booking.getPickUp() == null ? null : booking.getPickUp().getAddress());
                failedPayment.setDropOff(booking.getDropOff() == null ? null : booking.getDropOff().getAddress());
            }
        }
    }

    /**
     * Returns null unless every failure shares the first entry's payment type id. The type match
     * is case-sensitive: "Alipay" gives "ALIPAY", while a type "visa" with ref "1234" gives "VISA
     * **** 1234".
     */
    public String getFailedPaymentMethodDetails() {
        if (mFailedPaymentList.isEmpty()) {
            return null;
        }
        // check if all payments are of the same Payment Method
        String paymentTypeId = mFailedPaymentList.get(0).getPaymentTypeID();

        boolean sameCard = true;
        for (FailedPayment payment : mFailedPaymentList) {
            if (!paymentTypeId.equals(payment.getPaymentTypeID())) {
                sameCard = false;
                break;
            }
        }
        // return null if not a unique payment method
        if (!sameCard) {
            return null;
        }

        FailedPayment failedPayment = mFailedPaymentList.get(0);
        String type = failedPayment.getType();

        switch (type) {
            case "Alipay":
            case "eCash":
                return type.toUpperCase();
        }

        // Return the Card type and refnumber for the rest
        return type.toUpperCase() + " **** " + failedPayment.getRefNumber();
    }

    /**
     * Returns the live map, which the next processPaymentMethod call clears and refills.
     */
    public Map<Integer, List<CreditCard>> getPaymentList() {
        return mPaymentList;
    }

    /**
     * Builds a new repository on each call and reads the stored credit through it.
     */
    public Credit getCredit() {
        return new CreditRepository(APassengerSDKApplication.getAppContext()).getCredit();
    }

    /**
     * Based on the code from the last wallet info, which is null before any wallet info has
     * arrived.
     */
    public String getLocalizedCurrencyCode() {
        return CurrencyUtils.getCurrencySymbol(mCurrencyCode);
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public boolean isMandiriAvailable() {
        return mMandiriAvailable;
    }

    public boolean isAlipayAvailable() {
        return mAlipayAvailable;
    }

    /**
     * Debug builds always report it as available, whatever the wallet response said.
     */
    public boolean isAndroidPayAvailable() {
        if (BuildConfigHelper.DEBUG) {
            return true;
        } else {
            return mAndroidPayAvailable;
        }
    }

    /**
     * The anonymous TypeToken keeps the generic list type so Gson can rebuild CreditCard elements.
     * Missing stored JSON makes Gson return null, which is replaced by an empty list.
     */
    private List<CreditCard> getCachedPaymentList() {
        List<CreditCard> cachedPaymentList;
        Type listType = new TypeToken<ArrayList<CreditCard>>() {
        }.getType();
        Gson gson = GsonUtils.getPlainGson();
        cachedPaymentList = gson.fromJson(PreferenceUtils.getPaymentList(PassengerApplication.getContext()), listType);
        if (cachedPaymentList == null) {
            cachedPaymentList = new ArrayList<>();
        }
        return cachedPaymentList;
    }

    /**
     * Uses the same plain Gson as getCachedPaymentList, so the stored JSON can be read back in the
     * same form.
     */
    private void updatePaymentListCache(List<CreditCard> cachedPaymentList) {
        PreferenceUtils.setPaymentList(PassengerApplication.getContext(), GsonUtils.getPlainGson().toJson(cachedPaymentList));
    }

    /**
     * Clears the current payment and all three indexes before rebuilding. An empty list notifies
     * listeners with true, while a non-empty list leaves notifying to the caller. The current
     * payment is set only once a group 0 primary is met: with [group 5 primary, group 0 primary],
     * the first updatePrimaryCard(0) finds no group 0 entry and changes nothing, and the second
     * picks the group 0 card.
     */
    private void processPaymentMethod(List<CreditCard> fullCardList) {
        mCurrentPayment = null;
        if (mPrimaryPaymentList == null) {
            mPrimaryPaymentList = new SparseArray<>();
        }
        mPrimaryPaymentList.clear();
        mBusinessCardList.clear();
        mPaymentList.clear();
        if (fullCardList == null || fullCardList.isEmpty()) {
            updateListenersCashlessAvailable(true);
            return;
        }

        if ((mPrimaryPaymentList != null && mPrimaryPaymentList.get(0) != null) || mCurrentPayment != null) {
        }

        for (CreditCard paymentMethod : fullCardList) {
            // If it's a corporate card (not user group)
            int userGroupId = paymentMethod.getUserGroupId();
            // A non-zero group marks a corporate card; personal cards use group 0.
            if (userGroupId != 0) {
                mBusinessCardList.add(paymentMethod);
            }

            // Add payment
            List<CreditCard> fromIdList = mPaymentList.get(userGroupId);
            if (fromIdList != null) {
                fromIdList.add(paymentMethod);
            } else {
                List<CreditCard> newList = new ArrayList<>();
                newList.add(paymentMethod);
                mPaymentList.put(userGroupId, newList);
            }

            // Add primary card
            if (paymentMethod.isPrimary() && !TextUtils.isEmpty(paymentMethod.getPaymentTypeID())) {
                mPrimaryPaymentList.put(paymentMethod.getUserGroupId(), paymentMethod);
                updatePrimaryCard(0);
            }
        }
    }

    /**
     * The response is stored before the success check, so even a failed one is replayed by the
     * producer. The current payment is cleared and wallet info requested, and onGetWalletInfo then
     * picks it again.
     */
    @Subscribe
    public void onGetPassengerFeatures(PassengerFeatureResponse response) {
        mResponse = response;
        if (response != null && response.isSuccess()) {
            mCashless = response.isCashless();
            mSupplyPooling = response.isSupplyPooling();
            mCurrentPayment = null;
            refreshPaymentMethod();

            // Save the response
            PreferenceUtils.setPaxFeatureApiResponse(PassengerApplication.getContext(), response.toJsonString());

            String prevCity = PreferenceUtils.getLastCityName(PassengerApplication.getContext());
            String city = response.getCityName();

            // The city is saved and sent when none was stored before, or when it changed to a
            // non-empty value. A stored "A" with an incoming null keeps "A", and a stored "A" with
            // "B" saves "B".
            if (TextUtils.isEmpty(prevCity) ||
                    (!prevCity.equals(city) && !TextUtils.isEmpty(city))) {
                PreferenceUtils.setLastCityName(PassengerApplication.getContext(), city);
                ApptimizeManager.getInstance().sendCityNameToApptimize(city);
            }
        }
    }

    /**
     * Indexes are rebuilt before the cache and flags are updated. PaymentMethodUpdate is posted
     * before listeners are told about failed payments, so bus subscribers see the new cards first.
     */
    @Subscribe
    public void onGetWalletInfo(WalletInfoResponse response) {
        if (response != null && response.isSuccess()) {
            processPaymentMethod(response.getFullPaymentList());
            updatePaymentListCache(response.getFullPaymentList());
            new CreditRepository(APassengerSDKApplication.getAppContext()).saveCredit(response.getCredit());
            mCurrencyCode = response.getCurrentCurrency();
            mMandiriAvailable = response.isECashAvailable();
            mAlipayAvailable = response.isAlipayAvailable();
            mAndroidPayAvailable = response.isAndroidPayAvailable();
            mCreditAvailable = response.isCreditAvailable(SDKLocationProvider.getInstance().getCountryCode());
            EventBus.post(new PaymentMethodUpdate());
            updateListenersCashlessAvailable(!hasFailedPayments());
        }
    }

    /**
     * A 204 reply leaves the list empty but posts no event and notifies no listeners. Any other
     * successful reply fills and enriches the list, then calls the listeners both before and after
     * posting PaymentMethodUpdate.
     */
    @Subscribe
    public void onGetFailedPayments(FailedPaymentResponse failedPaymentResponse) {
        if (failedPaymentResponse != null && failedPaymentResponse.isSuccess()) {
            mFailedPaymentList.clear();
            if (failedPaymentResponse.getHttpStatus().intValue() != HttpURLConnection.HTTP_NO_CONTENT) {
                // update Failed Payment list
                mFailedPaymentList.addAll(failedPaymentResponse.getFailedPayments());
                // load booking details
                loadFailedPaymentBookingDetailsFromDb();
                updateListenersCashlessAvailable(!hasFailedPayments());
                EventBus.post(new PaymentMethodUpdate());
                updateListenersCashlessAvailable(!hasFailedPayments());
            }
        }
    }

    /**
     * Reflects the country at the time of the last wallet info, not the current location.
     */
    public boolean isCreditAvailable() {
        return mCreditAvailable;
    }
}
