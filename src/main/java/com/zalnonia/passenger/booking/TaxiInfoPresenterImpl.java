/*
 * Ends the taxi-type screen by setting an Activity result on the held activity and finishing it.
 * loadTaxiTypes and detach both return RESULT_CANCELED, and only updateTaxiTypes returns RESULT_OK
 * with the chosen index. Both list methods also log the position and that entry's id to
 * BookingAnalytics. Each method calls setResult before finish, because Android only delivers a
 * result that is set before the activity finishes.
 */
package com.zalnonia.passenger.booking;

import android.app.Activity;
import android.content.Intent;

import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.model.TaxiType;

import java.util.ArrayList;

public final class TaxiInfoPresenterImpl implements ITaxiInfoPresenter {

    private final TaxiInfoActivity activity;

    public TaxiInfoPresenterImpl(TaxiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadTaxiTypes(ArrayList<TaxiType> taxiTypes, int position) {
        // RESULT_CANCELED gives the caller no selection. position must be a valid index
        // into taxiTypes or get() throws.
        this.activity.setResult(Activity.RESULT_CANCELED);
        BookingAnalytics.trackCloseServicePosition(this.activity.getAnalyticsStateName(), position, taxiTypes, taxiTypes.get(position).getId());
        this.activity.finish();
    }

    @Override
    public void updateTaxiTypes(ArrayList<TaxiType> taxiTypes, int position) {
        Intent intent = new Intent();
        // The caller reads the selected index from the "result" extra.
        intent.putExtra("result", position);
        this.activity.setResult(Activity.RESULT_OK, intent);
        String serviceType = taxiTypes.get(position).getServiceType();
        // For position 2, the id sent is taxiTypes.get(2).getId(); an index outside the list
        // throws before finish runs.
        BookingAnalytics.trackOkServicePosition(this.activity.getAnalyticsStateName(), position, taxiTypes, taxiTypes.get(position).getId());
        this.activity.finish();
    }

    @Override
    public void detach() {
        // This cancels without any analytics call, unlike loadTaxiTypes, which also records the
        // position.
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }
}
