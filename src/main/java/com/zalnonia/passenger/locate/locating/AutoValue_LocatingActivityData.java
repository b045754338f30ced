/*
 * Immutable snapshot of what the locating screen shows. It holds the booking, taxi types,
 * supply-pooling result, fare notice type with currency symbol and additional fare, lists of
 * nearby drivers keyed by String, and the fixed-fare flag. Instances come only from the nested
 * Builder, since the constructor is private. build() requires booking, the pooling flag, fare
 * notice type, additional fare and the fixed-fare flag, and lets the list, response, symbol and
 * map stay null. Collections are kept as the references passed in.
 */
package com.zalnonia.passenger.locate.locating;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;

import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
final class AutoValue_LocatingActivityData extends LocatingActivityData {

  /**
   * Booking and fareNoticeType are non-null only because build() checks them; equals and hashCode
   * dereference both directly.
   */
  private final Booking booking;
  private final List<TaxiType> availableTaxiTypes;
  private final boolean supplyPooling;
  private final SupplyPoolingResponse supplyPoolingResponse;
  private final FareSurgeType fareNoticeType;
  private final String fareCurrencySymbol;
  private final double additionalFare;
  /**
   * Labelled nearByDriversList in toString, the same name the abstract builder's parameter uses.
   */
  private final Map<String, List<NearbyTaxiDriver>> nearByDriversMap;
  private final boolean hasFixedFare;

  /**
   * Unlike the payment-method value, this constructor does no null checks itself; the Builder's
   * required-property checks are the only guard.
   */
  private AutoValue_LocatingActivityData(
      Booking booking,
      List<TaxiType> availableTaxiTypes,
      boolean isSupplyPooling,
      SupplyPoolingResponse supplyPoolingResponse,
      FareSurgeType fareNoticeType,
      String fareCurrencySymbol,
      double additionalFare,
      Map<String, List<NearbyTaxiDriver>> nearByDriversList,
      boolean hasFixedFare) {
    this.booking = booking;
    // List and map references are stored as given, so later changes to those collections show
    // through this object.
    this.availableTaxiTypes = availableTaxiTypes;
    this.supplyPooling = isSupplyPooling;
    this.supplyPoolingResponse = supplyPoolingResponse;
    this.fareNoticeType = fareNoticeType;
    this.fareCurrencySymbol = fareCurrencySymbol;
    this.additionalFare = additionalFare;
    this.nearByDriversMap = nearByDriversList;
    this.hasFixedFare = hasFixedFare;
  }

  @Override
  Booking getBooking() {
    return booking;
  }

  @Override
  List<TaxiType> getAvailableTaxiTypes() {
    return availableTaxiTypes;
  }

  @Override
  boolean isSupplyPooling() {
    return supplyPooling;
  }

  @Override
  SupplyPoolingResponse getSupplyPoolingResponse() {
    return supplyPoolingResponse;
  }

  @Override
  FareSurgeType getFareNoticeType() {
    return fareNoticeType;
  }

  @Override
  String getFareCurrencySymbol() {
    return fareCurrencySymbol;
  }

  @Override
  double getAdditionalFare() {
    return additionalFare;
  }

  @Override
  Map<String, List<NearbyTaxiDriver>> getNearByDriversMap() {
    return nearByDriversMap;
  }

  @Override
  boolean hasFixedFare() {
    return hasFixedFare;
  }

  @Override
  public String toString() {
    return "LocatingActivityData{"
        + "booking=" + booking + ", "
        + "availableTaxiTypes=" + availableTaxiTypes + ", "
        + "isSupplyPooling=" + supplyPooling + ", "
        + "supplyPoolingResponse=" + supplyPoolingResponse + ", "
        + "fareNoticeType=" + fareNoticeType + ", "
        + "fareCurrencySymbol=" + fareCurrencySymbol + ", "
        + "additionalFare=" + additionalFare + ", "
        + "nearByDriversList=" + nearByDriversMap + ", "
        + "hasFixedFare=" + hasFixedFare
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LocatingActivityData and reads the other side through its getters.
    if (o instanceof LocatingActivityData) {
      LocatingActivityData that = (LocatingActivityData) o;
      return (this.booking.equals(that.getBooking()))
           && ((this.availableTaxiTypes == null) ? (that.getAvailableTaxiTypes() == null) : this.availableTaxiTypes.equals(that.getAvailableTaxiTypes()))
           && (this.supplyPooling == that.isSupplyPooling())
           && ((this.supplyPoolingResponse == null) ? (that.getSupplyPoolingResponse() == null) : this.supplyPoolingResponse.equals(that.getSupplyPoolingResponse()))
           && (this.fareNoticeType.equals(that.getFareNoticeType()))
           && ((this.fareCurrencySymbol == null) ? (that.getFareCurrencySymbol() == null) : this.fareCurrencySymbol.equals(that.getFareCurrencySymbol()))
           && (Double.doubleToLongBits(this.additionalFare) == Double.doubleToLongBits(that.getAdditionalFare()))
           && ((this.nearByDriversMap == null) ? (that.getNearByDriversMap() == null) : this.nearByDriversMap.equals(that.getNearByDriversMap()))
           && (this.hasFixedFare == that.hasFixedFare());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as equals uses, field by field: multiply by 1000003, then XOR in the field's hash.
    // Null references contribute 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= booking.hashCode();
    h$ *= 1000003;
    h$ ^= (availableTaxiTypes == null) ? 0 : availableTaxiTypes.hashCode();
    h$ *= 1000003;
    h$ ^= supplyPooling ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (supplyPoolingResponse == null) ? 0 : supplyPoolingResponse.hashCode();
    h$ *= 1000003;
    h$ ^= fareNoticeType.hashCode();
    h$ *= 1000003;
    h$ ^= (fareCurrencySymbol == null) ? 0 : fareCurrencySymbol.hashCode();
    h$ *= 1000003;
    // XORs the high and low 32 bits of the double's bit pattern, the same fold Double.hashCode
    // uses. For 0.0 both halves are 0, so it contributes 0.
    h$ ^= (int) ((Double.doubleToLongBits(this.additionalFare) >>> 32) ^ Double.doubleToLongBits(this.additionalFare));
    h$ *= 1000003;
    h$ ^= (nearByDriversMap == null) ? 0 : nearByDriversMap.hashCode();
    h$ *= 1000003;
    h$ ^= hasFixedFare ? 1231 : 1237;
    return h$;
  }

  /**
   * Setters only store values; validation waits for build().
   */
  static final class Builder extends LocatingActivityData.Builder {
    private Booking booking;
    private List<TaxiType> availableTaxiTypes;
    /**
     * Wrapper types let build() detect required values that were never set.
     */
    private Boolean supplyPooling;
    private SupplyPoolingResponse supplyPoolingResponse;
    private FareSurgeType fareNoticeType;
    private String fareCurrencySymbol;
    private Double additionalFare;
    private Map<String, List<NearbyTaxiDriver>> nearByDriversMap;
    private Boolean hasFixedFare;
    @Override
    public LocatingActivityData.Builder setBooking(Booking booking) {
      this.booking = booking;
      return this;
    }
    @Override
    public LocatingActivityData.Builder setAvailableTaxiTypes(List<TaxiType> availableTaxiTypes) {
      this.availableTaxiTypes = availableTaxiTypes;
      return this;
    }
    @Override
    public LocatingActivityData.Builder setSupplyPooling(boolean isSupplyPooling) {
      this.supplyPooling = isSupplyPooling;
      return this;
    }
    @Override
    public LocatingActivityData.Builder setSupplyPoolingResponse(SupplyPoolingResponse supplyPoolingResponse) {
      this.supplyPoolingResponse = supplyPoolingResponse;
      return this;
    }
    @Override
    public LocatingActivityData.Builder setFareNoticeType(FareSurgeType fareNoticeType) {
      this.fareNoticeType = fareNoticeType;
      return this;
    }
    @Override
    public LocatingActivityData.Builder setFareCurrencySymbol(String fareCurrencySymbol) {
      this.fareCurrencySymbol = fareCurrencySymbol;
      return this;
    }
    @Override
    public LocatingActivityData.Builder setAdditionalFare(double additionalFare) {
      this.additionalFare = additionalFare;
      return this;
    }
    @Override
    public LocatingActivityData.Builder setNearByDriversMap(Map<String, List<NearbyTaxiDriver>> nearByDriversMap) {
      this.nearByDriversMap = nearByDriversMap;
      return this;
    }
    @Override
    public LocatingActivityData.Builder setHasFixedFare(boolean hasFixedFare) {
      this.hasFixedFare = hasFixedFare;
      return this;
    }
    @Override
    public LocatingActivityData build() {
      // Example: a builder from LocatingActivityData.builder() with only booking set fails with
      // "Missing required properties: isSupplyPooling fareNoticeType additionalFare". hasFixedFare
      // is not listed because builder() presets it.
      String missing = "";
      if (booking == null) {
        missing += " booking";
      }
      if (supplyPooling == null) {
        missing += " isSupplyPooling";
      }
      if (fareNoticeType == null) {
        missing += " fareNoticeType";
      }
      if (additionalFare == null) {
        missing += " additionalFare";
      }
      if (hasFixedFare == null) {
        missing += " hasFixedFare";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the wrappers cannot throw here, because each one was checked for null above.
      return new AutoValue_LocatingActivityData(
          booking,
          availableTaxiTypes,
          supplyPooling,
          supplyPoolingResponse,
          fareNoticeType,
          fareCurrencySymbol,
          additionalFare,
          nearByDriversMap,
          hasFixedFare);
    }
  }

}
