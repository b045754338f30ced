/*
 * Membership screen: shows the user's tier, point balance and expiry, saved rewards count, tier
 * tabs with privileges and a pager of latest rewards. It takes a presenter by injection in
 * onCreate, registers it on the event bus and starts loading in onStart, and unregisters it in
 * onStop. The presenter answers through the IView methods, which fill bound views or delegate to
 * TierTabsView and LatestRewardsView. Clicks open rewards lists, point history, info dialogs, or
 * the opt-out confirmation, whose confirmation comes back through onTerminateConfirmed.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.loyalty.MembershipAnalytics;
import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.di.module.rewards.MembershipModule;
import com.zalnonia.passenger.loyalty.LoyaltyMembershipOptOutConfirmDialog;
import com.zalnonia.passenger.loyalty.RewardsActivity;
import com.zalnonia.passenger.loyalty.RewardsImgResUtils;
import com.zalnonia.passenger.loyalty.details.RewardDetailsData;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;
import com.zalnonia.passenger.loyalty.points.PointsHistoryActivity;
import com.zalnonia.passenger.loyalty.utils.RewardsActivityData;
import com.zalnonia.passenger.utils.SupportUtils;

import java.util.List;

import javax.inject.Inject;

public class MembershipInfoActivity extends ATrackedActivity implements LoyaltyMembershipOptOutConfirmDialog.Callback, MembershipContract.IView, PointsIntroDialog.Callback {

    public static final String TAG = MembershipInfoActivity.class.getSimpleName();

    @Inject
    MembershipContract.IPresenter presenter;

    @BindView(R.id.iv_background)
    ImageView mBackgroundView;

    @BindView(R.id.tv_balance)
    TextView mBalanceView;

    @BindView(R.id.tv_saved_rewards_count)
    TextView mSavedRewardsCount;

    @BindView(R.id.tv_point_expiry_txt)
    TextView mPointExpiryTxt;

    @BindView(R.id.text_tier)
    TextView mTierTextView;

    @BindView(R.id.tv_earn_point)
    TextView mEarnPointTextView;

    @BindView(R.id.cv_membership)
    View mMembershipCardView;

    @BindView(R.id.view_tier_tabs)
    TierTabsView mTierTabsView;

    @BindView(R.id.lrv_latest_rewards)
    LatestRewardsView mLatestRewardsView;

    /**
     * True while a ride is in progress; it is passed to the rewards list as in-transit and decides
     * whether closeScreen returns to the booking screen or just finishes.
     */
    private boolean currentBooking;

    /**
     * Runs the delayed dismiss of hideProgress. One handler for the screen's life, so showProgress
     * can cancel every pending dismiss.
     */
    private final Handler mHideProgressHandler = new Handler();

    /**
     * Carries no extra, so onCreate takes currentBooking from the latest stored booking alone.
     */
    public static void start(Activity caller) {
        final Intent intent = new Intent(caller, MembershipInfoActivity.class);
        caller.startActivity(intent);
    }

    public static void startWithCurrentBooking(Activity caller, boolean currentBooking) {
        final Intent intent = new Intent(caller, MembershipInfoActivity.class);
        intent.putExtra("EXTRA_CURRENT_BOOKING", currentBooking);
        caller.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_info);
        injectDependencies();
        mMembershipCardView.requestFocus();

        // Without a stored booking the flag stays false.
        Booking booking = BookingDAO.getInstance().getLatestBooking();
        if (booking != null) {
            currentBooking = booking.isCurrent();
        }

        // An explicit extra wins over the stored booking: a current latest booking with the extra
        // set to false gives false; with no extra the booking's value is kept.
        currentBooking = getIntent().getBooleanExtra("EXTRA_CURRENT_BOOKING", currentBooking);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);
    }

    @OnClick
    public void onClickBrowseAllReward() {
        MembershipAnalytics.trackAllRewardsDetails(getAnalyticsStateName());

        // Differs from onClickBrowseMyReward only in the selected tab, 1 here and 0 there; the
        // reward ids currently in use are read from storage so the list can mark them.
        RewardsActivityData data = RewardsActivityData.builder()
                .setRequestCode(-22)
                .setReferencePoint((LatLng) null)
                .setSelectedTab(1)
                .setFromPromoField(false)
                .setUsingRewardId(PassengerStorage.getInstance().getUsingRewardId())
                .setUsingUserRewardId(PassengerStorage.getInstance().getUsingUserRewardId())
                .setInTransit(currentBooking)
                .setOutedOut(false)
                .build();
        RewardsActivity.start(this, data);
    }

    @OnClick
    public void onClickBrowseMyReward() {
        MembershipAnalytics.trackMyRewardsDetails(getAnalyticsStateName());

        RewardsActivityData data = RewardsActivityData.builder()
                .setRequestCode(-22)
                .setReferencePoint((LatLng) null)
                .setSelectedTab(0)
                .setFromPromoField(false)
                .setUsingRewardId(PassengerStorage.getInstance().getUsingRewardId())
                .setUsingUserRewardId(PassengerStorage.getInstance().getUsingUserRewardId())
                .setInTransit(currentBooking)
                .setOutedOut(false)
                .build();
        RewardsActivity.start(this, data);
    }

    @OnClick
    public void onClickPointsInfo() {
        MembershipAnalytics.trackRedeemablePointsInfo(getAnalyticsStateName());
        PointsIntroDialog.showDialog(getSupportFragmentManager());
    }

    @OnClick
    public void onClickHowToEarnPoints() {
        MembershipAnalytics.trackEarnPointsInfo(getAnalyticsStateName());
        // The URL comes from the presenter, so it is only as current as the presenter's loaded
        // state.
        HowToEarnPointActivity.start(this, presenter.getMembershipUrl());
    }

    @OnClick
    public void onClickPointHistory() {
        MembershipAnalytics.trackRewardPointsDetails(getAnalyticsStateName());
        PointsHistoryActivity.start(this);
    }

    @OnClick
    public void onClickOptOutGrabRewards() {
        MembershipAnalytics.trackOptOutOfGrabRewards(getAnalyticsStateName());
        LoyaltyMembershipOptOutConfirmDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with unregistering in onStop, so the presenter receives bus
        // events only while the screen is started.
        EventBus.register(presenter);
        presenter.subscribe();
        presenter.loadTierPrivileges();
    }

    @Override
    public void onTerminateConfirmed() {
        // The dialog is shown before the request starts and stays up until the presenter calls
        // hideProgress, showError or closeScreen.
        showProgress();
        presenter.optOutOfGrabRewards();
    }

    @Override
    public void showProgress() {
        mHideProgressHandler.removeCallbacksAndMessages(null);
        showProgressDialog(getString(R.string.loading), false);
    }

    @Override
    public void showTierProgress(boolean isShow) {
        mTierTabsView.setProgressBar(isShow);
    }

    @Override
    public void hideProgress() {
        // Dismisses the dialog 500 ms later instead of at once, while showError dismisses it
        // immediately. The handler is bound to the main Looper when the screen is created.
        mHideProgressHandler.postDelayed(new Runnable() {
            public void run() {
                hideProgressDialog();
            }
        }, 500);
    }

    @Override
    public void showError() {
        // Dismisses immediately, unlike hideProgress's delayed dismiss.
        hideProgressDialog();
        Toast.makeText(this, getResources().getString(R.string.error_loading_membership), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorToast() {
        Toast.makeText(this, getResources().getString(R.string.error_loading_membership), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeScreen() {
        // Without a ride in progress, the booking screen is brought back with CLEAR_TOP and
        // SINGLE_TOP, which removes activities above an existing instance and reuses it instead of
        // stacking a new one; during a ride the screen only finishes, returning to whatever opened
        // it.
        if (!currentBooking) {
            Intent intent = new Intent();
            intent.setClass(getBaseContext(), BookingTaxiActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unregister(presenter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only tracks the up button; the item still goes to the superclass for its normal
        // handling.
        if (item.getItemId() == android.R.id.home) {
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "GRABREWARDS_MEMBERSHIP_INFO";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    private void injectDependencies() {
        // Builds a membership subcomponent with this activity for both module arguments; inject
        // then fills the base class fields and the presenter field, which onStart and the click
        // handlers rely on.
        PassengerApplication.from(this).getComponent()
                .createMembershipComponent(new MembershipModule(this, this))
                .inject(this);
    }

    @Override
    public void showLatestRewards(List<Reward> latestRewards) {
        // A null or empty list hides the whole section instead of showing a pager with no pages.
        if (latestRewards != null && !latestRewards.isEmpty()) {
            mLatestRewardsView.setVisibility(View.VISIBLE);
            mLatestRewardsView.setRewards(latestRewards, new LatestRewardsAdapter.Callback() {
                @Override
                public void onRewardSelected(Reward reward) {
                    // Only the reward id is passed on; the details screen works from that id.
                    RewardDetailsData routeData = RewardDetailsData.builder().rewardId(reward.getRewardID()).build();
                    Intent intent = RewardsDetailsActivity.newIntent(MembershipInfoActivity.this, routeData);
                    MembershipInfoActivity.this.startActivity(intent);
                }
            });

        } else {
            mLatestRewardsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMembershipInfo(String tierType, int balance, int cumulativePoints, int expiringPoints, long pointsExpiryTimeMillis, int savedRewardsCount, String membershipUrl) {
        // Made visible first because an earlier call may have hidden it through the
        // expiring-points branch.
        mPointExpiryTxt.setVisibility(View.VISIBLE);
        // Three outcomes: a zero balance shows the zero-points message even if points are
        // expiring; a nonzero balance with no expiring points hides the text; otherwise, say
        // balance 1200 and 300 expiring, the format string receives the formatted 300 and the
        // short expiry date.
        if (balance == 0) {
            mPointExpiryTxt.setText(R.string.msg_redeemable_points_zero);
        } else if (expiringPoints == 0) {
            mPointExpiryTxt.setVisibility(View.GONE);
        } else {
            String expiryDate = DateTimeUtils.formatShortDate(DateTimeUtils.calendarFromMillis(pointsExpiryTimeMillis));
            String pointExpiryTxt = String.format(
                    getString(R.string.points_expired_format),
                    CurrencyUtils.formatWholeNumber(expiringPoints),
                    expiryDate
            );
            mPointExpiryTxt.setText(pointExpiryTxt);
        }


        // The tier tabs get the raw milliseconds and the tier type, not the formatted date used
        // above.
        mTierTabsView.setPointsExpiryDate(pointsExpiryTimeMillis);
        mTierTabsView.setCumulativePoints(cumulativePoints);
        mTierTabsView.setTabIcon(tierType);
        mTierTabsView.setRewardsInfoUrl(membershipUrl);
        // The tier type string chooses both the tier name and the large background icon through
        // RewardsImgResUtils.
        mTierTextView.setText(RewardsImgResUtils.getTierNameRes(tierType));
        mBalanceView.setText(CurrencyUtils.formatWholeNumber(balance));
        mSavedRewardsCount.setText(String.valueOf(savedRewardsCount));
        mBackgroundView.setImageResource(RewardsImgResUtils.getTierLargeIconRes(tierType));
    }

    @Override
    public void setBasicTierInfo(int cumulativePoints, int nextTierStartPoints, String nextTierName) {
        mTierTabsView.showMemberTier(cumulativePoints, nextTierStartPoints, nextTierName);
    }

    @Override
    public void setSilverTierInfo(int pointsExpiring, int cumulativePoints, String pointExpiryDate) {
        mTierTabsView.showSilverTier(pointsExpiring, cumulativePoints, pointExpiryDate);
    }

    @Override
    public void setGoldTierInfo(int pointsExpiring, int cumulativePoints, String pointExpiryDate) {
        mTierTabsView.showGoldTier(pointsExpiring, cumulativePoints, pointExpiryDate);
    }

    @Override
    public void setPlatinumTierInfo(int pointsExpiring, int cumulativePoints, String pointExpiryDate) {
        mTierTabsView.showPlatinumTier(pointsExpiring, cumulativePoints, pointExpiryDate);
    }

    @Override
    public void setSilverPrivileges(List<TierPrivilege.Privilege> tierPrivilege) {
        mTierTabsView.setSilverPrivileges(tierPrivilege);
    }

    @Override
    public void setGoldPrivileges(List<TierPrivilege.Privilege> tierPrivilege) {
        mTierTabsView.setGoldPrivileges(tierPrivilege);
    }

    @Override
    public void setPlatinumPrivileges(List<TierPrivilege.Privilege> tierPrivilege) {
        mTierTabsView.setPlatinumPrivileges(tierPrivilege);
    }

    @Override
    public void onLearnMoreClicked() {
        SupportUtils.openUrl(this, presenter.getMembershipUrl());
    }
}
