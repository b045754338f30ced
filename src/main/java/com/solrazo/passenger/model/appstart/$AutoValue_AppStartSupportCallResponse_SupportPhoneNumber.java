/*
 * Pairs a display text with a phone number string as one immutable value; both are required and
 * neither is checked for format. equals accepts any AppStartSupportCallResponse.SupportPhoneNumber
 * and compares both strings exactly, so two entries whose numbers differ only in spacing are not
 * equal. hashCode combines the two string hashes in the same order, so equal entries always hash
 * alike.
 */
package com.solrazo.passenger.model.appstart;

abstract class $AutoValue_AppStartSupportCallResponse_SupportPhoneNumber extends AppStartSupportCallResponse.SupportPhoneNumber {

  private final String displayText;

  private final String phoneNumber;

  $AutoValue_AppStartSupportCallResponse_SupportPhoneNumber(
    String displayText,
    String phoneNumber) {
    if (displayText == null) {
      throw new NullPointerException("Null displayText");
    }
    this.displayText = displayText;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
  }

  @Override
  public String displayText() {
    return displayText;
  }

  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String toString() {
    // The output includes the raw phoneNumber text next to displayText inside
    // SupportPhoneNumber{...}.
    return "SupportPhoneNumber{"
        + "displayText=" + displayText
        + ", phoneNumber=" + phoneNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppStartSupportCallResponse.SupportPhoneNumber) {
      AppStartSupportCallResponse.SupportPhoneNumber that = (AppStartSupportCallResponse.SupportPhoneNumber) o;
      return (this.displayText.equals(that.displayText()))
           && (this.phoneNumber.equals(that.phoneNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.displayText.hashCode();
    h *= 1000003;
    h ^= this.phoneNumber.hashCode();
    return h;
  }
}
