/*
 * Stores the driver and vehicle of a PairingDriverInfo in final fields and bases toString, equals
 * and hashCode on those two values alone, so the mutable driver key in the base class plays no
 * part in equality.
 */
package com.solrazo.passenger.rest.model.grabnow.model;

import com.solrazo.passenger.rest.v3.models.Driver;
import com.solrazo.passenger.rest.v3.models.Vehicle;

abstract class $$AutoValue_PairingDriverInfo
  extends PairingDriverInfo
{
  private final Driver driver;
  private final Vehicle vehicle;
  
  $$AutoValue_PairingDriverInfo(Driver driver, Vehicle vehicle)
  {
    // A null driver throws before vehicle is examined; once construction succeeds, neither
    // accessor returns null.
    if (driver == null) {
      throw new NullPointerException("Null driver");
    }
    this.driver = driver;
    if (vehicle == null) {
      throw new NullPointerException("Null vehicle");
    }
    this.vehicle = vehicle;
  }
  
  public Driver driver()
  {
    return this.driver;
  }
  
  public Vehicle vehicle()
  {
    return this.vehicle;
  }
  
  public String toString()
  {
    return "PairingDriverInfo{driver=" + this.driver + ", vehicle=" + this.vehicle + "}";
  }
  
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any PairingDriverInfo subclass with equal driver and
    // vehicle counts as equal.
    if ((o instanceof PairingDriverInfo))
    {
      PairingDriverInfo that = (PairingDriverInfo)o;
      return (this.driver.equals(that.driver())) && (this.vehicle.equals(that.vehicle()));
    }
    return false;
  }
  
  public int hashCode()
  {
    // The int multiplication by 1000003 may overflow and wrap, which is harmless for hashing;
    // equal driver and vehicle always give equal results.
    int i = (1000003 * (1000003 ^ this.driver.hashCode())) ^ this.vehicle.hashCode();
    return i;
  }
}
