/*
 * Renders one favourite booking row and handles its three buttons. Delete clears the favourite
 * flag and reverse flips whether pickup and drop-off are shown swapped; both hand the changed
 * booking to the ICallback to be saved. Book-now returns the booking to the hosting activity as
 * its result and closes that activity. bind must run before any click, since every handler works
 * on the booking stored there.
 */
package com.zalnonia.passenger.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.navigation.FavoritesAnalytics;
import com.solrazo.passenger.model.Booking;
import com.zalnonia.passenger.widget.PickupDropoffWidget;

final class FavoriteItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.pickup_dropoff_widget) PickupDropoffWidget mPickUpDropoffWidget;
    @BindView(R.id.payment_text) TextView paymentText;
    @BindView(R.id.taxi_text) TextView taxiText;
    @BindView(R.id.book_now) TextView bookNow;

    /**
     * Kept to reach the two buttons that are not bound to fields and to get the hosting context.
     */
    private final View rootView;

    private Booking booking;
    private ICallback callback;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_fav_booking:
                disableFavorite();
                break;
            case R.id.reverse_fav_booking:
                toggleReverse();
                break;
            case R.id.book_now:
                selectBooking();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the view's context is not an Activity. Otherwise the booking is returned
     * under the extra key "FavoriteActivity.FavBooking" with RESULT_OK to whoever started the
     * activity for a result.
     */
    private void selectBooking() {
        Context context = rootView.getContext();
        if (context instanceof Activity) {
            FavoritesAnalytics.trackBookNow();
            Intent intent = new Intent();
            intent.putExtra("FavoriteActivity.FavBooking", booking);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }
    }

    /**
     * The row is not rebound here, so its display changes only when the adapter binds it again.
     */
    private void disableFavorite() {
        booking.setFavorite(false);
        callback.onBookingUpdated(booking);
        FavoritesAnalytics.trackDelete();
    }

    /**
     * For example, a booking shown as A to B is shown as B to A on its next bind, and the callback
     * saves the flipped flag.
     */
    private void toggleReverse() {
        booking.setShowReverse(!booking.isShowReverse());
        callback.onBookingUpdated(booking);
        FavoritesAnalytics.trackDirectionSwitch();
    }

    public FavoriteItemViewHolder(View itemView, boolean disableBooking, ICallback callback) {
        super(itemView);
        rootView = itemView;
        this.callback = callback;
        // Fills the annotated fields, so it must run before bookNow is used below.
        ButterKnife.bind(this, itemView);

        itemView.findViewById(R.id.delete_fav_booking).setOnClickListener(this);
        itemView.findViewById(R.id.reverse_fav_booking).setOnClickListener(this);

        // Sets only the initial state. bind sets it again for every booking, so a recycled holder
        // follows the adapter's current flag.
        bookNow.setEnabled(!disableBooking);
        bookNow.setOnClickListener(this);
    }

    public void bind(Booking booking, boolean disableBooking) {
        this.booking = booking;
        bookNow.setEnabled(!disableBooking);
        String srcAddress = booking.getPickUp().getAddress();

        // A missing drop-off shows as an empty string. The address of the point at index 1 of
        // getMultiDropOff stays null when that point is absent.
        String destAddress = booking.getDropOff() == null ? "" : booking.getDropOff().getAddress();

        String multiDropOffAddress = booking.getMultiDropOff().getPoi(1) == null ? null : booking.getMultiDropOff().getPoi(1).getAddress();

        // Remove reverse button if multi drop off is not empty
        if (multiDropOffAddress == null) {
            rootView.findViewById(R.id.reverse_fav_booking).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.reverse_fav_booking).setVisibility(View.GONE);
        }

        // When showReverse is set, pickup and drop-off addresses trade places. The extra drop-off
        // address is passed in the same position either way.
        if (booking.isShowReverse()) {
            mPickUpDropoffWidget.setPickupDropoffLocalized(destAddress, srcAddress, multiDropOffAddress);
        } else {
            mPickUpDropoffWidget.setPickupDropoffLocalized(srcAddress, destAddress, multiDropOffAddress);
        }


        // Payment method
        paymentText.setText(booking.isCashlessSelected() ? R.string.payment_card : R.string.payment_cash);

        // Unlike the payment line, this text comes straight from the booking rather than from a
        // string resource.
        taxiText.setText(booking.getRequestedTaxiTypeName());
    }

    public interface ICallback {
        void onBookingUpdated(Booking booking);
    }
}
