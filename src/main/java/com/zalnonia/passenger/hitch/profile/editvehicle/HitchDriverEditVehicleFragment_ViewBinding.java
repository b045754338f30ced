/*
 * Binds the fragment's view fields to views found by id under a root view and sends clicks on both
 * avatar views to onVehicleAvatarClick. Each lookup is required, so a missing view or a view of
 * the wrong type throws during binding, and the string passed names the field in that error.
 * unbind nulls every field, removes both click listeners and can run only once. The two avatar
 * views are also kept here, because unbind needs them after the fragment's fields have been
 * cleared.
 */
package com.zalnonia.passenger.hitch.profile.editvehicle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;

public class HitchDriverEditVehicleFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null so a second unbind is detected.
     */
    private HitchDriverEditVehicleFragment mTarget;

    private View mAvatarView;
    private View mAvatarChangeView;

    public HitchDriverEditVehicleFragment_ViewBinding(final HitchDriverEditVehicleFragment target, View source) {
        mTarget = target;

        target.mDriverVehicleAvatar = Utils.findRequiredViewAsType(source, R.id.hitch_driver_vehicle_avatar, "field 'mDriverVehicleAvatar'", RoundedImageView.class);
        target.mDriverVehiclePlaceHolder = Utils.findRequiredViewAsType(source, R.id.hitch_driver_vehicle_place_holder, "field 'mDriverVehiclePlaceHolder'", ImageView.class);
        target.mDriverVehicleMake = Utils.findRequiredViewAsType(source, R.id.hitch_driver_vehicle_model_brand, "field 'mDriverVehicleMake'", Spinner.class);
        target.mDriverVehicleModel = Utils.findRequiredViewAsType(source, R.id.hitch_driver_vehicle_model, "field 'mDriverVehicleModel'", EditText.class);
        target.mDriverVehiclePlateNumber = Utils.findRequiredViewAsType(source, R.id.hitch_driver_vehicle_plate_number, "field 'mDriverVehiclePlateNumber'", EditText.class);
        target.mDriverBrandAndModelLayout = Utils.findRequiredViewAsType(source, R.id.hitch_driver_vehicle_brand_model_layout, "field 'mDriverBrandAndModelLayout'", LinearLayout.class);
        target.mTvDriverVehicleModel = Utils.findRequiredViewAsType(source, R.id.hitch_driver_vehicle_model_tv, "field 'mTvDriverVehicleModel'", TextView.class);
        target.mVDriverVehicleModelBottomLine = Utils.findRequiredView(source, R.id.hitch_driver_vehicle_model_bottom_line, "field 'mVDriverVehicleModelBottomLine'");
        target.mTvDriverVehiclePlateNumber = Utils.findRequiredViewAsType(source, R.id.hitch_driver_vehicle_plate_number_tv, "field 'mTvDriverVehiclePlateNumber'", TextView.class);
        target.mVDriverVehiclePlateNumberBottomLine = Utils.findRequiredView(source, R.id.hitch_driver_vehicle_plate_number_bottom_line, "field 'mVDriverVehiclePlateNumberBottomLine'");
        View view;
        view = Utils.findRequiredView(source, R.id.hitch_driver_vehicle_avatar_layout, "field 'mVDriverVehicleAvatar' and method 'onVehicleAvatarClick'");
        target.mVDriverVehicleAvatar = view;
        mAvatarView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // dispatched, so a quick double tap opens the photo dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVehicleAvatarClick();
            }
        });
        // The change label shares the same handler, so tapping either view opens the same dialog.
        view = Utils.findRequiredView(source, R.id.hitch_driver_vehicle_avatar_change_lb, "field 'mVDriverVehicleAvatarChange' and method 'onVehicleAvatarClick'");
        target.mVDriverVehicleAvatarChange = view;
        mAvatarChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVehicleAvatarClick();
            }
        });
    }

    @Override
    public void unbind() {
        HitchDriverEditVehicleFragment target = mTarget;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mDriverVehicleAvatar = null;
        target.mDriverVehiclePlaceHolder = null;
        target.mDriverVehicleMake = null;
        target.mDriverVehicleModel = null;
        target.mDriverVehiclePlateNumber = null;
        target.mDriverBrandAndModelLayout = null;
        target.mTvDriverVehicleModel = null;
        target.mVDriverVehicleModelBottomLine = null;
        target.mTvDriverVehiclePlateNumber = null;
        target.mVDriverVehiclePlateNumberBottomLine = null;
        target.mVDriverVehicleAvatar = null;
        target.mVDriverVehicleAvatarChange = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer reference it.
        mAvatarView.setOnClickListener(null);
        mAvatarView = null;
        mAvatarChangeView.setOnClickListener(null);
        mAvatarChangeView = null;
    }
}
