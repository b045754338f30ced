/*
 * Defines the two sides of the all-rewards screen as presenter and view contracts. The view passes
 * loading, search, redeem, use, favorite, location and opt-in requests to IPresenter. The
 * presenter answers through IView with reward lists, the points balance, membership data, empty
 * and no-results states, and progress indicators. The interfaces declare signatures only and
 * contain no behavior.
 */
package com.zalnonia.passenger.loyalty.catalouge;

import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.UserReward;

import java.util.List;

public interface AllRewardsContract {

  interface IPresenter {

    boolean canUseReward(boolean hasRideInTransit, Reward reward);

    void setActive(boolean active);

    void loadRewards();

    void redeemReward(UserReward reward);

    void useReward(UserReward reward);

    void unfavoriteReward(UserReward reward);

    void favoriteReward(UserReward reward);

    void redeemAndUseReward(UserReward reward);

    void searchRewards(String query);

    void setUsingRewardId(String usingRewardId);

    void optInGrabRewards();

    void updateLocation(double latitude, double longitude);

    void setOptedOut(boolean optedOut);
  }

  interface IView {
    void showRewards(List<UserReward> rewards);

    void updateBalance(int pointsValue);

    void showEmptyView();

    void showNoSearchResults();

    void showLoading();

    void hideProgress();

    void showProgress();

    void showMembership(MembershipResponse response);

    void showOptedOutView();

    void showOptInError();

    void showRewardDetail(UserReward reward);
  }
}
