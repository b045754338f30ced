/*
 * Assigns each SavedRewardsV3ViewHolder view field from a row's view tree and clears them on
 * unbind. The constructor resolves all thirteen ids under the given source and throws with the
 * field's name if any is missing or has the wrong type. unbind nulls the same thirteen fields and
 * succeeds only once; a second call throws.
 */
package com.zalnonia.passenger.loyalty.V3.wallet;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class SavedRewardsV3ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a repeated unbind is detected.
   */
  private SavedRewardsV3ViewHolder holder;

  public SavedRewardsV3ViewHolder_ViewBinding(SavedRewardsV3ViewHolder target, View source) {
    this.holder = target;

    target.mRewardIcon = Utils.findRequiredViewAsType(source, R.id.rewards_icon_img, "field 'mRewardIcon'", ImageView.class);
    target.mRewardPoints = Utils.findRequiredViewAsType(source, R.id.reward_points_txt, "field 'mRewardPoints'", TextView.class);
    target.mRewardName = Utils.findRequiredViewAsType(source, R.id.reward_name_txt, "field 'mRewardName'", TextView.class);
    target.mUseButton = Utils.findRequiredViewAsType(source, R.id.use_button, "field 'mUseButton'", TextView.class);
    // mUseButtonView, mContentView and mConfirmView are declared as plain View, so
    // findRequiredView is used with no type check. The other fields are checked against their
    // declared class.
    target.mUseButtonView = Utils.findRequiredView(source, R.id.click_feedback, "field 'mUseButtonView'");
    target.mRedeemedRibbon = Utils.findRequiredViewAsType(source, R.id.reward_redeemed_text, "field 'mRedeemedRibbon'", TextView.class);
    target.mExpireRibbon = Utils.findRequiredViewAsType(source, R.id.expiring_text, "field 'mExpireRibbon'", TextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.rewards_content, "field 'mContentView'");
    target.mFavoriteView = Utils.findRequiredViewAsType(source, R.id.rewards_v3_wallet_favorite, "field 'mFavoriteView'", AppCompatCheckBox.class);
    target.mConfirmView = Utils.findRequiredView(source, R.id.rewards_v3_wallet_confirm_feedback, "field 'mConfirmView'");
    target.mPointsView = Utils.findRequiredViewAsType(source, R.id.rewards_v3_wallet_points, "field 'mPointsView'", TextView.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.rewards_v3_wallet_yes, "field 'mConfirmButton'", TextView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.rewards_v3_wallet_no, "field 'mCancelButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SavedRewardsV3ViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // No listeners are attached by this binding, so nulling the fields is all unbinding does.
    // Listeners set on these views elsewhere stay in place.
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
