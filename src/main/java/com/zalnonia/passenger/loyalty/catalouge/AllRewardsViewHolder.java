/*
 * Renders one row of the rewards list, either a promo or a regular reward, with an icon, a name, a
 * points label, a use button and a favorite checkbox. The constructor binds the views and creates
 * a presenter around this holder. bind hands the reward to that presenter, which calls back
 * showPromo or showReward. Both show methods end in styleUseButton, which overrides the button
 * when the reward is in use. applyRibbon runs separately: it asks the presenter for a status
 * string, and if it gets a real one it greys out the row and shows that string on a ribbon.
 */
package com.zalnonia.passenger.loyalty.catalouge;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.utils.ImageDownloader;

public class AllRewardsViewHolder extends RecyclerView.ViewHolder implements AllRewardsViewHolderContract.IView {

    @BindView(R.id.reward_icon) ImageView mRewardIcon;
    @BindView(R.id.reward_points) TextView mRewardPoints;
    @BindView(R.id.reward_name) TextView mRewardName;
    @BindView(R.id.reward_use_button) TextView mUseButton;
    @BindView(R.id.reward_use_button_view) View mUseButtonView;
    @BindView(R.id.reward_redeemed_ribbon) TextView mRedeemedRibbon;
    @BindView(R.id.reward_expire_ribbon) TextView mExpireRibbon;
    @BindView(R.id.reward_content) View mContentView;
    @BindView(R.id.favorite_view) AppCompatCheckBox mFavoriteView;

    @BindView(R.id.confirm_view) View mConfirmView;
    @BindView(R.id.points_text_view) TextView mPointsView;
    @BindView(R.id.confirm_reward_button) TextView mConfirmButton;
    @BindView(R.id.cancel_reward_button) TextView mCancelButton;

    /**
     * Holds this holder as its view, so presenter calls come straight back into showPromo or
     * showReward.
     */
    AllRewardsViewHolderPresenter presenter;

    /**
     * Set once per holder at construction and read only by styleUseButton, so it does not change
     * when the holder is rebound to another reward.
     */
    boolean rideInTransit;
    Context context;

    public AllRewardsViewHolder(View view, boolean isRideInTransit) {
        super(view);

        // Must run before the context lookup below, because mRewardName stays null until
        // ButterKnife fills the bound fields.
        ButterKnife.bind(this, view);

        presenter = new AllRewardsViewHolderPresenter(this);
        context = mRewardName.getContext();

        rideInTransit = isRideInTransit;
    }

    public void bind(Reward reward) {
        presenter.bind(reward);
    }

    /**
     * -221 is passed as the presenter's last choice and compared on return. It means no ribbon:
     * nothing is changed and false is returned. For a promo, an expired reward gets the first
     * string id and an unexpired but unavailable one the second. Other rewards follow the same
     * order, except that an available, unexpired reward that is consumed gets the expired string.
     * A row whose ribbon state was already applied is not reset on the false path.
     */
    public boolean applyRibbon(Reward reward) {
        if (reward.isPromo()) {
            int statusResource = presenter.chooseStatusResource(reward,
                    R.string.reward_use_button_promo_redeemed,
                    R.string.hor_promo_expired,
                    -221);
            if (statusResource != -221) {
                showRedeemedRibbon(reward, statusResource);
                return true;
            }
        } else {
            int statusResource = presenter.chooseStatusWithConsumed(reward,
                    R.string.reward_use_button_promo_redeemed,
                    R.string.gc_reward_status_consumed,
                    R.string.hor_promo_expired,
                    -221);
            if (statusResource != -221) {
                showRedeemedRibbon(reward, statusResource);
                return true;
            }
        }

        return false;
    }

    @Override
    public void showPromo(Reward reward) {
        // An empty icon string becomes null because Picasso rejects an empty path but accepts
        // null, showing the placeholder instead.
        ImageDownloader.getPicasso(context).load(TextUtils.isEmpty(reward.getIcon()) ? null : reward.getIcon())
                .fit()
                .placeholder(R.drawable.nonphv_profile_scheduling_default_place_empty)
                .centerCrop()
                .into(mRewardIcon);

        mRewardName.setVisibility(View.VISIBLE);
        mRewardName.setText(reward.promoCode());
        mRewardPoints.setVisibility(View.GONE);

        // The apply label and grey background are defaults that styleUseButton may overwrite, so
        // they must be set before that call.
        mUseButton.setText(R.string.reward_apply_button);
        mUseButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey2));
        styleUseButton(reward, mUseButton, mUseButtonView);

        mFavoriteView.setVisibility(View.VISIBLE);
        mFavoriteView.setChecked(reward.isFavorite());
    }

    @Override
    public void showReward(Reward reward) {
        ImageDownloader.getPicasso(context).load(TextUtils.isEmpty(reward.getIcon()) ? null : reward.getIcon())
                .fit()
                .placeholder(R.drawable.nonphv_profile_scheduling_default_place_empty)
                .centerCrop()
                .into(mRewardIcon);

        mRewardName.setText(reward.name());
        mRewardName.setVisibility(TextUtils.isEmpty(reward.name()) ? View.GONE : View.VISIBLE);
        // The label is chosen here but shown only when the reward is neither redeemed nor free, by
        // the visibility line below.
        mRewardPoints.setText(reward.isFree() ? context.getString(R.string.hor_get) :
                context.getString(R.string.reward_item_points_text_format, String.valueOf(reward.getPointsValue())));
        mRewardPoints.setVisibility(!reward.isRedeemed() && !reward.isFree() ? View.VISIBLE : View.GONE);

        // For example, a free ride reward gets the apply label and a redeemed partner reward gets
        // the barcode label. Any other reward gets the use label. A reward that is both ride and
        // partner takes the ride label.
        boolean rideVoucher = reward.isRide() && (reward.isFree() || reward.isRedeemed());
        boolean partnerVoucher = reward.isPartner() && (reward.isFree() || reward.isRedeemed());
        int buttonText = rideVoucher ? R.string.reward_apply_button :
                partnerVoucher ? R.string.gc_my_rewards_show_barcode : R.string.reward_use_button;
        mUseButton.setText(buttonText);
        mUseButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey2));
        styleUseButton(reward, mUseButton, mUseButtonView);

        mFavoriteView.setVisibility(View.VISIBLE);
        mFavoriteView.setChecked(reward.isFavorite());
    }

    /**
     * Returns without changes for a null reward or one that is not in use, which leaves the
     * caller's text and colors in place. An in-use reward gets a white cancel label on black.
     * During a ride in transit, that label is replaced again by a disabled grey in-transit label.
     */
    public void styleUseButton(Reward reward, TextView useButton, View useButtonView) {
        if (reward == null || !reward.isUsing()) {
            return;
        }

        useButton.setText(R.string.cancel);
        useButton.setTextColor(ContextCompat.getColor(context, R.color.hor_white));
        useButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.hor_black));

        if (rideInTransit) {
            useButton.setText(R.string.hor_promo_in_transit);
            useButton.setEnabled(false);
            useButton.setTextColor(ContextCompat.getColor(context, R.color.hor_grey));
            useButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey2));
        }
    }


    /**
     * Disables the row and the use button, closes the confirm panel, and swaps the expire ribbon
     * for the status ribbon. statusResource must be a string resource id.
     */
    private void showRedeemedRibbon(Reward reward, int statusResource) {
        mContentView.setEnabled(false);
        mConfirmView.setVisibility(View.GONE);
        mUseButton.setEnabled(false);
        mUseButton.setTextColor(ContextCompat.getColor(context, R.color.hor_grey));
        mExpireRibbon.setVisibility(View.GONE);

        mRedeemedRibbon.setVisibility(View.VISIBLE);
        // setText(int) treats the value as a string resource id, so only applyRibbon's checked
        // ids, never -221, may reach here.
        mRedeemedRibbon.setText(statusResource);
        mUseButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey2));
    }
}
