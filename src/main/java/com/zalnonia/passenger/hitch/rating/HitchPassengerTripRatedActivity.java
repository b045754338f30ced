/*
 * Shows a completed hitch trip to the passenger and collects a star rating for the driver. The
 * booking arrives as the Parcelable extra "booking". onCreate reads it, injects the presenter
 * through the application component and asks the presenter to load trip details; the presenter
 * then calls back into the View methods to fill in names, images and the fare widget. The
 * presenter is registered on EventBus only between onStart and onStop. Tapping the expense tag
 * opens TagBookingActivity with request code 101, and its result updates the booking's expense
 * fields before they are sent through the presenter.
 */
package com.zalnonia.passenger.hitch.rating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.solrazo.passenger.rest.model.hitch.DefaultHitchResponse;
import com.solrazo.passenger.rest.model.hitch.HitchEditBookingTagResponse;
import com.solrazo.passenger.rest.model.hitch.HitchRatingResponse;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchPassengerTripRatedModule;
import com.zalnonia.passenger.grabwork.tagBooking.TagBookingActivity;
import com.zalnonia.passenger.hitch.tracking.HitchFareAddressWidget;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.squareup.picasso.Picasso;

public class HitchPassengerTripRatedActivity extends ATrackedActivity implements HitchPassengerTripRatedContact.View,
    HitchFareAddressWidget.OnTagClickListener {

  @BindView(R.id.tv_expand_driver_vehicle_plate_number) TextView mTvExpandedPlateNumber;
  @BindView(R.id.tv_expand_driver_vehicle_model) TextView mTvExpandedModel;
  @BindView(R.id.tv_expand_driver_name) TextView mTvExpandedName;
  @BindView(R.id.rb_rating) RatingBar mRbRating;
  @BindView(R.id.riv_expand_driver_vehicle) RoundedImageView mRivExpandDriverVehicleImage;
  @BindView(R.id.riv_expand_driver) RoundedImageView mRivExpandedDriverImage;
  @BindView(R.id.fare_address_widget) HitchFareAddressWidget mFareAddressWidget;

  /**
   * Package-private so the members injector can assign it. It stays null until
   * injectDependencies() runs.
   */
  HitchPassengerTripRatedContact.Presenter presenter;

  /**
   * Read from the launching intent, and changed in place when a tag edit comes back.
   */
  private HitchBooking booking;

  /**
   * The "booking" key must match the one onCreate reads back.
   */
  public static void start(Activity activity, HitchBooking booking) {
    Intent intent = new Intent(activity, HitchPassengerTripRatedActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("booking", booking);

    intent.putExtras(bundle);

    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hitch_activity_trip_rated);
    // Each step is checked, so a missing intent, missing extras or missing key all leave booking
    // null.
    if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("booking")) {
      booking = getIntent().getExtras().getParcelable("booking");
    }

    if (booking == null) {
      onBackPressed();
    }

    // Must run before any presenter call, because presenter is null until injection.
    injectDependencies();

    setupToolbar();

    presenter.loadTripDetails(booking);

    // The saved rating is applied after loadTripDetails. The default of 5 is never used here,
    // because containsKey has already been checked.
    if (savedInstanceState != null && savedInstanceState.containsKey("rating")) {
      mRbRating.setRating(savedInstanceState.getFloat("rating", 5));
    }
  }

  public void injectDependencies() {
    PassengerApplication.from(this).getComponent()
        .createHitchPassengerTripRatedComponent(new HitchPassengerTripRatedModule(this, this))
        .inject(this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saved under the "rating" key that onCreate restores.
    outState.putFloat("rating", mRbRating.getRating());
    super.onSaveInstanceState(outState);
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(getString(R.string.hitch_rate_your_experience));
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @OnClick(R.id.btn_submit)
  public void onClickSubmit(View view) {
    // The backend expects the rating on a scale twice as large as the star count.
    int backendRating = (int) (mRbRating.getRating() * 2);
    presenter.submitRating(booking.getBookingCode(), backendRating);
  }

  @Override
  protected void onStart() {
    // Analytics is sent before super.onStart(). Registering on EventBus here pairs with the
    // unregister in onStop, so the presenter only receives events while the screen is started.
    AnalyticsManager.getInstance().onHitchTripRatedStart();
    super.onStart();
    EventBus.register(presenter);
  }

  @Override
  protected void onStop() {
    AnalyticsManager.getInstance().onHitchTripRatedStop();
    super.onStop();
    EventBus.unregister(presenter);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      //back 1 page
      GeneralAnalytics.trackBack();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        // Matches the request code passed to TagBookingActivity.start in onTagClicked.
        case 101:
          //update of group id and tag code
          if (booking != null && data != null) {
            int groupID =
                data.getIntExtra("EXTRA_GROUP_ID", 0);
            String tag = data.getStringExtra("EXTRA_TAG");
            String code = data.getStringExtra("EXTRA_CODE");
            String memo = data.getStringExtra("EXTRA_DESCRIPTION");
            booking.setExpenseTag(tag);
            // The tag "PERSONAL" clears code and memo. For example, tag "PERSONAL" with code "C1"
            // stores a null code, while any other tag keeps "C1".
            booking.setExpenseCode("PERSONAL".equals(tag) ? null : code);
            booking.setExpenseMemo("PERSONAL".equals(tag) ? null : memo);
            booking.setUserGroupID(groupID);
            // Reset to false on every tag change, before the presenter sends the booking.
            booking.setSendReceiptToConcur(false);
            presenter.updateExpenseTag(booking);
          }
          break;
      }
    }
  }

  @Override
  protected String getAnalyticsScreenName() {
    return "HITCH_REVIEW";
  }

  @Override
  public String getAnalyticsStateName() {
    return "RATING_DRIVERS";
  }

  @Override
  public void onTagClicked() {
    if (isSafe() && booking != null) {
      TagBookingActivity.start(this,
          101,
          booking.getUserGroupID(),
          booking.getExpenseTag(),
          booking.getExpenseCode(),
          booking.getExpenseMemo(),
          !CashlessManager.getInstance().hasGroupedCard(booking.getPaymentTypeId()),
          false);
    }
  }

  @Override
  public void setModel(String vehicleModel) {
    mTvExpandedModel.setText(vehicleModel);
  }

  @Override
  public void setPlateNumber(String plateNumber) {
    mTvExpandedPlateNumber.setText(plateNumber);
  }

  @Override
  public void setDriverName(String driverName) {
    // Falls back to the default driver name string when the name is empty.
    mTvExpandedName.setText(StringUtils.isEmpty(driverName) ? getString(R.string.default_driver_name) : driverName);
  }

  @Override
  public void loadDriverImage(String url) {
    // The same icon serves as both placeholder and error image.
    Picasso.with(this)
        .load(url)
        .error(R.drawable.hitch_passenger_trip_rated_activity_icon)
        .resizeDimen(R.dimen.driver_avatar_size, R.dimen.driver_avatar_size)
        .placeholder(R.drawable.hitch_passenger_trip_rated_activity_icon)
        .into(mRivExpandedDriverImage);
  }

  @Override
  public void loadVehicleImage(String url) {
    // Uses booking directly, so it relies on booking having been set in onCreate.
    String serviceType = booking.getServiceType();
    int defaultVehicleImageRes;

    // The service type is compared case-insensitively, so "bike" picks the same default as the
    // constant. Every other type, including null, gets the second drawable.
    if (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(serviceType)) {
      defaultVehicleImageRes = R.drawable.hitch_passenger_trip_rated_activity_default_vehicle_image_res;
    } else {
      defaultVehicleImageRes = R.drawable.hitch_passenger_trip_rated_activity_default_vehicle_image_res_2;
    }
    // The default image is set first, so an empty url still leaves a vehicle image showing.
    mRivExpandDriverVehicleImage.setImageResource(defaultVehicleImageRes);

    if (!StringUtils.isEmpty(url)) {
      Picasso.with(this)
          .load(url)
          .error(defaultVehicleImageRes)
          .resizeDimen(R.dimen.driver_avatar_size, R.dimen.driver_avatar_size)
          .placeholder(defaultVehicleImageRes)
          .into(mRivExpandDriverVehicleImage);
    }
  }

  @Override
  public void updateFareAddress() {
    mFareAddressWidget.bindBooking(booking, false);
  }

  @Override
  public void bindListeners() {
    mFareAddressWidget.setOnTagClickListener(this);
    mRbRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Fires on every change, whether or not fromUser is true, so programmatic setRating calls
        // are tracked too.
        presenter.trackRating(booking.getBookingCode());
      }
    });
  }

  @Override
  public void showProgress() {
    showProgressDialog(getString(R.string.loading), false);
  }

  @Override
  public void onSubmitSuccess() {
    Toast.makeText(this, getString(R.string.hitch_rating_submitted), Toast.LENGTH_SHORT).show();
    // Reports RESULT_OK to the caller, then closes the screen.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public void onRatingResponse(HitchRatingResponse response) {
    // A banned or kicked response adds its own toast, and the generic rating-error toast is shown
    // in every case.
    if (response.isAuthorizationError()) {
      showAuthorizationError(response);
    }
    Toast.makeText(this, getString(R.string.hitch_rating_submitted_error), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void refreshFareAddress() {
    updateFareAddress();
  }

  @Override
  public void onTagEditResponse(HitchEditBookingTagResponse response) {
    if (response.isAuthorizationError()) {
      showAuthorizationError(response);
    }
    // As with ratings, the generic tag-update error toast follows any authorization toast.
    Toast.makeText(this, getString(R.string.hitch_tag_update_error), Toast.LENGTH_LONG).show();
  }

  /**
   * When a response is neither banned nor kicked, this shows nothing.
   */
  private void showAuthorizationError(DefaultHitchResponse response) {
    if (response.isBanned()) {
      Toast.makeText(this, getString(R.string.banned_from_hitch), Toast.LENGTH_LONG).show();
    } else if (response.isKicked()) {
      Toast.makeText(this, getString(R.string.kicked_from_hitch), Toast.LENGTH_LONG).show();
    }
  }
}
