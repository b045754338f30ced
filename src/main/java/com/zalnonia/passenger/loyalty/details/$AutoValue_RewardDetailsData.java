/*
 * An immutable value for the reward details screen, holding an optional reward id and two flags,
 * with equals, hashCode and toString based on those values. The nested Builder stores each flag as
 * a boxed Boolean so that an unset flag can be told apart from false. build() fails unless both
 * flags were set, while rewardId may stay null. The object it returns is the Parcelable subclass.
 */
package com.zalnonia.passenger.loyalty.details;

abstract class $AutoValue_RewardDetailsData extends RewardDetailsData {

  /**
   * Nullable; equals, hashCode and Parcel writing each handle the null case separately.
   */
  private final Integer rewardId;
  private final boolean rideInTransit;
  private final boolean hideActionButton;

  $AutoValue_RewardDetailsData(
      Integer rewardId,
      boolean isRideInTransit,
      boolean hideActionButton) {
    this.rewardId = rewardId;
    this.rideInTransit = isRideInTransit;
    this.hideActionButton = hideActionButton;
  }

  @Override
  public Integer getRewardId() {
    return rewardId;
  }

  @Override
  public boolean getRideInTransit() {
    return rideInTransit;
  }

  @Override
  public boolean getHideActionButton() {
    return hideActionButton;
  }

  @Override
  public String toString() {
    return "RewardDetailsData{"
        + "rewardId=" + rewardId + ", "
        + "isRideInTransit=" + rideInTransit + ", "
        + "hideActionButton=" + hideActionButton
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other side through its getters, so any RewardDetailsData with the same three
    // values is equal, whatever its concrete class.
    if (o instanceof RewardDetailsData) {
      RewardDetailsData that = (RewardDetailsData) o;
      return ((this.rewardId == null) ? (that.getRewardId() == null) : this.rewardId.equals(that.getRewardId()))
           && (this.rideInTransit == that.getRideInTransit())
           && (this.hideActionButton == that.getHideActionButton());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field, with int overflow wrapping silently.
    // A null id contributes 0, and the flags contribute 1231 or 1237, the same values
    // Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= (rewardId == null) ? 0 : this.rewardId.hashCode();
    h *= 1000003;
    h ^= rideInTransit ? 1231 : 1237;
    h *= 1000003;
    h ^= hideActionButton ? 1231 : 1237;
    return h;
  }

  static final class Builder extends RewardDetailsData.Builder {
    /**
     * The Boolean fields stay null until their setters run, which is what build() checks.
     */
    private Integer rewardId;
    private Boolean rideInTransit;
    private Boolean hideActionButton;
    Builder() {
    }
    @Override
    public RewardDetailsData.Builder setRewardId(Integer rewardId) {
      this.rewardId = rewardId;
      return this;
    }
    @Override
    public RewardDetailsData.Builder setRideInTransit(boolean rideInTransit) {
      this.rideInTransit = rideInTransit;
      return this;
    }
    @Override
    public RewardDetailsData.Builder setHideActionButton(boolean hideActionButton) {
      this.hideActionButton = hideActionButton;
      return this;
    }
    @Override
    public RewardDetailsData build() {
      // The name of each unset flag is appended. For example, if only setRewardId was called, the
      // exception lists both isRideInTransit and hideActionButton.
      String missing = "";
      if (this.rideInTransit == null) {
        missing += " isRideInTransit";
      }
      if (this.hideActionButton == null) {
        missing += " hideActionButton";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RewardDetailsData(
          this.rewardId,
          this.rideInTransit,
          this.hideActionButton);
    }
  }

}
