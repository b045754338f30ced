/*
 * Stores the four values of a HitchCheckDriverResponse.Auth immutably, rejecting null for each in
 * the constructor, and defines equals, hashCode and toString over them. The int[] taxiTypeIDS is
 * handled by content through Arrays helpers, not by reference.
 */
package com.solrazo.passenger.rest.model.hitch;

import java.util.Arrays;

abstract class $$AutoValue_HitchCheckDriverResponse_Auth extends HitchCheckDriverResponse.Auth {

  private final String vehicleAuth;

  private final String licenseAuth;

  private final int[] taxiTypeIDS;

  private final HitchCheckDriverResponse.Driver driver;

  $$AutoValue_HitchCheckDriverResponse_Auth(
      String vehicleAuth,
      String licenseAuth,
      int[] taxiTypeIDS,
      HitchCheckDriverResponse.Driver driver) {
    // Each check runs before its assignment, so a null argument fails with a message naming that
    // field and no instance is created.
    if (vehicleAuth == null) {
      throw new NullPointerException("Null vehicleAuth");
    }
    this.vehicleAuth = vehicleAuth;
    if (licenseAuth == null) {
      throw new NullPointerException("Null licenseAuth");
    }
    this.licenseAuth = licenseAuth;
    if (taxiTypeIDS == null) {
      throw new NullPointerException("Null taxiTypeIDS");
    }
    this.taxiTypeIDS = taxiTypeIDS;
    if (driver == null) {
      throw new NullPointerException("Null driver");
    }
    this.driver = driver;
  }

  @Override
  public String getVehicleAuth() {
    return vehicleAuth;
  }

  @Override
  public String getLicenseAuth() {
    return licenseAuth;
  }

  @Override
  public int[] getTaxiTypeIDS() {
    return taxiTypeIDS;
  }

  @Override
  public HitchCheckDriverResponse.Driver getDriver() {
    return driver;
  }

  @Override
  public String toString() {
    // Arrays.toString prints the contents, for example [1, 2], instead of the array's identity.
    return "Auth{"
        + "vehicleAuth=" + vehicleAuth + ", "
        + "licenseAuth=" + licenseAuth + ", "
        + "taxiTypeIDS=" + Arrays.toString(taxiTypeIDS) + ", "
        + "driver=" + driver
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchCheckDriverResponse.Auth) {
      HitchCheckDriverResponse.Auth that = (HitchCheckDriverResponse.Auth) o;
      return (this.vehicleAuth.equals(that.getVehicleAuth()))
           && (this.licenseAuth.equals(that.getLicenseAuth()))
           && (Arrays.equals(this.taxiTypeIDS, (that instanceof $$AutoValue_HitchCheckDriverResponse_Auth) ? (($$AutoValue_HitchCheckDriverResponse_Auth) that).taxiTypeIDS : that.getTaxiTypeIDS()))
           && (this.driver.equals(that.getDriver()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // No field needs a null guard here because the constructor rejects null for all four.
    int h1 = 1000003;
    h1 ^= this.vehicleAuth.hashCode();
    h1 *= 1000003;
    h1 ^= this.licenseAuth.hashCode();
    h1 *= 1000003;
    // Arrays.hashCode hashes by content, which keeps the hash in line with the content-based
    // equals.
    h1 ^= Arrays.hashCode(this.taxiTypeIDS);
    h1 *= 1000003;
    h1 ^= this.driver.hashCode();
    return h1;
  }

}
