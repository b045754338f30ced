/*
 * Screen where a passenger picks cancel reasons and a comment for a booking, then either cancels
 * it or, if it was already canceled, sends those answers as feedback. onCreate reads the
 * McqCancelBookingData extra and starts a loader for the Booking. It fills the list from the
 * repository's cancel reasons unless the adapter restored them. A submit calls submitCancellation
 * directly, except for bookings whose isGrabFood() is true: these first request driver tracking,
 * and EventListener decides from the driver state whether to cancel or show the order dialog.
 */
package com.zalnonia.passenger.cancelbooking;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.R;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.model.DriverStateEnum;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.CancelBookingResponse;
import com.solrazo.passenger.rest.model.TrackDriverResponse;
import com.solrazo.passenger.rest.model.cancelbooking.CancelReasonEntity;
import com.solrazo.passenger.rest.v3.models.requests.FeedbackRequest;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.support.CustomerSupportFragment;
import com.zalnonia.passenger.tracking.GfCancelOrderDialog;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.RxUtils;
import com.zalnonia.passenger.utils.loader.BookingLoaderManager;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.squareup.otto.Subscribe;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class McqCancelBookingActivity extends ATrackedActivity
        implements DialogInterface.OnDismissListener,
        LoaderManager.LoaderCallbacks<Booking>,
        View.OnClickListener,
        GfCancelOrderDialog.IDialogCallback {

    private static final String TAG_LOG = "McqCancelBookingActivity";

    /**
     * Loader id shared by onCreateLoader and onLoadFinished; both reject any other id.
     */
    private static final int LOADER_LOAD_BOOKING = 2;

    @Inject
    PassengerRepository passengerRepository;

    @Inject
    IGrabRidesApi grabRidesApi;

    private McqCancelBookingAdapter mAdapter;

    private McqCancelBookingData mMcqCancelBookingData;

    private Booking mBooking;

    /**
     * This is set only when a food booking is submitted. EventListener cancels on a driver
     * response only while it is true, so driver responses that arrive before any submit cancel
     * nothing.
     */
    private boolean awaitingGrabFoodDriver = false;

    /**
     * The "data" key must match the one onCreate reads; the caller gets back, under requestCode,
     * whatever result was set before finish.
     */
    public static void start(Activity activity, McqCancelBookingData data, int requestCode) {
        Intent intent = new Intent(activity, McqCancelBookingActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "CANCELLING_REASON";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before anything below uses passengerRepository or grabRidesApi.
        injectDependencies();

        setContentView(R.layout.activity_mcq_cancel_booking);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.mcq_cancel_booking_activity_action_bar_title));

        mMcqCancelBookingData = getIntent().getParcelableExtra("data");
        // Nothing below works without a booking id, so the screen closes before the loader or
        // adapter exist; onSaveInstanceState then finds mAdapter null.
        if (TextUtils.isEmpty(mMcqCancelBookingData.getBookingId())) {
            finish(); // Should not happen
            return;
        }

        // This must come after mMcqCancelBookingData is read, because onCreateLoader uses its
        // booking id. mBooking stays null until onLoadFinished, and onClick treats a null booking
        // as an ordinary one.
        getSupportLoaderManager().initLoader(LOADER_LOAD_BOOKING, null, this);

        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        RecyclerView rvReason = (RecyclerView) findViewById(R.id.rvReason);
        rvReason.setLayoutManager(new LinearLayoutManager(this));
        rvReason.hasFixedSize();
        // The adapter receives btnSubmit; this class itself only ever disables the button, just
        // below.
        mAdapter = new McqCancelBookingAdapter(this, btnSubmit);
        rvReason.setAdapter(mAdapter);

        btnSubmit.setOnClickListener(this);
        btnSubmit.setEnabled(false);

        // restoreState reports whether saved rows came back. Only when it returns false are the
        // reasons fetched again, behind a progress dialog.
        if (!mAdapter.restoreState(savedInstanceState)) {
            showProgressDialog(null, false);
            loadCancelReasons();
        }
    }

    /**
     * Results arrive through asyncCallWithinLifecycle, and the progress dialog shown in onCreate
     * is hidden on both success and failure.
     */
    private void loadCancelReasons() {
        passengerRepository
                .getCancelReasons()
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<List<CancelReasonEntity>>() {
                    @Override
                    public void accept(List<CancelReasonEntity> cancelReasons) throws Exception {
                        hideProgressDialog();

                        CancelBookingTitleItem title = new CancelBookingTitleItem(
                                getString(R.string.mcq_cancel_booking_activity_text_4),
                                getString(R.string.mcq_cancel_booking_activity_text_3));

                        CancelBookingCommentItem comment = new CancelBookingCommentItem(
                                getString(R.string.mcq_cancel_booking_activity_text_2));

                        List<ACancelBookingItem> messages = new ArrayList<>();
                        // Empty or null reasons leave just the title and comment rows; otherwise
                        // the reasons sit between them. For example, three reasons give five rows:
                        // title, three reasons, comment.
                        if (cancelReasons == null || cancelReasons.isEmpty()) {
                            messages.add(title);
                            messages.add(comment);
                        } else {
                            messages.add(title);
                            for (CancelReasonEntity reasonEntity : cancelReasons) {
                                messages.add(new CancelBookingReasonItem(reasonEntity));
                            }
                            messages.add(comment);
                        }

                        mAdapter.setItems(messages);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        hideProgressDialog();
                        toast(R.string.mcq_cancel_booking_activity_text_5, 0);
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                });
    }

    private void injectDependencies() {
        PassengerApplication
                .from(this)
                .getComponent()
                .getMcqCancelBookingComponent()
                .injectMcqCancelBookingActivity(this);
    }

    /**
     * Offers a retry that resubmits with the adapter's current reasons and comment, or a negative
     * button that only dismisses the dialog.
     */
    private void showCancelFailedDialog() {
        if (isSafe()) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .create();

            alertDialog.setMessage(getString(R.string.mcq_cancel_booking_activity_alert_dialog_message));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getText(R.string.mcq_cancel_booking_activity_alert_dialog_2),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            submitCancellation(mMcqCancelBookingData.getBookingId(), mAdapter.getSelectedReasons(), mAdapter.getComment());
                        }
                    });

            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getText(R.string.mcq_cancel_booking_activity_alert_dialog),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }
    }

    private void showGrabFoodCancelDialog() {
        // Reached only from EventListener for the later driver states. It clears the submit
        // progress dialog and then shows the order dialog, which reports back through this
        // activity's IDialogCallback methods.
        if (!isSafe() || !mBooking.isGrabFood()) {
            return;
        }

        hideProgressDialog();

        GfCancelOrderDialog.show(this,
                getString(R.string.mcq_cancel_booking_activity_text_7),
                getString(R.string.mcq_cancel_booking_activity_text_8),
                this);
    }

    //~ GrabFood
    @Override
    public void onFacebookLoginReady() {
        // Opens CustomerSupportFragment, tagged with its simple class name, instead of closing the
        // screen.
        if (isSafe()) {
            new CustomerSupportFragment()
                    .show(getSupportFragmentManager(),
                            CustomerSupportFragment.class.getSimpleName());
        }
    }

    @Override
    public void onCancel() {
        if (isSafe()) {
            finish();
        }
    }

    //~ Activity Lifecycle

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dialog that reports its dismissal to this activity closes the screen without setting
        // a result.
        if (isSafe()) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // mAdapter is null when onCreate returned early for a missing booking id.
        if (mAdapter != null) {
            mAdapter.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    //~ View.OnClickListener

    @Override
    public void onClick(View v) {
        if (isSafe()) {
            switch (v.getId()) {
                case R.id.btnSubmit:
                    KeyboardUtils.hideKeyboard(this);
                    // The progress dialog stays up until the cancel outcome arrives. For food
                    // bookings it stays until a driver response leads to a cancel or to the order
                    // dialog.
                    showProgressDialog(getString(R.string.mcq_cancel_booking_activity_text_9), false);
                    // A null mBooking, meaning the loader has not delivered yet, takes the
                    // ordinary path.
                    if (mBooking != null && mBooking.isGrabFood()) {
                        awaitingGrabFoodDriver = true;
                        PassengerAPI.getInstance().trackDriver(mMcqCancelBookingData.getBookingId());
                    } else {
                        submitCancellation(mMcqCancelBookingData.getBookingId(), mAdapter.getSelectedReasons(), mAdapter.getComment());
                    }
                    // Tracked on every submit, whichever path is taken.
                    GeneralAnalytics.trackSubmit();
                    break;
            }
        }
    }

    //~ LoaderCallbacks<Booking>

    @Override
    public Loader<Booking> onCreateLoader(int i, Bundle bundle) {
        switch (i) {
            case LOADER_LOAD_BOOKING:
                return BookingLoaderManager.create(this, mMcqCancelBookingData.getBookingId(), true);
            default:
                throw new IllegalArgumentException("Wrong loader id: " + i);
        }
    }

    @Override
    public void onLoadFinished(Loader<Booking> loader, Booking booking) {
        if (!isSafe()) {
            return;
        }
        // A missing booking makes the screen unusable, so it closes after a toast and a log line.
        if (booking == null) {
            Toast.makeText(this, R.string.mcq_cancel_booking_activity_text_6, Toast.LENGTH_LONG).show();
            Logger.logMessage("McqCancelBookingActivity:Failed to load booking from DB");
            finish();
            return;
        }

        int loaderId = loader.getId();
        switch (loaderId) {
            case LOADER_LOAD_BOOKING:
                mBooking = booking;
                break;
            default:
                throw new IllegalArgumentException("Wrong loader id: " + loaderId);
        }
    }

    @Override
    public void onLoaderReset(Loader<Booking> loader) {
    }

    //~ Options menu

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the home button is tracked; super still handles every item.
        if (id == android.R.id.home) {
            GeneralAnalytics.trackClose();
        }

        return super.onOptionsItemSelected(item);
    }

    //~ Helpers

    private void submitCancellation(String bookingId, List<Integer> ids, String comment) {
        // An already-canceled booking is not canceled again. The chosen reason ids and comment go
        // out as feedback of type "CANCEL_REASON" instead, and success ends in onCancelSucceeded
        // as a real cancel does.
        if (mMcqCancelBookingData.isAlreadyCanceled()) {
            grabRidesApi
                    .sendFeedback(
                            bookingId,
                            FeedbackRequest.create(FeedbackRequest.Feedback
                                    .builder()
                                    .setMcqResponses(ids)
                                    .setComment(comment)
                                    .setType("CANCEL_REASON")
                                    .build()))
                    .compose(RxUtils.asyncCall())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            onFeedbackSent();
                        }

                        public void onFeedbackSent() {
                            onCancelSucceeded();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onFeedbackFailed(throwable);
                        }

                        // A feedback failure is only logged, and the caller still gets RESULT_OK,
                        // because this branch runs only for an already-canceled booking.
                        public void onFeedbackFailed(Throwable t) {
                            Logger.warn(TAG_LOG, "Failed to send feedback");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        } else {
            cancelBooking(bookingId, ids, comment);
        }
    }

    private void cancelBooking(String bookingId, List<Integer> ids, String comment) {
        passengerRepository
                .cancelBooking(bookingId, ids, comment)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<CancelBookingResponse>() {
                    @Override
                    public void accept(CancelBookingResponse response) throws Exception {
                        onCancelBookingResponse(response);
                    }

                    public void onCancelBookingResponse(CancelBookingResponse response) throws Exception {
                        hideProgressDialog();
                        onCancelSucceeded();
                    }
                }, new CancellationConsumer() {
                    // A failure logs the crash, clears the progress dialog and offers a retry
                    // through showCancelFailedDialog.
                    @Override
                    public void onError(Exception e) throws Exception {
                        Logger.logCrash(e);
                        hideProgressDialog();
                        onCancelFailed();
                    }
                });
    }

    private void onCancelFailed() {
        Logger.warn(TAG_LOG, "Failed to cancel booking");
        showCancelFailedDialog();
    }

    private void onCancelSucceeded() {
        // Both the cancel path and the feedback path end here. Cashless use is forced on through
        // the shared CashlessManager before the screen returns RESULT_OK.
        CashlessManager.getInstance().setForcedUseCashless(true);
        Toast.makeText(McqCancelBookingActivity.this,
                R.string.mcq_cancel_booking_activity_text,
                Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Event-bus subscriber for driver tracking responses. It holds the activity through a
     * WeakReference so it does not keep a destroyed activity reachable. It drops responses once
     * the activity is gone or no longer safe, or when the response or its driver is null.
     */
    private static final class EventListener {
        private final WeakReference<McqCancelBookingActivity> activityRef;

        public EventListener(McqCancelBookingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Subscribe
        public void onGetAssignedDriver(TrackDriverResponse response) {
            McqCancelBookingActivity activity = activityRef.get();
            if (activity == null || !activity.isSafe() || response == null || response.getDriver() == null) {
                return;
            }
            Driver driver = response.getDriver();
            // A null state maps to UNKNOWN because a switch on a null enum throws
            // NullPointerException; UNKNOWN and any state not listed fall through with no action.
            DriverStateEnum dse = driver.getState() == null ? DriverStateEnum.UNKNOWN : driver.getState();
            switch (dse) {
                // In these states the cancellation goes ahead with the adapter's current reasons
                // and comment, but only after a submit click has set awaitingGrabFoodDriver.
                case PICKING_UP:
                case AWARDED:
                case ADVANCE_AWARDED:
                case ADVANCEAWARDED:
                    if (activity.awaitingGrabFoodDriver) {
                        activity.submitCancellation(activity.mMcqCancelBookingData.getBookingId(),
                                activity.mAdapter.getSelectedReasons(), activity.mAdapter.getComment());
                    }
                    break;
                // These states never cancel; they show the order dialog, which itself returns
                // early unless the loaded booking's isGrabFood() is true.
                case DROPPING_OFF:
                case COMPLETED:
                case CANCELLED_ACK:
                case PASSENGER_NO_SHOW:
                case DRIVER_ABORT:
                    activity.showGrabFoodCancelDialog();
                    break;
            }
        }
    }
}
