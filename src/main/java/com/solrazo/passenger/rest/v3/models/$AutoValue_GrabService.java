/*
 * Immutable description of a single ride service: a name, display data, hailing options, an int
 * ID, advance-booking metadata, payment methods and drop-off data. Only display is checked for
 * null; the int id can never be null, and the other five reference fields may be. equals and
 * hashCode cover all seven fields, comparing and mixing the primitive id directly instead of
 * through an object hash. No builder is declared here, so instances come only from the constructor
 * through a subclass.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.rest.model.AdvanceMeta;
import com.solrazo.passenger.rest.model.DropOff;

import java.util.List;

abstract class $AutoValue_GrabService extends GrabService {

  private final String name;

  private final Display display;

  private final HailingOptions hailingOptions;

  private final int id;

  private final AdvanceMeta advanceMeta;

  private final List<String> paymentMethods;

  private final DropOff dropoff;

  $AutoValue_GrabService(
      String name,
      Display display,
      HailingOptions hailingOptions,
      int id,
      AdvanceMeta advanceMeta,
      List<String> paymentMethods,
      DropOff dropoff) {
    this.name = name;
    // display is the only required reference field; leaving it null fails construction at once
    // with NullPointerException.
    if (display == null) {
      throw new NullPointerException("Null display");
    }
    this.display = display;
    this.hailingOptions = hailingOptions;
    // As a primitive, id defaults to nothing: the caller must always pass a value, and 0 is an
    // ordinary ID rather than an "unset" marker.
    this.id = id;
    this.advanceMeta = advanceMeta;
    this.paymentMethods = paymentMethods;
    this.dropoff = dropoff;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Display display() {
    return display;
  }

  @Override
  public HailingOptions hailingOptions() {
    return hailingOptions;
  }

  /**
   * The annotation gives ID, in capitals, as this property's serialized key.
   */
  @SerializedName(value = "ID")
  @Override
  public int id() {
    return id;
  }

  /**
   * The serialized key is advance, not advanceMeta.
   */
  @SerializedName(value = "advance")
  @Override
  public AdvanceMeta advanceMeta() {
    return advanceMeta;
  }

  @Override
  public List<String> paymentMethods() {
    return paymentMethods;
  }

  @Override
  public DropOff dropoff() {
    return dropoff;
  }

  @Override
  public String toString() {
    return "GrabService{"
        + "name=" + name + ", "
        + "display=" + display + ", "
        + "hailingOptions=" + hailingOptions + ", "
        + "id=" + id + ", "
        + "advanceMeta=" + advanceMeta + ", "
        + "paymentMethods=" + paymentMethods + ", "
        + "dropoff=" + dropoff
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GrabService) {
      GrabService that = (GrabService) o;
      // id is compared with ==, since it is a primitive int; nullable reference fields match only
      // when both sides are null or both are equal.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.display.equals(that.display()))
           && ((this.hailingOptions == null) ? (that.hailingOptions() == null) : this.hailingOptions.equals(that.hailingOptions()))
           && (this.id == that.id())
           && ((this.advanceMeta == null) ? (that.advanceMeta() == null) : this.advanceMeta.equals(that.advanceMeta()))
           && ((this.paymentMethods == null) ? (that.paymentMethods() == null) : this.paymentMethods.equals(that.paymentMethods()))
           && ((this.dropoff == null) ? (that.dropoff() == null) : this.dropoff.equals(that.dropoff()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The int id is xored in as it stands, with no hash call. For example, with id 7 that step is
    // h ^= 7. A null field adds 0.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= display.hashCode();
    h *= 1000003;
    h ^= (hailingOptions == null) ? 0 : hailingOptions.hashCode();
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= (advanceMeta == null) ? 0 : advanceMeta.hashCode();
    h *= 1000003;
    h ^= (paymentMethods == null) ? 0 : paymentMethods.hashCode();
    h *= 1000003;
    h ^= (dropoff == null) ? 0 : dropoff.hashCode();
    return h;
  }

}
