/*
 * Describes what the reward details screen is opened with: an optional reward id, whether a ride
 * is in transit, whether to hide the action button, and a type. Instances are made through
 * builder, which presets every required property so that only the id may stay unset.
 */
package com.zalnonia.passenger.loyalty.V3.details;

import android.os.Parcelable;

abstract public class RewardV3DetailsData implements Parcelable {
    /**
     * The presets mean build never fails from this entry point; omitting setRewardId just leaves
     * the id null.
     */
    public static RewardV3DetailsData.Builder builder() {
        return new $AutoValue_RewardV3DetailsData.Builder()
                .setRideInTransit(false)
                .setHideActionButton(false)
                .setType(0);
    }

    public abstract Integer getRewardId();

    public abstract boolean isRideInTransit();

    public abstract boolean isHideActionButton();

    public abstract int getType();

    abstract public static class Builder {
        public abstract RewardV3DetailsData.Builder setRewardId(Integer rewardId);

        public abstract RewardV3DetailsData.Builder setRideInTransit(boolean rideInTransit);

        public abstract RewardV3DetailsData.Builder setHideActionButton(boolean hideActionButton);

        public abstract RewardV3DetailsData.Builder setType(int type);

        public abstract RewardV3DetailsData build();

        /**
         * Int convenience form that boxes the value and forwards to setRewardId.
         */
        public RewardV3DetailsData.Builder rewardId(int rewardId) {
            return setRewardId(rewardId);
        }
    }
}
