/*
 * Binds one hitch booking to a history row: pick-up time header, pick-up and drop-off addresses,
 * fare, currency symbol and a coloured status label. Clicking a COMPLETED or PAYING booking whose
 * rating state is 0 or 2 opens HitchPassengerTripRatedActivity. The fragment passed in supplies
 * strings, resources and the activity for that navigation.
 */
package com.zalnonia.passenger.history;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchBookingStateEnum;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedActivity;
import com.zalnonia.passenger.widget.ScrollingTextView;

import org.apache.commons.lang3.text.WordUtils;

final class HistoryHitchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    private final TextView statusText;
    private final TextView headerText;
    private final TextView pickUpText;
    private final TextView dropOffText;
    private final TextView fare;
    private final TextView currency;
    /**
     * Set by bindTo and read by onClick, so a click always acts on the booking bound most
     * recently.
     */
    private HitchBooking booking;
    private HistoryHitchFragment mFragment;

    public HistoryHitchViewHolder(View itemView, HistoryHitchFragment fragment) {
        super(itemView);
        mFragment = fragment;

        statusText = (TextView) itemView.findViewById(R.id.dialog_history_hitch_status);
        headerText = (TextView) itemView.findViewById(R.id.dialog_hitch_history_header_text);
        pickUpText = (ScrollingTextView) itemView.findViewById(R.id.dialog_history_hitch_pickup);
        dropOffText = (ScrollingTextView) itemView.findViewById(R.id.dialog_history_hitch_dropoff);
        currency = (TextView) itemView.findViewById(R.id.currency);
        fare = (TextView) itemView.findViewById(R.id.dialog_history_hitch_fare);
        // The group header in the shared row layout is hidden for every hitch row.
        itemView.findViewById(R.id.history_group_header).setVisibility(View.GONE);
        itemView.setOnClickListener(this);

    }

    public void bindTo(HitchBooking booking) {

        this.booking = booking;
        // Uses the device's default locale for upper-casing.
        headerText.setText(booking.getFormattedPickUpTime().toUpperCase());

        // Empty strings are the defaults, so a missing pick-up or drop-off point leaves its text
        // blank.
        String pickUpAddress = "", dropOffAddress = "";

        String pickUpCityCode = "", dropOffCityCode = "";
        PointOfInterest pickUp = booking.getPickUp();
        PointOfInterest dropOff = booking.getDropOff();
        if (pickUp != null) {
            pickUpAddress = pickUp.getAddress();
        }

        if (dropOff != null) {
            dropOffAddress = dropOff.getAddress();
        }

        if (pickUp != null) {
            pickUpCityCode = pickUp.getCityCode();
        }
        if (dropOff != null) {
            dropOffCityCode = dropOff.getCityCode();
        }

        // The city prefix is added only when both city codes are non-empty and the booking is
        // intercity. Example: code ABC with address 12 MAIN ROAD becomes ABC, then the
        // hitch_ic_city string, then 12 Main Road. capitalizeFully lower-cases each word before
        // capitalising its first letter.
        if (!TextUtils.isEmpty(pickUpCityCode) && !TextUtils.isEmpty(dropOffCityCode) && booking.isIntercity()) {
            pickUpAddress = pickUpCityCode + mFragment.getResources().getString(R.string.hitch_ic_city)
                    + WordUtils.capitalizeFully(pickUpAddress);
            dropOffAddress = dropOffCityCode + mFragment.getResources().getString(R.string.hitch_ic_city)
                    + WordUtils.capitalizeFully(dropOffAddress);
        }
        pickUpText.setText(pickUpAddress);
        dropOffText.setText(dropOffAddress);
        fare.setText(booking.getFormattedBookingFare());
        currency.setText(booking.getBookingCurrencySymbol());
        setStatusView(booking.getBookingStatus());
    }

    public void setStatusView(HitchBookingStateEnum status) {
        // Switching on an enum throws NullPointerException when status is null. A status not
        // listed here leaves statusText as the previous binding of this recycled holder set it.
        switch (status) {
            case CANCELLED_OPERATOR:
            case CANCELLED_DRIVER:
            case CANCELLED_PASSENGER:
                // WordUtils.capitalize only upper-cases the first letter of each word and leaves
                // the other letters as they are.
                statusText.setText(WordUtils.capitalize(mFragment.getString(R.string.hitch_cancelled)));
                statusText.setBackgroundResource(R.drawable.red_hitch_status_background);
                statusText.setVisibility(View.VISIBLE);
                break;
            case UNALLOCATED:
                statusText.setText(WordUtils.capitalize(mFragment.getString(R.string.hitch_timed_out)));
                statusText.setBackgroundResource(R.drawable.red_hitch_status_background);
                statusText.setVisibility(View.VISIBLE);
                break;
            case COMPLETED:
                statusText.setText(WordUtils.capitalize(mFragment.getString(R.string.hitch_completed)));
                statusText.setBackgroundResource(R.drawable.green_hitch_status_background);
                statusText.setVisibility(View.VISIBLE);
                break;
            case PAYING:
                statusText.setText(WordUtils.capitalize(mFragment.getString(R.string.hitch_payment_complete)));
                statusText.setBackgroundResource(R.drawable.blue_hitch_status_background);
                statusText.setVisibility(View.VISIBLE);
                break;
            // Trips still in progress show no status label.
            case WAITING:
            case PICKING_UP:
            case DROPPING_OFF:
                statusText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A row clicked before any booking is bound does nothing.
        if (booking != null) {
            Logger.debug(TAG, "bookingStatus:" + booking.getBookingStatus());
            HitchBookingStateEnum bookingStatus = booking.getBookingStatus();
            switch (bookingStatus) {
                case COMPLETED:
                case PAYING:
                    // Only rating states 0 and 2 open the rating screen. A null or any other value
                    // leaves the click without effect.
                    if (booking.getRatingState() != null &&
                            (booking.getRatingState().intValue() == 0
                                    || booking.getRatingState().intValue() == 2)) {
                        HitchPassengerTripRatedActivity.start(mFragment.getActivity(), booking);
                    }
                    break;
                default:
                    break;

            }

        }

    }
}
