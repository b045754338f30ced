/*
 * Shows a full-screen card with the matched driver's name, vehicle, taxi type, photo, rating,
 * optional booking info and reward badge. newInstance packs all of this data into fragment
 * arguments, and onCreateDialog unpacks it while building the dialog. onCreateDialog also keeps
 * the booking-info view, so updateBookingInfo can change that text later through the fragment
 * found by tag. The reward flag drives both the badge and the analytics state name.
 */
package com.zalnonia.passenger.booking;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.ImageUrlsHelper;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class DriverInfoDialogFragment extends ASafeDialogFragment {

    private static final String EXTRA_DRIVER = "EXTRA_DRIVER";
    private static final String EXTRA_TAXI_NAME = "EXTRA_TAXI_NAME";
    private static final String EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID";
    private static final String EXTRA_BOOKING_INFO = "EXTRA_BOOKING_INFO";
    private static final String EXTRA_REWARD = "EXTRA_REWARD";

    /**
     * Used both by show and by the lookup in updateBookingInfo, so the two find the same fragment.
     */
    private static final String TAG = DriverInfoDialogFragment.class.getSimpleName();
    private TextView bookingInfoView;

    /**
     * show can throw IllegalStateException, for example once the activity has saved its state; the
     * exception is logged and the dialog is not shown.
     */
    public static void showDriverInfo(ATrackedActivity activity, Driver driver, String taxiName,
                                      String taxiId, String bookingInfo, boolean rewardCohort) {
        try {
            DriverInfoDialogFragment driverInfoDialogFragment = newInstance(driver, taxiName, taxiId,
                    bookingInfo, rewardCohort);
            driverInfoDialogFragment.show(activity.getSupportFragmentManager(), TAG);
        } catch (IllegalStateException ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Does nothing when no DriverInfoDialogFragment is found under TAG.
     */
    public static void updateBookingInfo(ATrackedActivity activity, String bookingInfo) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment instanceof DriverInfoDialogFragment) {
            ((DriverInfoDialogFragment) fragment).setBookingInfo(bookingInfo);
        }
    }

    private static DriverInfoDialogFragment newInstance(Driver driver, String taxiName,
                                                        String taxiId, String bookingInfo, boolean rewardCohort) {
        DriverInfoDialogFragment driverInfoDialogFragment = new DriverInfoDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_DRIVER, driver);
        args.putString(EXTRA_TAXI_NAME, taxiName);
        // taxiId is stored under the booking-id key and read back from that same key as taxiId.
        args.putString(EXTRA_BOOKING_ID, taxiId);
        args.putString(EXTRA_BOOKING_INFO, bookingInfo);
        args.putBoolean(EXTRA_REWARD, rewardCohort);
        driverInfoDialogFragment.setArguments(args);

        return driverInfoDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is set directly on this Dialog, so every view below is found through the
        // dialog rather than through a fragment view.
        Dialog dialog = new Dialog(getActivity(),
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_driver_info);

        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            Logger.error(TAG, "Null argument in creating DriverInfoDialogFragment");
            return null;
        }
        Driver driver = arguments.getParcelable(EXTRA_DRIVER);
        String taxiName = arguments.getString(EXTRA_TAXI_NAME);
        String taxiId = arguments.getString(EXTRA_BOOKING_ID);
        String bookingInfo = arguments.getString(EXTRA_BOOKING_INFO);
        boolean rewardCohort = arguments.getBoolean(EXTRA_REWARD);

        bookingInfoView = (TextView) dialog.findViewById(R.id.booking_info_view);

        TextView driverNameTextView = (TextView) dialog.findViewById(R.id.driver_name_text_view);
        TextView vehicleInfoTextView = (TextView) dialog.findViewById(R.id.vehicle_info_text_view);
        TextView taxiNameTextView = (TextView) dialog.findViewById(R.id.taxi_name_text_view);
        TextView vehicleCaseNumberTextView = (TextView) dialog.findViewById(R.id.vehicle_case_number_text_view);
        RatingBar driverRatingBar = (RatingBar) dialog.findViewById(R.id.driver_rating_bar);
        ImageView driverImageView = (ImageView) dialog.findViewById(R.id.driver_image_view);
        TextView rewardTextView = (TextView) dialog.findViewById(R.id.reward_text_view);
        View rewardIcon = dialog.findViewById(R.id.reward_icon);

        driverNameTextView.setText(driver.getName());
        vehicleInfoTextView.setText(formatVehicleDescription(driver.getVehiclePlateNumber(), driver.getVehicleModel()));
        taxiNameTextView.setText(taxiName);

        // The case-number line is made visible, with formatted text, only when the driver has a
        // case number.
        String vehicleCaseNumber = driver.getVehicleCaseNumber();
        if (!TextUtils.isEmpty(vehicleCaseNumber)) {
            vehicleCaseNumberTextView.setVisibility(View.VISIBLE);
            vehicleCaseNumberTextView.setText(getString(R.string.driver_info_dialog_fragment_vehicle_case_number_text_view_text, vehicleCaseNumber));
        }

        // Picasso fits and centre-crops the photo into the view and shows the placeholder until
        // the image loads.
        String url = ImageUrlsHelper.getDriverImageUrl(driver, taxiId);
        ImageDownloader.getPicasso(dialog.getContext()).load(url)
                .fit()
                .placeholder(R.drawable.driver_info_dialog_fragment_icon)
                .centerCrop()
                .into(driverImageView);

        // A missing or zero rating hides the bar entirely instead of showing empty stars.
        if (driver.getRating() == null || driver.getRating() == 0f) {
            driverRatingBar.setVisibility(View.GONE);
        } else {
            driverRatingBar.setRating(driver.getRating());
        }
        setBookingInfo(bookingInfo);

        // The badge needs both the caller's reward-cohort flag and membership being enabled in
        // stored passenger settings.
        if (rewardCohort && PassengerStorage.getInstance().isMembershipEnabled()) {
            rewardTextView.setVisibility(View.VISIBLE);
            rewardIcon.setVisibility(View.VISIBLE);
        }

        // Dismissing with state loss allowed keeps a tap that arrives after state is saved from
        // throwing.
        dialog.findViewById(R.id.on_click_listener_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        return dialog;
    }

    /**
     * Joins plate and model with a bullet when both are present, e.g. "AB123" and "Corolla" give
     * "AB123 • Corolla". With only one present it returns that one alone, and with neither it
     * returns null.
     */
    private String formatVehicleDescription(String plateNumber, String model) {
        String vehicleDescription = null;
        if (!TextUtils.isEmpty(plateNumber) || !TextUtils.isEmpty(model)) {
            if (TextUtils.isEmpty(plateNumber)) {
                vehicleDescription = model;
            } else {
                vehicleDescription = TextUtils.isEmpty(model)
                        ? plateNumber :
                        plateNumber + " \u2022 " + model;
            }
        }

        return vehicleDescription;
    }

    /**
     * Writes to bookingInfoView, which is assigned in onCreateDialog. Empty or null info hides the
     * row.
     */
    private void setBookingInfo(String bookingInfo) {
        if (!TextUtils.isEmpty(bookingInfo)) {
            bookingInfoView.setVisibility(View.VISIBLE);
            bookingInfoView.setText(bookingInfo);
        } else {
            bookingInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        // Missing arguments count as no reward.
        Bundle arguments = getArguments();
        boolean reward = arguments != null && arguments.getBoolean(EXTRA_REWARD);
        return reward ? "PRIORITISED_FOUND_DRIVER" : "FOUND_DRIVER";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }
}
