/*
 * Immutable pair of two long timestamps, named as the last completed and last started top-up
 * times, with equality and hashing over both values. Both are primitives, so neither can be null.
 */
package com.solrazo.passenger.rest.model.rewards;

abstract class $AutoValue_PrequalifyPaymentRewardResponse_LastBonus extends PrequalifyPaymentRewardResponse.LastBonus {

  private final long lastCompletedTopupTime;
  private final long lastStartedTopupTime;

  $AutoValue_PrequalifyPaymentRewardResponse_LastBonus(
      long lastCompletedTopupTime,
      long lastStartedTopupTime) {
    this.lastCompletedTopupTime = lastCompletedTopupTime;
    this.lastStartedTopupTime = lastStartedTopupTime;
  }

  @Override
  public long lastCompletedTopupTime() {
    return lastCompletedTopupTime;
  }

  @Override
  public long lastStartedTopupTime() {
    return lastStartedTopupTime;
  }

  @Override
  public String toString() {
    return "LastBonus{"
        + "lastCompletedTopupTime=" + lastCompletedTopupTime + ", "
        + "lastStartedTopupTime=" + lastStartedTopupTime
        + "}";
  }

  /**
   * Matches any PrequalifyPaymentRewardResponse.LastBonus through its accessors, and compares both
   * longs with ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrequalifyPaymentRewardResponse.LastBonus) {
      PrequalifyPaymentRewardResponse.LastBonus that = (PrequalifyPaymentRewardResponse.LastBonus) o;
      return (this.lastCompletedTopupTime == that.lastCompletedTopupTime())
           && (this.lastStartedTopupTime == that.lastStartedTopupTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long to an int by XORing its high and low 32-bit halves. For 0x100000001, high 1 ^
    // low 1 contributes 0.
    h ^= (this.lastCompletedTopupTime >>> 32) ^ this.lastCompletedTopupTime;
    h *= 1000003;
    h ^= (this.lastStartedTopupTime >>> 32) ^ this.lastStartedTopupTime;
    return h;
  }

}
