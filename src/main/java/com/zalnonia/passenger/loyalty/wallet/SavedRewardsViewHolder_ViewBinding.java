/*
 * Connects a SavedRewardsViewHolder's view fields to the views inside a row and releases them
 * again. The constructor looks up each id in the given root and assigns the matching field,
 * checking the type for most of them. unbind nulls the same fields and can run only once per
 * binding.
 */
package com.zalnonia.passenger.loyalty.wallet;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class SavedRewardsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, after which the null marks the binding as cleared.
   */
  private SavedRewardsViewHolder target;

  public SavedRewardsViewHolder_ViewBinding(SavedRewardsViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, and the quoted text names the field in the error raised when a
    // view is missing. The three plain View fields are looked up without a type check.
    target.mRewardIcon = Utils.findRequiredViewAsType(source, R.id.rewards_icon, "field 'mRewardIcon'", ImageView.class);
    target.mRewardPoints = Utils.findRequiredViewAsType(source, R.id.rewards_points, "field 'mRewardPoints'", TextView.class);
    target.mRewardName = Utils.findRequiredViewAsType(source, R.id.rewards_name, "field 'mRewardName'", TextView.class);
    target.mUseButton = Utils.findRequiredViewAsType(source, R.id.rewards_button, "field 'mUseButton'", TextView.class);
    target.mUseButtonView = Utils.findRequiredView(source, R.id.rewards_button_layout, "field 'mUseButtonView'");
    target.mRedeemedRibbon = Utils.findRequiredViewAsType(source, R.id.rewards_redeemed_ribbon, "field 'mRedeemedRibbon'", TextView.class);
    target.mExpireRibbon = Utils.findRequiredViewAsType(source, R.id.rewards_expire_ribbon, "field 'mExpireRibbon'", TextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.rewards_item_content, "field 'mContentView'");
    target.mFavoriteView = Utils.findRequiredViewAsType(source, R.id.rewards_favorite, "field 'mFavoriteView'", AppCompatCheckBox.class);
    target.mConfirmView = Utils.findRequiredView(source, R.id.rewards_redeem_confirm, "field 'mConfirmView'");
    target.mPointsView = Utils.findRequiredViewAsType(source, R.id.rewards_redeem_points, "field 'mPointsView'", TextView.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.rewards_use_now, "field 'mConfirmButton'", TextView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.rewards_redeem_cancel, "field 'mCancelButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SavedRewardsViewHolder target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding no longer refers to the holder.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mRewardIcon = null;
    target.mRewardPoints = null;
    target.mRewardName = null;
    target.mUseButton = null;
    target.mUseButtonView = null;
    target.mRedeemedRibbon = null;
    target.mExpireRibbon = null;
    target.mContentView = null;
    target.mFavoriteView = null;
    target.mConfirmView = null;
    target.mPointsView = null;
    target.mConfirmButton = null;
    target.mCancelButton = null;
  }
}
