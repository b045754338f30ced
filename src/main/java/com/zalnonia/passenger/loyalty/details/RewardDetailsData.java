/*
 * Immutable, parcelable value for opening reward details, built with AutoValue: a reward id plus
 * two flags.
 */
package com.zalnonia.passenger.loyalty.details;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RewardDetailsData implements Parcelable {
    public abstract Integer getRewardId();

    public abstract boolean getRideInTransit();

    public abstract boolean getHideActionButton();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setRewardId(Integer id);

        public abstract Builder setRideInTransit(boolean status);

        public abstract Builder setHideActionButton(boolean status);

        public abstract RewardDetailsData build();

        /**
         * Accepts a plain int and boxes it for setRewardId.
         */
        public Builder rewardId(int id) {
            return setRewardId(id);
        }
    }

    /**
     * Both flags default to false, so only the reward id must be set; AutoValue's build throws if
     * it is missing.
     */
    public static RewardDetailsData.Builder builder() {
        return new $AutoValue_RewardDetailsData.Builder()
                .setRideInTransit(false)
                .setHideActionButton(false);
    }
}
