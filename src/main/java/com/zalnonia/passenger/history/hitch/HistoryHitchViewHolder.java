/*
 * Binds one hitch booking to a history row, showing the pick-up time as a header, the pick-up and
 * drop-off addresses, the fare with its currency, and a colored status label. The holder keeps the
 * last bound booking, so a tap on the row can use its status and rating state to decide whether to
 * open the trip-rated screen.
 */
package com.zalnonia.passenger.history.hitch;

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
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedActivity;

final class HistoryHitchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    private final String tag = getClass().getSimpleName();

    @BindView(R.id.booking_history_item_status)
    TextView statusText;

    @BindView(R.id.booking_history_item_title)
    TextView headerText;

    @BindView(R.id.pick_up_text)
    TextView pickUpText;

    @BindView(R.id.drop_off_text)
    TextView dropOffText;

    @BindView(R.id.booking_history_item_currency)
    TextView currency;

    @BindView(R.id.booking_history_item_price)
    TextView fare;

    private HistoryHitchFragment fragment;
    /**
     * The last booking passed to bind; it is null until the first bind, and onClick ignores taps
     * before then.
     */
    private HitchBooking booking;

    public HistoryHitchViewHolder(View item, HistoryHitchFragment fragment)
    {
        super(item);
        ButterKnife.bind(this, item);
        this.fragment = fragment;

        // Hidden once at creation, because cancellation is shown through statusText instead.
        itemView.findViewById(R.id.cancelled_label).setVisibility(View.GONE);
        itemView.setOnClickListener(this);
    }

    public void bind(HitchBooking hitchBooking)
    {
        booking = hitchBooking;

        // getFormattedPickUpTime must not return null, since toUpperCase is called on its result.
        headerText.setText(hitchBooking.getFormattedPickUpTime().toUpperCase());

        PointOfInterest pickUp = hitchBooking.getPickUp();
        PointOfInterest dropOff = hitchBooking.getDropOff();

        // A missing point falls back to empty text, so a recycled row doesn't keep the previous
        // booking's address.
        String pickUpLabel = "";
        String dropOffLabel = "";
        if (null != pickUp)
        {
            pickUpLabel = pickUp.getAddress();
        }
        if (null != dropOff)
        {
            dropOffLabel = dropOff.getAddress();
        }

        String pickUpCityCode = "";
        String dropOffCityCode = "";
        if (null != pickUp)
        {
            pickUpCityCode = pickUp.getCityCode();
        }
        if (null != dropOff)
        {
            dropOffCityCode = dropOff.getCityCode();
        }

        // City codes are added only for intercity bookings where both codes are non-empty; for
        // example, code A with address x becomes A, then the regex_comma_one_space string, then x
        // in title case, and drop-off is built the same way. In every other case the addresses
        // keep their original case.
        if (!TextUtils.isEmpty(pickUpCityCode) && !TextUtils.isEmpty(dropOffCityCode) && hitchBooking.isIntercity())
        {
            pickUpLabel = pickUpCityCode + fragment.getResources().getString(R.string.regex_comma_one_space) + StringUtils.toTitleCase(pickUpLabel);
            dropOffLabel = dropOffCityCode + fragment.getResources().getString(R.string.regex_comma_one_space) + StringUtils.toTitleCase(dropOffLabel);
        }

        pickUpText.setText(pickUpLabel);
        dropOffText.setText(dropOffLabel);

        // Fare and currency are set from strings the booking already formats.
        fare.setText(hitchBooking.getFormattedBookingFare());
        currency.setText(hitchBooking.getBookingCurrencySymbol());

        showStatus(hitchBooking.getBookingStatus());
    }

    /**
     * Each shown status gets a label text and a background: cancelled and unallocated share the
     * cancelled background, and paying uses the feedback one. Active states hide the label, and
     * any other value leaves the label as the recycled row last had it.
     */
    public void showStatus(HitchBookingStateEnum hitchBookingStateEnum)
    {
        switch (hitchBookingStateEnum)
        {
            case CANCELLED_OPERATOR:
            case CANCELLED_DRIVER:
            case CANCELLED_PASSENGER:
                statusText.setText(StringUtils.toTitleCase(fragment.getString(R.string.cancelled)));
                statusText.setBackgroundResource(R.drawable.bg_label_cancelled);
                statusText.setVisibility(View.VISIBLE);
                break;
            case COMPLETED:
                statusText.setText(StringUtils.toTitleCase(fragment.getString(R.string.completed)));
                statusText.setBackgroundResource(R.drawable.bg_label_completed);
                statusText.setVisibility(View.VISIBLE);
                break;
            case UNALLOCATED:
                statusText.setText(StringUtils.toTitleCase(fragment.getString(R.string.Status_No_Drivers)));
                statusText.setBackgroundResource(R.drawable.bg_label_cancelled);
                statusText.setVisibility(View.VISIBLE);
                break;
            case PAYING:
                statusText.setText(StringUtils.toTitleCase(fragment.getString(R.string.Status_Paying)));
                statusText.setBackgroundResource(R.drawable.bg_label_feedback);
                statusText.setVisibility(View.VISIBLE);
                break;
            case WAITING:
            case PICKING_UP:
            case DROPPING_OFF:
                statusText.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {

        if (null != booking)
        {
            Logger.debug(tag, "bookingStatus:" + booking.getBookingStatus());
            HitchBookingStateEnum hitchBookingStateEnum = booking.getBookingStatus();

            // Only completed or paying bookings with a rating state of 0 or 2 open the trip-rated
            // screen; a null rating state or any other value does nothing.
            switch (hitchBookingStateEnum)
            {
                case COMPLETED:
                case PAYING:
                    // The null check must come before intValue, because getRatingState returns an
                    // object.
                    if (booking.getRatingState() != null) {
                        if (booking.getRatingState().intValue() == 0 || booking.getRatingState().intValue() == 2) {
                            HitchPassengerTripRatedActivity.start(fragment.getActivity(), booking);
                        }
                    }
                    break;

                default:
                    break;
            }
        }

    }

}
