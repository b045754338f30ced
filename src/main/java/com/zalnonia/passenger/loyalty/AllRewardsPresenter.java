/*
 * Loads the reward catalogue and the user's own rewards, merges the two, and pushes the result to
 * the view. loadAllRewards asks the repository for the full or searched catalogue.
 * onAllRewardsLoaded keeps that list and requests the user's rewards. onMyRewardsLoaded then
 * starts MergeAsync, which copies per-user flags onto catalogue entries on a background thread and
 * hands the list to updateAllRewards. Loads and the loaded, user-rewards and reward-updated
 * handlers do nothing while the page is unselected; onUserOptedIn is the one handler that ignores
 * that flag. Redeem, favorite and free-reward requests end in onRewardUpdated, which reloads the
 * list on success.
 */
package com.zalnonia.passenger.loyalty;

import android.os.AsyncTask;
import android.support.v4.util.ArrayMap;

import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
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
    /**
     * Held weakly so the presenter does not keep a destroyed fragment alive. Each call that needs
     * the view checks for null and quietly does nothing then.
     */
    private WeakReference<AllRewardsContract.IView> mViewWeakReference;
    private IRewardsRepository mRepository;
    private double mLat;
    private double mLng;
    /**
     * Null until a non-empty catalogue arrives. mUserRewards starts empty, so a failed
     * user-rewards request still merges, just with no flags copied.
     */
    private List<UserReward> mAllRewards;
    private List<UserReward> mUserRewards = new ArrayList<>();
    private boolean mIsOutedOut;
    /**
     * Set by optIn and cleared by the first membership response after it; any other membership
     * event is ignored.
     */
    private boolean mWaitForOptIn;
    /**
     * Paired with mFreeReward: while it is set, the next list refresh hands the free reward to the
     * view to use.
     */
    private boolean mWaitForRedeemed;
    /**
     * An empty or null value means no filter and the full catalogue is loaded; anything else is
     * sent as a search.
     */
    private String mCurrentFiltering = "";
    /**
     * Remembers one message id per reward, so redeeming the same reward again reuses its id. Keys
     * are matched the way UserReward compares objects.
     */
    private ArrayMap<UserReward, String> mMapMsgIds = new ArrayMap<>();
    private UserReward mFreeReward;
    private int mUsingRewardId;
    /**
     * Starts true so a presenter that is never told otherwise still loads.
     */
    private boolean mIsSelected = true;
    public static final String TAG = AllRewardsPresenter.class.getSimpleName();

    public AllRewardsPresenter(AllRewardsContract.IView view, IRewardsRepository repository) {
        mViewWeakReference = new WeakReference<>(view);
        mRepository = repository;
    }

    @Override
    public void setLocation(double lat, double lng) {
        mLat = lat;
        mLng = lng;
        Logger.debug(TAG, ">>>setLocation lat:" + lat + ";lng:" + lng);
    }

    @Override
    public void setOptedOut(boolean isOptedOut) {
        mIsOutedOut = isOptedOut;
    }

    @Override
    public void optIn() {
        mWaitForOptIn = true;
        mRepository.optInToMembership();
    }

    @Override
    public void setPageSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    @Override
    public void setUsingRewardId(int rewardId) {
        mUsingRewardId = rewardId;
    }

    //api calls
    @Override
    public void getRewards() {
        Logger.debug(TAG, ">>>getAllRewards");
        loadAllRewards();
    }

    @Override
    public void searchRewards(String keyword) {
        Logger.debug(TAG, ">>>searchRewards:" + keyword);
        mCurrentFiltering = keyword;
        loadAllRewards();
    }

    @Override
    public void redeemReward(UserReward userReward) {
        AllRewardsContract.IView view = mViewWeakReference.get();
        if (view != null) {
            String msgId = mMapMsgIds.get(userReward);
            if (msgId == null) {
                msgId = UUID.randomUUID().toString().replace("-", "");
                mMapMsgIds.put(userReward, msgId);
            }
            Logger.debug(TAG, ">>>redeemReward msgId:" + msgId);
            view.showLoadingIndicator();
            mRepository.redeemReward(userReward, msgId);
        }
    }

    @Override
    public void favoriteReward(UserReward userReward) {
        AllRewardsContract.IView view = mViewWeakReference.get();
        if (view != null) {
            view.showLoadingIndicator();
            mRepository.favoriteReward(userReward);
        }
    }

    @Override
    public void unFavoriteReward(UserReward userReward) {
        AllRewardsContract.IView view = mViewWeakReference.get();
        if (view != null) {
            view.showLoadingIndicator();
            mRepository.unFavoriteReward(userReward);
        }
    }

    @Override
    public void useReward(UserReward userReward) {
        Logger.debug(TAG, ">>>useReward");
        AllRewardsContract.IView view = mViewWeakReference.get();
        if (view != null) {
            view.useReward(userReward);
        }
    }

    //post call about free reward.
    @Override
    public void userFreeReward(UserReward userReward) {
        mFreeReward = userReward;
        mWaitForRedeemed = true;
        String msgId = mMapMsgIds.get(userReward);
        if (msgId == null) {
            msgId = UUID.randomUUID().toString().replace("-", "");
            mMapMsgIds.put(userReward, msgId);
        }
        mRepository.redeemReward(userReward, msgId);
    }

    private void checkAndCompleteGetRewards() {
        // Each call starts a new task with the current lists and in-use id. The task works on
        // those same list objects, not on copies.
        MergeAsync sync = new MergeAsync(this, mAllRewards, mUserRewards, mUsingRewardId);
        sync.execute();
    }

    private void updateAllRewards(List<UserReward> userRewards) {
        Logger.debug(TAG, ">>>updateAllRewards:" + userRewards.size());
        AllRewardsContract.IView view = mViewWeakReference.get();
        if (view != null) {
            view.showRewards(userRewards);
            // Opted-out users with no search active see the list swapped back to the opt-in panel.
            // With a search term, the results stay visible.
            if (mIsOutedOut && (mCurrentFiltering == null || mCurrentFiltering.length() == 0)) {
                view.hideViewWhenOptedOut();
            }
            // The free reward is used only after the refreshed list is shown, and the flag is
            // cleared so later refreshes do not use it again.
            if (mWaitForRedeemed) {
                view.useReward(mFreeReward);
                mWaitForRedeemed = false;
            }
        }
    }

    private void loadAllRewards() {
        // While unselected, nothing is requested and no spinner is shown.
        if (!mIsSelected) {
            return;
        }
        AllRewardsContract.IView view = mViewWeakReference.get();
        if (view != null) {
            view.showLoadingIndicator();
            if (mCurrentFiltering == null || mCurrentFiltering.length() == 0) {
                mRepository.getAllRewards(mLat, mLng);
            } else {
                mRepository.searchRewards(mLat, mLng, mCurrentFiltering);
            }
        }
    }

    @Subscribe
    public void onAllRewardsLoaded(RewardsResponse allRewardsResponse) {
        if (!mIsSelected) {
            return;
        }
        Logger.debug(TAG, ">>>1. onAllRewardsLoaded:" + mCurrentFiltering);
        AllRewardsContract.IView view = mViewWeakReference.get();
        if (view != null) {
            // The error view stays: the empty check below does not run after it.
            if (!allRewardsResponse.isSuccess()) {
                view.showLoadingRewardsError();
                return;
            }
            // A null or empty catalogue ends the chain here, so the user's rewards are not
            // fetched; the message depends on whether a search is active.
            if (allRewardsResponse.getRewards() == null || allRewardsResponse.getRewards().isEmpty()) {
                if (mCurrentFiltering != null && mCurrentFiltering.length() > 0) {
                    view.showNoSearchResults();
                } else {
                    view.showNoRewards();
                }

            } else {
                // Merging waits for the user's rewards; the catalogue is only stored here and
                // shown after onMyRewardsLoaded.
                mAllRewards = allRewardsResponse.getRewards();
                mRepository.getMyRewards();
            }
        }
    }

    @Subscribe
    public void onMyRewardsLoaded(UserRewardsResponse userRewardsResponse) {
        if (!mIsSelected) {
            return;
        }
        // On failure the previous user-reward list is kept, empty at first, and the merge still
        // runs.
        if (userRewardsResponse.isSuccess()
                && userRewardsResponse.getUserRewards() != null) {
            mUserRewards = userRewardsResponse.getUserRewards();
        }
        Logger.debug(TAG, ">>>2. onMyRewardsLoaded mUserRewards:" + mUserRewards.size());
        checkAndCompleteGetRewards();
    }

    @Subscribe
    public void onRewardUpdated(UserRewardResponse userRewardResponse) {
        if (!mIsSelected) {
            return;
        }
        Logger.debug(TAG, ">>>3. onRewardUpdated");
        AllRewardsContract.IView view = mViewWeakReference.get();
        if (view != null) {
            if (userRewardResponse.isSuccess()) {
                // A value of 0 is taken as no balance change.
                if (userRewardResponse.getPointsValue() != 0) {
                    view.updateBalance(userRewardResponse.getPointsValue());
                }
                if (mWaitForRedeemed && mFreeReward != null) {
                    // Gives the pending free reward the user-reward id the server just issued, so
                    // the booking screen gets it.
                    mFreeReward.setUserRewardID(userRewardResponse.getUserRewardID());
                }
                // Reloading picks up the new redeemed and favorite state from the server.
                loadAllRewards();
            } else {
                // A failed update also cancels any pending free-reward use.
                mWaitForRedeemed = false;
                view.showErrorRewardUpdate();
            }
        }
    }

    @Subscribe
    public void onUserOptedIn(MembershipResponse membershipResponse) {
        AllRewardsContract.IView view = mViewWeakReference.get();
        // Not gated on page selection. Only a response that follows optIn is handled, and the flag
        // is cleared first so just one response is consumed.
        if (view != null && mWaitForOptIn) {
            mWaitForOptIn = false;
            if (!membershipResponse.isSuccess()) {
                view.showOptedInError();
            } else {
                mIsOutedOut = false;
                view.showOptedIn(membershipResponse);
            }
        }
    }

    /**
     * Copies user flags onto the catalogue on a background thread and returns it with a blank
     * header entry at index 0. The presenter is held weakly, so the result is dropped if the
     * presenter has been collected. For example, catalogue ids [5, 9] come back as [blank, 5, 9].
     */
    static class MergeAsync extends AsyncTask<Void, Void, List<UserReward>> {
        private WeakReference<AllRewardsPresenter> mWeakReference;
        private List<UserReward> mAllRewards;
        private List<UserReward> mUserRewards;
        private int mRewardUsing;

        public MergeAsync(AllRewardsPresenter presenter, List<UserReward> allRewards,
                          List<UserReward> userRewards, int rewardUsing) {
            this.mWeakReference = new WeakReference<>(presenter);
            this.mAllRewards = allRewards;
            this.mUserRewards = userRewards;
            this.mRewardUsing = rewardUsing;
        }

        @Override
        protected List<UserReward> doInBackground(Void... params) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                // An interrupted sleep is logged and the merge still runs.
                Logger.logException(e);
            }
            if (mAllRewards == null) {
                // With no catalogue, an empty list is returned and the view is shown an empty
                // grid.
                return new ArrayList<>(0);
            }
            for (UserReward allRewardModel : mAllRewards) {
                updateReward(allRewardModel, mUserRewards, mRewardUsing);
            }
            // Inserts the blank entry only when the first entry's reward id is not 0. The insert
            // changes the presenter's own catalogue list, since both hold the same object.
            if (mAllRewards.size() > 0 && mAllRewards.get(0).getRewardID() != 0) {
                mAllRewards.add(0, new UserReward());
            }
            return mAllRewards;
        }

        @Override
        protected void onPostExecute(List<UserReward> userRewards) {
            super.onPostExecute(userRewards);
            AllRewardsPresenter presenter = mWeakReference.get();
            if (presenter != null) {
                presenter.updateAllRewards(userRewards);
            }
        }

        /**
         * For each user reward with the same reward id, copies redeemed, favorite, user-reward id
         * and consumed onto a catalogue entry that has a non-empty type. Promo rewards must also
         * have equal promo codes; a later match overwrites an earlier one. The in-use check sits
         * inside the loop, so an entry is marked only when the user-reward list is not empty. For
         * example, catalogue promo 7 "A" against user rewards (7,"B") and (7,"A") takes flags only
         * from the second.
         */
        private void updateReward(UserReward allRewardModel, List<UserReward> myRewards,
                                  int rewardUsing) {
            for (UserReward myRewardModel : myRewards) {
                if (allRewardModel != null && allRewardModel.getType() != null && allRewardModel.getType().toString().length() > 0 && allRewardModel.getRewardID() == myRewardModel.getRewardID()) {
                    if (allRewardModel.isPromo()) {
                        if (allRewardModel.getPromoCode().equals(myRewardModel.getPromoCode())) {
                            allRewardModel.setRedeemed(myRewardModel.isRedeemed());
                            allRewardModel.setFavorite(myRewardModel.isFavorite());
                            allRewardModel.setUserRewardID(myRewardModel.getUserRewardID());
                            allRewardModel.setConsumed(myRewardModel.isConsumed());
                        }
                    } else {
                        allRewardModel.setRedeemed(myRewardModel.isRedeemed());
                        allRewardModel.setFavorite(myRewardModel.isFavorite());
                        allRewardModel.setUserRewardID(myRewardModel.getUserRewardID());
                        allRewardModel.setConsumed(myRewardModel.isConsumed());
                    }
                }
                if (allRewardModel != null && allRewardModel.getType() != null && allRewardModel.getType().toString().length() > 0 && rewardUsing == allRewardModel.getRewardID()) {
                    allRewardModel.setUsing(true);
                }
            }
        }
    }
}
