/*
 * Hosts the vehicle-edit screen. It builds a toolbar titled for a bike or a car according to the
 * cached service type, adds or re-shows the single edit fragment, and forwards a tap on the
 * toolbar's save button to that fragment's saveVehicle. The fragment calls back through
 * IFragmentInteractionListener: onVehicleChanged reveals the save button, and
 * onVehicleUpdateSuccess opens a success dialog whose cancel finishes the activity. The save
 * button's visibility and whether that dialog was showing are carried across recreation in the
 * saved-instance bundle. From API 23 on it also launches a permission request and finishes if the
 * result says the permission was not granted.
 */
package com.zalnonia.passenger.hitch.profile.editvehicle;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.runtimePermission.RuntimePermissionActivity;

public class HitchDriverEditVehicleActivity extends ATrackedActivity implements
        View.OnClickListener, HitchDriverEditVehicleFragment.IFragmentInteractionListener {

    /**
     * Hidden until the fragment reports an edit, so a save cannot be sent for an unchanged
     * vehicle.
     */
    private View mSaveButton;
    /**
     * The success dialog currently on screen, kept so it can be replaced, reported in saved state
     * and dismissed in onDestroy.
     */
    private AlertDialog mDialog;

    public static void start(Activity activity) {
        // The extras bundle is empty; the screen takes no arguments.
        Intent intent = new Intent(activity, HitchDriverEditVehicleActivity.class);
        Bundle extras = new Bundle();
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_driver_edit_vehice);
        setupViews();
        // Hidden by default; the restored flag just below may make it visible again after
        // recreation.
        mSaveButton.setVisibility(View.GONE);
        mSaveButton.setOnClickListener(this);
        if (savedInstanceState != null) {
            mSaveButton.setVisibility(savedInstanceState.getBoolean("show_save_button") ? View.VISIBLE : View.GONE);
        }
        // After recreation the fragment manager already holds the fragment under this tag, and
        // reusing it keeps a second copy out of the container.
        Fragment fragment = findFragment(HitchDriverEditVehicleFragment.TAG);
        if (fragment == null) {
            fragment = HitchDriverEditVehicleFragment.newInstance();
        }
        showFragment(fragment, HitchDriverEditVehicleFragment.TAG);
        // Runs after the fragment is shown, so a success dialog that was open before recreation
        // reappears over the restored screen.
        if (savedInstanceState != null && savedInstanceState.getBoolean("show_finish_dialog")) {
            showFinishDialog();
        }
        // Request storage permission on Android M and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 99 is the value onActivityResult checks before deciding whether to
            // finish.
            RuntimePermissionActivity.startForPermission(this, // activity
                    99,
                    R.string.ms_runtime_permission_request,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE); // wanted permission
        }
    }

    private void setupViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Zero insets let the inflated toolbar layout span the full toolbar width.
        toolbar.setContentInsetsAbsolute(0, 0);
        LayoutInflater inflater = LayoutInflater.from(this);
        // With the toolbar given as root, the layout is attached to it and the returned view is
        // the toolbar, so the lookups below search the whole toolbar.
        View contentView = inflater.inflate(R.layout.layout_toolbar, toolbar);
        mSaveButton = ButterKnife.findById(contentView, R.id.toolbar_save_btn);
        TextView titleView = (TextView) contentView.findViewById(R.id.toolbar_title);
        String title;
        // A cached service type equal to SERVICE_TYPE_BIKE, ignoring case, gives the bike wording;
        // any other value, null included, gives the car wording.
        if (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(CacheUtils.getServiceType())) {
            title = getString(R.string.hitch_edit_vehicle, getString(R.string.hitch_bike));
        } else {
            title = getString(R.string.hitch_edit_vehicle, getString(R.string.hitch_car));
        }
        titleView.setText(title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys must match the ones read back in onCreate.
        outState.putBoolean("show_save_button", mSaveButton.getVisibility() == View.VISIBLE);
        // True only when a dialog exists and is still showing; a dialog that was cancelled is not
        // restored.
        outState.putBoolean("show_finish_dialog", mDialog != null && mDialog.isShowing());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away so its window does not outlive the
        // activity.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        super.onDestroy();
    }

    private Fragment findFragment(String tag) {
        // Returns null whenever isSafe reports false, and callers treat that the same as a missing
        // fragment.
        if (!isSafe()) {
            return null;
        }
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void showFragment(Fragment fragment, String tag) {
        if (!isSafe()) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // A fragment that is already added is only shown; adding it again under the same container
        // would duplicate it.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.container, fragment, tag);
        }
        // Allowing state loss lets the commit go through even after state has been saved, at the
        // cost of the transaction possibly not being restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_EDIT_CAR_INFO";
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped here without reaching super.
        if (Activity.RESULT_OK == resultCode) {
            // For request 99 the activity finishes unless the "requested_permission" extra is
            // true; a missing extra counts as false.
            if (99 == requestCode &&
                    data != null) {
                boolean isRequestedPermission = data
                        .getBooleanExtra("requested_permission", false);
                if (!isRequestedPermission) {
                    finish();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_btn: {
                GeneralAnalytics.trackBack();
                onBackPressed();
            }
            break;
            // The save is forwarded, and tracked, only when the tagged fragment exists and has the
            // expected type.
            case R.id.toolbar_save_btn: {
                Fragment fragment = findFragment(HitchDriverEditVehicleFragment.TAG);
                if (fragment != null && fragment instanceof HitchDriverEditVehicleFragment) {
                    GeneralAnalytics.trackSave();
                    ((HitchDriverEditVehicleFragment) fragment).saveVehicle();
                }
            }
            break;
        }
    }

    @Override
    public void onVehicleUpdateSuccess() {
        showFinishDialog();
    }

    @Override
    public void onVehicleChanged() {
        // isShown also checks ancestors, so the button is made visible whenever it is not
        // currently on screen.
        if (!mSaveButton.isShown()) {
            mSaveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any earlier success dialog with a new one; cancelling it by back press or by an
     * outside touch finishes the activity.
     */
    private void showFinishDialog() {
        if (!isSafe()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.hitch_driver_success_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // User cancel the dialog
                finish();
            }
        });
        mDialog.show();
    }
}
