/*
 * Immutable status record for a credit transfer. It holds a required transaction id and status, a
 * numeric amount, and a currency and counterpart details that may be null. Equality and hashing
 * cover all five values, and the two nullable ones match only when both are null or both are
 * equal.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_TransferCreditsStatusResponse extends TransferCreditsStatusResponse {

  private final String transactionId;

  private final String status;

  private final double amount;

  private final String currency;

  private final TransferCreditsPairInfo pairInfo;

  $$AutoValue_TransferCreditsStatusResponse(
      String transactionId,
      String status,
      double amount,
      String currency,
      TransferCreditsPairInfo pairInfo) {
    // Only the transaction id and status are null-checked. Currency and pairInfo are stored as
    // given, which is why equals and hashCode guard them.
    if (transactionId == null) {
      throw new NullPointerException("Null transactionId");
    }
    this.transactionId = transactionId;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.amount = amount;
    this.currency = currency;
    this.pairInfo = pairInfo;
  }

  /**
   * The Gson annotation gives this property the JSON key txID instead of its method name.
   */
  @SerializedName(value = "txID")
  @Override
  public String transactionId() {
    return transactionId;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public double amount() {
    return amount;
  }

  @Override
  public String currency() {
    return currency;
  }

  /**
   * The counterpart details carry the JSON key userMeta.
   */
  @SerializedName(value = "userMeta")
  @Override
  public TransferCreditsPairInfo pairInfo() {
    return pairInfo;
  }

  @Override
  public String toString() {
    return "TransferCreditsStatusResponse{"
        + "transactionId=" + transactionId + ", "
        + "status=" + status + ", "
        + "amount=" + amount + ", "
        + "currency=" + currency + ", "
        + "pairInfo=" + pairInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransferCreditsStatusResponse) {
      TransferCreditsStatusResponse that = (TransferCreditsStatusResponse) o;
      // The amount is compared by bit pattern through doubleToLongBits, so NaN equals NaN while
      // 0.0 and -0.0 are unequal.
      return (this.transactionId.equals(that.transactionId()))
           && (this.status.equals(that.status()))
           && (Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.amount()))
           && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
           && ((this.pairInfo == null) ? (that.pairInfo() == null) : this.pairInfo.equals(that.pairInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.transactionId.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    // The 64-bit pattern is folded by XORing its upper and lower halves before the compound
    // assignment narrows it to int. For -0.0 the bits 0x8000000000000000 yield 0x80000000, while
    // 0.0 yields 0.
    h ^= (Double.doubleToLongBits(this.amount) >>> 32) ^ Double.doubleToLongBits(this.amount);
    h *= 1000003;
    // A null currency, or a null pairInfo on the next step, contributes 0 at its step.
    h ^= (this.currency == null) ? 0 : this.currency.hashCode();
    h *= 1000003;
    h ^= (this.pairInfo == null) ? 0 : this.pairInfo.hashCode();
    return h;
  }

}
