/*
 * Drives the reward details screen: it loads a user reward from the rewards repository, renders it
 * through the view according to its reward type, and reacts to action, call-to-action and favorite
 * clicks. Loading starts at loadRewardNear, which needs a reward id from the constructor; the
 * result passes through updateReward into bindReward and bindUserReward, which store it in the
 * shared reward field that all later actions read. Each repository call is composed with the
 * binder's lifecycle transformer and shows loading around it. Action methods dereference the
 * stored reward, so they expect a reward to have been bound first.
 */
package com.zalnonia.passenger.loyalty.V3.details;

import android.location.Location;

import com.solrazo.passenger.analytics.loyalty.RewardDetailAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.rewards.PartnerRewardDetail;
import com.solrazo.passenger.model.rewards.RewardType;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.utils.PartnerRewardDescriptionData;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;

import java.util.UUID;

public class RewardV3DetailsPresenter implements RewardV3DetailsContract.IPresenter {
    public final static String TAG = RewardV3DetailsPresenter.class.getSimpleName();

    private RewardV3DetailsContract.IView view;
    private IRewardsRepository rewardRepository;
    private SDKLocationProvider locationProvider;

    private IRxBinder rxBinder;

    /**
     * Starts as the constructor value and is replaced by the value passed on each bindUserReward
     * call.
     */
    private boolean rideInTransit;
    /**
     * Null means there is nothing to load, and loadRewardNear then closes the screen.
     */
    private Integer rewardId;
    private boolean hideActionButton;
    private PassengerStorage passengerStorage;
    /**
     * The most recently bound reward; null until the first load succeeds. Only the favorite
     * methods check it for null.
     */
    private Reward reward;

    private IResourcesProvider resourcesProvider;

    public RewardV3DetailsPresenter(RewardV3DetailsContract.IView view,
                                    IRewardsRepository repo,
                                    IRxBinder rxBinder,
                                    Integer rewardId,
                                    boolean rideInTransit,
                                    boolean hideActionButton,
                                    PassengerStorage passengerStorage,
                                    SDKLocationProvider locationProvider,
                                    IResourcesProvider resourcesProvider) {
        this.view = view;
        this.rewardRepository = repo;
        this.rxBinder = rxBinder;
        this.rideInTransit = rideInTransit;
        this.rewardId = rewardId;
        this.hideActionButton = hideActionButton;
        this.passengerStorage = passengerStorage;
        this.locationProvider = locationProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Shows loading when the call is subscribed and hides it on both success and error; a success
     * goes through updateReward so the stored reward and the view change together.
     */
    public void loadRewardAt(double latitude,double longitude,int rewardId) {

        this.rewardRepository.fetchUserReward(latitude, longitude, rewardId)
                .compose(rxBinder.asyncCallWithinLifecycle())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribe(loadedReward -> {
                    updateReward(loadedReward);
                    view.hideLoading();
                }, throwable -> {
                    view.hideLoading();
                    view.showError();
                });
    }

    /**
     * Gets the device location once, then buys the currently stored reward at that position with a
     * new request id from generateId. The button is disabled for the duration of the call and
     * re-enabled on both outcomes, so a second tap cannot start another purchase meanwhile.
     */
    @Override
    public void loadUserReward() {
        locationProvider.getLocationSingle()
                .flatMap((Location location) ->
                        this.rewardRepository.purchaseRewardV3(
                                location.getLatitude(), location.getLongitude(), generateId(), reward.getRewardID())
                )
                .compose(rxBinder.asyncCallWithinLifecycle())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                    view.disableButton();
                })
                .subscribe(loadedReward -> {
                    updateReward(loadedReward);
                    view.hideLoading();
                    view.enableButton();
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        view.hideLoading();
                        view.enableButton();
                        view.showError();
                    }
                });
    }

    /**
     * The header label is the promo code for promo rewards and the name otherwise. The cast means
     * the repository result must be a UserReward.
     */
    private void bindReward(Reward reward, boolean rideInTransit) {
        view.showRewardHeader(
                reward.isFavorite(),
                reward.getBackground(),
                reward.getIcon(),
                reward.isPromo() ? reward.promoCode(): reward.name(),
                reward.getStartTime(),
                reward.getEndTime());
        bindUserReward((UserReward) reward, rideInTransit);
    }

    /**
     * A null reward returns early and leaves the stored reward and flag unchanged. Otherwise the
     * switch chooses one view method per reward type, and the using state is applied after it for
     * every type, including those that reach default.
     */
    public void bindUserReward(UserReward userReward, boolean rideInTransit) {
        if (userReward == null) {
            return;
        }
        this.reward = userReward;
        this.rideInTransit = rideInTransit;
        RewardType type = userReward.getType();

        switch (type) {
            case PROMO:
                view.showPromoState(userReward.getDescription(), userReward.getEndTime(),
                        userReward.isExpired(), userReward.isUsing());
                break;
            case RIDE_REWARD:
                boolean expired = userReward.isExpired();
                view.showRedeemedDetails(String.valueOf(userReward.getPointsValue()),
                        userReward.getDescription(), userReward.isRedeemed(), userReward.isFree(), expired, userReward.getEndTime(), userReward.isUsing());
                break;
            case PAYMENT_REWARD_PROMO:
                view.showRewardState(userReward.getDescription(), userReward.getEndTime(),
                        userReward.isExpired(), !hideActionButton, userReward.isUsing());
                break;
            case PARTNER_REWARD:
                expired = userReward.isExpired();
                view.showRewardDetails(String.valueOf(userReward.getPointsValue()),
                        userReward.getDescription(), userReward.isRedeemed(), userReward.isFree(), userReward.getQrCode(), expired, userReward.getEndTime(), userReward.isUsing());
                // At this point the reward field is the same object as userReward. A redeemed or
                // free reward with a CTA gets the ride-now button; otherwise the button is hidden
                // only when there is no first drop-off.
                if ((reward.isRedeemed() || reward.isFree()) && reward.getCta() != null) {
                    view.showRideNow();
                } else if (reward.getDropOff(0) == null) {
                    view.hideButton();
                }
                break;
            case PARTNER_REWARD_V2:
                expired = userReward.isExpired();

                // The code step index starts at 0, the first step.
                PartnerRewardDescriptionData descriptionData = PartnerRewardDescriptionData.builder()
                        .setTermsAndConditions(userReward.getTermsAndConditions())
                        .setHighlight(userReward.getHighlight())
                        .setCodeStepIndex(0)
                        .setDescription(userReward.getDescription())
                        .setEligibility(userReward.getEligibility())
                        .setUniqueCoupanCode(userReward.getUniqueCode())
                        .setRewardImageList(userReward.getDisplayedImages())
                        .build();

                // The summary appears only for redeemed rewards and comes before the main partner
                // view.
                if (userReward.isRedeemed()) {
                    view.showRewardSummary(String.valueOf(userReward.getPointsValue()),
                            userReward.getEndTime(), String.valueOf(userReward.getUseBalance()));
                }
                view.showPartnerReward(String.valueOf(userReward.getPointsValue()),
                        userReward.isRedeemed(), userReward.isFree(), userReward.getQrCode(), expired, userReward.getEndTime(), userReward.name(), userReward.isUsing(),
                        userReward.getPartnerReward(), descriptionData, userReward.getSteps());

                // The brand is shown under the same condition that gives partner rewards a
                // ride-now button: redeemed or free, with a CTA.
                if (reward.isRedeemed() || reward.isFree()) {
                    if (reward.getCta() != null) {
                        view.showBrand(userReward.getPartnerReward().brand().name());
                    }
                }

                break;
            default:
                break;
        }

        handleUsing(rideInTransit, userReward);
    }

    /**
     * Only matters while a ride is in transit; a reward already in use shows the using state and
     * never also gets the use action.
     */
    void handleUsing(boolean rideInTransit, Reward reward) {
        if (rideInTransit) {
            if (reward.isUsing()) {
                view.showUsingState();
            } else if (shouldShowUse(rideInTransit, reward)) {
                view.showUseAction();
            }
        }
    }

    /**
     * Does nothing when no reward is bound. On success the stored flag becomes true; on a failed
     * response or an error the view is reset to the stored flag, so what it shows matches the
     * reward again.
     */
    @Override
    public void addFavorite() {
        if (reward != null) {
            rewardRepository.favoriteRewardRx(reward.getRewardID(), reward.promoCode())
                    .compose(rxBinder.asyncCallWithinLifecycle())
                    .doOnSubscribe(disposable -> {
                        view.showLoading();
                        view.disableButton();
                    })
                    .subscribe(response -> {
                        if (response.isSuccessful()) {
                            view.showFavoriteAdded();
                            view.hideLoading();
                            reward.setFavorite(true);

                        } else {
                            view.hideLoading();
                            view.setFavorite(reward.isFavorite());
                        }
                    }, throwable -> {
                        view.hideLoading();
                        view.setFavorite(reward.isFavorite());
                    });
        }

    }

    /**
     * Loading is shown before subscribing instead of in doOnSubscribe. A success clears the stored
     * flag and re-enables the button; failures reset the view to the stored flag.
     */
    @Override
    public void removeFavorite() {
        if (reward != null) {
            view.showLoading();
            view.disableButton();

            view.showLoading();
            rewardRepository.unfavoriteRewardRx(reward.getRewardID(), reward.promoCode())
                    .compose(rxBinder.asyncCallWithinLifecycle())
                    .subscribe(response -> {
                        if (response.isSuccessful()) {
                            reward.setFavorite(false);
                            view.hideLoading();
                            view.enableButton();
                        } else {
                            view.hideLoading();
                            view.setFavorite(reward.isFavorite());
                        }
                    }, throwable -> {
                        view.hideLoading();
                        view.setFavorite(reward.isFavorite());
                    });
        }
    }

    /**
     * Promo rewards are checked first, whatever their type. For ride rewards the order is
     * redeemed, then free, then cost against the membership balance from the PassengerStorage
     * singleton: with 500 points and a balance of 300 the view shows insufficient points, and with
     * a balance of 500 it asks to confirm the redemption, because the check is strictly greater.
     */
    @Override
    public void onActionClicked(String source) {
        if (reward.isPromo()) {
            view.showReward(reward);
            RewardDetailAnalytics.trackCtaButton(source, reward.getRewardID(), "RIDE_NOW", reward.isFavorite());
        } else if (reward.getType() == RewardType.RIDE_REWARD) {
            if (reward.isRedeemed()) {
                view.showReward(reward);
                RewardDetailAnalytics.trackCtaButton(source, reward.getRewardID(), "RIDE_NOW", reward.isFavorite());
            } else if (reward.isFree()) {
                loadUserReward();
                RewardDetailAnalytics.trackCtaButton(source, reward.getRewardID(), "REDEEM", reward.isFavorite());
            } else if (reward.getPointsValue() > PassengerStorage.getInstance().getMembership().getBalance()){
                view.showInsufficientPoints();
            } else {
                view.showRedeemPoints(String.valueOf(reward.getPointsValue()));
            }
        } else if (reward.getType() == RewardType.PARTNER_REWARD ||
                reward.getType() == RewardType.PARTNER_REWARD_V2) {
            handleRideNow(source);
        } else if (reward.getType() == RewardType.PAYMENT_REWARD_PROMO) {
            view.openGrabPay();
        }
    }

    /**
     * && binds tighter than ||, so a promo qualifies by itself, while a ride reward must also be
     * free or redeemed. For example, an unredeemed ride reward that costs points returns false
     * even while in transit.
     */
    public boolean shouldShowUse(boolean rideInTransit, Reward reward) {
        return rideInTransit && (reward.isPromo() || reward.isRide() && (reward.isFree() || reward.isRedeemed()));
    }

    /**
     * Stores the reward before binding and reuses the current rideInTransit value.
     */
    private void updateReward(Reward reward) {
        this.reward = reward;
        bindReward(reward, rideInTransit);
    }

    /**
     * A redeemed or free reward with a CTA opens the CTA when it has no first drop-off and shows
     * the ride screen when it has one. A free reward without a CTA is purchased. Otherwise the
     * cost is checked against the injected storage's balance.
     */
    void handleRideNow(String source) {
        // Redeemed partner Reward - has CTA
        // vs free partner reward with no CTA
        if ((reward.isRedeemed() || reward.isFree()) && reward.getCta() != null) {
            if (reward.getDropOff(0) == null) {
                openCta(reward);
            } else {
                view.showReward(reward);
                RewardDetailAnalytics.trackCtaButton(source, reward.getRewardID(), "RIDE_NOW", reward.isFavorite());
            }
        } else if (reward.isFree()) {
            loadUserReward();
            RewardDetailAnalytics.trackCtaButton(source, reward.getRewardID(), "REDEEM", reward.isFavorite());
        } else if (reward.getPointsValue() > passengerStorage.getMembership().getBalance()){
            view.showInsufficientPoints();
        } else {
            view.showRedeemPoints(String.valueOf(reward.getPointsValue()));
        }
    }

    @Override
    public void onCtaClicked() {
        openCta(getUserReward());
    }

    /**
     * For the "app" format, a null or empty launch address falls back to the smart link; otherwise
     * canOpenApp chooses between the launch address and the download link. The "web" format opens
     * the web address, and other formats or a missing CTA do nothing.
     */
    void openCta(Reward userReward) {
        if (userReward.getCta() != null) {
            String format = userReward.getCta().format();
            if (format.equals("app")) {
                String androidUrl = userReward.getCta().androidLaunch();
                if(androidUrl == null || androidUrl.equals("")){
                    view.openExternal(userReward.getCta().androidSmartlink());
                } else {
                    boolean canOpenUrl = view.canOpenApp(androidUrl);
                    if(canOpenUrl) {
                        view.openExternal(androidUrl);
                    } else {
                        view.openExternal(userReward.getCta().androidDownload());
                    }
                }
            } else if (format.equals("web")) {
                view.openExternal(userReward.getCta().webURL());
            }
        }
    }

    /**
     * With no reward id, the view shows location loading and then finishes, and nothing is
     * fetched.
     */
    @Override
    public void loadRewardNear(double latitude, double longitude) {
        if (rewardId != null) {
            loadRewardAt(latitude, longitude, rewardId);
        } else {
            view.showLocationLoading();
            view.finishScreen();
        }
    }

    /**
     * Picks a string resource by offer type and fills it with the points and, where needed, a
     * value: the voucher value, the deal saving as original price minus list price (120 and 80
     * give 40), or the discount percentage. "general" and any unknown type use the general string
     * with the points only.
     */
    @Override
    public String getOfferText(PartnerRewardDetail userReward, int redeemPoints) {
        String text;
        switch (userReward.offer().type()) {
            case "voucher":
                String value = String.valueOf(userReward.offer().voucherValue());
                text = resourcesProvider.getString(R.string.lbl_reward_offer_subtitle_voucher, redeemPoints , value);
                break;
            case "deal":
                value = String.valueOf(userReward.offer().dealOriginalPrice() - userReward.offer().dealListPrice());
                text = resourcesProvider.getString(R.string.lbl_reward_offer_subtitle_deal, redeemPoints , value);
                break;
            case "discount":
                value = String.valueOf(userReward.offer().discountPercentage());
                text =  resourcesProvider.getString(R.string.lbl_reward_offer_subtitle_discount, redeemPoints , value);
                break;
            case "general":
                text = resourcesProvider.getString(R.string.lbl_reward_offer_subtitle_general, redeemPoints);
                break;
            default:
                text = resourcesProvider.getString(R.string.lbl_reward_offer_subtitle_general, redeemPoints);
                break;
        }

        return text;
    }


    /**
     * A random UUID with its hyphens removed, giving 32 hex characters; each purchase call asks
     * for a fresh one.
     */
    private String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Requires a bound reward.
     */
    @Override
    public String getRewardName() {
        return reward.name();
    }

    /**
     * Casts the stored reward, so it assumes the bound reward is a UserReward.
     */
    @Override
    public UserReward getUserReward() {
        return (UserReward) reward;
    }
}
