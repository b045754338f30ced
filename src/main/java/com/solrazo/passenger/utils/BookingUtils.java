/*
 * Builds and copies Booking objects from REST ride data. fromResponses creates an empty Booking.
 * applyRideResponse then fills its identity, service, allocation, reward, fleet, fare, itinerary,
 * expense, vehicle and driver fields through private helpers, and applyRideStatus sets the state
 * through toBookingState. Each helper skips its part when its input is null, which leaves the new
 * Booking's defaults in place. applyQuotes and applyCurrency are public and can also be applied to
 * an existing Booking on their own.
 */
package com.solrazo.passenger.utils;

import android.support.v4.util.Pair;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.v3.models.Currency;
import com.solrazo.passenger.rest.v3.models.Driver;
import com.solrazo.passenger.rest.v3.models.Expense;
import com.solrazo.passenger.rest.v3.models.JourneyState;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.rest.v3.models.Tracker;
import com.solrazo.passenger.rest.v3.models.Vehicle;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.units.services.FaresUtils;
import com.solrazo.units.services.ServicesUtils;

import java.util.ArrayList;
import java.util.List;

public class BookingUtils {
  /**
   * Delegates to Booking.getNewCopy. A null booking throws NullPointerException.
   */
  public static Booking copyBooking(Booking booking) {
    return booking.getNewCopy();
  }

  /**
   * Returns a new list of copies in the same order. A null list or a null element throws
   * NullPointerException.
   */
  public static List<Booking> copyBookings(List<Booking> bookings) {
    List<Booking> copyList = new ArrayList<Booking>();
    for (Booking b : bookings) {
      copyList.add(b.getNewCopy());
    }
    return copyList;
  }

  /**
   * Starts from PENDING_NOMINATION, which stays the result for any status not listed below. A null
   * status throws NullPointerException at the switch.
   */
  public static BookingStateEnum toBookingState(RideStatusResponse response) {
    BookingStateEnum bookingState = BookingStateEnum.PENDING_NOMINATION;

    Tracker tracker = response.tracker();
    switch (response.status()) {
      case ALLOCATING:
        bookingState = BookingStateEnum.BROADCAST;
        break;
      // Every cancellation maps to CANCELLED_DRIVER; nothing in the response is checked to see who
      // cancelled.
      case CANCELLED:
        bookingState = BookingStateEnum.CANCELLED_DRIVER;
        break;
      case COMPLETED:
        bookingState = BookingStateEnum.COMPLETED;
        break;
      case ALLOCATED:
        // With no tracker the journey counts as UNKNOWN, so an allocated ride without tracking
        // data reads as CONFIRMED.
        JourneyState j = tracker != null ? tracker.getNextUserJourneyState() : JourneyState.UNKNOWN;

        switch (j) {
          case UNKNOWN:
            bookingState = BookingStateEnum.CONFIRMED;
            break;
          case DROPOFF_USER:
            bookingState = BookingStateEnum.DROPPING_OFF;
            break;
          case PICKUP_USER:
            bookingState = BookingStateEnum.PICKING_UP;
            break;
          // Any other journey state keeps the initial PENDING_NOMINATION value.
          default:
            break;
        }
    }
    return bookingState;
  }

  /**
   * Either response may be null, and the fields it would set keep the values a new Booking has.
   * For example, a null status response gives a Booking with ride details but no state set.
   */
  public static Booking fromResponses(RideResponse rideResponse, RideStatusResponse rideStatusResponse) {
    final Booking booking = new Booking();
    applyRideResponse(booking, rideResponse);
    applyRideStatus(booking, rideStatusResponse);
    return booking;
  }

  private static void applyRideResponse(Booking booking, RideResponse rideResponse) {
    if (rideResponse != null) {
      booking.setBookingId(rideResponse.code());
      booking.setTaxiTypeId(ServicesUtils.getServiceId(rideResponse));
      // Any non-null advanced object marks the booking as an advance booking; its contents are not
      // read.
      booking.setAdvanceBooking(rideResponse.advanced() != null);

      // Allocation
      RideResponse.Allocation allocation = rideResponse.allocation();
      if (allocation != null) {
        booking.setPriorityAllocation(allocation.priority());
      }

      //Reward
      if (rideResponse.reward() != null) {
        booking.setRewardName(rideResponse.reward().name());
      }

      if (rideResponse.fleet() != null) {
        booking.setDriverFleetName(rideResponse.fleet().name());
      }

      applyQuotes(booking, rideResponse.quotes());

      applyItinerary(booking, rideResponse.itinerary());

      applyExpense(booking, rideResponse.expense());

      applyVehicle(booking, rideResponse.vehicle());

      applyDriver(booking, rideResponse.driver());
    }
  }


  private static void applyRideStatus(Booking booking, RideStatusResponse rideStatus) {
    if (rideStatus != null) {
      booking.setState(toBookingState(rideStatus));
    }
  }

  /**
   * Reads only the first quote and ignores any later ones. A null or empty list, or a null first
   * quote, leaves the fares and currency untouched. The normal and discounted fare ranges come
   * from FaresUtils. The quote's currency must be non-null because applyCurrency dereferences it.
   */
  public static void applyQuotes(Booking booking, List<RideResponse.Quotes> quotes) {
    if (quotes != null && quotes.size() > 0) {
      RideResponse.Quotes quote = quotes.get(0);
      if (quote != null) {
        final Pair<Float, Float> rangeFromQuote = FaresUtils.rangeFromQuotes(quote);
        booking.setLowerFare(rangeFromQuote.first);
        booking.setUpperFare(rangeFromQuote.second);

        final Pair<Float, Float> discountRangeFromQuote = FaresUtils.discountedRange(quote);
        booking.setFareDiscountedLowerBound(discountRangeFromQuote.first);
        booking.setFareDiscountedUpperBound(discountRangeFromQuote.second);

        Currency currency = quote.currency();
        applyCurrency(booking, currency);
      }
    }

  }

  /**
   * The first place becomes the pick-up and every later place becomes a drop-off, in list order.
   * For example, three places give one pick-up and two drop-offs. An empty list sets no pick-up
   * but still replaces the multi drop-off with an empty one.
   */
  private static void applyItinerary(Booking booking, List<Place> itineraries) {
    if (itineraries != null) {
      List<PointOfInterest> dropOffs = new ArrayList<>();
      for (int i = 0; i < itineraries.size(); i++) {
        if (i == 0) {
          booking.setPickUp(PointOfInterest.create(itineraries.get(i)));
        } else {
          dropOffs.add(PointOfInterest.create(itineraries.get(i)));
        }
      }
      booking.setMultiDropOff(MultiPoi.builder()
          .setDropOffs(dropOffs)
          .build());
    }
  }

  private static void applyExpense(Booking booking, Expense expense) {
    if (expense != null) {
      booking.setExpenseCode(expense.code());
      booking.setExpenseTag(expense.tag());
      booking.setUserGroupId(expense.userGroupID());
      // The expense memo is stored as the booking's expense description.
      booking.setExpenseDescription(expense.memo());
      booking.setSendReceiptToConcur(expense.sendReceiptToConcur());
    }
  }

  private static void applyDriver(Booking booking, Driver driver) {
    if (driver != null) {
      booking.setDriverImageUrl(driver.imageURL());
      booking.setDriverName(driver.name());
      booking.setDriverPhoneNum(driver.phoneNumber());
    }
  }

  private static void applyVehicle(Booking booking, Vehicle vehicle) {
    if (vehicle != null) {
      booking.setDriverVehicleCaseNumber(vehicle.caseNumber());
      booking.setDriverPlateNum(vehicle.plateNumber());
      booking.setDriverVehicleModel(vehicle.model());
    }
  }

  /**
   * Copies only the symbol. A null currency throws NullPointerException.
   */
  public static void applyCurrency(final Booking booking, final Currency currency) {
    booking.setCurrencySymbol(currency.symbol());
  }
}
