/*
 * Binds the plan-creation screen's views into HitchCreatePlanActivity's fields and connects taps
 * on eight views to its click handlers. The constructor looks up each view by id under a root view
 * and casts it where the field has a type. Every clicked view is also kept in a private field so
 * that unbind can detach its listener later. unbind may run once per binding, and afterwards the
 * target's view fields are null.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchRouteWeekView;
import com.zalnonia.passenger.widget.ScrollingTextView;

public class HitchCreatePlanActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private HitchCreatePlanActivity target;

  /**
   * Views that carry click listeners are held here only so unbind can remove those listeners. The
   * target's own fields may point to the same views.
   */
  private View createButtonView;

  private View clearDropOffView;

  private View timeView;

  private View seatCountView;

  private View genderView;

  private View pickUpView;

  private View dropOffView;

  private View dateView;

  /**
   * The window's decor view is the search root, so every id below must exist somewhere in the
   * activity's window.
   */
  public HitchCreatePlanActivity_ViewBinding(HitchCreatePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source or has the wrong type, and the
   * description string names the field or method in the message. A layout that drops one of these
   * ids therefore fails here instead of leaving a null field to fail later.
   */
  public HitchCreatePlanActivity_ViewBinding(final HitchCreatePlanActivity target, View source) {
    this.target = target;

    View view;
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.mot_time_textview, "field 'mTimeTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.mot_date_textview, "field 'mDateTextView'", TextView.class);
    target.mSeatCountSpinner = Utils.findRequiredViewAsType(source, R.id.mot_seat_spinner, "field 'mSeatCountSpinner'", Spinner.class);
    target.mGenderCheckBox = Utils.findRequiredViewAsType(source, R.id.mot_mix_males_check, "field 'mGenderCheckBox'", CheckBox.class);
    target.mPickUpTextView = Utils.findRequiredViewAsType(source, R.id.mot_pick_up_point_textview, "field 'mPickUpTextView'", ScrollingTextView.class);
    target.mDropOffTextView = Utils.findRequiredViewAsType(source, R.id.mot_drop_point_textview, "field 'mDropOffTextView'", ScrollingTextView.class);
    // The create button is both a field and a click target, so it is found once, cast to Button,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.mot_create_route_button, "field 'mCreateButton' and method 'onClickCreatePlan'");
    target.mCreateButton = Utils.castView(view, R.id.mot_create_route_button, "field 'mCreateButton'", Button.class);
    createButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
    // re-enable it posts. It then calls the target's handler with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCreatePlan();
      }
    });
    target.mWeekView = Utils.findRequiredViewAsType(source, R.id.mot_weekview, "field 'mWeekView'", HitchRouteWeekView.class);
    target.mHitchPickUpDropOffPin = Utils.findRequiredViewAsType(source, R.id.mot_pin_imageview, "field 'mHitchPickUpDropOffPin'", ImageView.class);
    // The view under the pick-up clear-button id is stored as mHitchClearDropOff and calls
    // onClickClearDropOff.
    view = Utils.findRequiredView(source, R.id.mot_pick_up_point_clear_button, "field 'mHitchClearDropOff' and method 'onClickClearDropOff'");
    target.mHitchClearDropOff = Utils.castView(view, R.id.mot_pick_up_point_clear_button, "field 'mHitchClearDropOff'", ImageView.class);
    clearDropOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearDropOff();
      }
    });
    // The remaining five targets are layout containers bound only for clicks. None of them is
    // assigned to a target field, so a tap anywhere in the row's area triggers its handler.
    view = Utils.findRequiredView(source, R.id.mot_time_layout, "method 'onClickTime'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.mot_seat_layout, "method 'onClickSeatCount'");
    seatCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSeatCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.mot_checkbox_layout, "method 'onClickGender'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.mot_pick_up_point_layout, "method 'onClickPickUp'");
    pickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPickUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.mot_drop_point_layout, "method 'onClickDropOff'");
    dropOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDropOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.mot_date_layout, "method 'onClickDate'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and set to null first, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    HitchCreatePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's view references lets the views be collected even if the activity
    // object lives longer than they do.
    target.mTimeTextView = null;
    target.mDateTextView = null;
    target.mSeatCountSpinner = null;
    target.mGenderCheckBox = null;
    target.mPickUpTextView = null;
    target.mDropOffTextView = null;
    target.mCreateButton = null;
    target.mWeekView = null;
    target.mHitchPickUpDropOffPin = null;
    target.mHitchClearDropOff = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the target, so otherwise the views would keep the activity reachable.
    createButtonView.setOnClickListener(null);
    createButtonView = null;
    clearDropOffView.setOnClickListener(null);
    clearDropOffView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    seatCountView.setOnClickListener(null);
    seatCountView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    pickUpView.setOnClickListener(null);
    pickUpView = null;
    dropOffView.setOnClickListener(null);
    dropOffView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
