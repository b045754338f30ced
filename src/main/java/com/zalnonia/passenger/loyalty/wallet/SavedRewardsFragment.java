/*
 * Hosts the saved-rewards tab as a two-column grid, gets its presenter by dependency injection,
 * and serves both as the adapter's Callback and as the presenter's view. Launch arguments from
 * newInstance feed the presenter's location, its active flag and the restored selection, and set
 * the adapter's membership and ride-in-transit modes. In onStart the presenter is registered on
 * the EventBus and asked to load rewards; onStop unregisters it. Results arrive through the IView
 * methods, which switch between the loading view and the list, while actions from the adapter
 * become presenter calls, analytics events or new activities.
 */
package com.zalnonia.passenger.loyalty.wallet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.loyalty.RewardsAnalytics;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.component.rewards.DaggerSavedRewardsComponent;
import com.zalnonia.passenger.di.module.rewards.SavedRewardsModule;
import com.zalnonia.passenger.loyalty.BusinessHolder;
import com.zalnonia.passenger.loyalty.NavigationUtils;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;
import com.zalnonia.passenger.loyalty.membership.RewardTabFragment;
import com.zalnonia.passenger.loyalty.widget.LoadingView;
import com.zalnonia.passenger.utils.KeyboardUtils;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Show saved rewards
 */
public class SavedRewardsFragment extends RewardTabFragment implements SavedRewardsAdapter.Callback,
        SavedRewardsContract.IView {
    private static final String TAG = SavedRewardsFragment.class.getSimpleName();

    /**
     * Argument keys; EXTRA_RIDE_IN_TRANSIT is also reused as the extra name when starting the
     * details screen.
     */
    private static final String EXTRA_REFERENCE_POINT = "EXTRA_REFERENCE_POINT";
    private static final String EXTRA_FROM_MEMBERSHIP = "EXTRA_FROM_MEMBERSHIP";
    private static final String EXTRA_USING_REWARD_ID = "EXTRA_USING_REWARD_ID";
    private static final String EXTRA_USING_USER_REWARD_ID = "EXTRA_USING_USER_REWARD_ID";
    private static final String EXTRA_RIDE_IN_TRANSIT = "EXTRA_RIDE_IN_TRANSIT";

    /**
     * The result to be returned to be used for starting a ride
     */
    private static final String DATA_REWARD = "DATA_REWARD";

    /**
     * Set by injectDependencies through SavedRewardsFragment_MembersInjector; it must be injected
     * before onCreateView first uses the presenter.
     */
    @Inject
    SavedRewardsContract.IPresenter presenter;

    private RecyclerView recyclerView;

    private LoadingView loadingView;
    private SavedRewardsAdapter adapter;

    /**
     * Stores every launch value in the arguments bundle, so the values come back when the system
     * recreates the fragment; either string id may be null.
     */
    public static SavedRewardsFragment newInstance(LatLng referencePoint, boolean mFromMembership, String usingRewardId, String usingUserRewardId, boolean isRideInTransit) {

        SavedRewardsFragment fragment = new SavedRewardsFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_REFERENCE_POINT, referencePoint);
        args.putBoolean(EXTRA_FROM_MEMBERSHIP, mFromMembership);
        args.putString(EXTRA_USING_REWARD_ID, usingRewardId);
        args.putString(EXTRA_USING_USER_REWARD_ID, usingUserRewardId);
        args.putBoolean(EXTRA_RIDE_IN_TRANSIT, isRideInTransit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards_section_layout, container, false);
        // Injection runs first because the presenter is used at the end of this method.
        injectDependencies();

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);


        // Any scroll state other than idle hides the soft keyboard.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideKeyboard(getActivity());
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Position 0 is the header and spans both columns; each reward card takes one span, so
        // cards fill two per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //return 1 span for item and 2 for the header view
                return position == 0 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // Declares that item changes do not resize the RecyclerView, so it can skip relaying out
        // itself when content changes.
        recyclerView.setHasFixedSize(true);


        boolean fromMembership = getArguments().getBoolean(EXTRA_FROM_MEMBERSHIP);
        boolean isRideInTransit = getArguments().getBoolean(EXTRA_RIDE_IN_TRANSIT);

        adapter = new SavedRewardsAdapter(getContext(), SavedRewardsFragment.this, fromMembership,isRideInTransit);

        recyclerView.setAdapter(adapter);

        loadingView = (LoadingView) view.findViewById(R.id.loading_view);
        // The spinner shows until showRewards, showEmptyState or one of the error methods replaces
        // it.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setLoading(true);

        LatLng referencePoint = (LatLng) getArguments().getParcelable(EXTRA_REFERENCE_POINT);
        // A missing reference point is sent to the presenter as latitude 0 and longitude 0.
        presenter.updateLocation(
                referencePoint == null ? 0 : referencePoint.latitude,
                referencePoint == null ? 0 : referencePoint.longitude);
        // The presenter starts active only when the tab is opened from membership; activate and
        // deactivate switch it afterwards.
        presenter.setActive(fromMembership);

        // Restores the selection from the ids passed at launch; either id may be null.
        presenter.restoreSelection(getArguments().getString(EXTRA_USING_REWARD_ID), getArguments().getString(EXTRA_USING_USER_REWARD_ID));

        return view;
    }

    @Override
    protected String getAnalyticsScreenName() {
        // No screen name is given; the state name below labels every analytics event this tab
        // sends.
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

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is registered before loadRewards, so it already receives bus events while
        // it loads; onStop unregisters it before calling super.onStop.
        EventBus.register(presenter);
        presenter.loadRewards();
    }

    @Override
    public void onStop() {

        EventBus.unregister(presenter);

        super.onStop();
    }

    private void injectDependencies() {

        // Builds the component with a module that receives this fragment, then injects the
        // presenter field.
        DaggerSavedRewardsComponent.builder().savedRewardsModule(new SavedRewardsModule(this)).build().inject(this);

    }

    /**
     * Every filter change shows the spinner before asking the presenter to search; the spinner
     * stays until an IView method hides it.
     */
    @Override
    public void setFilter(String filter) {
        Logger.debug(TAG, ">>>searchRewards:" + filter);

        loadingView.setLoading(true);
        loadingView.setVisibility(View.VISIBLE);
        presenter.searchRewards(filter);
    }

    @Override
    public void activate() {
        presenter.setActive(true);
    }

    @Override
    public void deactivate() {
        presenter.setActive(false);
    }

    /**
     * The empty state reuses the loading view as a message and hides the list.
     */
    @Override
    public void showEmptyState() {
        loadingView.setLoading(false);
        loadingView.setMessage(getString(R.string.text_rewards_empty));
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage() {
        loadingView.setLoading(false);
        loadingView.setMessage(getString(R.string.text_rewards_generic_error));
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showErrorMessage, the toast leaves the list as it is and hides the loading view.
     */
    @Override
    public void showErrorToast() {
        Toast.makeText(getContext(), getString(R.string.text_rewards_generic_error), Toast.LENGTH_SHORT).show();
        loadingView.setLoading(false);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        loadingView.setMessage(getString(R.string.text_network_error));
        recyclerView.setVisibility(View.GONE);
        loadingView.setLoading(false);
        loadingView.setVisibility(View.VISIBLE);

    }


    /**
     * Writes the new balance into the stored membership, which the adapter's getBalance reads the
     * next time the header is bound; this requires a membership to be stored already.
     */
    @Override
    public void updateBalance(int balance) {
        MembershipResponse membership = PassengerStorage.getInstance().getMembership();
        membership.updateBalance(balance);
        PassengerStorage.getInstance().saveMembership(membership);

    }

    @Override
    public void showRewards(List<UserReward> userRewards) {
        // A null or empty list shows the empty state and never reaches the adapter.
        if (userRewards == null || userRewards.isEmpty()) {
            showEmptyState();
        } else {
            loadingView.setLoading(false);
            loadingView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setRewards(userRewards);
        }
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setLoading(true);
    }

    @Override
    public void onUseFreeReward(UserReward userReward) {
        // A free reward the presenter has redeemed goes through the same use flow as a tap on the
        // use button.
        onUseRewardRequested(userReward);

    }

    @Override
    public void onRewardClicked(UserReward reward) {
        presenter.onRewardClicked(reward);
    }

    @Override
    public void onUseRewardRequested(UserReward reward) {
        Logger.debug(TAG, ">>>onUseFreeRewardCallback");
        // The target activity is chosen from the host's business, which is null when the host is
        // not a BusinessHolder. With CLEAR_TOP and finish(), this screen closes and that activity
        // receives the wrapped reward under DATA_REWARD.
        Intent intent = new Intent(getContext(), NavigationUtils.getActivityClass(getBusiness()));
        intent.putExtra(DATA_REWARD, Parcels.wrap(reward));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();

    }

    @Override
    public void onFavoriteToggled(UserReward reward, int position) {
        // The choice is made from the reward's favorite state at the moment of the tap.
        if (reward.isFavorite()) {
            //already favorite - so remove
            presenter.unfavoriteReward(reward);

        } else {
            presenter.favoriteReward(reward);
        }

        // Tracked after the presenter call, using isFavorite as read at this point.
        RewardsAnalytics.trackRewardFavourite(getAnalyticsStateName(), reward.getRewardID(),
                reward.getPointsValue(), position, reward.getType().toString(),
                reward.isFavorite(), reward.getEndTime());


    }

    @Override
    public void onRewardDetailsRequested(UserReward reward, View vIcon) {
        Intent intent = new Intent(getContext(), RewardsDetailsActivity.class);
        intent.putExtra("EXTRA_REWARD", Parcels.wrap(reward));
        intent.putExtra(EXTRA_RIDE_IN_TRANSIT, getArguments().getBoolean(EXTRA_RIDE_IN_TRANSIT));
        intent.putExtra("EXTRA_BUSINESS", getBusiness());

        // From Android M on, the reward icon animates into the details screen as the shared
        // element named rewards_details; older versions open the screen without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), vIcon, "rewards_details").toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onRewardRedeemed(UserReward reward) {
        presenter.redeemReward(reward);
    }

    @Override
    public void onRewardTracked(UserReward reward, int position) {
        RewardsAnalytics.trackRewardIcon(getAnalyticsStateName(), reward.getRewardID(),
                reward.getPointsValue(), position, reward.getType().toString(),
                reward.isFavorite(), reward.getEndTime());
    }

    @Override
    public void onRewardActionTracked(UserReward reward, int position, String stepName) {
        //Valid values: REDEEM / RIDE_NOW / VIEW_NOW / USE_LATER / CANCEL / CONFIRM
        RewardsAnalytics.trackRewardCtaButton(getAnalyticsStateName(), reward.getRewardID(),
                reward.getPointsValue(), position, reward.getType().toString(),
                reward.isFavorite(), reward.getEndTime(), stepName);
    }

    @Override
    public void onHeaderClicked() {
        RewardsAnalytics.trackGrabRewardsDetails(getAnalyticsStateName());
    }

    /**
     * Delegates to the presenter, passing the ride-in-transit flag it was given by the adapter.
     */
    @Override
    public boolean canUseReward(boolean rideInTransit, Reward reward) {
        return presenter.canUseReward(rideInTransit,reward);
    }

    /**
     * Returns null when the host activity does not implement BusinessHolder or when the fragment
     * is detached.
     */
    private Business getBusiness() {
        FragmentActivity activity = getActivity();
        BusinessHolder businessHolder = activity instanceof BusinessHolder ? (BusinessHolder) activity : null;
        return businessHolder != null ? businessHolder.getBusiness() : null;
    }
}
