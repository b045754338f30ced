/*
 * Builds a booking-state reply for the watch from the first active locally stored booking plus one
 * or two ride API calls, then sends it through IWearService. loadBooking starts the chain, and
 * WearGetRide calls back onRideLoaded and onRideStatusLoaded on an io thread. Those callbacks
 * change the shared BookingState and fields before sending. An ETA request fetches only the ride
 * status. Otherwise the ride is fetched first, and an allocated ride triggers a status fetch that
 * refines the state by the driver's distance.
 */
package com.zalnonia.passenger.wear;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wearable.DataMap;
import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.utils.DistanceUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.wear.WearGetRideModule;
import com.zalnonia.passenger.library.model.BookingState;
import com.zalnonia.passenger.tracking.RidesTrackingActivity;

import java.util.List;

public class SendBookingStateReply implements OnRideLoaded, OnRideStatusLoaded, SendDataReply
{
    private static final String logTag = BookingState.class.getSimpleName();
    private BookingState bookingState;
    private IWearService wearService;
    private Context context;
    private WearGetRide wearGetRide;
    private BookingDAO bookingDao;
    private Booking booking;
    private RideResponse rideResponse;
    private RideStatusResponse rideStatusResponse;

    /**
     * Construction wires a WearGetRide with this object as both ride and status listener, so all
     * callbacks come back here.
     */
    public SendBookingStateReply(BookingState bookingState, IWearService wearService, Context context)
    {
        this.bookingState = bookingState;
        this.wearService = wearService;
        this.context = context;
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
        bookingDao = BookingDAO.getInstance();
        List<Booking> activeBookings = bookingDao.getActiveBookings();
        // Only the first active booking is used. A null or empty list leaves booking unset and
        // yields NO_BOOKING.
        if (activeBookings != null && !activeBookings.isEmpty()) {
            booking = activeBookings.get(0);
        }

        if (booking == null)
        {
            bookingState.setState(BookingState.State.NO_BOOKING);
            // The NO_BOOKING reply goes out at once, with no network call.
            sendStateReply();
        }
        else
        {
            fetchRide(booking.getBookingId());
        }
    }

    private void fetchRide(String bookingCode)
    {
        // With no booking id nothing is fetched and no reply is sent.
        if (TextUtils.isEmpty(bookingCode))
        {
            Logger.debug(logTag, "Could not load booking, no bookingId provided");
        }
        else if (bookingState.isEtaRequest())
        {
            // ETA requests skip the ride lookup, so onRideStatusLoaded leaves the state as
            // received and only fills in the ETA.
            wearGetRide.fetchRideStatus(bookingCode);
        }
        else
        {
            wearGetRide.fetchRide(bookingCode);
        }
    }

    @Override
    public void onRideLoaded(RideResponse rideResponse)
    {
        // Stored so updateArrivalState can combine it with the later status response to place the
        // driver.
        this.rideResponse = rideResponse;
        RideStatus status = rideResponse.status();
        switch (status)
        {
            case ALLOCATING:
                bookingState.setState(BookingState.State.ALLOCATING);
                sendStateReply();
                break;
            case ALLOCATED:
                // An allocated ride gets its vehicle and driver details now. Its reply waits until
                // fetchRideStatus returns, where the state may become ARRIVING or ARRIVED.
                bookingState.setState(BookingState.State.ALLOCATED);
                if (rideResponse.vehicle() != null)
                {
                    bookingState.setCarModel(rideResponse.vehicle().model());
                    bookingState.setCarPlate(rideResponse.vehicle().plateNumber());
                }
                if (rideResponse.driver() != null)
                {
                    bookingState.setDriverName(rideResponse.driver().name());
                    bookingState.setDriverImgUrl(rideResponse.driver().imageURL());
                }
                wearGetRide.fetchRideStatus(rideResponse.code());
                break;
            case COMPLETED:
                bookingState.setState(BookingState.State.COMPLETED);
                sendStateReply();
                break;
            default:
                // Other statuses set UNKNOWN, but no reply is sent from here.
                bookingState.setState(BookingState.State.UNKNOWN);
                break;
        }
    }

    @Override
    public void onRideStatusLoaded(RideStatusResponse rideStatusResponse)
    {
        this.rideStatusResponse = rideStatusResponse;

        // On the non-ETA path this is reached only after onRideLoaded has stored the ride, so
        // updateArrivalState has both responses.
        if (!bookingState.isEtaRequest())
        {
            updateArrivalState();
        }

        if (rideStatusResponse.tracker() != null)
        {
            // The ETA is sent as text, so 7 minutes becomes "7". Without a tracker it is "-".
            bookingState.setEta(Integer.toString(rideStatusResponse.tracker().getEtaInMins()));
        }
        else
        {
            bookingState.setEta("-");
        }

        sendStateReply();
    }

    // Derives ARRIVED / ARRIVING from the driver's distance to the pick-up point
    private void updateArrivalState()
    {
        // ALLOCATED is the default, kept when a response, driver or pick-up location is missing,
        // or when the distance is below neither threshold.
        bookingState.setState(BookingState.State.ALLOCATED);

        if (rideResponse == null || rideStatusResponse == null)
        {
            return;
        }

        Driver driver = Driver.createFrom(rideResponse, rideStatusResponse);
        LatLng pickUpLocation = booking.getPickUp().getLatLng();

        if (driver != null && pickUpLocation != null)
        {
            double distance = DistanceUtils.distanceMeters(pickUpLocation, driver.getLatLng());
            // The nearest threshold is checked first. If the thresholds were 50 and 500 metres, 30
            // m would give ARRIVED, 200 m ARRIVING, and 800 m would stay ALLOCATED.
            if (distance < RidesTrackingActivity.arrivedDistance)
            {
                bookingState.setState(BookingState.State.ARRIVED);
            }
            else if (distance < RidesTrackingActivity.arrivingDistance)
            {
                bookingState.setState(BookingState.State.ARRIVING);
            }
        }
    }

    private void sendStateReply()
    {
        DataMap dataMap = new DataMap();
        // The "dataReply" name doubles as the key of the nested state map. This is the same layout
        // WearService uses for its allocating update.
        dataMap.putString("dataReply", "bookingStateReply");
        dataMap.putDataMap("bookingStateReply", bookingState.toDataMap());
        wearService.sendToHandheld(dataMap);
    }
}
