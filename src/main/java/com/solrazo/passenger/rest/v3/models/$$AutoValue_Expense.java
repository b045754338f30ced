/*
 * Holds expense details: three optional strings, a user group number and a receipt flag, with
 * null-tolerant equality and hashing over all five.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $$AutoValue_Expense extends Expense {

  private final String tag;

  private final String code;

  private final String memo;

  private final int userGroupID;

  private final boolean sendReceiptToConcur;

  /*package*/ $$AutoValue_Expense(
      String tag,
      String code,
      String memo,
      int userGroupID,
      boolean sendReceiptToConcur) {
    // Nothing is validated, so tag, code and memo may be null and userGroupID may be zero or
    // negative.
    this.tag = tag;
    this.code = code;
    this.memo = memo;
    this.userGroupID = userGroupID;
    this.sendReceiptToConcur = sendReceiptToConcur;
  }

  @Override
  public String tag() {
    return tag;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String memo() {
    return memo;
  }

  @Override
  public int userGroupID() {
    return userGroupID;
  }

  @Override
  public boolean sendReceiptToConcur() {
    return sendReceiptToConcur;
  }

  @Override
  public String toString() {
    return "Expense{"
        + "tag=" + tag + ", "
        + "code=" + code + ", "
        + "memo=" + memo + ", "
        + "userGroupID=" + userGroupID + ", "
        + "sendReceiptToConcur=" + sendReceiptToConcur
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Expense) {
      Expense that = (Expense) o;
      // Two Expense values with all three strings null and the same number and flag compare equal.
      return ((this.tag == null) ? (that.tag() == null) : this.tag.equals(that.tag()))
           && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
           && ((this.memo == null) ? (that.memo() == null) : this.memo.equals(that.memo()))
           && (this.userGroupID == that.userGroupID())
           && (this.sendReceiptToConcur == that.sendReceiptToConcur());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Null strings add 0 to the hash, so they agree with equals treating two nulls as equal.
    h ^= (tag == null) ? 0 : this.tag.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= (memo == null) ? 0 : this.memo.hashCode();
    h *= 1000003;
    h ^= this.userGroupID;
    h *= 1000003;
    // The flag uses Boolean.hashCode's values, 1231 for true and 1237 for false, so flipping it
    // changes the hash.
    h ^= this.sendReceiptToConcur ? 1231 : 1237;
    return h;
  }

}
