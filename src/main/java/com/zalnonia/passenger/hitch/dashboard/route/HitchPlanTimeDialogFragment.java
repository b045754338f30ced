/*
 * Dialog for picking an hour, a minute and whether the time is a departure or an arrival, which
 * then reports the choice to the hosting HitchCreatePlanActivity. The selection is tracked as
 * positions in two integer arrays from resources. Arguments seed those positions, saved state
 * overrides them, and the wheel listeners update them. clampIndices keeps both indices inside
 * their arrays before the wheels show them and again before OK reads the values. A static click
 * listener handles the four buttons through a weak reference to the fragment.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.zalnonia.passenger.hitch.widget.WheelView;

import java.lang.ref.WeakReference;

public class HitchPlanTimeDialogFragment extends ASafeDialogFragment {

  public static final String TAG = HitchPlanTimeDialogFragment.class.getSimpleName();

  /**
   * Index into hourValues, not the hour itself; the same holds for minuteIndex and minuteValues.
   */
  private int hourIndex;
  private int[] hourValues;
  private int minuteIndex;
  private int[] minuteValues;
  /**
   * 0 means departure and 1 means arrival, matching the buttons that set them.
   */
  private int timeType = 0;

  /**
   * Takes actual hour and minute values; onCreateView converts them to indices by searching the
   * resource arrays.
   */
  public static HitchPlanTimeDialogFragment newInstance(
      int hour,
      int minute,
      int timeType) {

    HitchPlanTimeDialogFragment fragment = new HitchPlanTimeDialogFragment();
    Bundle args = new Bundle();
    args.putInt("extra_hour", hour);
    args.putInt("extra_minute", minute);
    args.putInt("extra_time_type", timeType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.hitch_dialog_create_plan_time, null);
    HitchCreatePlanActivity parentActivity = getParentActivity();
    // Without a HitchCreatePlanActivity host, the inflated layout is returned as is, with no
    // wheels filled and no button listeners.
    if (parentActivity != null) {

      hourValues = getResources().getIntArray(R.array.hitch_create_plan_hour_values);
      minuteValues = getResources().getIntArray(R.array.hitch_create_plan_minute_values);

      Bundle arguments = getArguments();
      if (arguments != null) {
        if (arguments.containsKey("extra_hour")) {
          int hour = arguments.getInt("extra_hour");
          // Any result outside the array is pulled back inside by clampIndices below.
          hourIndex = HitchArrayUtils.indexOf(hour, hourValues);
        }

        if (arguments.containsKey("extra_minute")) {
          int minute = arguments.getInt("extra_minute");
          minuteIndex = HitchArrayUtils.indexOf(minute, minuteValues);
        }

        if (arguments.containsKey("extra_time_type")) {
          timeType = arguments.getInt("extra_time_type");
        }
      }


      // Saved indices win over the arguments, so a restored dialog shows what the user last picked
      // rather than the starting values.
      if (savedInstanceState != null) {
        if (savedInstanceState.containsKey("state_hour_index")) {
          hourIndex = savedInstanceState.getInt("state_hour_index");
        }

        if (savedInstanceState.containsKey("state_minute_index")) {
          minuteIndex = savedInstanceState.getInt("state_minute_index");
        }

        if (savedInstanceState.containsKey("state_time_type")) {
          timeType = savedInstanceState.getInt("state_time_type");
        }
      }

      // Must run before setSelection so the wheels never receive an out-of-range index.
      clampIndices();

      WheelView hourWheelView = (WheelView) view.findViewById(R.id.hourWheelView);
      // With an offset of 1, the listener's selectedIndex is one higher than the array index,
      // hence the minus 1 below: selectedIndex 1 maps to hourValues[0].
      hourWheelView.setOffset(1);
      hourWheelView.setItems(HitchArrayUtils.toStrings(hourValues));
      hourWheelView.setSelection(hourIndex);
      hourWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
        @Override
        public void onSelected(int selectedIndex, String item) {
          hourIndex = selectedIndex - 1;
          clampIndices();
        }
      });

      WheelView minuteWheelView = (WheelView) view.findViewById(R.id.minuteWheelView);
      minuteWheelView.setOffset(1);
      minuteWheelView.setItems(HitchArrayUtils.toStrings(minuteValues));
      minuteWheelView.setSelection(minuteIndex);
      minuteWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
        @Override
        public void onSelected(int selectedIndex, String item) {
          minuteIndex = selectedIndex - 1;
          clampIndices();
        }
      });

      // One listener serves all four buttons and keeps the root view so it can restyle the type
      // buttons.
      TimeViewClickListener clickListener = new TimeViewClickListener(view, this);
      view.findViewById(R.id.cancelButton).setOnClickListener(clickListener);
      view.findViewById(R.id.okButton).setOnClickListener(clickListener);
      view.findViewById(R.id.departureButton).setOnClickListener(clickListener);
      view.findViewById(R.id.arrivalButton).setOnClickListener(clickListener);

      updateTimeTypeSelection(view, timeType);
    }

    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves indices rather than values; onCreateView reads them back under these keys.
    outState.putInt("state_hour_index", hourIndex);
    outState.putInt("state_minute_index", minuteIndex);
    outState.putInt("state_time_type", timeType);

    super.onSaveInstanceState(outState);
  }

  /**
   * The chosen type gets the rounded white background drawable and white text, and the other gets
   * a transparent background and black text; both views must be TextViews for the casts.
   */
  private void updateTimeTypeSelection(View view, int timeType) {
    View departureButton = view.findViewById(R.id.departureButton);
    View arrivalButton = view.findViewById(R.id.arrivalButton);
    if (timeType == 0) {
      departureButton.setBackgroundResource(R.drawable.bg_white_2_radii);
      arrivalButton.setBackgroundColor(Color.TRANSPARENT);

      ((TextView) departureButton).setTextColor(Color.WHITE);
      ((TextView) arrivalButton).setTextColor(Color.BLACK);
    }
    else {
      departureButton.setBackgroundColor(Color.TRANSPARENT);
      arrivalButton.setBackgroundResource(R.drawable.bg_white_2_radii);

      ((TextView) departureButton).setTextColor(Color.BLACK);
      ((TextView) arrivalButton).setTextColor(Color.WHITE);
    }
  }

  /**
   * Pulls each index into 0 to length minus 1: with 24 hour values, 30 becomes 23 and -1 becomes
   * 0. The upper check is skipped while an array is still null, before onCreateView has loaded it.
   */
  private void clampIndices() {
    if (hourValues != null && hourIndex >= hourValues.length - 1) {
      hourIndex = hourValues.length - 1;
    }
    if (hourIndex < 0) {
      hourIndex = 0;
    }

    if (minuteValues != null && minuteIndex >= minuteValues.length - 1) {
      minuteIndex = minuteValues.length - 1;
    }
    if (minuteIndex < 0) {
      minuteIndex = 0;
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Removes the dialog's title area; a window feature has to be requested before the dialog's
    // content is set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Override
  protected String getAnalyticsScreenName() {
    return null;
  }

  @Override
  protected String getAnalyticsStateName() {
    return null;
  }

  /**
   * Returns null when detached or when hosted by any other activity, and callers treat that as no
   * one to notify.
   */
  private HitchCreatePlanActivity getParentActivity() {
    return (getActivity() != null && getActivity() instanceof HitchCreatePlanActivity) ? ((HitchCreatePlanActivity) getActivity()) : null;
  }

  /**
   * Static and holding only a weak reference, so the listener, which the views keep, does not
   * itself keep the fragment reachable.
   */
  private static class TimeViewClickListener implements View.OnClickListener {

    private final View timeView;
    private final WeakReference<HitchPlanTimeDialogFragment> fragmentRef;

    public TimeViewClickListener(View timeView, HitchPlanTimeDialogFragment fragment) {
      this.timeView = timeView;
      this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onClick(View v) {
      HitchPlanTimeDialogFragment fragment = this.fragmentRef.get();
      // Clicks are ignored once the fragment is gone or isSafe reports false.
      if (fragment != null && fragment.isSafe()) {
        switch (v.getId()) {
          case R.id.arrivalButton:
            fragment.timeType = 1;
            fragment.updateTimeTypeSelection(timeView, fragment.timeType);
            break;

          case R.id.departureButton:
            fragment.timeType = 0;
            fragment.updateTimeTypeSelection(timeView, fragment.timeType);
           break;

          case R.id.cancelButton:
            // Cancel records the same analytics event as OK, then closes without reporting a time.
            AnalyticsManager.getInstance().trackHitchPlanTimeClick();
            fragment.dismiss();
            break;

          case R.id.okButton:
            AnalyticsManager.getInstance().trackHitchPlanTimeClick();
            // Make sure that indexes are within the arrays' bounds
            fragment.clampIndices();

            // Sends the looked-up hour and minute values, not the indices, together with the type;
            // the dialog closes whether or not a host received them.
            HitchCreatePlanActivity parentActivity = fragment.getParentActivity();
            if (parentActivity != null) {
              parentActivity.onTimeSelected(fragment.hourValues[fragment.hourIndex],
                  fragment.minuteValues[fragment.minuteIndex],
                  fragment.timeType);
            }
            fragment.dismiss();
            break;
        }
      }
    }
  }
}
