/*
 * Holds a profile response as an immutable value. The constructor rejects null for every reference
 * component, so the accessors never return null, and equals, hashCode and toString are all built
 * from the seven components. Equality accepts any GetProfileResponse and compares it through its
 * accessors, so two implementations holding the same values are equal.
 */
package com.solrazo.passenger.model.profile;

import java.util.List;

abstract class $AutoValue_GetProfileResponse extends GetProfileResponse {

  private final String name;
  private final GetProfileResponse.Email email;
  private final String phoneNumber;
  private final String countryISOCode;
  private final List<String> linkedProfiles;
  private final boolean editable;
  private final boolean pinExist;

  /**
   * Checks run in declaration order, so when several arguments are null the message names the
   * first one: a null name together with a null email reports "Null name". The two booleans need
   * no check.
   */
  $AutoValue_GetProfileResponse(
      String name,
      GetProfileResponse.Email email,
      String phoneNumber,
      String countryISOCode,
      List<String> linkedProfiles,
      boolean editable,
      boolean pinExist) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
    if (countryISOCode == null) {
      throw new NullPointerException("Null countryISOCode");
    }
    this.countryISOCode = countryISOCode;
    if (linkedProfiles == null) {
      throw new NullPointerException("Null linkedProfiles");
    }
    this.linkedProfiles = linkedProfiles;
    this.editable = editable;
    this.pinExist = pinExist;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public GetProfileResponse.Email email() {
    return email;
  }

  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String countryISOCode() {
    return countryISOCode;
  }

  @Override
  public List<String> linkedProfiles() {
    return linkedProfiles;
  }

  @Override
  public boolean editable() {
    return editable;
  }

  @Override
  public boolean pinExist() {
    return pinExist;
  }

  @Override
  public String toString() {
    return "GetProfileResponse{"
        + "name=" + name + ", "
        + "email=" + email + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "countryISOCode=" + countryISOCode + ", "
        + "linkedProfiles=" + linkedProfiles + ", "
        + "editable=" + editable + ", "
        + "pinExist=" + pinExist
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors rather than its fields, which is what lets any
    // GetProfileResponse subclass match; the primitive flags use ==.
    if (o instanceof GetProfileResponse) {
      GetProfileResponse that = (GetProfileResponse) o;
      return (this.name.equals(that.name()))
           && (this.email.equals(that.email()))
           && (this.phoneNumber.equals(that.phoneNumber()))
           && (this.countryISOCode.equals(that.countryISOCode()))
           && (this.linkedProfiles.equals(that.linkedProfiles()))
           && (this.editable == that.editable())
           && (this.pinExist == that.pinExist());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one component's hash, so field
    // order changes the result, and int overflow wraps silently. For example, the first two steps
    // give h = 1000003 ^ name.hashCode(). Booleans contribute 1231 or 1237, the same values
    // Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= phoneNumber.hashCode();
    h *= 1000003;
    h ^= countryISOCode.hashCode();
    h *= 1000003;
    h ^= linkedProfiles.hashCode();
    h *= 1000003;
    h ^= editable ? 1231 : 1237;
    h *= 1000003;
    h ^= pinExist ? 1231 : 1237;
    return h;
  }

}
