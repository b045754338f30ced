/*
 * Immutable named group of ServiceAndPool entries with an int sort order, plus a Builder. The
 * constructor checks nothing, so name and serviceAndPool may both be null. Only the Builder
 * enforces anything, and the one thing it requires is that order was set. equals and hashCode
 * treat order as a primitive and guard the two reference fields against null.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_Group extends Group {

  private final String name;

  private final int order;

  private final List<ServiceAndPool> serviceAndPool;

  $AutoValue_Group(
      String name,
      int order,
      List<ServiceAndPool> serviceAndPool) {
    // No null checks are made in the constructor, so every reader of name or serviceAndPool must
    // allow for null.
    this.name = name;
    this.order = order;
    this.serviceAndPool = serviceAndPool;
  }

  /**
   * The annotation gives groupName as this property's serialized key.
   */
  @SerializedName(value = "groupName")
  @Override
  public String name() {
    return name;
  }

  @Override
  public int order() {
    return order;
  }

  @Override
  public List<ServiceAndPool> serviceAndPool() {
    return serviceAndPool;
  }

  @Override
  public String toString() {
    return "Group{"
        + "name=" + name + ", "
        + "order=" + order + ", "
        + "serviceAndPool=" + serviceAndPool
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Group) {
      Group that = (Group) o;
      // order is compared as an int; a null name or list matches only a null on the other side.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.order == that.order())
           && ((this.serviceAndPool == null) ? (that.serviceAndPool() == null) : this.serviceAndPool.equals(that.serviceAndPool()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    // The int order is xored in directly. For example, order 2 flips the low bits of h by 2 after
    // the multiply.
    h ^= order;
    h *= 1000003;
    h ^= (serviceAndPool == null) ? 0 : serviceAndPool.hashCode();
    return h;
  }

  static final class Builder extends Group.Builder {
    private String name;
    /**
     * order is held as a boxed Integer so that build can tell "never set" (null) apart from a real
     * 0.
     */
    private Integer order;
    private List<ServiceAndPool> serviceAndPool;
    Builder() {
    }
    Builder(Group source) {
      this.name = source.name();
      // Reading from an existing Group boxes its int, so a builder copied this way always has
      // order set.
      this.order = source.order();
      this.serviceAndPool = source.serviceAndPool();
    }
    @Override
    public Group.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Group.Builder setOrder(int order) {
      this.order = order;
      return this;
    }
    @Override
    public Group.Builder setServiceAndPool(List<ServiceAndPool> serviceAndPool) {
      this.serviceAndPool = serviceAndPool;
      return this;
    }
    @Override
    public Group build() {
      String missing = "";
      // Only order is required. A builder with only a name set fails with "Missing required
      // properties: order", while one with order 0 passes, because 0 is not null.
      if (this.order == null) {
        missing += " order";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.order is unboxed back to int here; the null check above is what keeps this unboxing
      // from throwing.
      return new AutoValue_Group(
          this.name,
          this.order,
          this.serviceAndPool);
    }
  }

}
