/*
 * Drives a wallet credit top-up screen: it holds its view weakly, looks up the device location,
 * and sends card or brand top-up requests and reward prequalify and verify calls through the
 * injected repositories, reporting progress and outcomes back to the view. Every network path has
 * the same shape: get a location, build the request inside flatMap, compose with the presenter's
 * lifecycle transformer, show progress on subscribe and hide it when a result or error arrives.
 * The prequalify response loaded in onViewResumed is the state shared by the opt-in, promotion and
 * credit-message methods, so isOptedIn, hasCreditPromotion and getCreditPromotion report no
 * promotion until that call has succeeded. The chosen reward id and the last-used top-up method
 * are kept in the credit repository, not in this object.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.location.Location;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.rest.model.credit.BrandTopUpRequest;
import com.solrazo.passenger.rest.model.credit.BrandTopUpResponse;
import com.solrazo.passenger.rest.model.credit.PaymentTopUpRequest;
import com.solrazo.passenger.rest.model.credit.TopUpResponse;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.solrazo.passenger.rest.model.rewards.VerifyPaymentRewardResponse;
import com.solrazo.passenger.rest.v3.GrabErrorHelper;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.List;

public class TopUpPresenter extends RxPresenter implements TopUpContract.IPresenter {

    private static final String TAG = TopUpPresenter.class.getSimpleName();

    /**
     * Weak, so the presenter does not keep a destroyed view alive; each entry point re-reads it
     * with get() and most skip their view calls or return early once it has been cleared.
     */
    private WeakReference<TopUpContract.IView> viewRef;
    private IRewardsRepository rewardsRepository;
    private SDKLocationProvider locationProvider;
    private ICreditRepository creditRepository;
    private CashlessManager cashlessManager;
    /**
     * Feature switch: when true, onViewResumed opts in to a prequalified reward automatically, and
     * hasOptInChoice refreshes the credit message and returns true.
     */
    private boolean abAutoOptIn;
    /**
     * Set only in onViewResumed, from what the credit repository loads back. It stays null
     * until that completes, and setOptIn reads it without a
     * null check.
     */
    private PrequalifyPaymentRewardResponse prequalifyResponse;

    public TopUpPresenter(TopUpContract.IView view, IRxBinder rxBinder, IRewardsRepository rewardsRepository,
                          SDKLocationProvider locationProvider, ICreditRepository creditRepository,
                          CashlessManager cashlessManager, boolean abAutoOptIn) {
        super(rxBinder);
        this.viewRef = new WeakReference<>(view);
        this.rewardsRepository = rewardsRepository;
        this.locationProvider = locationProvider;
        this.creditRepository = creditRepository;
        this.cashlessManager = cashlessManager;
        this.abAutoOptIn = abAutoOptIn;
    }

    @Override
    public boolean canChooseTopUpMethod() {
        // Only group 0 of the card groups is scanned, and a missing or empty group means no
        // choice. The method returns true on the first card whose type is neither of the two
        // excluded literals, so a group holding only those types gives false.
        List<CreditCard> nonCreditCards = cashlessManager.getCardsByGroup().get(0);

        if (nonCreditCards == null || nonCreditCards.isEmpty()) {
            return false;
        }

        for (CreditCard card : nonCreditCards) {

            if ("Android Pay".equals(card.getType())
                    || "Credits".equals(card.getType())) {
                continue;
            } else {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getSelectedTopUpMethodId() {
        // Same scan as canChooseTopUpMethod, so the id comes from the first card that would make
        // that method return true; null when the group is absent, empty or holds only the excluded
        // types.
        List<CreditCard> nonCreditCards = cashlessManager.getCardsByGroup().get(0);

        if (nonCreditCards == null || nonCreditCards.isEmpty()) {
            return null;
        }

        for (CreditCard card : nonCreditCards) {

            if ("Android Pay".equals(card.getType())
                    || "Credits".equals(card.getType())) {
                continue;
            } else {
                return card.getPaymentTypeID();
            }
        }

        return null;
    }

    @Override
    public void topUpWithCard(final String currency, final float amount, final String paymentTypeId, final Integer rewardId) {

        // A null or blank currency or payment id ends the call silently, with no progress
        // indicator and no error shown.
        if (currency == null || currency.trim().isEmpty() || paymentTypeId == null || paymentTypeId.trim().isEmpty()) {
            return;
        }

        final TopUpContract.IView view = viewRef.get();
        if (view == null) {
            return;
        }

        // The request is built only once a location arrives, because latitude and longitude are
        // part of it; a failed location lookup reaches the error consumer just like a failed
        // top-up.
        locationProvider.getLocationSingle()
                .flatMap(new Function<Location, SingleSource<TopUpResponse>>() {
                    @Override
                    public SingleSource<TopUpResponse> apply(Location location) throws Exception {
                        PaymentTopUpRequest request = new PaymentTopUpRequest();
                        // The id is generated inside flatMap, so each top-up attempt calls
                        // generateRequestId anew.
                        request.setUuid(PaymentsUtils.generateRequestId());
                        request.setAmount(amount);
                        request.setCurrency(currency);
                        request.setPaymentTypeID(paymentTypeId);
                        request.setRewardID(rewardId);
                        request.setLatitude(location.getLatitude());
                        request.setLongitude(location.getLongitude());

                        return creditRepository.topUpWithExistingPayment(request);
                    }
                })
                .compose(asyncCallWithinLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.setProgressVisible(true);
                    }
                })
                .subscribe(new Consumer<TopUpResponse>() {
                    @Override
                    public void accept(TopUpResponse response) throws Exception {
                        onCardTopUpResponse(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showDefaultError();
                        view.setProgressVisible(false);
                    }
                });
    }

    @Override
    public void topUpWithMethod(final String brandCode, final String currency, final float amount, final Integer rewardId) {
        final TopUpContract.IView view = viewRef.get();
        if (view == null) {
            return;
        }

        locationProvider.getLocationSingle()
                .flatMap(new Function<Location, SingleSource<BrandTopUpResponse>>() {
                    @Override
                    public SingleSource<BrandTopUpResponse> apply(Location location) throws Exception {
                        // The country code is read from the provider when the location arrives;
                        // unlike topUpWithCard, no blank-argument check is made before this
                        // request is sent.
                        final String countryCode = locationProvider.getCountryCode();

                        BrandTopUpRequest brandTopUpRequest = new BrandTopUpRequest();
                        brandTopUpRequest.setUuid(PaymentsUtils.generateRequestId());
                        brandTopUpRequest.setCountryCode(countryCode);
                        brandTopUpRequest.setAmount(amount);
                        brandTopUpRequest.setBrandCode(brandCode);
                        brandTopUpRequest.setRewardID(rewardId);
                        brandTopUpRequest.setLatitude(location.getLatitude());
                        brandTopUpRequest.setLongitude(location.getLongitude());

                        return creditRepository.topUpWithBrand(brandTopUpRequest);
                    }
                })
                .compose(asyncCallWithinLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.setProgressVisible(true);
                    }
                })
                .subscribe(new Consumer<BrandTopUpResponse>() {
                    @Override
                    public void accept(BrandTopUpResponse response) throws Exception {
                        // A successful brand response passes its redirect URL and cookie to the
                        // view to continue in a web page; progress is cleared in both branches.
                        if (response.isSuccess()) {
                            view.openWebTopUp(response.getRedirectUrl(), response.getCookie());
                        } else {
                            view.onTopUpFailed();
                        }
                        view.setProgressVisible(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showDefaultError();
                        view.setProgressVisible(false);
                    }
                });
    }

    @Override
    public void onCardTopUpResponse(TopUpResponse response) {
        // The status checks run in the order success, pending, failed; a response that matches
        // none of them only clears progress.
        TopUpContract.IView view = viewRef.get();

        if (view != null) {
            if (response.isTopUpSuccess()) {
                view.onTopUpSuccess(response.getTransactionID(), response.getPaymentMethod());
                // Update the balance after topUp
                if (creditRepository.loadCredit() == null) {
                    // No credit is stored yet, so the response's credit object is saved whole.
                    creditRepository.saveCredit(response.getCredit());
                } else {
                    if (response.getCredit() != null && response.getCredit().getBalanceList() != null
                            && !response.getCredit().getBalanceList().isEmpty()) {
                        // Only the first balance in the list is applied. A missing credit or an
                        // empty list is instead logged with the full response as JSON and reported
                        // as an exception, leaving the stored balance unchanged.
                        creditRepository.updateBalance(response.getCredit().getBalanceList().get(0));
                    } else {
                        Logger.error(TAG, GsonUtils.getAutoValueGson().toJson(response));
                        Logger.logException(new IllegalStateException("Missing topup response"));
                    }
                }
            } else if (response.isTopUpPending()) {
                view.onTopUpPending();
            } else if (response.isTopUpFailed()) {
                view.onTopUpFailed();
            }
            // Runs for every status, but only while the view is still attached.
            view.setProgressVisible(false);
        }
    }

    @Override
    public void setOptIn(boolean pressed) {
        // -1 is this class's "no reward" value, also tested in isOptedIn and set in
        // onViewResumed.
        creditRepository.setOptInBonusRewardId(pressed ? prequalifyResponse.rewardID() : -1);
    }

    @Override
    public void setSelectedTopUpMethodId(String methodId) {
        creditRepository.setLastSelectedTopUpMethod(methodId);
    }

    @Override
    public String getLastTopUpMethodId() {
        return creditRepository.getLastSelectedTopUpMethod();
    }

    @Override
    public boolean hasOptInChoice() {
        // Side effect: when the flag is on, the view's credit message is refreshed from the
        // promotion's last top-up times before the flag is returned.
        boolean startedTopUp = false;
        if (abAutoOptIn) {
            TopUpContract.IView view = viewRef.get();

            PrequalifyPaymentRewardResponse.LastBonus lastBonus =
                    prequalifyResponse != null ? prequalifyResponse.paypromo() : null;
            long timestamp = 0;
            if (lastBonus != null) {
                // A start newer than the last completion means a top-up is still in progress.
                // Example: started 200 and completed 100 give startedTopUp true and timestamp 200;
                // started 100 and completed 200 give false and 200. With no promotion data the
                // values stay false and 0.
                startedTopUp = (lastBonus.lastStartedTopupTime() > lastBonus.lastCompletedTopupTime());
                timestamp = startedTopUp
                        ? lastBonus.lastStartedTopupTime()
                        : lastBonus.lastCompletedTopupTime();
            }

            if (view != null) {
                view.updateCreditMessage(timestamp, startedTopUp);
            }
        }

        return abAutoOptIn;
    }

    @Override
    public boolean isAmountOutOfRange(float amount, float bonusAmount, float minLimit) {
        // Adds the current balance for the provider's country code (0 when no credit is stored) to
        // the amount and bonus, and reports whether that sum exceeds the limit. checkCreditBonus
        // passes the view's maximum top-up as the limit. Example: balance 10, amount 50, bonus 5
        // and limit 60 give 65 > 60, so true.
        Credit credit = creditRepository.loadCredit();
        float balance = 0f;
        if (credit != null) {
            balance = credit.getBalance(locationProvider.getCountryCode());
        }

        float newBalance = balance + amount + bonusAmount;

        return newBalance > minLimit;
    }

    @Override
    public void onViewResumed() {
        // The view is captured once here, so the callbacks act on the view that was present at
        // resume time.
        final TopUpContract.IView view = viewRef.get();
        locationProvider.getLocationSingle()
                .flatMap(new Function<Location, SingleSource<PrequalifyPaymentRewardResponse>>() {
                    @Override
                    public SingleSource<PrequalifyPaymentRewardResponse> apply(Location location) throws Exception {
                        return rewardsRepository.prequalifyPaymentReward(
                                location.getLatitude(), location.getLongitude());
                    }
                })
                .compose(asyncCallWithinLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.setProgressVisible(true);
                    }
                })
                .subscribe(new Consumer<PrequalifyPaymentRewardResponse>() {
                    @Override
                    public void accept(PrequalifyPaymentRewardResponse prequalifyPaymentRewardResponse)
                            throws Exception {
                        if (view != null && prequalifyPaymentRewardResponse != null) {
                            // A response flagged as null clears the stored prequalification and
                            // resets the opt-in id to -1, so the previous reward id stays
                            // deselected.
                            if (!prequalifyPaymentRewardResponse.isNull()) {
                                creditRepository.savePrequalifyResponse(prequalifyPaymentRewardResponse);
                            } else {
                                creditRepository.savePrequalifyResponse(null);
                                creditRepository.setOptInBonusRewardId(-1);
                            }

                            // The field is read back from the repository instead of being taken
                            // from the response, so it matches what the repository holds. It must
                            // be set before setOptIn(true) runs, because that method reads it.
                            prequalifyResponse = creditRepository.loadPrequalifyResponse();
                            // Auto opt-in runs on each successful resume, overwriting any earlier
                            // setOptIn(false).
                            if (abAutoOptIn && (prequalifyResponse != null)) {
                                setOptIn(true);
                            }

                            view.setProgressVisible(false);
                            view.setupCreditMessage();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the field keeps whatever it held before, and the credit
                        // message is still set up.
                        Logger.error(TAG, "prequalifyPaymentReward.onFailure(), msg: " + throwable.getMessage());
                        if (view != null) {
                            view.setProgressVisible(false);
                            view.setupCreditMessage();
                        }
                    }
                });
    }

    @Override
    public boolean isOptedIn() {
        int cachedRewardId = creditRepository.getOptInBonusRewardId();
        // Opted in only when a reward id is stored and equals the current promotion's id. Example:
        // stored 42 with promotion 42 gives true; if a later prequalify returns 43, the stored 42
        // gives false.
        return cachedRewardId != -1
                && prequalifyResponse != null
                && cachedRewardId == prequalifyResponse.rewardID();
    }

    @Override
    public PrequalifyPaymentRewardResponse getCreditPromotion() {
        return prequalifyResponse;
    }

    @Override
    public void checkCreditBonus(final float amount, final String paymentTypeId, final int rewardId) {
        final TopUpContract.IView view = viewRef.get();
        if (view == null) {
            return;
        }

        // Uses the last known location directly instead of waiting on getLocationSingle, and shows
        // no progress indicator.
        Location location = locationProvider.getLastLocation();
        rewardsRepository
                .verifyPaymentReward(
                        0,
                        rewardId,
                        location.getLatitude(),
                        location.getLongitude(),
                        amount,
                        paymentTypeId
                )
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<VerifyPaymentRewardResponse>() {
                    @Override
                    public void accept(VerifyPaymentRewardResponse response) throws Exception {
                        if (response.valid()) {
                            // A valid reward warns when balance plus amount plus bonus exceeds the
                            // view's maximum, and still applies the bonus either way.
                            if (isAmountOutOfRange(amount, response.bonusAmount(), view.getMaxTopUp())) {
                                view.showAmountOutOfRange();
                            }
                            view.onBonusApplied(response.bonusAmount());
                        } else {
                            String reason = null;
                            if (response.invalidTypeAndReason() != null
                                    && response.invalidTypeAndReason().reasons() != null
                                    && !response.invalidTypeAndReason().reasons().isEmpty()) {
                                // Only the first listed reason is passed on; it is null when none
                                // are given.
                                reason = response.invalidTypeAndReason().reasons().get(0);
                            }
                            view.hideBonus();
                            // The range is rechecked with zero bonus, and an out-of-range amount
                            // takes precedence over the validation message.
                            if (isAmountOutOfRange(amount, 0, view.getMaxTopUp())) {
                                view.showAmountOutOfRange();
                            } else {
                                view.showValidationError(reason, response.localizedMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logException(TAG, throwable);
                        // Any failure is shown as a validation error with no reason and a message
                        // derived from the throwable.
                        view.showValidationError(null, GrabErrorHelper.getV2DevMessage(throwable));
                    }
                });
    }

    @Override
    public boolean hasCreditPromotion() {
        // A promotion counts only when it is loaded, its reward id is not negative and its usage
        // balance is nonzero.
        return (prequalifyResponse != null)
                && (prequalifyResponse.rewardID() >= 0)
                && (prequalifyResponse.usageBalance() != 0);
    }
}
