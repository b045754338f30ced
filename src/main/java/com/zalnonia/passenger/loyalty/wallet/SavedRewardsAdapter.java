/*
 * Shows saved loyalty rewards in two row kinds: position 0 is a points-balance header, and every
 * later position is a reward card bound from the same list index. setRewards stores the list and
 * redraws. onCreateViewHolder inflates each view and wires a card's click listeners once; those
 * listeners look up the current reward through the holder's adapter position at click time, so
 * recycled holders act on the reward they now show. onBindViewHolder fills the header from the
 * stored membership balance and each card from its UserReward. Redeeming, details, favorites and
 * analytics go to the Callback, while the referral screen, membership screen and not-enough-points
 * dialog are started here.
 */
package com.zalnonia.passenger.loyalty.wallet;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.rewards.RewardType;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.loyalty.RewardsHeaderLayout;
import com.zalnonia.passenger.loyalty.RewardsNotEnoughPointsDialog;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;
import com.zalnonia.passenger.referral.PRFActivity;

import java.util.List;

/**
 * Adapter for saved rewards
 */
public class SavedRewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType; only position 0 gets HEADER_TYPE, and every other
     * position is a card.
     */
    private static final int HEADER_TYPE = 1;
    private static final int ITEM_TYPE = 2;

    /**
     * Receiver of all user actions from the cards and the header; SavedRewardsFragment implements
     * it and turns the calls into presenter calls, analytics events or new screens.
     */
    public interface Callback {
        /**
         * the callback when the redeem of a reward is confirmed
         * @param reward
         */
        void onRewardClicked(UserReward reward);

        /**
         * when the details requested
         * @param reward
         */
        void onRewardDetailsRequested(UserReward reward, View vIcon);

        /**
         * the request to start use reward activity
         */
        void onUseRewardRequested(UserReward reward);

        /**
         * Redeem a reward
         * Check {@link com.zalnonia.passenger.loyalty.wallet.SavedRewardsContract.IPresenter#redeemReward(UserReward)}
         * @param reward
         */
        void onRewardRedeemed(UserReward reward);

        /**
         * Set the favorite reward
         *  @param reward
         *
         */
        void onFavoriteToggled(UserReward reward, int position);

        /**
         * Event tracker for {@link com.solrazo.passenger.analytics.loyalty.RewardsAnalytics#trackRewardIcon}
         * @param reward The reward
         * @param position The position in the list
         */
        void onRewardTracked(UserReward reward, int position);

        /**
         * The event tracker {@link com.solrazo.passenger.analytics.loyalty.RewardsAnalytics#trackRewardCtaButton}
         * @param reward The reward
         * @param position The position in the list
         * @param stepName The use of the reward
         */
        void onRewardActionTracked(UserReward reward, int position, String stepName);

        /**
         * The tracker for {@link com.solrazo.passenger.analytics.loyalty.RewardsAnalytics#trackGrabRewardsDetails(String)}
         */
        void onHeaderClicked();

        /**
         * check if the reward can be used now or not
         * @param isRideInTransit true when ride in transit
         * @param reward the reward
         * @return
         */
        boolean canUseReward(boolean isRideInTransit, Reward reward);
    }

    /**
     * Backing list, held as the caller's own reference. Element 0 sits under the header slot and
     * is never bound as a card, so a reward at list index k is shown at adapter position k and
     * reported to the callback as position k - 1.
     */
    private List<UserReward> rewards;

    /**
     * Used to start activities and show the dialog, so the click paths that cast it need an
     * Activity, and the not-enough-points path needs an AppCompatActivity.
     */
    private Context context;
    private Callback callback;
    /**
     * When true, the header hides its details and ignores clicks; isRideInTransit is handed to
     * each card holder and also disables the referral card's button and body.
     */
    private boolean isFromMembership;
    private boolean isRideInTransit;

    public SavedRewardsAdapter(Context context, Callback callback, boolean fromMembership, boolean isRideInTransit) {
        this.context = context;
        this.callback = callback;
        this.isFromMembership = fromMembership;
        this.isRideInTransit = isRideInTransit;
    }

    /**
     * Replaces the list reference and redraws every row without diffing, so an open confirm
     * overlay survives only through the reward's own showConfirmView flag.
     */
    public void setRewards(List<UserReward> rewards) {
        this.rewards = rewards;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // The header takes position 0 whatever the list holds, so a one-element list renders only
        // the header.
        return position == 0 ? HEADER_TYPE : ITEM_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HEADER_TYPE:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rewards_header, parent, false);
                holder = new ViewHolderPoint(headerView);
                // In membership mode the header's details are hidden once, when the holder is
                // created, because header holders are only made for this view type.
                if (isFromMembership) {
                    ((ViewHolderPoint) holder).headerLayout.hideDetails();
                }
                break;
            case ITEM_TYPE:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rewards_saved, parent, false);
                holder = new SavedRewardsViewHolder(itemView, isRideInTransit);

                // The listeners below are attached once per holder, not on every bind, and each
                // one resolves its reward when the click happens.
                final SavedRewardsViewHolder rewardHolder = (SavedRewardsViewHolder) holder;

                rewardHolder.mContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int adapterPosition = rewardHolder.getAdapterPosition();
                        // NO_POSITION means the holder is not currently tied to a row, for example
                        // while an update is pending, so the click is dropped instead of indexing
                        // the list with -1.
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        UserReward reward = rewards.get(adapterPosition);

                        // Cards are counted from 0 after the header, so a reward at list index 3
                        // is tracked as position 2. indexOf returns the first equal element, so
                        // with equal duplicates the first one's position is reported.
                        int position = rewards.indexOf(reward) - 1;//we've the header at zero


                        // The tap is tracked before any navigation, for referral and other rewards
                        // alike.
                        callback.onRewardTracked(reward, position);

                        // Referral rewards open the referral screen instead of details; for the
                        // others, the icon view is passed so the details screen can use it in its
                        // transition.
                        if (reward.isRefer()) {
                            PRFActivity.start((Activity) context);
                        } else {
                            callback.onRewardDetailsRequested(reward, rewardHolder.mRewardIcon);

                        }
                    }
                });
                // The action button runs a chain in which the first matching case wins, so order
                // matters: a ride that is free but already redeemed skips the direct-redeem case
                // and reaches the use-flow case.
                rewardHolder.mUseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int adapterPosition = rewardHolder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        UserReward reward = rewards.get(adapterPosition);

                        int position = rewards.indexOf(reward) - 1;//we've the header at zero


                        if (reward.isRefer()) {
                            PRFActivity.start((Activity) context);

                        } else if (reward.isBulkUpload()){

                            callback.onRewardDetailsRequested(reward, rewardHolder.mRewardIcon);

                        } else if (reward.isRide() && reward.isFree() && !reward.isRedeemed()) {

                            // A free ride that is not yet redeemed is redeemed at once, without
                            // the confirm overlay.
                            callback.onRewardRedeemed(reward);
                            trackRewardAction(reward, "RIDE_NOW");

                        } else if (reward.isPromo() || reward.isRide() && reward.isRedeemed()) {

                            // Reached for promo rewards, or for ride rewards that are already
                            // redeemed, because && binds before || in the test above. The step is
                            // tracked as USE_LATER when the reward is already in use, and as
                            // RIDE_NOW otherwise.
                            callback.onUseRewardRequested(reward);
                            if (reward.isUsing()){
                                trackRewardAction(reward, "USE_LATER");
                            } else {
                                trackRewardAction(reward, "RIDE_NOW");
                            }

                        } else if (reward.isPartner() && (reward.isRedeemed() || reward.isFree())) {

                            // Partner rewards that are already redeemed or free cost no points
                            // here, so only their details open.
                            callback.onRewardDetailsRequested(reward, rewardHolder.mRewardIcon);
                            trackRewardAction(reward, "VIEW_NOW");

                        } else if (reward.getPointsValue() > getBalance()) {

                            // Reached when the cost exceeds the balance: a 500-point reward
                            // against a stored balance of 300 shows the dialog and redeems
                            // nothing. With no stored membership the balance is 0, so any reward
                            // with positive points ends up here.
                            RewardsNotEnoughPointsDialog.show(((AppCompatActivity) context).getSupportFragmentManager());
                            trackRewardAction(reward, "REDEEM");

                        } else {
                            // Otherwise the confirm overlay opens; the flag set on the reward lets
                            // onBindViewHolder restore the overlay after the holder is rebound or
                            // recycled.
                            rewardHolder.mConfirmView.setVisibility(View.VISIBLE);
                            reward.setShowConfirmView(true);

                            trackRewardAction(reward, "REDEEM");

                        }
                    }
                });
                // Cancel closes the overlay and clears the flag without calling the callback, so
                // the tracking event is the only record of it.
                rewardHolder.mCancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int adapterPosition = rewardHolder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        final UserReward reward = rewards.get(adapterPosition);
                        rewardHolder.mConfirmView.setVisibility(View.GONE);
                        reward.setShowConfirmView(false);

                        UserReward cancelReward = rewards.get(rewardHolder.getAdapterPosition());

                        trackRewardAction(cancelReward, "CANCEL");
                    }
                });
                rewardHolder.mConfirmButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        int adapterPosition = rewardHolder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        UserReward reward = rewards.get(adapterPosition);
                        rewardHolder.mConfirmView.setVisibility(View.GONE);
                        reward.setShowConfirmView(false);
                        // Confirming hands the reward to the callback, which SavedRewardsFragment
                        // forwards to presenter.onRewardClicked. The overlay is closed and its
                        // flag cleared first, so a rebind does not reopen it.
                        callback.onRewardClicked(reward);

                        UserReward confirmReward = rewards.get(rewardHolder.getAdapterPosition());

                        trackRewardAction(confirmReward, "CONFIRM");
                    }
                });

                // Whether to favorite or unfavorite is decided by the callback, based on the
                // reward's current isFavorite value.
                rewardHolder.mFavoriteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = rewardHolder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        final UserReward reward = rewards.get(adapterPosition);
                        int position = rewards.indexOf(reward) - 1;//we've the header at zero

                        // Referral rewards cannot be unfavorited: the checkbox is forced back to
                        // checked and no callback runs.
                        if (reward.isRefer()) {
                            rewardHolder.mFavoriteView.setChecked(true);
                        } else {
                            callback.onFavoriteToggled(reward, position);
                        }
                    }
                });


                break;
        }

        return holder;
    }

    /**
     * Track event given a reward that was used
     * @param reward The reward
     * @param stepName Step to track
     */
    private void trackRewardAction(UserReward reward, String stepName) {

        // Uses the same header-adjusted position as the click handlers: list index minus one.
        callback.onRewardActionTracked(reward, rewards.indexOf(reward) - 1, stepName);

    }

    /**
     * Reads the balance from PassengerStorage on every call instead of caching it, and treats a
     * missing membership as 0 points.
     */
    private int getBalance() {
        MembershipResponse membership = PassengerStorage.getInstance().getMembership();
        return membership == null ? 0 : membership.getBalance();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_TYPE:
                ViewHolderPoint viewHolderPoint = (ViewHolderPoint) holder;

                // The balance is read at bind time, so the header shows a new value only after
                // this row is rebound, for example through setRewards.
                final int balance = getBalance();

                viewHolderPoint.headerLayout.setBalance(balance);
                // The listener is replaced on every bind. In membership mode clicks do nothing;
                // otherwise the tap is tracked and the membership info screen starts.
                viewHolderPoint.headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!isFromMembership) {
                            callback.onHeaderClicked();

                            MembershipInfoActivity.start((Activity) context);
                        }
                    }
                });
                break;
            case ITEM_TYPE:
                // A card binds rewards.get(position) directly, the element at the same index as
                // its adapter position.
                final UserReward reward = rewards.get(position);
                SavedRewardsViewHolder viewHolder = (SavedRewardsViewHolder) holder;
                //PRF Reward
                if (reward.isRefer()) {
                    // Referral cards reset every view that a recycled holder may have changed: no
                    // ribbons, no points, a favorite that is hidden but checked, and an enabled
                    // white use button with the refer label.
                    viewHolder.mRedeemedRibbon.setVisibility(View.GONE);
                    viewHolder.mExpireRibbon.setVisibility(View.GONE);
                    viewHolder.mFavoriteView.setChecked(true);
                    viewHolder.mFavoriteView.setVisibility(View.GONE);
                    viewHolder.mRewardName.setVisibility(View.VISIBLE);
                    viewHolder.mRewardName.setText(reward.name());
                    viewHolder.mRewardPoints.setVisibility(View.GONE);
                    viewHolder.mRewardIcon.setEnabled(true);
                    ImageDownloader.getPicasso(context)
                            .load(TextUtils.isEmpty(reward.getIcon()) ? null : reward.getIcon())
                            .fit()
                            .placeholder(R.drawable.rewards_referral_placeholder)
                            .centerCrop()
                            .into(viewHolder.mRewardIcon);
                    viewHolder.mUseButton.setEnabled(true);
                    viewHolder.mUseButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                    viewHolder.mUseButton.setText(R.string.text_rewards_use_button_refer);
                    viewHolder.mUseButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.app_normal));
                    viewHolder.mConfirmView.setVisibility(View.GONE);

                    // Only this branch disables mContentView; the other branch sets it back to
                    // enabled, which matters because holders are reused across both kinds of
                    // reward.
                    if (isRideInTransit) {
                        viewHolder.disableButton(viewHolder.mUseButton);
                        viewHolder.mContentView.setEnabled(false);
                    }
                } else {
                    // bindReward fills the common fields first; when tryShowRibbon returns true,
                    // every step below is skipped for this reward.
                    viewHolder.bindReward(reward);

                    if (!viewHolder.tryShowRibbon(reward)) {
                        // canUseReward is true only while a ride is in transit, for a promo,
                        // referral or in-use reward or a free or redeemed ride reward: that reward
                        // cannot be used now, so its button is disabled.
                        if (callback.canUseReward(isRideInTransit,reward)) {
                            viewHolder.mUseButton.setEnabled(false);
                            viewHolder.mUseButton.setTextColor(ContextCompat.getColor(context, R.color.disabled_text));
                        } else {
                            viewHolder.mUseButton.setEnabled(true);
                            viewHolder.mUseButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                        }
                        // updateUseButton is called last, with the button and its container, after
                        // the color and enabled state are set here.
                        viewHolder.mUseButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.app_normal));
                        viewHolder.mContentView.setEnabled(true);
                        viewHolder.updateUseButton(reward, viewHolder.mUseButton, viewHolder.mUseButtonView);

                        // HITCH_PROMO and bulk-upload rewards get no favorite toggle; the checked
                        // state is still set so a recycled holder does not keep another reward's
                        // value.
                        if (reward.getType() == RewardType.HITCH_PROMO || reward.isBulkUpload()) {
                            viewHolder.mFavoriteView.setVisibility(View.GONE);
                        } else {
                            viewHolder.mFavoriteView.setVisibility(View.VISIBLE);
                        }
                        viewHolder.mFavoriteView.setChecked(reward.isFavorite());


                        final int daysLeft = DateTimeUtils.daysUntil(reward.getEndTime());


                        // The expiry ribbon is hidden when more than 5 days are left. With 3 days
                        // left it shows the plural days text for 3. With 0 days left it shows the
                        // end time as a time of day, multiplying the end time by 1000 because
                        // formatDateTime takes milliseconds.
                        viewHolder.mExpireRibbon.setVisibility(daysLeft > 5 ? View.GONE : View.VISIBLE);
                        if (daysLeft <= 5 && daysLeft > 0) {

                            viewHolder.mExpireRibbon.setText(context.getResources().getQuantityString(R.plurals.rewards_expire_in_days, daysLeft, daysLeft));
                        } else if (daysLeft == 0) {
                            viewHolder.mExpireRibbon.setText(DateUtils.formatDateTime(context, reward.getEndTime() * 1000L, DateUtils.FORMAT_SHOW_TIME));

                        }

                        viewHolder.mRedeemedRibbon.setText(R.string.text_rewards_redeemed_ribbon);
                        // The redeemed ribbon shows only for rewards that are redeemed and not
                        // free; the confirm overlay is restored from the flag set by the action
                        // button.
                        viewHolder.mRedeemedRibbon.setVisibility(reward.isRedeemed() && !reward.isFree() ? View.VISIBLE : View.GONE);
                        viewHolder.mConfirmView.setVisibility(reward.isShowConfirmView() ? View.VISIBLE : View.GONE);
                        // The points value goes into the string resource as text, formatted by
                        // String.valueOf.
                        String points = context.getString(R.string.text_rewards_points_price, String.valueOf(reward.getPointsValue()));
                        viewHolder.mPointsView.setText(points);
                    }
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setRewards call, gives no rows at all, not even the
        // header.
        return rewards == null ? 0 : rewards.size();
    }

    /**
     * Holder for the header row; at construction it hides the section container that the header
     * layout also contains.
     */
    static class ViewHolderPoint extends RecyclerView.ViewHolder {
        RewardsHeaderLayout headerLayout;

        public ViewHolderPoint(View itemView) {
            super(itemView);
            headerLayout = (RewardsHeaderLayout) itemView.findViewById(R.id.rewards_header_layout);

            // The inflated header layout must contain this id, or setVisibility throws a
            // NullPointerException.
            View header = itemView.findViewById(R.id.rewards_section_container);
            header.setVisibility(View.GONE);
        }
    }
}
