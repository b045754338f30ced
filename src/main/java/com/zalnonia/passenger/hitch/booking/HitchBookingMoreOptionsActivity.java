/*
 * Lets the rider set a same-gender driver preference and a seat count for a hitch booking, and
 * hands both back to the calling activity as a result. start packs the current values into extras
 * and opens the screen for a result. onCreate restores those values into the checkbox and spinner,
 * sizes the seat list by service type and country, and may open an explanatory dialog.
 * onSaveButtonClick reads the widgets back and finishes with RESULT_OK. The dialog field is shared
 * between showPassengerCountDialog and onDestroy, so an open dialog is dismissed with the
 * activity.
 */
package com.zalnonia.passenger.hitch.booking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.analytics.hitchpax.HitchBookingMoreOptionsAnalytics;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtils;

public class HitchBookingMoreOptionsActivity extends ATrackedActivity{

    private static final String TAG = HitchBookingMoreOptionsActivity.class.getSimpleName();
    /**
     * These extra keys are read only within this class; the result uses other keys, "same_gender"
     * and "passenger_count".
     */
    private static final String EXTRA_SAME_GENDER = "extra_same_gender";
    private static final String EXTRA_PASSENGER_COUNT = "extra_passenger_count";
    private static final String EXTRA_HITCH_TAXI_TYPEID = "extra_hitch_taxi_type_id";
    private static final String EXTRA_HITCH_SERVICE_TYPE = "extra_hitch_service_type";
    private static final String EXTRA_HITCH_SHOW_POPUP = "extra_hitch_show_popup";
    private String taxiTypeId;
    private String serviceType;

    @BindView(R.id.hitchSameGender)
    CheckBox mSameGenderCheckBox;

    @BindView(R.id.hitchPassengerCount)
    Spinner mPassengerCountSpinner;
    private boolean showPopup = false;
    private AlertDialog dialog;
    private CountryEnum countryEnum;

    /**
     * Empty taxi or service types are left out of the extras, so onCreate keeps those fields null,
     * and a null service type never matches car and keeps the one-seat list. The result arrives in
     * the caller's onActivityResult under requestCode.
     */
    public static void start(
            Activity activity,
            int requestCode,
            boolean same_gender,
            int passengerCount,
            String taxiTypeId,
            String serviceType,
            boolean showPopup) {
        Intent intent = new Intent(activity, HitchBookingMoreOptionsActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean(HitchBookingMoreOptionsActivity.EXTRA_SAME_GENDER, same_gender);
        bundle.putInt(HitchBookingMoreOptionsActivity.EXTRA_PASSENGER_COUNT, passengerCount);
        if (!TextUtils.isEmpty(taxiTypeId)) {
            bundle.putString(HitchBookingMoreOptionsActivity.EXTRA_HITCH_TAXI_TYPEID, taxiTypeId);
        }
        if (!TextUtils.isEmpty(serviceType)) {
            bundle.putString(HitchBookingMoreOptionsActivity.EXTRA_HITCH_SERVICE_TYPE, serviceType);
        }
        bundle.putBoolean(HitchBookingMoreOptionsActivity.EXTRA_HITCH_SHOW_POPUP, showPopup);

        intent.putExtras(bundle);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_booking_more_options);

        setupToolbar();

        Intent intent = getIntent();
        if (intent != null ) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey(EXTRA_HITCH_TAXI_TYPEID)) {
                    taxiTypeId = extras.getString(EXTRA_HITCH_TAXI_TYPEID);
                }
                if (extras.containsKey(EXTRA_HITCH_SERVICE_TYPE)) {
                    serviceType = extras.getString(EXTRA_HITCH_SERVICE_TYPE);
                }
                if (extras.containsKey(EXTRA_SAME_GENDER)) {
                    mSameGenderCheckBox.setChecked(extras.getBoolean(EXTRA_SAME_GENDER));
                }
                // The listener is attached after the passed value is applied, so restoring the
                // checkbox does not emit an analytics event; only later changes do.
                mSameGenderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        HitchBookingMoreOptionsAnalytics.trackSameGenderDriver(isChecked);
                    }
                });
                if (extras.containsKey(EXTRA_HITCH_SHOW_POPUP)) {
                    showPopup = extras.getBoolean(EXTRA_HITCH_SHOW_POPUP);
                }
                // The country is looked up from the taxi type and, together with the service type,
                // decides how many seats are offered.
                countryEnum = HitchRolloutUtils.getCountry(taxiTypeId, this);
                // This is the default seat list. Only car service in Singapore, Malaysia or
                // Indonesia replaces it with the four-seat list; every other country and service
                // type keeps this one.
                String[] passengerCounts = HitchArrayUtils.getCountArray(1);
                if (ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(serviceType)) {
                    switch (countryEnum) {
                        case SINGAPORE:
                        case MALAYSIA:
                        case INDONESIA:
                            passengerCounts = HitchArrayUtils.getCountArray(4);
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item,
                        passengerCounts);

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // The adapter must be set before setSelection, since the clamp below checks the
                // index against the spinner's item count.
                mPassengerCountSpinner.setAdapter(adapter);
                if (extras.containsKey(EXTRA_PASSENGER_COUNT)) {
                    // The extra holds a 1-based seat count and the spinner uses 0-based positions,
                    // so 2 seats becomes position 1. A missing value reads as 1 and selects
                    // position 0.
                    int passengerCount = extras.getInt(EXTRA_PASSENGER_COUNT, 1) - 1;
                    // Out-of-range positions fall back to the first entry. For example, a count of
                    // 3 against a single-entry list gives position 2, which is not below the count
                    // of 1, so position 0 is selected.
                    passengerCount = (passengerCount < 0 || passengerCount >= mPassengerCountSpinner.getCount()) ? 0 : passengerCount;
                    mPassengerCountSpinner.setSelection(passengerCount);
                }
                // The dialog opens only when the caller asked for it, and only after the spinner
                // is filled.
                if (showPopup) {
                    showPassengerCountDialog();
                }
            }
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.pleb_more_options));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public String getAnalyticsStateName() {
        return "MORE_OPTION";
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps an open dialog from outliving the activity's window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    /**
     * Explains the seat limit. The default wording is for one seat. Only car service in Singapore,
     * Malaysia or Indonesia gets the four-seat wording here.
     */
    private void showPassengerCountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The parent is null because setView places the layout into the dialog rather than
        // attaching it to a view group.
        View layoutView = getLayoutInflater().inflate(R.layout.dialog_hitch_explain_passenger_count, null);
        TextView countNoticeText = (TextView) layoutView.findViewById(R.id.passenger_count_notice_text);
        String passengerCount_notice = getString(R.string.pleb_hitch_more_options_dialog_advisory,
                getString(R.string.pleb_hitch_more_options_advisory_item,
                        String.valueOf(1)));

        if (ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(serviceType)) {
            switch (countryEnum) {
                case SINGAPORE:
                case MALAYSIA:
                case INDONESIA:
                    passengerCount_notice = getString(R.string.pleb_hitch_more_options_dialog_advisory,
                            getString(R.string.hitch_booking_more_options_activity_text,
                                    String.valueOf(4)));
            }
        }
        countNoticeText.setText(passengerCount_notice);
        builder.setView(layoutView);
        builder.setCancelable(true);
        // Any dialog already shown is closed first, so at most one is on screen and the field
        // always points at the visible one.
        if (dialog != null)
            dialog.dismiss();
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    @OnClick
    public void onSameGenderClick() {
        // Tapping the whole row toggles the checkbox, which also fires the analytics listener set
        // in onCreate.
        mSameGenderCheckBox.performClick();
    }

    @OnClick
    public void onPassengerCountClick() {
        // Opens the spinner's drop-down as if the spinner itself had been tapped.
        mPassengerCountSpinner.performClick();
        HitchBookingMoreOptionsAnalytics.trackNumberOfSeatsEvent();
    }

    @OnClick
    public void onSaveButtonClick() {
        // Guards against a click arriving after the bound views were cleared.
        if (mSameGenderCheckBox != null && mPassengerCountSpinner != null) {
            // Positions are turned back into 1-based counts, so position 0 is saved as 1 seat; the
            // same value goes to analytics and to the result.
            HitchBookingMoreOptionsAnalytics.saveNumberOfSeats(mPassengerCountSpinner.getSelectedItemPosition() + 1);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("same_gender", mSameGenderCheckBox.isChecked());
            bundle.putInt("passenger_count", mPassengerCountSpinner.getSelectedItemPosition() + 1);

            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


}
