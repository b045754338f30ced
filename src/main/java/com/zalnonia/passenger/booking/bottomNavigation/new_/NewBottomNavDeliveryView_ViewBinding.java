/*
 * Binds the four view fields of a NewBottomNavDeliveryView from a source view by resource id, and
 * clears them again in unbind. Every lookup is required, and ButterKnife's Utils makes binding
 * fail when an id is absent or a view has the wrong type. unbind works once, and a second call
 * throws IllegalStateException.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingExtrasWidget;
import com.zalnonia.passenger.widget.TripFareWidget;

public final class NewBottomNavDeliveryView_ViewBinding implements Unbinder {
  private NewBottomNavDeliveryView target;

  public NewBottomNavDeliveryView_ViewBinding(NewBottomNavDeliveryView target) {
    this(target, target);
  }

  public NewBottomNavDeliveryView_ViewBinding(NewBottomNavDeliveryView target, View source) {
    this.target = target;

    target.mBookingExtras = Utils.findRequiredViewAsType(source, R.id.new_bottom_nav_delivery_view_booking_extras, "field 'mBookingExtras'", BookingExtrasWidget.class);
    // Bound as a plain View, so any view type is accepted here.
    target.mExtrasLayout = Utils.findRequiredView(source, R.id.extras_container, "field 'mExtrasLayout'");
    target.mTripFareWidget = Utils.findRequiredViewAsType(source, R.id.mini_trip_fare_container, "field 'mTripFareWidget'", TripFareWidget.class);
    target.mNewBottomNavCustomView = Utils.findRequiredViewAsType(source, R.id.view_new_bottom_nav_rebooking, "field 'mNewBottomNavCustomView'", NewBottomNavCustomView.class);
  }

  @Override
  public void unbind() {
    NewBottomNavDeliveryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a repeated unbind detect that the bindings are already gone.
    this.target = null;

    target.mBookingExtras = null;
    target.mExtrasLayout = null;
    target.mTripFareWidget = null;
    target.mNewBottomNavCustomView = null;
  }
}
