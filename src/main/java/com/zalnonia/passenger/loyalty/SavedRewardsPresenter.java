/*
 * Loads the user's saved rewards, or a location-based reward search, and feeds the result to a
 * weakly held view. Requests go to the repository, and results reach the @Subscribe methods as bus
 * events, so they arrive only while the presenter is registered on the bus. A search runs in two
 * steps: onSearchRewardsLoaded keeps the search results and asks for the user's rewards, then
 * onSavedRewardsLoaded merges both lists on a background MergeAsync task before the view gets
 * them. While the page is not selected, load requests and incoming responses are ignored.
 */
package com.zalnonia.passenger.loyalty;

import android.os.AsyncTask;
import android.support.v4.util.ArrayMap;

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

public class SavedRewardsPresenter implements RewardsContract.IPresenter {
    public static final String TAG = SavedRewardsPresenter.class.getSimpleName();

    /**
     * Held weakly so the presenter does not keep the view alive; the methods that talk to the view
     * return early once it has been cleared.
     */
    private WeakReference<RewardsContract.IView> mViewWeakReference;
    private List<UserReward> mMyRewards;
    /**
     * Last search results; emptied when the saved rewards load with no query, and replaced,
     * possibly with null, when a search response arrives.
     */
    private List<UserReward> mSearchRewards;
    /**
     * Set together with mFreeReward by userFreeReward, so the next successful reward update hands
     * that reward to the view instead of reloading the list.
     */
    private boolean mWaitForRedeemed;
    /**
     * One message id per reward, so redeeming the same reward again sends the same id; lookups
     * follow UserReward's equals and hashCode.
     */
    private ArrayMap<UserReward, String> mMapMsgIds;
    private UserReward mFreeReward;
    private double mLat;
    private double mLng;
    /**
     * Current query; an empty string means the plain saved-rewards list is shown.
     */
    private String mCurrentFiltering;
    private IRewardsRepository mRepository;
    /**
     * Starts true; the fragment overwrites it at creation and on page changes.
     */
    private boolean mIsSelected;
    private int mUsingRewardId;
    private int mUsingUserRewardId;

    public SavedRewardsPresenter(RewardsContract.IView view, IRewardsRepository repository) {
        mSearchRewards = new ArrayList<>();
        mMapMsgIds = new ArrayMap<>();
        mCurrentFiltering = "";
        mViewWeakReference = new WeakReference<>(view);
        mIsSelected = true;
        mRepository = repository;
    }

    @Override
    public void setLocation(double lat, double lng) {
        mLat = lat;
        mLng = lng;
    }

    @Override
    public void setPageSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    @Override
    public void setUsingRewardIds(int usingRewardId, int usingUserRewardId) {
        mUsingRewardId = usingRewardId;
        mUsingUserRewardId = usingUserRewardId;
    }

    @Override
    public void getMyRewards() {
        loadReward();
    }

    @Override
    public void searchRewards(String query) {
        RewardsContract.IView view = mViewWeakReference.get();
        if (view == null) {
            return;
        }
        mCurrentFiltering = query;
        loadReward();
    }

    private void showSearchRewards(List<UserReward> rewards) {
        RewardsContract.IView view = mViewWeakReference.get();
        if (view == null) {
            return;
        }
        view.showSearchRewards(rewards);
    }

    @Override
    public void redeemReward(UserReward reward) {
        RewardsContract.IView view = mViewWeakReference.get();
        if (view == null) {
            return;
        }
        view.showLoadingIndicator();
        // reuse the same message id when the same reward is redeemed again
        String msgId =  mMapMsgIds.get(reward);
        if (msgId == null) {
            // A random UUID with its hyphens removed, leaving 32 hex characters.
            msgId = UUID.randomUUID().toString().replace("-", "");
            mMapMsgIds.put(reward, msgId);
        }
        mRepository.redeemReward(reward, msgId);
    }

    @Override
    public void favoriteReward(UserReward reward) {
        RewardsContract.IView view = mViewWeakReference.get();
        if (view == null) {
            return;
        }
        view.showLoadingIndicator();
        mRepository.favoriteReward(reward);
    }

    @Override
    public void unFavoriteReward(UserReward reward) {
        RewardsContract.IView view = mViewWeakReference.get();
        if (view == null) {
            return;
        }
        view.showLoadingIndicator();
        mRepository.unFavoriteReward(reward);
    }

    @Override
    public void userFreeReward(UserReward reward) {
        mFreeReward = reward;
        mWaitForRedeemed = true;
        String msgId =  mMapMsgIds.get(reward);
        if (msgId == null) {
            msgId = UUID.randomUUID().toString().replace("-", "");
            mMapMsgIds.put(reward, msgId);
        }
        mRepository.redeemReward(reward, msgId);
    }


    private void loadReward() {
        if (!mIsSelected) {
            return;
        }
        RewardsContract.IView view = mViewWeakReference.get();
        if (view == null) {
            return;
        }
        view.showLoadingIndicator();


        // A null or empty query fetches the saved rewards directly; otherwise it searches around
        // mLat/mLng, and the saved rewards are fetched later from onSearchRewardsLoaded.
        if (mCurrentFiltering == null || mCurrentFiltering.length() == 0) {
            mRepository.getMyRewards();
            return;
        }

        mRepository.searchRewards(mLat, mLng, mCurrentFiltering);
    }


    @Subscribe
    public void onSavedRewardsLoaded(UserRewardsResponse response) {
        if (!mIsSelected) {
            return;
        }
        Logger.debug(TAG, ">>>1.onSavedRewardsLoaded");
        RewardsContract.IView view = mViewWeakReference.get();
        if (view == null) {
            return;
        }
        if (!response.isSuccess()) {
            view.showLoadingErrorView();
            return;
        }
        // A successful response without a list is shown as no data.
        if (response.getUserRewards() == null) {
            view.showNoDataView();
            return;
        }
        mMyRewards = response.getUserRewards();

        // With no query the search list is emptied, so the merge takes the plain saved-rewards
        // branch even if older search results are still held.
        if (mCurrentFiltering == null || mCurrentFiltering.length() == 0) {
            mSearchRewards.clear();
        }

        // Copies of both lists are passed, so the background merge can add the header item and
        // set flags without touching the presenter's lists.
        MergeAsync mergeAsync = new MergeAsync(this,
                mSearchRewards == null ? null : new ArrayList<>(mSearchRewards),
                new ArrayList<>(mMyRewards), mUsingRewardId, mUsingUserRewardId);
        // The copies are shallow: flags set in the background land on the same UserReward objects
        // the presenter holds. onPostExecute returns the result on the main thread.
        mergeAsync.execute();
    }

    @Subscribe
    public void onRewardUpdated(UserRewardResponse response) {
        if (!mIsSelected) {
            return;
        }
        Logger.debug(TAG, ">>>3.onRewardUpdated");
        RewardsContract.IView view = mViewWeakReference.get();
        if (view == null) {
            return;
        }
        if (!response.isSuccess()) {
            view.showErrorRewardUpdate();
            return;
        }
        // A points value of 0 leaves the stored balance unchanged.
        if (response.getPointsValue() != 0) {
            view.updateBalance(response.getPointsValue());
        }

        // A pending free reward gets the user reward id from the response and goes to the view
        // without a reload; any other successful update reloads the list so the change shows.
        if (mWaitForRedeemed && mFreeReward != null) {
            mWaitForRedeemed = false;
            mFreeReward.setUserRewardID(response.getUserRewardID());
            view.useRewards(mFreeReward);
            return;
        }
        loadReward();
    }

    @Subscribe
    public void onSearchRewardsLoaded(RewardsResponse searchRewardsResponse) {
        if (!mIsSelected) {
            return;
        }
        Logger.debug(TAG, ">>>2.onSearchRewardsLoaded:" + mCurrentFiltering);

        RewardsContract.IView view = mViewWeakReference.get();
        if (view == null) {
            return;
        }

        // A search response that arrives after the query was cleared is dropped.
        if (mCurrentFiltering.length() == 0) {
            return;
        }

        if (!searchRewardsResponse.isSuccess()) {
            view.showLoadingErrorView();
            return;
        }
        mSearchRewards = searchRewardsResponse.getRewards();
        if (mSearchRewards == null || mSearchRewards.isEmpty()) {
            // empty
            view.showNoSearchResults();
        } else {
            // Non-empty results trigger a saved-rewards load; its response reaches
            // onSavedRewardsLoaded, which merges the two lists.
            mRepository.getMyRewards();
        }
    }

    /**
     * Holds the presenter weakly, so if it is gone when the merge finishes the result is dropped.
     */
    static class MergeAsync extends AsyncTask<Void, Void, List<UserReward>> {
        private WeakReference<SavedRewardsPresenter> mWeakReference;
        private List<UserReward> mSearchRewards;
        private List<UserReward> mUserRewards;
        private int mRewardUsingID;
        private int mUserRewardUsingID;



        public MergeAsync(SavedRewardsPresenter presenter, List<UserReward> searchRewards,
                          List<UserReward> userRewards, int usingRewardID, int userUserRewardID) {
            mWeakReference = new WeakReference<>(presenter);
            mSearchRewards = searchRewards;
            mUserRewards = userRewards;
            mRewardUsingID = usingRewardID;
            mUserRewardUsingID = userUserRewardID;
        }

        @Override
        protected List<UserReward> doInBackground(Void... params) {

            // With no search results, marks the in-use rewards among the user's own. Example: with
            // using ids 5 and 9, a promo with reward id 5, or any reward with user reward id 9, is
            // marked as using.
            if (mSearchRewards == null || mSearchRewards.isEmpty()) {
                for (UserReward reward: mUserRewards) {
                    if (reward.isPromo() && reward.getRewardID() == mRewardUsingID) {
                        reward.setUsing(true);
                    }
                    if (reward.getUserRewardID() == mUserRewardUsingID) {
                        reward.setUsing(true);
                    }
                }
                // placeholder item for the header row
                mUserRewards.add(0, new UserReward());
                return mUserRewards;
            }

            for (UserReward reward: mSearchRewards) {
                updateReward(reward, mUserRewards, mRewardUsingID);
            }
            // Same header placeholder as in the other branch, so item 0 is the header in both
            // cases.
            mSearchRewards.add(0, new UserReward());
            return mSearchRewards;
        }

        @Override
        protected void onPostExecute(List<UserReward> rewards) {
            super.onPostExecute(rewards);
            SavedRewardsPresenter presenter = mWeakReference.get();
            if (presenter == null) {
                return;
            }
            presenter.showSearchRewards(rewards);
        }

        /**
         * Copies the redeemed, favorite and user reward id fields from matching user rewards onto
         * a search result. Promo rewards must also match the promo code. Results without a type
         * are left untouched. The using flag is set even if datas is empty.
         */
        private void updateReward(UserReward reward, List<UserReward> datas,int usingReward) {

            // The loop does not stop at the first match, so when several user rewards share a
            // reward id the last one decides. Example: search result 42 with user rewards 42 (user
            // id 7) then 42 (user id 8) ends with user reward id 8.
            for (UserReward usersReward: datas) {
                if (reward != null && reward.getType()!= null && reward.getType().toString().length() > 0) {
                    if (reward.getRewardID() == usersReward.getRewardID()) {
                        if (reward.isPromo()) {
                            if (reward.getPromoCode().equals(usersReward.getPromoCode())) {
                                reward.setRedeemed(usersReward.isRedeemed());
                                reward.setFavorite(usersReward.isFavorite());
                                reward.setUserRewardID(usersReward.getUserRewardID());
                            }
                        } else {
                            reward.setRedeemed(usersReward.isRedeemed());
                            reward.setFavorite(usersReward.isFavorite());
                            reward.setUserRewardID(usersReward.getUserRewardID());
                        }
                    }
                }
            }
            if (reward != null && reward.getType()!= null && reward.getType().toString().length() > 0) {
                // Unlike the no-search branch, this matches usingReward against any typed result,
                // promo or not, and does not look at the user reward id.
                if (reward.getRewardID() == usingReward) {
                    reward.setUsing(true);
                }
            }
        }
    }




}
