/*
 * Immutable ride request carrying a list of Service values, an optional Advanced value, the
 * itinerary of places, an optional note, promotion code, payment method, partner referral and
 * driver key, a required int reward id and a required Expense. The constructor rejects a null
 * services, itinerary or expense with NullPointerException. The Builder holds every field as
 * nullable, including a boxed reward id, so build() can report all unset required properties at
 * once before constructing. toBuilder seeds a Builder from an existing request. equals and
 * hashCode compare all ten fields by value.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.Expense;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.rest.v3.models.Service;

import java.util.List;

abstract class $AutoValue_RideRequest extends RideRequest {

  private final List<Service> services;
  private final Advanced advanced;
  private final List<Place> itinerary;
  private final String noteToDriver;
  /**
   * Being primitive, this has no null state, so an unset reward id can only be detected in the
   * Builder.
   */
  private final int rewardID;
  private final String promotionCode;
  private final String paymentMethodID;
  private final Expense expense;
  private final RideRequest.PartnerReferral partnerReferral;
  private final String driverKey;

  $AutoValue_RideRequest(
      List<Service> services,
      Advanced advanced,
      List<Place> itinerary,
      String noteToDriver,
      int rewardID,
      String promotionCode,
      String paymentMethodID,
      Expense expense,
      RideRequest.PartnerReferral partnerReferral,
      String driverKey) {
    // The null checks run in field order, so with several nulls the exception names the first of
    // services, itinerary and expense.
    if (services == null) {
      throw new NullPointerException("Null services");
    }
    this.services = services;
    // advanced, noteToDriver, promotionCode, paymentMethodID, partnerReferral and driverKey are
    // stored without null checks and may be null.
    this.advanced = advanced;
    if (itinerary == null) {
      throw new NullPointerException("Null itinerary");
    }
    this.itinerary = itinerary;
    this.noteToDriver = noteToDriver;
    this.rewardID = rewardID;
    this.promotionCode = promotionCode;
    this.paymentMethodID = paymentMethodID;
    // expense is required here even though it sits among optional fields in the parameter order.
    if (expense == null) {
      throw new NullPointerException("Null expense");
    }
    this.expense = expense;
    this.partnerReferral = partnerReferral;
    this.driverKey = driverKey;
  }

  @Override
  List<Service> services() {
    return services;
  }

  @Override
  Advanced advanced() {
    return advanced;
  }

  @Override
  List<Place> itinerary() {
    return itinerary;
  }

  @Override
  String noteToDriver() {
    return noteToDriver;
  }

  @Override
  int rewardID() {
    return rewardID;
  }

  @Override
  String promotionCode() {
    return promotionCode;
  }

  @Override
  String paymentMethodID() {
    return paymentMethodID;
  }

  @Override
  Expense expense() {
    return expense;
  }

  @Override
  RideRequest.PartnerReferral partnerReferral() {
    return partnerReferral;
  }

  @Override
  String driverKey() {
    return driverKey;
  }

  @Override
  public String toString() {
    return "RideRequest{"
        + "services=" + services + ", "
        + "advanced=" + advanced + ", "
        + "itinerary=" + itinerary + ", "
        + "noteToDriver=" + noteToDriver + ", "
        + "rewardID=" + rewardID + ", "
        + "promotionCode=" + promotionCode + ", "
        + "paymentMethodID=" + paymentMethodID + ", "
        + "expense=" + expense + ", "
        + "partnerReferral=" + partnerReferral + ", "
        + "driverKey=" + driverKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RideRequest) {
      RideRequest that = (RideRequest) o;
      // Accepts any RideRequest and compares through accessors; nullable fields use a null-safe
      // check that treats two nulls as equal, and rewardID is compared with ==.
      return (this.services.equals(that.services()))
           && ((this.advanced == null) ? (that.advanced() == null) : this.advanced.equals(that.advanced()))
           && (this.itinerary.equals(that.itinerary()))
           && ((this.noteToDriver == null) ? (that.noteToDriver() == null) : this.noteToDriver.equals(that.noteToDriver()))
           && (this.rewardID == that.rewardID())
           && ((this.promotionCode == null) ? (that.promotionCode() == null) : this.promotionCode.equals(that.promotionCode()))
           && ((this.paymentMethodID == null) ? (that.paymentMethodID() == null) : this.paymentMethodID.equals(that.paymentMethodID()))
           && (this.expense.equals(that.expense()))
           && ((this.partnerReferral == null) ? (that.partnerReferral() == null) : this.partnerReferral.equals(that.partnerReferral()))
           && ((this.driverKey == null) ? (that.driverKey() == null) : this.driverKey.equals(that.driverKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.services.hashCode();
    h *= 1000003;
    // Nullable fields contribute 0 when null, matching equals, which treats null as equal only to
    // null.
    h ^= (advanced == null) ? 0 : this.advanced.hashCode();
    h *= 1000003;
    h ^= this.itinerary.hashCode();
    h *= 1000003;
    h ^= (noteToDriver == null) ? 0 : this.noteToDriver.hashCode();
    h *= 1000003;
    // The int reward id is XOR-ed in directly, so rewardID 5 flips the low bits of the running
    // value by 5 after the multiply.
    h ^= this.rewardID;
    h *= 1000003;
    h ^= (promotionCode == null) ? 0 : this.promotionCode.hashCode();
    h *= 1000003;
    h ^= (paymentMethodID == null) ? 0 : this.paymentMethodID.hashCode();
    h *= 1000003;
    h ^= this.expense.hashCode();
    h *= 1000003;
    h ^= (partnerReferral == null) ? 0 : this.partnerReferral.hashCode();
    h *= 1000003;
    h ^= (driverKey == null) ? 0 : this.driverKey.hashCode();
    return h;
  }

  /**
   * Returns a Builder pre-filled with this request's values; building it unchanged gives a value
   * equal to this one.
   */
  @Override
  public RideRequest.Builder toBuilder() {
    return new $AutoValue_RideRequest.Builder(this);
  }

  static final class Builder extends RideRequest.Builder {
    private List<Service> services;
    private Advanced advanced;
    private List<Place> itinerary;
    private String noteToDriver;
    /**
     * Boxed so that null means not set yet; build() reports it as missing, whereas a primitive
     * would default to 0 and pass unnoticed.
     */
    private Integer rewardID;
    private String promotionCode;
    private String paymentMethodID;
    private Expense expense;
    private RideRequest.PartnerReferral partnerReferral;
    private String driverKey;

    Builder() {
    }

    /**
     * Copies every field; rewardID is auto-boxed from the source's int, so a Builder made this way
     * always has rewardID set.
     */
    Builder(RideRequest source) {
      services = source.services();
      advanced = source.advanced();
      itinerary = source.itinerary();
      noteToDriver = source.noteToDriver();
      rewardID = source.rewardID();
      promotionCode = source.promotionCode();
      paymentMethodID = source.paymentMethodID();
      expense = source.expense();
      partnerReferral = source.partnerReferral();
      driverKey = source.driverKey();
    }

    @Override
    public RideRequest.Builder setServices(List<Service> services) {
      this.services = services;
      return this;
    }

    @Override
    public RideRequest.Builder setAdvanced(Advanced advanced) {
      this.advanced = advanced;
      return this;
    }

    @Override
    public RideRequest.Builder setItinerary(List<Place> itinerary) {
      this.itinerary = itinerary;
      return this;
    }

    @Override
    public RideRequest.Builder setNoteToDriver(String noteToDriver) {
      this.noteToDriver = noteToDriver;
      return this;
    }

    @Override
    public RideRequest.Builder setRewardID(int rewardID) {
      // The int argument is boxed on assignment, after which the reward id counts as set.
      this.rewardID = rewardID;
      return this;
    }

    @Override
    public RideRequest.Builder setPromotionCode(String promotionCode) {
      this.promotionCode = promotionCode;
      return this;
    }

    @Override
    public RideRequest.Builder setPaymentMethodID(String paymentMethodID) {
      this.paymentMethodID = paymentMethodID;
      return this;
    }

    @Override
    public RideRequest.Builder setExpense(Expense expense) {
      this.expense = expense;
      return this;
    }

    @Override
    public RideRequest.Builder setPartnerReferral(RideRequest.PartnerReferral partnerReferral) {
      this.partnerReferral = partnerReferral;
      return this;
    }

    @Override
    public RideRequest.Builder setDriverKey(String driverKey) {
      this.driverKey = driverKey;
      return this;
    }

    @Override
    public RideRequest build() {
      // Checks the four required properties in a fixed order and names every absent one; for
      // example, with only services set the message is "Missing required properties: itinerary
      // rewardID expense".
      String missing = "";
      if (services == null) {
        missing += " services";
      }
      if (itinerary == null) {
        missing += " itinerary";
      }
      if (rewardID == null) {
        missing += " rewardID";
      }
      if (expense == null) {
        missing += " expense";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.rewardID is unboxed here; the check above guarantees it is non-null, so unboxing
      // cannot throw.
      return new AutoValue_RideRequest(
          this.services,
          this.advanced,
          this.itinerary,
          this.noteToDriver,
          this.rewardID,
          this.promotionCode,
          this.paymentMethodID,
          this.expense,
          this.partnerReferral,
          this.driverKey);
    }
  }

}
