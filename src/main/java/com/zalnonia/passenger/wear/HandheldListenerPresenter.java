/*
 * Routes a data map from the watch by its "dataRequest" string. A booking state request is
 * unpacked and forwarded to the wear service, and a book-on-phone request opens the splash screen.
 * Anything else is logged and still forwarded, with no payload.
 */
package com.zalnonia.passenger.wear;

import com.google.android.gms.wearable.DataMap;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.library.model.BookingState;

public class HandheldListenerPresenter
{
    private final String logTag = HandheldListenerPresenter.class.getSimpleName();
    IHandheldListenerService service;

    public HandheldListenerPresenter(IHandheldListenerService service)
    {
        this.service = service;
    }

    public void handleDataMap(DataMap dataMap)
    {
        BookingState bookingState = null;
        String dataRequest = dataMap.getString("dataRequest");
        // Switching on a null string throws NullPointerException, so callers must check
        // "dataRequest" first, as onDataChanged does.
        switch (dataRequest)
        {
            case "bookingStateRequest":
                bookingState = new BookingState(dataMap.getDataMap("bookingStateRequest"));
                break;
            case "bookOnPhone":
                service.openSplash();
                return;
            default:
                Logger.debug(logTag, "Unknown data request.");
                break;
        }
        service.forwardToWearService(dataRequest, bookingState);
    }
}
