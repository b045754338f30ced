/*
 * Immutable request that starts a transfer, holding a message id, a method name and a
 * latitude/longitude pair. The nested Builder collects these values, reports any left unset from
 * build, and otherwise hands them to AutoValue_InitTransferRequest. Equality and hashing cover all
 * four values, with coordinates compared bit by bit.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_InitTransferRequest extends InitTransferRequest {

  private final String msgId;

  private final String method;

  private final double latitude;

  private final double longitude;

  $AutoValue_InitTransferRequest(
      String msgId,
      String method,
      double latitude,
      double longitude) {
    // msgId and method must be non-null and are checked in that order. The primitive coordinates
    // need no check.
    if (msgId == null) {
      throw new NullPointerException("Null msgId");
    }
    this.msgId = msgId;
    if (method == null) {
      throw new NullPointerException("Null method");
    }
    this.method = method;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /**
   * msgID, lat and lon are the Gson-annotated JSON keys, while method keeps its own name.
   */
  @SerializedName(value = "msgID")
  @Override
  public String msgId() {
    return msgId;
  }

  @Override
  public String method() {
    return method;
  }

  @SerializedName(value = "lat")
  @Override
  public double latitude() {
    return latitude;
  }

  @SerializedName(value = "lon")
  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "InitTransferRequest{"
        + "msgId=" + msgId + ", "
        + "method=" + method + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InitTransferRequest) {
      InitTransferRequest that = (InitTransferRequest) o;
      // Comparing with doubleToLongBits makes NaN coordinates equal each other and keeps 0.0
      // distinct from -0.0, consistent with hashCode.
      return (this.msgId.equals(that.msgId()))
           && (this.method.equals(that.method()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.msgId.hashCode();
    h *= 1000003;
    h ^= this.method.hashCode();
    h *= 1000003;
    // For a latitude of 1.0 the bits are 0x3FF0000000000000. XORing with the upper half and
    // narrowing to int leaves 0x3FF00000 to mix in.
    h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
    return h;
  }

  /**
   * Collects values through chained setters and validates only in build. Partial or repeated
   * setting is allowed, and the last value set wins.
   */
  static final class Builder extends InitTransferRequest.Builder {
    private String msgId;
    private String method;
    /**
     * Boxed so that an unset coordinate stays null and can be reported, while 0.0 remains a valid
     * set value.
     */
    private Double latitude;
    private Double longitude;
    Builder() {
    }
    /**
     * Seeds the builder from an existing request, so every property starts out set.
     */
    Builder(InitTransferRequest source) {
      this.msgId = source.msgId();
      this.method = source.method();
      this.latitude = source.latitude();
      this.longitude = source.longitude();
    }
    @Override
    public InitTransferRequest.Builder setMsgId(String msgId) {
      this.msgId = msgId;
      return this;
    }
    @Override
    public InitTransferRequest.Builder setMethod(String method) {
      this.method = method;
      return this;
    }
    @Override
    public InitTransferRequest.Builder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public InitTransferRequest.Builder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public InitTransferRequest build() {
      // Gathers the names of all unset properties before failing, so one exception reports every
      // gap. For example, an empty builder throws with " msgId method latitude longitude"
      // appended.
      String missing = "";
      if (this.msgId == null) {
        missing += " msgId";
      }
      if (this.method == null) {
        missing += " method";
      }
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All four values are known to be non-null here, so the coordinates unbox without error.
      return new AutoValue_InitTransferRequest(
          this.msgId,
          this.method,
          this.latitude,
          this.longitude);
    }
  }

}
