/*
 * Connects HitchLocatingSuccessView's annotated fields and its click method to its child views.
 * The constructor looks up each id under the source view, assigns the view to the matching field
 * and wires the start-trip button to onNextClick. unbind reverses this and may run only once. A
 * missing id, or a view of the wrong type, makes the lookup throw, so layout ids and field types
 * must match the annotations.
 */
package com.zalnonia.passenger.hitch.locate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.hitch.widget.HitchMutualFriendView;

public class HitchLocatingSuccessView_ViewBinding implements Unbinder {
  private HitchLocatingSuccessView target;

  /**
   * Kept so unbind can detach the click listener after the target's mNext field has been cleared.
   */
  private View nextView;

  public HitchLocatingSuccessView_ViewBinding(HitchLocatingSuccessView target) {
    // The view is its own root, so it serves as both target and source; its layout must already be
    // inflated.
    this(target, target);
  }

  public HitchLocatingSuccessView_ViewBinding(final HitchLocatingSuccessView target, View source) {
    this.target = target;

    target.mDriverVehicleAvatar = Utils.findRequiredViewAsType(source, R.id.hitch_passenger_locating_driver_vehicle_avatar, "field 'mDriverVehicleAvatar'", ImageView.class);
    target.mDriverAvatar = Utils.findRequiredViewAsType(source, R.id.hitch_passenger_locating_driver_avatar, "field 'mDriverAvatar'", RoundedImageView.class);
    target.mDriverName = Utils.findRequiredViewAsType(source, R.id.hitch_passenger_locating_driver_name, "field 'mDriverName'", TextView.class);
    target.mDriverVehicleModel = Utils.findRequiredViewAsType(source, R.id.hitch_passenger_locating_driver_vehicle_model, "field 'mDriverVehicleModel'", TextView.class);
    target.mDriverRating = Utils.findRequiredViewAsType(source, R.id.hitch_passenger_locating_driver_rating, "field 'mDriverRating'", RatingBar.class);
    target.mDriverVehiclePlateNumber = Utils.findRequiredViewAsType(source, R.id.hitch_passenger_locating_driver_vehicle_plate_number, "field 'mDriverVehiclePlateNumber'", TextView.class);
    // One lookup serves both the field and the click listener, so a missing button reports both
    // uses in its message.
    View view = Utils.findRequiredView(source, R.id.hitch_passenger_locating_driver_start_trip, "field 'mNext' and method 'onNextClick'");
    target.mNext = Utils.castView(view, R.id.hitch_passenger_locating_driver_start_trip, "field 'mNext'", Button.class);
    nextView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // onNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.mHitchMutualFriendView = Utils.findRequiredViewAsType(source, R.id.hitch_mutual_friend_view, "field 'mHitchMutualFriendView'", HitchMutualFriendView.class);
  }

  @Override
  public void unbind() {
    HitchLocatingSuccessView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDriverVehicleAvatar = null;
    target.mDriverAvatar = null;
    target.mDriverName = null;
    target.mDriverVehicleModel = null;
    target.mDriverRating = null;
    target.mDriverVehiclePlateNumber = null;
    target.mNext = null;
    target.mHitchMutualFriendView = null;

    // Removing the listener drops the anonymous listener's hold on the target view.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
