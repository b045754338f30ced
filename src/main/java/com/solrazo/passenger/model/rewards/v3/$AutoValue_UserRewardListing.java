/*
 * Stores the five properties of a UserRewardListing and defines its value equality. status must be
 * non-null, and the other properties are primitives taken as given. equals compares through the
 * other object's accessors, so any UserRewardListing with the same values is equal, and hashCode
 * mixes the same five values so that equal objects share a hash.
 */
package com.solrazo.passenger.model.rewards.v3;

abstract class $AutoValue_UserRewardListing extends UserRewardListing {

  private final int id;
  private final String status;
  private final long expireTime;
  private final int useBalance;
  private final int purchasedValue;

  $AutoValue_UserRewardListing(
      int id,
      String status,
      long expireTime,
      int useBalance,
      int purchasedValue) {
    this.id = id;
    // A null status fails here with a NullPointerException. A JSON payload without a status leads
    // here unless the adapter's default status has been set.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.expireTime = expireTime;
    this.useBalance = useBalance;
    this.purchasedValue = purchasedValue;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public long expireTime() {
    return expireTime;
  }

  @Override
  public int useBalance() {
    return useBalance;
  }

  @Override
  public int purchasedValue() {
    return purchasedValue;
  }

  @Override
  public String toString() {
    return "UserRewardListing{"
         + "id=" + id + ", "
         + "status=" + status + ", "
         + "expireTime=" + expireTime + ", "
         + "useBalance=" + useBalance + ", "
         + "purchasedValue=" + purchasedValue + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserRewardListing) {
      UserRewardListing that = (UserRewardListing) o;
      return (this.id == that.id())
           && (this.status.equals(that.status()))
           && (this.expireTime == that.expireTime())
           && (this.useBalance == that.useBalance())
           && (this.purchasedValue == that.purchasedValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    // expireTime is folded as its high half XOR its low half before being narrowed to int, the
    // same rule the listing class applies to its start and end times.
    h ^= (this.expireTime >>> 32) ^ this.expireTime;
    h *= 1000003;
    h ^= this.useBalance;
    h *= 1000003;
    h ^= this.purchasedValue;
    return h;
  }

}
