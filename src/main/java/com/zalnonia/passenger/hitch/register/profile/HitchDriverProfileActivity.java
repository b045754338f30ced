/*
 * Shows the driver's profile screen, with a join date line, a profile fragment that is reused
 * across recreation, and a storage permission request on Android M and later. It launches the
 * vehicle and profile edit screens from the fragment's callbacks and refreshes the fragment when
 * the profile edit returns OK. A finished vehicle update is answered with a dialog kept in a
 * field, so it can be replaced and is dismissed with the activity.
 */
package com.zalnonia.passenger.hitch.register.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverProfileAnalytics;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.runtimePermission.RuntimePermissionActivity;

import java.util.Calendar;

public class HitchDriverProfileActivity extends ATrackedActivity implements View.OnClickListener, HitchDriverProfileFragment.IFragmentInteractionListener {

    /**************************************************************************************************
     * VARIABLES
     **************************************************************************************************/

    private AlertDialog mHitchDriverProfileUpdateResultDialog;


    /**************************************************************************************************
     * START ACTIVITY
     **************************************************************************************************/

    public static void start(Activity context) {
        // The extras bundle is empty; the screen reads its data from storage.
        Intent intent = new Intent(context, HitchDriverProfileActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);

        context.startActivity(intent);
    }


    /**************************************************************************************************
     * LIFECYCLE
     **************************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hitch_driver_profile);

        setupActionbar();

        TextView driverJoinDate = (TextView) findViewById(R.id.driver_join_date_text);

        // Stored in seconds and converted to milliseconds for Calendar, so 1500000000 becomes
        // 1500000000000. A value of zero or less hides the line.
        long joinTime = HitchDriverProfileStorage.getInstance().getJoinTime(); // unit: second
        if (joinTime > 0) {
            Calendar joinDate = Calendar.getInstance();
            joinDate.setTimeInMillis(joinTime * 1000);

            driverJoinDate.setText(getString(R.string.grab_hitch_driver_info_joined_date, DateTimeUtils.formatShortDate(joinDate)));

            driverJoinDate.setVisibility(View.VISIBLE);
        } else {
            driverJoinDate.setVisibility(View.GONE);
        }

        // After recreation the FragmentManager already holds the tagged fragment. It is reused,
        // and addFragment shows it instead of adding a second copy.
        Fragment fragment = getFragmentByTag(HitchDriverProfileFragment.TAG);
        if (fragment == null) {
            fragment = HitchDriverProfileFragment.newInstance();
        }
        addFragment(fragment, HitchDriverProfileFragment.TAG);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 99 is handled in onActivityResult, which closes this screen when the
            // result does not report requested_permission as true.
            RuntimePermissionActivity.startForPermission(this,
                    99,
                    R.string.grab_hitch_permission_camera_reason_select_image,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        if (mHitchDriverProfileUpdateResultDialog != null) {
            mHitchDriverProfileUpdateResultDialog.dismiss();
            mHitchDriverProfileUpdateResultDialog = null;
        }
        super.onDestroy();
    }

    private void setupActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);

        LayoutInflater.from(this).inflate(R.layout.custom_actionbar_hitch_driver_profile, toolbar);
    }

    private Fragment getFragmentByTag(String tag) {
        // Returns null without touching the FragmentManager when isSafe is false.
        return !isSafe() ? null
                : getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void addFragment(Fragment fragment, String tag) {
        if (isSafe()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(R.id.fragment_container, fragment, tag);
            }
            // commitAllowingStateLoss lets this commit run after state was saved without throwing,
            // though the change may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are acted on; any other result skips both branches below and
        // super.
        if (Activity.RESULT_OK == resultCode) {
            // Code 99 with null data falls through to super instead of being checked.
            if (99 == requestCode && data != null) {
                if (!data.getBooleanExtra("requested_permission", false)) {
                    finish();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }

            // Runs after either branch above. Code 100 is the profile edit started in
            // onHitchDriverProfileEdit, and refreshing the fragment shows the edited basic
            // profile.
            switch (requestCode) {
                case 100:
                    Fragment fragment = getFragmentByTag(HitchDriverProfileFragment.TAG);
                    if (fragment != null && fragment instanceof HitchDriverProfileFragment) {
                        ((HitchDriverProfileFragment) fragment).showDriverBasicProfile();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                GeneralAnalytics.trackBack();
                onBackPressed();
                break;
            default:
                break;
        }
    }


    /***************************************************************************************************
     * IFragmentInteractionListener
     **************************************************************************************************/

    @Override
    public void onHitchDriverVehicleEdit() {
        // analytics event.
        HitchDriverProfileAnalytics.editCarInfo();

        HitchDriverEditVehicleActivity.start(this);
    }

    @Override
    public void onHitchDriverProfileEdit() {
        // analytics event.
        HitchDriverProfileAnalytics.editProfile();

        // Started for result with code 100 so that onActivityResult can refresh the profile
        // fragment.
        HitchDriverEditProfileActivity.startForResult(this, 100);
    }

    @Override
    public void onHitchDriverVehicleUpdateSuccess() {
        showHitchDriverProfileUpdateDialog();
    }


    /***************************************************************************************************
     * UTILS
     **************************************************************************************************/

    private void showHitchDriverProfileUpdateDialog() {
        if (isSafe()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View alertLayout = getLayoutInflater().inflate(R.layout.view_hitch_driver_edit_banner_launched_verification, null);
            builder.setView(alertLayout);
            builder.setCancelable(true);

            // Any earlier dialog is dismissed before the new one replaces it in the field, so at
            // most one is tracked and shown.
            if (mHitchDriverProfileUpdateResultDialog != null) {
                mHitchDriverProfileUpdateResultDialog.dismiss();
            }
            mHitchDriverProfileUpdateResultDialog = builder.create();
            mHitchDriverProfileUpdateResultDialog.setCanceledOnTouchOutside(true);
            // The transparent window background lets the inflated banner layout alone set how the
            // dialog looks.
            mHitchDriverProfileUpdateResultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            mHitchDriverProfileUpdateResultDialog.show();
        }
    }


    /**************************************************************************************************
     * OVERRIDE METHODS
     **************************************************************************************************/


    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_PROFILE";
    }

}
