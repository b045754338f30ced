/*
 * Binds TrackingActivity's view fields and click handlers to views found in a layout, and releases
 * them again. Construction first lets the AMapActivity binding do its part. It then looks up each
 * id in the source view and stores it on the activity, failing at the first required id that is
 * missing or has the wrong type. Four views get debounced click listeners that call activity
 * methods, and those views are kept so unbind can detach them. unbind may run once: it clears
 * every bound field, removes the listeners and finally lets the base binding unbind.
 */
package com.zalnonia.passenger.tracking;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.AMapActivity_ViewBinding;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class TrackingActivity_ViewBinding extends AMapActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private TrackingActivity target;

  /**
   * Views that hold click listeners, kept only so unbind can remove those listeners.
   */
  private View textDriverClickView;

  private View callButtonView;

  private View trafficButtonView;

  private View locationButtonView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found.
   */
  public TrackingActivity_ViewBinding(TrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackingActivity_ViewBinding(final TrackingActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class binds its own.
    super(target, source);

    this.target = target;

    // Plain findViewById, unlike the lookups below: these two buttons may be absent from the
    // layout and are then left null without an error.
    target.mCancelBookingButton = source.findViewById(R.id.button_cancel);
    target.mCompleteBookingButton = source.findViewById(R.id.tagging_btn_complete);
    // Required lookups throw IllegalStateException naming the quoted field if the id is missing or
    // the view is not the expected class. A layout change therefore surfaces here rather than as a
    // later NullPointerException.
    target.tvCollapsedName = Utils.findRequiredViewAsType(source, R.id.text_grab_tracking_driver_name, "field 'tvCollapsedName'", TextView.class);
    target.mExpandedVehicleInfoTextView = Utils.findRequiredViewAsType(source, R.id.textview_tracking_vehicle_inf, "field 'mExpandedVehicleInfoTextView'", TextView.class);
    target.tvExpandedName = Utils.findRequiredViewAsType(source, R.id.text_tracking_driver_name, "field 'tvExpandedName'", TextView.class);
    target.tvExpandedServiceType = Utils.findRequiredViewAsType(source, R.id.text_tracking_driver_service_type, "field 'tvExpandedServiceType'", TextView.class);
    target.tvExpandedVehicleCaseNumber = Utils.findRequiredViewAsType(source, R.id.text_tracking_driver_vehicle_case_number, "field 'tvExpandedVehicleCaseNumber'", TextView.class);
    // LockableScrollView and FareAddressWidget are unqualified and not imported, so they are
    // classes of this package, type-checked like the platform views.
    target.lScrollView = Utils.findRequiredViewAsType(source, R.id.lScrollView, "field 'lScrollView'", LockableScrollView.class);
    // Untyped lookup: only the view's presence is checked, not its class.
    target.mDriverDetailsView = Utils.findRequiredView(source, R.id.layout_tracking_driver_details, "field 'mDriverDetailsView'");
    target.mFareAddressWidget = Utils.findRequiredViewAsType(source, R.id.layout_fare_address_widget, "field 'mFareAddressWidget'", FareAddressWidget.class);
    // The layout must declare SlidingUpPanelLayout or a subclass for this cast to pass.
    target.mSlidingUpPanel = Utils.findRequiredViewAsType(source, R.id.layout_tracking_sliding, "field 'mSlidingUpPanel'", SlidingUpPanelLayout.class);
    target.referralContainer = Utils.findRequiredView(source, R.id.view_prf_container, "field 'referralContainer'");
    target.rivCollapsedDriverImage = Utils.findRequiredViewAsType(source, R.id.rivCollapsedDriverImage, "field 'rivCollapsedDriverImage'", RoundedImageView.class);
    target.rivExpandedDriverImage = Utils.findRequiredViewAsType(source, R.id.rivExpandedDriverImage, "field 'rivExpandedDriverImage'", RoundedImageView.class);
    target.mNewChatMsgIcon = Utils.findRequiredView(source, R.id.new_chat_msg_icon, "field 'mNewChatMsgIcon'");

    // Reused for each view that gets a click listener; each reference is saved in a field before
    // the variable is reassigned.
    View view;

    // The description names both the field and the method, so a missing id reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.button_text_driver, "field 'mTextDriverImageView' and method 'onTextDriverClick'");

    // The same view is cast for the field and then given the listener, so one lookup serves both.
    target.mTextDriverImageView = Utils.castView(view, R.id.button_text_driver, "field 'mTextDriverImageView'", ImageView.class);
    textDriverClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous click has finished
    // being dispatched, so a double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target directly, so it keeps the activity reachable until unbind
        // removes it.
        target.onTextDriverClick();
      }
    });
    // DrawerLayout and Toolbar are the support-library classes imported above; a layout using
    // other classes fails the type check.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_tracking, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mPrfBodyTextView = Utils.findRequiredViewAsType(source, R.id.text_refer_friend_body, "field 'mPrfBodyTextView'", TextView.class);
    target.mCollapsedDriverRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_tracking_driver_collapsed, "field 'mCollapsedDriverRatingBar'", RatingBar.class);
    target.mExpandedDriverRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_tracking_driver_expanded, "field 'mExpandedDriverRatingBar'", RatingBar.class);
    target.mTxtSubtotal = Utils.findRequiredViewAsType(source, R.id.text_subtotal, "field 'mTxtSubtotal'", TextView.class);
    target.mTxtFees = Utils.findRequiredViewAsType(source, R.id.text_fees, "field 'mTxtFees'", TextView.class);
    target.mTxtTax = Utils.findRequiredViewAsType(source, R.id.text_tax, "field 'mTxtTax'", TextView.class);
    target.mTaxView = Utils.findRequiredView(source, R.id.view_tax, "field 'mTaxView'");
    target.mTxtTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'mTxtTotal'", TextView.class);
    target.mTxtOrderFrom = Utils.findRequiredViewAsType(source, R.id.text_order_from, "field 'mTxtOrderFrom'", TextView.class);
    target.mTxtDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.text_delivery_location, "field 'mTxtDeliveryLocation'", TextView.class);
    target.mTxtDeliveryLocationDetails = Utils.findRequiredViewAsType(source, R.id.text_delivery_location_details, "field 'mTxtDeliveryLocationDetails'", TextView.class);
    target.mTxtGfEstimatedTime = Utils.findRequiredViewAsType(source, R.id.text_estimated_arrival_time, "field 'mTxtGfEstimatedTime'", TextView.class);
    target.mImageGfOrderProgress = Utils.findRequiredViewAsType(source, R.id.image_gf_order_progress, "field 'mImageGfOrderProgress'", ImageView.class);
    target.mTxtGfTxtOrderProgress = Utils.findRequiredViewAsType(source, R.id.text_gf_order_progress_txt, "field 'mTxtGfTxtOrderProgress'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_tracking, "field 'mToolbar'", Toolbar.class);
    target.mGrabFoodView = Utils.findRequiredView(source, R.id.view_grab_food, "field 'mGrabFoodView'");
    target.mEtaTextView = Utils.findRequiredViewAsType(source, R.id.text_eta, "field 'mEtaTextView'", TextView.class);
    target.mDriverOnTheWayView = Utils.findRequiredView(source, R.id.layout_tracking_driver_state_on_the_way, "field 'mDriverOnTheWayView'");
    target.mDriverNearbyView = Utils.findRequiredView(source, R.id.layout_tracking_driver_state_nearby, "field 'mDriverNearbyView'");
    target.mSeparatorLine = Utils.findRequiredView(source, R.id.separator_transit, "field 'mSeparatorLine'");
    target.mVehicleInfoTextView = Utils.findRequiredViewAsType(source, R.id.text_grab_tracking_driver_vehicle_info, "field 'mVehicleInfoTextView'", TextView.class);
    target.mVehiclePlateTextView = Utils.findRequiredViewAsType(source, R.id.text_grab_tracking_driver_vehicle_plate, "field 'mVehiclePlateTextView'", TextView.class);
    target.mVehicleModelTextView = Utils.findRequiredViewAsType(source, R.id.text_grab_tracking_driver_vehicle_model, "field 'mVehicleModelTextView'", TextView.class);
    target.mDriverStatusTextView = Utils.findRequiredViewAsType(source, R.id.text_grab_tracking_driver_state_nearby, "field 'mDriverStatusTextView'", TextView.class);
    target.mGrabShareFoundRiderView = Utils.findRequiredView(source, R.id.layout_tracking_found_driver, "field 'mGrabShareFoundRiderView'");
    target.mVehicleInfoShareTextView = Utils.findRequiredViewAsType(source, R.id.drop_off_text_found_driver, "field 'mVehicleInfoShareTextView'", TextView.class);
    target.mStatusTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_tracking_status_title, "field 'mStatusTitleTextView'", TextView.class);
    target.mStatusBodyTextView = Utils.findRequiredViewAsType(source, R.id.text_tracking_status_body, "field 'mStatusBodyTextView'", TextView.class);
    target.mGrabShareTransitView = Utils.findRequiredView(source, R.id.layout_tracking_driver_state_transit, "field 'mGrabShareTransitView'");
    target.mVehicleInfoTransitTextView = Utils.findRequiredViewAsType(source, R.id.text_grab_tracking_driver_vehicle_model_in_transit, "field 'mVehicleInfoTransitTextView'", TextView.class);
    target.mGrabShareStatusTextView = Utils.findRequiredViewAsType(source, R.id.text_grab_tracking_driver_state_transit, "field 'mGrabShareStatusTextView'", TextView.class);
    target.mMapControlView = Utils.findRequiredView(source, R.id.text_tracking_map_control, "field 'mMapControlView'");
    target.mTrafficIcon = Utils.findRequiredViewAsType(source, R.id.image_traffic, "field 'mTrafficIcon'", ImageView.class);
    target.mOrderProgressView = Utils.findRequiredView(source, R.id.layout_order_progress, "field 'mOrderProgressView'");

    // Method-only binding: the view is not stored on the activity, only kept here for unbind.
    view = Utils.findRequiredView(source, R.id.driver_phone_number, "method 'onCallClick'");
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.ivTrafficButton, "method 'onTrafficClick'");
    trafficButtonView = view;
    // Each listener forwards to one no-argument activity method and ignores the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrafficClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.ivLocationButton, "method 'onLocationClick'");
    locationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick();
      }
    });
  }

  /**
   * Releases this binding; valid once per instance.
   */
  @Override
  public void unbind() {
    TrackingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is used from here on, so the field is already null even if a later step
    // throws.
    this.target = null;

    // Nulls every field set in the constructor, including the two optional buttons, so the
    // activity holds no views after unbind.
    target.tvCollapsedName = null;
    target.mExpandedVehicleInfoTextView = null;
    target.tvExpandedName = null;
    target.tvExpandedServiceType = null;
    target.tvExpandedVehicleCaseNumber = null;
    target.lScrollView = null;
    target.mDriverDetailsView = null;
    target.mFareAddressWidget = null;
    target.mSlidingUpPanel = null;
    target.referralContainer = null;
    target.rivCollapsedDriverImage = null;
    target.rivExpandedDriverImage = null;
    target.mNewChatMsgIcon = null;
    target.mTextDriverImageView = null;
    target.mDrawerLayout = null;
    target.mPrfBodyTextView = null;
    target.mCollapsedDriverRatingBar = null;
    target.mExpandedDriverRatingBar = null;
    target.mTxtSubtotal = null;
    target.mTxtFees = null;
    target.mTxtTax = null;
    target.mTaxView = null;
    target.mTxtTotal = null;
    target.mTxtOrderFrom = null;
    target.mTxtDeliveryLocation = null;
    target.mTxtDeliveryLocationDetails = null;
    target.mTxtGfEstimatedTime = null;
    target.mImageGfOrderProgress = null;
    target.mTxtGfTxtOrderProgress = null;
    target.mToolbar = null;
    target.mGrabFoodView = null;
    target.mEtaTextView = null;
    target.mDriverOnTheWayView = null;
    target.mDriverNearbyView = null;
    target.mSeparatorLine = null;
    target.mVehicleInfoTextView = null;
    target.mVehiclePlateTextView = null;
    target.mVehicleModelTextView = null;
    target.mDriverStatusTextView = null;
    target.mGrabShareFoundRiderView = null;
    target.mVehicleInfoShareTextView = null;
    target.mStatusTitleTextView = null;
    target.mStatusBodyTextView = null;
    target.mGrabShareTransitView = null;
    target.mVehicleInfoTransitTextView = null;
    target.mGrabShareStatusTextView = null;
    target.mMapControlView = null;
    target.mTrafficIcon = null;
    target.mOrderProgressView = null;
    target.mCancelBookingButton = null;
    target.mCompleteBookingButton = null;

    // The listeners are removed because the anonymous classes still hold the activity; nulling the
    // fields alone would leave each view pointing at it.
    textDriverClickView.setOnClickListener(null);
    textDriverClickView = null;
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    trafficButtonView.setOnClickListener(null);
    trafficButtonView = null;
    locationButtonView.setOnClickListener(null);
    locationButtonView = null;

    // Base bindings are released last, mirroring construction, where they were bound first.
    super.unbind();
  }
}
