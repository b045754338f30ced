/*
 * Renders one booking as a history row and handles taps on it. bind stores the booking and fills
 * the date header, the pickup/drop-off widget, the expense tag, the status badge, the favorite
 * checkbox and the food total from it. onClick later reads that stored booking. A row tap finishes
 * the hosting activity for a trip that is picking up or dropping off, and otherwise opens the
 * details screen. A checkbox tap flips the favorite flag and hands the booking to the ICallback to
 * be saved.
 */
package com.zalnonia.passenger.history.booking;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.navigation.HistoryAnalytics;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.profile.BookingDetailsActivity;
import com.zalnonia.passenger.widget.PickupDropoffWidget;

import java.util.Calendar;

/**
 * View Holder mechanism for HistoryFragment's list adapter.
 */

public class HistoryBookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final View itemView;
    @BindView(R.id.txtDate)
    TextView headerText;
    @BindView(R.id.pickup_dropoff)
    PickupDropoffWidget mPickUpDropoffWidget;
    @BindView(R.id.icon_txt)
    TextView iconText;
    @BindView(R.id.cbFavorite)
    CheckBox favoriteView;
    @BindView(R.id.txtExpenseTag)
    TextView tagTypeText;
    @BindView(R.id.concur_icon)
    View concurIcon;
    @BindView(R.id.txtTotal)
    TextView txtTotal;

    private Booking booking;
    /**
     * Must be non-null whenever the favorite box can be tapped, since onFavoriteClicked calls it
     * directly.
     */
    private ICallback callback;

    HistoryBookingViewHolder(View itemView, ICallback callback) {
        super(itemView);
        this.itemView = itemView;
        this.callback = callback;

        ButterKnife.bind(this, this.itemView);
        // The whole row container is made clickable and routed to onClick, where its id selects
        // the details branch.
        this.itemView.findViewById(R.id.list_history_item).setClickable(true);
        this.itemView.findViewById(R.id.list_history_item).setOnClickListener(this);
    }

    public void bind(Booking booking) {
        this.booking = booking;

        // A null booking is stored but leaves every view showing whatever it held before.
        if (booking != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(booking.getPickUpTime());
            headerText.setText(DateTimeUtils.formatDateTimeUpper(calendar));

            String pickupText = booking.getPickUp().getAddress();

            PointOfInterest dropOffPoi = booking.getDropOff();
            String dropOffText;
            if (dropOffPoi == null) {
                dropOffText = mPickUpDropoffWidget.getContext().getResources().getString(R.string.no_destination);
            } else {
                dropOffText = dropOffPoi.getAddress();
            }

            String secondDropOffText = null;
            // The second drop-off sits at index 1 of the multi drop-off list; it is passed as a
            // third address and stays null when there is none.
            PointOfInterest secondDropOffPoi = booking.getMultiDropOff().getPoi(1);
            if (secondDropOffPoi != null) {
                secondDropOffText = secondDropOffPoi.getAddress();
            }

            // For reversed bookings the drop-off text fills the pickup slot and the pickup text
            // fills the drop-off slot.
            if (booking.isShowReverse()) {
                mPickUpDropoffWidget.setPickupDropoffLocalized(dropOffText, pickupText, secondDropOffText);
            } else {
                mPickUpDropoffWidget.setPickupDropoffLocalized(pickupText, dropOffText, secondDropOffText);
            }
            favoriteView.setChecked(booking.isFavorite());
            favoriteView.setOnClickListener(this);


            // "BUSINESS" maps to the business label, while "PERSONAL", null or empty map to the
            // personal label; any other tag is shown unchanged. Cancelled bookings hide the tag.
            String tagType = booking.getExpenseTag();
            if (TextUtils.equals(booking.getExpenseTag(), "BUSINESS")) {
                tagType = itemView.getContext().getString(R.string.business);
            } else if (TextUtils.equals(booking.getExpenseTag(), "PERSONAL")
                    || TextUtils.isEmpty(booking.getExpenseTag())) {
                tagType = itemView.getContext().getString(R.string.personal);
            }
            tagTypeText.setText(tagType);
            tagTypeText.setVisibility(booking.isCancelled() ? View.GONE : View.VISIBLE);


            boolean showIcon = booking.isCurrent() || booking.isInAdvanceState()
                    || booking.isCancelled() || booking.isPromo() || booking.hasReward();
            // The box is hidden when the trip is not completed or has no real destination, and
            // always for food bookings; a completed ride with a drop-off address shows it.
            boolean showFavorite = booking.isEmptyDropOff()
                    || !booking.isCompleted() || dropOffPoi == null || "NO_DROPOFF".equals(dropOffPoi.getAddress());
            favoriteView.setVisibility(showFavorite || booking.isGrabFood() ? View.GONE : View.VISIBLE);

            Resources res = itemView.getResources();
            iconText.setVisibility(showIcon ? View.VISIBLE : View.GONE);
            concurIcon.setVisibility(booking.isSendReceiptToConcur()
                    && !booking.isCancelled() ? View.VISIBLE : View.GONE);

            // The text starts as the delivery or ride label, which is kept only for current
            // bookings. Priority is advance (its time), then cancelled, then current, then promo,
            // then reward; a completed booking that is both promo and rewarded shows the promo
            // label.
            if (showIcon) {
                String statusText = booking.isGrabFood() ? res.getString(R.string.trip_status_delivery)
                        : res.getString(R.string.trip_status_ride);
                if (booking.isInAdvanceState()) {
                    statusText = DateTimeUtils.formatTimeAmPm(booking.getDateTime());
                } else if (booking.isCancelled()) {
                    statusText = res.getString(R.string.cancel);
                } else if (!booking.isCurrent()) {
                    statusText = booking.isPromo() ? res.getString(R.string.promo)
                            : booking.hasReward() ? res.getString(R.string.reward)
                            : "";
                }
                iconText.setText(StringUtils.toTitleCase(statusText));

                // showIcon guarantees that one of the five branches below matches, so this 0 start
                // value never reaches setBackgroundResource.
                int statusTextViewBackground = 0;
                if (booking.isInAdvanceState()) {
                    statusTextViewBackground = R.drawable.history_item_status_advance_background;
                } else if (booking.isCancelled()) {
                    statusTextViewBackground = R.drawable.history_item_status_cancel_background;
                } else if (booking.isCurrent()) {
                    statusTextViewBackground = R.drawable.history_item_status_current_background;
                } else if (booking.isPromo()) {
                    statusTextViewBackground = R.drawable.history_item_status_promo_background;
                } else if (booking.hasReward()) {
                    statusTextViewBackground = R.drawable.history_item_status_reward_background;
                }
                iconText.setBackgroundResource(statusTextViewBackground);
            }

            // The total is shown only for food orders that are neither current nor cancelled and
            // have a lower and an upper fare.
            if (booking.isGrabFood() && booking.getLowerFare() != null && booking.getUpperFare() != null
                    && !booking.isCurrent()
                    && !(booking.isGrabFood() && booking.isCancelled())) {
                txtTotal.setVisibility(View.VISIBLE);
                Context context = txtTotal.getContext();
                // Only the upper fare is shown, after the currency symbol; intValue drops any
                // fraction, so 45.8 is formatted as 45.
                String total = context
                        .getString(R.string.history_grab_food_total,
                                booking.getCurrencySymbol(),
                                CurrencyUtils.formatCompactInt(booking.getUpperFare().intValue()));
                txtTotal.setText(total);
            } else {
                txtTotal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The stored booking and the checkbox are updated first, so the callback receives the booking
     * already carrying its new favorite value.
     */
    private void onFavoriteClicked() {
        booking.setFavorite(!booking.isFavorite());
        favoriteView.setChecked(booking.isFavorite());
        callback.onFavoriteToggleRequested(booking);
        HistoryAnalytics.trackFavourite();
    }

    @Override
    public void onClick(View v) {

        Context context = v.getContext();

        // don't handle if booking or context are missing
        if (booking == null || context == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.list_history_item:
                // Only an Activity context can be finished or start the details screen; with any
                // other context a row tap does nothing.
                if (context instanceof Activity) {
                    BookingStateEnum state = booking.getState();
                    switch (state) {
                        // Trips still picking up or dropping off finish the hosting activity;
                        // every other state opens the details screen for the booking id.
                        case PICKING_UP:
                        case DROPPING_OFF:
                            ((Activity) context).finish();
                            break;
                        default:
                            context.startActivity(BookingDetailsActivity.createIntent(context, booking.getBookingId()));
                            GeneralAnalytics.trackBookingsDetails();
                            break;
                    }
                }
                break;

            case R.id.cbFavorite:
                onFavoriteClicked();
                break;
        }
    }

    /**
     * Implemented by the list's host to persist a favorite change after the row has already
     * flipped the flag on its booking.
     */
    public interface ICallback {
        void onFavoriteToggleRequested(Booking booking);
    }
}
