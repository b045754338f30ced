/*
 * Shows the user's saved rewards, or search results marked with the user's own reward state, in a
 * two-column grid, and turns adapter clicks into presenter calls, analytics events and activity
 * launches. onCreateView injects the presenter through Dagger and gives it the reference point,
 * the page-selected flag and the in-use reward ids from the arguments. onStart registers the
 * presenter on the event bus and asks for the rewards, and onStop unregisters it. The presenter
 * answers through the RewardsContract.IView methods, which switch between the loading/message view
 * and the grid. Redeeming a free reward ends in onUseRewardCallback, which opens
 * BookingTaxiActivity and finishes this activity.
 */
package com.zalnonia.passenger.loyalty;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.loyalty.RewardsAnalytics;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.di.component.rewards.DaggerRewardsComponent;
import com.zalnonia.passenger.di.module.rewards.RewardsModule;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;
import com.zalnonia.passenger.loyalty.membership.RewardTabFragment;
import com.zalnonia.passenger.loyalty.widget.LoadingView;
import com.zalnonia.passenger.utils.KeyboardUtils;

import java.util.List;

import org.parceler.Parcels;

public class SavedRewardsFragment extends RewardTabFragment implements RewardsContract.IView, SavedRewardsAdapter.Callback {
    private static final String TAG = SavedRewardsFragment.class.getSimpleName();
    /**
     * Package-private rather than private so the members injector in this package can assign it;
     * it stays null until setupDependencyInjection runs in onCreateView.
     */
    RewardsContract.IPresenter mPresenter;
    private RecyclerView mRecyclerView;
    private SavedRewardsAdapter mAdapter;
    private LoadingView mEmptyView;

    /**
     * The keys must match the getArguments() reads in onCreateView; referencePoint may be null and
     * is then passed to the presenter as latitude 0 and longitude 0.
     */
    public static SavedRewardsFragment newInstance(LatLng referencePoint, boolean isFromMembership, int usingRewardID, int userUsingRewardID) {
        SavedRewardsFragment fragment = new SavedRewardsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_REFERENCE_POINT", referencePoint);
        arguments.putBoolean("EXTRA_FROM_MEMBERSHIP", isFromMembership);

        arguments.putInt("EXTRA_USING_REWARD_ID", usingRewardID);
        arguments.putInt("EXTRA_USING_USER_REWARD_ID", userUsingRewardID);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_saved_rewards, container, false);
        // Injection must run before any mPresenter call below, otherwise mPresenter is still null.
        setupDependencyInjection();

        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        // Any non-idle state, dragging or settling, hides the soft keyboard, so it closes as soon
        // as the list starts to move.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideKeyboard(getActivity());
                }
            }
        });
        // Two columns; with the span lookup, item 0 takes both columns and each reward after it
        // takes one, matching the blank header item the presenter's merge inserts at index 0.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the header row spans the full width
                return position == 0 ? 2 : 1;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        boolean isFromMemberShip = getArguments().getBoolean("EXTRA_FROM_MEMBERSHIP");
        mAdapter = new SavedRewardsAdapter(getContext(), this, isFromMemberShip);
        mRecyclerView.setAdapter(mAdapter);

        mEmptyView = (LoadingView) contentView.findViewById(R.id.empty_view);
        // Starts in the loading state until the presenter's first response replaces it.
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setLoading(true);

        LatLng referencePoint = (LatLng) getArguments().getParcelable("EXTRA_REFERENCE_POINT");
        mPresenter.setLocation(referencePoint == null ? 0 : referencePoint.latitude,
                referencePoint == null ? 0 : referencePoint.longitude);
        // When false, the presenter ignores load requests and bus responses until onPageSelected
        // sets it back to true.
        mPresenter.setPageSelected(isFromMemberShip);
        mPresenter.setUsingRewardIds(getArguments().getInt("EXTRA_USING_REWARD_ID"),
                getArguments().getInt("EXTRA_USING_USER_REWARD_ID"));
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering before getMyRewards lets the response to that request reach the presenter's
        // @Subscribe methods; unregistering in onStop stops delivery while the fragment is
        // stopped.
        EventBus.register(mPresenter);
        mPresenter.getMyRewards();
    }

    @Override
    public void onStop() {
        EventBus.unregister(mPresenter);
        super.onStop();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return "GRABREWARDS_MY_REWARDS";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    private void setupDependencyInjection() {
        DaggerRewardsComponent.builder()
                .rewardsModule(new RewardsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void searchRewards(String query) {
        Logger.debug(TAG, ">>>searchRewards:" + query);
        mEmptyView.setLoading(true);
        mEmptyView.setVisibility(View.VISIBLE);

        mPresenter.searchRewards(query);
    }

    @Override
    public void onPageSelected() {
        mPresenter.setPageSelected(true);
    }

    @Override
    public void onPageUnSelected() {
        mPresenter.setPageSelected(false);
    }

    @Override
    public void showNoDataView() {
        mEmptyView.setLoading(false);
        mEmptyView.setMessage(getString(R.string.rewards_check_internet_connection));
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingErrorView() {
        mEmptyView.setLoading(false);
        mEmptyView.setMessage(getString(R.string.rewards_error_view_title));
        mEmptyView.setVisibility(View.VISIBLE);
    }


    @Override
    public void showErrorRewardUpdate() {
        Toast.makeText(getContext(), getString(R.string.rewards_error_view_title), Toast.LENGTH_SHORT).show();
        mEmptyView.setLoading(false);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showNoSearchResults() {
        mEmptyView.setMessage(getString(R.string.rewards_no_search_results));
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setLoading(false);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateBalance(int pointsValue) {
        MembershipResponse membershipResponse = PassengerStorage.getInstance().getMembership();
        membershipResponse.updateBalance(pointsValue);
        PassengerStorage.getInstance().saveMembership(membershipResponse);
    }

    @Override
    public void showSearchRewards(List<UserReward> mySearchRewards) {

        if (mySearchRewards == null || mySearchRewards.isEmpty()) {
            showNoDataView();
        } else {
            mEmptyView.setLoading(false);
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setData(mySearchRewards);
        }
    }

    @Override
    public void showLoadingIndicator() {
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setLoading(true);
    }

    @Override
    public void useRewards(UserReward freeReward) {
        onUseRewardCallback(freeReward);
    }

    @Override
    public void onRedeemRewardCallback(UserReward reward) {
        mPresenter.redeemReward(reward);
    }

    @Override
    public void onUseRewardCallback(UserReward reward) {
        Logger.debug(TAG, ">>>onUseFreeRewardCallback");
        Intent intent = new Intent(getContext(), BookingTaxiActivity.class);
        intent.putExtra("DATA_REWARD", Parcels.wrap(reward));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onFavoriteRewardCallback(UserReward rewardUnFavorite, int clickedPos) {
        if (rewardUnFavorite.isFavorite()) {
            mPresenter.unFavoriteReward(rewardUnFavorite);
        } else {
            mPresenter.favoriteReward(rewardUnFavorite);
        }

        RewardsAnalytics.trackRewardFavourite(getAnalyticsStateName(), rewardUnFavorite.getRewardID(), rewardUnFavorite.getPointsValue(),
                clickedPos, rewardUnFavorite.getType().toString(), rewardUnFavorite.isFavorite(), rewardUnFavorite.getEndTime());
    }

    @Override
    public void onItemClickCallback(UserReward reward, View viewContainerImage) {
        Intent intent = new Intent(getContext(), RewardsDetailsActivity.class);
        intent.putExtra("EXTRA_REWARD", Parcels.wrap(reward));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), viewContainerImage, "rewards_details");
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onUseFreeRewardCallback(UserReward reward) {
        mPresenter.userFreeReward(reward);
    }

    @Override
    public void onContentViewClick(UserReward reward, int clickedPos) {
        RewardsAnalytics.trackRewardIcon(getAnalyticsStateName(), reward.getRewardID(), reward.getPointsValue(), clickedPos,
                reward.getType().toString(), reward.isFavorite(), reward.getEndTime());
    }

    @Override
    public void onCTAButtonClick(UserReward reward, int clickedPos, String title) {
        RewardsAnalytics.trackRewardCtaButton(getAnalyticsStateName(), reward.getRewardID(), reward.getPointsValue(), clickedPos,
                reward.getType().toString(), reward.isFavorite(), reward.getEndTime(), title);

    }

    @Override
    public void onHeaderLayoutDetailClick() {
        RewardsAnalytics.trackGrabRewardsDetails(getAnalyticsStateName());
    }

}
