/*
 * Connects HitchPassengerLocatingActivity's annotated fields and its no-driver OK click handler to
 * views in the activity's window. The constructor assigns each field from its id and wires the OK
 * view to onNoDriverOkClick. unbind clears the fields and the listener and may run only once. A
 * missing id or a view of the wrong type makes the lookup throw, so layout ids and field types
 * must match the annotations.
 */
package com.zalnonia.passenger.hitch.locate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class HitchPassengerLocatingActivity_ViewBinding implements Unbinder {
  private HitchPassengerLocatingActivity target;

  private View okView;

  public HitchPassengerLocatingActivity_ViewBinding(HitchPassengerLocatingActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HitchPassengerLocatingActivity_ViewBinding(final HitchPassengerLocatingActivity target, View source) {
    this.target = target;

    target.mTimeLeftTextView = Utils.findRequiredViewAsType(source, R.id.hitch_passenger_locating_time_left, "field 'mTimeLeftTextView'", TextView.class);
    target.mLocatingContent = Utils.findRequiredViewAsType(source, R.id.hitch_passenger_locating_layout, "field 'mLocatingContent'", LinearLayout.class);
    target.mLocatingNoDriverLayout = Utils.findRequiredViewAsType(source, R.id.hitch_passenger_locating_no_driver_layout, "field 'mLocatingNoDriverLayout'", FrameLayout.class);
    // One lookup serves both the field and the click listener.
    View view = Utils.findRequiredView(source, R.id.hitch_passenger_locating_no_driver_ok, "field 'mLocatingNoDriverOk' and method 'onNoDriverOkClick'");
    target.mLocatingNoDriverOk = Utils.castView(view, R.id.hitch_passenger_locating_no_driver_ok, "field 'mLocatingNoDriverOk'", TextView.class);
    // Kept so unbind can detach the listener after the target's field has been cleared.
    okView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoDriverOkClick();
      }
    });
    target.mLocatingSuccessView = Utils.findRequiredViewAsType(source, R.id.hitch_passenger_locating_success, "field 'mLocatingSuccessView'", HitchLocatingSuccessView.class);
  }

  @Override
  public void unbind() {
    HitchPassengerLocatingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeLeftTextView = null;
    target.mLocatingContent = null;
    target.mLocatingNoDriverLayout = null;
    target.mLocatingNoDriverOk = null;
    target.mLocatingSuccessView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    okView.setOnClickListener(null);
    okView = null;
  }
}
