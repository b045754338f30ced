/*
 * Remembers how the passenger picked the pickup and drop-off places, by list index and whether the
 * place came from search, and reports them together with a booking for data logging. Callers set
 * this info through the two setters and then call logSelectedPois once the booking exists. The
 * values start at 0 and false and stay until they are overwritten.
 */
package com.zalnonia.passenger.utils.poi;

import android.content.Context;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.utils.PhoneUtils;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class SelectedPoiManager {

  private final Context context;
  private PlacesAPI placesApi;

  private int pickUpIndex;
  private boolean pickUpFromSearch;

  private int dropOffIndex;
  private boolean dropOffFromSearch;

  public SelectedPoiManager(Context ctx, PlacesAPI placesAPI) {
    context = ctx;
    placesApi = placesAPI;
  }

  public void logSelectedPois(Booking booking) {
    // Read once so that both reports carry the same Wi-Fi BSSID.
    final String bssid = PhoneUtils.getWifiBssid(context);
    if (booking.getPickUp() != null) {
      // Fire-and-forget: the request runs on the io scheduler, success does nothing, errors go to
      // the shared error consumer, and the returned subscription is not kept. Pickup and drop-off
      // go out as separate requests tagged "pickup" and "dropoff".
      placesApi.sendPoiSelectionForDataLogging(booking.getPickUp(), pickUpIndex, pickUpFromSearch,
          bssid, "pickup", booking.getBookingId()).subscribeOn(Schedulers.io()).subscribe(new Action() {
        @Override public void run() throws Exception {
        }
      }, RxUtils.errorConsumer());
    }
    // A missing drop-off skips only its own report, and the pickup is still sent.
    if (booking.getDropOff() != null) {
      placesApi.sendPoiSelectionForDataLogging(booking.getDropOff(), dropOffIndex, dropOffFromSearch,
          bssid, "dropoff", booking.getBookingId()).subscribeOn(Schedulers.io()).subscribe(new Action() {
        @Override public void run() throws Exception {
        }
      }, RxUtils.errorConsumer());
    }
  }

  public void setPickUpInfo(int index, boolean fromSearch) {
    pickUpIndex = index;
    pickUpFromSearch = fromSearch;
  }

  public void setDropOffInfo(int index, boolean fromSearch) {
    dropOffIndex = index;
    dropOffFromSearch = fromSearch;
  }
}
