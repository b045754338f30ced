/*
 * Fills one booking-history row from a Booking and reacts to taps on it. bindTo writes the date
 * header, title-cased pickup and drop-off addresses, the expense-tag label, a status flag with its
 * background, the concurIcon view and a fare total, and shows or hides each of them. The bound
 * booking is kept so that onClick can open its details, finish the hosting activity for PICKING_UP
 * and DROPPING_OFF states, or toggle and persist its favourite state. The row's click listener is
 * set once in the constructor; the favourite checkbox gets its listener on each bind.
 */
package com.zalnonia.passenger.history;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.navigation.HistoryAnalytics;
import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.profile.BookingDetailsActivity;

import java.util.Calendar;

import org.apache.commons.lang3.text.WordUtils;

public class HistoryBookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final View rootView;

    private final TextView headerText;
    private final TextView pickUpText;
    private final TextView dropOffText;
    private final CheckBox favoriteView;
    private final TextView iconText;
    private final TextView tagTypeText;
    private final View concurIcon;
    private final TextView txtTotal;

    private Booking booking;

    public HistoryBookingViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        headerText = (TextView) rootView.findViewById(R.id.header);
        pickUpText = (TextView) rootView.findViewById(R.id.pickup);
        dropOffText = (TextView) rootView.findViewById(R.id.dropoff);
        favoriteView = (CheckBox) rootView.findViewById(R.id.favourite_check_box);
        iconText = (TextView) rootView.findViewById(R.id.history_icon);
        tagTypeText = (TextView) rootView.findViewById(R.id.tag_type_text);
        concurIcon = rootView.findViewById(R.id.ic_concur);
        txtTotal = (TextView) rootView.findViewById(R.id.txt_total);

        rootView.findViewById(R.id.whole_history_view).setClickable(true);
        rootView.findViewById(R.id.whole_history_view).setOnClickListener(this);
    }

    public void bindTo(Booking booking) {
        this.booking = booking;

        // A null booking leaves every view as the previous bind left it, and onClick then ignores
        // taps because the stored booking is null.
        if (booking != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(booking.getPickUpTime());
            headerText.setText(DateTimeUtils.formatDateTimeUpper(cal));
            pickUpText.setText(WordUtils.capitalizeFully(booking.getPickUp().getAddress()));

            String dropOffAddress;
            if (booking.getDropOff() == null) {
                // A booking without a drop-off shows the no_dropoff text, which is then
                // title-cased like a real address.
                dropOffAddress = dropOffText.getContext().getResources().getString(R.string.no_dropoff);
            } else {
                dropOffAddress = booking.getDropOff().getAddress();
            }

            dropOffText.setText(WordUtils.capitalizeFully(dropOffAddress));
            favoriteView.setChecked(booking.isFavorite());

            favoriteView.setOnClickListener(this);

            // "BUSINESS" becomes btn_business, and "PERSONAL", empty or null becomes the personal
            // label. Any other tag value is shown unchanged.
            String tagType = booking.getExpenseTag();
            if (TextUtils.equals(booking.getExpenseTag(), "BUSINESS")) {
                tagType = rootView.getContext().getString(R.string.btn_business);
            } else if (TextUtils.equals(booking.getExpenseTag(), "PERSONAL") || TextUtils.isEmpty
                    (booking.getExpenseTag())) {
                tagType = rootView.getContext().getString(R.string.grabbiz_label_personal);
            }
            tagTypeText.setText(tagType);
            tagTypeText.setVisibility(booking.isCancelled() ? View.GONE : View.VISIBLE);

            boolean showFlag = (booking.isCurrent()) || booking.isInAdvanceState() || booking.isCancelled() ||
                    booking.isPromo() || booking.hasReward();

            // When isShowFavourite is true the checkbox is hidden. It is visible only for a
            // completed booking whose drop-off address is not "NO_DROPOFF" and where isGrabFood()
            // is false. The null check comes first, so getAddress is never called on a missing
            // drop-off.
            boolean isShowFavourite = booking.getDropOff() == null || !booking.isCompleted() || "NO_DROPOFF".equals(booking
                    .getDropOff().getAddress());
            favoriteView.setVisibility(isShowFavourite || booking.isGrabFood() ? View.GONE : View.VISIBLE);

            Resources res = rootView.getResources();

            iconText.setVisibility(showFlag ? View.VISIBLE : View.GONE);
            concurIcon.setVisibility(booking.isSendReceiptToConcur() && !booking.isCancelled() ? View.VISIBLE : View
                    .GONE);

            if (showFlag) {
                String currentBooking = booking.isGrabFood() ?
                        res.getString(R.string.currrent_grabfood)
                        : res.getString(R.string.currrent_book);

                // Both chains test the states in the same order: advance, cancelled, current,
                // promo, reward. This keeps label and background matched; a cancelled promo
                // booking shows the cancelled text on bg_grab_label_tab_canceled. The "" and 0
                // fallbacks are not reached here, because showFlag means at least one of the five
                // is true.
                String strFlag = booking.isInAdvanceState() ? DateTimeUtils.formatTimeUpper(booking.getDateTime()) :
                        booking.isCancelled() ? res.getString(R.string.cancelled) :
                                booking.isCurrent() ? currentBooking :
                                        booking.isPromo() ? res.getString(R.string.promo) :
                                                booking.hasReward() ? res.getString(R.string.reward) : "";

                // capitalize upper-cases only the first letter of each word. The capitalizeFully
                // used for addresses also lower-cases the rest.
                iconText.setText(WordUtils.capitalize(strFlag));

                int background = booking.isInAdvanceState() ? R.drawable.bg_grab_label_tab_advance :
                        booking.isCancelled() ? R.drawable.bg_grab_label_tab_canceled :
                                booking.isCurrent() ? R.drawable.bg_grab_label_tab_current :
                                        booking.isPromo() ? R.drawable.bg_grab_label_tab_promo :
                                                booking.hasReward() ? R.drawable.bg_grab_label_tab_reward : 0;

                iconText.setBackgroundResource(background);
            }

            // The total appears only for GrabFood bookings that have lower and upper fares, are not
            // current and are not cancelled. Since isGrabFood is already required, the last clause
            // reduces to not cancelled.
            if (booking.isGrabFood() && booking.getLowerFare() != null && booking.getUpperFare() != null
                    && !booking.isCurrent() && (!booking
                    .isGrabFood() || !booking.isCancelled())) {
                txtTotal.setVisibility(View.VISIBLE);
                // Only the upper fare is shown, truncated by intValue, so 12.7 is formatted as 12.
                // The lower fare only has to be present.
                String fare = txtTotal.getContext().getString(R.string.grab_food_total_fare_display, booking
                        .getCurrencySymbol(), CurrencyUtils.formatCompactInt(booking.getUpperFare().intValue()));
                txtTotal.setText(fare);
            } else {
                txtTotal.setVisibility(View.GONE);
            }
        }
    }

    // favorite booking
    private void onFavoriteClicked() {
        // Flips the bound booking's favourite flag, mirrors it on the checkbox, then writes the
        // whole booking back through BookingDAO before tracking the event.
        booking.setFavorite(!booking.isFavorite());
        favoriteView.setChecked(booking.isFavorite());
        BookingDAO.getInstance().insertItem(booking);
        HistoryAnalytics.trackFavourite();
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Ignores taps that arrive before any bind or after a bind with null.
        if (booking == null || context == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.whole_history_view:
                // Row taps act only when the view's context is an Activity.
                if (context instanceof Activity) {
                    BookingStateEnum stateEnum = booking.getState();
                    // Bookings in PICKING_UP or DROPPING_OFF close the hosting activity instead of
                    // opening details. Every other state opens BookingDetailsActivity for the
                    // booking id.
                    switch (stateEnum) {
                        case PICKING_UP:
                        case DROPPING_OFF:
                            ((Activity) context).finish();
                            break;
                        default:
                            context.startActivity(BookingDetailsActivity.getIntent(context, booking.getBookingId()));
                            GeneralAnalytics.trackBookingsDetails();
                            break;
                    }
                }
                break;
            case R.id.favourite_check_box:
                onFavoriteClicked();
                break;
        }
    }
}
