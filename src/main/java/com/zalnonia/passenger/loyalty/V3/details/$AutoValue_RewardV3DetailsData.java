/*
 * Holds the four values of a reward-details request (an optional reward id, ride-in-transit and
 * hide-action flags, and an int type) as an immutable value object. Values reach it through the
 * nested Builder, whose build checks that the three required properties were set before creating
 * the Parcelable subclass. Equality and hashing use all four fields, so two instances with the
 * same values are interchangeable as map keys.
 */
package com.zalnonia.passenger.loyalty.V3.details;

abstract class $AutoValue_RewardV3DetailsData extends RewardV3DetailsData {

    /**
     * The only nullable property; build does not require it.
     */
    private final Integer rewardId;

    private final boolean rideInTransit;

    private final boolean hideActionButton;

    private final int type;

    $AutoValue_RewardV3DetailsData(
            Integer rewardId,
            boolean isRideInTransit,
            boolean hideActionButton,
            int type) {
        this.rewardId = rewardId;
        this.rideInTransit = isRideInTransit;
        this.hideActionButton = hideActionButton;
        this.type = type;
    }
    /**
     * Uses boxed types so that null can mean "never set"; that null is what build checks for.
     */
    static final class Builder extends RewardV3DetailsData.Builder {
        private Integer rewardId;
        private Boolean rideInTransit;
        private Boolean hideActionButton;
        private Integer type;
        @Override
        public RewardV3DetailsData.Builder setRewardId(Integer rewardId) {
            this.rewardId = rewardId;
            return this;
        }
        @Override
        public RewardV3DetailsData.Builder setRideInTransit(boolean rideInTransit) {
            this.rideInTransit = rideInTransit;
            return this;
        }
        @Override
        public RewardV3DetailsData.Builder setHideActionButton(boolean hideActionButton) {
            this.hideActionButton = hideActionButton;
            return this;
        }
        @Override
        public RewardV3DetailsData.Builder setType(int type) {
            this.type = type;
            return this;
        }
        @Override
        public RewardV3DetailsData build() {
            // Collects the names of every unset required property, so one exception lists all of
            // them. Example: a Builder with only setType called fails with "Missing required
            // properties: isRideInTransit hideActionButton".
            String missing = "";
            if (this.rideInTransit == null) {
                missing += " isRideInTransit";
            }
            if (this.hideActionButton == null) {
                missing += " hideActionButton";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Builds the Parcelable subclass, so every built instance can be passed in a Parcel.
            return new AutoValue_RewardV3DetailsData(
                    this.rewardId,
                    this.rideInTransit,
                    this.hideActionButton,
                    this.type);
        }
    }
    @Override
    public Integer getRewardId() {
        return rewardId;
    }
    @Override
    public boolean isRideInTransit() {
        return rideInTransit;
    }
    @Override
    public boolean isHideActionButton() {
        return hideActionButton;
    }
    @Override
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "RewardV3DetailsData{"
                + "rewardId=" + rewardId + ", "
                + "isRideInTransit=" + rideInTransit + ", "
                + "hideActionButton=" + hideActionButton + ", "
                + "type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RewardV3DetailsData) {
            RewardV3DetailsData that = (RewardV3DetailsData) o;
            // Compares against any RewardV3DetailsData through its getters, with a null-safe check
            // for the reward id and plain == for the primitives.
            return ((this.rewardId == null) ? (that.getRewardId() == null) : this.rewardId.equals(that.getRewardId()))
                    && this.rideInTransit == that.isRideInTransit()
                    && this.hideActionButton == that.isHideActionButton()
                    && this.type == that.getType();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in turn, in the same order equals checks
        // them; booleans map to 1231 and 1237 as Boolean.hashCode does, and a null reward id adds
        // 0.
        int h = 1;
        h *= 1000003;
        h ^= (rewardId == null) ? 0 : rewardId.hashCode();
        h *= 1000003;
        h ^= rideInTransit ? 1231 : 1237;
        h *= 1000003;
        h ^= hideActionButton ? 1231 : 1237;
        h *= 1000003;
        h ^= type;
        return h;
    }

}
