/*
 * Immutable value holding an int status, a devMessage string and an arg string, with value-based
 * equals and hashCode and a builder. equals reads the other object only through its accessors, so
 * it can compare against any HitchErrorEntity. The builder insists on status and lets both strings
 * stay null.
 */
package com.solrazo.passenger.rest.model.hitch;

abstract class $AutoValue_HitchErrorEntity extends HitchErrorEntity {

  private final int status;
  private final String devMessage;
  private final String arg;

  $AutoValue_HitchErrorEntity(
      int status,
      String devMessage,
      String arg) {
    this.status = status;
    this.devMessage = devMessage;
    this.arg = arg;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public String devMessage() {
    return devMessage;
  }

  @Override
  public String arg() {
    return arg;
  }

  @Override
  public String toString() {
    return "HitchErrorEntity{"
        + "status=" + status + ", "
        + "devMessage=" + devMessage + ", "
        + "arg=" + arg
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchErrorEntity) {
      HitchErrorEntity that = (HitchErrorEntity) o;
      // A null string field is equal only to a null accessor result on the other side; a non-null
      // one uses String.equals.
      return (this.status == that.status())
           && ((this.devMessage == null) ? (that.devMessage() == null) : this.devMessage.equals(that.devMessage()))
           && ((this.arg == null) ? (that.arg() == null) : this.arg.equals(that.arg()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and, for each field in turn, multiplies by 1000003 and XORs in that
    // field; a null string adds 0. For status 404 the first round gives 1000003 ^ 404 = 1000407.
    int h = 1;
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= (devMessage == null) ? 0 : this.devMessage.hashCode();
    h *= 1000003;
    h ^= (arg == null) ? 0 : this.arg.hashCode();
    return h;
  }

  static final class Builder extends HitchErrorEntity.Builder {
    /**
     * status is boxed so that null can mean "never set", which build checks; the primitive setter
     * always stores a non-null value.
     */
    private Integer status;
    private String devMessage;
    private String arg;
    Builder() {
    }
    /**
     * Copies every property of an existing instance so that it can be modified and rebuilt.
     */
    Builder(HitchErrorEntity source) {
      this.status = source.status();
      this.devMessage = source.devMessage();
      this.arg = source.arg();
    }
    @Override
    public HitchErrorEntity.Builder setStatus(int status) {
      this.status = status;
      return this;
    }
    @Override
    public HitchErrorEntity.Builder setDevMessage(String devMessage) {
      this.devMessage = devMessage;
      return this;
    }
    @Override
    public HitchErrorEntity.Builder setArg(String arg) {
      this.arg = arg;
      return this;
    }
    @Override
    public HitchErrorEntity build() {
      // Names of unset required properties are added here; an unset status gives the message
      // "Missing required properties: status".
      String missing = "";
      if (status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HitchErrorEntity(
          this.status,
          this.devMessage,
          this.arg);
    }
  }

}
