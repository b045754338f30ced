/*
 * Shows one booking's details, loading it by the id passed in the launching intent. onCreate reads
 * that id, injects dependencies, wires the views and a presenter, and then either restores the
 * booking from saved state or starts a loader. bindBooking fills the common views from the booking
 * once it is present, and the rest of the layout is switched to either the normal-booking section
 * or the food-order section when isGrabFood() is true. Rating, tag-editing, cancel, call and text
 * actions go through the presenter, child activities and an Otto event listener. Several of these
 * paths end by reloading the booking or writing it back through the DAO.
 */
package com.zalnonia.passenger.profile;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.navigation.HistoryDetailAnalytics;
import com.solrazo.passenger.analytics.navigation.ScheduleDetailAnaytics;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.EditBookingTagResponse;
import com.solrazo.passenger.rest.model.RateDriverResponse;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.grabfood.orderDetail.adapter.GfConfirmOrderAdapter;
import com.zalnonia.passenger.grabwork.RidePolicyFragmentDialog;
import com.zalnonia.passenger.grabwork.tagBooking.TagBookingActivity;
import com.zalnonia.passenger.history.details.HistoryDetailsRepository;
import com.zalnonia.passenger.history.details.presenter.HistoryDetailsPresenterImpl;
import com.zalnonia.passenger.history.details.presenter.IHistoryDetailsPresenter;
import com.zalnonia.passenger.history.details.view.IHistoryDetailsView;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.tracking.FareAddressWidget;
import com.zalnonia.passenger.tracking.WarningDialogData;
import com.zalnonia.passenger.tracking.WarningDialogFragment;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.loader.BookingLoaderManager;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class BookingDetailsActivity extends ATrackedActivity implements LoaderManager.LoaderCallbacks<Booking>, View.OnClickListener,
        RatingBar.OnRatingBarChangeListener, IHistoryDetailsView, FareAddressWidget.OnItemClickListener {
    /**
     * ARG_BOOKING_ID names the intent extra set by createIntent, while ARG_BOOKING and ARG_RATING
     * are keys used only inside the saved-instance Bundle.
     */
    private static final String ARG_BOOKING_ID = "bookingId";
    private static final String ARG_BOOKING = "booking";
    private static final String ARG_RATING = "extraRating";
    private static final String TAG = BookingDetailsActivity.class.getSimpleName();

    @BindView(R.id.view_toolbar) Toolbar mToolbar;
    @BindView(R.id.ivDriverImage) ImageView mDriverImage;
    @BindView(R.id.rbRating) RatingBar mRatingBar;
    @BindView(R.id.tvRateHeader) TextView mRateHeader;
    @BindView(R.id.btnCancel) Button mCancelBtn;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.tvRatingText) TextView tvRatingText;
    @BindView(R.id.tvReminder) TextView tvReminder;
    @BindView(R.id.tvBookingId) TextView tvBookingId;
    @BindView(R.id.tvDriverName) TextView tvDriverName;
    @BindView(R.id.tvDriverPlateNumber) TextView tvDriverPlateNumber;
    @BindView(R.id.tvDriverCaseNumber) TextView tvDriverCaseNumber;
    @BindView(R.id.btnCallDriver) View mCallDriverBtn;
    @BindView(R.id.btnTextDriver) View mTextDriverBtn;

    // Normal booking
    @BindView(R.id.view_normal_booking) View mViewNormalBooking;
    /**
     * Widget for fare, addresses and payment type; its item clicks come back to onTagBookingClick
     * because the activity registers itself as its listener.
     */
    @BindView(R.id.fare_address_widget) FareAddressWidget mFareAddressWidget;

    // grabFood booking
    @BindView(R.id.grabfoodBookingHeader) View mViewGrabFoodBookingHeader;
    /**
     * The food-order views below start hidden or shown as the layout declares, and are toggled
     * against mViewNormalBooking whenever a booking is bound.
     */
    @BindView(R.id.grabfoodBookingData) View mViewGrabFoodBookingData;
    @BindView(R.id.txtBookingType) TextView mTxtBookingType;
    @BindView(R.id.txtOrderFrom) TextView mTxtOrderFrom;
    @BindView(R.id.txtDeliveryLocation) TextView mTxtDeliveryLocation;
    @BindView(R.id.txtDeliveryLocationDetails) TextView mTxtDeliveryLocationDetails;
    @BindView(R.id.ivRestaurant) ImageView mRestaurantImage;
    @BindView(R.id.txt_subtotal) TextView mTxtSubtotal;
    @BindView(R.id.txt_fees) TextView mTxtFees;
    @BindView(R.id.txt_tax) TextView mTxtTax;
    @BindView(R.id.txt_total) TextView mTxtTotal;

    /**
     * The adapter is built over the initially empty dishes list, and showDishes later swaps the
     * content through setDishes.
     */
    private GfConfirmOrderAdapter orderAdapter;
    private List<Dish> dishes = new ArrayList<>();

    /**
     * Stays null until it is restored from saved state or delivered by the loader, and many click
     * and result handlers dereference it directly, so they rely on a booking having been bound
     * first.
     */
    private Booking booking;
    private IHistoryDetailsPresenter presenter;
    private String bookingId;

    @Inject IBookingDao bookingDao;
    @Inject ISupportNavigator supportNavigator;

    /**
     * Creates an intent that starts {@link BookingDetailsActivity} for the given booking id.
     */
    public static Intent createIntent(Context context, String bookingId) {
        Intent intent = new Intent(context, BookingDetailsActivity.class);
        intent.putExtra(ARG_BOOKING_ID, bookingId);
        return intent;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    public String getAnalyticsStateName() {
        return booking != null && booking.isAdvanceBooking() ? "SCHEDULE_DETAILS" : "HISTORY_DETAILS";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id must be read before initInjector because SupportNavigatorModule is built with it,
        // and injection runs before super.onCreate so the injected fields are already set when the
        // base class's onCreate runs.
        bookingId = getIntent() != null ? getIntent().getStringExtra(ARG_BOOKING_ID) : null;
        initInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_details);

        // The layout is already set, but a missing or empty id closes the screen before any view
        // wiring or loading happens.
        if (TextUtils.isEmpty(bookingId)) {
            finish();
            return;
        }

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The presenter is created after the empty-id check, so it exists on every path that
        // reaches the restore or load code below.
        presenter = new HistoryDetailsPresenterImpl(this, new HistoryDetailsRepository(), supportNavigator);

        mFareAddressWidget.setOnItemClickListener(this);
        tvBookingId.setOnClickListener(this);
        mRatingBar.setOnRatingBarChangeListener(this);

        // The order list sits inside the scrolling details page, so nested scrolling is turned off
        // and the outer view scrolls as one.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.grabfood_order_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        orderAdapter = new GfConfirmOrderAdapter(dishes);
        recyclerView.setAdapter(orderAdapter);

        // This divider from the shared food-order layout is always hidden on this screen.
        findViewById(R.id.view_grabfood_details_divider_2).setVisibility(View.GONE);

        // On recreation the booking comes back from the Bundle; if the rating key was never
        // written, getFloat returns 0 and the presenter gets 0.
        if (savedInstanceState != null) {
            booking = savedInstanceState.getParcelable(ARG_BOOKING);

            if (booking != null) {
                float extraRating = savedInstanceState.getFloat(ARG_RATING);
                presenter.displayRating(extraRating);

                bindBooking();

                if (booking.isGrabFood()) {
                    mViewNormalBooking.setVisibility(View.GONE);
                    mViewGrabFoodBookingHeader.setVisibility(View.VISIBLE);
                    mViewGrabFoodBookingData.setVisibility(View.VISIBLE);
                    mFareAddressWidget.setupGrabFoodView();
                    presenter.showGrabFoodDetails();
                }

            }
        }

        // A null booking here covers both a fresh start and a restore where no booking had been
        // saved, and either way the data comes from the loader.
        if (booking == null) {
            startLoader();
        }
    }

    /**
     * Initialize dependency injector using Dagger.
     */
    private void initInjector() {
        PassengerApplication.from(this).getComponent().createBookingDetailComponent(new SupportNavigatorModule(this, bookingId, false, null)).inject(this);
    }

    /**
     * Loads into the rounded iv_driver view found by id, not into mDriverImage; the placeholder
     * shows while the image loads.
     */
    private void loadDriverImage() {
        if (!isSafe() || booking == null) {
            return;
        }

        String imageUrl = booking.getDriverImageUrl();
        RoundedImageView roundedImageView = (RoundedImageView) findViewById(R.id.iv_driver);

        ImageDownloader.getPicasso(this).load(imageUrl).fit().placeholder(R.drawable.ic_default_profile)
                       .centerCrop().into(roundedImageView);
    }

    private void startLoader() {
        // restartLoader throws away any existing loader with id 2 and builds a new one through
        // onCreateLoader, so calling it again (for example after a tag update) fetches fresh data.
        getSupportLoaderManager().restartLoader(2, null, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The booking may still be null here, and onCreate then falls back to the loader.
        outState.putParcelable(ARG_BOOKING, booking);

        // The current star value is saved so that a rating the user picked but did not submit
        // survives recreation.
        if (isSafe() && mRatingBar != null) {
            outState.putFloat(ARG_RATING, mRatingBar.getRating());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected Object getEventListener() {
        // Each call builds a new listener that holds the activity only weakly, along with the
        // injected DAO that onRateSubmitted needs to save the booking.
        return new EventListener(this, bookingDao);
    }

    @Override
    public void onClick(View view) {
        if (!isSafe()) {
            return;
        }

        // Only tvBookingId is given this listener in onCreate; the other cases depend on the same
        // listener being set elsewhere for those views.
        switch (view.getId()) {
            case R.id.tvBookingId:
                // Copies the raw booking id to the clipboard under the placeholder label, then
                // shows the same label as a toast.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(getString(R.string.payment_bookingid_placeholder), bookingId));
                Toast.makeText(this, getString(R.string.payment_bookingid_placeholder), Toast.LENGTH_LONG).show();
                break;
            case R.id.btnCancel:
                if (booking != null) {
                    // The cancel dialog gets the pickup point's safe coordinates and is only built
                    // when a booking is bound; the analytics event is sent as soon as the dialog
                    // is shown.
                    WarningDialogFragment.show(getSupportFragmentManager(), WarningDialogData.builder()
                                                                                          .bookingId(bookingId)
                                                                                          .taxiTypeId(booking.getTaxiTypeId())
                                                                                          .latitude(booking.getPickUp()
                                                                                                    .getSafeLatLng().latitude)
                                                                                          .longitude(booking.getPickUp()
                                                                                                    .getSafeLatLng().longitude)
                                                                                          .dialogType(WarningDialogFragment.DialogType.CANCEL_BOOKING_ADVANCE)
                                                                                          .mode(100)
                                                                                          .cancelable(true)
                                                                                          .build());
                    ScheduleDetailAnaytics.trackCancelBooking(getAnalyticsStateName(), booking.getCode());
                }
                break;
            case R.id.btnSubmit:
                submitRating();
                break;
            case R.id.btnCallDriver:
                // The tag holds the number chosen in bindBooking, so a null, non-string or empty
                // tag simply does nothing.
                Object tagCall = view.getTag();
                if (tagCall instanceof String) {
                    String phone = (String) tagCall;

                    if (!TextUtils.isEmpty(phone)) {
                        SupportUtils.dialNumber(this, phone);
                    }
                }
                break;
            case R.id.btnTextDriver:
                Object tagText = view.getTag();
                if (tagText instanceof String) {
                    String phone = (String) tagText;

                    if (!TextUtils.isEmpty(phone)) {
                        // An sms: URI with the number as the scheme-specific part opens a
                        // messaging app addressed to the driver.
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null));
                        startActivity(smsIntent);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void submitRating() {
        // When canRateBooking() is true the support flow opens and nothing is submitted; otherwise
        // the button is frozen as "submitted" and the bar is made read-only before the rating is
        // sent.
        if (presenter.canRateBooking()) {
            presenter.openSupport();
        } else {
            btnSubmit.setClickable(false);
            btnSubmit.setText(getResources().getString(R.string.submitted));

            mRatingBar.setIsIndicator(true);
            presenter.submitRating(mRatingBar.getRating());
        }

        // In the history state the click is tracked only when the button text is still
        // submit_rating, the label that setRating puts on the button; any other state is counted
        // as a schedule submit.
        if ("HISTORY_DETAILS".equals(getAnalyticsStateName())) {
            if (getText(R.string.submit_rating).equals(btnSubmit.getText())) {
                HistoryDetailAnalytics.trackRatedSubmitClick(getAnalyticsStateName());
            }
        } else {
            ScheduleDetailAnaytics.trackSubmitClick(getAnalyticsStateName(), booking.getCode());
        }
    }

    /**
     * Static and weakly referenced, so a pending bus event cannot keep a finished activity in
     * memory; each handler returns early once the activity is gone.
     */
    private static final class EventListener {
        private final WeakReference<BookingDetailsActivity> activityRef;
        private IBookingDao bookingDao;

        public EventListener(BookingDetailsActivity listener, IBookingDao bookingDao) {
            super();
            this.activityRef = new WeakReference<>(listener);
            this.bookingDao = bookingDao;
        }

        @Subscribe
        public void onBookingTagUpdated(EditBookingTagResponse response) {
            BookingDetailsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // A ride-policy violation is checked first, so it gets the policy dialog even if the
            // response also reports an error.
            if (response.violateRidePolicy()) {
                activity.showRidePolicyDialog();
            } else if (response.isAuthorizationError() || !response.isSuccess()) {
                Toast.makeText(activity, R.string.error_unable_to_fetch_data_message, Toast.LENGTH_SHORT).show();
            } else {
                // On success the booking is reloaded so the screen shows the updated tag fields.
                activity.startLoader();
            }
        }

        @Subscribe
        public void onRateSubmitted(RateDriverResponse rateResponse) {
            BookingDetailsActivity activity = activityRef.get();

            if (activity != null && activity.isSafe() && rateResponse != null) {

                // On success the rating is shown read-only, and the in-memory booking gets the
                // submitted rating and the COMPLETED_CUSTOMER state.
                if (rateResponse.isSuccess() && activity.booking != null) {
                    Toast.makeText(activity, activity.getString(R.string.thanks_for_your_feedback), Toast.LENGTH_SHORT).show();
                    activity.setRating(activity.mRatingBar.getRating());
                    Booking mBooking = activity.getBooking();
                    mBooking.setRating(activity.mRatingBar.getRating());
                    mBooking.setState(BookingStateEnum.COMPLETED_CUSTOMER);
                    // Runs the save through the activity's asyncCall transformer; a failing save
                    // is turned into false, so errors never reach the empty subscriber.
                    bookingDao.saveBooking(mBooking).onErrorReturnItem(false).compose(activity.asyncCall()).subscribe();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.error_unable_to_fetch_data_message), Toast.LENGTH_SHORT).show();
                    // On failure, or when no booking is bound, the rating bar is reset to 0 and
                    // made editable again, so the user can retry.
                    activity.setDefaultRating(0f);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled tag edit leaves the booking unchanged.
        if (Activity.RESULT_OK == resultCode) {

            switch (requestCode) {
                case 100:
                    finish();
                    break;

                case 101:
                    // The group id defaults to 0 when the extra is missing.
                    int newGroupId = data.getIntExtra("EXTRA_GROUP_ID", 0);

                    String newTag = data.getStringExtra("EXTRA_TAG");
                    String newCode = data.getStringExtra("EXTRA_CODE");
                    String newDescrip = data.getStringExtra("EXTRA_DESCRIPTION");

                    Booking editedBooking = booking.getNewCopy();
                    editedBooking.setExpenseTag(newTag);
                    // The edit is applied to a copy of the booking, and a "PERSONAL" tag clears
                    // the expense code and description; for example, tag "PERSONAL" with code "A1"
                    // is sent with a null code.
                    editedBooking.setExpenseCode("PERSONAL".equals(newTag) ? null : newCode);
                    editedBooking.setExpenseDescription("PERSONAL".equals(newTag) ? null : newDescrip);
                    editedBooking.setUserGroupId(newGroupId);

                    // The outcome arrives as an EditBookingTagResponse, which
                    // EventListener.onBookingTagUpdated handles.
                    PassengerAPI.getInstance().editBookingTag(editedBooking);

                    AnalyticsManager.getInstance().trackEditBookingTag(bookingId, "COMPLETED", newTag, booking.getExpenseCode(), booking
                                                                                                                                    .getExpenseDescription(), newGroupId, this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public Loader<Booking> onCreateLoader(int id, Bundle args) {
        return BookingLoaderManager.create(this, bookingId, true);
    }

    @Override
    public void onLoadFinished(Loader<Booking> loader, Booking bookingData) {
        // A null result means the booking could not be found, and the screen closes.
        if (isSafe()) {
            if (bookingData == null) {
                finish();
            } else {
                this.booking = bookingData;
                // A freshly loaded booking starts from a zero rating in the presenter, while the
                // restore path in onCreate passes the saved star value instead.
                presenter.displayRating(0f);

                bindBooking();

                // Unlike the restore path in onCreate, both branches here set all three sections
                // explicitly, so a reload always leaves exactly one layout visible.
                if (booking.isGrabFood()) {
                    mViewNormalBooking.setVisibility(View.GONE);
                    mViewGrabFoodBookingHeader.setVisibility(View.VISIBLE);
                    mViewGrabFoodBookingData.setVisibility(View.VISIBLE);
                    mFareAddressWidget.setupGrabFoodView();

                    presenter.showGrabFoodDetails();
                } else {
                    mViewNormalBooking.setVisibility(View.VISIBLE);
                    mViewGrabFoodBookingHeader.setVisibility(View.GONE);
                    mViewGrabFoodBookingData.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Booking> loader) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the action buttons, status texts, fare widget, title and driver details from the
     * booking's state; ADVANCE_AWARDED counts as the advance state, and a booking in neither the
     * advance nor the cancelled state counts as rateable.
     */
    @SuppressWarnings("WrongConstant")
    private void bindBooking() {
        boolean advanceState = BookingStateEnum.ADVANCE_AWARDED.equals(booking.getState());
        boolean cancelledState = booking.isCancelled();

        // The text button appears only for an advance booking with no virtual number; both buttons
        // still get the same number as their tag.
        mTextDriverBtn.setVisibility(advanceState && TextUtils.isEmpty(booking.getDriverVirtualPhoneNumber())
                ? View.VISIBLE : View.GONE);
        // The virtual number wins when it is not empty; for example, virtual "" and real "555"
        // give "555".
        String driverPhoneNumber = SupportUtils.firstNonEmpty(booking.getDriverVirtualPhoneNumber(), booking.getDriverPhoneNum());
        mTextDriverBtn.setTag(driverPhoneNumber);
        mCallDriverBtn.setVisibility(advanceState ? View.VISIBLE : View.GONE);
        mCallDriverBtn.setTag(driverPhoneNumber);
        mCancelBtn.setVisibility(advanceState ? View.VISIBLE : View.GONE);
        tvReminder.setVisibility(advanceState || cancelledState ? View.VISIBLE : View.GONE);
        // The rating hint shows only when the booking is neither advance nor cancelled, the
        // opposite of tvReminder.
        tvRatingText.setVisibility(!advanceState && !cancelledState ? View.VISIBLE : View.GONE);

        // The rate header is only set here when the presenter does not manage it for this booking.
        if (!presenter.isPastRatingWindow(booking)) {
            mRateHeader.setVisibility(!advanceState && !cancelledState ? View.VISIBLE : View.GONE);
        }

        // Any booking that is not advance gets the no-driver-found text, though it is visible only
        // in the cancelled case.
        tvReminder.setText(advanceState ? R.string.advance_booking_details_reminder_message : R.string.status_no_driver_found);

        if (advanceState || cancelledState) {
            btnSubmit.setText(R.string.cancelled_status);
        }

        mFareAddressWidget.setupView(booking);
        mFareAddressWidget.setPaymentType(booking.getPaymentType());

        Calendar calendar = booking.getDateTime();

        // The title and the visible booking id are both skipped when the booking has no date and
        // time.
        if (calendar != null) {
            mToolbar.setTitle(DateTimeUtils.formatDateTimeUpper(calendar));
            tvBookingId.setText(booking.getBookingId());
        }

        tvDriverName.setText(booking.getDriverName());
        tvDriverPlateNumber.setText(booking.getDriverPlateNum());
        String vehicleCaseNum = booking.getDriverVehicleCaseNumber();

        // The case-number view is only ever made visible here, never hidden, and stays as the
        // layout left it when the number is empty.
        if (!TextUtils.isEmpty(vehicleCaseNum)) {
            tvDriverCaseNumber.setVisibility(View.VISIBLE);
            tvDriverCaseNumber.setText(getString(R.string.details_case_num, vehicleCaseNum));
        }

        loadDriverImage();
    }

    /**
     * Maps stars to a label in whole-star bands: exactly 5 is excellent, 4 to under 5 very good, 3
     * to under 4 ok, 2 to under 3 poor, above 0 to under 2 terrible; for example, 3.5 gives ok and
     * 0 gives an empty string.
     */
    private String getRatingLabel(float rating) {
        String ratingMsg;
        if (rating == 5f) {
            ratingMsg = getString(R.string.excellent);

        } else if (rating >= 4f && rating < 5f) {
            ratingMsg = getString(R.string.very_good);

        } else if (rating >= 3f && rating < 4f) {
            ratingMsg = getString(R.string.title_rate_ok);

        } else if (rating >= 2f && rating < 3f) {
            ratingMsg = getString(R.string.poor);

        } else if (rating > 0f && rating < 2f) {
            ratingMsg = getString(R.string.terrible);

        } else {
            ratingMsg = "";
        }
        return ratingMsg;
    }

    @Override
    public void onTagBookingClick() {
        // Request code 101 is the one onActivityResult handles for tag edits, and the flag passed
        // is true only when the booking is not paid by the group.
        TagBookingActivity.start(this, 101, booking.getUserGroupId(), booking.getExpenseTag(), booking.getExpenseCode(),
                booking.getExpenseDescription(), !booking.isPaidByGroup(), false);

        if ("HISTORY_DETAILS".equals(getAnalyticsStateName())) {
            HistoryDetailAnalytics.trackTagBookingClick(getAnalyticsStateName(), booking.getExpenseTag(), booking.getExpenseCode(), booking.getExpenseDescription());
        }
    }

    @Override
    public Booking getBooking() {
        return booking;
    }

    //region GrabFood

    @Override
    public void showDishes(List<Dish> dishes) {
        // Each presenter callback below is ignored once isSafe() is false.
        if (isSafe()) {
            orderAdapter.setDishes(dishes);
        }
    }

    @Override
    public void setDeliveryMessage(String message) {
        if (isSafe()) {
            mFareAddressWidget.setFixedFare(message);
        }
    }

    @Override
    public void setRestaurantName(String restaurantName) {
        if (isSafe()) {
            mTxtOrderFrom.setText(restaurantName);
        }
    }

    @Override
    public void setDropOffAddress(String dropOffAddress) {
        if (isSafe()) {
            mTxtDeliveryLocation.setText(dropOffAddress);
        }
    }

    @Override
    public void setLocationDetail(String detail) {
        if (isSafe()) {
            mTxtDeliveryLocationDetails.setText(detail);
        }
    }

    @Override
    public void setDriverImageUrl(String imageUrl) {
        // Empty URLs are skipped so the current image or placeholder stays in place.
        if (isSafe() && !TextUtils.isEmpty(imageUrl)) {
            ImageDownloader.getPicasso(this).load(imageUrl).fit().placeholder(R.drawable.ic_default_profile).into(mDriverImage);
        }
    }

    @Override
    public void setRestaurantIconUrl(String iconUrl) {
        if (isSafe() && !TextUtils.isEmpty(iconUrl)) {
            ImageDownloader.getPicasso(this).load(iconUrl).fit().placeholder(R.drawable.ic_gf_default_icon).into(mRestaurantImage);
        }
    }

    @Override
    public void showDeliveryDetails() {
        if (isSafe()) {
            mTxtBookingType.setText(getString(R.string.delivery));
        }
    }

    //endregion

    //region NormalBooking

    @Override
    public void setDefaultRating(float rating) {
        // Puts the bar into editable rating mode with the rate label and style.
        if (isSafe()) {
            mRatingBar.setRating(rating);
            mRatingBar.setIsIndicator(false);
            btnSubmit.setVisibility(View.VISIBLE);
            // With a rating of 0 the submit button stays disabled until onRatingChanged sees a
            // star value above 0.
            btnSubmit.setEnabled(rating > 0);
            btnSubmit.setClickable(true);
            btnSubmit.setText(R.string.rate);
            btnSubmit.setBackgroundResource(R.drawable.submit_rate_bg);
            mRateHeader.setText(R.string.tag_title_rate);
        }
    }

    @Override
    public void setRating(Float rating) {
        if (isSafe()) {
            // A null or zero rating hides the bar and header, while any other value is shown
            // read-only under the rating label; in both cases the button switches to the
            // submit_rating text that submitRating checks.
            if (rating != null && rating != 0f) {
                mRatingBar.setVisibility(View.VISIBLE);
                mRateHeader.setVisibility(View.VISIBLE);
                mRatingBar.setIsIndicator(true);
                mRatingBar.setRating(rating);
                mRateHeader.setText(R.string.txt_rating_label);
            } else {
                mRatingBar.setVisibility(View.GONE);
                mRateHeader.setVisibility(View.GONE);
            }

            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setText(R.string.submit_rating);
            btnSubmit.setEnabled(true);
            btnSubmit.setClickable(true);
            btnSubmit.setBackgroundResource(R.drawable.btn_confirm_green);
        }
    }

    @Override
    public void setRatingVisibility(int visibility) {
        if (isSafe()) {
            mRatingBar.setVisibility(visibility);
        }
    }

    private void showRidePolicyDialog() {
        RidePolicyFragmentDialog.show(this, getString(R.string.grabwork_reason_unable_to_update_booking));
    }
    //endregion

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so the label and button state follow every rating change the
        // bar reports, and each one is tracked.
        if (isSafe()) {
            HistoryDetailAnalytics.trackRatingChanged(getAnalyticsStateName());

            btnSubmit.setEnabled(rating > 0);
            tvRatingText.setText(getRatingLabel(rating));
        }
    }
}
