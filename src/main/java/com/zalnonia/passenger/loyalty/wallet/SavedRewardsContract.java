package com.zalnonia.passenger.loyalty.wallet;

import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.UserReward;

import java.util.List;

/**
 * Pairs the saved-rewards screen with its presenter. SavedRewardsFragment implements IView and
 * forwards adapter callbacks to IPresenter.
 */
public interface SavedRewardsContract {
	interface IPresenter {
		/**
		 * set the location for searches
		 *
		 * @param latitude
		 * 		current latitude
		 * @param longitude
		 * 		current longitude
		 */
		void updateLocation(double latitude, double longitude);

		/**
		 * set active
		 *
		 * @param active
		 * 		false to ignore bus events and refreshes
		 */
		void setActive(boolean active);

		/**
		 * reload the rewards from memory
		 */
		void loadRewards();

		/**
		 * favorite the reward
		 *
		 * @param reward
		 * 		userReward
		 */
		void favoriteReward(UserReward reward);

		/**
		 * unfavorite the reward
		 *
		 * @param reward the reward to unfavorite
		 */
		void unfavoriteReward(UserReward reward);

		/**
		 * search and rewards and notify UI
		 *
		 * @param filter
		 * 		search string
		 */
		void searchRewards(String filter);

		/**
		 * callback when user click on the reward
		 *
		 * @param reward user reward
		 */
		void onRewardClicked(UserReward reward);

		/**
		 * do redeem the reward
		 *
		 * @param reward user reward
		 */
		void redeemReward(UserReward reward);


		/**
		 * return true if the passed reward can be used under specific criteria
		 * @param reward
		 * @return
		 */
		boolean canUseReward(boolean isRideInTransit,Reward reward);

		/**
		 * Called with the ids from the fragment arguments; either may be null when none were
		 * passed.
		 */
		void restoreSelection(String usingRewardId, String usingUserRewardId);

	}

	/**
	 * Implemented by SavedRewardsFragment. showRewards there treats null or empty as the empty
	 * state.
	 */
	interface IView {
		/**
		 * update the stored user balance
		 *
		 * @param balance
		 * 		the updated user balance
		 */
		void updateBalance(int balance);

		void showErrorMessage();

		void showErrorToast();

		/**
		 * show the given rewards
		 *
		 * @param rewards
		 * 		rewards to show
		 */
		void showRewards(List<UserReward> rewards);

		/**
		 * show empty state when the rewards are empty
		 */
		void showEmptyState();

		/**
		 * show loading spinner
		 */
		void showLoading();

		/**
		 * callback when reward is redeemed correctly
		 */
		void onUseFreeReward(UserReward userReward);

		/**
		 * callback when network error occurs
		 */
		void showNetworkError();
	}
}
