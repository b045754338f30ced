/*
 * Supplies the GrabNow screen's dependencies from the values passed to its constructor, and the
 * factories in this package read them through its methods. The activity serves as both the MVP
 * view and the Rx binder. The two API creators build Retrofit service interfaces from whatever
 * Retrofit instance they are given.
 */
package com.zalnonia.passenger.grabnow.di;

import com.solrazo.passenger.rest.service.IGrabNowApi;
import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.grabnow.GrabNowActivity;
import com.zalnonia.passenger.grabnow.connection.WhisperConnector;
import com.zalnonia.passenger.grabnow.mvp.GrabNowContract;
import com.zalnonia.passenger.rx.IRxBinder;

import retrofit2.Retrofit;

public class GrabNowModule {

    private GrabNowActivity activity;
    private WhisperConnector.GoogleApiConnectionCallback connectionCallback;
    private BookingBundleUtil bookingBundleUtil;
    private HailingOptions hailingOptions;

    public GrabNowModule(GrabNowActivity activity, WhisperConnector.GoogleApiConnectionCallback connectionCallback, BookingBundleUtil bookingBundleUtil, HailingOptions hailingOptions) {
        this.activity = activity;
        this.connectionCallback = connectionCallback;
        this.bookingBundleUtil = bookingBundleUtil;
        this.hailingOptions = hailingOptions;
    }

    GrabNowContract.View getView() {
        return activity;
    }

    IRxBinder getRxBinder() {
        return activity;
    }

    /**
     * Each call creates a new connector, and with it a new Google API client tied to the activity.
     */
    WhisperConnector createWhisperConnector() {
        return new WhisperConnector(activity, connectionCallback);
    }

    BookingBundleUtil getBookingBundleUtil() {
        return bookingBundleUtil;
    }

    public IGrabNowApi createGrabNowApi(Retrofit retrofit) {
        return retrofit.create(IGrabNowApi.class);
    }

    public IGrabRidesApi createGrabRidesApi(Retrofit retrofit) {
        return retrofit.create(IGrabRidesApi.class);
    }

    public HailingOptions getHailingOptions() {
        return hailingOptions;
    }

}
