/*
 * Immutable request that submits a transfer amount, identified by a message id and a transaction
 * id, with an amount and a currency. The nested Builder gathers the four values, reports any unset
 * ones from build, and otherwise creates AutoValue_SubmitTransferRequest. The constructor also
 * rejects null strings, and equals and hashCode cover all four values.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_SubmitTransferRequest extends SubmitTransferRequest {

  private final String msgId;

  private final String transactionId;

  private final double amount;

  private final String currency;

  $AutoValue_SubmitTransferRequest(
      String msgId,
      String transactionId,
      double amount,
      String currency) {
    // The three strings are checked in declaration order. amount is a primitive, so zero or a
    // negative value passes unchecked.
    if (msgId == null) {
      throw new NullPointerException("Null msgId");
    }
    this.msgId = msgId;
    if (transactionId == null) {
      throw new NullPointerException("Null transactionId");
    }
    this.transactionId = transactionId;
    this.amount = amount;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
  }

  /**
   * Gson annotations map msgId to msgID and transactionId to txID, while amount and currency keep
   * their names.
   */
  @SerializedName(value = "msgID")
  @Override
  public String msgId() {
    return msgId;
  }

  @SerializedName(value = "txID")
  @Override
  public String transactionId() {
    return transactionId;
  }

  @Override
  public double amount() {
    return amount;
  }

  @Override
  public String currency() {
    return currency;
  }

  @Override
  public String toString() {
    return "SubmitTransferRequest{"
        + "msgId=" + msgId + ", "
        + "transactionId=" + transactionId + ", "
        + "amount=" + amount + ", "
        + "currency=" + currency
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubmitTransferRequest) {
      SubmitTransferRequest that = (SubmitTransferRequest) o;
      // amount is compared by bit pattern, so 0.0 and -0.0 are unequal and NaN matches NaN.
      return (this.msgId.equals(that.msgId()))
           && (this.transactionId.equals(that.transactionId()))
           && (Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.amount()))
           && (this.currency.equals(that.currency()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.msgId.hashCode();
    h *= 1000003;
    h ^= this.transactionId.hashCode();
    h *= 1000003;
    // Folds the amount's 64 bits by XORing the high and low halves before narrowing to int. For
    // example, 2.5 has the bits 0x4004000000000000 and contributes 0x40040000.
    h ^= (Double.doubleToLongBits(this.amount) >>> 32) ^ Double.doubleToLongBits(this.amount);
    h *= 1000003;
    h ^= this.currency.hashCode();
    return h;
  }

  /**
   * Chained setters store values without checks, and build validates all of them at once.
   */
  static final class Builder extends SubmitTransferRequest.Builder {
    private String msgId;
    private String transactionId;
    /**
     * amount is boxed so that a missing value is null, distinguishable from an explicit 0.0.
     */
    private Double amount;
    private String currency;
    Builder() {
    }
    /**
     * Copies all four values, so the resulting builder passes build unchanged unless a setter
     * clears or replaces a value.
     */
    Builder(SubmitTransferRequest source) {
      this.msgId = source.msgId();
      this.transactionId = source.transactionId();
      this.amount = source.amount();
      this.currency = source.currency();
    }
    @Override
    public SubmitTransferRequest.Builder setMsgId(String msgId) {
      this.msgId = msgId;
      return this;
    }
    @Override
    public SubmitTransferRequest.Builder setTransactionId(String transactionId) {
      this.transactionId = transactionId;
      return this;
    }
    @Override
    public SubmitTransferRequest.Builder setAmount(double amount) {
      this.amount = amount;
      return this;
    }
    @Override
    public SubmitTransferRequest.Builder setCurrency(String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public SubmitTransferRequest build() {
      // Every unset property is appended before throwing. With only the amount set, the message
      // reads "Missing required properties: msgId transactionId currency".
      String missing = "";
      if (this.msgId == null) {
        missing += " msgId";
      }
      if (this.transactionId == null) {
        missing += " transactionId";
      }
      if (this.amount == null) {
        missing += " amount";
      }
      if (this.currency == null) {
        missing += " currency";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All four checks have passed, so amount unboxes without error.
      return new AutoValue_SubmitTransferRequest(
          this.msgId,
          this.transactionId,
          this.amount,
          this.currency);
    }
  }

}
