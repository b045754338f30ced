/*
 * Immutable reason attached to an invalid payment reward, made of a correctable flag, a bonus
 * amount and a list of reason strings, with equals, hashCode and toString based on those three
 * values.
 */
package com.solrazo.passenger.rest.model.rewards;

import java.util.List;

 abstract class $AutoValue_VerifyPaymentRewardResponse_InvalidReason extends VerifyPaymentRewardResponse.InvalidReason {
  private final boolean correctable;
  private final float bonusAmount;
  private final List<String> reasons;

  $AutoValue_VerifyPaymentRewardResponse_InvalidReason(final boolean correctable, final float bonusAmount, final List<String> reasons) {
    this.correctable = correctable;
    this.bonusAmount = bonusAmount;
    // The list is stored by reference, not copied, so later changes made through the caller's list
    // show through reasons().
    this.reasons = reasons;
  }

  @Override
  public boolean correctable() {
    return correctable;
  }

  @Override
  public float bonusAmount() {
    return bonusAmount;
  }

  @Override
  public List<String> reasons() {
    return reasons;
  }

  @Override
  public String toString() {
    return "InvalidReason{"
        + "correctable=" + correctable
        + ", "
        + "bonusAmount=" + bonusAmount
        + ", "
        + "reasons=" + reasons
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VerifyPaymentRewardResponse.InvalidReason) {
      VerifyPaymentRewardResponse.InvalidReason that = (VerifyPaymentRewardResponse.InvalidReason) o;
      // bonusAmount is compared by bit pattern, as in hashCode, so NaN matches NaN but 0.0f and
      // -0.0f do not. A null reasons list equals only another null list.
      return this.correctable == that.correctable()
        && Float.floatToIntBits(this.bonusAmount) == Float.floatToIntBits(that.bonusAmount())
        && (this.reasons == null ? that.reasons() == null : this.reasons.equals(that.reasons()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-and-XOR scheme; correctable adds 1231 when true and 1237
    // when false.
    int result = 1;
    result = (result * (1000003)) ^ (correctable ? 1231 : 1237);
    result = (result * (1000003)) ^ Float.floatToIntBits(bonusAmount);
    result = (result * (1000003)) ^ (reasons == null ? 0 : reasons.hashCode());
    return result;
  }

}
