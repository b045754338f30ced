/*
 * Holds a reward result of two float amounts and a non-null currency code in private final fields,
 * with value-based equality. The constructor checks and stores the three values and the accessors
 * return them unchanged. equals, hashCode and toString all derive from the same three fields, so
 * equal instances hash alike.
 */
package com.solrazo.passenger.model.rewards;

// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
// THIS FILE IS AUTO GENERATE. DO NOT MODIFY. TO EXTEND THIS CLASS, SEE BulkUploadRewardResponse.java
// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
abstract class $AutoValue_BulkUploadRewardResponse extends BulkUploadRewardResponse {

  private final float bonusAmount;
  private final float accountBalance;
  private final String currency;

  $AutoValue_BulkUploadRewardResponse(
      final float bonusAmount,
      final float accountBalance,
      final String currency) {
    this.bonusAmount = bonusAmount;
    this.accountBalance = accountBalance;
    // Only currency is checked, and a null fails construction at once, so equals, hashCode and
    // toString can dereference it without guards.
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
  }


  @Override
  public float bonusAmount() {
    return bonusAmount;
  }

  @Override
  public float accountBalance() {
    return accountBalance;
  }

  @Override
  public String currency() {
    return currency;
  }

  @Override
  public String toString() {
    return "BulkUploadRewardResponse{"
        + "bonusAmount=" + bonusAmount + ", "
        + "accountBalance=" + accountBalance + ", "
        + "currency=" + currency
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BulkUploadRewardResponse) {
      BulkUploadRewardResponse that = (BulkUploadRewardResponse) o;
      // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ; the
      // other side is read through its accessors, so any BulkUploadRewardResponse subtype can
      // match.
      return (Float.valueOf(this.bonusAmount).equals(that.bonusAmount()))
           && (Float.valueOf(this.accountBalance).equals(that.accountBalance()))
           && (this.currency.equals(that.currency()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash, covering the same fields equals compares.
    int h = 1;
    h *= 1000003;
    h ^= Float.valueOf(this.bonusAmount).hashCode();
    h *= 1000003;
    h ^= Float.valueOf(this.accountBalance).hashCode();
    h *= 1000003;
    h ^= this.currency.hashCode();
    return h;
  }
}
