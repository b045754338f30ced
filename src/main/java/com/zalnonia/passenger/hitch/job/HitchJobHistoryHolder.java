/*
 * One row of the driver history. `bind` fills the time, fare, pick-up and drop-off text, payment
 * icon and status badge from a booking, and keeps the booking for the click handler. Each of these
 * views is set or cleared on every non-null bind, so a recycled row shows nothing from its
 * previous booking. A null booking leaves the row and the stored booking unchanged. Tapping the
 * card opens the booking detail only for paying, cancelled or completed bookings.
 */
package com.zalnonia.passenger.hitch.job;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.booking.HitchBookingDetailActivity;
import com.zalnonia.passenger.widget.ScrollingTextView;

import java.util.Calendar;

public class HitchJobHistoryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textViewRequestTime)
    TextView mTimeTextView;

    @BindView(R.id.textViewFareInfo)
    TextView mFareInfoTextView;

    @BindView(R.id.textViewPickUpLocation)
    ScrollingTextView mPickUpTextView;

    @BindView(R.id.textViewDropOffLocation)
    ScrollingTextView mDropOffTextView;

    @BindView(R.id.textViewBookingStatus)
    TextView mStatusView;

    @BindView(R.id.imageViewPaymentType)
    ImageView mPaymentTypeImageView;

    private HitchBooking booking;

    public HitchJobHistoryHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
    }

    public final void bind(HitchBooking newBooking) {
        if (newBooking != null) {
            // The booking is kept so that `onItemClick` opens the booking shown in this row.
            booking = newBooking;

            Calendar calendar = Calendar.getInstance();
            // Pick-up time is stored in seconds and converted to milliseconds, for example 1000
            // becomes 1,000,000.
            calendar.setTimeInMillis(booking.getPickUpTime() * DateUtils.SECOND_IN_MILLIS);

            mTimeTextView.setText(DateTimeUtils.formatDateTimeUpper(calendar));
            // The currency symbol and the formatted original fare are joined by a single space.
            mFareInfoTextView.setText(booking.getBookingCurrencySymbol() + " " + booking.getFormattedOriginalFare());

            PointOfInterest pickUp = booking.getPickUp();
            PointOfInterest dropOff = booking.getDropOff();
            // A missing pick-up or drop-off point shows an empty address and has no city code.
            String pickupAddress = (pickUp != null) ? pickUp.getAddress() : "";
            String dropoffAddress = (dropOff != null) ? dropOff.getAddress() : "";
            String pickUpCityCode = (pickUp != null) ? pickUp.getCityCode() : "";
            String dropOffCityCode = (dropOff != null) ? dropOff.getCityCode() : "";
            // City codes are prefixed only when both are present and the booking is intercity. For
            // example, code A becomes A, the separator string, then the pick-up address.
            if (!TextUtils.isEmpty(pickUpCityCode)
                    && !TextUtils.isEmpty(dropOffCityCode)
                    && booking.isIntercity()) {
                pickupAddress = pickUpCityCode + itemView.getResources().getString(R.string.intercity_separator)
                        + pickupAddress;
                dropoffAddress = dropOffCityCode + itemView.getResources().getString(R.string.intercity_separator)
                        + dropoffAddress;
            }

            mPickUpTextView.setText(pickupAddress);
            mDropOffTextView.setText(dropoffAddress);

            // The match is exact and case-sensitive, so any other spelling clears the icon.
            String paymentType = booking.getBookingPaymentType();
            // Any other payment type clears the image.
            if ("Cashless".equals(paymentType)) {
                mPaymentTypeImageView.setImageResource(R.drawable.hitch_icon_wallet);
            } else if ("Cash".equals(paymentType)) {
                mPaymentTypeImageView.setImageResource(R.drawable.hitch_payment_cash);
            } else {
                mPaymentTypeImageView.setImageDrawable(null);
            }

            // Every listed status sets both the badge text and its background before showing it;
            // all other statuses hide the badge.
            switch (booking.getBookingStatus()) {
                case PAYING:
                    mStatusView.setVisibility(View.VISIBLE);
                    mStatusView.setBackgroundResource(R.drawable.hitch_bkgd_txt_unpaid);
                    mStatusView.setText(R.string.hitch_job_history_status_unpaid);
                    break;
                // The empty block falls through, so PICKING_UP gets the same on-going badge as
                // DROPPING_OFF.
                case PICKING_UP: {
                }
                case DROPPING_OFF: {
                    mStatusView.setVisibility(View.VISIBLE);
                    mStatusView.setBackgroundResource(R.drawable.hitch_bkgd_txt_on_going);
                    mStatusView.setText(R.string.hitch_job_history_status_on_going);
                    break;
                }
                case CANCELLED_DRIVER:
                case CANCELLED_PASSENGER:
                case CANCELLED_OPERATOR:
                    mStatusView.setVisibility(View.VISIBLE);
                    mStatusView.setText(R.string.hitch_job_history_status_cancelled);
                    mStatusView.setBackgroundResource(R.drawable.hitch_bkgd_txt_cancelled);
                    break;
                // COMPLETED is not listed here, so completed bookings show no badge.
                default: {
                    mStatusView.setVisibility(View.GONE);
                    break;
                }

            }


        }
    }

    /**
     * A tap before the first bind does nothing, because `booking` is still null. An activity
     * context is needed because the detail screen's `start` takes an `Activity`. In-progress and
     * other statuses ignore the tap.
     */
    @OnClick(R.id.cardViewJobHistory)
    public void onItemClick(View view) {
        Context context = view.getContext();
        if (booking != null && context != null && context instanceof Activity) {
            switch (booking.getBookingStatus()) {
                case PAYING:
                case CANCELLED_DRIVER:
                case CANCELLED_PASSENGER:
                case CANCELLED_OPERATOR:
                case COMPLETED:
                    HitchBookingDetailActivity.start((Activity) context, booking);
                    break;
            }
        }
    }
}
