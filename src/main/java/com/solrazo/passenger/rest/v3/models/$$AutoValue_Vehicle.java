/*
 * Identifies a vehicle by a required plate number and model plus an optional case number, with
 * equality over all three.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $$AutoValue_Vehicle extends Vehicle {

  private final String plateNumber;

  private final String model;

  private final String caseNumber;

  /*package*/ $$AutoValue_Vehicle(
      String plateNumber,
      String model,
      String caseNumber) {
    if (plateNumber == null) {
      throw new NullPointerException("Null plateNumber");
    }
    this.plateNumber = plateNumber;
    if (model == null) {
      throw new NullPointerException("Null model");
    }
    this.model = model;
    // caseNumber alone may be null; the two checks above fail fast with the field's name in the
    // message.
    this.caseNumber = caseNumber;
  }

  @Override
  public String plateNumber() {
    return plateNumber;
  }

  @Override
  public String model() {
    return model;
  }

  @Override
  public String caseNumber() {
    return caseNumber;
  }

  @Override
  public String toString() {
    return "Vehicle{"
        + "plateNumber=" + plateNumber + ", "
        + "model=" + model + ", "
        + "caseNumber=" + caseNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Vehicle) {
      Vehicle that = (Vehicle) o;
      // Required fields are compared directly, while caseNumber uses a null-safe check where two
      // nulls match.
      return (this.plateNumber.equals(that.plateNumber()))
           && (this.model.equals(that.model()))
           && ((this.caseNumber == null) ? (that.caseNumber() == null) : this.caseNumber.equals(that.caseNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.plateNumber.hashCode();
    h *= 1000003;
    h ^= this.model.hashCode();
    h *= 1000003;
    // A null case number adds 0, matching equals where two nulls are equal.
    h ^= (caseNumber == null) ? 0 : this.caseNumber.hashCode();
    return h;
  }

}
