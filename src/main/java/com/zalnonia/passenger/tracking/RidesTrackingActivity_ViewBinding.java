/*
 * Binds the views of RidesTrackingActivity's layout to its fields by resource id and clears them
 * again on unbind. Construction first lets AMapActivity_ViewBinding bind the base-class views,
 * then looks up each view here. A missing id or a view of the wrong class throws at once, so the
 * layout must contain every one of them. unbind reverses the work: it nulls this class's fields,
 * then the base class's, and may run only once per binding.
 */
package com.zalnonia.passenger.tracking;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.gms.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.AMapActivity_ViewBinding;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class RidesTrackingActivity_ViewBinding extends AMapActivity_ViewBinding {

    /**
     * Held from construction until unbind, which sets it to null and uses that to detect a second
     * call.
     */
    private RidesTrackingActivity target;

    /**
     * Uses the window's decor view as the search root, so the whole activity hierarchy is
     * searched. The content view must already be set, or the lookups below throw.
     */
    public RidesTrackingActivity_ViewBinding(RidesTrackingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RidesTrackingActivity_ViewBinding(RidesTrackingActivity target, View source) {
        // The base binding runs before any field here, so the base-class views are bound first.
        super(target, source);
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is not found. The quoted field
        // text only names the field in that error message.
        target.mCancelBookingButton = Utils.findRequiredView(source, R.id.f_rides_tracking_map_button_cancel, "field 'mCancelBookingButton'");
        target.mCompleteBookingButton = Utils.findRequiredView(source, R.id.f_rides_tracking_map_complete_booking_container, "field 'mCompleteBookingButton'");
        // findRequiredViewAsType also casts the found view to the given class and throws
        // IllegalStateException if it is of a different type.
        target.tvCollapsedName = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_name, "field 'tvCollapsedName'", TextView.class);
        target.mExpandedVehicleInfoTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_vehicle_desc, "field 'mExpandedVehicleInfoTextView'", TextView.class);
        target.tvExpandedName = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_name_expanded, "field 'tvExpandedName'", TextView.class);
        target.tvExpandedServiceType = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_expanded_service_type_name, "field 'tvExpandedServiceType'", TextView.class);
        target.tvExpandedVehicleCaseNumber = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_expanded_reference_number, "field 'tvExpandedVehicleCaseNumber'", TextView.class);
        // LockableScrollView and FareAddressWidget are not imported, so they resolve to classes in
        // this package.
        target.lScrollView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_scroll, "field 'lScrollView'", LockableScrollView.class);
        target.mDriverDetailsView = Utils.findRequiredView(source, R.id.f_rides_tracking_map_driver_details_layout, "field 'mDriverDetailsView'");
        target.mFareAddressWidget = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_fare_address_widget, "field 'mFareAddressWidget'", FareAddressWidget.class);
        target.mSlidingUpPanel = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_sliding_panel, "field 'mSlidingUpPanel'", SlidingUpPanelLayout.class);
        // Only the id decides which view is bound. referralContainer receives the error button
        // view, and mPrfBodyTextView below receives the error text view.
        target.referralContainer = Utils.findRequiredView(source, R.id.f_rides_tracking_map_error_button, "field 'referralContainer'");
        // Collapsed and expanded pairs (names, images, rating bars) each use their own ids, so the
        // layout must hold both versions of each.
        target.rivCollapsedDriverImage = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_image_collapsed, "field 'rivCollapsedDriverImage'", RoundedImageView.class);
        target.rivExpandedDriverImage = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_image_expanded, "field 'rivExpandedDriverImage'", RoundedImageView.class);
        target.mNewChatMsgIcon = Utils.findRequiredView(source, R.id.f_rides_tracking_map_driver_new_chat_icon, "field 'mNewChatMsgIcon'");
        target.mTextDriverImageView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_image, "field 'mTextDriverImageView'", ImageView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_navigation_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mPrfBodyTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_error_textview, "field 'mPrfBodyTextView'", TextView.class);
        target.mCollapsedDriverRatingBar = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_collapsed_rating, "field 'mCollapsedDriverRatingBar'", RatingBar.class);
        target.mExpandedDriverRatingBar = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_expanded_rating, "field 'mExpandedDriverRatingBar'", RatingBar.class);
        // Order summary views. mTaxView takes tax_item_layout, the one id here without the shared
        // prefix, and that view must be present as well.
        target.mTxtSubtotal = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_text_grabfood_subtotal, "field 'mTxtSubtotal'", TextView.class);
        target.mTxtFees = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_text_grabfood_fees, "field 'mTxtFees'", TextView.class);
        target.mTxtTax = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_text_grabfood_tax, "field 'mTxtTax'", TextView.class);
        target.mTaxView = Utils.findRequiredView(source, R.id.tax_item_layout, "field 'mTaxView'");
        target.mTxtTotal = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_text_grabfood_total, "field 'mTxtTotal'", TextView.class);
        target.mTxtOrderFrom = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_text_order_from, "field 'mTxtOrderFrom'", TextView.class);
        target.mTxtDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_text_delivery_location, "field 'mTxtDeliveryLocation'", TextView.class);
        target.mTxtDeliveryLocationDetails = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_text_delivery_location_details, "field 'mTxtDeliveryLocationDetails'", TextView.class);
        target.mTxtGfEstimatedTime = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_text_grabfood_estimated_time, "field 'mTxtGfEstimatedTime'", TextView.class);
        target.mImageGfOrderProgress = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_order_progress_image, "field 'mImageGfOrderProgress'", ImageView.class);
        target.mTxtGfTxtOrderProgress = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_order_progress_text, "field 'mTxtGfTxtOrderProgress'", TextView.class);
        // Checked against the support-library Toolbar class, so a platform Toolbar under this id
        // fails the type check.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_app_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mGrabFoodView = Utils.findRequiredView(source, R.id.f_rides_tracking_map_order_confirmation_layout_grab_food, "field 'mGrabFoodView'");
        target.mEtaTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_eta_textview, "field 'mEtaTextView'", TextView.class);
        target.mDriverOnTheWayView = Utils.findRequiredView(source, R.id.f_rides_tracking_map_driver_on_the_way_container, "field 'mDriverOnTheWayView'");
        target.mDriverNearbyView = Utils.findRequiredView(source, R.id.f_rides_tracking_map_driver_nearby, "field 'mDriverNearbyView'");
        target.mSeparatorLine = Utils.findRequiredView(source, R.id.f_rides_tracking_map_driver_separator_line, "field 'mSeparatorLine'");
        // mVehicleInfoTextView takes the collapsed service plate id, which is separate from the id
        // of mVehiclePlateTextView on the next line.
        target.mVehicleInfoTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_collapsed_service_plate, "field 'mVehicleInfoTextView'", TextView.class);
        target.mVehiclePlateTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_vehicle_plate, "field 'mVehiclePlateTextView'", TextView.class);
        target.mVehicleModelTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_vehicle_model, "field 'mVehicleModelTextView'", TextView.class);
        target.mDriverStatusTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_text_driver_text_variable, "field 'mDriverStatusTextView'", TextView.class);
        // The share-trip cards and their text views are required too, so the layout must include
        // them even when they are not shown.
        target.mGrabShareFoundRiderView = Utils.findRequiredView(source, R.id.f_rides_tracking_share_trip_card, "field 'mGrabShareFoundRiderView'");
        target.mVehicleInfoShareTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_rider_works_details_textview, "field 'mVehicleInfoShareTextView'", TextView.class);
        target.mStatusTitleTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_toolbar_title, "field 'mStatusTitleTextView'", TextView.class);
        target.mStatusBodyTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_toolbar_descr, "field 'mStatusBodyTextView'", TextView.class);
        target.mGrabShareTransitView = Utils.findRequiredView(source, R.id.f_rides_tracking_share_trip_ride_card, "field 'mGrabShareTransitView'");
        target.mVehicleInfoTransitTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_driver_rider_works_transit_textview, "field 'mVehicleInfoTransitTextView'", TextView.class);
        target.mGrabShareStatusTextView = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_share_trip_info, "field 'mGrabShareStatusTextView'", TextView.class);
        target.mMapControlView = Utils.findRequiredView(source, R.id.f_rides_tracking_map_control, "field 'mMapControlView'");
        target.mOrderProgressView = Utils.findRequiredView(source, R.id.f_rides_tracking_order_progress_container, "field 'mOrderProgressView'");
        // Last lookup; any view added to this list needs a matching null assignment in unbind.
        target.mTrafficIcon = Utils.findRequiredViewAsType(source, R.id.f_rides_tracking_map_traffic, "field 'mTrafficIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        RidesTrackingActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding drops its reference to the activity.
        this.target = null;

        // Each bound field is reset so the activity stops referencing its views; code that reads
        // these fields after unbind gets null.
        target.mCancelBookingButton = null;
        target.mCompleteBookingButton = null;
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
        target.mOrderProgressView = null;
        target.mTrafficIcon = null;

        // The base binding clears its own fields last, which reverses the order used in the
        // constructor.
        super.unbind();
    }
}
