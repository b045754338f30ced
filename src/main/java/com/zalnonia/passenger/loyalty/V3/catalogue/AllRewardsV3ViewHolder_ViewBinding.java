/*
 * Fills each view field of an AllRewardsV3ViewHolder from a row view, and clears them again on
 * unbind. The constructor does all the lookups up front, so a row layout that lacks one of the ids
 * fails as soon as the holder is bound, not later when a field is used. Unbinding is one-shot: the
 * first call releases the holder and every view field, and any later call throws.
 */
package com.zalnonia.passenger.loyalty.V3.catalogue;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnonia.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllRewardsV3ViewHolder_ViewBinding implements Unbinder {
  private AllRewardsV3ViewHolder target;

  /**
   * Each lookup throws IllegalStateException when the id is absent from the source view, and the
   * quoted field name goes into that message.
   */
  public AllRewardsV3ViewHolder_ViewBinding(AllRewardsV3ViewHolder target, View source) {
    this.target = target;

    target.mRewardIcon = Utils.findRequiredViewAsType(source, R.id.rewardImage, "field 'mRewardIcon'", ImageView.class);
    target.mRewardPoints = Utils.findRequiredViewAsType(source, R.id.rewardPoints, "field 'mRewardPoints'", TextView.class);
    target.mRewardName = Utils.findRequiredViewAsType(source, R.id.rewardTitle, "field 'mRewardName'", TextView.class);
    target.mUseButton = Utils.findRequiredViewAsType(source, R.id.rewardUse, "field 'mUseButton'", TextView.class);
    // Fields typed as plain View use findRequiredView, which needs no cast; the typed variant also
    // checks that the found view has the requested class.
    target.mUseButtonView = Utils.findRequiredView(source, R.id.rewardUseBg, "field 'mUseButtonView'");
    target.mRedeemedRibbon = Utils.findRequiredViewAsType(source, R.id.rewardRedeemed, "field 'mRedeemedRibbon'", TextView.class);
    target.mExpireRibbon = Utils.findRequiredViewAsType(source, R.id.rewardExpired, "field 'mExpireRibbon'", TextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.container, "field 'mContentView'");
    target.mFavoriteView = Utils.findRequiredViewAsType(source, R.id.favoriteView, "field 'mFavoriteView'", AppCompatCheckBox.class);
    target.mConfirmView = Utils.findRequiredView(source, R.id.itemView1View, "field 'mConfirmView'");
    target.mPointsView = Utils.findRequiredViewAsType(source, R.id.points, "field 'mPointsView'", TextView.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'mConfirmButton'", TextView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mCancelButton'", TextView.class);
  }

  /**
   * Nulls the target reference before clearing the fields, so a second call sees null and throws
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    AllRewardsV3ViewHolder target = this.target;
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
