/*
 * Immutable value holding a transfer counterpart's name, phone number and email. All three are
 * required non-null, and equality, hashing and the text form are built from the three values in
 * that order.
 */
package com.solrazo.passenger.rest.model.grabwallet;

abstract class $$AutoValue_TransferCreditsPairInfo extends TransferCreditsPairInfo {

  private final String name;

  private final String phoneNumber;

  private final String email;

  $$AutoValue_TransferCreditsPairInfo(
      String name,
      String phoneNumber,
      String email) {
    // Each field is checked before it is stored. Construction stops at the first null argument,
    // and the exception message names that field.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "TransferCreditsPairInfo{"
        + "name=" + name + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching on the parent type lets this equal any TransferCreditsPairInfo with the same three
    // strings, compared through its accessors.
    if (o instanceof TransferCreditsPairInfo) {
      TransferCreditsPairInfo that = (TransferCreditsPairInfo) o;
      return (this.name.equals(that.name()))
           && (this.phoneNumber.equals(that.phoneNumber()))
           && (this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash. Field
    // order therefore matters, and int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.phoneNumber.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    return h;
  }

}
