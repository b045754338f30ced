/*
 * Carries one reward's details as parsed by Gson. It holds a subset of Reward's fields, without
 * qrCode, status, highlight, cta or promoCode, plus a PayPromo. There are only getters, so every
 * value comes from deserialization, and fields absent from the JSON keep Java defaults.
 */
package com.solrazo.passenger.rest.model.rewards;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.model.rewards.RewardType;
import com.solrazo.passenger.rest.model.DefaultResponse;

public class RewardDetailsResponse extends DefaultResponse {

    int rewardID;

    String name;

    RewardType type;

    String description;

    int pointsValue;

    String icon;

    String background;

    long startTime;

    long endTime;

    boolean expired;

    boolean fullyUsed;

    boolean available;

    /**
     * Package-private here and returned as-is, unlike Reward's private usageBalance, which the
     * parcel code must reach by reflection.
     */
    int usageBalance;

    Reward.Eligibility eligibility;

    /**
     * The JSON key is "paypromo" in all lower case, not the Java field name.
     */
    @SerializedName("paypromo")
    PayPromo payPromo;

    public int getRewardID() {
        return rewardID;
    }

    public String getName() {
        return name;
    }

    public RewardType getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackground() {
        return background;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isExpired() {
        return expired;
    }

    public int getPointsValue() {
        return pointsValue;
    }

    public Reward.Eligibility getEligibility() {
        return eligibility;
    }

    public boolean isFullyUsed() {
        return fullyUsed;
    }

    public boolean isAvailable() {
        return available;
    }

    public int getUsageBalance() {
        return usageBalance;
    }

    public PayPromo getPayPromo() {
        return payPromo;
    }

    public static abstract class PayPromo implements Parcelable {

        /**
         * A boxed Integer rather than an int, so it can hold null; unboxing it without a check can
         * throw.
         */
        public abstract Integer userRewardID();

        /**
         * Because PayPromo is abstract, its JSON must be read through this adapter.
         */
        public static TypeAdapter<PayPromo> typeAdapter(Gson gson) {
            return new $AutoValue_RewardDetailsResponse_PayPromo.GsonTypeAdapter(gson);
        }

        public static abstract class Builder {
            public abstract Builder setUserRewardID(Integer userRewardID);
            public abstract PayPromo build();
        }
    }

}
