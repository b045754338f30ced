/*
 * Immutable value class for a GrabUser: name, email, phone, country, platinum flag and a list of
 * ZendeskBooking. Instances come only from the nested Builder. Its build() rejects a missing name,
 * phone, country or platinum flag, while email and bookings may stay null. equals and hashCode
 * read the same six fields, so two users that are equal always hash alike.
 */
package com.zalnonia.passenger.support;

import java.util.List;

final class AutoValue_GrabUser extends GrabUser {

  private final String name;
  private final String email;
  private final String phone;
  private final String country;
  private final boolean isPlatinum;
  private final List<ZendeskBooking> bookings;

  private AutoValue_GrabUser(
      String name,
      String email,
      String phone,
      String country,
      boolean isPlatinum,
      List<ZendeskBooking> bookings) {
    this.name = name;
    this.email = email;
    this.phone = phone;
    this.country = country;
    this.isPlatinum = isPlatinum;
    this.bookings = bookings;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String country() {
    return country;
  }

  @Override
  public boolean isPlatinum() {
    return isPlatinum;
  }

  @Override
  public List<ZendeskBooking> bookings() {
    return bookings;
  }

  /**
   * Accepts any GrabUser, not just this class, and compares it through the other object's
   * accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GrabUser) {
      GrabUser that = (GrabUser) o;
      // name, phone and country are compared directly because build() guarantees they are non-null
      // here; email and bookings use null-safe checks, so two nulls count as equal.
      return (this.name.equals(that.name()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && (this.phone.equals(that.phone()))
           && (this.country.equals(that.country()))
           && (this.isPlatinum == that.isPlatinum())
           && ((this.bookings == null) ? (that.bookings() == null) : this.bookings.equals(that.bookings()));
    }
    return false;
  }

  /**
   * Each field is mixed in turn by multiplying the running value by 1000003 and XORing in the
   * field's hash. Null email or bookings contribute 0. The boolean contributes 1231 or 1237, the
   * values Boolean.hashCode uses, so the result matches equals field for field.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= this.phone.hashCode();
    h *= 1000003;
    h ^= this.country.hashCode();
    h *= 1000003;
    h ^= isPlatinum ? 1231 : 1237;
    h *= 1000003;
    h ^= (bookings == null) ? 0 : this.bookings.hashCode();
    return h;
  }

  static final class Builder extends GrabUser.Builder {
    private String name;
    private String email;
    private String phone;
    private String country;
    /**
     * Boxed so that build() can tell a flag that was never set (null) from one explicitly set to
     * false.
     */
    private Boolean isPlatinum;
    private List<ZendeskBooking> bookings;
    Builder() {
    }
    /**
     * Seeds every builder field from an existing GrabUser, so a new instance can be built that
     * differs only in the fields set afterwards.
     */
    Builder(GrabUser source) {
      this.name = source.name();
      this.email = source.email();
      this.phone = source.phone();
      this.country = source.country();
      this.isPlatinum = source.isPlatinum();
      this.bookings = source.bookings();
    }
    @Override
    public GrabUser.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public GrabUser.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public GrabUser.Builder setPhone(String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public GrabUser.Builder setCountry(String country) {
      this.country = country;
      return this;
    }
    @Override
    public GrabUser.Builder setIsPlatinum(boolean isPlatinum) {
      this.isPlatinum = isPlatinum;
      return this;
    }
    @Override
    public GrabUser.Builder setBookings(List<ZendeskBooking> bookings) {
      this.bookings = bookings;
      return this;
    }
    /**
     * Collects every missing required field before failing, rather than stopping at the first. For
     * example, setting only name and email gives "Missing required properties: phone country
     * isPlatinum". Email and bookings are never checked.
     */
    @Override
    public GrabUser build() {
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.phone == null) {
        missing += " phone";
      }
      if (this.country == null) {
        missing += " country";
      }
      if (this.isPlatinum == null) {
        missing += " isPlatinum";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GrabUser(
          this.name,
          this.email,
          this.phone,
          this.country,
          this.isPlatinum,
          this.bookings);
    }
  }

}
