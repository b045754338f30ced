/*
 * Shows the reward catalogue as a two-column grid, or an opt-in panel for users who have opted
 * out, and acts as the view for a presenter. onCreateView injects the presenter and passes it the
 * reference point, the opt-out flag, the starting page-selected state and the in-use reward id.
 * onStart then registers the presenter on the event bus and asks for rewards, unless the user is
 * opted out. The presenter drives the loading, empty, error and list states through the IView
 * methods. Clicks from the adapter go to the presenter, to analytics, or start other activities.
 */
package com.zalnonia.passenger.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.loyalty.RewardsAnalytics;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.di.component.rewards.DaggerAllRewardsComponent;
import com.zalnonia.passenger.di.module.rewards.AllRewardsModule;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;
import com.zalnonia.passenger.loyalty.membership.RewardTabFragment;
import com.zalnonia.passenger.loyalty.widget.LoadingView;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.UIUtils;

import java.util.List;

import org.parceler.Parcels;

public class AllRewardsFragment extends RewardTabFragment implements View.OnClickListener, AllRewardsAdapter.Callback, AllRewardsContract.IView {

    /**
     * Argument keys written by newInstance and read back in onCreate and onCreateView; a key
     * changed in one place and not the other would silently yield null, false or 0.
     */
    private static final String EXTRA_REFERENCE_POINT = "EXTRA_REFERENCE_POINT";
    private static final String EXTRA_OPTED_OUT = "EXTRA_OPTED_OUT";
    private static final String EXTRA_FROM_MEMBERSHIP = "EXTRA_FROM_MEMBERSHIP";
    private static final String EXTRA_USING_REWARD_ID = "EXTRA_USING_REWARD_ID";
    /**
     * Left without an access modifier so the members injector in this package can assign it. It
     * stays null until setupDependencyInjection runs in onCreateView, so no presenter call may
     * happen before that.
     */
    AllRewardsContract.IPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private View mOptedOutView;
    private AllRewardsAdapter mAdapter;
    private Button mOptInBtn;
    private LatLng mReferencePoint;
    private LoadingView mEmptyView;
    private boolean mIsOptedOut;

    public static final String TAG = AllRewardsFragment.class.getSimpleName();

    /**
     * usingRewardId lets the presenter's merge step mark the matching catalogue entry as in use.
     * isFromMemberShip sets the adapter mode and also starts the presenter unselected, which stops
     * it loading until onPageSelected arrives.
     */
    public static AllRewardsFragment newInstance(LatLng referencePoint, boolean isOptedOut,
                                                 boolean isFromMemberShip, int usingRewardId) {
        AllRewardsFragment f = new AllRewardsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_REFERENCE_POINT, referencePoint);
        bundle.putBoolean(EXTRA_OPTED_OUT, isOptedOut);
        bundle.putBoolean(EXTRA_FROM_MEMBERSHIP, isFromMemberShip);
        bundle.putInt(EXTRA_USING_REWARD_ID, usingRewardId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected String getAnalyticsStateName() {
        return "GRABREWARDS_ALL_REWARDS";
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reference point may be absent; onCreateView turns a null point into latitude and
        // longitude 0.
        mReferencePoint = getArguments().getParcelable(EXTRA_REFERENCE_POINT);
        mIsOptedOut = getArguments().getBoolean(EXTRA_OPTED_OUT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards_all, container, false);
        // Must run before the presenter setters further down, because mPresenter is only assigned
        // here.
        setupDependencyInjection();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        mOptedOutView = view.findViewById(R.id.vgOptedOut);
        View tvTermAndCondition = view.findViewById(R.id.tvTermAndCondition);
        tvTermAndCondition.setOnClickListener(this);
        mOptInBtn = (Button) view.findViewById(R.id.btnOptIn);
        mOptInBtn.setOnClickListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state, whether dragging or settling, hides the soft keyboard, so a
                // search keyboard gets out of the way once the list moves.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideKeyboard(getActivity());
                }
            }
        });
        // The opted-out layout gets extra padding around the grid, 4dp at the sides and 10dp at
        // top and bottom, converted to pixels for the current display.
        if (mIsOptedOut) {
            int horizontalSpacing = UIUtils.dpToPx(4, getResources().getDisplayMetrics());
            int verticalSpacing = UIUtils.dpToPx(10, getResources().getDisplayMetrics());
            mRecyclerView.setPadding(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Opted-in lists carry a header entry at index 0, which the presenter's merge inserts.
        // That position spans both columns and every other item takes one. For example, with items
        // 0 to 4, item 0 fills a row, then 1 and 2 share a row, then 3 and 4. Opted-out grids keep
        // two items on every row.
        if (!mIsOptedOut) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) return 2;
                    return 1;
                }
            });
        }
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        boolean isFromMemberShip = getArguments().getBoolean(EXTRA_FROM_MEMBERSHIP);
        mAdapter = new AllRewardsAdapter(getContext(), this, isFromMemberShip);

        mRecyclerView.setAdapter(mAdapter);
        mEmptyView = (LoadingView) view.findViewById(R.id.empty_view);
        // The empty view starts out showing a spinner and stays until the presenter reports a
        // result.
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setLoading(true);

        // A missing reference point is sent as 0,0 instead of being skipped, so the presenter
        // always has coordinates.
        mPresenter.setLocation(mReferencePoint == null ? 0 : mReferencePoint.latitude, mReferencePoint == null ? 0 : mReferencePoint.longitude);
        mPresenter.setOptedOut(mIsOptedOut);
        // When opened from the membership screen the page starts unselected. The presenter then
        // ignores getRewards and every loaded response until onPageSelected flips the flag.
        mPresenter.setPageSelected(!isFromMemberShip);
        mPresenter.setUsingRewardId(getArguments().getInt(EXTRA_USING_REWARD_ID));
        // Opted-out users see the opt-in panel at once, because onStart does not request rewards
        // for them.
        if (mIsOptedOut)
            mOptedOutView.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter receives repository responses only between onStart and onStop. A response
        // that arrives while the fragment is stopped never reaches it.
        EventBus.register(mPresenter);
        if (!mIsOptedOut) {
            mPresenter.getRewards();
        }
    }

    @Override
    public void onStop() {
        EventBus.unregister(mPresenter);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Leaving the view counts as having seen the welcome. A first search sets the same flag.
        if (!PreferenceUtils.isSeenAllRewardsWelcome(getContext())) {
            PreferenceUtils.setSeenAllRewardsWelcome(getContext(), true);
        }
        super.onDestroyView();
    }

    /**
     * The module is given this fragment as the view. inject() assigns mPresenter through the
     * members injector.
     */
    private void setupDependencyInjection() {
        DaggerAllRewardsComponent.builder()
                .allRewardsModule(new AllRewardsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void searchRewards(String queryText) {
        // The presenter keeps the keyword, so later reloads, such as the refresh after a redeem,
        // keep the same filter.
        mPresenter.searchRewards(queryText);
        if (!PreferenceUtils.isSeenAllRewardsWelcome(getContext())) {
            PreferenceUtils.setSeenAllRewardsWelcome(getContext(), true);
        }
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
    public void showNoRewards() {
        mEmptyView.setLoading(false);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setMessage(getString(R.string.rewards_screen_no_rewards));
        mRecyclerView.setVisibility(View.GONE);
        // Opted-out users keep the opt-in panel next to the no-rewards message; everyone else has
        // it hidden.
        mOptedOutView.setVisibility(mIsOptedOut ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRewards(List<UserReward> userRewards) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setData(userRewards);
        // The opt-in panel is hidden when results arrive. If no search is active, the presenter
        // then calls hideViewWhenOptedOut, which shows the panel again and hides the list.
        if (mIsOptedOut)
            mOptedOutView.setVisibility(View.GONE);
        mEmptyView.setLoading(false);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingIndicator() {
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setLoading(true);
    }

    @Override
    public void showLoadingRewardsError() {
        mEmptyView.setMessage(getString(R.string.loyalty_rewards_error));
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setLoading(false);
    }

    @Override
    public void showNoSearchResults() {
        // Used when a search returns nothing. The opt-in panel is hidden even for opted-out users,
        // so only the message shows.
        mEmptyView.setMessage(getString(R.string.customer_support_error_message));
        mRecyclerView.setVisibility(View.GONE);
        mOptedOutView.setVisibility(View.GONE);
        mEmptyView.setLoading(false);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorRewardUpdate() {
        // A failed favorite, redeem or free-reward update only clears the spinner. The list keeps
        // its current visibility and no message is shown.
        mEmptyView.setLoading(false);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void useReward(UserReward userReward) {
        // The reward travels as a Parceler-wrapped "DATA_REWARD" extra. FLAG_ACTIVITY_CLEAR_TOP
        // clears anything stacked above an existing booking activity, and finishing the host
        // closes the rewards screen.
        Intent intent = new Intent(getContext(), BookingTaxiActivity.class);
        intent.putExtra("DATA_REWARD", Parcels.wrap(userReward));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void updateBalance(int balance) {
        // Read-modify-write of the stored membership with the balance sent by the server. The
        // presenter calls this only when the update reports a nonzero points value.
        MembershipResponse membershipResponse = PassengerStorage.getInstance().getMembership();
        membershipResponse.updateBalance(balance);
        PassengerStorage.getInstance().saveMembership(membershipResponse);
    }

    @Override
    public void hideViewWhenOptedOut() {
        mRecyclerView.setVisibility(View.GONE);
        mOptedOutView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOptedInError() {
        Toast.makeText(getContext(), getString(R.string.loyalty_rewards_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOptedIn(MembershipResponse membershipResponse) {
        // RESULT_OK tells the activity that launched this screen that opt-in succeeded, and the
        // screen then closes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onRedeemRewardCallback(UserReward userReward) {
        mPresenter.redeemReward(userReward);
    }

    @Override
    public void onFavoriteCallback(UserReward userReward, int rank) {
        // The current favorite flag picks the action: a favorite gets unfavorited and the reverse.
        // The analytics event reads isFavorite after the presenter call has been made.
        if (userReward.isFavorite()) {
            mPresenter.unFavoriteReward(userReward);
        } else {
            mPresenter.favoriteReward(userReward);
        }
        RewardsAnalytics.trackRewardFavourite(getAnalyticsStateName(), userReward.getRewardID(),
                userReward.getPointsValue(), rank, userReward.getType().toString(), userReward.isFavorite(), userReward.getEndTime());
    }

    @Override
    public void onUseRewardCallback(UserReward userReward) {
        mPresenter.useReward(userReward);
    }

    @Override
    public void onItemClickCallback(UserReward userReward, View headerContainer) {
        Intent intent = new Intent(getContext(), RewardsDetailsActivity.class);
        intent.putExtra("EXTRA_REWARD", Parcels.wrap(userReward));
        // On API 23 and up, headerContainer is the shared element for a "rewards_details" scene
        // transition; older versions open the details screen with no transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityOptionsCompat sceneTransitionAnimation =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), headerContainer, "rewards_details");
            startActivity(intent, sceneTransitionAnimation.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onUseFreeRewardCallback(UserReward userReward) {
        // The presenter redeems the free reward, refreshes the list, and then calls useReward to
        // open booking with it.
        mPresenter.userFreeReward(userReward);
    }

    @Override
    public void onContentViewClick(UserReward userReward, int rank) {
        RewardsAnalytics.trackRewardIcon(getAnalyticsStateName(), userReward.getRewardID(),
                userReward.getPointsValue(), rank, userReward.getType().toString(), userReward.isFavorite(), userReward.getEndTime());
    }

    @Override
    public void onCTAButtonClick(UserReward userReward, int rank, String cta) {
        RewardsAnalytics.trackRewardCtaButton(getAnalyticsStateName(), userReward.getRewardID(),
                userReward.getPointsValue(), rank, userReward.getType().toString(), userReward.isFavorite(), userReward.getEndTime(), cta);
    }

    @Override
    public void onHeaderLayoutDetailClick() {
        RewardsAnalytics.trackGrabRewardsDetails(getAnalyticsStateName());
        MembershipInfoActivity.startActivity(getActivity());
    }

    @Override
    public void onClick(View v) {
        // The terms link only hides the keyboard. Opt-in goes to the presenter, which answers
        // later through showOptedIn or showOptedInError.
        switch (v.getId()) {
            case R.id.tvTermAndCondition:
                KeyboardUtils.hideKeyboard(getActivity());
                break;
            case R.id.btnOptIn:
                mPresenter.optIn();
                break;
        }
    }
}
