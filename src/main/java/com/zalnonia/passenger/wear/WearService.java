/*
 * Handles watch requests on the handheld as an IntentService and sends replies over the Wearable
 * data layer. onCreate injects dependencies and starts connecting a GoogleApiClient. Each intent
 * is dispatched by its "dataRequest" extra. Outgoing maps go through sendToHandheld, which sends
 * at once when connected and otherwise queues them until onConnected flushes the queue under the
 * same lock.
 */
package com.zalnonia.passenger.wear;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.library.comms.GoogleApiClientManager;
import com.zalnonia.passenger.library.comms.SendDataMapThread;
import com.zalnonia.passenger.library.model.BookingState;
import com.zalnonia.passenger.library.model.WearNotification;

import java.util.ArrayList;

public class WearService extends IntentService
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, IWearService
{
    private static final String logTag = WearService.class.getSimpleName();
    private GoogleApiClient apiClient;
    /**
     * Replaced by each notification or booking-state intent, so it holds only the most recent
     * builder.
     */
    private SendDataReply currentReply;
    // Maps queued while the client is not yet connected
    private ArrayList<DataMap> pendingMaps = new ArrayList<>();

    PlacesAPI placesApi;

    public WearService()
    {
        super("WearService");
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        injectDependencies();
        // apiClient still holds its initial null here, and this service is passed as both
        // connection listeners.
        apiClient = GoogleApiClientManager.getOrCreateClient(
                apiClient, this, this, this, Wearable.API);
        apiClient.connect();
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // Runs on the IntentService worker thread, one intent at a time.
        handleRequest(intent);
    }

    private void injectDependencies()
    {
        PassengerApplication.from(getApplicationContext()).getComponent().injectWearService(this);
    }

    private void handleRequest(Intent intent)
    {
        String dataRequest = intent.getStringExtra("dataRequest");
        // A missing extra makes dataRequest null, and switching on null throws
        // NullPointerException.
        switch (dataRequest)
        {
            case "wearNotification":
                WearNotification wearNotification = intent.getExtras().getParcelable("wearNotification");
                String bookingId = intent.getStringExtra("BOOKING_ID");
                currentReply = new SendNotificationReply(wearNotification, this, this, bookingId);
                currentReply.loadBooking();
                break;
            case "bookingStateRequest":
                BookingState bookingState = intent.getExtras().getParcelable("bookingStateRequest");
                currentReply = new SendBookingStateReply(bookingState, this, this);
                currentReply.loadBooking();
                break;
            case "allocatingState":
                // An allocating update needs no lookup. A new state flagged as an allocating
                // update is sent straight away in the booking-state reply layout.
                bookingState = new BookingState();
                bookingState.setState(BookingState.State.ALLOCATING);
                bookingState.setAllocatingUpdate(true);
                DataMap dataMap = new DataMap();
                dataMap.putString("dataReply", "bookingStateReply");
                dataMap.putDataMap("bookingStateReply", bookingState.toDataMap());
                sendToHandheld(dataMap);
                break;
            default:
                Logger.debug(logTag, "Unknown data request.");
                break;
        }
    }

    @Override
    public void onConnected(Bundle bundle)
    {
        synchronized (pendingMaps)
        {
            // The queue is copied and cleared before resending, because sendToHandheld may
            // re-queue a map if the client disconnects. Changing the live list while iterating it
            // would fail.
            ArrayList<DataMap> queued = new ArrayList<>(pendingMaps);
            pendingMaps.clear();
            for (DataMap dataMap : queued)
            {
                sendToHandheld(dataMap);
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i)
    {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {

    }

    @Override
    public void sendToHandheld(DataMap map)
    {
        synchronized (pendingMaps)
        {
            // Checking the connection and queueing under one lock stops a map from landing between
            // a failed check and the flush in onConnected.
            if (apiClient != null && apiClient.isConnected())
            {
                // Each send gets its own thread on the handheld path, so this call returns without
                // waiting for delivery.
                new SendDataMapThread("/handheld_data_path", map, apiClient).start();
            }
            else
            {
                pendingMaps.add(map);
            }
        }
    }
}
