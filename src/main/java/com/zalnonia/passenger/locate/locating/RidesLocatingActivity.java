/*
 * Shows the waiting screen for a booking that is looking for a driver, and lets a
 * RidesLocatingPresenter drive it. onCreate reads the booking and its context from the launch
 * intent extras and injects dependencies. It then builds the presenter with this activity passed
 * in four roles. After that the presenter calls back through the IRidesLocatingView and
 * IFareWidgetView methods to update the fare, candidates, countdown and dialogs. The screen ends
 * by finishing with result extras, or by starting RidesTrackingActivity or UnallocatedActivity for
 * a result. Payment dialogs return their action codes through onActionSelected and onDismissed.
 */
package com.zalnonia.passenger.locate.locating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.booking.AuthAndCatureAnalytics;
import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.v3.models.Candidate;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.BrandingUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.poi.PoiDaoHelper;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.gcm.GCMManager;
import com.zalnonia.passenger.locate.located.LocatedWidget;
import com.zalnonia.passenger.locate.locating.presenter.IRidesLocatingPresenter;
import com.zalnonia.passenger.locate.locating.presenter.RidesLocatingPresenter;
import com.zalnonia.passenger.locate.locating.view.IFareWidgetView;
import com.zalnonia.passenger.locate.locating.view.IRidesLocatingView;
import com.zalnonia.passenger.locate.unallocated.UnallocatedActivity;
import com.zalnonia.passenger.support.SupportActivity;
import com.zalnonia.passenger.tracking.RidesTrackingActivity;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wear.WearService;
import com.zalnonia.passenger.widget.PickupDropoffWidget;
import com.zalnonia.passenger.widget.TripFareWidget;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The same instance is handed to the presenter four times (three consecutive `this` arguments plus
 * the last one), and it also receives the change-payment dialog's callbacks, so every callback
 * interface here is served by one object.
 */
public class RidesLocatingActivity extends ATrackedActivity implements
        View.OnClickListener,
        ChangePaymentMethodDialogFragment.IChangePaymentCallbacks,
        IFareWidgetView, IRidesLocatingView {

    /**
     * Both singletons are taken when the activity is constructed, not through injection;
     * passengerStorage supplies the passenger id for the analytics object built in onCreate.
     */
    PassengerStorage passengerStorage = PassengerStorage.getInstance();
    PassengerAPI passengerApi = PassengerAPI.getInstance();
    @Inject
    IGrabRidesApi grabRidesApi;
    @Inject
    DeepLinkingHelper deepLinkingHelper;
    @Inject
    PoiDaoHelper poiDaoHelper;
    @Inject
    SelectedPoiManager selectedPoiManager;
    @Inject
    CashlessManager cashlessManager;
    @Inject
    WatchTower watchTower;
    @Inject
    IBookingDao bookingDao;
    @BindView(R.id.footer)
    LinearLayout mFooter;
    @BindView(R.id.widget_pickup_dropoff)
    PickupDropoffWidget mPickUpDropoffWidget;
    @BindView(R.id.txt_tips_title)
    TextView mTxtTipsTitle;
    @BindView(R.id.txt_tips_body)
    TextView mTxtTipsBody;
    @BindView(R.id.txt_warning)
    TextView mTxtWarning;
    @BindView(R.id.txt_no_driver_found)
    TextView mNoDriverFoundText;
    @BindView(R.id.txt_next_search)
    TextView mNextSearchText;
    @BindView(R.id.btn_cancel)
    View mCancelBtn;
    @BindView(R.id.txt_count_down)
    TextView mTxtCountDown;
    @BindView(R.id.booking_info)
    View mViewBookingInfo;
    @BindView(R.id.sonar_view)
    SonarView mSonarView;
    @BindView(R.id.candidates_list)
    ListView mCandidatesList;
    @BindView(R.id.fare_widget)
    TripFareWidget mTripFareWidget;
    @BindView(R.id.txt_locating_title)
    TextView mLocatingTitle;
    /**
     * Read from an integer resource in setupViews and used by showCandidates to cap how many
     * candidates the list shows.
     */
    private int maxCandidates;
    private CandidatesAdapter candidatesAdapter;
    /**
     * These four fields are filled by restoreState from the launch extras and are reused later by
     * the presenter, UnallocatedActivity and RidesTrackingActivity.
     */
    private SparseArray<TaxiType> availableTaxiTypes;
    private int availableDriversCount;
    private SupplyPoolingResponse supplyPoolingResponse;
    private Booking booking;
    /**
     * True only when the activity starts without saved state, so showDriverAssigned schedules the
     * advance notification once and not again after a recreation.
     */
    private boolean isFreshStart;
    private String selectedTaxiType;
    private boolean hasFixedFare;
    /**
     * Starts at "PROCESSING_REQUEST" and is changed only through setStateName; it is the value
     * reported by getAnalyticsStateName for start and cancel tracking.
     */
    private String analyticsStateName = "PROCESSING_REQUEST";
    private IRidesLocatingPresenter presenter;
    /**
     * Built in onCreate only after the booking is known to be non-null, so the action and dismiss
     * handlers can rely on it.
     */
    AuthAndCatureAnalytics analytics;

    /**
     * The bundle keys written here are the same strings onCreate and restoreState read back;
     * "arg_booking" is the only one whose absence makes the activity finish at once.
     */
    static Intent newIntent(Context context, Booking booking, SparseArray<TaxiType> availableTaxiTypes, String selectedTaxiTypeId, int availableCount, boolean isSupplyPoolingAvailable, SupplyPoolingResponse supplyPoolingResponse, FareSurgeType fareNoticeType, double additionalFare, boolean hasFixedFare) {
        Intent intent = new Intent(context, RidesLocatingActivity.class);
        Bundle bundle = new Bundle();

        bundle.putParcelable("arg_booking", booking);
        bundle.putBoolean("is_supply_pooling", isSupplyPoolingAvailable);
        bundle.putParcelable("spServices", supplyPoolingResponse);
        bundle.putSerializable("fareNoticeType", fareNoticeType);
        bundle.putDouble("additionalFare", additionalFare);
        bundle.putInt("available_grab_car_drivers_count", availableCount);
        bundle.putSparseParcelableArray("available_taxi_type", availableTaxiTypes);
        bundle.putString("selected_taxi_type", selectedTaxiTypeId);
        bundle.putBoolean("has_fixed_fare", hasFixedFare);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the presenter is built, because its constructor receives the injected
        // fields, which would still be null otherwise.
        injectDependencies();

        Bundle bundle = getIntent().getExtras();
        // Without extras or a booking there is nothing to locate, so the activity finishes and
        // returns before any view or presenter exists.
        if (bundle == null) {
            finish();
            return;
        }
        booking = bundle.getParcelable("arg_booking");
        if (booking == null) {
            finish();
            return;
        }
        analytics = new AuthAndCatureAnalytics(passengerStorage.getPaxId(), booking);
        // restoreState reads from the intent extras, not from savedInstanceState, so these values
        // always come from the launch intent, even after recreation.
        restoreState(bundle);

        // Recorded before the presenter exists; it is read later when a driver is assigned.
        isFreshStart = savedInstanceState == null;
        selectedTaxiType = bundle.getString("selected_taxi_type");

        // setupViews must follow setContentView, since it touches the bound views and calls
        // findViewById on the new layout.
        setContentView(R.layout.activity_rides_locating);
        setupViews();

        boolean isSupplyPoolingAvailable = bundle.getBoolean("is_supply_pooling");
        FareSurgeType fareNoticeType = (FareSurgeType) bundle.getSerializable("fareNoticeType");
        double additionalFare = bundle.getDouble("additionalFare");
        FeatureResponse.ApiAutoRetrySettings apiAutoRetrySettings = FeatureResponse.getApiAutoRetrySettings(this);
        // The presenter receives the booking, the supply pooling and fare notice data, the retry
        // settings and the taxi types as they were at launch.
        presenter = new RidesLocatingPresenter(grabRidesApi, passengerApi, deepLinkingHelper, cashlessManager,
                poiDaoHelper, selectedPoiManager, this, this, this,
                booking, isSupplyPoolingAvailable, supplyPoolingResponse, fareNoticeType, additionalFare, apiAutoRetrySettings,
                availableTaxiTypes, watchTower, bookingDao, this);

        // Presenter state saved in onSaveInstanceState is handed back only on recreation, before
        // the presenter's first call below.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState);
        }
        // This call runs on every creation, including a recreation that has just restored
        // presenter state.
        presenter.cancelBooking();
        notifyWearService();
    }

    private void notifyWearService() {
        // The wear service is started only while the watch feature flag is enabled; it is told to
        // send the allocating state.
        if (watchTower.isEnabled(BuildConfig.watchSupport)) {
            Intent wearIntent = new Intent(this, WearService.class);
            wearIntent.putExtra("dataRequest", "allocatingState");
            startService(wearIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so it also runs when returning from UnallocatedActivity or from
        // another screen.
        presenter.stopLocating();
    }

    private void restoreState(Bundle bundle) {
        this.availableTaxiTypes = bundle.getSparseParcelableArray("available_taxi_type");
        this.availableDriversCount = bundle.getInt("available_grab_car_drivers_count");
        this.hasFixedFare = bundle.getBoolean("has_fixed_fare");
        this.supplyPoolingResponse = bundle.getParcelable("spServices");
    }

    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        // Pairs with presenter.restoreState in onCreate; the presenter decides what goes into the
        // bundle.
        presenter.saveState(outstate);
    }

    private void injectDependencies() {
        // Builds a new subcomponent with a MapModule for this activity and fills the @Inject
        // fields through it.
        PassengerApplication
                .from(this)
                .getComponent()
                .createGrabRidesComponent(new MapModule(this))
                .inject(this);
    }

    private void setupViews() {
        // The retry texts start hidden; showRetryCountdown reveals them and hideRetryCountdown
        // hides them again.
        mNoDriverFoundText.setVisibility(View.GONE);
        mNextSearchText.setVisibility(View.GONE);
        // The two drop-off margin views are made not clickable so taps on them do nothing on this
        // screen.
        findViewById(R.id.margin_btn_dropoff).setClickable(false);
        findViewById(R.id.margin_btn_dropoff_bottom).setClickable(false);
        maxCandidates = getResources().getInteger(R.integer.max_return_candidates);
        candidatesAdapter = new CandidatesAdapter(this);
        mCandidatesList.setAdapter(candidatesAdapter);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "RIDES_LOCATE_DRIVER";
    }

    @Override
    public String getAnalyticsStateName() {
        return analyticsStateName;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    /**
     * Stores the state for getAnalyticsStateName and also passes the same string to
     * GeneralAnalytics.setState.
     */
    private void setStateName(String stateName) {
        this.analyticsStateName = stateName;
        GeneralAnalytics.setState(stateName);
    }

    @Override
    public void showAddresses(String pickupAddress, String dropOffAddress, String additionalPromoText, String warningMessage) {
        // A null or empty drop-off shows the destination hint instead; a null warning leaves any
        // earlier warning text in place.
        if (isSafe()) {
            if (TextUtils.isEmpty(dropOffAddress)) {
                dropOffAddress = getString(R.string.view_destination_set_hint);
            }
            mPickUpDropoffWidget.setPickupDropoffText(pickupAddress, dropOffAddress, additionalPromoText);
            if (warningMessage != null) {
                mTxtWarning.setText(warningMessage);
            }
            mLocatingTitle.setText(R.string.status_processing);
            setStateName("PROCESSING_REQUEST");
        }
    }

    @Override
    public void showCountdown(int secondsCountdown) {
        if (isSafe()) {
            // A negative value clears the countdown text; showCancelFailed passes -1 for this.
            // Zero and above are shown as digits, for example 5 shows "5".
            if (secondsCountdown < 0) {
                mTxtCountDown.setText("");
            } else {
                mTxtCountDown.setText(String.valueOf(secondsCountdown));
            }
        }
    }

    @Override
    public void updateRetryCountdown(int totalDriversFound) {
        if (isSafe()) {
            // The plural form is chosen by the driver count, and the same count fills the format
            // argument; Html.fromHtml then renders any markup in the string.
            String txtNextSearch = getResources()
                    .getQuantityString(R.plurals.booking_locating_try_again, totalDriversFound, totalDriversFound);
            mNextSearchText.setText(Html.fromHtml(txtNextSearch));
        }
    }

    @Override
    public void showFare(boolean isSpServices, boolean isPickupPointSet, FareSurgeType fareSurgeType, String message, double extraPayment, SpannableStringBuilder fareSpannableStringBuilder) {
        updateTripFare(isSpServices, isPickupPointSet, fareSurgeType, message, extraPayment);
        mTripFareWidget.setTripFare(fareSpannableStringBuilder);
    }

    @Override
    public void showDiscountedFare(boolean isSpServices, boolean isPickupPointSet, FareSurgeType fareSurgeType, String message, double extraPayment, String fareAmountVoiceOver, String promoCodeMessage, String discountVoiceOver) {
        updateTripFare(isSpServices, isPickupPointSet, fareSurgeType, message, extraPayment);
        mTripFareWidget.setRewardFare("", message, promoCodeMessage, discountVoiceOver);
    }

    private void updateTripFare(boolean isSpServices, boolean isPickupPointSet, FareSurgeType fareSurgeType, String fareMessage, double extraPayment) {
        mTripFareWidget.setPaymentIcon(isPickupPointSet, booking.getPaymentTypeId());
        mTripFareWidget.setPaymentMethod(isPickupPointSet, booking.getPaymentTypeId());
        mTripFareWidget.setFareSurge(fareSurgeType, fareMessage, extraPayment);
        // The full mode is used only for a surge outside supply pooling. Surge with pooling, or no
        // surge, gives FARE_WITH_PAYMENT; fareSurgeType must be non-null here.
        mTripFareWidget.setMode(fareSurgeType.isSurge() && !isSpServices
                ? TripFareWidget.Mode.ALL
                : TripFareWidget.Mode.FARE_WITH_PAYMENT);
    }

    @Override
    public void setFareHidden(boolean isSpServices) {
        mTripFareWidget.setVisibility(isSpServices ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSearching(final boolean isPickupPointSet) {
        // The fade runs only when the footer is not already invisible. When it ends, the booking
        // info and countdown are hidden, and the tips are shown only when a pickup point is set.
        if (mFooter != null && mFooter.getVisibility() != View.INVISIBLE) {
            mFooter.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_out_content);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mFooter.setVisibility(View.INVISIBLE);
                    mViewBookingInfo.setVisibility(View.GONE);
                    mTxtCountDown.setVisibility(View.GONE);
                    int visible = isPickupPointSet ? View.VISIBLE : View.GONE;
                    mTxtTipsTitle.setVisibility(visible);
                    mTxtTipsBody.setVisibility(visible);
                }

                @Override
                public void onAnimationRepeat(Animation animation) { }
            });
            mFooter.startAnimation(anim);
        }

        // The two-second timer is composed with the activity's lifecycle transformer, then
        // switches the title and the analytics state to finding a driver.
        if (isSafe()) {
            // Switches the title to "finding driver" after a short delay.
            Observable.timer(2, TimeUnit.SECONDS)
                    .compose(this.asyncCallWithinLifecycle())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long timer) throws Exception {
                            onTimerTick(timer);
                        }

                        public void onTimerTick(Long timer) {
                            mLocatingTitle.setText(R.string.booking_locating_title);
                            setStateName("FINDING_DRIVER");
                        }
                    });
        }
        // Stores the selected taxi type from the launch extras as the last used one each time
        // searching is shown.
        PreferenceUtils.setLastUsedTaxiTypeId(this, selectedTaxiType);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: {
                // The presenter is called before the cancel is tracked, and the tracked state is
                // whatever setStateName last stored.
                presenter.restartLocating();
                BookingAnalytics.trackCancel(getAnalyticsStateName());
            }
            break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Tracked on every start with the current state name and the booking id; booking is
        // non-null here because onCreate finishes early otherwise.
        BookingAnalytics.trackDefaultSignature(getAnalyticsStateName(), booking.getBookingId());
    }

    @Override
    public void onBackPressed() {
        // Blocks the back button.
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 1 is the one used by showUnallocatedDialog. On RESULT_OK the returned
            // booking restarts locating, and the flag is true only for a non-null booking whose
            // requested type name equals "TAXI+CAR" ignoring case. Any other result code finishes
            // the activity.
            case 1: {
                if (resultCode == RESULT_OK) {
                    Booking booking = data.getParcelableExtra("booking");

                    boolean isRequestedTaxiTypeGrabCar = (booking != null && "TAXI+CAR".equalsIgnoreCase(booking.getRequestedTaxiTypeName()));
                    presenter.startLocating(booking, isRequestedTaxiTypeGrabCar);
                } else {
                    finish();
                }
            }
            break;
        }
    }

    /**
     * Starts or stops the sonar animation on request.
     */
    public void setSonarRunning(boolean isEnabled) {
        if (isEnabled) {
            mSonarView.startSonar();
        } else {
            mSonarView.stopSonar();
        }
    }

    @Override
    public void showCandidates(List<Candidate> candidates) {
        // An empty list leaves the previous candidates on screen. Otherwise the list is trimmed to
        // maxCandidates and replaces the adapter's content; for example, 7 candidates with a cap
        // of 5 show the first 5.
        if (!candidates.isEmpty()) {
            candidates = candidates.subList(0, Math.min(candidates.size(), this.maxCandidates));
            candidatesAdapter.clear();
            candidatesAdapter.addAll(candidates);
        }
    }

    @Override
    public void onRetry() {
        // Empties the candidate list so a new search starts from a blank list.
        candidatesAdapter.clear();
    }

    @Override
    public void showRideCancelled() {
        if (isSafe()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            // Cancelling the dialog or tapping book-later both finish the activity.
            View view = getLayoutInflater().inflate(R.layout.dialog_no_driver_found, null);
            Button bookLater = (Button) view.findViewById(R.id.btn_book_later);

            alert.setView(view);
            final AlertDialog alertDialog = alert
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .create();

            bookLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            alertDialog.show();
        }
    }

    public void showNoInternetDialog() {
        if (isSafe()) {
            // Each of the three exits finishes the activity; the contact button opens
            // SupportActivity first.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.no_internet_title)
                    .setMessage(R.string.no_internet_message)
                    .setPositiveButton(R.string.action_contact, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SupportActivity.start(RidesLocatingActivity.this, null);
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.action_retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .create().show();
        }
    }

    @Override
    public void showCashOnly(Booking booking) {
        // A single main action with code 213; when the user chooses it, onActionSelected sets the
        // presenter to searching again.
        ChangePaymentMethodDialogFragment.show(getSupportFragmentManager(),
                ChangePaymentMethodData.builder()
                        .setBooking(booking)
                        .setMainActionText(getString(R.string.booking_locating_payment_change_header_timeout))
                        .setDescription(getString(R.string.payment_method_change_instruction_search))
                        .setMainActionCode(213)
                        .setSecondaryActionText(null)
                        .setSecondaryActionCode(0)
                        .setShowFareAndPaymentMethod(true)
                        .build()
        );
    }

    @Override
    public void showChangePaymentDialog(Booking booking, boolean isOnline) {
        // Online offers main code 212 with secondary 214, while offline offers only 214. All of
        // these codes are handled in onActionSelected.
        if (isOnline) {
            ChangePaymentMethodDialogFragment.show(getSupportFragmentManager(),
                    ChangePaymentMethodData.builder()
                            .setBooking(booking)
                            .setMainActionText(getString(R.string.booking_locating_payment_change_header_timeout))
                            .setDescription(getString(R.string.booking_locating_payment_change_subheader_online))
                            .setMainActionCode(212)
                            .setSecondaryActionText(getString(R.string.booking_locating_action_offline))
                            .setSecondaryActionCode(214)
                            .setShowFareAndPaymentMethod(true)
                            .build()
            );
        } else {
            ChangePaymentMethodDialogFragment.show(getSupportFragmentManager(),
                    ChangePaymentMethodData.builder()
                            .setBooking(booking)
                            .setMainActionText(getString(R.string.booking_locating_payment_change_header_timeout))
                            .setDescription(getString(R.string.booking_locating_action_offline))
                            .setMainActionCode(214)
                            .setSecondaryActionText(null)
                            .setSecondaryActionCode(0)
                            .setShowFareAndPaymentMethod(true)
                            .build()
            );
        }
    }

    @Override
    public void showInsufficientCredit(Booking booking) {
        // Main code 215 leads to the top-up result and secondary code 214 to the change-payment
        // result, and the fare and payment method are hidden.
        ChangePaymentMethodDialogFragment.show(getSupportFragmentManager(),
                ChangePaymentMethodData.builder()
                        .setBooking(booking)
                        .setMainActionText(getString(R.string.upfront_taxi_error_header_insufficient_balance))
                        .setDescription(getString(R.string.upfront_taxi_error_minimum_fare))
                        .setMainActionCode(215)
                        .setSecondaryActionText(getString(R.string.booking_locating_action_offline))
                        .setSecondaryActionCode(214)
                        .setShowFareAndPaymentMethod(false)
                        .build()
        );
    }

    @Override
    public void showCancelFailed() {
        // After a failed cancel the cancel button is shown again and the countdown is cleared
        // through the negative value that showCountdown treats as empty.
        Toast.makeText(this, R.string.booking_locating_error_toast, Toast.LENGTH_LONG).show();
        mCancelBtn.setVisibility(View.VISIBLE);
        showCountdown(-1);
    }

    @Override
    public void showBanned() {
        if (isSafe()) {
            Toast.makeText(this, getString(R.string.error_booking_account_deactivated, BrandingUtils.getBranding().getNewName()), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void showBrandingToast() {
        if (isSafe()) {
            Toast.makeText(this, getString(R.string.booking_locating_branding_notice, BrandingUtils.getBranding().getNewName()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showGroupPolicyViolated() {
        if (isSafe()) {
            Intent intent = new Intent();
            intent.putExtra("result_violated_group_policy", true);
            // The caller learns of the group policy violation only through this result extra,
            // returned with RESULT_OK.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showUnallocatedDialog(Booking booking, int availableCarDriverCount, boolean isCRPModelEnabled, boolean isSupplyPoolingValidAgainAfterRetry) {
        // Request code 1 routes the answer to onActivityResult. The supply pooling response is
        // withheld when the fare is fixed.
        startActivityForResult(new UnallocatedActivity.Builder()
                .setContext(this)
                .setBooking(booking)
                .setTaxiTypes(availableTaxiTypes)
                .setFareCount(availableDriversCount)
                .setGrabCarDistance(availableCarDriverCount)
                .setIlifEnabled(isCRPModelEnabled)
                .setPoolingResponse((hasFixedFare ? null : supplyPoolingResponse))
                .setHasRetriedBooking(isSupplyPoolingValidAgainAfterRetry)
                .setGrabFood(false)
                .build(), 1);
    }

    @Override
    public void showQuoteExpired() {
        if (isSafe()) {
            finish();
        }
    }

    @Override
    public void showRideAllocated(String bookingId, RideStatusResponse rideStatusResponse) {
        // Tracking is started whether or not isSafe passes; only the finish is guarded.
        RidesTrackingActivity.start(this, bookingId, rideStatusResponse, availableTaxiTypes);
        if (isSafe()) {
            finish();
        }
    }

    @Override
    public void showRetryCountdown() {
        // Shows the no-driver texts and the cancel button, hides the candidates, and moves the
        // analytics state to the retry stage.
        mFooter.setVisibility(View.VISIBLE);
        mNoDriverFoundText.setVisibility(View.VISIBLE);
        mNextSearchText.setVisibility(View.VISIBLE);
        mCancelBtn.setVisibility(View.VISIBLE);
        mCandidatesList.setVisibility(View.INVISIBLE);
        setStateName("FINDING_DRIVER_TRY_AGAIN");
    }

    @Override
    public void showRideUpdating(boolean isGrabShare) {
        mFooter.setVisibility(View.INVISIBLE);
        mSonarView.startSonar();
        mCandidatesList.setVisibility(View.VISIBLE);
        mCandidatesList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDriverAssigned(Driver driver, Booking booking) {
        // The located widget is taken from the current layout; tapping it finishes this activity.
        LocatedWidget locatedWidget = (LocatedWidget) findViewById(R.id.widget_located);
        locatedWidget.setOnClickLocatedWidgetListener(new LocatedWidget.OnClickLocatedWidgetListener() {
            @Override
            public void onWidgetClicked() {
                if (isSafe()) {
                    finish();
                }
            }
        });

        locatedWidget.show(this, driver, booking.getRequestedTaxiTypeName(), booking.getBookingId());

        // The advance notification is scheduled only on a fresh start and uses the booking from
        // the launch intent, not the parameter.
        if (isFreshStart) {
            GCMManager.getInstance().scheduleAdvanceNotification(this, this.booking);
        }
        PreferenceUtils.setJustCompletedBooking(this, true);
    }

    @Override
    public void onActionSelected(int actionCode) {
        // The codes come from the dialogs above: 212 stops searching, 213 resumes it, and 214 and
        // 215 finish with a result for the caller.
        switch (actionCode) {
            case 212:
                presenter.setSearching(false);
                analytics.trackOfflineSelected();
                break;

            case 213:
                presenter.setSearching(true);
                analytics.trackRetrySelected();
                break;

            case 214:
                // The wallet info is refreshed first. The result then carries the current payment
                // type id so the caller can mark that method as disabled.
                cashlessManager.fetchWalletInfo();
                if (isSafe()) {
                    Intent data = new Intent();
                    data.putExtra("result_change_payment_method", true);
                    data.putExtra("result_disabled_payment_method_id", booking.getPaymentTypeId());
                    setResult(RESULT_OK, data);
                    finish();
                }
                analytics.trackChangePaymentSelected();
                break;

            case 215:
                if (isSafe()) {
                    Intent data = new Intent();
                    data.putExtra("result_top_up_grab_credits", true);
                    setResult(RESULT_OK, data);
                    finish();
                }
                analytics.trackTopUpSelected();
                break;
        }
    }

    @Override
    public void onDismissed(int actionCode) {
        // Any dismissal finishes the activity, and the tracking call records whether the dismissed
        // dialog was the top-up one (code 215).
        if (isSafe()) {
            finish();
            analytics.trackDismissed(actionCode == 215);
        }
    }

    @Override
    public void showError() {
        // Any generic error ends the screen after a long toast.
        Toast.makeText(this, R.string.generic_error_fallback_toast, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void setCancelEnabled(boolean isEnabled) {
        // Only enables or disables the button; its visibility is handled in showRetryCountdown and
        // showCancelFailed.
        mCancelBtn.setEnabled(isEnabled);
    }

    @Override
    public void hideRetryCountdown() {
        // Hides the two retry texts that showRetryCountdown made visible.
        mNoDriverFoundText.setVisibility(View.GONE);
        mNextSearchText.setVisibility(View.GONE);
    }

    @Override
    public void onRideReset() {
        // The next search makes a new ride, so the old ride's candidates go.
        onRetry();
    }

    @Override
    public void showInvalidReward() {
        if (isSafe()) {
            Toast.makeText(this, R.string.booking_locating_invalid_reward, Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
