/*
 * Immutable value class for a ZendeskBooking: id, pick-up and drop-off locations, date-time and
 * fare, all held as strings. Instances come only from the nested Builder. Its build() requires id
 * and pickUpLocation and leaves the other three nullable. equals, hashCode and toString all cover
 * the same five fields in the same order.
 */
package com.zalnonia.passenger.support;

final class AutoValue_ZendeskBooking extends ZendeskBooking {

  private final String id;
  private final String pickUpLocation;
  private final String dropOffLocation;
  private final String dateTime;
  private final String fare;

  private AutoValue_ZendeskBooking(
      String id,
      String pickUpLocation,
      String dropOffLocation,
      String dateTime,
      String fare) {
    this.id = id;
    this.pickUpLocation = pickUpLocation;
    this.dropOffLocation = dropOffLocation;
    this.dateTime = dateTime;
    this.fare = fare;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String pickUpLocation() {
    return pickUpLocation;
  }

  @Override
  public String dropOffLocation() {
    return dropOffLocation;
  }

  @Override
  public String dateTime() {
    return dateTime;
  }

  @Override
  public String fare() {
    return fare;
  }

  /**
   * Concatenation prints null fields as "null", e.g. "ZendeskBooking{id=7, pickUpLocation=A,
   * dropOffLocation=null, dateTime=null, fare=null}".
   */
  @Override
  public String toString() {
    return "ZendeskBooking{"
        + "id=" + id + ", "
        + "pickUpLocation=" + pickUpLocation + ", "
        + "dropOffLocation=" + dropOffLocation + ", "
        + "dateTime=" + dateTime + ", "
        + "fare=" + fare
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ZendeskBooking) {
      ZendeskBooking that = (ZendeskBooking) o;
      // id and pickUpLocation are compared directly since build() forbids them being null. The
      // three optional fields are compared null-safely, and any ZendeskBooking implementation can
      // match through its accessors.
      return (this.id.equals(that.id()))
           && (this.pickUpLocation.equals(that.pickUpLocation()))
           && ((this.dropOffLocation == null) ? (that.dropOffLocation() == null) : this.dropOffLocation.equals(that.dropOffLocation()))
           && ((this.dateTime == null) ? (that.dateTime() == null) : this.dateTime.equals(that.dateTime()))
           && ((this.fare == null) ? (that.fare() == null) : this.fare.equals(that.fare()));
    }
    return false;
  }

  /**
   * Mixes fields in the order used by equals, multiplying the running value by 1000003 and XORing
   * in each hash. A null optional field adds 0, so equal bookings always produce the same value.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.pickUpLocation.hashCode();
    h *= 1000003;
    h ^= (dropOffLocation == null) ? 0 : this.dropOffLocation.hashCode();
    h *= 1000003;
    h ^= (dateTime == null) ? 0 : this.dateTime.hashCode();
    h *= 1000003;
    h ^= (fare == null) ? 0 : this.fare.hashCode();
    return h;
  }

  static final class Builder extends ZendeskBooking.Builder {
    private String id;
    private String pickUpLocation;
    private String dropOffLocation;
    private String dateTime;
    private String fare;
    Builder() {
    }
    /**
     * Copies all five values from an existing booking so that only the changed ones need setting
     * afterwards.
     */
    Builder(ZendeskBooking source) {
      this.id = source.id();
      this.pickUpLocation = source.pickUpLocation();
      this.dropOffLocation = source.dropOffLocation();
      this.dateTime = source.dateTime();
      this.fare = source.fare();
    }
    @Override
    public ZendeskBooking.Builder setId(String id) {
      this.id = id;
      return this;
    }
    @Override
    public ZendeskBooking.Builder setPickUpLocation(String pickUpLocation) {
      this.pickUpLocation = pickUpLocation;
      return this;
    }
    @Override
    public ZendeskBooking.Builder setDropOffLocation(String dropOffLocation) {
      this.dropOffLocation = dropOffLocation;
      return this;
    }
    @Override
    public ZendeskBooking.Builder setDateTime(String dateTime) {
      this.dateTime = dateTime;
      return this;
    }
    @Override
    public ZendeskBooking.Builder setFare(String fare) {
      this.fare = fare;
      return this;
    }
    @Override
    public ZendeskBooking build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.pickUpLocation == null) {
        missing += " pickUpLocation";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ZendeskBooking(
          this.id,
          this.pickUpLocation,
          this.dropOffLocation,
          this.dateTime,
          this.fare);
    }
  }

}
