/*
 * Starts screens from the activity it wraps: openGrabFood hands its arguments to
 * GrabFoodActivity.start, and openTaxiInfo launches TaxiInfoActivity for a result.
 */
package com.zalnonia.passenger;

import android.app.Activity;
import android.content.Intent;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.zalnonia.passenger.booking.TaxiInfoActivity;
import com.zalnonia.passenger.grabfood.GrabFoodActivity;

import java.util.ArrayList;

public class Navigator {

    private final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    public void openGrabFood(PointOfInterest poi, Booking booking, TaxiType taxiType) {
        GrabFoodActivity.start(activity, poi, booking, taxiType);
    }


    public void openTaxiInfo(String title, ArrayList<TaxiType> taxiTypes, int defaultIndex) {
        Intent intent = TaxiInfoActivity.createIntent(activity, title, taxiTypes, defaultIndex);
        // The result returns to this activity's onActivityResult under request code 101, which
        // that method must check for.
        activity.startActivityForResult(intent, 101);

    }
}
