/*
 * Links a RewardsV3DetailsActivity's view fields to the views in its layout with ButterKnife
 * helpers, and routes taps on two buttons to the activity's handler methods. Construction looks up
 * every id under the given root view and throws, naming the field, if a view is missing or has the
 * wrong type. The binding keeps the activity and the two clickable views so that unbind can later
 * null every field and detach both listeners. unbind may succeed only once per binding.
 */
package com.zalnonia.passenger.loyalty.V3.details;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.loyalty.widget.LoadingView;

public class RewardsV3DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks a binding that has already been cleared.
   */
  private RewardsV3DetailsActivity activity;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View buttonView;

  private View useLaterButtonView;

  public RewardsV3DetailsActivity_ViewBinding(RewardsV3DetailsActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set. Otherwise the lookups find no views and throw.
    this(target, target.getWindow().getDecorView());
  }

  public RewardsV3DetailsActivity_ViewBinding(final RewardsV3DetailsActivity target, View source) {
    this.activity = target;

    // A reused temporary for the two views that need both a field assignment and a click listener.
    View view;
    target.mBackgroundImg = Utils.findRequiredViewAsType(source, R.id.rewards_banner, "field 'mBackgroundImg'", ImageView.class);
    target.mRewardIcon = Utils.findRequiredViewAsType(source, R.id.rewards_icon_img, "field 'mRewardIcon'", ImageView.class);
    target.mRewardNameTxt = Utils.findRequiredViewAsType(source, R.id.rewards_name_txt, "field 'mRewardNameTxt'", TextView.class);
    target.mValidityDatesTxt = Utils.findRequiredViewAsType(source, R.id.rewards_validity_txt, "field 'mValidityDatesTxt'", TextView.class);
    target.mRewardsPointValueTxt = Utils.findRequiredViewAsType(source, R.id.reward_details_point_txt, "field 'mRewardsPointValueTxt'", TextView.class);
    target.mReedemedTooltipTxt = Utils.findRequiredViewAsType(source, R.id.rewards_redeemed_txt, "field 'mReedemedTooltipTxt'", TextView.class);
    target.mRemainingDaysTxt = Utils.findRequiredViewAsType(source, R.id.reward_expiry_txt, "field 'mRemainingDaysTxt'", TextView.class);
    target.mDescriptionWebView = Utils.findRequiredViewAsType(source, R.id.rewards_details_layout, "field 'mDescriptionWebView'", WebView.class);
    target.mQRCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'mQRCodeImg'", ImageView.class);
    // A clickable view is first found as a plain View, then cast for the field, so an error
    // message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClickButton'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", TextView.class);
    buttonView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap calls
    // onClickButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton();
      }
    });
    // Same pattern as the main button: the view is kept in useLaterButtonView for unbinding, and
    // its taps go to onClickUseLaterButton.
    view = Utils.findRequiredView(source, R.id.use_later_button, "field 'mUseLaterView' and method 'onClickUseLaterButton'");
    target.mUseLaterView = Utils.castView(view, R.id.use_later_button, "field 'mUseLaterView'", TextView.class);
    useLaterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUseLaterButton();
      }
    });
    // The remaining fields are lookups only, with no listeners attached.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mRewardV3DetailsView = Utils.findRequiredViewAsType(source, R.id.reward_details_layout, "field 'mRewardV3DetailsView'", LinearLayout.class);
    target.mButtonLayouts = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'mButtonLayouts'", FrameLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_title, "field 'mTitle'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFavoriteChecBox = Utils.findRequiredViewAsType(source, R.id.rewards_favorite_checkbox, "field 'mFavoriteChecBox'", AppCompatCheckBox.class);
    // Bound as the stub itself. Once the stub is inflated it leaves the view hierarchy, but this
    // field still refers to the stub object.
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.rewards_details_stub, "field 'mViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    RewardsV3DetailsActivity target = this.activity;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the check above rejects every later call.
    this.activity = null;

    // After this, any code in the activity that reads these fields gets null, so it must not touch
    // them once unbinding has run.
    target.mBackgroundImg = null;
    target.mRewardIcon = null;
    target.mRewardNameTxt = null;
    target.mValidityDatesTxt = null;
    target.mRewardsPointValueTxt = null;
    target.mReedemedTooltipTxt = null;
    target.mRemainingDaysTxt = null;
    target.mDescriptionWebView = null;
    target.mQRCodeImg = null;
    target.mButton = null;
    target.mUseLaterView = null;
    target.mLoadingView = null;
    target.mRewardV3DetailsView = null;
    target.mButtonLayouts = null;
    target.mCollapsingToolbarLayout = null;
    target.mTitle = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mFavoriteChecBox = null;
    target.mViewStub = null;

    // The anonymous listeners hold the activity, so removing them breaks the reference from these
    // views back to it.
    buttonView.setOnClickListener(null);
    buttonView = null;
    useLaterButtonView.setOnClickListener(null);
    useLaterButtonView = null;
  }
}
