/*
 * Adds vehicle, driver and, for allocated rides, ETA details to a watch notification's booking
 * state, then sends the notification map through IWearService. loadBooking fetches the ride by the
 * given booking id. onRideLoaded either sends at once or chains a status fetch, and
 * onRideStatusLoaded adds the ETA and sends. Callbacks arrive from WearGetRide on an io thread.
 */
package com.zalnonia.passenger.wear;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.wearable.DataMap;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.wear.WearGetRideModule;
import com.zalnonia.passenger.library.model.WearNotification;

public class SendNotificationReply implements OnRideLoaded, OnRideStatusLoaded, SendDataReply
{
    private final String logTag = SendNotificationReply.class.getSimpleName();
    private WearNotification notification;
    private IWearService wearService;
    private Context context;
    private String bookingId;
    private WearGetRide wearGetRide;

    /**
     * bookingId is separate from the notification and comes from the intent's BOOKING_ID extra in
     * WearService.
     */
    public SendNotificationReply(WearNotification notification, IWearService wearService, Context context, String bookingId)
    {
        this.notification = notification;
        this.wearService = wearService;
        this.context = context;
        this.bookingId = bookingId;
        injectDependencies();
    }

    private void injectDependencies()
    {
        PassengerApplication.from(context).getComponent()
                .createWearGetRideComponent(new WearGetRideModule(context, this, this))
                .inject(this);
    }

    public void setWearGetRide(WearGetRide wearGetRide)
    {
        this.wearGetRide = wearGetRide;
    }

    @Override
    public void loadBooking()
    {
        // A null or empty booking id stops the chain, and no notification is sent.
        if (TextUtils.isEmpty(bookingId))
        {
            Logger.debug(logTag, "Could not load booking, no bookingId provided");
        }
        else {
            wearGetRide.fetchRide(bookingId);
        }
    }

    @Override
    public void onRideLoaded(RideResponse rideResponse)
    {
        if (rideResponse.vehicle() != null)
        {
            notification.getBookingState().setCarModel(rideResponse.vehicle().model());
            notification.getBookingState().setCarPlate(rideResponse.vehicle().plateNumber());
        }
        if (rideResponse.driver() != null)
        {
            notification.getBookingState().setDriverName(rideResponse.driver().name());
            notification.getBookingState().setDriverImgUrl(rideResponse.driver().imageURL());
        }

        // Only allocated rides wait on the status call for an ETA. Every other status sends with
        // the ride details alone.
        if (rideResponse.status() == RideStatus.ALLOCATED)
        {
            wearGetRide.fetchRideStatus(rideResponse.code());
        }
        else
        {
            sendNotification();
        }
    }

    @Override
    public void onRideStatusLoaded(RideStatusResponse rideStatusResponse)
    {
        // Without a tracker, the ETA keeps whatever value the notification already carried.
        if (rideStatusResponse.tracker() != null)
        {
            notification.getBookingState().setEta(Integer.toString(rideStatusResponse.tracker().getEtaInMins()));
        }

        sendNotification();
    }

    private void sendNotification()
    {
        DataMap dataMap = new DataMap();
        // Unlike booking-state replies, this map has no "dataReply" name, only the
        // "wearNotification" entry.
        dataMap.putDataMap("wearNotification", notification.toDataMap());
        wearService.sendToHandheld(dataMap);
    }
}
