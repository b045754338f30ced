/*
 * Fills the thirteen view fields of AllRewardsViewHolder from an inflated row and clears them
 * again. The constructor is reached through ButterKnife.bind in the holder. It looks up each id
 * under the source view, so the row layout must contain every one of them. unbind nulls all the
 * fields and may run only once.
 */
package com.zalnonia.passenger.loyalty.catalouge;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class AllRewardsViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private AllRewardsViewHolder target;

  public AllRewardsViewHolder_ViewBinding(AllRewardsViewHolder target, View source) {
    this.target = target;

    // The field description is used in the IllegalStateException that ButterKnife throws when the
    // id is missing or the view has the wrong type.
    target.mRewardIcon = Utils.findRequiredViewAsType(source, R.id.reward_icon, "field 'mRewardIcon'", ImageView.class);
    target.mRewardPoints = Utils.findRequiredViewAsType(source, R.id.reward_points, "field 'mRewardPoints'", TextView.class);
    target.mRewardName = Utils.findRequiredViewAsType(source, R.id.reward_name, "field 'mRewardName'", TextView.class);
    target.mUseButton = Utils.findRequiredViewAsType(source, R.id.reward_use_button, "field 'mUseButton'", TextView.class);
    // Declared as a plain View, so only presence is checked and no type cast is needed.
    target.mUseButtonView = Utils.findRequiredView(source, R.id.reward_use_button_view, "field 'mUseButtonView'");
    target.mRedeemedRibbon = Utils.findRequiredViewAsType(source, R.id.reward_redeemed_ribbon, "field 'mRedeemedRibbon'", TextView.class);
    target.mExpireRibbon = Utils.findRequiredViewAsType(source, R.id.reward_expire_ribbon, "field 'mExpireRibbon'", TextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.reward_content, "field 'mContentView'");
    target.mFavoriteView = Utils.findRequiredViewAsType(source, R.id.favorite_view, "field 'mFavoriteView'", AppCompatCheckBox.class);
    target.mConfirmView = Utils.findRequiredView(source, R.id.confirm_view, "field 'mConfirmView'");
    target.mPointsView = Utils.findRequiredViewAsType(source, R.id.points_text_view, "field 'mPointsView'", TextView.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_reward_button, "field 'mConfirmButton'", TextView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_reward_button, "field 'mCancelButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a repeated call throws
    // instead of nulling the fields twice.
    AllRewardsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
