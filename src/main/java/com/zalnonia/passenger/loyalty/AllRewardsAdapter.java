/*
 * Renders a RecyclerView rewards list. Unless the user has opted out of membership, slot 0 becomes
 * a points-balance header and each later slot a reward card. setData supplies the list and
 * getItemViewType chooses header or card by position. onCreateViewHolder inflates a layout and
 * wires click listeners once per holder, and onBindViewHolder fills a recycled holder from the
 * reward at its position. Click handlers find the reward by the holder's current adapter position
 * and pass the action to the Callback. The adapter itself shows only the not-enough-points dialog
 * and the inline confirm panel, whose open state is stored on the reward model.
 */
package com.zalnonia.passenger.loyalty;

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

import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.PreferenceUtils;

import java.util.List;

public class AllRewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the user actions on the list; each int position argument is the reward's list index
     * minus one, so it counts from the element after slot 0.
     */
    public interface Callback {
        void onFavoriteCallback(UserReward reward, int position);

        void onRedeemRewardCallback(UserReward reward);

        void onUseRewardCallback(UserReward reward);

        void onItemClickCallback(UserReward reward, View rewardIcon);

        void onHeaderLayoutDetailClick();

        void onUseFreeRewardCallback(UserReward reward);

        void onCTAButtonClick(UserReward reward, int position, String actionLabel);

        void onContentViewClick(UserReward reward, int position);
    }

    /**
     * Holds the same list object the caller passed to setData; it is null until then, which
     * getItemCount treats as an empty list.
     */
    private List<UserReward> mRewards;
    private Context mContext;
    private Callback mCallback;
    private boolean mIsFromMemberShip;
    /**
     * Read only once, in the constructor, so this adapter instance keeps the opt-out state it
     * started with.
     */
    private boolean mIsOptOut;

    public AllRewardsAdapter(Context context, Callback callback, boolean isFromMemberShip) {
        mContext = context;
        mCallback = callback;
        mIsFromMemberShip = isFromMemberShip;
        mIsOptOut = PassengerStorage.getInstance().isMembershipOptedOut();
    }

    /**
     * Requires a non-null list, because size() is called on it. When opted out, element 0 is
     * removed from the caller's own list object, since no header is drawn in that mode. For
     * example, opted out, [h, a, b] becomes [a, b].
     */
    public void setData(List<UserReward> data) {
        mRewards = data;
        if (mRewards.size() > 0 && mIsOptOut) {
            mRewards.remove(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, when opted in, position 0 maps to POINT and position 1 to REWARD; when
        // opted out, every position, including 0, maps to REWARD.
        return (!mIsOptOut && position == 0) ? ViewType.POINT : ViewType.REWARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case ViewType.POINT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cardview_header_rewards, parent, false);
                ViewHolderPoint viewHolderPoint = new ViewHolderPoint(view);
                viewHolder = viewHolderPoint;
                // On the membership screen the header's details link is hidden, and the header
                // click is also ignored in onBindViewHolder.
                if (mIsFromMemberShip) {
                    viewHolderPoint.mBalance.hideDetailsLink();
                }
                // The welcome banner starts visible until the preference records it as seen.
                viewHolderPoint.mWelcomeView.setVisibility(
                        PreferenceUtils.isSeenAllRewardsWelcome(mContext) ? View.GONE : View.VISIBLE);
                break;
            case ViewType.REWARD:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_rewards, parent, false);
                final ViewHolderReward viewHolderReward = new ViewHolderReward(view);
                viewHolderReward.mContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores a click that arrives after the holder has been removed or before
                        // layout has given it a position.
                        if (viewHolderReward.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        UserReward item =
                                mRewards.get(viewHolderReward.getAdapterPosition());
                        // indexOf(item) - 1 is the reward's index counted from the element after
                        // slot 0; indexOf returns the first equal element.
                        mCallback.onContentViewClick(item, mRewards.indexOf(item) - 1);
                        mCallback.onItemClickCallback(item, viewHolderReward.mRewardIcon);
                    }
                });
                viewHolderReward.mUseButton.setOnClickListener((new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserReward item =
                                mRewards.get(viewHolderReward.getAdapterPosition());
                        mCallback.onCTAButtonClick(item, mRewards.indexOf(item) - 1,
                                viewHolderReward.mUseButton.getText().toString());

                        // Branches are tested in order and the first match wins. A free,
                        // unredeemed ride is used directly. A promo or a redeemed ride goes to the
                        // use flow. A free or redeemed partner reward opens its detail. Anything
                        // else needs redeeming: a cost of 500 against a balance of 300 shows the
                        // dialog, and a cost of 200 opens the confirm panel.
                        if (item.isRide() && item.isFree() && !item.isRedeemed()) {
                            mCallback.onUseFreeRewardCallback(item);
                        } else if (item.isPromo()
                                || (item.isRide() && item.isRedeemed())) {
                            mCallback.onUseRewardCallback(item);
                        } else if (item.isPartner()
                                && (item.isRedeemed() || item.isFree())) {
                            mCallback.onItemClickCallback(item, viewHolderReward.mRewardIcon);
                        } else if (item.getPointsValue() > PassengerStorage.getInstance().getMembership().getBalance()) {
                            // Requires the adapter's Context to be an AppCompatActivity; any other
                            // Context throws ClassCastException at this cast.
                            FragmentManager fragmentManager = ((AppCompatActivity) mContext).
                                    getSupportFragmentManager();
                            RewardsNotEnoughPointsDialog.show(fragmentManager);
                        } else {
                            viewHolderReward.mConfirmView.setVisibility(View.VISIBLE);
                            // The flag is kept on the model so that onBindViewHolder reopens the
                            // panel if this holder is recycled and bound again.
                            item.setShowConfirmView(true);
                        }
                    }
                }));
                // Cancel only closes the panel and clears the flag; nothing is sent to the
                // callback.
                viewHolderReward.mCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolderReward.mConfirmView.setVisibility(View.GONE);
                        mRewards.get(viewHolderReward.getAdapterPosition()).setShowConfirmView(
                                false);
                    }
                });
                viewHolderReward.mConfirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolderReward.mConfirmView.setVisibility(View.GONE);
                        UserReward item = mRewards.get(viewHolderReward.getAdapterPosition());
                        item.setShowConfirmView(false);
                        // Redemption is requested only on this second tap, after the panel is
                        // closed and its flag cleared.
                        mCallback.onRedeemRewardCallback(item);
                    }
                });
                viewHolderReward.mFavoriteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the adapter position minus one rather than using indexOf; the two
                        // agree unless the list holds equal rewards.
                        mCallback.onFavoriteCallback(mRewards.get(viewHolderReward.getAdapterPosition()),
                                viewHolderReward.getAdapterPosition() - 1);
                    }
                });
                viewHolder = viewHolderReward;
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ViewType.REWARD:
                // Every element below is set again on each bind, because the recycled holder may
                // still show a previous reward's state.
                Reward reward = mRewards.get(position);
                ViewHolderReward viewHolderReward = (ViewHolderReward) holder;
                // An empty icon string is turned into null, so Picasso makes no request and the
                // placeholder remains.
                ImageDownloader.getPicasso(mContext)
                        .load(TextUtils.isEmpty(reward.getIcon()) ? null : reward.getIcon())
                        .fit()
                        .placeholder(R.drawable.default_picture_gradient)
                        .centerInside()
                        .into(viewHolderReward.mRewardIcon);

                // modify Reward for Promo
                if (reward.isPromo()) {
                    // Promo cards show the promo code in the name slot and never show a points
                    // value.
                    viewHolderReward.mRewardName.setVisibility(View.VISIBLE);
                    viewHolderReward.mRewardName.setText(reward.getPromoCode());
                    viewHolderReward.mRewardPoints.setVisibility(View.GONE);

                    viewHolderReward.mUseButton.setText(R.string.rewards_use);
                    viewHolderReward.mUseButtonView.setBackgroundColor(
                            ContextCompat.getColor(mContext, R.color.grey_cc));
                    // Called after the default label and colour are set, so that a reward being
                    // applied overrides them.
                    updateViewForUsingReward(reward, viewHolderReward.mUseButton,
                            viewHolderReward.mUseButtonView);
                } else {
                    viewHolderReward.mRewardName.setText(reward.getName());
                    viewHolderReward.mRewardName.setVisibility(
                            (TextUtils.isEmpty(reward.getName())) ? View.GONE : View.VISIBLE);

                    // For example, a 250-point reward formats rewards_pts_text with "250", while a
                    // free reward shows the free string. The text is hidden once the reward is
                    // redeemed or free.
                    String pointsValue = reward.isFree() ? mContext.getString(R.string.free)
                            : mContext.getString(R.string.rewards_pts_text,
                                    String.valueOf(reward.getPointsValue()));
                    viewHolderReward.mRewardPoints.setText(pointsValue);
                    viewHolderReward.mRewardPoints.setVisibility(
                            (!reward.isRedeemed() && !reward.isFree()) ? View.VISIBLE : View.GONE);

                    boolean canUseRideReward = reward.isRide() && (reward.isFree()
                            || reward.isRedeemed());
                    boolean canViewPartnerReward = reward.isPartner() && (reward.isFree()
                            || reward.isRedeemed());

                    // The label follows the use-button dispatch: use for free or redeemed rides,
                    // view for free or redeemed partner rewards, and redeem otherwise.
                    int stringId;
                    if (canUseRideReward) {
                        stringId = R.string.rewards_use;
                    } else if (canViewPartnerReward) {
                        stringId = R.string.rewards_view_upper;
                    } else {
                        stringId = R.string.rewards_redeem;
                    }
                    viewHolderReward.mUseButton.setText(stringId);
                    viewHolderReward.mUseButtonView.setBackgroundColor(
                            ContextCompat.getColor(mContext, R.color.grey_cc));
                    updateViewForUsingReward(reward, viewHolderReward.mUseButton,
                            viewHolderReward.mUseButtonView);
                }

                viewHolderReward.mFavoriteView.setChecked(reward.isFavorite());

                // A card is active only when it is available or already redeemed, not consumed,
                // not expired, and has a non-empty type; every other card takes the disabled
                // branch.
                if ((reward.isAvailable() || reward.isRedeemed()) && !reward.isConsumed()
                        && !reward.isExpired() && !TextUtils.isEmpty(reward.getType())) {
                    viewHolderReward.mContentView.setEnabled(true);
                    viewHolderReward.mUseButton.setEnabled(true);
                    int textColor = ContextCompat.getColor(mContext, R.color.gray_2a);
                    viewHolderReward.mUseButton.setTextColor(textColor);
                    viewHolderReward.mUseButtonView.setBackgroundColor(
                            ContextCompat.getColor(mContext, R.color.grey_cc));
                    // Called again because the background was just reset, so a reward being
                    // applied keeps its in-progress look.
                    updateViewForUsingReward(reward, viewHolderReward.mUseButton,
                            viewHolderReward.mUseButtonView);

                    // More than 5 days left hides the ribbon, 1 to 5 days shows a plural count,
                    // and 0 shows the end time of day. For example, 3 days left shows the plural
                    // text for 3.
                    int daysLeft = DateTimeUtils.daysUntil(reward.getEndTime());
                    viewHolderReward.mExpireRibbon.setVisibility(
                            (daysLeft > 5) ? View.GONE : View.VISIBLE);
                    if (daysLeft <= 5 && daysLeft > 0) {
                        viewHolderReward.mExpireRibbon.setText(
                                mContext.getResources()
                                        .getQuantityString(R.plurals.rewards_expiring_x_days_away,
                                                daysLeft, daysLeft));
                    } else if (daysLeft == 0) {
                        // getEndTime is in seconds; multiplying by 1000L gives epoch milliseconds
                        // as a long for DateUtils.
                        long milliSecond = reward.getEndTime() * 1000L;
                        String expireString = DateUtils.formatDateTime(mContext, milliSecond,
                                DateUtils.FORMAT_SHOW_TIME);
                        viewHolderReward.mExpireRibbon.setText(expireString);
                    }

                    viewHolderReward.mRedeemedRibbon.setText(R.string.rewards_redeemed_upper);
                    viewHolderReward.mRedeemedRibbon.setVisibility(
                            (reward.isRedeemed() && !reward.isFree()) ? View.VISIBLE : View.GONE);

                    // Restores the confirm panel that the use button opened for this reward.
                    viewHolderReward.mConfirmView.setVisibility(
                            reward.isShowConfirmView() ? View.VISIBLE : View.GONE);
                    // The confirm text always quotes the reward's points value, even though the
                    // panel is hidden unless its flag is set.
                    String confirmText = mContext.getString(R.string.rewards_confirm_text,
                            String.valueOf(reward.getPointsValue()));
                    viewHolderReward.mPointsView.setText(confirmText);
                    // The favorite toggle is hidden for opted-out users and for rewards of type
                    // HITCHPROMO.
                    viewHolderReward.mFavoriteView.setVisibility(
                            mIsOptOut || "HITCHPROMO".equals(reward.getType())
                                    ? View.GONE : View.VISIBLE);
                } else {
                    // In the disabled state both the card and the button stop taking clicks, the
                    // confirm panel is closed, and the status ribbon explains why.
                    viewHolderReward.mContentView.setEnabled(false);
                    viewHolderReward.mUseButton.setEnabled(false);
                    int textColor = ContextCompat.getColor(mContext, R.color.white_two);
                    viewHolderReward.mUseButton.setTextColor(textColor);
                    viewHolderReward.mConfirmView.setVisibility(View.GONE);
                    viewHolderReward.mFavoriteView.setVisibility(View.VISIBLE);
                    viewHolderReward.mFavoriteView.setChecked(reward.isFavorite());
                    viewHolderReward.mExpireRibbon.setVisibility(View.GONE);
                    // Ribbon priority is expired or missing type first, then consumed, and
                    // unavailable otherwise. For example, a reward that is both expired and
                    // consumed shows expired.
                    int resid = reward.isExpired() || TextUtils.isEmpty(reward.getType())
                            ? R.string.rewards_expired_upper
                            : reward.isConsumed() ? R.string.rewards_consumed_upper
                                    : R.string.rewards_unavailable_upper;
                    viewHolderReward.mRedeemedRibbon.setVisibility(View.VISIBLE);
                    viewHolderReward.mRedeemedRibbon.setText(resid);
                    viewHolderReward.mUseButtonView.setBackgroundColor(
                            ContextCompat.getColor(mContext, R.color.grey_cc));
                }
                break;
            case ViewType.POINT:
                ViewHolderPoint viewHolderPoint = (ViewHolderPoint) holder;
                // The balance is read from the stored membership on each bind, not from the
                // rewards list.
                viewHolderPoint.mBalance.setBalance(
                        PassengerStorage.getInstance().getMembership().getBalance());
                viewHolderPoint.mBalance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mIsFromMemberShip) {
                            mCallback.onHeaderLayoutDetailClick();
                        }

                    }
                });

                // Once the banner is gone, whether because of the preference or a tap on it, this
                // holder does not show it again.
                if (viewHolderPoint.mWelcomeView.getVisibility() != View.GONE) {
                    boolean visible = !PreferenceUtils.isSeenAllRewardsWelcome(mContext);
                    viewHolderPoint.mWelcomeView.setVisibility(
                            visible ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    /**
     * Replaces the label and colours while a reward is being applied; otherwise it leaves what the
     * caller set.
     */
    private void updateViewForUsingReward(Reward reward, TextView btnUse, View bg) {
        if (reward != null && reward.isUsing()) {
            btnUse.setText(R.string.rewards_applying_upper);
            btnUse.setTextColor(ContextCompat.getColor(mContext, R.color.grey_9_1));
            bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gradient_end));
        }
    }

    @Override
    public int getItemCount() {
        // The count includes slot 0, which is the header when the user is opted in.
        return mRewards == null ? 0 : mRewards.size();
    }

    public static class ViewHolderPoint extends RecyclerView.ViewHolder {
        RewardsHeaderLayout mBalance;
        View mWelcomeView;

        public ViewHolderPoint(View itemView) {
            super(itemView);
            mWelcomeView = itemView.findViewById(R.id.all_rewards_welcome);
            mBalance = (RewardsHeaderLayout) itemView.findViewById(R.id.all_rewards_balance);

            // Tapping the banner only hides the view in this holder.
            mWelcomeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWelcomeView.setVisibility(View.GONE);
                }
            });
        }
    }

    public static class ViewHolderReward extends RecyclerView.ViewHolder {
        ImageView mRewardIcon;
        TextView mRewardName;
        TextView mRewardPoints;
        TextView mUseButton;
        View mUseButtonView;
        TextView mRedeemedRibbon;
        TextView mExpireRibbon;
        View mContentView;
        AppCompatCheckBox mFavoriteView;
        View mConfirmView;
        TextView mPointsView;
        TextView mConfirmButton;
        TextView mCancelButton;

        public ViewHolderReward(View view) {
            super(view);
            mRewardIcon = (ImageView) view.findViewById(R.id.adapter_rewards_icon);
            mRewardName = (TextView) view.findViewById(R.id.adapter_rewards_name);
            mRewardPoints = (TextView) view.findViewById(R.id.adapter_rewards_points);
            mUseButton = (TextView) view.findViewById(R.id.adapter_rewards_use_button);
            mUseButtonView = view.findViewById(R.id.adapter_rewards_use_button_view);
            // Shows the status label (redeemed, expired, consumed or unavailable); the days-left
            // countdown goes to mExpireRibbon.
            mRedeemedRibbon = (TextView) view.findViewById(R.id.adapter_rewards_expire);
            mExpireRibbon = (TextView) view.findViewById(R.id.adapter_rewards_expire_status);
            mContentView = view.findViewById(R.id.adapter_rewards_content_wrapper);
            mFavoriteView = (AppCompatCheckBox) view.findViewById(R.id.adapter_rewards_fav);
            mConfirmView = view.findViewById(R.id.adapter_rewards_confirm_wrapper);
            mPointsView = (TextView) view.findViewById(R.id.adapter_rewards_pts);
            mConfirmButton = (TextView) view.findViewById(R.id.adapter_rewards_confirm);
            mCancelButton = (TextView) view.findViewById(R.id.adapter_rewards_cancel);
        }
    }

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    public static class ViewType {
        public static final int POINT = 1;
        public static final int REWARD = 2;
    }
}
