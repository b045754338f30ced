/*
 * Connects LocatingActivity's view fields to views in its layout with Butter Knife, and later
 * releases them. The constructor looks up each id under a source view and stores the result in the
 * matching activity field. unbind nulls every field and drops the target, so the bindings can be
 * cleared only once.
 */
package com.zalnonia.passenger.locate.locating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.PickupDropoffWidget;
import com.zalnonia.passenger.widget.TripFareWidget;

public class LocatingActivity_ViewBinding implements Unbinder {
  private LocatingActivity target;

  public LocatingActivity_ViewBinding(LocatingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LocatingActivity_ViewBinding(LocatingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view is not of
    // the given class; the quoted field name appears in that error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lamv_locating_list, "field 'mListView'", ListView.class);
    target.mSonarView = Utils.findRequiredViewAsType(source, R.id.locating_sonar, "field 'mSonarView'", SonarView.class);
    target.mllFooter = Utils.findRequiredViewAsType(source, R.id.lac_footer, "field 'mllFooter'", LinearLayout.class);
    // Kept as a plain View, so no cast is checked for this field or for mViewBookingInfo.
    target.mCancelBooking = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelBooking'");
    target.mtvNoDriverFound = Utils.findRequiredViewAsType(source, R.id.lac_tv_no_driver, "field 'mtvNoDriverFound'", TextView.class);
    target.mtvNextSearch = Utils.findRequiredViewAsType(source, R.id.lac_tv_next_search, "field 'mtvNextSearch'", TextView.class);
    target.mViewBookingInfo = Utils.findRequiredView(source, R.id.rl_booking_info, "field 'mViewBookingInfo'");
    target.mTripFareWidget = Utils.findRequiredViewAsType(source, R.id.trip_fare_widget, "field 'mTripFareWidget'", TripFareWidget.class);
    target.mPickUpDropoffWidget = Utils.findRequiredViewAsType(source, R.id.pick_drop_off_widget, "field 'mPickUpDropoffWidget'", PickupDropoffWidget.class);
    target.mTxtWarning = Utils.findRequiredViewAsType(source, R.id.txt_warning, "field 'mTxtWarning'", TextView.class);
    target.mTxtCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTxtCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    LocatingActivity target = this.target;
    // A second call throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views after unbinding.
    target.mListView = null;
    target.mSonarView = null;
    target.mllFooter = null;
    target.mCancelBooking = null;
    target.mtvNoDriverFound = null;
    target.mtvNextSearch = null;
    target.mViewBookingInfo = null;
    target.mTripFareWidget = null;
    target.mPickUpDropoffWidget = null;
    target.mTxtWarning = null;
    target.mTxtCountDown = null;
  }
}
