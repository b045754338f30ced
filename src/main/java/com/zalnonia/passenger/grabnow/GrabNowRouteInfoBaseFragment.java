/*
 * Base fragment that holds the shared route summary views: pickup and drop-off text, fare, payment
 * name and icon, and an optional second drop-off with its separator. Subclasses inherit these
 * bound fields and the setters that fill them. The setters work only while the view is bound.
 */
package com.zalnonia.passenger.grabnow;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.ScrollingTextView;

public class GrabNowRouteInfoBaseFragment extends GrabNowBaseFragment {

	@BindView(R.id.tv_booking_pick_up_text)
	ScrollingTextView mTvBookingPickUpText;

	@BindView(R.id.tv_booking_dropoff_text)
	ScrollingTextView mTvBookingDropOffText;

	@BindView(R.id.tv_fare)
	TextView mTvFare;

	@BindView(R.id.tv_payment_mode)
	ScrollingTextView mStvPayment;

	@BindView(R.id.iv_booking_payment)
	ImageView mIvPayment;

	@BindView(R.id.dropoff_2_separator)
	View mDropoff2Separator;

	@BindView(R.id.tv_booking_dropoff2_text)
	ScrollingTextView mTvBookingAdditionalDropOffText;

	public void setPickUpText(String pickUpText) {
		mTvBookingPickUpText.setText(pickUpText);
	}

	public void setDropOffText(String dropoffText) {
		mTvBookingDropOffText.setText(dropoffText);
	}

	public void setFare(String fareString) {
		// The fare string is inserted into a formatted resource rather than shown raw.
		mTvFare.setText(getString(R.string.booking_fragment_view_fare, fareString));
	}

	public void setPayment(String paymentName, int paymentIconResource) {
		mStvPayment.setText(paymentName);
		mIvPayment.setImageResource(paymentIconResource);
	}

	public void setAdditionalDropOff(String additionalDropOff) {
		// Null or empty hides both the second drop-off and its separator. The old text stays in
		// the hidden view and is replaced the next time a value arrives.
		if (!TextUtils.isEmpty(additionalDropOff)) {
			mTvBookingAdditionalDropOffText.setVisibility(View.VISIBLE);
			mDropoff2Separator.setVisibility(View.VISIBLE);
			mTvBookingAdditionalDropOffText.setText(additionalDropOff);
		} else {
			mTvBookingAdditionalDropOffText.setVisibility(View.GONE);
			mDropoff2Separator.setVisibility(View.GONE);
		}
	}

}
