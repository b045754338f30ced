/*
 * Connects the activity's @BindView fields and its submit click handler to views found under a
 * root view. The two-argument constructor looks up each id as a required view of the expected type
 * and wires btn_submit to onClickSubmit. unbind() clears all of it.
 */
package com.zalnonia.passenger.hitch.rating;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.tracking.HitchFareAddressWidget;

public class HitchPassengerTripRatedActivity_ViewBinding implements Unbinder {
  private HitchPassengerTripRatedActivity target;

  /**
   * Kept so unbind() can detach the click listener.
   */
  private View submitButton;

  public HitchPassengerTripRatedActivity_ViewBinding(HitchPassengerTripRatedActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HitchPassengerTripRatedActivity_ViewBinding(final HitchPassengerTripRatedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without any of these ids fails at bind time.
    target.mTvExpandedPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_expand_driver_vehicle_plate_number, "field 'mTvExpandedPlateNumber'", TextView.class);
    target.mTvExpandedModel = Utils.findRequiredViewAsType(source, R.id.tv_expand_driver_vehicle_model, "field 'mTvExpandedModel'", TextView.class);
    target.mTvExpandedName = Utils.findRequiredViewAsType(source, R.id.tv_expand_driver_name, "field 'mTvExpandedName'", TextView.class);
    target.mRbRating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'mRbRating'", RatingBar.class);
    target.mRivExpandDriverVehicleImage = Utils.findRequiredViewAsType(source, R.id.riv_expand_driver_vehicle, "field 'mRivExpandDriverVehicleImage'", RoundedImageView.class);
    target.mRivExpandedDriverImage = Utils.findRequiredViewAsType(source, R.id.riv_expand_driver, "field 'mRivExpandedDriverImage'", RoundedImageView.class);
    target.mFareAddressWidget = Utils.findRequiredViewAsType(source, R.id.fare_address_widget, "field 'mFareAddressWidget'", HitchFareAddressWidget.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    submitButton = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, which
    // limits accidental double rating submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSubmit(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HitchPassengerTripRatedActivity target = this.target;
    // A second unbind() throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExpandedPlateNumber = null;
    target.mTvExpandedModel = null;
    target.mTvExpandedName = null;
    target.mRbRating = null;
    target.mRivExpandDriverVehicleImage = null;
    target.mRivExpandedDriverImage = null;
    target.mFareAddressWidget = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // class.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
