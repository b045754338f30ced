/*
 * Holds a driver indicator and a list of pairing modes, both optional, with equality and hashing
 * that delegate to String and List.
 */
package com.solrazo.passenger.rest.v3.models;

import java.util.List;

abstract class $$AutoValue_HailingOptions extends HailingOptions {

  private final String driverIndicator;

  private final List<String> pairingModes;

  /*package*/ $$AutoValue_HailingOptions(
      String driverIndicator,
      List<String> pairingModes) {
    this.driverIndicator = driverIndicator;
    // The list reference is stored as passed, so later changes to that list show through
    // pairingModes(), equals and hashCode.
    this.pairingModes = pairingModes;
  }

  @Override
  public String driverIndicator() {
    return driverIndicator;
  }

  @Override
  public List<String> pairingModes() {
    return pairingModes;
  }

  @Override
  public String toString() {
    return "HailingOptions{"
        + "driverIndicator=" + driverIndicator + ", "
        + "pairingModes=" + pairingModes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HailingOptions) {
      HailingOptions that = (HailingOptions) o;
      // List.equals compares elements in order, so the same modes in a different order are not
      // equal.
      return ((this.driverIndicator == null) ? (that.driverIndicator() == null) : this.driverIndicator.equals(that.driverIndicator()))
           && ((this.pairingModes == null) ? (that.pairingModes() == null) : this.pairingModes.equals(that.pairingModes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (driverIndicator == null) ? 0 : this.driverIndicator.hashCode();
    h *= 1000003;
    // A null list adds 0 while an empty list adds 1 under the List contract, so the two stay
    // distinct in both equals and hashCode.
    h ^= (pairingModes == null) ? 0 : this.pairingModes.hashCode();
    return h;
  }

}
