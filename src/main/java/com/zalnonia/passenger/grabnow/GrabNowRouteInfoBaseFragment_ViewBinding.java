/*
 * Looks up the seven route summary views for GrabNowRouteInfoBaseFragment and clears them in
 * unbind(). The number-code and prepare bindings call this constructor before binding their own
 * views and call this unbind() last. These fields are therefore set first and released last.
 */
package com.zalnonia.passenger.grabnow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.ScrollingTextView;

public class GrabNowRouteInfoBaseFragment_ViewBinding implements Unbinder {
  private GrabNowRouteInfoBaseFragment target;

  public GrabNowRouteInfoBaseFragment_ViewBinding(GrabNowRouteInfoBaseFragment target, View source) {
    this.target = target;

    target.mTvBookingPickUpText = Utils.findRequiredViewAsType(source, R.id.tv_booking_pick_up_text, "field 'mTvBookingPickUpText'", ScrollingTextView.class);
    target.mTvBookingDropOffText = Utils.findRequiredViewAsType(source, R.id.tv_booking_dropoff_text, "field 'mTvBookingDropOffText'", ScrollingTextView.class);
    target.mTvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'mTvFare'", TextView.class);
    target.mStvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'mStvPayment'", ScrollingTextView.class);
    target.mIvPayment = Utils.findRequiredViewAsType(source, R.id.iv_booking_payment, "field 'mIvPayment'", ImageView.class);
    // The separator only needs its visibility changed, so it is bound as a plain View with no type
    // check.
    target.mDropoff2Separator = Utils.findRequiredView(source, R.id.dropoff_2_separator, "field 'mDropoff2Separator'");
    target.mTvBookingAdditionalDropOffText = Utils.findRequiredViewAsType(source, R.id.tv_booking_dropoff2_text, "field 'mTvBookingAdditionalDropOffText'", ScrollingTextView.class);
  }

  @Override
  public void unbind() {
    GrabNowRouteInfoBaseFragment target = this.target;
    // Throws on a repeated call, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBookingPickUpText = null;
    target.mTvBookingDropOffText = null;
    target.mTvFare = null;
    target.mStvPayment = null;
    target.mIvPayment = null;
    target.mDropoff2Separator = null;
    target.mTvBookingAdditionalDropOffText = null;
  }
}
