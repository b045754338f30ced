/*
 * Declares the view and presenter roles for a rewards list. The presenter takes location, page
 * selection and in-use ids, loads, searches, redeems, favorites and unfavorites rewards, and uses
 * free ones. It reports back through IView's loading, empty, error and result methods, useRewards
 * and updateBalance.
 */
package com.zalnonia.passenger.loyalty;

import com.solrazo.passenger.rest.model.rewards.UserReward;

import java.util.List;

public interface RewardsContract {
    interface IView {

        void showLoadingIndicator();

        void showNoDataView();

        void showLoadingErrorView();

        void showNoSearchResults();

        void showErrorRewardUpdate();

        void showSearchRewards(List<UserReward> userRewards);

        void useRewards(UserReward userReward);

        void updateBalance(int points);
    }

    interface IPresenter {
        void setLocation(double lat, double lng);

        void setPageSelected(boolean isSelected);

        void setUsingRewardIds(int rewardId, int useShopId);

        //api calls
        void getMyRewards();

        void searchRewards(String originalQuery);

        void redeemReward(UserReward userReward);

        void favoriteReward(UserReward userReward);

        void unFavoriteReward(UserReward userReward);

        void userFreeReward(UserReward userReward);
    }


}
