/*
 * Receives data-item changes from the Wearable data layer and passes maps on the watch path to the
 * presenter. It then acts on what the presenter decides by starting WearService or the splash
 * activity. The presenter is injected in onCreate through a wear component built with this service
 * as its module argument. Results leave as Intents, where the request name is both the
 * "dataRequest" extra and the key of the payload extra.
 */
package com.zalnonia.passenger.wear;

import android.content.Intent;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.WearableListenerService;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.wear.WearModule;
import com.zalnonia.passenger.library.model.WearDataModel;
import com.zalnonia.passenger.splash.SplashActivity;

public class HandheldListenerService extends WearableListenerService implements IHandheldListenerService,
        OnRideStatusLoaded
{
    private static final String logTag = HandheldListenerService.class.getSimpleName();

    HandheldListenerPresenter presenter;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Must run before any data event, since onDataChanged calls the presenter without a null
        // check.
        injectDependencies();
    }

    private void injectDependencies()
    {
        PassengerApplication
                .from(getApplicationContext())
                .getComponent()
                .createWearComponent(new WearModule(this))
                .inject(this);
    }

    public void setPresenter(HandheldListenerPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents)
    {
        for (DataEvent dataEvent : dataEvents)
        {
            String path = dataEvent.getDataItem().getUri().getPath();
            DataMap dataMap = DataMapItem.fromDataItem(dataEvent.getDataItem()).getDataMap();

            // Items on other paths are ignored, and each event in the buffer is read on its own.
            if ("/wearable_data_path".equals(path))
            {
                Logger.debug(logTag, "DataMap received on Handheld: " + dataMap);
                // Maps without a request name are skipped, so the presenter's switch never sees
                // null.
                if (dataMap.getString("dataRequest") != null)
                {
                    presenter.handleDataMap(dataMap);
                }
            }

        }
    }

    @Override
    public void forwardToWearService(String dataRequest, WearDataModel wearDataModel)
    {
        Intent intent = new Intent(this, WearService.class);
        intent.putExtra("dataRequest", dataRequest);
        // Keyed by the request name, for example "bookingStateRequest", which is the key
        // WearService reads the parcelable back from. The model is null for unknown requests.
        intent.putExtra(dataRequest, wearDataModel);
        startService(intent);
    }

    @Override
    public void openSplash()
    {
        Intent intent = new Intent(this, SplashActivity.class);
        // Needed because the activity is started from a service context, which has no task of its
        // own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onRideStatusLoaded(RideStatusResponse rideStatusResponse)
    {
        DataMap eta = new DataMap();

        if (rideStatusResponse.tracker() != null)
        {
            eta.putInt("eta", rideStatusResponse.tracker().getEtaInMins());
        }
    }
}
