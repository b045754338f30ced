/*
 * Holds the views of one reward row in a RecyclerView list: icon, points, title, a use button with
 * its background, redeemed and expired ribbons, a favorite checkbox, and a confirmation area with
 * points, OK and cancel buttons. The constructor binds every annotated field once, so an adapter
 * can reuse the holder without looking up views again.
 */
package com.zalnonia.passenger.loyalty.V3.catalogue;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnonia.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AllRewardsV3ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rewardImage)
    ImageView mRewardIcon;

    @BindView(R.id.rewardPoints)
    TextView mRewardPoints;

    @BindView(R.id.rewardTitle)
    TextView mRewardName;

    @BindView(R.id.rewardUse)
    TextView mUseButton;

    @BindView(R.id.rewardUseBg)
    View mUseButtonView;

    @BindView(R.id.rewardRedeemed)
    TextView mRedeemedRibbon;

    @BindView(R.id.rewardExpired)
    TextView mExpireRibbon;

    @BindView(R.id.container)
    View mContentView;

    @BindView(R.id.favoriteView)
    AppCompatCheckBox mFavoriteView;

    @BindView(R.id.itemView1View)
    View mConfirmView;

    @BindView(R.id.points)
    TextView mPointsView;

    @BindView(R.id.btnOk)
    TextView mConfirmButton;

    @BindView(R.id.btnCancel)
    TextView mCancelButton;

    /**
     * Binding runs right after super so that every field is set before the adapter touches the
     * holder.
     */
    protected AllRewardsV3ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
