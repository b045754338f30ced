/*
 * Immutable value with four nullable strings (id, name, account, number), value-based equals and
 * hashCode, a toString that includes all four, and a builder. The builder performs no
 * required-property check, so any field that was never set is simply null in the built value.
 * equals reads the other object through its accessors, so it works against any
 * HitchGetBankInfoResponse implementation.
 */
package com.solrazo.passenger.rest.model.hitch;

abstract class $AutoValue_HitchGetBankInfoResponse extends HitchGetBankInfoResponse {

  private final String id;
  private final String name;
  private final String account;
  private final String number;

  $AutoValue_HitchGetBankInfoResponse(
      String id,
      String name,
      String account,
      String number) {
    this.id = id;
    this.name = name;
    this.account = account;
    this.number = number;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String account() {
    return account;
  }

  @Override
  public String number() {
    return number;
  }

  @Override
  public String toString() {
    // Every field's value is printed as it is, and a null prints as "null".
    return "HitchGetBankInfoResponse{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "account=" + account + ", "
        + "number=" + number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchGetBankInfoResponse) {
      HitchGetBankInfoResponse that = (HitchGetBankInfoResponse) o;
      // Each of the four fields is compared null-safely, and all four must match for the result to
      // be true.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.account == null) ? (that.account() == null) : this.account.equals(that.account()))
           && ((this.number == null) ? (that.number() == null) : this.number.equals(that.number()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the fixed order id, name, account, number, so swapping two values
    // between fields usually changes the hash even though the same strings are present. If all
    // four are null, the result is 1 multiplied by 1000003 four times, with int overflow.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (account == null) ? 0 : this.account.hashCode();
    h *= 1000003;
    h ^= (number == null) ? 0 : this.number.hashCode();
    return h;
  }

  static final class Builder extends HitchGetBankInfoResponse.Builder {
    private String id;
    private String name;
    private String account;
    private String number;
    Builder() {
    }
    /**
     * Copies each property from an existing instance through its accessors, so it can be changed
     * and rebuilt.
     */
    Builder(HitchGetBankInfoResponse source) {
      this.id = source.id();
      this.name = source.name();
      this.account = source.account();
      this.number = source.number();
    }
    @Override
    public HitchGetBankInfoResponse.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public HitchGetBankInfoResponse.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public HitchGetBankInfoResponse.Builder account(String account) {
      this.account = account;
      return this;
    }
    @Override
    public HitchGetBankInfoResponse.Builder number(String number) {
      this.number = number;
      return this;
    }
    @Override
    public HitchGetBankInfoResponse build() {
      // Unlike builders that check required properties, this one always succeeds, even when no
      // setter was called.
      return new AutoValue_HitchGetBankInfoResponse(
          this.id,
          this.name,
          this.account,
          this.number);
    }
  }

}
