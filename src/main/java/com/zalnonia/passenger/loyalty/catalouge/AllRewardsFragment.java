/*
 * Shows a two-column grid of loyalty rewards and forwards user actions to an injected presenter.
 * The presenter calls back through the view methods to switch between the grid, a loading or
 * message panel and the opted-out layout. The creation arguments hold the reference point,
 * opted-out flag, membership origin, in-use reward id and ride-in-transit flag. onCreateView must
 * inject the presenter before configuring it, and onStart registers it on EventBus before asking
 * for rewards, so that the repository's answers reach it. Adapter callbacks either go to the
 * presenter or are reported to analytics, and some results close the host activity.
 */
package com.zalnonia.passenger.loyalty.catalouge;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.loyalty.RewardsAnalytics;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.di.component.rewards.DaggerAllRewardsComponent;
import com.zalnonia.passenger.di.module.rewards.AllRewardsModule;
import com.zalnonia.passenger.loyalty.BusinessHolder;
import com.zalnonia.passenger.loyalty.NavigationUtils;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;
import com.zalnonia.passenger.loyalty.membership.RewardTabFragment;
import com.zalnonia.passenger.loyalty.widget.LoadingView;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.UIUtils;

import java.util.List;

import org.parceler.Parcels;

public class AllRewardsFragment extends RewardTabFragment implements View.OnClickListener, AllRewardsAdapter.Callback,
    AllRewardsContract.IView {

    public static final String TAG = AllRewardsFragment.class.getSimpleName();
    /**
     * Assigned by the generated members injector inside injectComponent and null before that, so
     * every use below depends on onCreateView having run first.
     */
    AllRewardsContract.IPresenter mPresenter;
    private static final String EXTRA_REFERENCE_POINT = "EXTRA_REFERENCE_POINT";
    public static final String EXTRA_OPTED_OUT = "EXTRA_OPTED_OUT";
    public static final String EXTRA_FROM_MEMBERSHIP = "EXTRA_FROM_MEMBERSHIP";
    public static final String EXTRA_USING_REWARD_ID = "EXTRA_USING_REWARD_ID";
    public static final String EXTRA_RIDE_IN_TRANSIT = "EXTRA_RIDE_IN_TRANSIT";

    private RecyclerView mRecyclerView;
    private AllRewardsAdapter mAdapter;
    private View mOptedOutView;
    private Button mOptInButton;
    private LoadingView mLoadingView;

    private LatLng mReferencePoint;
    private boolean mOptedOut;

    /**
     * Stores all arguments in the fragment's Bundle, which the framework keeps across recreation.
     * selectedRewardId may be null, and a null referencePoint later becomes coordinates 0,0.
     */
    public static AllRewardsFragment newInstance(LatLng referencePoint, boolean optedOut, boolean fromMembership, String selectedRewardId, boolean isRideInTransit) {
        AllRewardsFragment fragment = new AllRewardsFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_REFERENCE_POINT, referencePoint);
        args.putBoolean(EXTRA_OPTED_OUT, optedOut);
        args.putBoolean(EXTRA_FROM_MEMBERSHIP, fromMembership);
        args.putString(EXTRA_USING_REWARD_ID, selectedRewardId);
        args.putBoolean(EXTRA_RIDE_IN_TRANSIT, isRideInTransit);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mOptedOut is read once here and decides the padding, the span layout, the opted-out
        // layout's visibility and whether onStart loads rewards.
        mReferencePoint = getArguments().getParcelable(EXTRA_REFERENCE_POINT);
        mOptedOut = getArguments().getBoolean(EXTRA_OPTED_OUT);
    }

    /**
     * The business comes from the host only when the host activity implements BusinessHolder.
     * Otherwise this returns null, and that null is passed to NavigationUtils and put into the
     * details intent.
     */
    private Business getBusiness() {
        FragmentActivity activity = getActivity();
        if(activity instanceof BusinessHolder){
            return ((BusinessHolder) activity).getBusiness();
        } else {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.fragment_loyalty_all_rewards, container, false);

        // Must come before any mPresenter call below, because this is what assigns the presenter
        // field.
        injectComponent();

        mRecyclerView = (RecyclerView) fragView.findViewById(R.id.recycler_view);

        mOptedOutView = fragView.findViewById(R.id.layout_opted_out);
        fragView.findViewById(R.id.button_edit_search).setOnClickListener(this);
        mOptInButton = (Button) fragView.findViewById(R.id.button_retry);
        mOptInButton.setOnClickListener(this);

        // Any drag or fling, meaning any state other than idle, hides the soft keyboard.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideKeyboard(getActivity());
                }
            }
        });

        // Opted-out grids get 4dp of side padding and 10dp of top and bottom padding, converted to
        // pixels for the screen's display metrics.
        if (mOptedOut) {
            int xPadding = UIUtils.dpToPx(4, getResources().getDisplayMetrics());
            int yPadding = UIUtils.dpToPx(10, getResources().getDisplayMetrics());
            mRecyclerView.setPadding(xPadding, yPadding, xPadding, yPadding);
        }

        // The grid has two columns. Outside opted-out mode, position 0 spans both columns, which
        // fits the empty header item that MergeAsync puts first in the list. In opted-out mode
        // every item takes one column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        if (!mOptedOut) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
        }

        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        boolean fromMembership = getArguments().getBoolean(EXTRA_FROM_MEMBERSHIP);
        boolean isRideInTransit = getArguments().getBoolean(EXTRA_RIDE_IN_TRANSIT);
        // The adapter gets this fragment as its Callback, so its item actions arrive in the on...
        // methods further down.
        mAdapter = new AllRewardsAdapter(getContext(), this, fromMembership, isRideInTransit);
        mRecyclerView.setAdapter(mAdapter);

        mLoadingView = (LoadingView) fragView.findViewById(R.id.loading_view);
        // The loader starts visible and spinning until the presenter reports its first result.
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setLoading(true);


        // A missing reference point is sent to the presenter as 0,0.
        mPresenter.updateLocation(mReferencePoint == null ? 0d : mReferencePoint.latitude, mReferencePoint == null ? 0d : mReferencePoint.longitude);
        // The opted-out flag is passed on to the presenter. Loads then merge the lists
        // already held instead of fetching all rewards, and the opted-out layout shows after each
        // merge made without a search.
        mPresenter.setOptedOut(mOptedOut);
        // When opened from membership, the presenter ignores loads and reward results until
        // activate() switches it on.
        mPresenter.setActive(!fromMembership);
        // During the merge, this id is compared with each reward's id followed by its promo code
        // to mark the reward that is in use.
        mPresenter.setUsingRewardId(getArguments().getString(EXTRA_USING_REWARD_ID));

        if (mOptedOut) {
            mOptedOutView.setVisibility(View.VISIBLE);
        }
        return fragView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes first so the presenter can receive the repository's responses.
        // Opted-out users start on the opted-out layout without a load, and a later search still
        // runs through setFilter.
        EventBus.register(mPresenter);
        if (!mOptedOut) {
            mPresenter.loadRewards();
        }
    }

    @Override
    public void onStop() {
        // While the fragment is stopped the presenter is off the bus, so responses posted during
        // that time are not handled by it.
        EventBus.unregister(mPresenter);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Leaving the view counts as having seen the welcome. The check avoids writing the
        // preference a second time.
        if (!PreferenceUtils.isSeenAllRewardsWelcome(getContext())) {
            PreferenceUtils.setSeenAllRewardsWelcome(getContext(), true);
        }
        super.onDestroyView();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return "GRABREWARDS_ALL_REWARDS";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }


    private void injectComponent() {
        DaggerAllRewardsComponent.builder()
            .allRewardsModule(new AllRewardsModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void setFilter(String searchQuery) {
        // Every query, including an empty one, replaces the presenter's query. An empty query
        // falls back to the full list, or to a merge of the held lists when opted out.
        mPresenter.searchRewards(searchQuery);
        if (!PreferenceUtils.isSeenAllRewardsWelcome(getContext())) {
            PreferenceUtils.setSeenAllRewardsWelcome(getContext(), true);
        }
    }

    @Override
    public void activate() {
        // While inactive, loads and the three reward-response handlers do nothing, and responses
        // that arrive in that time are dropped rather than kept for later. Opt-in results are
        // still handled.
        mPresenter.setActive(true);
    }

    @Override
    public void deactivate() {
        mPresenter.setActive(false);
    }

    @Override
    public void showLoading() {
        // Used when a non-search load returns no rewards. The panel shows the loading text without
        // a spinner, the grid is hidden, and the opted-out layout follows the flag.
        mLoadingView.setLoading(false);
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setMessage(getString(R.string.loading_text));
        mRecyclerView.setVisibility(View.GONE);
        mOptedOutView.setVisibility(mOptedOut ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRewards(List<UserReward> allRewards) {
        // The opted-out layout is hidden here, but onRewardsMerged shows it again straight
        // afterwards when no search is active, so only search results stay visible over it.
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setRewards(allRewards);

        if (mOptedOut) {
            mOptedOutView.setVisibility(View.GONE);
        }
        mLoadingView.setLoading(false);
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // Shown before each load and each redeem or favorite request. showRewards, hideProgress or
        // one of the message views clears it.
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setLoading(true);
    }

    @Override
    public void showEmptyView() {
        // Shown when the all-rewards response fails. This method leaves the opted-out layout as it
        // was.
        mLoadingView.setMessage(getString(R.string.loading_empty));
        mRecyclerView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setLoading(false);
    }

    @Override
    public void showNoSearchResults() {
        // Shown when a search returns no rewards. Unlike showEmptyView, it also hides the
        // opted-out layout.
        mLoadingView.setMessage(getString(R.string.no_search_text));
        mRecyclerView.setVisibility(View.GONE);
        mOptedOutView.setVisibility(View.GONE);
        mLoadingView.setLoading(false);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mLoadingView.setLoading(false);
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showRewardDetail(UserReward usingReward) {
        // Opens the activity that NavigationUtils picks for the host's business, passing the
        // reward wrapped by Parceler, then finishes this activity. FLAG_ACTIVITY_CLEAR_TOP means
        // that if an instance of that activity is already in the task, the activities above it are
        // closed and the intent goes to that instance.
        Intent intent = new Intent(getContext(), NavigationUtils.getActivityClass(getBusiness()));
        intent.putExtra("DATA_REWARD", Parcels.wrap(usingReward));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void updateBalance(int pointsValue) {
        // Saves the new balance into the stored membership. The presenter calls this only for a
        // non-zero points value from a successful reward update.
        MembershipResponse response = PassengerStorage.getInstance().getMembership();
        response.updateBalance(pointsValue);
        PassengerStorage.getInstance().saveMembership(response);
    }

    /**
     * Hides the grid and shows the opted-out layout. Called after a merge when the opted-out flag
     * is set and no search is active.
     */
    @Override
    public void showOptedOutView() {
        mRecyclerView.setVisibility(View.GONE);
        mOptedOutView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOptInError() {
        // An opt-in failure reuses the empty-list message as the toast text.
        Toast.makeText(getContext(), getString(R.string.loading_empty), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMembership(MembershipResponse response) {
        // Returns RESULT_OK to whichever activity started the host, then closes the host.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onRedeemConfirmed(UserReward reward) {
        mPresenter.redeemReward(reward);
    }

    @Override
    public void onFavoriteToggled(UserReward userReward, int index) {
        // The reward's current favorite flag picks the request: a favorite reward is unfavorited
        // and any other reward is favorited. The adapter supplies the index used for analytics.
        if (userReward.isFavorite()) {
            mPresenter.unfavoriteReward(userReward);
        } else {
            mPresenter.favoriteReward(userReward);
        }
        RewardsAnalytics.trackRewardFavourite(getAnalyticsStateName(), userReward.getRewardID(), userReward.getPointsValue(), index, userReward.getType().toString(), userReward.isFavorite(), userReward.getEndTime());
    }

    @Override
    public void onRewardUsed(UserReward userReward) {
        mPresenter.useReward(userReward);
    }

    @Override
    public void onRewardIconClick(UserReward userReward, View view) {
        Intent intent = new Intent(getContext(), RewardsDetailsActivity.class);
        intent.putExtra("EXTRA_REWARD", Parcels.wrap(userReward));
        intent.putExtra("EXTRA_RIDE_IN_TRANSIT", getArguments().getBoolean(EXTRA_RIDE_IN_TRANSIT));
        intent.putExtra("EXTRA_BUSINESS", getBusiness());

        // On API 23 and above, the tapped view becomes the shared element named rewards_details.
        // Older versions start the details screen without a transition.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            startActivity(intent, ActivityOptionsCompat
                .makeSceneTransitionAnimation(getActivity(), view, "rewards_details")
                .toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onRideNow(UserReward userReward) {
        // Redeems the reward. Once the reward update and the merge that follows it complete, the
        // presenter's pending-use path opens the reward's detail screen.
        mPresenter.redeemAndUseReward(userReward);
    }

    @Override
    public void onRewardItemClick(UserReward userReward, int index) {
        RewardsAnalytics.trackRewardIcon(getAnalyticsStateName(), userReward.getRewardID(), userReward.getPointsValue(), index, userReward.getType().toString(), userReward.isFavorite(), userReward.getEndTime());
    }

    @Override
    public void onRewardAction(UserReward userReward, int index, String buttonText) {
        RewardsAnalytics.trackRewardCtaButton(getAnalyticsStateName(), userReward.getRewardID(), userReward.getPointsValue(), index, userReward.getType().toString(), userReward.isFavorite(), userReward.getEndTime(), buttonText);
    }

    @Override
    public void onPointsHeaderClick() {
        RewardsAnalytics.trackGrabRewardsDetails(getAnalyticsStateName());
        MembershipInfoActivity.start(getActivity());
    }

    @Override
    public boolean isRewardUnavailable(boolean fromMembership, Reward reward) {
        // Passes on canUseReward's result unchanged. It is true only when opened from membership
        // and the reward is promo, isRefer, a free or redeemed ride, or in use.
        return mPresenter.canUseReward(fromMembership, reward);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_retry:
                // Joining arms opt-in handling in the presenter and opts in.
                mPresenter.optInGrabRewards();
                break;
            case R.id.button_edit_search:
                // The edit-search button only hides the keyboard.
                KeyboardUtils.hideKeyboard(getActivity());
                break;
        }
    }

}
