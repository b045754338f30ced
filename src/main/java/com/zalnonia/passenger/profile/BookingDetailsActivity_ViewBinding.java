/*
 * Wires each view field of a BookingDetailsActivity to the view with the matching id under a root
 * view, and later clears those fields again. Construction does every lookup up front: the
 * activity-only constructor searches the window's decor view, so the content view must already be
 * set. Any missing id or wrong view type makes construction throw. unbind() is the matching
 * teardown and may succeed only once per binding.
 */
package com.zalnonia.passenger.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;
import com.zalnonia.passenger.tracking.FareAddressWidget;

/**
 * Holds the bound activity until unbind(), so a caller can keep this object as an Unbinder and
 * release the views without knowing the activity's fields.
 */
public class BookingDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() sets it to null and uses that null as the "already cleared"
     * marker.
     */
    private BookingDetailsActivity target;

    public BookingDetailsActivity_ViewBinding(BookingDetailsActivity target) {
        // The decor view is the window's top view, so every id in the activity's layout can be
        // found from it; calling this before the layout is set makes the required lookups below
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    public BookingDetailsActivity_ViewBinding(BookingDetailsActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call fails with an exception if the id is absent or the view
        // is not of the given class; the quoted field name identifies which lookup failed.
        target.tvBookingId = Utils.findRequiredViewAsType(source, R.id.tvBookingId, "field 'tvBookingId'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
        target.tvDriverPlateNumber = Utils.findRequiredViewAsType(source, R.id.tvDriverPlateNumber, "field 'tvDriverPlateNumber'", TextView.class);
        target.tvDriverCaseNumber = Utils.findRequiredViewAsType(source, R.id.tvDriverCaseNumber, "field 'tvDriverCaseNumber'", TextView.class);
        target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tvReminder, "field 'tvReminder'", TextView.class);
        target.tvRatingText = Utils.findRequiredViewAsType(source, R.id.tvRatingText, "field 'tvRatingText'", TextView.class);
        target.mFareAddressWidget = Utils.findRequiredViewAsType(source, R.id.fare_address_widget, "field 'mFareAddressWidget'", FareAddressWidget.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rbRating, "field 'mRatingBar'", RatingBar.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        // findRequiredView fetches the view without a type argument, so no class check is made
        // here; the two driver buttons are held as plain views.
        target.mTextDriverBtn = Utils.findRequiredView(source, R.id.btnTextDriver, "field 'mTextDriverBtn'");
        target.mCallDriverBtn = Utils.findRequiredView(source, R.id.btnCallDriver, "field 'mCallDriverBtn'");
        target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mCancelBtn'", Button.class);
        target.mRateHeader = Utils.findRequiredViewAsType(source, R.id.tvRateHeader, "field 'mRateHeader'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTxtSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_subtotal, "field 'mTxtSubtotal'", TextView.class);
        target.mTxtFees = Utils.findRequiredViewAsType(source, R.id.txt_fees, "field 'mTxtFees'", TextView.class);
        target.mTxtTax = Utils.findRequiredViewAsType(source, R.id.txt_tax, "field 'mTxtTax'", TextView.class);
        target.mTxtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'mTxtTotal'", TextView.class);
        target.mTxtOrderFrom = Utils.findRequiredViewAsType(source, R.id.txtOrderFrom, "field 'mTxtOrderFrom'", TextView.class);
        target.mTxtDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.txtDeliveryLocation, "field 'mTxtDeliveryLocation'", TextView.class);
        target.mTxtDeliveryLocationDetails = Utils.findRequiredViewAsType(source, R.id.txtDeliveryLocationDetails, "field 'mTxtDeliveryLocationDetails'", TextView.class);
        // The booking containers are also fetched untyped, so only their presence in the layout is
        // checked.
        target.mViewNormalBooking = Utils.findRequiredView(source, R.id.view_normal_booking, "field 'mViewNormalBooking'");
        target.mViewGrabFoodBookingHeader = Utils.findRequiredView(source, R.id.grabfoodBookingHeader, "field 'mViewGrabFoodBookingHeader'");
        target.mViewGrabFoodBookingData = Utils.findRequiredView(source, R.id.grabfoodBookingData, "field 'mViewGrabFoodBookingData'");
        target.mDriverImage = Utils.findRequiredViewAsType(source, R.id.ivDriverImage, "field 'mDriverImage'", ImageView.class);
        target.mRestaurantImage = Utils.findRequiredViewAsType(source, R.id.ivRestaurant, "field 'mRestaurantImage'", ImageView.class);
        target.mTxtBookingType = Utils.findRequiredViewAsType(source, R.id.txtBookingType, "field 'mTxtBookingType'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local before the null check, so the code below still reaches
        // the activity after the field is cleared.
        BookingDetailsActivity target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the old view hierarchy, so these
        // views are not kept alive through the activity.
        target.tvBookingId = null;
        target.tvDriverName = null;
        target.tvDriverPlateNumber = null;
        target.tvDriverCaseNumber = null;
        target.tvReminder = null;
        target.tvRatingText = null;
        target.mFareAddressWidget = null;
        target.mRatingBar = null;
        target.btnSubmit = null;
        target.mTextDriverBtn = null;
        target.mCallDriverBtn = null;
        target.mCancelBtn = null;
        target.mRateHeader = null;
        target.mToolbar = null;
        target.mTxtSubtotal = null;
        target.mTxtFees = null;
        target.mTxtTax = null;
        target.mTxtTotal = null;
        target.mTxtOrderFrom = null;
        target.mTxtDeliveryLocation = null;
        target.mTxtDeliveryLocationDetails = null;
        target.mViewNormalBooking = null;
        target.mViewGrabFoodBookingHeader = null;
        target.mViewGrabFoodBookingData = null;
        target.mDriverImage = null;
        target.mRestaurantImage = null;
        target.mTxtBookingType = null;
    }
}
