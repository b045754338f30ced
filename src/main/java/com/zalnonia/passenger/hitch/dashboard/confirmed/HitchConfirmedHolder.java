/*
 * Fills one booking row from a wrapper's booking: passenger avatar, gender icon and name, the
 * upper-cased pick-up date and time, an expired marker, pick-up and drop-off addresses, payment
 * icon and fare. The constructor binds the fields with ButterKnife and then makes the avatar oval,
 * so bind can run again each time the row is reused. Once a booking is present, each view gets a
 * value on every branch of bind, which keeps a reused row from showing the previous booking's
 * data.
 */
package com.zalnonia.passenger.hitch.dashboard.confirmed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.dashboard.confirmed.HitchConfirmedAdapter.HitchBookingWrapper;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

class HitchConfirmedHolder extends HitchConfirmedBaseHolder {
    private Context context;

    @BindView(R.id.head_image_view)
    RoundedImageView mHeaderImageView;

    @BindView(R.id.icon_gender)
    ImageView mGender;

    @BindView(R.id.text_name)
    TextView mName;

    @BindView(R.id.text_time)
    TextView mTimeTextView;

    @BindView(R.id.label_ongoing)
    View mExpiredView;

    @BindView(R.id.textview_source)
    TextView mPickUpTextView;

    @BindView(R.id.textview_destination)
    TextView mDropOffTextView;

    @BindView(R.id.textview_fare)
    TextView mCurrencyPriceTextView;

    @BindView(R.id.payment_image_view)
    ImageView mPayTypeImageView;

    public HitchConfirmedHolder(View v) {
        super(v);
        // Must run before setupView, which uses mHeaderImageView.
        ButterKnife.bind(this, v);
        // Kept for the Picasso calls in bind.
        context = v.getContext();
        setupView(v);
    }

    @Override
    protected void setupView(View v) {
        mHeaderImageView.setOval(true);
    }

    /**
     * Suppresses the lint warning for the String.format call below, which formats with the default
     * locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void bind(HitchBookingWrapper wrapper) {
        if (wrapper != null) {
            HitchBooking booking = wrapper.getBooking();
            if (booking != null) {
                String avatarUrl = booking.getPassengerAvatar();
                // With no URL the round drawable is loaded straight in. With a URL the same
                // drawable serves as both placeholder and error image. Both paths resize to the
                // same square dimension.
                if (TextUtils.isEmpty(avatarUrl)) {
                    Picasso
                        .with(context)
                        .load(R.drawable.bg_ongoing_round)
                        .resizeDimen(R.dimen.hitch_pick_up_drop_off_pin_width, R.dimen.hitch_pick_up_drop_off_pin_width)
                        .into(mHeaderImageView);
                } else {
                    Picasso
                        .with(context)
                        .load(avatarUrl)
                        .error(R.drawable.bg_ongoing_round)
                        .resizeDimen(R.dimen.hitch_pick_up_drop_off_pin_width, R.dimen.hitch_pick_up_drop_off_pin_width)
                        .placeholder(R.drawable.bg_ongoing_round)
                        .into(mHeaderImageView);
                }

                // Only the exact string female picks the female icon; null, other values or a
                // different case get the male icon.
                if ("female".equals(booking.getPassengerGender())) {
                    mGender.setImageResource(R.drawable.ic_female);
                } else {
                    mGender.setImageResource(R.drawable.ic_male);
                }

                String name = booking.getPassengerName();
                // An empty or null name shows the hitch_passenger string instead.
                mName.setText(TextUtils.isEmpty(name) ? itemView.getResources().getString(R.string.hitch_passenger) : name);

                // Pick-up time is in seconds, as in the fragment's day grouping.
                String time = formatTime(booking.getPickUpTime() * 1000L);
                mTimeTextView.setText(time);
                mExpiredView.setVisibility(booking.isExpired() ? View.VISIBLE : View.GONE);

                PointOfInterest pickUp = booking.getPickUp();

                String source = pickUp != null ? pickUp.getAddress() : "";
                String sourceCity = pickUp != null ? pickUp.getCityCode() : "";

                PointOfInterest dropOff = booking.getDropOff();
                String dest = dropOff != null ? dropOff.getAddress() : "";
                String destCity = dropOff != null ? dropOff.getCityCode() : "";

                // City codes are prefixed only for intercity bookings when both codes are
                // non-empty. Each line then reads city code, the hitch_bullet string, then the
                // address. Otherwise only the addresses show, each empty when its point is
                // missing.
                if (!(TextUtils.isEmpty(sourceCity) || TextUtils.isEmpty(destCity)) && booking.isIntercity()) {
                    source = sourceCity + itemView.getResources().getString(R.string.hitch_bullet) + source;
                    dest = destCity + itemView.getResources().getString(R.string.hitch_bullet) + dest;
                }

                mPickUpTextView.setText(source);
                mDropOffTextView.setText(dest);

                String paymentType = booking.getBookingPaymentType();
                // Any other payment type clears the image.
                if ("Cashless".equals(paymentType)) {
                    mPayTypeImageView.setImageResource(R.drawable.ic_payment_card);
                } else if ("Cash".equals(paymentType)) {
                    mPayTypeImageView.setImageResource(R.drawable.ic_cash);
                } else {
                    mPayTypeImageView.setImageDrawable(null);
                }

                // Currency symbol and formatted fare joined by a single space.
                String amount = String.format("%s %s", booking.getBookingCurrencySymbol(), booking.getFormattedOriginalFare());
                mCurrencyPriceTextView.setText(amount);
            }
        }
    }

    /**
     * Reads the millis into a Calendar in the default time zone, formats it with
     * DateTimeUtils.formatDateWithTime and upper-cases the result with the default locale.
     */
    private String formatTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);

        String dateTime = DateTimeUtils.formatDateWithTime(calendar);
        return dateTime.toUpperCase();
    }
}
