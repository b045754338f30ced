/*
 * Shows a brief full-screen transition while the user moves between passenger and driver modes,
 * picked by an intent extra that onCreate reads. For driver mode it starts the injected switcher,
 * sends a user-info request and starts a 1.5 second timer. switchToDashBoard delivers the
 * switcher's result only once three things are true: the timer has cleared switchingToDriver, a
 * matching info response has cleared fetchingUserInfo, and the switcher reports ready. The timer,
 * the response handler and onUpdated each call it, so whichever finishes last hands off, and the
 * switcher then calls a show method that opens a dashboard tab and finishes. Passenger mode only
 * waits 1.5 seconds, turns driver mode off and finishes.
 */
package com.zalnonia.passenger.hitch.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfoResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchSwitchingModule;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Implements the switcher callback so the switcher can route the user to a dashboard tab or report
 * an update.
 */
public class HitchSwitchingActivity extends ATrackedActivity implements HitchDriverSwitcher.Switcher {
    private static final String TAG = HitchSwitchingActivity.class.getSimpleName();
    /**
     * switching mode: switching_mode_to_driver   switching_mode_back_passenger
     */
    private static final String EXTRA_SWITCHING_MODE = "extra_switching_mode";
    private static final String SWITCHING_MODE_TO_DRIVER = "switching_mode_to_driver";
    private static final String SWITCHING_MODE_BACK_TO_PASSENGER = "switching_mode_back_passenger";

    /**
     * Key and value put into every bundle built by the three show methods below.
     */
    private static final String EXTRA_FROM_TYPE = "extra_from_type";
    private static final String FROM_TYPE_NORMAL = "from_type_normal";

    @Inject HitchDriverSwitcher switcher;

    @BindView(R.id.hitch_switch_loading) LinearLayout mSwitchLoadingLayout;
    @BindView(R.id.hitch_switch_loading_hintview) TextView mSwitchLoadingHintTextView;

    /**
     * These three flags each stay true while their step is pending, and both switchToDashBoard and
     * onBackPressed read them.
     */
    private boolean switchingToDriver;
    private boolean switchingToPassenger;
    private boolean fetchingUserInfo;
    /**
     * Id of the latest user-info request; the EventListener drops any response with a different
     * id, so only the most recent request can move the switch on.
     */
    private long requestId = System.currentTimeMillis();
    /**
     * This is only a default: onCreate overwrites it with the extra, which is null when none was
     * given, and a null falls through to driver mode.
     */
    private String switchingMode = SWITCHING_MODE_TO_DRIVER;

    /**
     * The result comes back to the caller's onActivityResult under requestCode.
     */
    public static void startDriverModeForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, HitchSwitchingActivity.class);
        intent.putExtra(EXTRA_SWITCHING_MODE, SWITCHING_MODE_TO_DRIVER);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The passenger switch returns nothing, so a plain startActivity is used.
     */
    public static void startPassengerModeSwitch(Activity activity) {
        Intent intent = new Intent(activity, HitchSwitchingActivity.class);
        intent.putExtra(EXTRA_SWITCHING_MODE, SWITCHING_MODE_BACK_TO_PASSENGER);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because switchToDriverMode uses switcher right after the layout is
        // set, and the mode methods touch the views, so the layout must be set before them.
        injectDependencies();
        setContentView(R.layout.switchover_pageview);
        switchingMode = getIntent().getStringExtra(EXTRA_SWITCHING_MODE);
        // Only the exact passenger value selects passenger mode; a missing or unknown value means
        // driver mode.
        if (SWITCHING_MODE_BACK_TO_PASSENGER.equals(switchingMode)) {
            switchToPassengerMode();
        } else {
            switchToDriverMode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register here is paired with unregister in onPause, and both skip a null switcher.
        if (switcher != null) {
            switcher.register();
        }
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, the reverse of the order used in onResume.
        if (switcher != null) {
            switcher.unregister();
        }
        super.onPause();
    }

    private void injectDependencies() {
        PassengerApplication.from(this).getComponent().createHitchSwitchingComponent(new HitchSwitchingModule(this)).inject(this);
    }

    @Override protected Object getEventListener() {
        return new EventListener(this);
    }

    @Override protected String getAnalyticsScreenName() {
        return "HITCH_DRIVER_HOME_SCREEN";
    }

    @Override public String getAnalyticsStateName() {
        return null;
    }

    /**
     * Order matters here: the switcher is pointed at this activity and reset before start, and the
     * info request is sent before the timer is posted. The three conditions that switchToDashBoard
     * checks are then cleared by three separate paths.
     */
    private void switchToDriverMode() {
        Logger.debug(TAG, "switchToDriverMode");
        switchingToDriver = true;
        mSwitchLoadingLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_05));
        mSwitchLoadingHintTextView.setText(getString(R.string.switch_to_driver));
        mSwitchLoadingHintTextView.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
        switcher.setSwitcher(this);
        switcher.reset();
        switcher.start();
        requestUserInfo();
        mSwitchLoadingLayout.postDelayed(new Runnable() {
            @Override public void run() {
                // If isSafe is false when the timer fires, switchingToDriver stays set and nothing
                // is delivered from this path.
                if (isSafe()) {
                    switchingToDriver = false;
                    switchToDashBoard();
                }
            }
        }, 1500);
    }

    private void switchToDashBoard() {
        Logger.debug(TAG, "switchToDashBoard");
        // Example: the info response arrives at 400 ms with the switcher ready, but the timer has
        // not fired, so nothing happens; at 1500 ms the timer clears switchingToDriver and the
        // result is delivered.
        if (!switchingToDriver && !fetchingUserInfo && switcher.isReady()) {
            switcher.deliverResult();
        }
    }

    private void requestUserInfo() {
        String taxiId = CacheUtils.getTaxiTypeId();
        // With no cached taxi type id the switch is abandoned: driver mode is turned off and the
        // activity finishes without a request, leaving fetchingUserInfo false. The timer posted
        // afterwards still runs its isSafe check.
        if (TextUtils.isEmpty(taxiId)) {
            HitchUserStorage.getInstance().setDriverModeOpen(false);
            finish();
            return;
        }
        fetchingUserInfo = true;
        // A fresh id makes the EventListener ignore responses to any earlier request.
        this.requestId = System.currentTimeMillis();
        GrabHitchAPI.getInstance().getUserInfo(requestId, taxiId);
    }

    /**
     * Makes no network call: it shows the hint for 1.5 seconds, then turns driver mode off and
     * finishes, but only if isSafe holds when the timer fires.
     */
    private void switchToPassengerMode() {
        Logger.debug(TAG, "switchToPassengerMode");
        switchingToPassenger = true;
        mSwitchLoadingLayout.setBackgroundColor(Color.WHITE);
        mSwitchLoadingHintTextView.setText(getString(R.string.switch_to_passenger));
        mSwitchLoadingHintTextView.setTextColor(ContextCompat.getColor(this, R.color.green));
        mSwitchLoadingLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSafe()) {
                    switchingToPassenger = false;
                    HitchUserStorage.getInstance().setDriverModeOpen(false);
                    finish();
                }
            }
        }, 1500);
    }

    @Override
    public void showBookings(ArrayList<HitchBooking> bookings) {
        // bookings may be null, and the log prints 0 in that case. This opens tab 0 with the
        // confirmed list, and finishing removes this screen from the back stack.
        Logger.debug(TAG, "switchToConfirmedList:" + (bookings == null ? 0 : bookings.size()));
        Bundle bundle = new Bundle();
        bundle.putInt("extra_hitch_tab", 0);
        bundle.putParcelableArrayList("extra_hitch_confirmed_list", bookings);
        bundle.putString(HitchSwitchingActivity.EXTRA_FROM_TYPE, HitchSwitchingActivity.FROM_TYPE_NORMAL);
        HitchDriverDashboardActivity.start(this, bundle);
        finish();
    }

    @Override
    public void showNearbyBookings(ArrayList<HitchBooking> bookings, String bonus) {
        // Opens tab 1 with the nearby bookings and the bonus string.
        Logger.debug(TAG, "switchToQuickHitchList:" + (bookings == null ? 0 : bookings.size()));
        Bundle bundle = new Bundle();
        bundle.putInt("extra_hitch_tab", 1);
        bundle.putParcelableArrayList("extra_hitch_quick_hitch_list", bookings);
        bundle.putString(HitchSwitchingActivity.EXTRA_FROM_TYPE, HitchSwitchingActivity.FROM_TYPE_NORMAL);
        bundle.putString("extra_hitch_invite_dax_friends_bonus", bonus);
        HitchDriverDashboardActivity.start(this, bundle);
        finish();
    }

    @Override
    public void showPlans(ArrayList<HitchPlan> plans) {
        // Opens tab 2 with the plans list.
        Logger.debug(TAG, "switchToMyRoutes:" + (plans == null ? 0 : plans.size()));
        Bundle bundle = new Bundle();
        bundle.putInt("extra_hitch_tab", 2);
        bundle.putParcelableArrayList("extra_hitch_plan_list", plans);
        bundle.putString(HitchSwitchingActivity.EXTRA_FROM_TYPE, HitchSwitchingActivity.FROM_TYPE_NORMAL);
        HitchDriverDashboardActivity.start(this, bundle);
        finish();
    }

    @Override
    public void onUpdated() {
        // Retries the handoff, which still waits for the timer and the info response to finish.
        switchToDashBoard();
    }

    /**
     * Clears the stored show-switch, driver and driver-mode flags, then finishes, with a long
     * toast only when msg is non-empty. Nothing at all happens if isSafe is false.
     */
    private synchronized void showErrorAndFinish(String msg) {
        if (isSafe()) {
            HitchUserStorage.getInstance().setShowSwitch(false);
            HitchDriverProfileStorage.getInstance().setDriver(false);
            HitchUserStorage.getInstance().setDriverModeOpen(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed while any switch step is pending; a null switcher does not
        // block them.
        if (!switchingToPassenger && !switchingToDriver && !fetchingUserInfo &&
                (switcher == null || switcher.isReady())) {
            super.onBackPressed();
        }
    }

    /**
     * Static, with a weak reference, so the bus subscription does not keep the activity reachable.
     */
    private static final class EventListener {
        private final WeakReference<HitchSwitchingActivity> activityRef;

        public EventListener(HitchSwitchingActivity listener) {
            activityRef = new WeakReference<>(listener);
        }

        @Subscribe
        public void getHitchUserInfo(HitchUserInfoResponse response) {
            HitchSwitchingActivity activity = activityRef.get();
            // Drops the event when the activity is gone or not safe, or when the response is null.
            if (activity == null || !activity.isSafe() || response == null) {
                return;
            }
            // Example: request A gets id 1000, then request B gets 1200; A's late response, still
            // carrying 1000, is ignored here.
            if (activity.requestId != response.getRequestId()) {
                Logger.debug(TAG, "requestId changed, response of old request, should ignore.");
                return;
            }

            // A success counts only if the server reports a driver or the locally stored verified
            // flag is set; either one clears fetchingUserInfo.
            if (response.isSuccess() && (response.isDriver() || HitchStorageUtils.isDriverVerified())) {
                activity.fetchingUserInfo = false;
                activity.switchToDashBoard();
            } else {
                String msg = null;
                // Messages are chosen in order: unavailable-in-city is set first, banned
                // overwrites it, and kicked overwrites both. If none applies, the generic
                // loading-failed text is used below.
                if (response.isSuccess() && (!response.isDriver() && !HitchStorageUtils.isDriverVerified())) {
                    msg = activity.getString(R.string.dialog_this_feature_isn_unavailable_in,
                            response.getCityName());
                }

                //kicked or banned
                if (response.isAuthorizationError()) {
                    if (response.isBanned()) {
                        msg = activity.getString(R.string.hitch_you_are_being_banned);
                    }

                    if (response.isKicked()) {
                        msg = activity.getString(R.string.hitch_you_are_being_kicked);
                    }
                }


                // Every failure path ends here, so the driver flags are reset and the activity
                // finishes.
                activity.showErrorAndFinish(TextUtils.isEmpty(msg) ? activity.getString(R.string.hitch_loading_failed) : msg);
            }
        }
    }
}
