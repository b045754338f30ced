/*
 * Builds the rows of a rewards list in a RecyclerView: row 0 is a points header and every later
 * row is a saved reward card. Click listeners are attached once per card when its holder is
 * created. At click time they look up the current reward by adapter position, then change the card
 * directly, open another activity, show a dialog, or report to the Callback supplied by the host.
 * Binding reads each UserReward's flags to choose text, ribbons, enabled state and button label.
 * The membership balance is read from PassengerStorage both for the header and for the redeem
 * check.
 */
package com.zalnonia.passenger.loyalty;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;
import com.zalnonia.passenger.referral.PRFActivity;

import java.util.List;

/**
 * Expects mContext to be an Activity, and an AppCompatActivity when the not-enough-points dialog
 * is shown, because click handlers cast it to start activities and to fetch the fragment manager.
 */
public class SavedRewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the single header row at position 0.
     */
    private static final int TYPE_POINT_DISPLAY       = 1;
    private static final int TYPE_REWARD              = 2;
    /**
     * Days left at or below which a usable reward shows the expiry ribbon.
     */
    private static final int EXPIRE_DAY_RIBBON        = 5;
    /**
     * When true, the header's detail link is hidden and header clicks do nothing.
     */
    private              boolean mIsFromMemberShip    = false;
    /**
     * Rows map one to one onto this list, so index 0 belongs to the header slot and is never bound
     * as a reward; rewards start at index 1.
     */
    private              List<UserReward> mRewards;
    private              Callback mCallback;
    private              Context mContext;

    /**
     * Reports user actions to the host; the int arguments are the reward's index counted from the
     * first reward row, so the card at row 1 passes 0.
     */
    public interface Callback {
        void onCTAButtonClick(UserReward reward, int position, String buttonText);

        void onUseRewardCallback(UserReward reward);

        void onUseFreeRewardCallback(UserReward reward);

        void onFavoriteRewardCallback(UserReward reward, int pos);

        void onItemClickCallback(UserReward reward, View sharedElement);

        void onContentViewClick(UserReward reward, int pos);

        void onRedeemRewardCallback(UserReward reward);

        void onHeaderLayoutDetailClick();
    }

    public SavedRewardsAdapter(Context context, Callback callback, boolean isFromMemberShip) {
        mContext = context;
        mCallback = callback;
        mIsFromMemberShip = isFromMemberShip;
    }

    /**
     * Keeps the given list reference and redraws all rows; passing null makes the adapter report
     * zero rows.
     */
    public void setData(List<UserReward> data) {
        mRewards = data;
        notifyDataSetChanged();
    }

    // The first row is the points header, the rest are rewards
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_POINT_DISPLAY : TYPE_REWARD;
    }

    /**
     * Returns a header holder, or a reward holder with all its listeners wired; any other view
     * type yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolderReward viewHolder = null;
        View view;
        switch (viewType) {
            case TYPE_POINT_DISPLAY:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.cell_reward_head_layout, parent, false);
                RecyclerView.ViewHolder holder = new ViewHolderPoint(view);
                // Inside the membership screen the detail link is hidden, matching the header
                // click listener that ignores taps there.
                if (mIsFromMemberShip) {
                    ((ViewHolderPoint)holder).mBalance.hideDetailsLink();
                }
                return holder;
            case TYPE_REWARD:

                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.card_saved_reward_item, parent, false);
                viewHolder = new ViewHolderReward(view);
                // Listeners are set once here while the holder is rebound to many rows, so each
                // handler reads getAdapterPosition at click time instead of capturing a reward.
                final ViewHolderReward finalViewHolder = viewHolder;
                viewHolder.mContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = finalViewHolder.getAdapterPosition();
                        // A holder whose item was removed before the next layout reports
                        // NO_POSITION; returning here avoids reading an invalid index.
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        UserReward reward = mRewards.get(adapterPosition);
                        // indexOf finds the first equal element and the header occupies index 0,
                        // so a reward at row 3 reports 2; equal rewards would report the same
                        // index.
                        mCallback.onContentViewClick(reward, mRewards.indexOf(reward) - 1);

                        // Refer rewards open the referral screen instead of the detail view.
                        if (reward.isRefer()) {
                            PRFActivity.start((Activity) mContext);
                        } else {
                            mCallback.onItemClickCallback(reward, finalViewHolder.mRewardIcon);
                        }
                    }
                });
                viewHolder.mUseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserReward reward = mRewards.get(finalViewHolder.getAdapterPosition());
                        mCallback.onCTAButtonClick(reward, mRewards.indexOf(reward) - 1,
                            finalViewHolder.mUseButton.getText().toString());

                        // Branch order decides the action. A free, unredeemed ride reward stops at
                        // the second branch and is used without points. A ride that is neither
                        // free nor redeemed falls through to the points check.
                        if (reward.isRefer()) {
                            PRFActivity.start((Activity) mContext);
                        } else if (reward.isRide() && reward.isFree() && !reward.isRedeemed()) {
                            mCallback.onUseFreeRewardCallback(reward);
                        } else if (reward.isPromo() || (reward.isRide() && reward.isRedeemed())) {
                            mCallback.onUseRewardCallback(reward);
                        } else if (reward.isPartner() && (reward.isRedeemed() || reward.isFree())) {
                            mCallback.onItemClickCallback(reward, finalViewHolder.mRewardIcon);
                        } else if (reward.getPointsValue()
                                > PassengerStorage.getInstance().getMembership().getBalance()) {

                            // Not enough points: a reward needing 500 points with a balance of 300
                            // shows the dialog and leaves the card unchanged.
                            FragmentManager fm = ((AppCompatActivity) mContext)
                                .getSupportFragmentManager();
                            RewardsNotEnoughPointsDialog.show(fm);
                        } else {
                            // Otherwise the inline confirm panel opens, and the flag stored on the
                            // reward lets onBindViewHolder restore the panel if the row is
                            // rebound.
                            finalViewHolder.mConfirmView.setVisibility(View.VISIBLE);
                            reward.setShowConfirmView(true);
                        }

                    }
                });
                viewHolder.mCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserReward reward = mRewards.get(finalViewHolder.getAdapterPosition());
                        finalViewHolder.mConfirmView.setVisibility(View.GONE);
                        // Clearing the flag keeps the panel closed after the row is rebound.
                        reward.setShowConfirmView(false);
                    }
                });

                viewHolder.mConfirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserReward reward = mRewards.get(finalViewHolder.getAdapterPosition());
                        finalViewHolder.mConfirmView.setVisibility(View.GONE);
                        // Redemption itself is left to the host; the adapter only hides the panel.
                        mCallback.onRedeemRewardCallback(reward);
                    }
                });
                viewHolder.mFavoriteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserReward reward = mRewards.get(finalViewHolder.getAdapterPosition());
                        // Refer rewards stay favourited: the checkbox is ticked back and no
                        // callback is made.
                        if (reward.isRefer()) {
                            finalViewHolder.mFavoriteView.setChecked(true);
                        } else {
                            mCallback.onFavoriteRewardCallback(reward,
                                mRewards.indexOf(reward) - 1);
                        }
                    }
                });
                return viewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switches on the holder's own type, which onCreateViewHolder fixed from the row position.
        switch (holder.getItemViewType()) {
            case TYPE_POINT_DISPLAY:
                ViewHolderPoint headerViewHolder = (ViewHolderPoint) holder;
                // The balance is read from storage on every bind, so notifying the header row
                // refreshes it.
                headerViewHolder.mBalance.setBalance(PassengerStorage.getInstance()
                    .getMembership().getBalance());
                headerViewHolder.mBalance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mIsFromMemberShip) {
                            mCallback.onHeaderLayoutDetailClick();
                            MembershipInfoActivity.startActivity((Activity) mContext);
                        }
                    }
                });
                break;
            case TYPE_REWARD:
                final UserReward reward = mRewards.get(position);
                ViewHolderReward viewHolder = (ViewHolderReward) holder;

                // An empty icon path becomes null so Picasso shows the square placeholder rather
                // than being asked to load an empty path.
                ImageDownloader.getPicasso(mContext)
                    .load(TextUtils.isEmpty(reward.getIcon()) ? null : reward.getIcon())
                    .fit().placeholder(R.drawable.placeholder_square).centerInside()
                    .into((ImageView) viewHolder.mRewardIcon);

                // Refer cards set every view they use and return early, because a recycled holder
                // may still carry ribbons, disabled state or an open confirm panel from another
                // reward.
                if (reward.isRefer()) {
                    viewHolder.mRedeemedRibbon.setVisibility(View.GONE);
                    viewHolder.mExpireRibbon.setVisibility(View.GONE);
                    viewHolder.mFavoriteView.setVisibility(View.VISIBLE);
                    viewHolder.mFavoriteView.setChecked(true);
                    viewHolder.mRewardName.setVisibility(View.VISIBLE);
                    viewHolder.mRewardName.setText(reward.getName());
                    viewHolder.mRewardPoints.setVisibility(View.GONE);
                    viewHolder.mRewardIcon.setEnabled(true);
                    viewHolder.mContentView.setEnabled(true);
                    viewHolder.mUseButton.setEnabled(true);
                    viewHolder.mUseButton.setTextColor(ContextCompat.getColor(mContext,
                        R.color.primary_text));
                    viewHolder.mUseButton.setText(R.string.rewards_refer);
                    viewHolder.mUseButtonView.setBackgroundColor(ContextCompat.getColor(mContext,
                        R.color.default_background));
                    viewHolder.mConfirmView.setVisibility(View.GONE);
                    return;
                }

                // Promo cards show their promo code in the name field and never show a points
                // cost.
                if (reward.isPromo()) {
                    viewHolder.mRewardName.setVisibility(View.VISIBLE);
                    viewHolder.mRewardName.setText(reward.getPromoCode());
                    viewHolder.mRewardPoints.setVisibility(View.GONE);
                    viewHolder.mUseButton.setText(R.string.popup_label_use_rewards);
                    viewHolder.mUseButtonView.setBackgroundColor(ContextCompat.getColor(mContext,
                            R.color.default_background));
                    updateViewForUsingReward(reward, viewHolder.mUseButton,
                            viewHolder.mUseButtonView);
                } else {
                    viewHolder.mRewardName.setText(reward.getName());
                    viewHolder.mRewardName.setVisibility(TextUtils.isEmpty(reward.getName()) ?
                        View.GONE : View.VISIBLE);
                    // Cost text: a 200-point reward shows the points_spend string filled with
                    // "200", and a free reward shows the free string. The text is hidden once the
                    // reward is redeemed or when it is free.
                    viewHolder.mRewardPoints
                        .setText(reward.isFree() ? mContext.getString(R.string.free) :
                        mContext.getString(R.string.points_spend, "" + reward.getPointsValue()));
                    viewHolder.mRewardPoints.setVisibility(reward.isRedeemed() ||
                        reward.isFree() ? View.GONE : View.VISIBLE);

                    // Label choice: a free or redeemed ride gets the use label, and a free or
                    // redeemed partner reward gets view now. Anything else gets the redeem label,
                    // for example an unredeemed 200-point ride.
                    boolean canUseRideReward = reward.isRide() && (reward.isFree() || reward
                        .isRedeemed());
                    boolean canViewPartnerReward = reward.isPartner() && (reward.isFree() || reward
                        .isRedeemed());
                    int buttonLabelId = canUseRideReward ? R.string.popup_label_use_rewards :
                        canViewPartnerReward ? R.string.view_now : R.string.popup_label_redeem_ride_rewards;
                    viewHolder.mUseButton.setText(buttonLabelId);
                    viewHolder.mUseButtonView.setBackgroundColor(ContextCompat.getColor(mContext,
                        R.color.default_background));
                    updateViewForUsingReward(reward, viewHolder.mUseButton,
                        viewHolder.mUseButtonView);
                }

                // A card is usable when it is available or already redeemed, not consumed, not
                // expired and has a type; every other card falls to the disabled branch.
                if ((reward.isAvailable() || reward.isRedeemed()) && !reward.isConsumed()
                    && !reward.isExpired() && !TextUtils.isEmpty(reward.getType())) {
                    viewHolder.mContentView.setEnabled(true);
                    viewHolder.mUseButton.setEnabled(true);
                    viewHolder.mUseButton.setTextColor(ContextCompat.getColor(mContext,
                        R.color.primary_text));
                    viewHolder.mUseButtonView.setBackgroundColor(ContextCompat.getColor(
                        mContext, R.color.default_background));
                    // Called again because the lines above reset the text colour and background,
                    // which would otherwise overwrite the release styling of a reward in use.
                    updateViewForUsingReward(reward, viewHolder.mUseButton,
                        viewHolder.mUseButtonView);

                    // Rewards of type HITCHPROMO show no favourite toggle.
                    if ("HITCHPROMO".equals(reward.getType())) {
                        viewHolder.mFavoriteView.setVisibility(View.GONE);
                    } else {
                        viewHolder.mFavoriteView.setVisibility(View.VISIBLE);
                    }
                    viewHolder.mFavoriteView.setChecked(reward.isFavorite());

                    // Example: 3 days left shows the plural ribbon text for 3. At 0 days the
                    // ribbon shows the end time of day, with getEndTime treated as seconds and
                    // multiplied by 1000 for DateUtils. At 6 or more days the ribbon is hidden.
                    int remainingDays = DateTimeUtils
                        .daysUntil(reward.getEndTime());
                    viewHolder.mExpireRibbon.setVisibility(remainingDays <= EXPIRE_DAY_RIBBON
                        ? View.VISIBLE : View.GONE);
                    if (remainingDays <= EXPIRE_DAY_RIBBON && remainingDays > 0) {
                        viewHolder.mExpireRibbon.setText(mContext.getResources()
                            .getQuantityString(R.plurals.expire_ribbon_text_format,
                            remainingDays, remainingDays));
                    } else if (remainingDays == 0) {
                        viewHolder.mExpireRibbon.setText(DateUtils
                            .formatDateTime(mContext, reward.getEndTime() * 1000L,
                                DateUtils.FORMAT_SHOW_TIME));
                    }

                    viewHolder.mRedeemedRibbon.setText(R.string.redeemed_ribbon_text);
                    // The redeemed ribbon appears only for redeemed rewards that are not free.
                    viewHolder.mRedeemedRibbon.setVisibility(reward.isRedeemed()
                        && !reward.isFree() ? View.VISIBLE : View.GONE);

                    // Restores the confirm panel opened by the use button before the row was
                    // recycled.
                    viewHolder.mConfirmView.setVisibility(reward.isShowConfirmView()
                        ? View.VISIBLE : View.GONE);
                    // The confirm panel text quotes the reward's point cost, for example 200.
                    String confirmText = mContext.getString(R.string.rewards_confirm_points,
                        reward.getPointsValue() + "");
                    viewHolder.mPointsView.setText(confirmText);
                } else {
                    // Disabled cards keep the favourite toggle but lose the expiry ribbon and
                    // confirm panel, and they reuse the redeemed ribbon as a status label.
                    viewHolder.mContentView.setEnabled(false);
                    viewHolder.mUseButton.setEnabled(false);
                    viewHolder.mUseButton.setTextColor(ContextCompat.getColor(mContext,
                        R.color.secondary_text_disabled));
                    viewHolder.mConfirmView.setVisibility(View.GONE);
                    viewHolder.mFavoriteView.setVisibility(View.VISIBLE);
                    viewHolder.mFavoriteView.setChecked(reward.isFavorite());
                    viewHolder.mExpireRibbon.setVisibility(View.GONE);

                    // Status precedence: expired or a missing type wins over consumed, which wins
                    // over not available, so a reward that is both expired and consumed reads
                    // expired.
                    int ribbonResText = reward.isExpired() || TextUtils.isEmpty(reward.getType())
                        ? R.string.expired : reward.isConsumed()
                        ? R.string.consumed : R.string.not_available;
                    viewHolder.mRedeemedRibbon.setVisibility(View.VISIBLE);
                    viewHolder.mRedeemedRibbon.setText(ribbonResText);
                    viewHolder.mUseButtonView.setBackgroundColor(ContextCompat.getColor(mContext,
                        R.color.default_background));
                }
                break;
        }
    }

    /**
     * When the reward is in use, replaces the label with the release text in the text_theme colour
     * over a divider_color background. Otherwise it changes nothing, so callers must set the
     * normal label first; a null reward is ignored.
     */
    private void updateViewForUsingReward(UserReward reward, TextView useButton, View useButtonBg) {
        if (reward != null && reward.isUsing()) {
            useButton.setText(R.string.release_reward);
            useButton.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme));
            useButtonBg.setBackgroundColor(ContextCompat.getColor(
                    mContext, R.color.divider_color));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header slot as part of the list, so a list of four elements shows the header
        // and three rewards.
        return mRewards == null ? 0 : mRewards.size();
    }

    /**
     * Finds the card's views once per holder so that binding does no view lookups.
     */
    static class ViewHolderReward extends RecyclerView.ViewHolder {

        ImageView mRewardIcon;
        TextView mRewardName;
        TextView mRewardPoints;
        TextView mUseButton;
        TextView mRedeemedRibbon;
        TextView mExpireRibbon;
        View mContentView;
        View mConfirmView;
        View mUseButtonView;
        AppCompatCheckBox mFavoriteView;
        TextView mPointsView;
        TextView mConfirmButton;
        TextView mCancelButton;

        public ViewHolderReward(View itemView) {
            super(itemView);
            mRewardIcon = (ImageView) itemView.findViewById(R.id.cell_reward_icon);
            mRewardName = (TextView) itemView.findViewById(R.id.cell_reward_name);
            mRewardPoints = (TextView) itemView.findViewById(R.id.cell_reward_points);
            mUseButton = (TextView) itemView.findViewById(R.id.cell_reward_button);
            mUseButtonView = itemView.findViewById(R.id.cell_reward_right_layout);
            mRedeemedRibbon = (TextView) itemView.findViewById(R.id.redeemed_ribbon);
            mExpireRibbon = (TextView) itemView.findViewById(R.id.expire_ribbon);
            mContentView = itemView.findViewById(R.id.cell_reward_content_view);
            mFavoriteView = (AppCompatCheckBox) itemView.findViewById(R.id.cell_reward_favorite);
            mConfirmView = itemView.findViewById(R.id.cell_reward_confirm_view);
            mPointsView = (TextView) itemView.findViewById(R.id.cell_reward_confirm_points);
            mConfirmButton = (TextView) itemView.findViewById(R.id.cell_reward_confirm_button);
            mCancelButton = (TextView) itemView.findViewById(R.id.cell_reward_cancel_button);
        }
    }

    /**
     * Header holder; the history section inside the header layout is always hidden.
     */
    static class ViewHolderPoint extends RecyclerView.ViewHolder {

        RewardsHeaderLayout mBalance;

        public ViewHolderPoint(View itemView) {
            super(itemView);
            mBalance = (RewardsHeaderLayout) itemView.findViewById(R.id.rewards_head);
            itemView.findViewById(R.id.reward_head_history_layout).setVisibility(View.GONE);

        }

    }
}
