/*
 * Immutable request that confirms a transfer, carrying a message id, pairing info, a method name
 * and a latitude/longitude pair. The nested Builder assembles instances: setters record values,
 * and build lists every unset property and throws, or else passes the values to
 * AutoValue_ConfirmTransferRequest. The constructor also null-checks the three strings, and equals
 * and hashCode cover all five values.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ConfirmTransferRequest extends ConfirmTransferRequest {

  private final String msgId;

  private final String pairingInfo;

  private final String method;

  private final double latitude;

  private final double longitude;

  $AutoValue_ConfirmTransferRequest(
      String msgId,
      String pairingInfo,
      String method,
      double latitude,
      double longitude) {
    // Strings are rejected when null, in declaration order. The coordinates are primitives and
    // need no check.
    if (msgId == null) {
      throw new NullPointerException("Null msgId");
    }
    this.msgId = msgId;
    if (pairingInfo == null) {
      throw new NullPointerException("Null pairingInfo");
    }
    this.pairingInfo = pairingInfo;
    if (method == null) {
      throw new NullPointerException("Null method");
    }
    this.method = method;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /**
   * Gson annotations name the JSON keys msgID, lat and lon for these properties, while pairingInfo
   * and method keep their own names.
   */
  @SerializedName(value = "msgID")
  @Override
  public String msgId() {
    return msgId;
  }

  @Override
  public String pairingInfo() {
    return pairingInfo;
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
    return "ConfirmTransferRequest{"
        + "msgId=" + msgId + ", "
        + "pairingInfo=" + pairingInfo + ", "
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
    if (o instanceof ConfirmTransferRequest) {
      ConfirmTransferRequest that = (ConfirmTransferRequest) o;
      // Coordinates are compared by bit pattern, so a NaN latitude equals NaN and 0.0 differs from
      // -0.0, consistent with hashCode.
      return (this.msgId.equals(that.msgId()))
           && (this.pairingInfo.equals(that.pairingInfo()))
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
    h ^= this.pairingInfo.hashCode();
    h *= 1000003;
    h ^= this.method.hashCode();
    h *= 1000003;
    // Each coordinate is folded to 32 bits by XORing its high and low halves, matching the bitwise
    // comparison in equals.
    h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
    return h;
  }

  /**
   * Accumulates values through chained setters and validates nothing until build. Properties may
   * be set in any order, and the last value set wins.
   */
  static final class Builder extends ConfirmTransferRequest.Builder {
    private String msgId;
    private String pairingInfo;
    private String method;
    /**
     * The coordinates are boxed so that null can mean never set. setLatitude and setLongitude
     * autobox their arguments, so an explicit 0.0 counts as set.
     */
    private Double latitude;
    private Double longitude;
    Builder() {
    }
    /**
     * Copies every property from an existing request, so a modified copy can be built without
     * restating unchanged values.
     */
    Builder(ConfirmTransferRequest source) {
      this.msgId = source.msgId();
      this.pairingInfo = source.pairingInfo();
      this.method = source.method();
      this.latitude = source.latitude();
      this.longitude = source.longitude();
    }
    /**
     * Passing null to a string setter clears that property, and build then reports it as missing.
     */
    @Override
    public ConfirmTransferRequest.Builder setMsgId(String msgId) {
      this.msgId = msgId;
      return this;
    }
    @Override
    public ConfirmTransferRequest.Builder setPairingInfo(String pairingInfo) {
      this.pairingInfo = pairingInfo;
      return this;
    }
    @Override
    public ConfirmTransferRequest.Builder setMethod(String method) {
      this.method = method;
      return this;
    }
    @Override
    public ConfirmTransferRequest.Builder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public ConfirmTransferRequest.Builder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public ConfirmTransferRequest build() {
      // Collects the name of each unset property, each with a leading space. With only msgId and
      // method set, the message becomes "Missing required properties: pairingInfo latitude
      // longitude".
      String missing = "";
      if (this.msgId == null) {
        missing += " msgId";
      }
      if (this.pairingInfo == null) {
        missing += " pairingInfo";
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
      // Every value is non-null at this point, so unboxing the coordinates for the constructor
      // cannot fail.
      return new AutoValue_ConfirmTransferRequest(
          this.msgId,
          this.pairingInfo,
          this.method,
          this.latitude,
          this.longitude);
    }
  }

}
