/*
 * Drives a reward details screen: it binds a reward to the view, and loads, redeems, favorites and
 * bulk-redeems rewards through the rewards repository, sending each outcome back to the view.
 * Requests are composed with asyncCallWithinLifecycle from RxPresenter, and most entry points
 * first re-read the weakly held view and return when it is gone. The shared state is the current
 * reward, the in-transit flag and redeemPending. purchaseReward sets that flag, and
 * onRewardUpdatedSuccessfully consumes it; that method is reached from the purchase subscription
 * and also as an Otto subscriber. refresh picks between rebinding a held reward, loading one by
 * id, or closing the screen.
 */
package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.analytics.loyalty.RewardDetailAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.rewards.BulkUploadRewardResponse;
import com.solrazo.passenger.model.rewards.RewardType;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.RewardDetailsResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.model.rewards.UserRewardResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.utils.RewardUtils;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class RewardDetailsPresenter extends RxPresenter implements RewardDetailsContract.IPresenter {
    public static final String TAG = RewardDetailsPresenter.class.getSimpleName();

    /**
     * Held through a WeakReference, so the presenter does not keep the view reachable; each method
     * calls get() and treats null as "nothing to update".
     */
    private WeakReference<RewardDetailsContract.IView> viewRef;
    private IRewardsRepository rewardsRepository;

    /**
     * The reward being shown. It may be null when the screen is opened by id only, in which case
     * refresh loads it. It is replaced by bindReward and onRewardDetailsLoaded, and changed in
     * place by onRewardUpdatedSuccessfully. purchaseReward and onPrimaryButtonClicked dereference
     * it without a null check.
     */
    private UserReward reward;
    private boolean rideInTransit;
    /**
     * Read only by refresh, and only when reward is null.
     */
    private Integer rewardId;
    /**
     * Set by purchaseReward() and cleared by the first redeemed response, so the redeem steps in
     * onRewardUpdatedSuccessfully run once per purchaseReward().
     */
    private boolean redeemPending = false;
    /**
     * Used only in the PAYMENT_REWARD_PROMO branch of bindReward, where it is inverted before
     * being passed to showTimer.
     */
    private boolean hideActionButton;

    private PassengerStorage passengerStorage;
    private CashlessManager cashlessManager;
    private SDKLocationProvider locationProvider;
    private GrabWalletAPI walletApi;

    /**
     * Only stores its arguments; nothing is loaded or shown until refresh, loadReward or
     * bindReward is called.
     */
    public RewardDetailsPresenter(RewardDetailsContract.IView view, IRewardsRepository rewardsRepository, IRxBinder rxBus,
                                  UserReward reward, Integer rewardId, boolean rideInTransit, boolean hideActionButton,
                                  PassengerStorage passengerStorage,
                                  CashlessManager cashlessManager,
                                  SDKLocationProvider locationProvider,
                                  GrabWalletAPI walletApi) {
        super(rxBus);
        this.viewRef = new WeakReference<>(view);
        this.rewardsRepository = rewardsRepository;
        this.reward = reward;
        this.rideInTransit = rideInTransit;
        this.rewardId = rewardId;
        this.hideActionButton = hideActionButton;

        this.passengerStorage = passengerStorage;
        this.cashlessManager = cashlessManager;
        this.locationProvider = locationProvider;
        this.walletApi = walletApi;
    }

    public void loadReward(int rewardId) {
        // The view is copied into a final local, so the callbacks below update the view that
        // existed when the call started.
        final RewardDetailsContract.IView view = viewRef.get();
        if (view != null) {
            rewardsRepository.fetchRewardDetails(rewardId)
                    .compose(asyncCallWithinLifecycle())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // doOnSubscribe shows progress as soon as the request is subscribed;
                            // both the success and the error path hide it again.
                            view.showProgress();
                        }
                    })
                    .subscribe(new Consumer<RewardDetailsResponse>() {
                        @Override
                        public void accept(RewardDetailsResponse rewardDetailsResponse) throws Exception {
                            view.hideProgress();
                            // Success goes through onRewardDetailsLoaded, which rebuilds the
                            // reward and rebinds it. Any error, of any kind, shows the unavailable
                            // state instead.
                            onRewardDetailsLoaded(rewardDetailsResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.hideProgress();
                            view.showRewardUnavailable();
                        }
                    });
        }
    }

    @Override
    public void purchaseReward() {
        final RewardDetailsContract.IView view = viewRef.get();
        if (view != null) {
            // Set before the request so the redeem steps in onRewardUpdatedSuccessfully are armed
            // when the response arrives.
            redeemPending = true;
            view.showProgress();
            view.disableButton();

            // A fresh request id is made on every call, so two taps send two different ids.
            rewardsRepository.purchaseReward(reward, generateRequestId())
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<UserRewardResponse>() {
                        @Override
                        public void accept(UserRewardResponse userRewardResponse) throws Exception {
                            onRewardUpdatedSuccessfully(userRewardResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showRewardUnavailable();
                            view.showRedeemFailure();
                            // Resets the favorite checkbox to the value still held by the reward,
                            // because the purchase did not change it.
                            view.setFavoriteChecked(reward.isFavorite());
                        }
                    });
        }
    }

    @Override
    public void redeemBulkUploadReward() {
        final RewardDetailsContract.IView view = viewRef.get();
        if (view != null) {
            // Progress stays visible across both requests: it is hidden by loadWalletInfo on
            // success, or by the error handler below.
            view.showProgress();

            rewardsRepository.uploadBulkRewards(reward.getUserRewardID(), generateRequestId())
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<BulkUploadRewardResponse>() {
                        @Override
                        public void accept(BulkUploadRewardResponse bulkUploadRewardResponse) throws Exception {
                            // A successful upload does not update the view directly; the bonus and
                            // currency are passed through to the wallet refresh.
                            loadWalletInfo(bulkUploadRewardResponse.bonusAmount(), bulkUploadRewardResponse.currency());
                        }
                    }, new CancellationConsumer() {
                        @Override
                        public void onError(Exception e) throws Exception {
                            Logger.error(TAG, "redeemBulkUploadReward.onFailure(), msg: " + e.getMessage());
                            view.hideProgress();
                            view.showRewardUnavailable();
                        }
                    });
        }
    }

    /**
     * The country code is resolved first and the wallet request is built from it, so that request
     * never goes out without a code. The two arguments only reach showBulkUploadSuccess after the wallet
     * info is applied. On failure only progress is hidden and the screen stays open.
     */
    public void loadWalletInfo(final float bonusAmount, final String currency) {
        final RewardDetailsContract.IView view = viewRef.get();
        if (view != null) {
            locationProvider.getCountryCodeSingle().flatMap(new Function<String, SingleSource<WalletInfoResponse>>() {
                @Override
                public SingleSource<WalletInfoResponse> apply(String countryCode) throws Exception {
                    // The request id here comes from PaymentsUtils, not from this class's
                    // generateRequestId. The third argument is passed through unchanged.
                    return walletApi.getWalletInfoRx(countryCode,
                            PaymentsUtils.generateRequestId(),
                            "GTPaxFunding");
                }
            }).compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<WalletInfoResponse>() {
                        @Override
                        public void accept(WalletInfoResponse walletInfo) throws Exception {
                            view.hideProgress();
                            cashlessManager.onGetWalletInfo(walletInfo);

                            // Credit may be absent from the wallet info; the payment type is
                            // remembered only when it is present.
                            if (walletInfo.getCredit() != null) {
                                cashlessManager.rememberPaymentType(walletInfo.getCredit().getPaymentTypeID());
                            }

                            view.showBulkUploadSuccess(bonusAmount, currency);
                        }
                    }, new CancellationConsumer() {
                        @Override
                        public void onError(Exception e) throws Exception {
                            Logger.error(TAG, "getWalletInfo.onFailure(), msg: " + e.getMessage());
                            view.hideProgress();
                        }
                    });
        }
    }

    public void bindReward(UserReward userReward, boolean rideInTransit) {
        RewardDetailsContract.IView view = viewRef.get();
        if (view != null) {

            // A null reward is ignored after the view check, leaving the held reward and flag
            // unchanged.
            if (userReward == null) return;

            this.reward = userReward;
            this.rideInTransit = rideInTransit;

            // The title is the promo code for promos and the name for everything else.
            view.showOutletSummary(userReward.isFavorite(),
                    userReward.getBackground(), userReward.getIcon(),
                    (userReward.isPromo() ? userReward.promoCode() : userReward.name()),
                    userReward.getStartTime(), userReward.getEndTime());

            RewardType type = userReward.getType();
            // isPromo is checked before the type, so a promo takes this branch whatever its type.
            // A HITCH_PROMO also hides the favorite checkbox.
            if (userReward.isPromo()) {
                view.showExpiry(userReward.getDescription(), userReward.getEndTime(), userReward.isExpired());

                if (type == RewardType.HITCH_PROMO) {
                    view.hideFavoriteCheckBox();
                }
            } else if (type == RewardType.PARTNER_REWARD) {

                boolean expired = userReward.isExpired();
                view.showRewardInfo(String.valueOf(userReward.getPointsValue()),
                        userReward.getDescription(), userReward.isRedeemed(), userReward.isFree(), userReward.getQrCode(), expired, userReward.getEndTime());

                // this.reward was just set to userReward, so these checks read the same object as
                // the lines above.
                if ((this.reward.isRedeemed() || this.reward.isFree()) &&
                        this.reward.getCta() != null) {

                    view.setViewStoreText();
                } else if (this.reward.getDropOff(0) == null) {
                    view.hidePrimaryButton();
                }
            } else if (type == RewardType.RIDE_REWARD) {
                boolean expired = userReward.isExpired();
                view.showRewardDetails(String.valueOf(userReward.getPointsValue()),
                        userReward.getDescription(), userReward.isRedeemed(), userReward.isFree(), expired, userReward.getEndTime());

            } else if (type == RewardType.PAYMENT_REWARD_PROMO) {
                view.showTimer(userReward.getDescription(), userReward.getEndTime(), userReward.isExpired(), !hideActionButton);

            } else if (type == RewardType.BULK_UPLOAD_REWARD) {
                view.showMessage(userReward.getDescription());
            }

            // A reward in use shows the empty state. When a ride is in transit it also shows
            // redeem success below.
            if (userReward.isUsing()) {
                view.showEmptyState();
            }

            if (rideInTransit) {
                if (userReward.isUsing()) {
                    view.showRedeemSuccess();
                } else if (isUsable(rideInTransit, userReward)) {
                    view.showTerms();
                }
            }
        }
    }

    @Override
    public void favoriteReward(UserReward reward) {
        RewardDetailsContract.IView view = viewRef.get();

        if (view != null && reward != null) {
            view.showProgress();
            view.disableButton();

            rewardsRepository.favoriteReward(reward);
        }
    }

    @Override
    public void unfavoriteReward(UserReward reward) {
        RewardDetailsContract.IView view = viewRef.get();

        if (view != null && reward != null) {
            view.showProgress();
            view.disableButton();

            rewardsRepository.unfavoriteReward(reward);
        }
    }

    @Override
    public void onPrimaryButtonClicked(String origin) {
        RewardDetailsContract.IView view = viewRef.get();
        if (view == null) {
            return;
        }
        if (reward.isPromo()) {
            view.showReward(reward);
            RewardDetailAnalytics.trackCtaButton(origin, reward.getRewardID(), "RIDE_NOW",
                    reward.isFavorite());
        } else if (reward.getType() == RewardType.RIDE_REWARD) {
            if (reward.isRedeemed()) {
                view.showReward(reward);
                RewardDetailAnalytics.trackCtaButton(origin, reward.getRewardID(), "RIDE_NOW",
                        reward.isFavorite());
            } else if (reward.isFree()) {
                purchaseReward();
                RewardDetailAnalytics.trackCtaButton(origin, reward.getRewardID(), "REDEEM",
                        reward.isFavorite());
            } else if (reward.getPointsValue() > PassengerStorage.getInstance().getMembership().getBalance()) {
                view.showTerms(); // the view's showTerms shows the not-enough-points dialog
            } else {
                view.showConfirmDialog(String.valueOf(reward.getPointsValue()));
            }

        } else if (reward.getType() == RewardType.PARTNER_REWARD) {
            handlePartnerAction(origin);
        }
    }

    /**
     * Always false when not in transit. In transit it is true for any promo, or for a ride reward
     * that is free or already redeemed; a paid ride reward that is not yet redeemed gives false.
     */
    public boolean isUsable(boolean isInTransit, Reward mReward) {
        return isInTransit && (mReward.isPromo() ||
                (mReward.isRide() && (mReward.isFree() || mReward.isRedeemed())));
    }

    @Subscribe
    public void onRewardUpdatedSuccessfully(UserRewardResponse responseBody) {
        RewardDetailsContract.IView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.hideProgress();

        // A failed response has the same effect as a purchase error: unavailable, redeem failure,
        // and the favorite checkbox reset.
        if (!responseBody.isSuccess()) {
            view.showRewardUnavailable();
            view.showRedeemFailure();
            view.setFavoriteChecked(reward.isFavorite());
        } else {
            // Any successful response, including one from a favorite change, updates the user
            // reward id and the favorite state.
            reward.setUserRewardID(responseBody.getUserRewardID());
            reward.setFavorite(responseBody.isFavorite());

            // Both conditions are required. A redeemed response that arrives without a pending
            // purchase only gets the id and favorite updates above.
            if (responseBody.isRedeemed() && redeemPending) {
                redeemPending = false;
                reward.setRedeemed(responseBody.isRedeemed());
                view.setRedeemEnabled(responseBody.isRedeemed());

                RewardType type = reward.getType();
                if (type == RewardType.PARTNER_REWARD) {
                    // A partner reward with a first drop-off is shown; one without opens its
                    // call-to-action link instead.
                    if (reward.getDropOff(0) != null) {
                        view.showReward(reward);
                    } else {
                        openCta();
                    }
                } else if (type == RewardType.RIDE_REWARD) {
                    if (reward.isFree()) {
                        view.showReward(reward);
                    } else {
                        // This branch is only reached when the reward is not free, so the
                        // countdown is always given false here.
                        view.setCountdownVisible(reward.isFree(), reward.getEndTime());
                    }
                }

                if (isUsable(rideInTransit, reward)) {
                    view.showTerms();
                }
            }
        }
    }

    /**
     * On success the reward is rebuilt from the response and rebound with the current
     * rideInTransit. Not-found shows an error toast and finishes the screen. Any other failure changes nothing.
     */
    void onRewardDetailsLoaded(RewardDetailsResponse response) {
        RewardDetailsContract.IView view = viewRef.get();

        if (response.isSuccess()) {
            // The held reward object is replaced, so in-place changes made earlier by
            // onRewardUpdatedSuccessfully give way to the loaded data.
            reward = RewardUtils.fromDetailsResponse(response);
            bindReward(reward, rideInTransit);
        } else if (response.isNotFound()) {
            view.showErrorToast();
            view.finishScreen();
        }
    }

    /**
     * Uses the same order as the ride branch of onPrimaryButtonClicked. A redeemed or free reward with a
     * call-to-action comes first, then a free one is redeemed, then the balance is compared.
     */
    void handlePartnerAction(String origin) {
        RewardDetailsContract.IView view = viewRef.get();
        if (view == null) {
            return;
        }
        if ((reward.isRedeemed() || reward.isFree()) &&
                reward.getCta() != null) {

            // Without a first drop-off the call-to-action link is opened directly. With one, the
            // reward is shown and the press is tracked as a ride.
            if (reward.getDropOff(0) == null) {
                openCta();
            } else {
                view.showReward(reward);
                RewardDetailAnalytics.trackCtaButton(origin, reward.getRewardID(), "RIDE_NOW",
                        reward.isFavorite());
            }
        } else if (reward.isFree()) {
            purchaseReward();
            RewardDetailAnalytics.trackCtaButton(origin, reward.getRewardID(), "REDEEM",
                    reward.isFavorite());
        } else if (reward.getPointsValue() > passengerStorage.getMembership().getBalance()) {
            view.showTerms(); // the view's showTerms shows the not-enough-points dialog
        } else {
            view.showConfirmDialog(String.valueOf(reward.getPointsValue()));
        }
    }

    // Opens the reward's call-to-action link in the partner app, its download page or the web.
    void openCta() {
        RewardDetailsContract.IView view = viewRef.get();

        if (view == null || reward.getCta() == null) {
            return;
        }

        // Formats other than "app" and "web" match no case, so nothing is opened.
        switch (reward.getCta().format()) {
            case "app": {
                String launchUrl = reward.getCta().androidLaunch();
                // A null or empty launch URL falls back to the smartlink. A launch URL that the
                // view cannot open falls back to the download URL.
                if (launchUrl != null && !launchUrl.equals("")) {
                    if (view.canOpenUrl(launchUrl)) {
                        view.openUrl(launchUrl);
                    } else {
                        view.openUrl(reward.getCta().androidDownload());
                    }
                } else {
                    view.openUrl(reward.getCta().androidSmartlink());
                }
                break;
            }
            case "web": {
                view.openUrl(reward.getCta().webURL());
                break;
            }
        }
    }

    @Override
    public void refresh() {
        RewardDetailsContract.IView view = viewRef.get();
        if (view == null) return;

        if (reward != null) {
            bindReward(reward, rideInTransit);
        } else if (rewardId != null) {
            loadReward(rewardId);
        } else {
            view.showErrorToast();
            view.finishScreen();
        }
    }

    private String generateRequestId() {
        // A random UUID with its hyphens removed, giving 32 hex characters, so each call yields a
        // new id.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
