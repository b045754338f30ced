/*
 * An immutable value that pairs a service name with its list of multipliers and has value-based
 * equality. Its Builder is the only way to create one in this file, and the Builder rejects a
 * missing property when build is called.
 */
package com.solrazo.passenger.model.rewards;

import java.util.List;

final class AutoValue_ServicePointEarnRate extends ServicePointEarnRate {

  private final String serviceName;
  private final List<Double> multipliers;

  private AutoValue_ServicePointEarnRate(
      String serviceName,
      List<Double> multipliers) {
    this.serviceName = serviceName;
    this.multipliers = multipliers;
  }

  @Override
  public String serviceName() {
    return this.serviceName;
  }

  @Override
  public List<Double> multipliers() {
    return this.multipliers;
  }

  @Override
  public String toString() {
    return "ServicePointEarnRate{"
        + "serviceName=" + serviceName + ", "
        + "multipliers=" + multipliers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ServicePointEarnRate is accepted and compared through its accessors. The fields here are
    // never null because build refuses to construct with nulls.
    if (o instanceof ServicePointEarnRate) {
      ServicePointEarnRate that = (ServicePointEarnRate) o;
      return (this.serviceName.equals(that.serviceName()))
           && (this.multipliers.equals(that.multipliers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Both hashes are folded with the constant 1000003, using xor and then multiply, and int
    // overflow simply wraps. Equal objects hash equally because equals compares the same two
    // properties.
    int h = 1000003;
    h ^= this.serviceName.hashCode();
    h *= 1000003;
    h ^= this.multipliers.hashCode();
    return h;
  }

  static final class Builder extends ServicePointEarnRate.Builder {
    private String serviceName;
    private List<Double> multipliers;
    Builder() {
    }
    /**
     * Copies the two references from an existing value; the setters change only this builder's
     * fields, so rebuilding leaves the source unchanged.
     */
    Builder(ServicePointEarnRate source) {
      this.serviceName = source.serviceName();
      this.multipliers = source.multipliers();
    }
    @Override
    public ServicePointEarnRate.Builder setServiceName(String serviceName) {
      this.serviceName = serviceName;
      return this;
    }
    @Override
    public ServicePointEarnRate.Builder setMultipliers(List<Double> multipliers) {
      this.multipliers = multipliers;
      return this;
    }
    @Override
    public ServicePointEarnRate build() {
      // Setters accept null, so the check happens only here and collects every absent name. For
      // example, with both unset the message is "Missing required properties: serviceName
      // multipliers".
      String missing = "";
      if (this.serviceName == null) {
        missing += " serviceName";
      }
      if (this.multipliers == null) {
        missing += " multipliers";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ServicePointEarnRate(
          this.serviceName,
          this.multipliers);
    }
  }

}
