/*
 * Declares the view and presenter interfaces for the reward details screen. IView holds display
 * commands such as progress, reward info, expiry and timers, outlet summary and dialogs, plus one
 * query. IPresenter holds the user actions: refresh, purchase, favorite and unfavorite, the
 * primary button and bulk-upload redemption.
 */
package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.rest.model.rewards.UserReward;

public interface RewardDetailsContract {

    interface IView {
        void showProgress();

        void showBulkUploadSuccess(float bonusAmount, String currency);

        void showReward(UserReward reward);

        void showMessage(String message);

        /**
         * showExpiry, showTimer, showRewardInfo and showRewardDetails each pair display text with
         * a long time value and state or visibility flags.
         */
        void showExpiry(String title, long endTime, boolean isRedeemable);

        void showTimer(String startText, long time, boolean isRunning, boolean visible);

        void showRewardInfo(String promoTitle, String tncText, boolean isActiveState, boolean isRedeemable, String userCode,
                boolean shouldHideUncodedRedemption, long expireTime);

        void showRewardDetails(String startTitle, String formattedExpiry, boolean isStart, boolean shouldHide,
                boolean isRedeemable, long expiryEnd);

        void setRedeemEnabled(boolean status);

        void setCountdownVisible(boolean visible, long time);

        void showOutletSummary(boolean visible, String title, String category, String distance, long timeToOpening,
                long timeToClosing);

        void hideProgress();

        void showConfirmDialog(String points);

        void setFavoriteChecked(boolean checked);

        void showRewardUnavailable();

        /**
         * The only IView method that returns a value; the presenter asks the view whether a
         * URL can be opened.
         */
        boolean canOpenUrl(String url);

        void showEmptyState();

        void openUrl(String url);

        void disableButton();

        void showTerms();

        void showRedeemSuccess();

        void showRedeemFailure();

        void hidePrimaryButton();

        void enableButton();

        void hideFavoriteCheckBox();

        void showErrorToast();

        void finishScreen();

        void setViewStoreText();
    }

    interface IPresenter {

        void refresh();

        void purchaseReward();

        void unfavoriteReward(UserReward reward);

        /**
         * onPrimaryButtonClicked is the only action that takes an origin string; favorite and
         * unfavorite take the reward itself, and the rest take no arguments.
         */
        void onPrimaryButtonClicked(String origin);

        void favoriteReward(UserReward reward);

        void redeemBulkUploadReward();

    }
}
