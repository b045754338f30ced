/*
 * Pairs two interfaces for the rewards screen. The view side shows reward lists, empty, search,
 * error and loading states, opt-in results and balance updates. The presenter side loads,
 * searches, redeems, favorites and uses rewards, opts the user in, and takes page-selection,
 * opt-out, location and in-use reward state.
 */
package com.zalnonia.passenger.loyalty;

import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;

import java.util.List;

public interface AllRewardsContract {

    interface IView {

        void showRewards(List<UserReward> rewards);

        void showNoRewards();

        void showNoSearchResults();

        void showLoadingIndicator();

        void showOptedIn(MembershipResponse membershipResponse);

        void showOptedInError();

        void showErrorRewardUpdate();

        void showLoadingRewardsError();

        void updateBalance(int balance);

        void useReward(UserReward reward);

        void hideViewWhenOptedOut();
    }

    /**
     * setUsingRewardId takes an int id, while the other reward operations take the UserReward
     * object itself.
     */
    interface IPresenter {

        void getRewards();

        void redeemReward(UserReward selectedReward);

        void favoriteReward(UserReward selectedReward);

        void unFavoriteReward(UserReward rewardToUnFavorite);

        void useReward(UserReward reward);

        void userFreeReward(UserReward reward);

        void setUsingRewardId(int usingRewardId);

        void setPageSelected(boolean isPageSelected);

        void searchRewards(String query);

        void optIn();

        void setOptedOut(boolean optedOut);

        void setLocation(double lat, double lon);
    }

}
