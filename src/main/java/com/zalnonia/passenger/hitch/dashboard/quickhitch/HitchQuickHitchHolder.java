/*
 * Shows one nearby booking as a list row. bind copies the booking's passenger, trip, distance,
 * avatar, price and payment details into views bound by id in the constructor, and remembers the
 * booking. A tap on the row root hands that remembered booking to the listener given at
 * construction, so bind must run before a click can report a useful booking.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.PointOfInterest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchDateUtils;
import com.squareup.picasso.Picasso;

public class HitchQuickHitchHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.hitch_view_quick_hitch_avatar)
    RoundedImageView mHeaderImageView;
    @BindView(R.id.hitch_view_quick_hitch_pick_up_distance)
    TextView mPickUpDistanceTextView;
    @BindView(R.id.hitch_view_quick_hitch_drop_off_distance)
    TextView mDropOffDistanceTextView;
    @BindView(R.id.hitch_view_quick_hitch_name)
    TextView mName;
    @BindView(R.id.hitch_view_quick_hitch_gender)
    ImageView mGender;
    @BindView(R.id.hitch_view_quick_hitch_pick_up)
    TextView mPickUpTextView;
    @BindView(R.id.hitch_view_quick_hitch_pay_type_image)
    ImageView mPayTypeImageView;
    @BindView(R.id.hitch_view_quick_hitch_drop_off)
    TextView mDropOffTextView;
    @BindView(R.id.hitch_view_quick_hitch_time)
    TextView mTimeTextView;
    @BindView(R.id.hitch_view_quick_hitch_price)
    TextView mCurrencyPriceTextView;

    /**
     * Taken from the item view and used as the Picasso context for avatar loading.
     */
    private Context context;
    private HitchQuickHitchListener listener;
    /**
     * Last booking passed to bind; reported on click, and null until the first non-null bind.
     */
    private HitchBooking booking;

    public HitchQuickHitchHolder(View itemView, HitchQuickHitchListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        context = itemView.getContext();
    }

    public final void bind(HitchBooking booking) {
        // A null booking leaves every view and the remembered booking unchanged, so a later click
        // still reports the previous booking.
        if (booking != null) {
            this.booking = booking;
            // The drop-off distance view is hidden on every bind and never filled.
            mDropOffDistanceTextView.setVisibility(View.GONE);
            String username = booking.getPassengerName();
            mName.setText(TextUtils.isEmpty(username) ? itemView.getResources().
                    getString(R.string.hitch_anonymous_name) : username);
            // Only the exact lowercase value female picks the female icon; null or any other value
            // shows the male icon.
            if ("female".equals(booking.getPassengerGender())) {
                mGender.setImageResource(R.drawable.shared_gender_female);
            } else {
                mGender.setImageResource(R.drawable.shared_gender_male);
            }

            // The pick-up time is scaled by 1000 to milliseconds as a long before formatting, so
            // 1500 becomes 1500000.
            long pickUpTime = booking.getPickUpTime() * 1000L;
            mTimeTextView.setText(HitchDateUtils.formatTimeLabel(pickUpTime));
            PointOfInterest pickupLocation = booking.getPickUp();
            PointOfInterest dropOffPoi = booking.getDropOff();
            // A missing point of interest yields empty address and city strings, so the row shows
            // blank text instead of failing.
            String pickUp = pickupLocation != null ? pickupLocation.getAddress() : "";
            String dropOff = dropOffPoi != null ? dropOffPoi.getAddress() : "";
            String pickUpCity = pickupLocation != null ? pickupLocation.getCityCode() : "";
            String dropOffCity = dropOffPoi != null ? dropOffPoi.getCityCode() : "";

            // City prefixes are added only for intercity bookings with both city codes present,
            // giving the city code, then the suffix string, then the address.
            if (!TextUtils.isEmpty(pickUpCity) && !TextUtils.isEmpty(dropOffCity) && booking.isIntercity()) {
                pickUp = pickUpCity + itemView.getResources().getString(R.string.intercity_address_suffix) + pickUp;
                dropOff = dropOffCity + itemView.getResources().getString(R.string.intercity_address_suffix) + dropOff;
            }

            mPickUpTextView.setText(pickUp);
            mDropOffTextView.setText(dropOff);

            double pickUpDistance = booking.getPickUpDistance();
            // Zero or negative distances show the literal 0km with no space. A positive value is
            // divided by 1000 and printed with grouping and two decimals, so 12345.6 becomes 12.35
            // km under an English locale.
            String distance = "0km";
            if (pickUpDistance > 0) {
                distance = String.format("%1$,.2f km", pickUpDistance / 1000);
            }
            mPickUpDistanceTextView.setText(itemView.getResources().getString(R.string.hitch_pickup_distance, distance));

            String avatar = this.booking.getPassengerAvatar();
            // Without an avatar the default drawable is loaded. With one, the same drawable shows
            // while loading and on failure, and both paths resize to the holder size dimension.
            if (TextUtils.isEmpty(avatar)) {
                Picasso.with(context).load(R.drawable.hitch_profile_view_avatar_default)
                        .resizeDimen(R.dimen.hitch_quick_hitch_holder_size, R.dimen.hitch_quick_hitch_holder_size)
                        .into(mHeaderImageView);
            } else {
                Picasso.with(context).load(avatar).error(R.drawable.hitch_profile_view_avatar_default)
                        .resizeDimen(R.dimen.hitch_quick_hitch_holder_size, R.dimen.hitch_quick_hitch_holder_size)
                        .placeholder(R.drawable.hitch_profile_view_avatar_default)
                        .into(mHeaderImageView);
            }

            // The currency symbol and the formatted fare are joined with a single space.
            mCurrencyPriceTextView.setText(booking.getBookingCurrencySymbol() + " "
                    + booking.getFormattedOriginalFare());

            // Only the exact strings "Cashless" and "Cash" set the icon. Any other value clears
            // the icon.
            String payType = booking.getBookingPaymentType();
            if ("Cashless".equals(payType)) {
                mPayTypeImageView.setImageResource(R.drawable.hitch_item_wallet);
            } else if ("Cash".equals(payType)) {
                mPayTypeImageView.setImageResource(R.drawable.hitch_item_cash);
            } else {
                mPayTypeImageView.setImageDrawable(null);
            }
        }
    }

    @OnClick(R.id.hitch_view_quick_hitch_root)
    public void onItemClick() {
        // Clicks are ignored when no listener was supplied.
        if (listener != null) {
            listener.onBookingClick(booking);
        }
    }
}
