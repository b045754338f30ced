/*
 * Drives a screen where a driver builds a new hitch plan or edits an existing one, then sends it
 * to the backend and returns the saved plan to the caller. The single `plan` field is the working
 * copy: onCreate loads or builds it, and the click handlers, dialog callbacks and place-picker
 * results write into it. updateViews then redraws every field from it. submitPlan validates the
 * plan, fixes its start time and calls the create or edit API according to `requestMode`. The
 * reply arrives asynchronously on the nested `EventListener` as a create or edit response, which
 * either finishes with the plan id or shows a message picked from the response's flags and code.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchdriver.HitchCreateRouteAnalytics;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchCreatePlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchEditPlanResponse;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.zalnonia.passenger.hitch.utils.HitchDateUtils;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtils;
import com.zalnonia.passenger.hitch.widget.HitchRouteWeekView;
import com.zalnonia.passenger.richpoi.RichPoiActivity;
import com.zalnonia.passenger.utils.TypefaceUtils;
import com.zalnonia.passenger.widget.ScrollingTextView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.parceler.Parcels;

/**
 * Hours are held in a mixed 12/24 form: timeType 0 is AM, 1 is PM, AM midnight is stored as 12,
 * and PM hours may be 12 to 24. Both updateViews and buildPlanCalendar read this form.
 */
public class HitchCreatePlanActivity extends ATrackedActivity {
    private static final String logTag = HitchCreatePlanActivity.class.getSimpleName();

    @BindView(R.id.tv_date)
    TextView mDateTextView;
    @BindView(R.id.st_create_destination)
    ScrollingTextView mPickUpTextView;
    @BindView(R.id.iv_pin_create_start)
    ImageView mHitchPickUpDropOffPin;
    @BindView(R.id.st_create_start)
    ScrollingTextView mDropOffTextView;
    @BindView(R.id.tv_time)
    TextView mTimeTextView;
    @BindView(R.id.spinner_seat_count)
    Spinner mSeatCountSpinner;
    @BindView(R.id.checkbox_gender)
    CheckBox mGenderCheckBox;
    @BindView(R.id.route_week_view)
    HitchRouteWeekView mWeekView;
    @BindView(R.id.iv_round_clear_create_start)
    ImageView mHitchClearDropOff;
    @BindView(R.id.bt_create_plan)
    Button mCreateButton;

    /**
     * 1 means create and 2 means edit; it is read from the request code given at launch, so
     * callers must pass 1 or 2 as that code.
     */
    private int requestMode;
    /**
     * Seat choices shown by the spinner; the adapter is built from the same array, so a spinner
     * position indexes straight into it.
     */
    private int[] seatCounts;
    private ArrayAdapter seatCountAdapter;
    /**
     * One flag per weekday, where index i matches bit i of the plan's schedule; updateWeekView
     * rebuilds it from the schedule on every redraw.
     */
    private boolean[] repeatDays = new boolean[]{false, false, false, false, false, false, false};

    private HitchPlan plan;
    /**
     * Kept so the dialog callbacks below can be matched to the dialogs opened by showDateDialog
     * and showTimeDialog.
     */
    private HitchPlanDateDialogFragment dateDialog;
    private HitchPlanTimeDialogFragment timeDialog;

    /**
     * Launch HitchCreatePlanActivity with an initial HitchPlan object
     *
     * @param activity    the {@link Activity}
     * @param requestCode the activity requestCode
     * @param plan        {@link HitchPlan}
     */
    public static void launchWithPlan(Activity activity, int requestCode, HitchPlan plan) {
        Intent intent = new Intent(activity, HitchCreatePlanActivity.class);
        Bundle bundle = new Bundle();
        // The request code is stored in the extras as well, because onCreate reads it back as the
        // create/edit mode.
        bundle.putInt("request_code", requestCode);
        // A null plan is simply left out, so onCreate falls back to a default plan.
        if (null != plan) {
            bundle.putParcelable("plan", plan);
        }
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launch(Activity activity, int requestCode) {
        launchWithPlan(activity, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v_hitch_create_plan);

        setupToolbar(getString(R.string.hitch_plan_create_title));

        // setup the spinner to show seat count
        seatCounts = ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(CacheUtils.getServiceType())
                ? HitchArrayUtils.buildSeatCounts(4) : HitchArrayUtils.buildSeatCounts(1);
        // Create an ArrayAdapter using the string array and a default spinner layout
        seatCountAdapter = new ArrayAdapter(this, R.layout.spinner_item,
            HitchArrayUtils.toStringArray(seatCounts));
        // Specify the layout to use when the list of choices appears
        seatCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        mSeatCountSpinner.setAdapter(seatCountAdapter);

        //to create a new plan
        requestMode = 1;
        // Create mode is assumed until the launch extras say otherwise, so the button starts with
        // the create label.
        mCreateButton.setText(getString(R.string.hitch_plan_create_title));

        // Both address fields start in the hint typeface with placeholder text; updateViews and
        // the apply methods switch them to the value typeface once the plan has keywords.
        mPickUpTextView.setTypeface(TypefaceUtils.getHintTypeface(this));
        mPickUpTextView.setText(R.string.hitch_plan_create_address_start);

        mDropOffTextView.setTypeface(TypefaceUtils.getHintTypeface(this));
        mDropOffTextView.setText(R.string.hitch_plan_create_address_end);

        // Until a drop-off exists the pin shows ic_pin_a and the clear button stays hidden;
        // applyDropOff and clearDropOff toggle these two together.
        mHitchPickUpDropOffPin.setImageResource(R.drawable.ic_pin_a);
        mHitchClearDropOff.setVisibility(View.GONE);

        Intent intent = getIntent();
        // With no intent the screen backs out, and none of the remaining setup, including the
        // listeners, runs.
        if (null == intent) {
            onBackPressed();
        } else {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // A missing request code falls back to 1, which is create mode.
                requestMode = bundle.getInt("request_code", 1);

                // if to modify an existing plan
                if (2 == requestMode && bundle.containsKey("plan")) {
                    // A plan from the extras is used only in edit mode; its hour and minute are
                    // turned into local time before anything is displayed.
                    plan = bundle.getParcelable("plan");
                    convertPlanTimeToLocal();

                    // Calling setupToolbar again replaces the create title that was set earlier.
                    setupToolbar(getString(R.string.hitch_plan_edit_title));
                    mCreateButton.setText(getString(R.string.hitch_plan_edit_title));
                }
            }

            // A plan from saved state replaces the one from the extras after that conversion, so
            // the already-local values saved before recreation are kept and not converted twice.
            if (null != savedInstanceState) {
                if (savedInstanceState.containsKey("extra_plan")) {
                    plan = savedInstanceState.getParcelable("extra_plan");
                }
            }

            // Reached in create mode, or when edit mode had no plan extra and nothing was saved.
            if (null == plan) {
                createDefaultPlan();
            }

            // The views are filled before the listeners below are attached, so the initial
            // setChecked on the gender box does not pass through its listener.
            updateViews();

            mSeatCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position,
                        long id) {
                    if (null != plan) {
                        AnalyticsManager.getInstance().setSeatCountSelectedAt(System.currentTimeMillis());
                        // The position maps to a seat count through seatCounts, e.g. position 0
                        // gives seatCounts[0].
                        plan.setSeatNum(seatCounts[position]);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            mGenderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (null != plan) {
                        AnalyticsManager.getInstance().setGenderCheckedAt(System.currentTimeMillis());
                        plan.setSameGender(isChecked);
                    }
                }
            });
        }
    }

    private void setupToolbar(String title) {
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar((Toolbar) findViewById(R.id.fragment_toolbar));
        // Show up button by adding a DisplayHomeAsUp
        ActionBar actionBar = getSupportActionBar();
        // The action bar can be null if the toolbar is missing from the layout, so the title and
        // up button are only set when it exists.
        if (null != actionBar) {
            // Setting the title
            actionBar.setTitle(title);
            // Setting displaying button
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under "extra_plan", the key onCreate checks on recreation, so user edits survive
        // things like rotation.
        if (null != plan) {
            outState.putParcelable("extra_plan", plan);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Convert the time in plan to local timezone time
     * for edit usages.
     */
    private void convertPlanTimeToLocal() {
        // Builds today's date in GMT at the plan's hour and minute; with a device zone of GMT+8, a
        // plan at 14:30 becomes 22:30 local, and setPlanHour stores 22 with timeType 1.
        Calendar planTimeCalendar = Calendar.getInstance(TimeZone.getTimeZone("Etc/GMT"));
        planTimeCalendar.set(planTimeCalendar.get(Calendar.YEAR),
            planTimeCalendar.get(Calendar.MONTH), planTimeCalendar.get(Calendar.DAY_OF_MONTH),
            plan.getStartHour(), plan.getStartMin(), planTimeCalendar.get(Calendar.SECOND));

        // Reading the same instant through a default-zone calendar yields the local hour of day (0
        // to 23) and minute.
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTimeInMillis(planTimeCalendar.getTimeInMillis());
        setPlanHour(plan, localCalendar.get(Calendar.HOUR_OF_DAY));
        plan.setStartMin(localCalendar.get(Calendar.MINUTE));
    }

    /**
     * Create a default plan
     */
    private void createDefaultPlan() {
        plan = new HitchPlan();

        // set to current time plus the lead time, rounded up to the next 5 minutes
        Calendar calendar = Calendar.getInstance();
        // Example: at 10:37 with a 30-minute lead time the calendar reaches 11:07, and the next
        // step moves it to 11:10.
        calendar.add(Calendar.MINUTE, getLeadTime());
        int min = calendar.get(Calendar.MINUTE);
        // The net change is 5 - min % 5 minutes, so the time always moves forward by 1 to 5
        // minutes: 42 becomes 45, and 40 becomes 45 as well, not 40.
        calendar.add(Calendar.MINUTE, min - min % 5 + 5 - min);
        // The calendar's hour is 0 to 23 and is turned into the plan's AM/PM form here.
        setPlanHour(plan, calendar.get(Calendar.HOUR_OF_DAY));
        plan.setStartMin(calendar.get(Calendar.MINUTE));
        // repeatDays are all false on a fresh screen, so the default schedule packs to 0.
        plan.setSchedule(packWeekdayFlags());
        plan.setSeatNum(4);
        plan.setType("one");
        // Start time is kept in seconds; the views and dialogs multiply by 1000 before use.
        plan.setStartTime(calendar.getTimeInMillis() / 1000);
    }

    /**
     * Get the lead_time for the current service type.
     *
     * @return the minutes the hitch plan time has to leads current time.
     */
    private int getLeadTime() {
        // Minutes the plan time must lie ahead of now for the current hitch service. The same value
        // is used for the default time, validation and the server's "406" message.
        return HitchRolloutUtils.getAdvancedRouteTime(CacheUtils.getTaxiTypeId(), this);
    }

    /**
     * Get the max_advance_days for this service.
     *
     * @return The max number of days future from today to pick a plan date.
     */
    private int getMaxAdvanceDays() {
        // Used only to fill the message shown for a "407" reply from the server.
        return HitchRolloutUtils.getPreRouteDays(CacheUtils.getTaxiTypeId(), this);
    }

    /**
     * Set the plan's hour and AM/PM type from an hour of day
     *
     * @param plan {@link HitchPlan}
     * @param hour hour in 24 hour format
     */
    private void setPlanHour(HitchPlan plan, int hour) {
        // Hours 12 to 23 keep their value with timeType 1, so 13 stays 13 and is shown as 01 PM;
        // hours 0 to 11 get timeType 0, and 0 becomes 12 so midnight shows as 12 AM.
        if (null != plan) {
            if (hour >= 12) {
                plan.setTimeType(1);
            } else {
                plan.setTimeType(0);
                if (0 == hour) {
                    hour = 12;
                }
            }
            plan.setStartHour(hour);
        }
    }


    /**
     * Redraws every field from the plan and does nothing when there is no plan; it also resets
     * repeatDays through updateWeekView.
     */
    private void updateViews() {
        if (null != plan) {
            // pick up && drop off
            if (!TextUtils.isEmpty(plan.getStartKeywords())) {
                mPickUpTextView.setTypeface(TypefaceUtils.getValueTypeface(this));
                mPickUpTextView.setText(plan.getStartKeywords());

            }

            if (!TextUtils.isEmpty(plan.getEndKeywords())) {
                mDropOffTextView.setTypeface(TypefaceUtils.getValueTypeface(this));
                mDropOffTextView.setText(plan.getEndKeywords());

                mHitchPickUpDropOffPin.setImageResource(R.drawable.ic_pin_point_a);

                mHitchClearDropOff.setVisibility(View.VISIBLE);
            }

            // time
            StringBuilder sb = null;

            // hours
            int hours = plan.getStartHour();
            // Hours above 12 are reduced for display, so 22 shows as 10 and the 24 stored for noon
            // by onTimeSelected shows as 12.
            String hoursString = String.valueOf(hours);
            if (hours > 12) {
                hours = hours - 12;
                hoursString = String.valueOf(hours);
            }

            // Pads to two digits, e.g. 7 becomes "07"; minutes below get the same treatment.
            if (hours < 10) {
                sb = new StringBuilder();
                sb.append(0);
                sb.append(hoursString);
                hoursString = sb.toString();
            }

            // minutes
            int min = plan.getStartMin();
            String minString = String.valueOf(min);
            if (min < 10) {
                sb = new StringBuilder();
                sb.append(0);
                sb.append(minString);
                minString = sb.toString();
            }
            String time = null;
            // A timeType other than 0 or 1 leaves time null, so the label keeps its previous text.
            if (0 == plan.getTimeType()) {
                sb = new StringBuilder();
                sb.append(hoursString).append(":").append(minString).append(" ").append("AM");
                time = sb.toString();
            } else if (1 == plan.getTimeType()) {
                sb = new StringBuilder();
                sb.append(hoursString).append(":").append(minString).append(" ").append("PM");
                time = sb.toString();
            }

            if (!TextUtils.isEmpty(time)) {
                mTimeTextView.setText(time);
            }

            // seat count
            if (null != seatCounts && seatCounts.length > 0) {
                // indexOf finds the plan's seat number inside seatCounts, keeping the spinner in
                // step with the plan.
                mSeatCountSpinner.setSelection(HitchArrayUtils.indexOf(plan.getSeatNum(), seatCounts));
            }

            // is same gender
            mGenderCheckBox.setChecked(plan.isSameGender());

            // date
            if (plan.isSingleRoute()) {
                //date
                mDateTextView.setText(getString(R.string.hitch_plan_single));

                // The plan's date is formatted from its start time in seconds, in UK English, like
                // "Mon 05 March 2024"-style text with day name, day, month name and year.
                SimpleDateFormat dateFormat = new SimpleDateFormat("E dd MMMM yyyy", Locale.UK);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(plan.getStartTime() * 1000L);
                String date = dateFormat.format(cal.getTime());
                mDateTextView.setText(date);

                // no week arrow on single plan
                View arrow = findViewById(R.id.ivArrowRepeat);
                // The repeat arrow is hidden for a single plan and shown again for a repeating
                // one.
                arrow.setVisibility(View.GONE);
            } else if (plan.isRepeatRoute()) {
                mDateTextView.setText(getString(R.string.hitch_plan_create_repeat));

                // visible week arrow on repeat plan
                View arrow = findViewById(R.id.ivArrowRepeat);
                arrow.setVisibility(View.VISIBLE);
            }

            // Rebuilds repeatDays from the plan's schedule and passes them to the week view.
            updateWeekView();
        }
    }

    @OnClick(R.id.tv_time)
    public void onClickTime() {
        // The click time is recorded before the dialog opens; the chosen value comes back through
        // onTimeSelected.
        AnalyticsManager.getInstance().trackTimeClick();
        AnalyticsManager.getInstance().setTimeClickedAt(System.currentTimeMillis());
        HitchCreateRouteAnalytics.selectTime(getAnalyticsStateName());
        showTimeDialog();
    }

    @OnClick(R.id.spinner_seat_count)
    public void onClickSeatCount() {
        if (null != mSeatCountSpinner) {
            // The reported seat figure is the selected position plus one, taken before the spinner
            // opens.
            HitchCreateRouteAnalytics.trackNumberOfSeats(getAnalyticsStateName(), mSeatCountSpinner.getSelectedItemPosition() + 1);
            mSeatCountSpinner.performClick();
        }
    }

    @OnClick(R.id.checkbox_gender)
    public void onClickGender() {
        HitchCreateRouteAnalytics.sameGender(getAnalyticsStateName());
        mGenderCheckBox.performClick();
    }

    @OnClick(R.id.st_create_destination)
    public void onClickPickUp() {
        HitchCreateRouteAnalytics.pickupAddress(getAnalyticsStateName());
        // Request codes 106 and 107 are the ones onActivityResult uses to tell a pick-up result
        // from a drop-off result.
        openPoiPicker("pickup", 106);
    }

    @OnClick(R.id.st_create_start)
    public void onClickDropOff() {
        HitchCreateRouteAnalytics.dropoffAddress(getAnalyticsStateName());
        openPoiPicker("dropoff", 107);
    }

    @OnClick(R.id.iv_round_clear_create_start)
    public void onClickClearDropOff() {
        clearDropOff();
    }

    @OnClick(R.id.bt_create_plan)
    public void onClickCreatePlan() {
        // The click time is recorded before validation, so it is logged even when submitPlan stops
        // on missing input.
        AnalyticsManager.getInstance().setCreateClickedAt(System.currentTimeMillis());
        HitchCreateRouteAnalytics.createRoute(getAnalyticsStateName());
        submitPlan();
    }

    @OnClick(R.id.tv_date)
    public void onClickDate() {
        HitchCreateRouteAnalytics.selectDate(getAnalyticsStateName());
        showDateDialog();
    }

    /**
     * Check any missing input information and inform the user to fill them.
     *
     * @return true if all required input is fulfilled, false otherwise
     */
    private boolean validateInput() {
        // The checks run in a fixed order and stop at the first failure, so only one message is
        // shown at a time.
        boolean result = true;

        // A place needs both its full address and its short keywords; clearDropOff empties both
        // for the drop-off, so clearing makes this check fail.
        if (TextUtils.isEmpty(plan.getStartAddress()) || TextUtils.isEmpty(plan.getStartKeywords())) {
            Toast.makeText(this, getString(R.string.hitch_plan_tip_select_pickup), Toast.LENGTH_SHORT)
                .show();
            result = false;
        } else if (TextUtils.isEmpty(plan.getEndAddress()) || TextUtils.isEmpty(plan.getEndKeywords())) {
            Toast.makeText(this, getString(R.string.hitch_plan_tip_select_dropoff), Toast.LENGTH_SHORT)
                    .show();
            result = false;
        } else if (TextUtils.isEmpty(mTimeTextView.getText().toString())) {
            // The time is judged by the label, which stays empty when updateViews never wrote a
            // time to it.
            Toast.makeText(this, getString(R.string.hitch_plan_tip_select_time), Toast.LENGTH_SHORT).show();
            result = false;
        } else if (plan.isRepeatRoute() && plan.getSchedule() <= 0) {
            // A repeating plan needs at least one weekday bit set in its schedule.
            Toast.makeText(this, getString(R.string.hitch_plan_tip_select_date), Toast.LENGTH_SHORT)
                .show();
            result = false;
        } else if (plan.isSingleRoute()) {
            // Only a single plan has its date and time checked against the lead time; repeating
            // plans skip this.
            Calendar calendar = buildPlanCalendar(plan.getStartTime() * 1000L, plan.getStartHour(), plan.getStartMin(), plan.getTimeType());
            int leadTime = getLeadTime();
            if (!HitchDateUtils.isAtLeastMinutesAhead(leadTime, calendar.getTimeInMillis())) {
                Toast.makeText(this, getString(R.string.hitch_plan_tip_create_lead_time,
                    getResources().getQuantityString(R.plurals.act_hitch_owner_plan_min, leadTime, leadTime)),
                    Toast.LENGTH_LONG).show();
                result = false;
            }
        }
        return result;
    }

    /**
     * Convert the repeat schedule to checkbox based boolean array of weekdays.
     *
     * @param weekdays the int format week days from hitch plan
     */
    private boolean[] toWeekdayFlags(int weekdays) {
        // Bit i of the schedule sets flag i; a schedule of 5 (binary 101) gives flags 0 and 2 true
        // and the rest false, and bits above the seventh are ignored.
        int schedule = weekdays;
        boolean[] weekdayFlag = new boolean[7];
        for (int i = 0; i < weekdayFlag.length; i++) {
            weekdayFlag[i] = ((1 << i) & schedule) > 0;
        }
        return weekdayFlag;
    }

    /**
     * Pack the selected weekdays flags into integer to be set on the HitchPlan
     * to be submitted to backend.
     *
     * @return the integer format of the schedule of week, bit output.
     */
    private int packWeekdayFlags() {
        // The inverse of toWeekdayFlags: flags 0 and 2 give 1 + 4 = 5.
        int schedule = 0;
        for (int i = 0; i < repeatDays.length; i++) {
            if (repeatDays[i]) {
                schedule += 1 << i;
            }
        }
        return schedule;
    }

    private void submitPlan() {
        // Nothing is sent if validation fails; the toast from validateInput is the only feedback.
        if (validateInput()) {
            // The dialog is not cancelable and is hidden by the EventListener handlers when a
            // reply arrives.
            showProgressDialog(getString(R.string.hitch_create_loading), false);
            if (plan.isSingleRoute()) {
                // A single plan with no schedule bits is sent with a schedule of 1.
                if (0 >= plan.getSchedule()) {
                    //this is single
                    plan.setSchedule(1);
                }
            }

            // Combines the stored date with the plan's hour and minute, seconds zeroed, in local
            // time.
            Calendar baseCal = buildPlanCalendar(plan.getStartTime() * 1000L, plan.getStartHour(),
                plan.getStartMin(), plan.getTimeType());

            // current service type
            String serviceType = CacheUtils.getServiceType();
            // The service type is sent with the request; with an empty one no request is made.
            if (!TextUtils.isEmpty(serviceType)) {
                // set start time as the server accepted seconds format
                plan.setStartTime(baseCal.getTimeInMillis() / 1000);
                // Either call returns at once; the result arrives later as a
                // HitchCreatePlanResponse or HitchEditPlanResponse on the event listener.
                if (1 == requestMode) {
                    // create a hitch plan in background
                    GrabHitchAPI.getInstance().createPlan(serviceType,
                            plan.getStartKeywords(),
                            plan.getStartAddress(),
                            plan.getStartLatitude(), plan.getStartLongitude(),
                            plan.getStartCityID(), plan.getEndKeywords(), plan.getEndAddress(),
                            plan.getEndLatitude(), plan.getEndLongitude(),
                            plan.getEndCityID(),
                            plan.getSeatNum(),
                            plan.isSameGender(),
                            "", plan.getSchedule(), plan.getStartTime(),
                            plan.getType());

                } else if (2 == requestMode) {
                    // modify an existing hitch plan in background
                    GrabHitchAPI.getInstance().editPlan(serviceType,
                            plan.getStartKeywords(),
                            plan.getStartAddress(),
                            plan.getStartLatitude(), plan.getStartLongitude(),
                            plan.getStartCityID(), plan.getEndKeywords(), plan.getEndAddress(),
                            plan.getEndLatitude(), plan.getEndLongitude(),
                            plan.getEndCityID(),
                            plan.getSeatNum(),
                            plan.isSameGender(),
                            "", plan.getSchedule(), plan.getStartTime(), plan.getId(),
                            plan.getType());
                }
            }
        }
    }

    /**
     * Takes the date in milliseconds and the hour in the plan's 12/24 form, and returns a local
     * calendar on that date with seconds set to 0.
     */
    private Calendar buildPlanCalendar(long date, int hours, int minutes, int clockType) {
        // start time
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(date);

        // 12 AM is midnight, 24 (12 PM from the time dialog) is noon
        int startHours = hours;
        // 12 AM maps to hour 0 and 24 maps to 12; any other hour is used as an hour of day as it
        // is, so 13 with clockType 1 stays 13.
        if (0 == clockType) {
            if (12 == startHours) {
                startHours = 0;
            }
        } else if (1 == clockType) {
            if (24 == startHours) {
                startHours = 12;
            }
        }

        // Only year, month and day are kept from the given date, so any time of day it held is
        // replaced.
        startCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
            startCalendar.get(Calendar.DAY_OF_MONTH), startHours, minutes, 0);
        return startCalendar;
    }

    private void openPoiPicker(String type, int requestCode) {
        // Launch search activity on RichPOI
        Intent intent = RichPoiActivity.createIntent(this, RichPoiActivity.buildHitchPlanData(this,
            plan, CacheUtils.getServiceType(), type, requestCode));
        // The result returns through onActivityResult with the same request code.
        startActivityForResult(intent, requestCode);
    }

    /**
     * The short address becomes the keywords shown in the view and the full address is stored
     * alongside it; validateInput needs both.
     */
    private void applyPickUp(PointOfInterest pickUp) {
        if (null != plan && null != pickUp) {
            if (!TextUtils.isEmpty(pickUp.getAddress())) {
                mPickUpTextView.setTypeface(TypefaceUtils.getValueTypeface(this));
                mPickUpTextView.setText(pickUp.getAddress());
            }
            // Plan fields are written even when the short address is empty, although the label is
            // then left unchanged.
            plan.setStartAddress(pickUp.getFullAddress());
            plan.setStartKeywords(pickUp.getAddress());
            plan.setStartLatitude(pickUp.getSafeLatLng().latitude);
            plan.setStartLongitude(pickUp.getSafeLatLng().longitude);
            plan.setStartCityID(pickUp.getCityId());
        }
    }

    /**
     * Mirrors applyPickUp for the end of the route, and also switches the pin image and shows the
     * clear button.
     */
    private void applyDropOff(PointOfInterest dropOff) {
        if (null != plan && null != dropOff) {
            if (!TextUtils.isEmpty(dropOff.getAddress())) {
                mDropOffTextView.setTypeface(TypefaceUtils.getValueTypeface(this));
                mDropOffTextView.setText(dropOff.getAddress());

                mHitchPickUpDropOffPin.setImageResource(R.drawable.ic_pin_point_a);

                mHitchClearDropOff.setVisibility(View.VISIBLE);
            }
            plan.setEndKeywords(dropOff.getAddress());
            plan.setEndAddress(dropOff.getFullAddress());
            plan.setEndLatitude(dropOff.getSafeLatLng().latitude);
            plan.setEndLongitude(dropOff.getSafeLatLng().longitude);
            plan.setEndCityID(dropOff.getCityId());
        }
    }

    /**
     * Resets the drop-off to empty strings, zero coordinates and city 0 and restores the hint
     * look, so validateInput asks for a drop-off again.
     */
    private void clearDropOff() {
        if (null != plan) {
            mHitchClearDropOff.setVisibility(View.GONE);
            mDropOffTextView.setText("");
            mDropOffTextView.setTypeface(TypefaceUtils.getHintTypeface(this));
            mHitchPickUpDropOffPin.setImageResource(R.drawable.ic_pin_a);
            plan.setEndKeywords("");
            plan.setEndAddress("");
            plan.setEndLatitude(0.0);
            plan.setEndLongitude(0.0);
            plan.setEndCityID(0);
        }
    }

    private void showTimeDialog() {
        // The dialog gets a 12-hour value: a stored 22 is passed as 10, together with the
        // timeType.
        int hours = plan.getStartHour();
        if (hours > 12) {
            hours = hours - 12;
        }

        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        android.support.v4.app.Fragment prev = getSupportFragmentManager().findFragmentByTag(HitchPlanTimeDialogFragment.TAG);
        // Any dialog already shown under the same tag is removed in the same transaction, so only
        // one exists at a time.
        if (prev != null) {
            ft.remove(prev);
        }

        timeDialog = HitchPlanTimeDialogFragment.newInstance(hours, plan.getStartMin(), plan.getTimeType());
        // Not cancelable, so the dialog closes only through its own actions.
        timeDialog.setCancelable(false);
        timeDialog.show(ft, HitchPlanTimeDialogFragment.TAG);
    }

    private void showDateDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(HitchPlanDateDialogFragment.TAG);
        if (prev != null) {
            ft.remove(prev);
        }

        // Mode 1 opens the single-date picker and 2 the repeat-days picker; the current repeatDays
        // preselect the weekdays.
        dateDialog = HitchPlanDateDialogFragment.newInstance(plan.getStartTime() * 1000L, repeatDays, plan.isSingleRoute() ? 1 : 2);
        dateDialog.setCancelable(false);
        dateDialog.show(ft, HitchPlanDateDialogFragment.TAG);
    }

    /**
     * Called back by the date dialog; it switches the plan to a single route even when it was a
     * repeating one.
     */
    public void onSingleDateSelected(long selectedDateMills) {
        if (isSafe()) {
            plan.setType("one");
            // A non-positive value keeps the previous start date.
            if (selectedDateMills > 0) {
                plan.setStartTime(selectedDateMills / 1000);
            }
            updateViews();
        }
    }

    public void onRepeatDaysSelected(boolean[] days) {
        if (isSafe()) {
            plan.setType("repeat");
            // The array is kept as it is given, and its packed bits become the schedule.
            repeatDays = days;
            // A repeating plan's date is set to now; only the hour and minute chosen later matter
            // for it.
            plan.setStartTime(System.currentTimeMillis() / 1000);
            plan.setSchedule(packWeekdayFlags());

            updateViews();
        }
    }

    public void onTimeSelected(int hour, int minute, int timeType) {
        if (null != plan) {
            if (1 == timeType) {
                // PM hours gain 12, so 12 PM becomes 24 and 1 PM becomes 13, which
                // buildPlanCalendar maps to 12 and 13.
                hour = hour + 12;
            }
            Calendar baseCal = buildPlanCalendar(plan.getStartTime() * 1000L, hour, minute, timeType);
            int validMins = getLeadTime();
            // A time closer than the lead time is rejected only for single plans; on rejection the
            // plan is left unchanged and the toast is the only result.
            if (plan.isSingleRoute() && !HitchDateUtils.isAtLeastMinutesAhead(validMins, baseCal.getTimeInMillis())) {
                String tip = getString(R.string.hitch_plan_tip_create_lead_time,
                    getResources().getQuantityString(R.plurals.act_hitch_owner_plan_min, validMins, validMins));
                Toast.makeText(this, tip, Toast.LENGTH_LONG)
                        .show();
            } else {
                plan.setStartHour(hour);
                plan.setStartMin(minute);
                plan.setTimeType(timeType);

                updateViews();
            }
        }
    }

    private void updateWeekView() {
        if (null != plan && null != mWeekView) {
            // repeatDays is replaced here, so flags passed in by onRepeatDaysSelected last only
            // until the next redraw.
            repeatDays = toWeekdayFlags(plan.getSchedule());
            mWeekView.setWeek(repeatDays);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // analytics - start
        AnalyticsManager.getInstance().onCreateRouteStart();
        // Both analytics calls run on every start, including returns from the place picker.
        AnalyticsManager.getInstance().onCreateRouteScreenShown();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // analytics - stop
        AnalyticsManager.getInstance().onCreateRouteStop();
    }

    /**
     * Does nothing without a plan; otherwise the plan with its new id goes back to the caller
     * under "plan" and the screen closes.
     */
    private void finishWithPlanId(int planId) {
        if (null != plan) {
            // analytics - finish
            AnalyticsManager.getInstance().trackPlanSubmitted(planId);

            plan.setId(planId);
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("plan", plan);
            data.putExtras(bundle);

            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up button is tracked; the superclass still handles the item.
        if (id == android.R.id.home) {
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Cancelled pickers are ignored, so the plan keeps its previous place.
       if (RESULT_OK == resultCode) {
           switch (requestCode) {
               case 106:
                   // The picker returns the place wrapped under "poiAsJson" and Parceler unwraps
                   // it.
                   PointOfInterest pickupPoi = Parcels.unwrap(data.getParcelableExtra("poiAsJson"));
                   applyPickUp(pickupPoi);
                   break;
               case 107:
                   PointOfInterest dropOffPoi = Parcels.unwrap(data.getParcelableExtra("poiAsJson"));
                   applyDropOff(dropOffPoi);
                   break;
               default:
                   break;
           }
       }
   }

    @Override
    protected String getAnalyticsScreenName() {
        return "HITCH_CREATE_ROUTE_SCREEN";
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_CREATE_ROUTE";
    }

    @Override
    protected Object getEventListener() {
        // A new listener object is made on each call; it reaches the activity only through a weak
        // reference.
        return new EventListener(this);
    }

    private static final class EventListener {
        /**
         * Held weakly so a listener left on the event bus does not keep the activity from being
         * collected.
         */
        private final WeakReference<HitchCreatePlanActivity> activityRef;

        public EventListener(HitchCreatePlanActivity listener) {
            activityRef = new WeakReference<>(listener);
        }

        @Subscribe
        public void createPlan(HitchCreatePlanResponse response) {
            final HitchCreatePlanActivity activity = activityRef.get();
            // Replies are dropped when the activity is gone or fails isSafe(), and also when the
            // response is null; in those cases the progress dialog is not hidden here.
            if (null != activity && activity.isSafe() && null != response) {
                activity.hideProgressDialog();
                if (response.isSuccess()) {
                    activity.finishWithPlanId(response.getId());
                } else {
                    // Handle http authorization error
                    if (response.isAuthorizationError()) {
                        // Rejected, banned and kicked are checked in that order and each returns
                        // after its toast; an authorization error with none of these falls through
                        // to the code checks below.
                        if (response.isRejected()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_driver_onetime_register_rejected), Toast.LENGTH_LONG)
                                    .show();
                            return;
                        }

                        if (response.isBanned()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_driver_banned), Toast.LENGTH_LONG)
                                    .show();
                            return;
                        }

                        if (response.isKicked()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_driver_dismissed), Toast.LENGTH_LONG)
                                    .show();
                            return;
                        }
                    }

                    // The response's argument message picks the toast: each code has its own
                    // message, and anything else gets the generic error.
                    if ("402".equals(response.getArgMessage())) {
                        Toast.makeText(activity, activity.getString(R.string.hitch_driver_plan_limit), Toast.LENGTH_LONG)
                                .show();
                    } else if ("403".equals(response.getArgMessage())) {
                        Toast.makeText(activity, activity.getString(R.string.hitch_driver_plan_overlap), Toast.LENGTH_LONG)
                                .show();
                    } else if ("404".equals(response.getArgMessage())) {
                        Toast.makeText(activity, activity.getString(R.string.hitch_driver_distance_too_short), Toast.LENGTH_LONG)
                                .show();
                    } else if ("406".equals(response.getArgMessage())) {
                        // The "406" message quotes the same lead time used for the default time
                        // and for local validation.
                        int validMins = activity.getLeadTime();
                        Toast.makeText(activity, activity.getString(R.string.hitch_plan_create_leadtime_not_met,
                                activity.getResources().getQuantityString(R.plurals.act_hitch_owner_plan_min, validMins, validMins)),
                                Toast.LENGTH_LONG).show();
                    } else if ("407".equals(response.getArgMessage())) {
                        Toast.makeText(activity, activity.getString(R.string.hitch_plan_create_advancedays_not_met,
                                String.valueOf(activity.getMaxAdvanceDays())), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.hitch_common_error_unknown), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        }

        /**
         * Handles edit replies the same way as createPlan, with one more code, "405", that has its
         * own message.
         */
        @Subscribe
        public void editPlan(HitchEditPlanResponse response) {
            final HitchCreatePlanActivity activity = activityRef.get();
            if (null != activity && activity.isSafe() && null != response) {
                activity.hideProgressDialog();
                if (response.isSuccess()) {
                    activity.finishWithPlanId(response.getId());
                } else {
                    // Handle http authorization error
                    if (response.isAuthorizationError()) {
                        if (response.isRejected()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_driver_onetime_register_rejected), Toast.LENGTH_LONG)
                                    .show();
                            return;
                        }

                        if (response.isBanned()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_driver_banned), Toast.LENGTH_LONG)
                                    .show();
                            return;
                        }

                        if (response.isKicked()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_driver_dismissed), Toast.LENGTH_LONG)
                                    .show();
                            return;
                        }
                    }

                    if ("402".equals(response.getArgMessage())) {
                        Toast.makeText(activity, activity.getString(R.string.hitch_driver_plan_limit), Toast.LENGTH_LONG)
                                .show();
                    } else if ("403".equals(response.getArgMessage())) {
                        Toast.makeText(activity, activity.getString(R.string.hitch_driver_plan_overlap), Toast.LENGTH_LONG)
                                .show();
                    } else if ("404".equals(response.getArgMessage())) {
                        Toast.makeText(activity, activity.getString(R.string.hitch_driver_distance_too_short), Toast.LENGTH_LONG)
                                .show();
                    } else if ("405".equals(response.getArgMessage())) {
                        // This code is handled only for edits.
                        Toast.makeText(activity, activity.getString(R.string.hitch_plan_cannot_mod), Toast.LENGTH_LONG)
                                .show();
                    } else if ("406".equals(response.getArgMessage())) {
                        int validMins = activity.getLeadTime();
                        Toast.makeText(activity, activity.getString(R.string.hitch_plan_create_leadtime_not_met,
                                activity.getResources().getQuantityString(R.plurals.act_hitch_owner_plan_min, validMins, validMins)),
                                Toast.LENGTH_LONG).show();
                    } else if ("407".equals(response.getArgMessage())) {
                        Toast.makeText(activity, activity.getString(R.string.hitch_plan_create_advancedays_not_met,
                                String.valueOf(activity.getMaxAdvanceDays())), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.hitch_common_error_unknown), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        }
    }
}
