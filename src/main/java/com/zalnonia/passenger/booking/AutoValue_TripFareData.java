/*
 * An immutable value holding one trip's fare figures, booking, taxi type and promo details, built
 * through the nested Builder. The builder stores each setter's argument in a private field. build
 * checks the four required properties and passes all eleven values to the private constructor.
 * Getters return the stored fields, and equals, hashCode and toString cover every field. Field
 * names differ from getter names, but each getter returns the field its setter writes; for
 * example, setBaseFare fills lowerBound and baseFare returns it.
 */
package com.zalnonia.passenger.booking;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;

final class AutoValue_TripFareData extends TripFareData {

  private final Float lowerBound;
  private final Float upperBound;
  private final boolean isFixedFare;
  private final Float compareFare;
  private final String compareToMsg;
  private final Long expiryTime;
  private final TaxiType taxiType;
  private final boolean isHitchPrelaunch;
  /**
   * Non-null in every built instance, because build rejects a null booking; equals and hashCode
   * call its methods without a null check.
   */
  private final Booking booking;
  private final boolean isPanelExpanded;
  private final String currencySymbol;

  /**
   * Private, so instances come only from Builder.build, after its required-property checks.
   */
  private AutoValue_TripFareData(
      Float lowerBound,
      Float upperBound,
      boolean isFixedFare,
      Float compareFare,
      String compareToMsg,
      Long expiryTime,
      TaxiType taxiType,
      boolean isHitchPrelaunch,
      Booking booking,
      boolean isPanelExpanded,
      String currencySymbol) {
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
    this.isFixedFare = isFixedFare;
    this.compareFare = compareFare;
    this.compareToMsg = compareToMsg;
    this.expiryTime = expiryTime;
    this.taxiType = taxiType;
    this.isHitchPrelaunch = isHitchPrelaunch;
    this.booking = booking;
    this.isPanelExpanded = isPanelExpanded;
    this.currencySymbol = currencySymbol;
  }

  @Override
  public Float baseFare() {
    return lowerBound;
  }

  @Override
  public Float surgeFare() {
    return upperBound;
  }

  @Override
  public boolean surgeApplied() {
    return isFixedFare;
  }

  @Override
  public Float totalFare() {
    return compareFare;
  }

  @Override
  public String currency() {
    return compareToMsg;
  }

  @Override
  public Long timestamp() {
    return expiryTime;
  }

  @Override
  public TaxiType taxiType() {
    return taxiType;
  }

  @Override
  public boolean isFareEstimate() {
    return isHitchPrelaunch;
  }

  @Override
  public Booking booking() {
    return booking;
  }

  @Override
  public boolean hasPromo() {
    return isPanelExpanded;
  }

  @Override
  public String promoCode() {
    return currencySymbol;
  }

  @Override
  public String toString() {
    // Labels use the field names rather than the getter names; for example, the surgeFare value
    // prints as upperBound=.
    return "TripFareData{"
        + "lowerBound=" + lowerBound + ", "
        + "upperBound=" + upperBound + ", "
        + "isFixedFare=" + isFixedFare + ", "
        + "compareFare=" + compareFare + ", "
        + "compareToMsg=" + compareToMsg + ", "
        + "expiryTime=" + expiryTime + ", "
        + "taxiType=" + taxiType + ", "
        + "isHitchPrelaunch=" + isHitchPrelaunch + ", "
        + "booking=" + booking + ", "
        + "isPanelExpanded=" + isPanelExpanded + ", "
        + "currencySymbol=" + currencySymbol
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any TripFareData, not only this class, so another subclass
    // with the same getter values counts as equal from this side.
    if (o instanceof TripFareData) {
      TripFareData that = (TripFareData) o;
      // A nullable field matches when both values are null or equals holds. Float.equals compares
      // bit patterns, so NaN matches NaN while 0.0f and -0.0f differ.
      return ((this.lowerBound == null) ? (that.baseFare() == null) : this.lowerBound.equals(that.baseFare()))
           && ((this.upperBound == null) ? (that.surgeFare() == null) : this.upperBound.equals(that.surgeFare()))
           && (this.isFixedFare == that.surgeApplied())
           && ((this.compareFare == null) ? (that.totalFare() == null) : this.compareFare.equals(that.totalFare()))
           && ((this.compareToMsg == null) ? (that.currency() == null) : this.compareToMsg.equals(that.currency()))
           && ((this.expiryTime == null) ? (that.timestamp() == null) : this.expiryTime.equals(that.timestamp()))
           && ((this.taxiType == null) ? (that.taxiType() == null) : this.taxiType.equals(that.taxiType()))
           && (this.isHitchPrelaunch == that.isFareEstimate())
           && (this.booking.equals(that.booking()))
           && (this.isPanelExpanded == that.hasPromo())
           && ((this.currencySymbol == null) ? (that.promoCode() == null) : this.currencySymbol.equals(that.promoCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field multiplies by 1000003 and then XORs in that field's hash, with
    // overflow wrapping. For example, the first step gives 1000003 XOR the lowerBound hash, or
    // 1000003 unchanged when lowerBound is null.
    int h = 1;
    h *= 1000003;
    h ^= (lowerBound == null) ? 0 : this.lowerBound.hashCode();
    h *= 1000003;
    h ^= (upperBound == null) ? 0 : this.upperBound.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= isFixedFare ? 1231 : 1237;
    h *= 1000003;
    h ^= (compareFare == null) ? 0 : this.compareFare.hashCode();
    h *= 1000003;
    h ^= (compareToMsg == null) ? 0 : this.compareToMsg.hashCode();
    h *= 1000003;
    h ^= (expiryTime == null) ? 0 : this.expiryTime.hashCode();
    h *= 1000003;
    h ^= (taxiType == null) ? 0 : this.taxiType.hashCode();
    h *= 1000003;
    h ^= isHitchPrelaunch ? 1231 : 1237;
    h *= 1000003;
    h ^= this.booking.hashCode();
    h *= 1000003;
    h ^= isPanelExpanded ? 1231 : 1237;
    h *= 1000003;
    h ^= (currencySymbol == null) ? 0 : this.currencySymbol.hashCode();
    return h;
  }

  static final class Builder extends TripFareData.Builder {
    private Float lowerBound;
    private Float upperBound;
    /**
     * Boxed Boolean fields let build tell a flag that was never set (null) from one set to false.
     */
    private Boolean isFixedFare;
    private Float compareFare;
    private String compareToMsg;
    private Long expiryTime;
    private TaxiType taxiType;
    private Boolean isHitchPrelaunch;
    private Booking booking;
    private Boolean isPanelExpanded;
    private String currencySymbol;
    Builder() {
    }
    @Override
    public TripFareData.Builder setBaseFare(Float baseFare) {
      this.lowerBound = baseFare;
      return this;
    }
    @Override
    public TripFareData.Builder setSurgeFare(Float surgeFare) {
      this.upperBound = surgeFare;
      return this;
    }
    @Override
    public TripFareData.Builder setFareEstimate(boolean fareEstimate) {
      this.isHitchPrelaunch = fareEstimate;
      return this;
    }
    @Override
    public TripFareData.Builder setTotalFare(Float totalFare) {
      this.compareFare = totalFare;
      return this;
    }
    @Override
    public TripFareData.Builder setCurrency(String currency) {
      this.compareToMsg = currency;
      return this;
    }
    @Override
    public TripFareData.Builder setTimestamp(Long timestamp) {
      this.expiryTime = timestamp;
      return this;
    }
    @Override
    public TripFareData.Builder setTaxiType(TaxiType taxiType) {
      this.taxiType = taxiType;
      return this;
    }
    @Override
    public TripFareData.Builder setHasPromo(boolean hasPromo) {
      this.isPanelExpanded = hasPromo;
      return this;
    }
    @Override
    public TripFareData.Builder setBooking(Booking booking) {
      this.booking = booking;
      return this;
    }
    @Override
    public TripFareData.Builder setSurgeApplied(boolean surgeApplied) {
      this.isFixedFare = surgeApplied;
      return this;
    }
    @Override
    public TripFareData.Builder setPromoCode(String promoCode) {
      this.currencySymbol = promoCode;
      return this;
    }
    /**
     * Only the three flags and booking are required; the Float, String, Long and TaxiType values
     * may stay null. Calling setBooking(null) counts as missing.
     */
    @Override
    public TripFareData build() {
      // Collects the name of each missing property. If setBooking and setHasPromo were never
      // called, the message is "Missing required properties: booking isPanelExpanded".
      String missing = "";
      if (this.isFixedFare == null) {
        missing += " isFixedFare";
      }
      if (this.isHitchPrelaunch == null) {
        missing += " isHitchPrelaunch";
      }
      if (this.booking == null) {
        missing += " booking";
      }
      if (this.isPanelExpanded == null) {
        missing += " isPanelExpanded";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the three Boolean fields cannot throw here, because each was checked for null
      // above. Each call reads the builder's current values and returns a new object.
      return new AutoValue_TripFareData(
          this.lowerBound,
          this.upperBound,
          this.isFixedFare,
          this.compareFare,
          this.compareToMsg,
          this.expiryTime,
          this.taxiType,
          this.isHitchPrelaunch,
          this.booking,
          this.isPanelExpanded,
          this.currencySymbol);
    }
  }

}
