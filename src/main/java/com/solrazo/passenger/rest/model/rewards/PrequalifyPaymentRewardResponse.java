/*
 * Describes the result of prequalifying a payment reward as an immutable value with boxed optional
 * fields, a builder and a Gson adapter factory. A null object stands in for having no reward:
 * nullObject builds one with rewardID set to NULL_REWARD_ID, and isNull recognises it by its
 * negative rewardID. Callers can therefore test isNull instead of comparing with null. LastBonus
 * nests top-up timing data under paypromo.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PrequalifyPaymentRewardResponse {
    /**
     * Both sentinels are -1. NULL_REWARD_ID is what nullObject stores in rewardID, while
     * nullObject sets usageBalance to 0 rather than to UNLIMITED_USAGE_BALANCE.
     */
    public static final int UNLIMITED_USAGE_BALANCE = -1;
    public static final int NULL_REWARD_ID = -1;

    public static TypeAdapter<PrequalifyPaymentRewardResponse> typeAdapter(Gson gson) {
        return new AutoValue_PrequalifyPaymentRewardResponse.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_PrequalifyPaymentRewardResponse.Builder();
    }

    public static PrequalifyPaymentRewardResponse nullObject() {
        // Sets rewardID to -1 and usageBalance to 0 and leaves every other field unset.
        return builder().setRewardID(NULL_REWARD_ID).setUsageBalance(0).build();
    }

    public boolean isNull() {
        // Any negative rewardID counts as null, not only -1, so a parsed rewardID of -5 also
        // returns true. An ID of 0 or any positive ID returns false.
        return rewardID() < 0;
    }

    public abstract Boolean available();

    public abstract String background();

    public abstract Boolean consumed();

    public abstract String description();

    public abstract Reward.Eligibility eligibility();

    public abstract Long endTime();

    public abstract Boolean expired();

    public abstract Boolean favorite();

    public abstract Boolean fullyUsed();

    public abstract String icon();

    public abstract LastBonus paypromo();

    public abstract String name();

    public abstract Integer pointsValue();

    public abstract String promoCode();

    public abstract String qrCode();

    public abstract String reason();

    public abstract Boolean redeemed();

    /**
     * rewardID and usageBalance are primitive ints, unlike the other numeric fields, so they can
     * never be null.
     */
    public abstract int rewardID();

    public abstract Long startTime();

    public abstract String summary();

    public abstract String type();

    public abstract int usageBalance();

    public abstract Integer totalQuantity();

    public abstract static class LastBonus {
        public static TypeAdapter<LastBonus> typeAdapter(Gson gson) {
            return new AutoValue_PrequalifyPaymentRewardResponse_LastBonus.GsonTypeAdapter(gson);
        }

        /**
         * Both top-up times are primitive longs, so they cannot be null, unlike the boxed Long
         * times of the outer class.
         */
        public abstract long lastCompletedTopupTime();

        public abstract long lastStartedTopupTime();
    }

    /**
     * Every setter returns the builder for chaining, and build produces the immutable response, as
     * nullObject shows.
     */
    public static abstract class Builder {
        public abstract PrequalifyPaymentRewardResponse build();

        public abstract Builder setAvailable(Boolean available);

        public abstract Builder setBackground(String background);

        public abstract Builder setConsumed(Boolean consumed);

        public abstract Builder setDescription(String description);

        public abstract Builder setEligibility(Reward.Eligibility eligibility);

        public abstract Builder setEndTime(Long endTime);

        public abstract Builder setExpired(Boolean expired);

        public abstract Builder setFavorite(Boolean consumed);

        public abstract Builder setFullyUsed(Boolean fullyUsed);

        public abstract Builder setIcon(String icon);

        public abstract Builder setName(String name);

        public abstract Builder setPaypromo(LastBonus lastBonus);

        public abstract Builder setPointsValue(Integer pointsValue);

        public abstract Builder setPromoCode(String promoCode);

        public abstract Builder setQrCode(String qrCode);

        public abstract Builder setReason(String reason);

        public abstract Builder setRedeemed(Boolean redeemed);

        public abstract Builder setRewardID(int rewardID);

        public abstract Builder setStartTime(Long startTime);

        public abstract Builder setSummary(String summary);

        public abstract Builder setTotalQuantity(Integer totalQuantity);

        public abstract Builder setType(String type);

        public abstract Builder setUsageBalance(int usageBalance);
    }
}
