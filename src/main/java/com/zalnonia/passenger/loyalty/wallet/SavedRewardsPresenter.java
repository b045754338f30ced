/*
 * Drives the saved rewards screen. It asks the rewards repository for saved rewards or, when a
 * search keyword is set, for search results, and receives the answers in Otto @Subscribe handlers.
 * Search results are kept until saved rewards arrive. A MergeAsync task then copies saved state
 * (redeemed, favorite, user reward id, in-use) onto a copy of those results, or marks up a copy of
 * the saved list when no search is active, and the merged list goes to the view. The view is held
 * weakly, so view-facing steps are skipped once it is collected, and event handling and refreshes
 * stop while the presenter is inactive.
 */
package com.zalnonia.passenger.loyalty.wallet;

import android.os.AsyncTask;
import android.support.v4.util.ArrayMap;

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

/**
 * Presenter for the saved rewards screen.
 */
public class SavedRewardsPresenter implements SavedRewardsContract.IPresenter {

    public static final String TAG = SavedRewardsPresenter.class.getSimpleName();
    /**
     * Set by redeemReward and cleared by the next successful onRewardUpdated, which then hands
     * pendingReward to the view instead of reloading.
     */
    private boolean awaitingRewardUpdate;

    /**
     * Latest search results. The list starts empty and is cleared whenever saved rewards load with
     * no keyword, which is what sends the merge down its saved-list branch.
     */
    private List<UserReward> searchRewards = new ArrayList<UserReward>();
    private List<UserReward> userRewards;
    /**
     * Holds one reference id per reward, reused when the same reward is redeemed again, so
     * repeated taps send the same id. Lookup depends on UserReward's equals and hashCode.
     */
    private ArrayMap<UserReward, String> rewardRefIds = new ArrayMap<UserReward, String>();
    /**
     * Weak, so the presenter does not keep a closed screen alive, and each use checks for null.
     */
    private WeakReference<SavedRewardsContract.IView> viewRef;
    private IRewardsRepository rewardsRepository;
    /**
     * Empty means no search, and refreshRewards then loads saved rewards instead of searching.
     */
    private String searchKeyword = "";
    private UserReward pendingReward;
    /**
     * When false, the bus handlers ignore events and refreshRewards returns early.
     */
    private boolean active = true;
    /**
     * Compared case-insensitively with reward id plus promo code during the merge to flag the
     * reward in use.
     */
    private String usingRewardId;
    /**
     * Both coordinates are 0.0 until updateLocation is called, and they are only sent with search
     * requests.
     */
    private double latitude;
    private double longitude;
    /**
     * Compared with a saved reward's user reward id as text to flag that reward in use.
     */
    private String userRewardId;

    public SavedRewardsPresenter(SavedRewardsContract.IView view, IRewardsRepository rewardsRepository) {
        this.viewRef = new WeakReference<>(view);
        this.rewardsRepository = rewardsRepository;
    }

    @Override
    public void updateLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void restoreSelection(String usingRewardId, String userRewardId) {
        // Only stores the ids; they take effect in the next merge started by onSavedRewardsLoaded.
        this.usingRewardId = usingRewardId;
        this.userRewardId = userRewardId;
    }

    @Override
    public void loadRewards() {
        refreshRewards();
    }

    @Override
    public void searchRewards(String query) {

        SavedRewardsContract.IView view = viewRef.get();
        if (view != null) {

            // The keyword is kept only while a view exists; with no view the query is dropped and
            // nothing reloads.
            searchKeyword = query;

            refreshRewards();
        }
    }

    private void showRewards(List<UserReward> userRewards) {
        SavedRewardsContract.IView view = viewRef.get();
        if (view != null) {
            view.showRewards(userRewards);
        }
    }

    @Override
    public void onRewardClicked(UserReward userReward) {
        SavedRewardsContract.IView view = viewRef.get();
        if (view != null) {
            view.showLoading();
            // Reuses an earlier id for this reward or makes a new one: a random UUID with its four
            // hyphens removed, which leaves 32 hex characters. Unlike redeemReward, this leaves
            // awaitingRewardUpdate alone, so the resulting update triggers a plain refresh.
            String ref = rewardRefIds.get(userReward);

            if (ref == null) {
                ref = UUID.randomUUID().toString().replace("-", "");
                rewardRefIds.put(userReward, ref);
            }

            rewardsRepository.redeemReward(userReward, ref);
        }
    }

    @Override
    public void favoriteReward(UserReward userReward) {
        SavedRewardsContract.IView view = viewRef.get();
        if (view != null) {
            view.showLoading();

            rewardsRepository.favoriteReward(userReward);
        }
    }

    @Override
    public void unfavoriteReward(UserReward userReward) {
        SavedRewardsContract.IView view = viewRef.get();
        if (view != null) {
            view.showLoading();

            rewardsRepository.unfavoriteReward(userReward);
        }
    }

    /**
     * Runs first in the load chain. With an empty keyword the search list is cleared, so the merge
     * marks up and returns a copy of the saved list. Otherwise the saved state is merged into a
     * copy of the current search results.
     */
    @Subscribe
    public void onSavedRewardsLoaded(UserRewardsResponse response) {

        if (active) {
            Logger.debug(TAG, ">>>1.onSavedRewardsLoaded");

            SavedRewardsContract.IView view = viewRef.get();
            if (view != null) {
                // A failed response shows an error. A successful one with a null list shows the
                // empty state and leaves the stored lists untouched.
                if (!response.isSuccess()) {
                    view.showErrorMessage();

                } else if (response.getUserRewards() == null) {
                    view.showEmptyState();
                } else {
                    userRewards = response.getUserRewards();
                    if ((searchKeyword == null) || (searchKeyword.length() == 0)) {

                        searchRewards.clear();
                    }
                    // The task gets copies of the lists and changes them (in-use flags,
                    // leading entry) off the main thread.
                    SavedRewardsPresenter.MergeAsync task = new SavedRewardsPresenter.MergeAsync(this, new ArrayList<UserReward>(searchRewards), new ArrayList<UserReward>(userRewards), usingRewardId, userRewardId);
                    // The result reaches showRewards through deliverResult on the main thread,
                    // unless the presenter has been collected by then.
                    task.execute();
                }
            }
        }
    }

    @Subscribe
    public void onRewardUpdated(UserRewardResponse rewardResponse) {

        if (active) {
            Logger.debug(TAG, ">>>3.onRewardUpdated");

            SavedRewardsContract.IView view = viewRef.get();
            if (view != null) {
                // A failure only shows a toast, and awaitingRewardUpdate and pendingReward stay as
                // they were.
                if (!rewardResponse.isSuccess()) {
                    view.showErrorToast();
                } else {
                    // update the balance whenever the points value changed
                    if (rewardResponse.getPointsValue() != 0) {
                        view.updateBalance(rewardResponse.getPointsValue());
                    }

                    // After redeemReward, the first successful update supplies the new user reward
                    // id, which is copied onto the pending reward before the view uses it. Any
                    // other update reloads the list.
                    if (awaitingRewardUpdate && (pendingReward != null)) {
                        awaitingRewardUpdate = false;

                        pendingReward.setUserRewardID(rewardResponse.getUserRewardID());

                        view.onUseFreeReward(pendingReward);
                    } else {

                        refreshRewards();
                    }
                }
            }
        }
    }

    @Subscribe
    public void onSearchRewardsLoaded(RewardsResponse response) {

        if (active) {
            Logger.debug(TAG, ">>>2.onSearchRewardsLoaded:" + searchKeyword);

            SavedRewardsContract.IView view = viewRef.get();
            // An empty keyword means the search was cleared, so a search response that arrives
            // late is ignored.
            if ((view == null) || (searchKeyword.length() == 0)) {
                return;
            }

            if (!response.isSuccess()) {
                view.showErrorMessage();
                return;
            }

            searchRewards = response.getRewards();
            // A null list is replaced so that onSavedRewardsLoaded has a list to copy.
            if (searchRewards == null) {
                searchRewards = new ArrayList<UserReward>();
            }

            // No results show the network error. Otherwise the saved rewards are fetched so their
            // state can be merged into these results.
            if (searchRewards.isEmpty()) {
                view.showNetworkError();
            } else {
                rewardsRepository.refreshRewards();
            }
        }
    }

    /**
     * Merges the search results with the saved rewards off the main thread
     */
    private static class MergeAsync extends AsyncTask<Void, Void, List<UserReward>> {

        /**
         * Both lists are copies owned by this task; mergeRewards changes them and returns one of
         * them.
         */
        private List<UserReward> searchRewards;
        private List<UserReward> userRewards;
        /**
         * Weak, so a task that is still running does not keep the presenter alive.
         */
        private WeakReference<SavedRewardsPresenter> presenterRef;
        private String usingRewardId;
        private String userRewardId;

        public MergeAsync(SavedRewardsPresenter presenter, List<UserReward> searchRewards, List<UserReward> userRewards, String usingRewardId, String userRewardId) {
            presenterRef = new WeakReference<SavedRewardsPresenter>(presenter);
            this.searchRewards = searchRewards;
            this.userRewards = userRewards;
            this.usingRewardId = usingRewardId;
            this.userRewardId = userRewardId;
        }

        @Override
        protected List<UserReward> doInBackground(Void... params) {
            return this.mergeRewards(params);
        }

        @Override
        protected void onPostExecute(List<UserReward> data) {
            deliverResult(data);
        }

        protected List<UserReward> mergeRewards(Void... params) {

            // With an empty search list, in-use entries are marked on the saved list itself.
            // Example: a promo with reward id 12 and code SAVE5 gives 12SAVE5, which matches a
            // usingRewardId of save5 because case is ignored.
            if (searchRewards.isEmpty()) {
                for (UserReward saved : userRewards) {
                    if (saved.isPromo()) {
                        //match: promo reward need combine rewardId and code.
                        String savedId = saved.getRewardID() + saved.promoCode();
                        boolean isLastUsed = savedId.equalsIgnoreCase(usingRewardId);
                        if (isLastUsed && saved.isPromo()) {
                            saved.setUsing(true);
                        }
                    }

                    // Any saved reward, promo or not, is also marked when its user reward id as
                    // text equals userRewardId.
                    if (("" + saved.getUserRewardID()).equalsIgnoreCase(userRewardId)) {
                        saved.setUsing(true);
                    }
                }
                // Both branches put a blank UserReward first, so the returned list is one longer
                // than its source.
                userRewards.add(0, new UserReward());

                return userRewards;
            } else {

                // Each search result takes saved state from the saved entries that match it.
                for (UserReward discovered : searchRewards) {
                    mergeReward(discovered, userRewards, usingRewardId);
                }
                searchRewards.add(0, new UserReward());
                return searchRewards;
            }
        }

        protected void deliverResult(List<UserReward> data) {
            // Runs on the main thread, and a collected presenter means the result is dropped.
            super.onPostExecute(data);
            SavedRewardsPresenter savedRewardsPresenter = presenterRef.get();
            if (savedRewardsPresenter != null) {
                savedRewardsPresenter.showRewards(data);
            }
        }

        /**
         * Utility method for combining the remote and local rewards into one
         */
        private void mergeReward(UserReward searchReward, List<UserReward> allSaved, String usingId) {
            // Matches by reward id, and promos must also have equal codes. A later matching saved
            // entry overwrites state copied from an earlier one.
            for (UserReward saved : allSaved) {
                if ((searchReward != null)
                        && (searchReward.getRewardID() == saved.getRewardID())) {
                    if (searchReward.isPromo()) {
                        String rewardCode = searchReward.promoCode();
                        String savedCode = saved.promoCode();
                        if (rewardCode.equals(savedCode)) {
                            searchReward.setRedeemed(saved.isRedeemed());
                            searchReward.setFavorite(saved.isFavorite());
                            searchReward.setUserRewardID(saved.getUserRewardID());
                        }
                    } else {
                        searchReward.setRedeemed(saved.isRedeemed());
                        searchReward.setFavorite(saved.isFavorite());
                        searchReward.setUserRewardID(saved.getUserRewardID());
                    }
                }
                // The in-use check runs once per saved entry, so with an empty saved list no
                // search result is marked in use.
                if (searchReward != null) {
                    String rewardId = searchReward.getRewardID() + searchReward.promoCode();

                    boolean isLastUsed = rewardId.equalsIgnoreCase(usingId);
                    if (isLastUsed) {
                        searchReward.setUsing(true);
                    }
                }
            }
        }
    }

    @Override
    public void redeemReward(UserReward userReward) {
        // Marks this redemption so the next successful onRewardUpdated passes the reward to
        // view.onUseFreeReward instead of reloading. The reference id is reused or made as in
        // onRewardClicked, but no loading indicator is shown and the view is not checked.
        pendingReward = userReward;

        awaitingRewardUpdate = true;

        String ref = rewardRefIds.get(pendingReward);

        if (ref == null) {
            ref = UUID.randomUUID().toString().replace("-", "");
            rewardRefIds.put(pendingReward, ref);
        }

        rewardsRepository.redeemReward(pendingReward, ref);
    }

    @Override
    public boolean canUseReward(boolean hasService, Reward reward) {
        // Every branch needs hasService. Example: with service, a promo returns true, while a ride
        // reward that is neither free, redeemed nor in use returns false.
        boolean use = (hasService && reward.isPromo()) ||
                (hasService && reward.isRefer()) ||
                (hasService && reward.isRide() && (reward.isFree() || reward.isRedeemed())) ||
                (hasService && reward.isUsing());

        return use;
    }

    private void refreshRewards() {

        // An inactive presenter sends no requests.
        if (!active) {
            return;
        }

        SavedRewardsContract.IView view = viewRef.get();
        if (view != null) {
            view.showLoading();

            // A null or empty keyword loads saved rewards; otherwise a search runs near the last
            // stored location.
            if ((searchKeyword == null) || (searchKeyword.length() == 0)) {
                rewardsRepository.refreshRewards();
            } else {
                rewardsRepository.searchRewards(latitude, longitude, searchKeyword);
            }
        }
    }
}
