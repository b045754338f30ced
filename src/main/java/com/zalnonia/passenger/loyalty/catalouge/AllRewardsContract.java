package com.zalnonia.passenger.loyalty.catalouge;

import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.UserReward;

import java.util.List;

/**
 * Presenter and view pair for the all-rewards catalogue screen.
 */
public interface AllRewardsContract {

  interface IPresenter {

    /**
     * Availability depends on whether a ride is currently in transit, as well as on the reward
     * itself.
     */
    boolean canUseReward(boolean hasRideInTransit, Reward reward);

    void toggleProgress(boolean visible);

    void loadRewards();

    void redeemReward(UserReward reward);

    void confirmReward(UserReward reward);

    void cancelReward(UserReward reward);

    void useReward(UserReward reward);

    void favoriteReward(UserReward reward);

    void searchRewards(String query);

    void selectCategory(String category);

    void refreshRewards();

    void updateLocation(double latitude, double longitude);

    void setRefreshing(boolean isRefreshing);
  }

  /**
   * Loading, retry and empty states are each shown and hidden separately by the presenter.
   */
  interface IView {
    void showRewards(List<UserReward> rewards);

    void showMessage(int reason);

    void showEmptyView();

    void hideEmptyView();

    void showLoading();

    void showRetry();

    void hideLoading();

    void showMembership(MembershipResponse response);

    void showRedeemDialog();

    void dismissRedeemDialog();

    void showRewardDetail(UserReward reward);
  }
}
