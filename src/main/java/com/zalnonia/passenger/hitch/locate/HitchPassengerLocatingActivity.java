/*
 * Shows the waiting screen while a hitch booking looks for a driver, and leaves it once the
 * booking's status says what happened. While the activity is resumed, a
 * HitchLocatingDriversHandler polls the booking and a countdown runs until five seconds past the
 * pick-up time; onPause stops both and onResume starts them afresh. Each HitchGetBookingResponse
 * reaching the EventListener switches the screen, opens the tracking or rating activity, or
 * finishes on cancellation. Otherwise it schedules the next poll. Cancelling from the toolbar
 * sends a request whose HitchCancelBookingResponse finishes the screen or shows an error toast.
 */
package com.zalnonia.passenger.hitch.locate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchpax.HitchPassengerLocatingAnalytics;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchBookingStateEnum;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchCancelBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchMutualFriendResponse;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedActivity;
import com.zalnonia.passenger.hitch.tracking.HitchTrackingActivity;
import com.zalnonia.passenger.hitch.utils.HitchCancelUtils;
import com.zalnonia.passenger.hitch.utils.HitchFaceBookUtils;
import com.zalnonia.passenger.hitch.widget.HitchCancelBookingView;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.squareup.otto.Subscribe;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Response;

public class HitchPassengerLocatingActivity extends ATrackedActivity implements View.OnClickListener {

    private static final String logTag = HitchPassengerLocatingActivity.class.getSimpleName();

    private TextView cancelText;
    private ImageButton backButton;

    /**
     * Non-null only while polling is active; setting it to null is what stops the EventListener
     * from scheduling further polls.
     */
    private HitchLocatingDriversHandler driversHandler;
    private String bookingCode;
    /**
     * Pick-up time in seconds, since startCountDown multiplies it by 1000 before comparing it with
     * the clock in milliseconds.
     */
    private Long pickUpTime;
    /**
     * Kept so that pausing or a status change can cancel the running timer; the field is not
     * cleared after cancelling.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set once the search has ended, so that leaving the screen is tracked
     */
    private boolean analyticsActive;

    @BindView(R.id.hitch_passenger_locating_layout)
    LinearLayout mLocatingContent;

    @BindView(R.id.hitch_passenger_locating_time_left)
    TextView mTimeLeftTextView;

    @BindView(R.id.hitch_passenger_locating_success)
    HitchLocatingSuccessView mLocatingSuccessView;

    @BindView(R.id.hitch_passenger_locating_no_driver_layout)
    FrameLayout mLocatingNoDriverLayout;

    @BindView(R.id.hitch_passenger_locating_no_driver_ok)
    TextView mLocatingNoDriverOk;

    /**
     * onCreate reads both extras back under the same keys.
     */
    public static void startWithBookingCode(Activity originActivity, String bookingCode, long pickUpTime) {
        Intent intent = new Intent(originActivity, HitchPassengerLocatingActivity.class);
        intent.putExtra("bookingCode", bookingCode);
        intent.putExtra("bookingPickUpTime", pickUpTime);
        originActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_locating);
        initToolbar();
        // The no-driver layout stays hidden until showNoDriverFound makes it visible.
        mLocatingNoDriverLayout.setVisibility(View.GONE);
        bookingCode = getIntent().getStringExtra("bookingCode");
        // A missing extra gives 0, which makes the countdown's remaining time negative, so no
        // timer starts.
        pickUpTime = getIntent().getLongExtra("bookingPickUpTime", 0);
        Logger.debug(logTag,"bookingCode:"+bookingCode);
        Logger.debug(logTag,"pickUpTime:"+pickUpTime);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById (R.id.toolbar);
        // Zero insets let the custom toolbar content span the full width.
        toolbar.setContentInsetsAbsolute(0, 0);

        // Passing the toolbar as root attaches the menu layout to it and returns the toolbar, so
        // both ids are found within it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.menu_hitch_passenger_locating, toolbar);
        cancelText = ButterKnife.findById(contentView, R.id.HitchLocatingMenuCancel);
        backButton = ButterKnife.findById(contentView, R.id.HitchLocatingMenuBack);
        // Both views send their clicks to onClick, which tells them apart by id.
        cancelText.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause always sets the handler to null, so each resume creates a new one for the
        // current booking code.
        if (driversHandler == null) {
            driversHandler = new HitchLocatingDriversHandler(bookingCode);
        }
        // The first poll fires 3 s after each resume; later polls are scheduled by the
        // EventListener after each response.
        driversHandler.scheduleStatusUpdate();
        // The timer restarts from the current clock, so the time spent paused counts against the
        // remaining time.
        startCountDown(pickUpTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling and the countdown stop while the screen is paused; a status response that
        // arrives meanwhile cannot reschedule, because the handler is null.
        releaseDriversHandler();
        cancelCountDown();
    }

    @Override
    protected void onStart() {
        // The start is tracked before the superclass's onStart runs.
        AnalyticsManager.getInstance().trackHitchLocatingStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The end is tracked on stop only after a result (driver found or no driver) has been
        // shown.
        if (analyticsActive) {
            AnalyticsManager.getInstance().trackHitchLocatingEnd(bookingCode);
        }

    }

    private void showBookingFound(HitchBooking booking) {
        AnalyticsManager.getInstance().trackHitchLocatingEnd(bookingCode);
        AnalyticsManager.getInstance().trackHitchDriverFound();
        analyticsActive = true;
        // A null booking leaves polling, the countdown and the screen unchanged.
        if (booking != null) {
            // Once the handler is released, the listener's reschedule finds it null and polling
            // ends.
            releaseDriversHandler();
            cancelCountDown();
            mLocatingSuccessView.setVisibility(View.VISIBLE);
            mLocatingSuccessView.setupView(booking);
            // Friends load only after the success view is filled, so the view is in place when
            // setMutualFriend updates it.
            loadMutualFriends(booking.getDriverId());
        }
    }

    private void loadMutualFriends(String driverId) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A driver id and a current Facebook access token are both required; if either is missing,
        // no request is sent and no friends are shown.
        if (TextUtils.isEmpty(driverId) || accessToken == null) {
            return;
        }
        GrabHitchAPI.getInstance()
                .getMutualFriend(driverId, accessToken.getToken(), HitchFaceBookUtils.getBrandingName())
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<Response<ArrayList<HitchFaceBookFriend>>>() {
                    @Override
                    public void accept(Response<ArrayList<HitchFaceBookFriend>> response) throws Exception {
                        ArrayList<HitchFaceBookFriend> friends = response.body();
                        // A null body becomes the null object, so setResponse and isSuccess can
                        // still be called on it.
                        HitchMutualFriendResponse mutualFriendResponse = friends == null
                                ? HitchMutualFriendResponse.nullObject()
                                : HitchMutualFriendResponse.builder().friends(friends).build();
                        mutualFriendResponse.setResponse(response);
                        // Only a successful response with at least one friend reaches the view.
                        if (mutualFriendResponse.isSuccess() && friends != null && friends.size() > 0) {
                            mLocatingSuccessView.setMutualFriend(friends);
                        }
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception exception) throws Exception {
                        // Failures are only logged, and the success view stays without friends.
                        Logger.logException(logTag, exception);
                    }
                });
    }

    private void showNoDriverFound() {
        // Reached when the countdown finishes or when the status is UNALLOCATED.
        analyticsActive = true;
        releaseDriversHandler();
        cancelCountDown();
        // The locating content is swapped for the no-driver layout, whose OK button finishes the
        // activity.
        mLocatingContent.setVisibility(View.GONE);
        mLocatingNoDriverLayout.setVisibility(View.VISIBLE);
    }

    private void openRatingScreen(HitchBooking booking) {
        // Polling and the countdown stop before leaving, so no request or no-driver switch follows
        // the finish.
        releaseDriversHandler();
        cancelCountDown();
        HitchPassengerTripRatedActivity.start(this, booking);
        finish();
    }

    private void openTrackingScreen(HitchBooking booking) {
        releaseDriversHandler();
        cancelCountDown();
        HitchTrackingActivity.start (this, booking);
        finish();
    }

    /**
     * Removes the pending poll and then drops the reference; a second call does nothing, because
     * the field is already null.
     */
    private void releaseDriversHandler() {
        if (driversHandler != null) {
            driversHandler.stopStatusUpdates();
            driversHandler = null;
        }
    }

    @OnClick (R.id.hitch_passenger_locating_no_driver_ok)
    public void onNoDriverOkClick () {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.HitchLocatingMenuBack:
                // Back stops polling and the timer before finishing.
                GeneralAnalytics.trackBack();
                this.releaseDriversHandler();
                this.cancelCountDown();
                finish();
                break;

            case R.id.HitchLocatingMenuCancel:
                // Cancel only opens the confirmation dialog; polling and the countdown continue
                // while it is open.
                AnalyticsManager.getInstance().trackHitchLocatingCancel(System.currentTimeMillis(), bookingCode);
                HitchPassengerLocatingAnalytics.trackCancelBooking();
                showCancelDialog(bookingCode);
                break;
        }
    }

    public void showCancelDialog(final String bookingCode) {
        // On confirm, the cancel request is sent; its outcome arrives as a
        // HitchCancelBookingResponse in onCancelBooking.
        HitchCancelUtils.createCancelDialog(this, new HitchCancelBookingView.OnBookingCancelListener() {
            @Override
            public void onCancel() {
                GeneralAnalytics.trackNo();
                // Either answer sets the analytics state back to this screen's, replacing the
                // cancel-dialog state set after show.
                GeneralAnalytics.setState(
                        HitchPassengerLocatingActivity.this.getAnalyticsStateName());
            }

            @Override
            public void onConfirm(int reasonId, String reason) {
                GeneralAnalytics.trackYes();
                GeneralAnalytics.setState(
                        HitchPassengerLocatingActivity.this.getAnalyticsStateName());
                GrabHitchAPI.getInstance().cancelBooking(bookingCode, reasonId, reason);
            }
        }).show();
        // Set after show, so this state covers the time the dialog is open.
        GeneralAnalytics.setState("PAX_CANCEL_BEFORE_ALLOCATED_GRABHITCH");
    }

    private void startCountDown(long pickUpTime) {
        Logger.debug(logTag,"startCountDown pickUpTime:"+pickUpTime);
        long currentTime = DateTimeUtils.now().getTimeInMillis();
        Logger.debug(logTag,"currentTime:"+ (currentTime / 1000));
        //countdown 5 seconds more than pickUpTime.
        long tip = 5;
        // For example, a pickUpTime of 1000 s and a clock at 995000 ms give left = 1005000 −
        // 995000 = 10000 ms.
        long left = (pickUpTime + tip) * 1000 - currentTime;
        Logger.debug(logTag,"left:"+left);
        // Cancelling any earlier timer first keeps only one running across repeated resumes.
        cancelCountDown();
        // If pick-up time plus five seconds has passed, no timer starts, the label keeps its last
        // text and the no-driver view is not shown.
        if (left > 0) {
            // Ticks once every 1000 ms until left runs out.
            countDownTimer = new CountDownTimer(left, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Whole seconds are rounded down, so 10999 ms shows as 10.
                    long seconds = millisUntilFinished / 1000;
                    // From one day upward only the day count is shown; for example, 90000 s shows
                    // 1 day.
                    if (seconds >= 24 * 60 * 60) {
                        int day = (int) seconds / (24 * 60 * 60);
                        mTimeLeftTextView.setText(String.valueOf(day) + HitchPassengerLocatingActivity.this.getString(R.string.hitch_day_left));
                    } else {
                        // For example, 3725 s gives 1 hour with 125 s left over, then 2 minutes
                        // and 5 seconds, shown as "01:02:05".
                        int hour = 0;
                        if (seconds >= 60 * 60) {
                            hour = (int) seconds / (60 * 60);
                            seconds = seconds % (60 * 60);
                        }
                        int min = 0;
                        if (seconds >= 60) {
                            min = (int) seconds / 60;
                            seconds = seconds % 60;
                        }
                        int sec = (int) seconds;

                        // Each part is padded with a leading zero to two digits.
                        String hourStr = hour >= 10 ? String.valueOf(hour) : "0"+ hour;
                        String minStr = min >= 10 ? String.valueOf(min) : "0"+ min;
                        String secStr = sec >= 10 ? String.valueOf(sec) : "0"+ sec;

                        mTimeLeftTextView.setText(hourStr + ":" + minStr + ":" + secStr);
                    }
                }

                public void onFinish() {
                    Logger.debug(logTag,"onFinish");
                    // The timer finishing means pick-up time plus five seconds passed with the
                    // screen still waiting, so it is treated as no driver found.
                    showNoDriverFound();
                }
            }.start();
        }
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "HITCH_PAX_WAITING";
    }

    @Override
    public String getAnalyticsStateName() {
        return "FINDING_DRIVER_GRABHITCH";
    }

    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }


    /**
     * Static and holding only a weak reference, so the listener does not keep the activity alive.
     * Events that arrive after the activity is gone, or while isSafe is false, are dropped.
     */
    private static final class EventListener {

        private final WeakReference<HitchPassengerLocatingActivity> activityRef;

        public EventListener(HitchPassengerLocatingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Subscribe
        public void onGetHitchBooking(HitchGetBookingResponse event)
        {
            HitchPassengerLocatingActivity activity = activityRef.get();
            if(activity != null && activity.isSafe() && event != null)
            {
                // A failed response skips the status switch but still reaches the reschedule
                // below.
                if (event.isSuccess())
                {
                    HitchBooking hitchBooking = event.getBooking();


                    // A missing booking is treated the same as a missing status.
                    HitchBookingStateEnum bookingState = hitchBooking == null ? null : hitchBooking.getBookingStatus();

                    // Statuses not listed, or a missing booking or status, change nothing, and polling continues.
                    if (bookingState != null) switch (bookingState) {
                        case PICKING_UP:
                            // This releases the handler, so the reschedule below is skipped and
                            // polling ends.
                            activity.showBookingFound(event.getBooking());
                            break;
                        case DROPPING_OFF:
                            activity.openTrackingScreen(event.getBooking());
                            break;
                        case UNALLOCATED:
                            // Also releases the handler, so polling ends here too.
                            activity.showNoDriverFound();
                            break;
                        case PAYING:
                        case COMPLETED:
                           activity.openRatingScreen(event.getBooking());
                            break;
                        case CANCELLED_DRIVER:
                        case CANCELLED_OPERATOR:
                        case CANCELLED_PASSENGER:
                            // The booking has been cancelled.
                            Toast.makeText(activity, R.string.grabcab_hb_get_cab_cancelled_header, Toast.LENGTH_LONG).show();
                            // RESULT_OK is set on cancellation, as in onCancelBooking.
                            activity.setResult(RESULT_OK);
                            activity.finish();
                            break;
                    }
                }

                // Poll it again...
                if (activity.driversHandler != null) {
                    // Runs after every event that reaches here; only a released handler ends the
                    // loop.
                    activity.driversHandler.scheduleStatusUpdate();
                }
            }
        }

        @Subscribe
        public void onCancelBooking(final HitchCancelBookingResponse event)
        {
            HitchPassengerLocatingActivity activity = activityRef.get();

            if (activity != null && activity.isSafe() && event != null)
            {
                if (event.isSuccess())
                {
                    // Polling and the timer stop before the activity finishes.
                    activity.releaseDriversHandler();
                    activity.cancelCountDown();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    Toast.makeText(activity, R.string.grabcab_hb_get_cab_cancelled_header, Toast.LENGTH_LONG).show();
                }
                else {
                    // Banned and kicked each get their own message; any other failure, including
                    // other authorization errors, gets the unknown-error message.
                    if (event.isAuthorizationError()) {
                        if (event.isBanned()) {
                            Toast.makeText(activity, activity.getString(R.string.grab_cab_is_banned), Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (event.isKicked()) {
                            Toast.makeText(activity, activity.getString(R.string.grab_cab_is_kicked), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    Toast.makeText(activity, activity.getString(R.string.grab_cab_unknown_error), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

}
