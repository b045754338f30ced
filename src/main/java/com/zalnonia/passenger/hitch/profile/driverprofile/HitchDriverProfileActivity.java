/*
 * Hosts the hitch driver profile screen. It fills a custom toolbar with a date read from
 * HitchDriverProfileStorage, shows a single HitchDriverProfileFragment, and on Android M and later
 * asks right away for write access to external storage. The fragment calls back through
 * IFragmentInteractionListener to open vehicle or profile editing, to ask for PIN validation or to
 * show the connect dialog. Results return to onActivityResult by request code: 99 for the
 * permission, 100 for profile editing and 101 for the PIN. A validated PIN leads on to profile
 * editing, and a finished edit reloads the fragment's driver info.
 */
package com.zalnonia.passenger.hitch.profile.driverprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverProfileAnalytics;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabpin.presentation.ValidatePinActivity;
import com.zalnonia.passenger.hitch.profile.HitchDriverEditProfileActivity;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleActivity;
import com.zalnonia.passenger.runtimePermission.RuntimePermissionActivity;

import java.util.Calendar;

public class HitchDriverProfileActivity extends ATrackedActivity implements View.OnClickListener,
        HitchDriverProfileFragment.IFragmentInteractionListener {

    /**
     * Set by setupToolbar, so setupToolbar must run before anything in onCreate touches this
     * label.
     */
    private TextView lastTripDateView;
    /**
     * At most one overlay dialog is kept. showOverlayDialog dismisses the previous one before
     * replacing it, and onDestroy dismisses the last one.
     */
    private AlertDialog overlayDialog;

    /**
     * Launches the screen from any activity. The extras bundle is empty, so the screen reads
     * nothing from its intent.
     */
    public static void start(Activity callerActivity) {
        Intent intent = new Intent(callerActivity, HitchDriverProfileActivity.class);
        intent.putExtras(new Bundle());
        callerActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hitch_driver_profile_activity);
        setupToolbar();
        // The stored time is treated as seconds since the epoch, so 1,500,000,000 becomes
        // 1,500,000,000,000 ms, computed in long arithmetic. Zero or a negative value hides the
        // label instead of showing an epoch date.
        long joinTime = HitchDriverProfileStorage.getInstance().getJoinTime();
        if (joinTime > 0) {
            Calendar joinCalendar = Calendar.getInstance();
            joinCalendar.setTimeInMillis(joinTime * 1000);
            lastTripDateView.setText(getString(R.string.hitch_trip_history_last_trip_date, DateTimeUtils.formatShortDate(joinCalendar)));
            lastTripDateView.setVisibility(View.VISIBLE);
        } else {
            lastTripDateView.setVisibility(View.GONE);
        }

        // After recreation the fragment manager restores the fragment under TAG, so reusing it
        // avoids stacking a second copy in the container. When isSafe() is false, findFragment
        // returns null and showFragment does nothing, so the new instance is simply dropped.
        Fragment fragment = findFragment(HitchDriverProfileFragment.TAG);
        if (fragment == null) {
            fragment = HitchDriverProfileFragment.newInstance();
        }
        showFragment(fragment, HitchDriverProfileFragment.TAG);
        // The permission screen is started on every onCreate, recreations included, and its answer
        // comes back under request code 99.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 99: storage permission request, answered in onActivityResult
            RuntimePermissionActivity.startForPermission(this, 99,
                    R.string.grabhitch_write_external_storage_permission_rationale,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, new String[0]);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.hitch_driver_profile_toolbar);
        // Zero insets let the inflated layout span the whole toolbar, and that layout is inflated
        // straight into the toolbar as its parent.
        toolbar.setContentInsetsAbsolute(0, 0);
        View toolbarContent = LayoutInflater.from(this).inflate(R.layout.hitch_default_toolbar, toolbar);
        lastTripDateView = ButterKnife.findById(toolbarContent, R.id.toolbar_description);
    }

    private Fragment findFragment(String tag) {
        if (!isSafe()) {
            return null;
        }
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * A fragment that is already added is only shown again. Otherwise it is added to the container
     * under the given tag, so findFragment can find it later.
     */
    private void showFragment(Fragment fragment, String tag) {
        if (!isSafe()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.hitch_driver_profile_fragment_container, fragment, tag);
        }
        // commitAllowingStateLoss does not throw when the activity has already saved its state, at
        // the cost that this change may be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is only passed to the base class, including a cancelled
        // PIN check.
        if (RESULT_OK == resultCode) {
            // An OK permission result whose requested_permission extra is false or missing
            // finishes the screen, and with it true the screen stays. Such a result with data
            // skips the base class, while every other OK result reaches the base class before the
            // switch.
            if (99 == requestCode && data != null) {
                if (!data.getBooleanExtra("requested_permission", false)) {
                    finish();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
            // The switch runs for every OK result. Request code 99 matches no case.
            switch (requestCode) {
                // returned from editing the profile
                case 100:
                    Fragment fragmentForPreference = findFragment(HitchDriverProfileFragment.TAG);
                    // Only the driver info is reloaded after editing. Avatars, vehicle data and
                    // the connect status keep what they showed before.
                    if (fragmentForPreference != null && fragmentForPreference instanceof HitchDriverProfileFragment) {
                        ((HitchDriverProfileFragment) fragmentForPreference).refreshProfile();
                    }
                    break;
                // PIN validated, go on to editing the profile
                case 101:
                    // Reuses request code 100, so closing the edit screen with RESULT_OK lands in
                    // the case above and refreshes the profile.
                    HitchDriverEditProfileActivity.start(this, 100);
                default:
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the left toolbar button is handled: it records a back analytics event and then runs
        // the normal back behaviour. Other ids are ignored.
        switch (v.getId()) {
            case R.id.button_left:
                GeneralAnalytics.trackBack();
                onBackPressed();
                break;
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public void openVehicleEdit() {
        HitchDriverProfileAnalytics.editCarInfo();
        HitchDriverEditVehicleActivity.start(this);
    }

    @Override
    public void requestPinValidation() {
        ValidatePinActivity.startForResult(this, 101);
    }

    @Override
    public void openProfileEdit() {
        HitchDriverProfileAnalytics.editProfile();
        HitchDriverEditProfileActivity.start(this, 100);
    }

    @Override
    public void showConnectDialog() {
        showOverlayDialog();
    }

    /**
     * Returns without showing anything when isSafe() is false. The dialog can be dismissed with
     * back or by touching outside it.
     */
    private void showOverlayDialog() {
        if (!isSafe()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View reqContent = getLayoutInflater().inflate(R.layout.driver_edit_profile_request_connect, null);
        builder.setView(reqContent);
        builder.setCancelable(true);
        if (overlayDialog != null) {
            overlayDialog.dismiss();
        }
        overlayDialog = builder.create();
        overlayDialog.setCanceledOnTouchOutside(true);
        overlayDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        overlayDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity that owns it.
        if (overlayDialog != null) {
            overlayDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_PROFILE";
    }

}
