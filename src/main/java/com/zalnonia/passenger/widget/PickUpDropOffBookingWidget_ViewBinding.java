/*
 * Binds the widget's five views from a source view and gives each one a debouncing click listener
 * that calls the matching click handler; unbind undoes both. It keeps its own references to the
 * clicked views because unbind clears the widget's fields before detaching the listeners.
 */
package com.zalnonia.passenger.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class PickUpDropOffBookingWidget_ViewBinding implements Unbinder {
  private PickUpDropOffBookingWidget target;

  private View pickUpView;

  private View dropOffView;

  private View secondDropOffView;

  private View addDropOffView;

  private View switchDropOffView;

  public PickUpDropOffBookingWidget_ViewBinding(PickUpDropOffBookingWidget target) {
    // The widget itself is the source, so the lookups succeed only once the address layout has
    // been inflated into it.
    this(target, target);
  }

  /**
   * target is final because the listeners capture it and call its handlers after construction.
   */
  public PickUpDropOffBookingWidget_ViewBinding(final PickUpDropOffBookingWidget target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, naming the field and the method in its
    // message; castView fails the same way on a view that is not a TextView.
    view = Utils.findRequiredView(source, R.id.sub_view_booking_text_pickup, "field 'mPickUpTextView' and method 'onBookingPickUpLayoutClick'");
    target.mPickUpTextView = Utils.castView(view, R.id.sub_view_booking_text_pickup, "field 'mPickUpTextView'", TextView.class);
    pickUpView = view;
    // The debouncing listener drops clicks on any debounced view until its re-enable post has run,
    // so a quick double tap starts only one point selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingPickUpLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_view_booking_text_dropoff, "field 'mDropOffTextView' and method 'onBookingFirstDropOffLayoutClick'");
    target.mDropOffTextView = Utils.castView(view, R.id.sub_view_booking_text_dropoff, "field 'mDropOffTextView'", TextView.class);
    dropOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingFirstDropOffLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_view_booking_text_second_dropoff, "field 'mSecondDropOffTextView' and method 'onBookingSecondDropOffLayoutClick'");
    target.mSecondDropOffTextView = Utils.castView(view, R.id.sub_view_booking_text_second_dropoff, "field 'mSecondDropOffTextView'", TextView.class);
    secondDropOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingSecondDropOffLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dropoff, "field 'mAddDropOffButton' and method 'onAddDropOffClick'");
    // The two buttons are bound as plain Views, so no cast is needed.
    target.mAddDropOffButton = view;
    addDropOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddDropOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_dropoff, "field 'mSwitchDropOffButton' and method 'onSwitchDropOffClick'");
    target.mSwitchDropOffButton = view;
    switchDropOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchDropOffClick();
      }
    });
  }

  @Override
  public void unbind() {
    PickUpDropOffBookingWidget target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPickUpTextView = null;
    target.mDropOffTextView = null;
    target.mSecondDropOffTextView = null;
    target.mAddDropOffButton = null;
    target.mSwitchDropOffButton = null;

    // Listeners are detached through the kept references, since the widget's fields were set to
    // null above; this stops the views from calling the released widget.
    pickUpView.setOnClickListener(null);
    pickUpView = null;
    dropOffView.setOnClickListener(null);
    dropOffView = null;
    secondDropOffView.setOnClickListener(null);
    secondDropOffView = null;
    addDropOffView.setOnClickListener(null);
    addDropOffView = null;
    switchDropOffView.setOnClickListener(null);
    switchDropOffView = null;
  }
}
