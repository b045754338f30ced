/*
 * Immutable holder for a single nullable Integer reward id, the PayPromo type nested in
 * RewardDetailsResponse, with value equality and a chained Builder whose build() makes
 * AutoValue_RewardDetailsResponse_PayPromo.
 */
package com.solrazo.passenger.rest.model.rewards;

abstract class $$AutoValue_RewardDetailsResponse_PayPromo extends RewardDetailsResponse.PayPromo {

  private final Integer userRewardID;

  $$AutoValue_RewardDetailsResponse_PayPromo(Integer userRewardID) {
    this.userRewardID = userRewardID;
  }

  @Override
  public Integer userRewardID() {
    return userRewardID;
  }

  @Override
  public String toString() {
    return "PayPromo{"
        + "userRewardID=" + userRewardID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any PayPromo through Integer.equals, so a null id equals only another null id.
    if (o instanceof RewardDetailsResponse.PayPromo) {
      RewardDetailsResponse.PayPromo that = (RewardDetailsResponse.PayPromo) o;
      return (this.userRewardID == null) ? (that.userRewardID() == null) : this.userRewardID.equals(that.userRewardID());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: id 5 gives 1000003 ^ 5 = 1000006, while a null id gives 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (userRewardID == null) ? 0 : this.userRewardID.hashCode();
    return h$;
  }

  static final class Builder extends RewardDetailsResponse.PayPromo.Builder {
    private Integer userRewardID;

    Builder() {
    }

    Builder(RewardDetailsResponse.PayPromo source) {
      this.userRewardID = source.userRewardID();
    }

    @Override
    public RewardDetailsResponse.PayPromo.Builder setUserRewardID(Integer userRewardID) {
      this.userRewardID = userRewardID;
      return this;
    }

    @Override
    public RewardDetailsResponse.PayPromo build() {
      return new AutoValue_RewardDetailsResponse_PayPromo(
          this.userRewardID);
    }
  }

}
