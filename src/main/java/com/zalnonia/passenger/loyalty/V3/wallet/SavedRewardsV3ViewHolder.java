/*
 * Holds the views of one saved-reward row in a RecyclerView list. ButterKnife fills each field
 * from the row layout when the holder is built. The fields are package-private, so code in this
 * package can set text, visibility and listeners on them directly.
 */
package com.zalnonia.passenger.loyalty.V3.wallet;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;

class SavedRewardsV3ViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.rewards_icon_img)
  ImageView mRewardIcon;

  @BindView(R.id.reward_points_txt)
  TextView mRewardPoints;

  @BindView(R.id.reward_name_txt)
  TextView mRewardName;

  @BindView(R.id.use_button)
  TextView mUseButton;

  @BindView(R.id.click_feedback)
  View mUseButtonView;

  @BindView(R.id.reward_redeemed_text)
  TextView mRedeemedRibbon;

  @BindView(R.id.expiring_text)
  TextView mExpireRibbon;

  @BindView(R.id.rewards_content)
  View mContentView;

  @BindView(R.id.rewards_v3_wallet_favorite)
  AppCompatCheckBox mFavoriteView;

  @BindView(R.id.rewards_v3_wallet_confirm_feedback)
  View mConfirmView;

  @BindView(R.id.rewards_v3_wallet_points)
  TextView mPointsView;

  @BindView(R.id.rewards_v3_wallet_yes)
  TextView mConfirmButton;

  @BindView(R.id.rewards_v3_wallet_no)
  TextView mCancelButton;

  /**
   * bind runs after super so that itemView is already set. Any id missing from the row layout
   * throws here, when the holder is created, and the discarded Unbinder leaves the fields set for
   * the holder's whole life.
   */
  protected SavedRewardsV3ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
