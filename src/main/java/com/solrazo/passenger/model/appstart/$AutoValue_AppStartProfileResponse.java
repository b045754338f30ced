/*
 * Holds the profile section: a boolean, a PIN and a list of user groups. Unlike the other
 * sections, it checks nothing in the constructor, so pin and userGroups may be null. equals and
 * hashCode treat each of them as nullable: a null matches only null and hashes as 0.
 */
package com.solrazo.passenger.model.appstart;

import java.util.ArrayList;

abstract class $AutoValue_AppStartProfileResponse extends AppStartProfileResponse {

  private final boolean sendReceiptToConcur;

  private final PIN pin;

  private final ArrayList<UserGroups> userGroups;

  $AutoValue_AppStartProfileResponse(
    boolean sendReceiptToConcur,
    PIN pin,
    ArrayList<UserGroups> userGroups) {
    // With no null checks, a null pin or userGroups is stored and returned as is, so callers of
    // pin() and userGroups() must handle null.
    this.sendReceiptToConcur = sendReceiptToConcur;
    this.pin = pin;
    this.userGroups = userGroups;
  }

  @Override
  public boolean sendReceiptToConcur() {
    return sendReceiptToConcur;
  }

  @Override
  public PIN pin() {
    return pin;
  }

  @Override
  public ArrayList<UserGroups> userGroups() {
    return userGroups;
  }

  @Override
  public String toString() {
    return "AppStartProfileResponse{"
        + "sendReceiptToConcur=" + sendReceiptToConcur
        + ", pin=" + pin
        + ", userGroups=" + userGroups
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppStartProfileResponse) {
      AppStartProfileResponse that = (AppStartProfileResponse) o;
      return (this.sendReceiptToConcur == that.sendReceiptToConcur())
           && ((this.pin == null) ? (that.pin() == null) : this.pin.equals(that.pin()))
           && ((this.userGroups == null) ? (that.userGroups() == null) : this.userGroups.equals(that.userGroups()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // True gives 1231 and false gives 1237, so after this step h is 1000003 ^ 1231 or 1000003 ^
    // 1237.
    h ^= this.sendReceiptToConcur ? 1231 : 1237;
    h *= 1000003;
    h ^= (pin == null) ? 0 : this.pin.hashCode();
    h *= 1000003;
    h ^= (userGroups == null) ? 0 : this.userGroups.hashCode();
    return h;
  }
}
