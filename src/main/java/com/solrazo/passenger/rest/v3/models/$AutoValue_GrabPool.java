/*
 * Immutable description of a pooled ride option: a name, display data, the service IDs it covers,
 * and optional advance-booking metadata, payment methods, drop-off data and hailing options. The
 * constructor requires display and serviceIds and leaves the other five fields nullable. equals,
 * hashCode and toString all work over the same seven fields in the same order. Because equals
 * reads the other side only through its accessors, an instance can compare equal to any GrabPool
 * that reports the same values.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.rest.model.AdvanceMeta;
import com.solrazo.passenger.rest.model.DropOff;

import java.util.List;

abstract class $AutoValue_GrabPool extends GrabPool {

  private final String name;

  private final Display display;

  private final List<Integer> serviceIds;

  private final AdvanceMeta advanceMeta;

  private final List<String> paymentMethods;

  private final DropOff dropoff;

  private final HailingOptions hailingOptions;

  $AutoValue_GrabPool(
      String name,
      Display display,
      List<Integer> serviceIds,
      AdvanceMeta advanceMeta,
      List<String> paymentMethods,
      DropOff dropoff,
      HailingOptions hailingOptions) {
    this.name = name;
    // display and serviceIds are the only required fields; a null for either throws
    // NullPointerException before any later field is assigned.
    if (display == null) {
      throw new NullPointerException("Null display");
    }
    this.display = display;
    if (serviceIds == null) {
      throw new NullPointerException("Null serviceIds");
    }
    this.serviceIds = serviceIds;
    // The remaining fields may be null, so equals and hashCode must guard each of them.
    this.advanceMeta = advanceMeta;
    this.paymentMethods = paymentMethods;
    this.dropoff = dropoff;
    this.hailingOptions = hailingOptions;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Display display() {
    return display;
  }

  /**
   * The annotation gives serviceIDs as the serialized key, with ID in capitals.
   */
  @SerializedName(value = "serviceIDs")
  @Override
  public List<Integer> serviceIds() {
    return serviceIds;
  }

  /**
   * The serialized key AdvanceMeta starts with a capital letter, unlike the accessor name.
   */
  @SerializedName(value = "AdvanceMeta")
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
  public HailingOptions hailingOptions() {
    return hailingOptions;
  }

  @Override
  public String toString() {
    return "GrabPool{"
        + "name=" + name + ", "
        + "display=" + display + ", "
        + "serviceIds=" + serviceIds + ", "
        + "advanceMeta=" + advanceMeta + ", "
        + "paymentMethods=" + paymentMethods + ", "
        + "dropoff=" + dropoff + ", "
        + "hailingOptions=" + hailingOptions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GrabPool) {
      GrabPool that = (GrabPool) o;
      // Required fields are compared with a plain equals call; each nullable field counts as equal
      // only when both sides are null or both hold equal values.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.display.equals(that.display()))
           && (this.serviceIds.equals(that.serviceIds()))
           && ((this.advanceMeta == null) ? (that.advanceMeta() == null) : this.advanceMeta.equals(that.advanceMeta()))
           && ((this.paymentMethods == null) ? (that.paymentMethods() == null) : this.paymentMethods.equals(that.paymentMethods()))
           && ((this.dropoff == null) ? (that.dropoff() == null) : this.dropoff.equals(that.dropoff()))
           && ((this.hailingOptions == null) ? (that.hailingOptions() == null) : this.hailingOptions.equals(that.hailingOptions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in with a multiply by 1000003 followed by an xor of its hash, and a null
    // field adds 0. The field order must match the order used in equals, and objects that are
    // equal must produce the same hash.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= display.hashCode();
    h *= 1000003;
    h ^= serviceIds.hashCode();
    h *= 1000003;
    h ^= (advanceMeta == null) ? 0 : advanceMeta.hashCode();
    h *= 1000003;
    h ^= (paymentMethods == null) ? 0 : paymentMethods.hashCode();
    h *= 1000003;
    h ^= (dropoff == null) ? 0 : dropoff.hashCode();
    h *= 1000003;
    h ^= (hailingOptions == null) ? 0 : hailingOptions.hashCode();
    return h;
  }

}
