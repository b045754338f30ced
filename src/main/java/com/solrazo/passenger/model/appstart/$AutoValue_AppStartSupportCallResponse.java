/*
 * Holds the support-call section: a required flag URL string and a required list of support phone
 * numbers. Both are null-checked in order, so a null flagUrl is reported first, and an empty list
 * is allowed. Equality and hashing depend on both fields, with the list compared element by
 * element in order.
 */
package com.solrazo.passenger.model.appstart;

import java.util.ArrayList;

abstract class $AutoValue_AppStartSupportCallResponse extends AppStartSupportCallResponse {

  private final String flagUrl;

  private final ArrayList<SupportPhoneNumber> supportPhoneNumbers;

  $AutoValue_AppStartSupportCallResponse(
    String flagUrl,
    ArrayList<SupportPhoneNumber> supportPhoneNumbers) {
    if (flagUrl == null) {
      throw new NullPointerException("Null flagUrl");
    }
    this.flagUrl = flagUrl;
    if (supportPhoneNumbers == null) {
      throw new NullPointerException("Null supportPhoneNumbers");
    }
    // The list is stored without a copy, so the caller and supportPhoneNumbers() share one
    // ArrayList, and later changes to it show in equals and hashCode.
    this.supportPhoneNumbers = supportPhoneNumbers;
  }

  @Override
  public String flagUrl() {
    return flagUrl;
  }

  @Override
  public ArrayList<SupportPhoneNumber> supportPhoneNumbers() {
    return supportPhoneNumbers;
  }

  @Override
  public String toString() {
    return "AppStartSupportCallResponse{"
        + "flagUrl=" + flagUrl
        + ", supportPhoneNumbers=" + supportPhoneNumbers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppStartSupportCallResponse) {
      AppStartSupportCallResponse that = (AppStartSupportCallResponse) o;
      return (this.flagUrl.equals(that.flagUrl()))
           && (this.supportPhoneNumbers.equals(that.supportPhoneNumbers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.flagUrl.hashCode();
    h *= 1000003;
    h ^= this.supportPhoneNumbers.hashCode();
    return h;
  }
}
