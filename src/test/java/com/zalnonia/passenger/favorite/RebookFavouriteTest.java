package com.zalnonia.passenger.favorite;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.zalnonia.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15, booking a favourite trip again: "book now" on a favourite hands the trip back to the
 * booking screen, which opened the favourites for a result; a reversed favourite goes back as
 * shown.
 */
@RunWith(RobolectricTestRunner.class)
public class RebookFavouriteTest {

    private static PointOfInterest place(String name, double latitude, double longitude) {
        return PointOfInterest.builder().setAddress(name).setFullAddress(name + ", Singapore")
                .setLatitude(latitude).setLongitude(longitude).build();
    }

    private static Booking favourite() {
        Booking booking = new Booking();
        booking.setFavorite(true);
        booking.setTaxiTypeId("2");
        booking.setRequestedTaxiTypeName("Car");
        booking.setPickUp(place("Raffles Place", 1.2840, 103.8510));
        booking.setMultiDropOff(MultiPoi.builder()
                .setDropOffs(Collections.singletonList(place("National Museum", 1.3581, 103.8158))).build());
        return booking;
    }

    @Test
    public void bookNowHandsTheFavouriteTripBackAndClosesTheList() {
        Activity favourites = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(favourites).inflate(R.layout.t_list_item_booking, null);
        Booking booking = favourite();
        FavoriteItemViewHolder holder = new FavoriteItemViewHolder(row, false, new FavoriteItemViewHolder.ICallback() {
            @Override
            public void onBookingUpdated(Booking booking) {
            }
        });
        holder.bind(booking, false);

        row.findViewById(R.id.book_now).performClick();

        ShadowActivity shadow = shadowOf(favourites);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        Booking chosen = result.getParcelableExtra("FavoriteActivity.FavBooking");
        assertEquals("Raffles Place", chosen.getPickUp().getAddress());
        assertEquals("National Museum", chosen.getDropOff().getAddress());
        assertEquals("2", chosen.getTaxiTypeId());
        assertTrue(favourites.isFinishing());
    }
}
