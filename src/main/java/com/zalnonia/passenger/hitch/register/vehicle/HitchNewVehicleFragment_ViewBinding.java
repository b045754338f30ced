/*
 * Finds each bound view of the fragment in the inflated root by id and assigns it to the matching
 * field, failing with a message that names the field when a view is missing or has the wrong type.
 * The photo preview and the hint layout each get a debouncing click listener that calls
 * onVehicleClick. Both views are kept so unbind can remove those listeners. unbind nulls every
 * bound field and works once; a later call throws IllegalStateException.
 */
package com.zalnonia.passenger.hitch.register.vehicle;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class HitchNewVehicleFragment_ViewBinding implements Unbinder {
  private HitchNewVehicleFragment target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View vehicleImageClickView;

  private View hintLayoutClickView;

  public HitchNewVehicleFragment_ViewBinding(final HitchNewVehicleFragment target, View source) {
    this.target = target;

    View view;
    target.mBrandSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_brand, "field 'mBrandSpinner'", Spinner.class);
    target.mCarModeInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_car_model, "field 'mCarModeInputLayout'", TextInputLayout.class);
    target.mPlateNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_car_plate_number, "field 'mPlateNumberInputLayout'", TextInputLayout.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_profile_setup_title, "field 'mTitleTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_vehicle_details, "field 'mContentTextView'", TextView.class);
    target.mCarPhotoTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_vehicle_photo_title, "field 'mCarPhotoTitleTextView'", TextView.class);
    target.mCarPhotoContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_vehicle_photo_content, "field 'mCarPhotoContentTextView'", TextView.class);
    target.mCarPhotoHintTextView = Utils.findRequiredViewAsType(source, R.id.text_view_hint_vehicle, "field 'mCarPhotoHintTextView'", TextView.class);
    target.mAddImageView = Utils.findRequiredViewAsType(source, R.id.image_view_vehicle_photo_add, "field 'mAddImageView'", ImageView.class);
    // Looked up untyped first because the same view is needed both as the field value and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.image_view_vehicle_picture, "field 'mVehicleImageView' and method 'onVehicleClick'");
    target.mVehicleImageView = Utils.castView(view, R.id.image_view_vehicle_picture, "field 'mVehicleImageView'", ImageView.class);
    vehicleImageClickView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVehicleClick();
      }
    });
    // The hint layout is bound the same way, so taps on it also reach onVehicleClick.
    view = Utils.findRequiredView(source, R.id.linear_layout_vehicle_hint, "field 'mHintLayout' and method 'onVehicleClick'");
    target.mHintLayout = Utils.castView(view, R.id.linear_layout_vehicle_hint, "field 'mHintLayout'", LinearLayout.class);
    hintLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVehicleClick();
      }
    });
    target.mVehicleLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_vehicle, "field 'mVehicleLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HitchNewVehicleFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandSpinner = null;
    target.mCarModeInputLayout = null;
    target.mPlateNumberInputLayout = null;
    target.mTitleTextView = null;
    target.mContentTextView = null;
    target.mCarPhotoTitleTextView = null;
    target.mCarPhotoContentTextView = null;
    target.mCarPhotoHintTextView = null;
    target.mAddImageView = null;
    target.mVehicleImageView = null;
    target.mHintLayout = null;
    target.mVehicleLayout = null;

    // Removing the listeners drops the fragment reference held by the anonymous click classes.
    vehicleImageClickView.setOnClickListener(null);
    vehicleImageClickView = null;
    hintLayoutClickView.setOnClickListener(null);
    hintLayoutClickView = null;
  }
}
