/*
 * Fills a RecyclerView of rewards. Unless the user has opted out of membership, position 0 is a
 * points-balance header and every later position is a reward card. The opt-out flag is read once
 * in the constructor; when it is set, setRewards removes element 0 and every row becomes a card.
 * Card listeners are attached once per holder and look up the reward by adapter position when
 * clicked. They report to the Callback an index one less than that position. onBindViewHolder
 * writes the header balance or the card state, and asks the Callback whether a reward can be used.
 */
package com.zalnonia.passenger.loyalty.catalouge;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.R;
import com.solrazo.passenger.model.rewards.RewardType;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.loyalty.RewardsHeaderLayout;
import com.zalnonia.passenger.loyalty.RewardsNotEnoughPointsDialog;

import java.util.List;

public class AllRewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Must be an AppCompatActivity, because the not-enough-points path casts it to get the fragment
   * manager.
   */
  private Context context;
  private Callback callback;
  private List<UserReward> rewards;

  /**
   * When true, the header's details are hidden and taps on the header are ignored.
   */
  private boolean fromMembership;
  private boolean hidePoints;
  private boolean isRideInTransit;

  /**
   * View type 1 is the points header and type 2 is a reward card.
   */
  private static final int TYPE_HEADER_1 = 1;
  private static final int TYPE_HEADER_2 = 2;

  public AllRewardsAdapter(Context context, Callback callback, boolean isFromMemberShip, boolean isRideInTransit) {
    this.context = context;
    this.callback = callback;
    this.fromMembership = isFromMemberShip;
    this.hidePoints = PassengerStorage.getInstance().isMembershipOptedOut();
    this.isRideInTransit = isRideInTransit;
  }

  /**
   * Keeps a reference to the caller's list, so removing element 0 changes that list itself. When
   * not opted out, element 0 sits in the header slot and is never drawn as a card.
   */
  public void setRewards(List<UserReward> rewards) {
    this.rewards = rewards;
    // The size check leaves an empty list untouched.
    if (this.rewards.size() > 0 && hidePoints) {
      this.rewards.remove(0);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // Example: not opted out, position 0 gives 1 and position 3 gives 2; opted out, every position
    // gives 2.
    return hidePoints ? TYPE_HEADER_2 : (position == 0 ? TYPE_HEADER_1 : TYPE_HEADER_2);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    switch (viewType) {
      case TYPE_HEADER_1:
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_points_header, parent, false);
        viewHolder = new ViewHolderPoint(layoutView);
        if (fromMembership) {
          ((ViewHolderPoint) viewHolder).headerLayout.hideDetails();
        }
        ((ViewHolderPoint) viewHolder).dismissView.setVisibility(PreferenceUtils.isSeenAllRewardsWelcome(context) ? View.GONE : View.VISIBLE);
        break;
      case TYPE_HEADER_2:
        View layoutView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_rewards, parent, false);
        // Listeners are set once per holder, and holders are reused for different rewards, so each
        // click looks up the current reward from the adapter position.
        final AllRewardsViewHolder viewHolder1 = new AllRewardsViewHolder(layoutView1, isRideInTransit);
        viewHolder1.mContentView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Skips clicks on a row that has been removed or is waiting for layout.
            if (viewHolder1.getAdapterPosition() == RecyclerView.NO_POSITION) {
              return;
            }
            UserReward userReward = rewards.get(viewHolder1.getAdapterPosition());
            // Example: the reward at position 3 is reported with index 2, its place among the
            // cards when the header takes position 0.
            callback.onRewardItemClick(userReward, rewards.indexOf(userReward) - 1);
            callback.onRewardIconClick(userReward, viewHolder1.mRewardIcon);
          }
        });

        viewHolder1.mUseButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Branch order: a free, unredeemed ride goes to ride-now. A non-promo reward that is
            // not a redeemed ride goes to the partner view or the points check. Everything else,
            // meaning promos and redeemed rides, goes to onRewardUsed.
            UserReward userReward = rewards.get(viewHolder1.getAdapterPosition());
            int usedRewardNewIndex = rewards.indexOf(userReward) - 1;
            if (userReward.isRide() && userReward.isFree() && !userReward.isRedeemed()) {
              callback.onRideNow(userReward);
              reportAction(userReward, "RIDE_NOW");
            } else if (!userReward.isPromo() && (!userReward.isRide() || !userReward.isRedeemed())) {
              // Partner rewards that are already redeemed or free open their detail through the
              // icon callback, with no points check.
              if (userReward.isPartner() && (userReward.isRedeemed() || userReward.isFree())) {
                callback.onRewardIconClick(userReward, viewHolder1.mRewardIcon);
                reportAction(userReward, "VIEW_NOW");
              } else {
                //check available points
                if (userReward.getPointsValue() > getPointsBalance()) {
                  RewardsNotEnoughPointsDialog.show(((AppCompatActivity) context).getSupportFragmentManager());
                  reportAction(userReward, "REDEEM");
                } else {
                  viewHolder1.mConfirmView.setVisibility(View.VISIBLE);
                  // The flag is stored on the reward so onBindViewHolder restores the panel after
                  // the holder is recycled.
                  userReward.setShowConfirmView(true);
                  reportAction(userReward, "REDEEM");
                }
              }
            } else {
              callback.onRewardUsed(userReward);
              // Checked after onRewardUsed, so it sees any change the callback made to the using
              // state.
              if (userReward.isUsing()) {
                reportAction(userReward, "USE_LATER");
              } else {
                reportAction(userReward, "RIDE_NOW");
              }
            }
          }

          // Same rule as the click handlers: list position minus 1.
          private void reportAction(UserReward userReward, String action) {
            int usedRewardNewIndex = rewards.indexOf(userReward) - 1;
            callback.onRewardAction(userReward, usedRewardNewIndex, action);
          }
        });

        viewHolder1.mCancelButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Clears both the view and the stored flag, so the panel stays hidden on rebind.
            viewHolder1.mConfirmView.setVisibility(View.GONE);
            rewards.get(viewHolder1.getAdapterPosition()).setShowConfirmView(false);
            UserReward userReward = rewards.get(viewHolder1.getAdapterPosition());
            int usedRewardNewIndex = rewards.indexOf(userReward) - 1;
            callback.onRewardAction(userReward, usedRewardNewIndex, "CANCEL");
          }
        });

        viewHolder1.mConfirmButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            viewHolder1.mConfirmView.setVisibility(View.GONE);
            rewards.get(viewHolder1.getAdapterPosition()).setShowConfirmView(false);
            // onRedeemConfirmed runs before the CONFIRM action is reported; both use the reward at
            // the holder's current position.
            callback.onRedeemConfirmed(rewards.get(viewHolder1.getAdapterPosition()));
            UserReward redeemReward = rewards.get(viewHolder1.getAdapterPosition());
            int index = rewards.indexOf(redeemReward) - 1;
            callback.onRewardAction(redeemReward, index, "CONFIRM");
          }
        });

        viewHolder1.mFavoriteView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            UserReward userReward = rewards.get(viewHolder1.getAdapterPosition());
            callback.onFavoriteToggled(userReward, rewards.indexOf(userReward) - 1);
          }
        });
        viewHolder = viewHolder1;
        break;
    }
    return viewHolder;
  }

  /**
   * Returns 0 when no membership is stored, so any reward costing more than 0 points opens the
   * not-enough-points dialog.
   */
  private int getPointsBalance() {
    MembershipResponse memberShip = PassengerStorage.getInstance().getMembership();
    return memberShip != null ? memberShip.getBalance() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (holder.getItemViewType()) {
      case TYPE_HEADER_1:
        final ViewHolderPoint viewHolder1 = (ViewHolderPoint) holder;
        viewHolder1.headerLayout.setBalance(getPointsBalance());
        // A new listener is attached on each bind; it does nothing when the adapter came from the
        // membership screen.
        viewHolder1.headerLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!fromMembership) {
              callback.onPointsHeaderClick();
            }
          }
        });
        // Only a visible banner is re-checked against the preference. Once the banner is gone,
        // from a tap or from the preference, it stays gone for this holder.
        if (viewHolder1.dismissView.getVisibility() != View.GONE) {
          viewHolder1.dismissView.setVisibility(PreferenceUtils.isSeenAllRewardsWelcome(context) ? View.GONE : View.VISIBLE);
        }
        break;
      case TYPE_HEADER_2:
        Reward reward = rewards.get(position);
        AllRewardsViewHolder viewHolder2 = (AllRewardsViewHolder) holder;
        viewHolder2.bind(reward);
        // When applyRibbon returns true, none of the button, ribbon, confirm, points or favorite
        // setup below runs for this row.
        boolean applyRibbon = viewHolder2.applyRibbon(reward);
        if (!applyRibbon) {
          // The adapter's ride-in-transit flag is passed as isEta; true from the callback disables
          // the use button and greys its text.
          if (callback.isRewardUnavailable(isRideInTransit, reward)) {
            viewHolder2.mUseButton.setEnabled(false);
            viewHolder2.mUseButton.setTextColor(ContextCompat.getColor(context, R.color.text_secondary_color));
          } else {
            viewHolder2.mUseButton.setEnabled(true);
            viewHolder2.mUseButton.setTextColor(ContextCompat.getColor(context, R.color.text_primary_color_inverse));
          }
          viewHolder2.mUseButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
          viewHolder2.mContentView.setEnabled(true);
          viewHolder2.styleUseButton(reward, viewHolder2.mUseButton, viewHolder2.mUseButtonView);
          // Example: 7 days hides the ribbon; 3 days shows the plural "ends in" text for 3; 0 days
          // shows the end time of day.
          int daysLeft = DateTimeUtils.daysUntil(reward.getEndTime());
          viewHolder2.mExpireRibbon.setVisibility(daysLeft > 5 ? View.GONE : View.VISIBLE);
          if (daysLeft <= 5 && daysLeft > 0) {
            viewHolder2.mExpireRibbon.setText(context.getResources().getQuantityString(R.plurals.rewards_ends_in, daysLeft, daysLeft));
          } else if (daysLeft == 0) {
            // The end time is treated as seconds; multiplying by 1000L turns it into milliseconds
            // in long arithmetic, which avoids int overflow.
            viewHolder2.mExpireRibbon.setText(DateUtils.formatDateTime(context, reward.getEndTime() * 1000L, DateUtils.FORMAT_SHOW_TIME));
          }
          viewHolder2.mRedeemedRibbon.setText(R.string.rewards_redeemed);
          // Only rewards that are redeemed and not free show the redeemed ribbon.
          viewHolder2.mRedeemedRibbon.setVisibility(reward.isRedeemed() && !reward.isFree() ? View.VISIBLE : View.GONE);
          viewHolder2.mConfirmView.setVisibility(reward.isShowConfirmView() ? View.VISIBLE : View.GONE);
          //set points value
          String points = context.getString(R.string.rewards_points_value, String.valueOf(reward.getPointsValue()));
          viewHolder2.mPointsView.setText(points);

          //favorite
          viewHolder2.mFavoriteView.setVisibility(hidePoints || reward.getType() == RewardType.HITCH_PROMO ? View.GONE : View.VISIBLE);
        }
        break;
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as 0 items, so the adapter can be attached before setRewards is called.
    return rewards == null ? 0 : rewards.size();
  }

  /**
   * A ViewHolder class for the points header
   */
  public static class ViewHolderPoint extends RecyclerView.ViewHolder {
    RewardsHeaderLayout headerLayout;
    View dismissView;

    public ViewHolderPoint(View itemView) {
      super(itemView);
      this.dismissView = itemView.findViewById(R.id.banner_dismiss_action_view);
      headerLayout = (RewardsHeaderLayout) itemView.findViewById(R.id.rewards_header);

      // Hides only this holder's banner and writes no preference, so a newly created holder checks
      // the preference again.
      dismissView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismissView.setVisibility(View.GONE);
        }
      });
    }
  }

  /**
   * Implemented by the host screen. Each index argument is the reward's list position minus 1, and
   * the adapter calls every action through this interface.
   */
  public interface Callback {
    void onPointsHeaderClick();

    void onRedeemConfirmed(UserReward reward);

    void onFavoriteToggled(UserReward reward, int index);

    void onRewardUsed(UserReward reward);

    void onRewardAction(UserReward reward, int index, String action);

    void onRewardItemClick(UserReward reward, int index);

    void onRewardIconClick(UserReward reward, View v);

    /**
     * Receives the adapter's ride-in-transit flag as isEta; returning true disables the card's use
     * button.
     */
    boolean isRewardUnavailable(boolean isEta, Reward reward);

    void onRideNow(UserReward reward);
  }
}
