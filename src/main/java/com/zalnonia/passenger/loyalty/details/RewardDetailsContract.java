package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.rest.model.rewards.UserReward;

/**
 * Contract for the reward details screen. IView is what the presenter may call to draw the screen,
 * and IPresenter is what the screen calls back.
 */
public interface RewardDetailsContract {

    interface IView {
        void showProgress();

        void showDistance(float distance, String placeName);

        void showReward(UserReward reward);

        void showMessage(String message);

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

        void showError(String string);

        void setButtonVisible(boolean visible);

        void close();

        /**
         * The only IView method that returns a value; the presenter asks the view whether an
         * entered code is acceptable.
         */
        boolean isValidCode(String code);

        void showEmptyState();

        void showCode(String code);

        void finishScreen();

        void showTerms();

        void showRedeemSuccess();

        void showRedeemFailure();

        void showNoNetwork();

        void showConfirmDialog();

        void dismissDialog();

        void showRetryButton();

        void showOutletList();

        void openMap();
    }

    /**
     * All IPresenter methods are void, so results reach the screen only through IView calls.
     */
    interface IPresenter {

        void refresh();

        void start();

        void redeemReward(UserReward reward);

        void onCodeEntered(String code);

        void selectReward(UserReward reward);

        void stop();

    }
}
