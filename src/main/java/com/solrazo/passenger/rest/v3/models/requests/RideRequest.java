/*
 * Turns a Booking into the body of a ride request. The overloads that take a booking or a list of
 * pooled taxi types first build a Service list, parsing each taxi type id as an int. They then
 * pass that list to the four-argument createFrom, which copies the booking's fields onto the
 * builder. When an id does not parse, the exception is logged and the caller gets null instead of
 * a request. withPartnerReferal attaches a referral after creation, and the typeAdapter methods
 * give Gson a way to serialize the request and its nested referral.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PooledTaxiType;
import com.solrazo.passenger.poi.PoiUtil;
import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.Expense;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.rest.v3.models.Service;
import com.solrazo.passenger.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class RideRequest {
  /**
   * Puts the booking's own taxi type, paired with its fare signature, into a one-element service
   * list and passes no driver key. If the id does not parse as an int, for example "12a", the
   * exception is logged and null is returned.
   */
  public static RideRequest createFrom(Booking booking) {
    RideRequest request = null;
    try {
      List<Service> services = Collections.singletonList(Service
          .create(Integer.parseInt(booking.getTaxiType().getId()),
              booking.getFareSignature()));
      request = createFrom(booking, services, null);
    } catch (NumberFormatException e) {
      Logger.logException(e);
    }
    return request;
  }

  /**
   * Same as the one-argument form, but the driverKey is passed through into the request.
   */
  public static RideRequest createFrom(Booking booking, String driverKey) {
    RideRequest request = null;
    try {
      List<Service> services = Collections.singletonList(Service
          .create(Integer.parseInt(booking.getTaxiType().getId()),
              booking.getFareSignature()));
      request = createFrom(booking, services, driverKey);
    } catch (NumberFormatException e) {
      Logger.logException(e);
    }
    return request;
  }

  /**
   * Builds one Service per pooled type, in list order. A single unparseable id abandons the whole
   * list and returns null rather than a request with fewer services. An empty list gives a request
   * with no services.
   */
  public static RideRequest createFrom(List<PooledTaxiType> taxiTypes, Booking booking) {
    List<Service> services = new ArrayList<>(taxiTypes.size());
    try {
      for (PooledTaxiType type : taxiTypes) {
        services.add(Service.create(Integer.parseInt(type.getId()), type.getSignature()));
      }
    } catch (NumberFormatException e) {
      Logger.logException(e);
      return null;
    }
    return createFrom(booking, services, null);
  }

  /**
   * This overload catches nothing, so it suits callers that already hold a prepared service list.
   */
  public static RideRequest createFrom(Booking booking, List<Service> services, String driverKey) {
    String promoCode = booking.getPromoCode();
    long time = booking.getPickUpTimeInMillis();
    Integer rewardID = booking.getRewardID();
    // A pick-up time of zero or less gives no Advanced block, while a positive time becomes a
    // Date. The promo code is trimmed, so " SAVE10 " becomes "SAVE10". A missing reward id is sent
    // as 0 because the setter takes a primitive int, and unboxing null would throw.
    return new $AutoValue_RideRequest.Builder()
        .setServices(services)
        .setItinerary(PoiUtil.getPlacesItinerary(booking.getItinerary()))
        .setAdvanced(time > 0 ? Advanced.create(new Date(time)) : null)
        .setNoteToDriver(booking.getNotes())
        .setPromotionCode(promoCode != null ? promoCode.trim() : null)
        .setRewardID(rewardID != null ? rewardID : 0)
        .setPaymentMethodID(booking.getPaymentTypeId())
        .setExpense(Expense.createFrom(booking))
        .setDriverKey(driverKey)
        .build();
  }

  /**
   * Builds a new request through toBuilder() with the referral set, so callers must use the
   * returned value.
   */
  public RideRequest withPartnerReferal(PartnerReferral partnerReferral) {
    return toBuilder().setPartnerReferral(partnerReferral).build();
  }

  public static TypeAdapter<RideRequest> typeAdapter(Gson gson) {
    return new AutoValue_RideRequest.GsonTypeAdapter(gson);
  }

  abstract Builder toBuilder();

  abstract List<Service> services();

  abstract List<Place> itinerary();
  abstract String promotionCode();
  abstract String noteToDriver();
  abstract Advanced advanced();
  abstract int rewardID();
  abstract Expense expense();
  abstract String paymentMethodID();
  abstract String driverKey();
  abstract PartnerReferral partnerReferral();

  public abstract static class Builder {
    abstract Builder setServices(List<Service> service);
    abstract Builder setItinerary(List<Place> itinerary);
    abstract Builder setPromotionCode(String promotionCode);
    abstract Builder setNoteToDriver(String noteToDriver);
    abstract Builder setAdvanced(Advanced advanced);
    abstract Builder setRewardID(int rewardID);
    abstract Builder setPaymentMethodID(String paymentMethodID);
    abstract Builder setExpense(Expense expense);
    abstract Builder setDriverKey(String driverKey);
    abstract Builder setPartnerReferral(PartnerReferral partnerReferral);
    abstract RideRequest build();
  }

  public abstract static class PartnerReferral {
    public static PartnerReferral create (String sourceId, String campaignName) {
      return new AutoValue_RideRequest_PartnerReferral(sourceId, campaignName);
    }

    public static TypeAdapter<PartnerReferral> typeAdapter (Gson gson) {
      return new AutoValue_RideRequest_PartnerReferral.GsonTypeAdapter(gson);
    }

    abstract String sourceId();
    abstract String campaignName();
  }
}
