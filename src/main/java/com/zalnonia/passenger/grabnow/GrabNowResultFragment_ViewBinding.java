/*
 * Binds the seven driver-card views of GrabNowResultFragment, routes the confirm and cancel
 * buttons to confirmBooking() and cancel(), and copies the vibration duration resource into the
 * fragment. It implements Unbinder directly, with no parent binding. unbind() clears the views and
 * listeners but leaves the integer, which is a plain value rather than a view.
 */
package com.zalnonia.passenger.grabnow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;

public class GrabNowResultFragment_ViewBinding implements Unbinder {
  private GrabNowResultFragment target;

  /**
   * The two button views are kept only so unbind() can detach their listeners.
   */
  private View viewConfirm;

  private View viewCancel;

  public GrabNowResultFragment_ViewBinding(final GrabNowResultFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type. A layout change
    // that drops one of these ids therefore fails when the fragment is bound, not later.
    target.mRivDriverPhoto = Utils.findRequiredViewAsType(source, R.id.riv_grabnow_driver_photo, "field 'mRivDriverPhoto'", RoundedImageView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_grabnow_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mRbDriverRating = Utils.findRequiredViewAsType(source, R.id.rb_grabnow_driver_rating, "field 'mRbDriverRating'", RatingBar.class);
    target.mTvVehicleInfo = Utils.findRequiredViewAsType(source, R.id.tv_grabnow_driver_vehicle_info, "field 'mTvVehicleInfo'", TextView.class);
    target.mTvTaxiName = Utils.findRequiredViewAsType(source, R.id.tv_grabnow_driver_taxi_name, "field 'mTvTaxiName'", TextView.class);
    target.mLlButtongGroup = Utils.findRequiredViewAsType(source, R.id.ll_grabnow_button_group, "field 'mLlButtongGroup'", LinearLayout.class);
    target.mLlWaitingHolder = Utils.findRequiredViewAsType(source, R.id.ll_grabnow_waiting_holder, "field 'mLlWaitingHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_booking_confirm, "method 'confirmBooking'");
    viewConfirm = view;
    // Debounced, so a burst of taps on confirm delivered together makes one ride request rather
    // than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmBooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_booking_cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    target.mVibrateDuration = source.getContext().getResources().getInteger(R.integer.grabnow_vibrate_duration);
  }

  @Override
  public void unbind() {
    GrabNowResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRivDriverPhoto = null;
    target.mTvDriverName = null;
    target.mRbDriverRating = null;
    target.mTvVehicleInfo = null;
    target.mTvTaxiName = null;
    target.mLlButtongGroup = null;
    target.mLlWaitingHolder = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
