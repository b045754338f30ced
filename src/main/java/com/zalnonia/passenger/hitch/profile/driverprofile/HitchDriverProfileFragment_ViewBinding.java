/*
 * Connects a HitchDriverProfileFragment to its inflated layout. The constructor looks up each
 * required view in source, writes it into the fragment's fields and wires five click handlers to
 * the fragment's methods. unbind reverses this by clearing the fields and removing the listeners,
 * and it can succeed only once per binding. ButterKnife.bind in the fragment's onCreateView is
 * what creates it.
 */
package com.zalnonia.passenger.hitch.profile.driverprofile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchDriverProfileFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a null value marks the binding as already cleared.
     */
    private HitchDriverProfileFragment target;

    /**
     * The five clickable views are kept only so that unbind can remove their listeners.
     */
    private View driverAvatarView;

    private View driverBasicInfoView;

    private View driverVehicleInfoView;

    private View connectButtonView;

    private View vehicleAvatarView;

    public HitchDriverProfileFragment_ViewBinding(final HitchDriverProfileFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from source
        // or the view has the wrong type, so a layout mismatch surfaces as soon as the fragment's
        // view is created.
        target.mDriverVehicleAvatar = Utils.findRequiredViewAsType(source, R.id.hitch_driver_profile_vehicle_avatar, "field 'mDriverVehicleAvatar'", ImageView.class);
        target.mDriverVehiclePlaceHolder = Utils.findRequiredViewAsType(source, R.id.hitch_driver_profile_vehicle_info_placeholder, "field 'mDriverVehiclePlaceHolder'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.hitch_driver_profile_avatar, "field 'mDriverAvatar' and method 'onDriverAvatarClick'");
        target.mDriverAvatar = Utils.castView(view, R.id.hitch_driver_profile_avatar, "field 'mDriverAvatar'", ImageView.class);
        driverAvatarView = view;
        // The debouncing listener ignores further clicks until the current one has been handled
        // and reset, so a quick double tap reaches the fragment once. The anonymous listener holds
        // target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDriverAvatarClick();
            }
        });
        target.mDriverName = Utils.findRequiredViewAsType(source, R.id.hitch_driver_profile_name, "field 'mDriverName'", TextView.class);
        target.mDriverRides = Utils.findRequiredViewAsType(source, R.id.hitch_driver_profile_rides, "field 'mDriverRides'", TextView.class);
        target.mDriverMobileNumber = Utils.findRequiredViewAsType(source, R.id.hitch_driver_profile_mobile_number, "field 'mDriverMobileNumber'", TextView.class);
        target.mDriverEmail = Utils.findRequiredViewAsType(source, R.id.hitch_driver_email, "field 'mDriverEmail'", TextView.class);
        target.mDriverVehicleMake = Utils.findRequiredViewAsType(source, R.id.hitch_driver_vehicle_make, "field 'mDriverVehicleMake'", TextView.class);
        target.mDriverVehicleModel = Utils.findRequiredViewAsType(source, R.id.hitch_driver_vehicle_model, "field 'mDriverVehicleModel'", TextView.class);
        target.mDriverVehiclePlateNumber = Utils.findRequiredViewAsType(source, R.id.hitch_driver_vehicle_license_plate_number, "field 'mDriverVehiclePlateNumber'", TextView.class);
        target.mDriverBrandAndModelLayout = Utils.findRequiredViewAsType(source, R.id.hitch_driver_profile_vehicle_info_brand_model, "field 'mDriverBrandAndModelLayout'", LinearLayout.class);
        target.mDriverRating = Utils.findRequiredViewAsType(source, R.id.hitch_driver_profile_rating, "field 'mDriverRating'", RatingBar.class);
        target.mCarInfo = Utils.findRequiredViewAsType(source, R.id.hitch_driver_car_info, "field 'mCarInfo'", TextView.class);
        // These two sections are bound as plain View fields. Their clicks lead to profile and
        // vehicle editing through the fragment's listener.
        view = Utils.findRequiredView(source, R.id.hitch_driver_profile_basic_info, "field 'mDriverBasicInfo' and method 'onHitchDriverProfileEdit'");
        target.mDriverBasicInfo = view;
        driverBasicInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHitchDriverProfileEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.hitch_driver_profile_vehicle_info, "field 'mDriverVehicleInfo' and method 'onHitchDriverVehicleEdit'");
        target.mDriverVehicleInfo = view;
        driverVehicleInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHitchDriverVehicleEdit();
            }
        });
        target.mConnectFacebookLayout = Utils.findRequiredViewAsType(source, R.id.hitch_driver_profile_connect_facebook_layout, "field 'mConnectFacebookLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.hitch_driver_profile_connect_facebook_button, "field 'mConnectButton' and method 'onConnectFacebookClick'");
        target.mConnectButton = Utils.castView(view, R.id.hitch_driver_profile_connect_facebook_button, "field 'mConnectButton'", FrameLayout.class);
        connectButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConnectFacebookClick();
            }
        });
        // The handler for onVehicleAvatarClick sits on the badge layout view, not on the
        // mDriverVehicleAvatar image, and this view is stored in no fragment field.
        view = Utils.findRequiredView(source, R.id.hitch_driver_profile_vehicle_avatar_grab_veh_badge_layout, "method 'onVehicleAvatarClick'");
        vehicleAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onVehicleAvatarClick();
            }
        });
    }

    @Override
    public void unbind() {
        HitchDriverProfileFragment target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDriverVehicleAvatar = null;
        target.mDriverVehiclePlaceHolder = null;
        target.mDriverAvatar = null;
        target.mDriverName = null;
        target.mDriverRides = null;
        target.mDriverMobileNumber = null;
        target.mDriverEmail = null;
        target.mDriverVehicleMake = null;
        target.mDriverVehicleModel = null;
        target.mDriverVehiclePlateNumber = null;
        target.mDriverBrandAndModelLayout = null;
        target.mDriverRating = null;
        target.mCarInfo = null;
        target.mDriverBasicInfo = null;
        target.mDriverVehicleInfo = null;
        target.mConnectFacebookLayout = null;
        target.mConnectButton = null;

        // Removing the listeners drops the references that lead from these views back to the
        // fragment through the anonymous listeners.
        driverAvatarView.setOnClickListener(null);
        driverAvatarView = null;
        driverBasicInfoView.setOnClickListener(null);
        driverBasicInfoView = null;
        driverVehicleInfoView.setOnClickListener(null);
        driverVehicleInfoView = null;
        connectButtonView.setOnClickListener(null);
        connectButtonView = null;
        vehicleAvatarView.setOnClickListener(null);
        vehicleAvatarView = null;
    }
}
