/*
 * Defines the two sides of the reward details screen: the view methods that the presenter calls to
 * show reward states, loading, errors and external links, and the presenter methods that the view
 * calls in response to clicks and location updates. The presenter owns the reward data and decides
 * which view method fits each reward type; the view only renders and reports back.
 */
package com.zalnonia.passenger.loyalty.V3.details;

import com.solrazo.passenger.model.rewards.PartnerRewardDetail;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.Steps;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.zalnonia.passenger.loyalty.utils.PartnerRewardDescriptionData;

public interface RewardV3DetailsContract {

    interface IView {
        void showReward(Reward reward);

        void showRedeemPoints(String points);

        /**
         * The presenter calls this for partner rewards, passing the points as a decimal string.
         */
        void showRewardDetails(String points, String description, boolean redeemed, boolean free, String qrCode, boolean expired, long endTime, boolean using);

        /**
         * Used for the second kind of partner reward, together with the description data the
         * presenter builds and the reward's steps.
         */
        void showPartnerReward(String points, boolean redeemed, boolean free, String qrCode, boolean expired, long endTime, String promoCode, boolean using, PartnerRewardDetail userReward, PartnerRewardDescriptionData rewardDescriptionData, Steps steps);

        void showRedeemedDetails(String points, String description, boolean redeemed, boolean free, boolean expired, long endTime, boolean using);

        void showRewardState(String description, long endTime, boolean expired, boolean showAction, boolean using);

        void showPromoState(String description, long endTime, boolean expired, boolean using);

        void showError();

        void hideLoading();

        /**
         * Answers whether the given launch address can be opened on the device; the presenter uses
         * it to choose between that address and a download link.
         */
        boolean canOpenApp(String code);

        void openExternal(String androidUrl);

        void disableButton();

        void showRewardHeader(boolean isFavorite, String backgroundImage, String icon, String label, long startTime, long endTime);

        void showUseAction();

        void setFavorite(boolean favorite);

        void showUsingState();

        void enableButton();

        void hideButton();

        void showInsufficientPoints();

        void showLoading();

        /**
         * The presenter passes the reward's use balance as a string in the third argument.
         */
        void showRewardSummary(String reward, long expiryTime, String currencyCode);

        void showBrand(String brand);

        void showLocationLoading();

        void finishScreen();

        void showRideNow();

        void openGrabPay();

        void showFavoriteAdded();

    }

    interface IPresenter {
        /**
         * The source string is forwarded to analytics as where the click came from.
         */
        void onActionClicked(String source);

        UserReward getUserReward();

        /**
         * The int argument is placed in the formatted text as the points value.
         */
        String getOfferText(PartnerRewardDetail userReward, int id);

        void loadUserReward();

        void addFavorite();

        void removeFavorite();

        String getRewardName();

        void onCtaClicked();

        /**
         * Starts loading only when the presenter holds a reward id; otherwise the screen is
         * closed.
         */
        void loadRewardNear(double latitude, double longitude);

    }
}
