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

/**
 * Binds RidesTrackingActivity's view fields by resource id and clears them again in unbind.
 * Base-class fields are handled by AMapActivity_ViewBinding.
 */
public class RidesTrackingActivity_ViewBinding extends AMapActivity_ViewBinding {

    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private RidesTrackingActivity target;

    /**
     * Binds against the window's decor view, so the activity's content must already be set when
     * this runs.
     */
    public RidesTrackingActivity_ViewBinding(RidesTrackingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RidesTrackingActivity_ViewBinding(RidesTrackingActivity target, View source) {
        // Base-class fields are bound first. Java requires the super call before anything else in
        // this constructor.
        super(target, source);
        this.target = target;

        // Ids come from the imported com.google.android.gms.R, so each id named here must exist in
        // that class. Each string names the target field for its lookup.
        target.mCancelBookingButton = Utils.findRequiredView(source, R.id.btn_cancel_booking, "field 'mCancelBookingButton'");
        target.mCompleteBookingButton = Utils.findRequiredView(source, R.id.btn_complete_booking, "field 'mCompleteBookingButton'");
        target.tvCollapsedName = Utils.findRequiredViewAsType(source, R.id.tv_collapsed_name, "field 'tvCollapsedName'", TextView.class);
        target.mExpandedVehicleInfoTextView = Utils.findRequiredViewAsType(source, R.id.tv_ride_details, "field 'mExpandedVehicleInfoTextView'", TextView.class);
        target.tvExpandedName = Utils.findRequiredViewAsType(source, R.id.tv_expanded_name, "field 'tvExpandedName'", TextView.class);
        target.tvExpandedServiceType = Utils.findRequiredViewAsType(source, R.id.tv_expanded_service_type, "field 'tvExpandedServiceType'", TextView.class);
        target.tvExpandedVehicleCaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_expanded_vehicle_case_number, "field 'tvExpandedVehicleCaseNumber'", TextView.class);
        // LockableScrollView and FareAddressWidget resolve from this package, because they are not
        // imported.
        target.lScrollView = Utils.findRequiredViewAsType(source, R.id.ll_sliding_tab_scroll_view, "field 'lScrollView'", LockableScrollView.class);
        target.mDriverDetailsView = Utils.findRequiredView(source, R.id.view_driver_details, "field 'mDriverDetailsView'");
        target.mFareAddressWidget = Utils.findRequiredViewAsType(source, R.id.btf_widget_name, "field 'mFareAddressWidget'", FareAddressWidget.class);
        target.mSlidingUpPanel = Utils.findRequiredViewAsType(source, R.id.sliding_up_panel, "field 'mSlidingUpPanel'", SlidingUpPanelLayout.class);
        target.referralContainer = Utils.findRequiredView(source, R.id.btn_referral_container, "field 'referralContainer'");
        target.rivCollapsedDriverImage = Utils.findRequiredViewAsType(source, R.id.riv_collapsed_driver_image, "field 'rivCollapsedDriverImage'", RoundedImageView.class);
        target.rivExpandedDriverImage = Utils.findRequiredViewAsType(source, R.id.rivExpandedDriverImage, "field 'rivExpandedDriverImage'", RoundedImageView.class);
        target.mNewChatMsgIcon = Utils.findRequiredView(source, R.id.new_msg_icon, "field 'mNewChatMsgIcon'");
        target.mTextDriverImageView = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mTextDriverImageView'", ImageView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mPrfBodyTextView = Utils.findRequiredViewAsType(source, R.id.prf_text_complete_msg, "field 'mPrfBodyTextView'", TextView.class);
        target.mCollapsedDriverRatingBar = Utils.findRequiredViewAsType(source, R.id.driver_ratingbar, "field 'mCollapsedDriverRatingBar'", RatingBar.class);
        target.mExpandedDriverRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_driver_rating, "field 'mExpandedDriverRatingBar'", RatingBar.class);
        target.mTxtSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_subtotal, "field 'mTxtSubtotal'", TextView.class);
        target.mTxtFees = Utils.findRequiredViewAsType(source, R.id.txt_fees, "field 'mTxtFees'", TextView.class);
        target.mTxtTax = Utils.findRequiredViewAsType(source, R.id.txt_tax, "field 'mTxtTax'", TextView.class);
        target.mTaxView = Utils.findRequiredView(source, R.id.tax_view, "field 'mTaxView'");
        target.mTxtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'mTxtTotal'", TextView.class);
        target.mTxtOrderFrom = Utils.findRequiredViewAsType(source, R.id.txt_order_from, "field 'mTxtOrderFrom'", TextView.class);
        target.mTxtDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.txt_delivery_location, "field 'mTxtDeliveryLocation'", TextView.class);
        target.mTxtDeliveryLocationDetails = Utils.findRequiredViewAsType(source, R.id.txt_delivery_location_details, "field 'mTxtDeliveryLocationDetails'", TextView.class);
        target.mTxtGfEstimatedTime = Utils.findRequiredViewAsType(source, R.id.txt_eta_deliver, "field 'mTxtGfEstimatedTime'", TextView.class);
        target.mImageGfOrderProgress = Utils.findRequiredViewAsType(source, R.id.image_gf_order_progress, "field 'mImageGfOrderProgress'", ImageView.class);
        target.mTxtGfTxtOrderProgress = Utils.findRequiredViewAsType(source, R.id.txt_gf_order_progress, "field 'mTxtGfTxtOrderProgress'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mGrabFoodView = Utils.findRequiredView(source, R.id.grab_food_view, "field 'mGrabFoodView'");
        target.mEtaTextView = Utils.findRequiredViewAsType(source, R.id.eta_text_view, "field 'mEtaTextView'", TextView.class);
        target.mDriverOnTheWayView = Utils.findRequiredView(source, R.id.driver_on_way_view, "field 'mDriverOnTheWayView'");
        target.mDriverNearbyView = Utils.findRequiredView(source, R.id.driver_nearby_view, "field 'mDriverNearbyView'");
        target.mSeparatorLine = Utils.findRequiredView(source, R.id.separator_line, "field 'mSeparatorLine'");
        target.mVehicleInfoTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_info_text_view, "field 'mVehicleInfoTextView'", TextView.class);
        target.mVehiclePlateTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_plate_text_view, "field 'mVehiclePlateTextView'", TextView.class);
        target.mVehicleModelTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_model_text_view, "field 'mVehicleModelTextView'", TextView.class);
        target.mDriverStatusTextView = Utils.findRequiredViewAsType(source, R.id.driver_status_text_view, "field 'mDriverStatusTextView'", TextView.class);
        target.mGrabShareFoundRiderView = Utils.findRequiredView(source, R.id.grab_share_found_rider_view, "field 'mGrabShareFoundRiderView'");
        target.mVehicleInfoShareTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_info_share_text_view, "field 'mVehicleInfoShareTextView'", TextView.class);
        target.mStatusTitleTextView = Utils.findRequiredViewAsType(source, R.id.status_title_text_view, "field 'mStatusTitleTextView'", TextView.class);
        target.mStatusBodyTextView = Utils.findRequiredViewAsType(source, R.id.status_body_text_view, "field 'mStatusBodyTextView'", TextView.class);
        target.mGrabShareTransitView = Utils.findRequiredView(source, R.id.grab_share_transit_view, "field 'mGrabShareTransitView'");
        target.mVehicleInfoTransitTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_info_transit_text_view, "field 'mVehicleInfoTransitTextView'", TextView.class);
        target.mGrabShareStatusTextView = Utils.findRequiredViewAsType(source, R.id.grab_share_status_text_view, "field 'mGrabShareStatusTextView'", TextView.class);
        target.mMapControlView = Utils.findRequiredView(source, R.id.map_control_view, "field 'mMapControlView'");
        target.mOrderProgressView = Utils.findRequiredView(source, R.id.order_progress_rl, "field 'mOrderProgressView'");
        target.mTrafficIcon = Utils.findRequiredViewAsType(source, R.id.image_view_traffic_toggle, "field 'mTrafficIcon'", ImageView.class);
    }

    /**
     * Every field bound in the constructor is set back to null here. Adding a binding means adding
     * its null too, or the activity keeps holding that view.
     */
    @Override
    public void unbind() {
        RidesTrackingActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call fails the check above.
        this.target = null;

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

        // Superclass unbinds last, the reverse of construction order.
        super.unbind();
    }
}
