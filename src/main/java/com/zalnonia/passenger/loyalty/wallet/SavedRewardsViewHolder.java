/*
 * Shows one reward row. bindReward hands the reward to a SavedRewardsViewHolderPresenter, which
 * calls back showPromo or showStandard. Each of these loads the icon, fills the name, points and
 * use-button label, and then has updateUseButton apply the in-use styling last. tryShowRibbon uses
 * the presenter's label pickers to decide whether the reward can't be used and, if so, disables
 * the row and shows a ribbon. isRideInTransit is fixed at construction and locks the button of an
 * in-use reward.
 */
package com.zalnonia.passenger.loyalty.wallet;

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

import com.solrazo.passenger.rest.model.rewards.Reward;
import com.zalnonia.passenger.R;
import com.solrazo.passenger.utils.ImageDownloader;

class SavedRewardsViewHolder extends RecyclerView.ViewHolder
        implements SavedRewardsViewHolderContract.IView {
    @BindView(R.id.rewards_icon) ImageView mRewardIcon;
    @BindView(R.id.rewards_points) TextView mRewardPoints;
    @BindView(R.id.rewards_name) TextView mRewardName;
    @BindView(R.id.rewards_button) TextView mUseButton;
    @BindView(R.id.rewards_button_layout) View mUseButtonView;
    @BindView(R.id.rewards_redeemed_ribbon) TextView mRedeemedRibbon;
    @BindView(R.id.rewards_expire_ribbon) TextView mExpireRibbon;
    @BindView(R.id.rewards_item_content) View mContentView;
    @BindView(R.id.rewards_favorite) AppCompatCheckBox mFavoriteView;
    @BindView(R.id.rewards_redeem_confirm) View mConfirmView;
    @BindView(R.id.rewards_redeem_points) TextView mPointsView;
    @BindView(R.id.rewards_use_now) TextView mConfirmButton;
    @BindView(R.id.rewards_redeem_cancel) TextView mCancelButton;

    private SavedRewardsViewHolderPresenter presenter;
    private Context context;
    /**
     * Fixed per holder; when true, an in-use reward's button gets a different label and is
     * disabled.
     */
    private boolean isRideInTransit;

    public SavedRewardsViewHolder(View rootView, boolean isRideInTransit) {
        super(rootView);
        // Binding has to come first, because the view fields are null until it runs and the next
        // line reads one of them.
        ButterKnife.bind(this, rootView);
        context = mRewardName.getContext();
        presenter = new SavedRewardsViewHolderPresenter(this);
        this.isRideInTransit = isRideInTransit;
    }

    public void bindReward(Reward reward) {
        presenter.bind(reward);
    }

    /**
     * An empty icon path is passed as null, so Picasso shows the placeholder. The name slot shows
     * the promo code, and the points stay hidden.
     */
    @Override
    public void showPromo(Reward reward) {
        // Load icon
        ImageDownloader.getPicasso(context)
                .load((TextUtils.isEmpty(reward.getIcon())) ? null : reward.getIcon())
                .fit()
                .placeholder(R.drawable.saved_rewards_view_holder_icon)
                .centerCrop()
                .into(mRewardIcon);

        mRewardName.setVisibility(View.VISIBLE);
        mRewardName.setText(reward.promoCode());
        mRewardPoints.setVisibility(View.GONE);
        mUseButton.setText(R.string.saved_rewards_view_holder_use_button_text);
        mUseButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.saved_rewards_view_holder_use_button_view_color));
        updateUseButton(reward, mUseButton, mUseButtonView);
    }

    @Override
    public void showStandard(Reward reward) {
        // Load icon
        ImageDownloader.getPicasso(context)
                .load((TextUtils.isEmpty(reward.getIcon())) ? null : reward.getIcon())
                .fit()
                .placeholder(R.drawable.saved_rewards_view_holder_icon)
                .centerCrop()
                .into(mRewardIcon);

        // The name slot is hidden when the reward has no name.
        mRewardName.setText(reward.name());
        mRewardName.setVisibility(TextUtils.isEmpty(reward.name()) ? View.GONE : View.VISIBLE);

        // Free rewards show a fixed text, while others format their point value; for example, 500
        // points is passed in as the text 500.
        mRewardPoints.setText(reward.isFree() ?
                context.getString(R.string.saved_rewards_view_holder_text) :
                context.getString(R.string.saved_rewards_view_holder_text_5, String.valueOf(reward.getPointsValue())));
        // Points are hidden once the reward is redeemed or when it is free.
        mRewardPoints.setVisibility(reward.isRedeemed() || reward.isFree() ? View.GONE : View.VISIBLE);

        // Pick the use button label
        boolean isRedeemed = reward.isRide() && (reward.isFree() || reward.isRedeemed());
        boolean useExchangeLabel = reward.isPartner() && (reward.isFree() || reward.isRedeemed());

        // Ride rewards that are free or redeemed get the use label. Partner rewards that are free
        // or redeemed, and bulk uploads, share saved_rewards_view_holder_label, and the rest get
        // text_3. Example: a redeemed partner reward that is not a ride gets
        // saved_rewards_view_holder_label.
        int label = isRedeemed ? R.string.saved_rewards_view_holder_use_button_text : (useExchangeLabel ? R.string.saved_rewards_view_holder_label :
                (reward.isBulkUpload() ? R.string.saved_rewards_view_holder_label : R.string.saved_rewards_view_holder_text_3));
        mUseButton.setText(label);
        mUseButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.saved_rewards_view_holder_use_button_view_color));
        // Called last so that the in-use styling overrides the label and colour set above.
        updateUseButton(reward, mUseButton, mUseButtonView);
    }

    /**
     * Shows a ribbon when the reward can't be used
     * return true means need disable useButton, don't set again
     */
    public boolean tryShowRibbon(Reward reward) {
        // -221 is passed as the available value and works as a marker: any other result means an
        // unusable state. A promo maps expired to use_label and unavailable to text_2. Other
        // rewards map expired to use_label, unavailable-and-not-redeemed to text_4 and consumed to
        // text_2.
        if (reward.isPromo()) {
            int useLabel = presenter.pickLabelForAvailability(reward, R.string.saved_rewards_view_holder_use_label,
                    R.string.saved_rewards_view_holder_text_2, -221);
            if (useLabel != -221) {
                showRedeemed(reward, useLabel);
                return true;
            }
        } else {
            int useLabel = presenter.pickLabelForState(reward, R.string.saved_rewards_view_holder_use_label,
                    R.string.saved_rewards_view_holder_text_4, R.string.saved_rewards_view_holder_text_2, -221);
            if (useLabel != -221) {
                showRedeemed(reward, useLabel);
                return true;
            }
        }
        return false;
    }

    /**
     * Disables the row and the button and keeps the favourite checkbox visible with the reward's
     * state. It also swaps the expiry ribbon for the status ribbon.
     */
    public void showRedeemed(Reward reward, int labelRes) {
        mContentView.setEnabled(false);
        mUseButton.setEnabled(false);
        mUseButton.setTextColor(ContextCompat.getColor(context, R.color.saved_rewards_view_holder_use_button_color));
        mFavoriteView.setVisibility(View.VISIBLE);
        mFavoriteView.setChecked(reward.isFavorite());
        mExpireRibbon.setVisibility(View.GONE);
        mRedeemedRibbon.setVisibility(View.VISIBLE);
        mRedeemedRibbon.setText(labelRes);
        mUseButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.saved_rewards_view_holder_use_button_view_color));
    }

    void updateUseButton(Reward reward, TextView usingText, View usingView) {
        // Only rewards flagged in use are restyled; others keep the label the caller set.
        if ((reward != null) && reward.isUsing()) {
            usingText.setText(R.string.saved_rewards_view_holder_using_text_2);
            usingText.setTextColor(ContextCompat.getColor(context, R.color.enter_pin_fragment_submit_button_color));
            usingView.setBackgroundColor(ContextCompat.getColor(context, R.color.loyalty_membership_opt_out_confirm_dialog_using_view_color));

            // During a ride in transit, the in-use button gets the other in-use label and is
            // disabled.
            if (isRideInTransit) {
                usingText.setText(R.string.saved_rewards_view_holder_using_text);
                disableButton(usingText);
            }
        }
    }

    /**
     * Greys out the button and stops it taking clicks.
     */
    void disableButton(TextView button) {
        button.setEnabled(false);
        button.setTextColor(ContextCompat.getColor(context, R.color.saved_rewards_view_holder_use_button_color));
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.saved_rewards_view_holder_use_button_view_color));
    }
}
