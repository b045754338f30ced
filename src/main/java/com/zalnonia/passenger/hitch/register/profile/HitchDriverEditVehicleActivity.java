/*
 * Hosts HitchDriverEditVehicleFragment to edit the driver's vehicle, and supplies its toolbar
 * title and a save button. The button starts hidden and appears once the fragment reports an edit
 * through onHitchDriverVehicleEdit. Tapping it calls the fragment's editVehicle. The fragment
 * reports success through onHitchDriverVehicleUpdateSuccess, which shows a result dialog, and
 * cancelling that dialog finishes the activity. The button's visibility and whether the dialog was
 * showing are saved in instance state, and onCreate restores them after the activity is recreated.
 */
package com.zalnonia.passenger.hitch.register.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class HitchDriverEditVehicleActivity extends ATrackedActivity implements View.OnClickListener,
        HitchDriverEditVehicleFragment.IFragmentInteractionListener {
    private View mSaveButton;
    private AlertDialog mHitchDriverVehicleUpdateResultDialog;

    /**
     * The attached bundle is empty; this class reads no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HitchDriverEditVehicleActivity.class);

        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_EDIT_CAR_INFO";
    }

    @Override
    protected Object getEventListener() {
        // Returns null: this screen registers no event-bus listener, and results come from the
        // fragment through IFragmentInteractionListener instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_hitch_driver_edit_car_info);
        setupActionbar();

        mSaveButton = findViewById(2131689647);
        // Hidden by default; the saved-state flag below can override this after the activity is
        // recreated.
        mSaveButton.setVisibility(View.GONE);

        mSaveButton.setOnClickListener(this);

        if (savedInstanceState != null) {
            mSaveButton.setVisibility(savedInstanceState.getBoolean("show_save_button") ?
                    View.VISIBLE : View.GONE);
        }

        // After recreation the fragment manager has already restored the fragment under this tag,
        // so reusing it avoids adding a second copy.
        Fragment fragment = getFragmentByTag(HitchDriverEditVehicleFragment.TAG);

        if (fragment == null) {
            fragment = HitchDriverEditVehicleFragment.newInstance();
        }

        // addFragment shows a fragment that is already added and adds a new one into R.id.content.
        // commitAllowingStateLoss does not throw if state has already been saved.
        addFragment(fragment, HitchDriverEditVehicleFragment.TAG);

        // The dialog itself is not carried over; it is rebuilt here from the saved flag, since
        // onDestroy dismisses the old one.
        if ((savedInstanceState != null) && savedInstanceState.getBoolean("show_update_dialog")) {
            showHitchDriverVehicleUpdateDialog();
        }
    }

    private void setupActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.actionbar_carinfo);
        toolbar.setContentInsetsAbsolute(0, 0);
        View view = LayoutInflater.from(this).inflate(R.layout.actionbar_register, toolbar);
        String actionName = getString(R.string.vehicle_plural);

        // The match ignores case, so "bike" or "Bike" also picks the bike title. Any other service
        // type uses the plural vehicle string as the argument to the edit title.
        if ("BIKE".equalsIgnoreCase(CacheUtils.getServiceType())) {
            actionName = getString(R.string.a_hitch_vehicle_register_title_bike);
        }

        String actionTitle = getString(R.string.a_hitch_edit_vehicle_title, actionName);
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setText(actionTitle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so the flags are part of the saved state.
        outState.putBoolean("show_save_button", mSaveButton.getVisibility() == View.VISIBLE);
        // True only when the dialog exists and is currently showing.
        outState.putBoolean("show_update_dialog", (mHitchDriverVehicleUpdateResultDialog != null)
                && mHitchDriverVehicleUpdateResultDialog.isShowing());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed so its window does not outlive the activity; clearing the field
        // stops a later save from reporting a stale dialog.
        if (mHitchDriverVehicleUpdateResultDialog != null) {
            mHitchDriverVehicleUpdateResultDialog.dismiss();
            mHitchDriverVehicleUpdateResultDialog = null;
        }
        super.onDestroy();
    }

    private Fragment getFragmentByTag(String tag) {
        Fragment fragment = null;

        // When isSafe() is false this returns null, so onCreate creates a new fragment instance.
        if (isSafe()) {
            fragment = getSupportFragmentManager().findFragmentByTag(tag);
        }

        return fragment;
    }

    private void addFragment(Fragment fragment, String tag) {
        if (isSafe()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(R.id.content, fragment, tag);
            }

            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Code 99 with data finishes the activity unless the
        // "requested_permission" extra is true. Other OK results go to super, and results that are
        // not OK never reach super.
        if (RESULT_OK == resultCode) {
            if ((99 == requestCode) && (data != null)) {
                boolean requestedPermission = data.getBooleanExtra("requested_permission", false);

                if (!requestedPermission) {
                    finish();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;

        switch (v.getId()) {
            case R.id.navigate_back:
                GeneralAnalytics.trackBack();
                onBackPressed();
                break;
            case 2131689647:
                fragment = getFragmentByTag(HitchDriverEditVehicleFragment.TAG);

                // Save is tracked and forwarded only when the tagged fragment is found and has the
                // expected type.
                if ((fragment != null) && (fragment instanceof HitchDriverEditVehicleFragment)) {
                    GeneralAnalytics.trackSave();

                    HitchDriverEditVehicleFragment driverVehiclePage = (HitchDriverEditVehicleFragment) fragment;
                    driverVehiclePage.editVehicle();
                }
                break;
        }
    }

    @Override
    public void onHitchDriverVehicleUpdateSuccess() {
        showHitchDriverVehicleUpdateDialog();
    }

    @Override
    public void onHitchDriverVehicleEdit() {
        // This is the only place that reveals the save button. onSaveInstanceState keeps it
        // visible after the activity is recreated.
        if (!mSaveButton.isShown()) {
            mSaveButton.setVisibility(View.VISIBLE);
        }
    }

    private void showHitchDriverVehicleUpdateDialog() {
        if (isSafe()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View contentView = getLayoutInflater().inflate(R.layout.fm_hitch_driver_vehicle_success, null);
            builder.setView(contentView);
            builder.setCancelable(true);

            // Dismissing any earlier dialog keeps at most one result dialog on screen when this is
            // called again.
            if (mHitchDriverVehicleUpdateResultDialog != null) {
                mHitchDriverVehicleUpdateResultDialog.dismiss();
            }

            mHitchDriverVehicleUpdateResultDialog = builder.create();
            mHitchDriverVehicleUpdateResultDialog.setCanceledOnTouchOutside(true);

            Window window = mHitchDriverVehicleUpdateResultDialog.getWindow();
            // The transparent window background lets the inflated layout supply its own
            // background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back or a touch outside cancels the dialog and closes the activity. The dismiss() in
            // onDestroy does not fire this listener.
            mHitchDriverVehicleUpdateResultDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    HitchDriverEditVehicleActivity.this.finish();
                }
            });

            mHitchDriverVehicleUpdateResultDialog.show();
        }
    }
}
