/*
 * Binds MembershipInfoActivity's view fields and six click handlers by id and undoes both in
 * unbind. Lookups search the source view; from an activity that is its window's decor view. The
 * six clickable views are kept in fields only so unbind can detach their listeners.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class MembershipInfoActivity_ViewBinding implements Unbinder {
  private MembershipInfoActivity target;

  private View howToEarnPointView;

  private View browseAllRewardView;

  private View browseMyRewardView;

  private View pointsInfoView;

  private View pointHistoryView;

  private View optOutView;

  public MembershipInfoActivity_ViewBinding(MembershipInfoActivity target) {
    // Searching the decor view covers the whole content layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MembershipInfoActivity_ViewBinding(final MembershipInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field or method if the id is missing or of
    // the wrong type.
    target.mBackgroundView = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mBackgroundView'", ImageView.class);
    target.mBalanceView = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceView'", TextView.class);
    target.mSavedRewardsCount = Utils.findRequiredViewAsType(source, R.id.tv_saved_rewards_count, "field 'mSavedRewardsCount'", TextView.class);
    target.mPointExpiryTxt = Utils.findRequiredViewAsType(source, R.id.tv_point_expiry_txt, "field 'mPointExpiryTxt'", TextView.class);
    target.mTierTextView = Utils.findRequiredViewAsType(source, R.id.text_tier, "field 'mTierTextView'", TextView.class);
    // This one view is both a field and a click target, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_earn_point, "field 'mEarnPointTextView' and method 'onClickHowToEarnPoints'");
    target.mEarnPointTextView = Utils.castView(view, R.id.tv_earn_point, "field 'mEarnPointTextView'", TextView.class);
    howToEarnPointView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a quick double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHowToEarnPoints();
      }
    });
    target.mMembershipCardView = Utils.findRequiredView(source, R.id.cv_membership, "field 'mMembershipCardView'");
    target.mTierTabsView = Utils.findRequiredViewAsType(source, R.id.view_tier_tabs, "field 'mTierTabsView'", TierTabsView.class);
    target.mLatestRewardsView = Utils.findRequiredViewAsType(source, R.id.lrv_latest_rewards, "field 'mLatestRewardsView'", LatestRewardsView.class);
    view = Utils.findRequiredView(source, R.id.tv_browse_all_rewards, "method 'onClickBrowseAllReward'");
    browseAllRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrowseAllReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_browse_my_rewards, "method 'onClickBrowseMyReward'");
    browseMyRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrowseMyReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redeemable_points, "method 'onClickPointsInfo'");
    pointsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPointsInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_history, "method 'onClickPointHistory'");
    pointHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPointHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_grab_rewards, "method 'onClickOptOutGrabRewards'");
    optOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOptOutGrabRewards();
      }
    });
  }

  @Override
  public void unbind() {
    MembershipInfoActivity target = this.target;
    // A second unbind fails rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundView = null;
    target.mBalanceView = null;
    target.mSavedRewardsCount = null;
    target.mPointExpiryTxt = null;
    target.mTierTextView = null;
    target.mEarnPointTextView = null;
    target.mMembershipCardView = null;
    target.mTierTabsView = null;
    target.mLatestRewardsView = null;

    // Clearing listeners drops the handlers' references to the activity, so a view that outlives
    // the binding cannot call back into it.
    howToEarnPointView.setOnClickListener(null);
    howToEarnPointView = null;
    browseAllRewardView.setOnClickListener(null);
    browseAllRewardView = null;
    browseMyRewardView.setOnClickListener(null);
    browseMyRewardView = null;
    pointsInfoView.setOnClickListener(null);
    pointsInfoView = null;
    pointHistoryView.setOnClickListener(null);
    pointHistoryView = null;
    optOutView.setOnClickListener(null);
    optOutView = null;
  }
}
