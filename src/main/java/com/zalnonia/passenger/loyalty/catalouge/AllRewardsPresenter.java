/*
 * Drives the rewards list. It asks the repository for all rewards, for search results or for the
 * user's own rewards, receives the answers as EventBus events, merges the user's state into the
 * catalogue list on a background task and gives the result to a weakly held view. A load starts in
 * loadRewardsFromServer, an all-rewards answer goes to mergeOrFetch, a user-rewards answer
 * triggers the merge, and onRewardsMerged updates the view. The active flag, opted-out flag,
 * search query, held lists and pending reward are state shared by all these steps. Redeem results
 * come back through onRewardUpdated, which reloads the list.
 */
package com.zalnonia.passenger.loyalty.catalouge;

import android.os.AsyncTask;
import android.support.v4.util.ArrayMap;

import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.RewardsResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.model.rewards.UserRewardResponse;
import com.solrazo.passenger.rest.model.rewards.UserRewardsResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AllRewardsPresenter implements AllRewardsContract.IPresenter {

    public static final String TAG = AllRewardsPresenter.class.getSimpleName();

    private IRewardsRepository mRepository;
    /**
     * Held weakly so the fragment can still be collected. Methods that touch the view check get()
     * for null first and skip the UI when it returns null.
     */
    private WeakReference<AllRewardsContract.IView> mView;

    /**
     * Null until a successful, non-empty all-rewards response arrives. The merge task edits this
     * same list in place and may insert a header at index 0.
     */
    private List<UserReward> mAllRewards;
    /**
     * Starts empty and is replaced only by a successful user-rewards response with a non-null
     * list, so after a failed response the merge uses the previous list.
     */
    private List<UserReward> mUserRewards = new ArrayList<>();
    private double mLatitude;
    private double mLongitude;
    /**
     * Starts empty so the first load fetches all rewards. A null query is treated the same as an
     * empty one.
     */
    private String mSearchQuery = "";
    private boolean mOptedOut;
    /**
     * Set by redeemAndUseReward. The next merge opens this reward's detail screen and clears
     * mUsePending.
     */
    private UserReward mPendingReward;
    private boolean mUsePending;

    /**
     * Holds one message id per reward. The id is created at the first redeem and reused for later
     * redeems of the same reward, so a repeated request carries the same id. Lookups use the
     * reward's equals and hashCode. Each id is a random UUID with its dashes removed, which leaves
     * 32 hex characters.
     */
    private ArrayMap<UserReward, String> mMessageIds = new ArrayMap<>();

    /**
     * True by default. The fragment sets it to false when opened from membership and back to true
     * in activate().
     */
    private boolean mActive = true;
    private String mRewardUsing;
    /**
     * Set by optInGrabRewards and cleared by the first membership event that follows, so only that
     * event is handled.
     */
    private boolean mOptInPending;

    public AllRewardsPresenter(AllRewardsContract.IView view, IRewardsRepository repository) {
        mView = new WeakReference<>(view);
        mRepository = repository;
    }

    @Override
    public void updateLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;

        Logger.debug(TAG, ">>>setLocation lat:" + mLatitude + ";lng:" + mLongitude);
    }

    @Override
    public void setOptedOut(boolean optedOut) {
        // Stored as the opted-out flag that chooses merging over fetching.
        mOptedOut = optedOut;
    }

    @Override
    public void optInGrabRewards() {
        mOptInPending = true;
        mRepository.optInGrabRewards();
    }

    @Override
    public void setActive(boolean active) {
        mActive = active;
    }

    @Override
    public void setUsingRewardId(String usingRewardId) {
        mRewardUsing = usingRewardId;
    }

    @Override
    public void loadRewards() {
        Logger.debug(TAG, ">>>getAllRewards");
        loadRewardsFromServer();
    }

    @Override
    public void searchRewards(String searchQuery) {
        Logger.debug(TAG, ">>>searchRewards:" + searchQuery);
        mSearchQuery = searchQuery;
        loadRewardsFromServer();
    }

    @Override
    public void redeemReward(UserReward reward) {
        AllRewardsContract.IView uiView = mView.get();
        if (uiView != null) {
            String messageId = mMessageIds.get(reward);
            if (messageId==null) {
                messageId = UUID.randomUUID().toString().replace("-", "");
                mMessageIds.put(reward, messageId);
            }
            Logger.debug(TAG, ">>>redeemReward msgId:" + messageId);
            uiView.showProgress();
            // The result arrives as a UserRewardResponse event, which onRewardUpdated handles.
            mRepository.redeemReward(reward, messageId);
        }
    }

    @Override
    public void favoriteReward(UserReward reward) {
        AllRewardsContract.IView uiView = mView.get();
        if (uiView != null) {
            uiView.showProgress();
            mRepository.favoriteReward(reward);
        }
    }

    @Override
    public void unfavoriteReward(UserReward reward) {
        AllRewardsContract.IView uiView = mView.get();
        if (uiView != null) {
            uiView.showProgress();
            mRepository.unfavoriteReward(reward);
        }
    }

    @Override
    public void useReward(UserReward reward) {
        Logger.debug(TAG, ">>>useReward");
        AllRewardsContract.IView uiView = mView.get();
        if (uiView != null) {
            // Opens the detail screen at once. Unlike redeemAndUseReward, this sends no request to
            // the repository.
            uiView.showRewardDetail(reward);
        }
    }

    @Override
    public void redeemAndUseReward(UserReward reward) {
        // No progress is shown here. The reward is opened after onRewardUpdated gives it the user
        // reward id from the response, reloads the list and the merge finishes.
        mPendingReward = reward;
        mUsePending = true;
        String messageId = mMessageIds.get(reward);
        if (messageId==null) {
            messageId = UUID.randomUUID().toString().replace("-", "");
            mMessageIds.put(reward, messageId);
        }
        mRepository.redeemReward(reward, messageId);
    }

    private void mergeRewards() {
        // Passes the presenter's own list references and the in-use id. The result comes back on
        // the main thread through onRewardsMerged.
        new MergeAsync(this, mAllRewards, mUserRewards, mRewardUsing).execute();
    }

    private void onRewardsMerged(List<UserReward> rewards) {
        Logger.debug(TAG, ">>>updateAllRewards:" + rewards.size());
        AllRewardsContract.IView uiView = mView.get();
        if (uiView != null) {
            uiView.showRewards(rewards);
            // For example, when opted out with the query "", the grid is shown and then covered by
            // the opted-out layout. With the query "pizza", the results stay visible.
            if (mOptedOut && (mSearchQuery == null || mSearchQuery.length() == 0)) {
                uiView.showOptedOutView();
            }
            // Cleared after one use so that later merges don't open the detail screen again.
            if (mUsePending) {
                uiView.showRewardDetail(mPendingReward);
                mUsePending = false;
            }
        }
    }

    private void loadRewardsFromServer() {
        // While inactive, or when the view is gone, a load does nothing and shows no progress.
        if (mActive) {
            AllRewardsContract.IView uiView = mView.get();
            if (uiView != null) {
                uiView.showProgress();

                // A search code takes priority. Others fetch all rewards, and opted-out users merge
                // the lists already held.
                if (mSearchQuery != null && mSearchQuery.length() != 0) {
                    mRepository.searchRewards(mLatitude, mLongitude, mSearchQuery);
                } else if (!mOptedOut) {
                    mRepository.requestAllRewards(mLatitude, mLongitude);
                } else {
                    mergeRewards();
                }
            }
        }
    }

    private void mergeOrFetch() {
        // Opted out merges at once. Others fetch their own rewards, and onMyRewardsLoaded then
        // merges.
        if (mOptedOut) {
            mergeRewards();
        } else {
            mRepository.refreshRewards();
        }
    }

    @Override
    public boolean canUseReward(boolean fromMembership, Reward reward) {
        // Example: opened from membership with a ride reward that is redeemed but not free gives
        // true. Whenever fromMembership is false, the result is false for any reward.
        return (fromMembership &&
            (reward.isPromo() ||
                reward.isRefer() ||
                (reward.isRide() && (reward.isFree() || reward.isRedeemed())) ||
                reward.isUsing()));

    }

    @Subscribe
    public void onAllRewardsLoaded(RewardsResponse response) {
        if (mActive) {
            Logger.debug(TAG, ">>>1. onAllRewardsLoaded:" + mSearchQuery);
            AllRewardsContract.IView uiView = mView.get();
            if (uiView != null) {
                // A failure shows the empty view and stops, so the checks below cannot replace it.
                if (!response.isSuccess()) {
                    uiView.showEmptyView();
                    return;
                }

                // A null or empty list with an empty query shows the loading panel text rather
                // than the empty view.
                if (response.getRewards() != null && !response.getRewards().isEmpty()) {
                    mAllRewards = response.getRewards();
                    mergeOrFetch();
                } else if (mSearchQuery != null && mSearchQuery.length() > 0) {
                    uiView.showNoSearchResults();
                } else {
                    uiView.showLoading();
                }

            }
        }
    }

    @Subscribe
    public void onMyRewardsLoaded(UserRewardsResponse response) {
        if (mActive) {
            // A failed response still leads to a merge, using the user rewards kept from before.
            if (response.isSuccess() && response.getUserRewards() != null) {
                mUserRewards = response.getUserRewards();
            }

            Logger.debug(TAG, ">>>2. onMyRewardsLoaded mUserRewards:" + mUserRewards.size());
            mergeRewards();
        }
    }

    @Subscribe
    public void onRewardUpdated(UserRewardResponse response) {
        if (mActive) {
            Logger.debug(TAG, ">>>3. onRewardUpdated");
            AllRewardsContract.IView uiView = mView.get();
            if (uiView != null) {
                if (!response.isSuccess()) {
                    uiView.hideProgress();
                } else {
                    // A points value of zero leaves the stored balance untouched.
                    if (response.getPointsValue() != 0) {
                        uiView.updateBalance(response.getPointsValue());
                    }
                    // Gives the pending reward the user reward id created by the redeem, so the
                    // detail screen opened after the reload has that id.
                    if (mUsePending && mPendingReward != null) {
                        mPendingReward.setUserRewardID(response.getUserRewardID());
                    }
                    // The reload's merge also opens any pending reward.
                    loadRewardsFromServer();
                }
            }

        }
    }

    @Subscribe
    public void onUserOptedIn(MembershipResponse response) {
        // This handler is not gated by mActive, so an inactive tab still completes its own opt-in.
        AllRewardsContract.IView uiView = mView.get();
        if (uiView != null && mOptInPending) {
            mOptInPending = false;
            if (!response.isSuccess()) {
                uiView.showOptInError();
            } else {
                // Success clears the opted-out flag before showMembership closes the screen.
                mOptedOut = false;
                uiView.showMembership(response);
            }
        }
    }

    /**
     * Runs the merge off the main thread and holds the presenter weakly, so the result is dropped
     * if the presenter has been collected. It works on the list objects it was given, not on
     * copies, so the presenter's mAllRewards is itself changed.
     */
    static class MergeAsync extends AsyncTask<Void, Void, List<UserReward>> {

        private WeakReference<AllRewardsPresenter> mPresenter;
        private List<UserReward> mAllRewards;
        private List<UserReward> mUserRewards;
        private String mRewardUsing;

        public MergeAsync(AllRewardsPresenter presenter, List<UserReward> allRewards, List<UserReward> userRewards, String rewardUsing) {
            mPresenter = new WeakReference<>(presenter);
            mAllRewards = allRewards;
            mUserRewards = userRewards;
            mRewardUsing = rewardUsing;
        }

        @Override
        protected List<UserReward> doInBackground(Void... params) {
            return mergeInBackground(params);
        }

        protected List<UserReward> mergeInBackground(Void... params) {
            try {
                // Waits 100 ms before merging. An interrupt is only logged, and the merge
                // continues.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Logger.logException(e);
            }
            if (mAllRewards == null) {
                // With no all-rewards list yet, the result is an empty list, which onRewardsMerged
                // still shows.
                return new ArrayList<>(0);
            } else {
                for (UserReward userReward : mAllRewards) {
                    mergeReward(userReward, mUserRewards, mRewardUsing);
                }

                // Insert an empty item at the top as the header cell
                if (mAllRewards.size() > 0 && mAllRewards.get(0).getRewardID() != 0) {
                    mAllRewards.add(0, new UserReward());
                }

                return mAllRewards;
            }
        }

        @Override
        protected void onPostExecute(List<UserReward> userRewards) {
            deliverResult(userRewards);
        }

        protected void deliverResult(List<UserReward> result) {
            super.onPostExecute(result);
            AllRewardsPresenter presenter = mPresenter.get();
            if (presenter!=null) {
                presenter.onRewardsMerged(result);
            }
        }

        /**
         * Copies redeemed, favorite, user reward id and consumed from each user reward with the
         * same reward id. For promo rewards the promo codes must also be equal, so of two entries
         * for reward 7 only the one with the matching code is updated. When several user rewards
         * match, the last one wins.
         */
        private void mergeReward(UserReward allReward, List<UserReward> userRewards, String rewardUsing) {
            for (UserReward reward : userRewards) {

                if (allReward.getRewardID() == reward.getRewardID()) {
                    if (allReward.isPromo()) {
                        if (allReward.promoCode().equals(reward.promoCode())) {
                            allReward.setRedeemed(reward.isRedeemed());
                            allReward.setFavorite(reward.isFavorite());
                            allReward.setUserRewardID(reward.getUserRewardID());
                            allReward.setConsumed(reward.isConsumed());
                        }
                    } else {
                        allReward.setRedeemed(reward.isRedeemed());
                        allReward.setFavorite(reward.isFavorite());
                        allReward.setUserRewardID(reward.getUserRewardID());
                        allReward.setConsumed(reward.isConsumed());
                    }
                }
                // Marks the reward in use when the id equals the reward id followed by the promo
                // code, ignoring case: id 42 with code "ab12" matches "42AB12". The check sits
                // inside the loop, so no reward is marked when the user reward list is empty.
                if (rewardUsing != null && rewardUsing.equalsIgnoreCase(String.valueOf(allReward.getRewardID()) + allReward.promoCode())) {
                    allReward.setUsing(true);
                }

            }
        }

    }

}
