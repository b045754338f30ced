/*
 * Holds a partner's phone and email, either of which may be null, as a value that is compared and
 * hashed field by field.
 */
package com.solrazo.passenger.model.rewards;

abstract class $AutoValue_PartnerRewardDetail_PartnerContact extends PartnerRewardDetail.PartnerContact {

  private final String phone;
  private final String email;

  $AutoValue_PartnerRewardDetail_PartnerContact(
      String phone,
      String email) {
    this.phone = phone;
    this.email = email;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "PartnerContact{"
        + "phone=" + phone + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartnerRewardDetail.PartnerContact) {
      PartnerRewardDetail.PartnerContact that = (PartnerRewardDetail.PartnerContact) o;
      return ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
          && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field adds 0. A contact with both fields null therefore hashes to 1000003 * 1000003
    // wrapped to int, which is -721379959, and any two such contacts are equal and share that
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    return h;
  }

}
