/*
 * Turns TripFareData into fare text and a fare display mode for a registered bottom-navigation
 * view, and reports the surge flag to the booking manager. The view attaches through setView and
 * detaches through removeView, and updateFare expects a view to be set because both of its steps
 * call it. Surge state and mode are applied first, then the fare text.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.TripFareData;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.widget.TripFareWidget;

public final class NewBottomNavDeliveryPresenter {

  private Context context;
  private IBookingManagement bookingManagement;
  private INewBottomNavView view;
  private IHomeView homeView;

  public NewBottomNavDeliveryPresenter(IBookingManagement bookingManagement,
      IHomeView homeView,
      Context context) {
    this.bookingManagement = bookingManagement;
    this.homeView = homeView;
    this.context = context;
  }

  public void setView(INewBottomNavView view) {
    this.view = view;
  }

  /**
   * Clears only when the same instance asks, so an older view detaching late cannot remove a newer
   * one.
   */
  public void removeView(INewBottomNavView view) {
    if (view == this.view) {
      this.view = null;
    }
  }

  public void updateFare(TripFareData tripFareData) {
    updateSurgeMode(tripFareData);
    updateFareText(tripFareData);
  }

  /**
   * Chooses the text in order: with no drop-off, a fixed resource string; with the lowest or
   * highest fare missing, the currency followed by a dash; otherwise a fare range when the booking
   * has a reward, else a single fare, both built by SupportUtils from the booking.
   */
  private void updateFareText(TripFareData tripFareData) {
    SpannableStringBuilder fare;

    if (tripFareData.getBooking().getDropOff() == null) {
      fare = new SpannableStringBuilder(context.getString(R.string.new_bottom_nav_delivery_presenter_fare));
    } else {

      if (tripFareData.getLowestFare() == null || tripFareData.getHighestFare() == null) {
        fare = new SpannableStringBuilder(tripFareData.getCurrency() + " -");
      } else {
        if (tripFareData.getBooking().hasReward()) {
          fare = SupportUtils.buildFareRangeSpannable(context, tripFareData.getBooking());
        } else {
          fare = SupportUtils.buildFareSpannable(context.getResources(),
              tripFareData.getBooking());
        }
      }
    }
    view.setFare(fare);
  }

  private void updateSurgeMode(TripFareData tripFareData) {

    TaxiType type = tripFareData.getTaxiType();
    // A missing taxi type or a missing notice type both count as no surge.
    FareSurgeType fareNoticeType = (type != null) ? type.getFareNoticeType() : null;
    boolean isSurge = fareNoticeType != null && fareNoticeType.isSurge();

    bookingManagement.setSurge(isSurge);
    // The mode follows the manager's loading state, not isSurge: SURGE_AND_FARE while a taxi type
    // is loading, FARE otherwise.
    TripFareWidget.Mode fareMode =
        bookingManagement.isTaxiTypeLoading() ? TripFareWidget.Mode.SURGE_AND_FARE : TripFareWidget.Mode.FARE;
    view.setMode(fareMode);

    if (tripFareData.shouldExpand()) {
      homeView.setMapZoom(1f);
    }
  }
}
