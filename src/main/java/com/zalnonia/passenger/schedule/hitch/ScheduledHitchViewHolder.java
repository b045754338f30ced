/*
 * Renders one hitch booking as a list row and opens the matching screen when the row is tapped.
 * bind stores the booking and fills in the time, addresses, fare, currency and a status badge.
 * onClick later reads that stored booking to choose between the tracking screen for rides under
 * way and the locating screen for waiting ones. The fragment supplies the strings, resources and
 * activity used to start screens.
 */
package com.zalnonia.passenger.schedule.hitch;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchBookingStateEnum;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.locate.HitchPassengerLocatingActivity;
import com.zalnonia.passenger.hitch.tracking.HitchTrackingActivity;

final class ScheduledHitchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final String logTag = getClass().getSimpleName();

    private HitchBooking booking;
    private ScheduledHitchFragment fragment;

    @BindView(R.id.hitch_status)
    TextView statusText;
    @BindView(R.id.hitch_time_text)
    TextView headerText;
    @BindView(R.id.tv_pick_up_address)
    TextView pickUpText;
    @BindView(R.id.tv_drop_off_address)
    TextView dropOffText;
    @BindView(R.id.tv_currency)
    TextView currency;
    @BindView(R.id.tv_fare)
    TextView fare;

    public ScheduledHitchViewHolder(View itemView, ScheduledHitchFragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
        // divider_2 has no bound field, so it is looked up directly and hidden in every row.
        itemView.findViewById(R.id.divider_2).setVisibility(View.GONE);
        itemView.setOnClickListener(this);
    }

    public void bind(HitchBooking booking) {
        this.booking = booking;

        headerText.setText(booking.getFormattedPickUpTime().toUpperCase());

        PointOfInterest pickUp = booking.getPickUp();
        PointOfInterest dropOff = booking.getDropOff();
        // A missing pick-up or drop-off point gives an empty address and zone, which also rules
        // out the intercity form below.
        String pickUpAddress = (pickUp != null) ? pickUp.getAddress() : "";
        String dropOffAddress = (dropOff != null) ? dropOff.getAddress() : "";
        String pickUpZone = (pickUp != null) ? pickUp.getCityCode() : "";
        String dropOffZone = (dropOff != null) ? dropOff.getCityCode() : "";

        // Intercity bookings with both city codes present show code, separator and title-cased
        // address. For example, zone A, separator S and address a give A, then S, then a in title
        // case. Otherwise the raw address is shown.
        if (!TextUtils.isEmpty(pickUpZone) && !TextUtils.isEmpty(dropOffZone) && booking.isIntercity()) {
            pickUpAddress = pickUpZone + fragment.getResources().getString(R.string.hitch_airport_address_separator) + StringUtils.toTitleCase(pickUpAddress);
            dropOffAddress = dropOffZone + fragment.getResources().getString(R.string.hitch_airport_address_separator) + StringUtils.toTitleCase(dropOffAddress);
        }

        pickUpText.setText(pickUpAddress);
        dropOffText.setText(dropOffAddress);

        fare.setText(booking.getFormattedBookingFare());
        currency.setText(booking.getBookingCurrencySymbol());

        updateStatus(booking.getBookingStatus());
    }

    /**
     * Only WAITING and the two in-ride states show a badge, orange for waiting and blue for on
     * ride. Finished, cancelled, paying and unallocated bookings hide it. A state not listed
     * leaves the badge as the previous bind set it.
     */
    public void updateStatus(HitchBookingStateEnum hbse) {
        switch (hbse) {
            case CANCELLED_OPERATOR:
            case CANCELLED_DRIVER:
            case CANCELLED_PASSENGER:
            case COMPLETED:
            case PAYING:
                statusText.setVisibility(View.GONE);
                break;
            case UNALLOCATED:
                statusText.setVisibility(View.GONE);
                break;
            case WAITING:
                statusText.setText(StringUtils.toTitleCase(fragment.getString(R.string.hitch_status_waiting)));
                statusText.setBackgroundResource(R.drawable.rounded_orange_hitch_status);
                statusText.setVisibility(View.VISIBLE);
                break;
            case PICKING_UP:
            case DROPPING_OFF:
                statusText.setText(StringUtils.toTitleCase(fragment.getString(R.string.hitch_status_on_ride)));
                statusText.setBackgroundResource(R.drawable.rounded_blue_hitch_status);
                statusText.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // booking is null only before the first bind. A tap on a booking in any state other than
        // the three active ones does nothing.
        if (booking != null) {
            Logger.debug(logTag, "bookingStatus:" + booking.getBookingStatus());
            HitchBookingStateEnum bookingState = booking.getBookingStatus();
            switch (bookingState) {
                case PICKING_UP:
                case DROPPING_OFF:
                    // Rides under way open tracking with the whole booking, while waiting ones
                    // open locating with only the booking code and pick-up time.
                    HitchTrackingActivity.start(fragment.getActivity(), booking);
                    break;
                case WAITING:
                    HitchPassengerLocatingActivity.startWithBookingCode(
                            fragment.getActivity(),
                            booking.getBookingCode(),
                            booking.getPickUpTime());
                    break;
            }
        }
    }
}
