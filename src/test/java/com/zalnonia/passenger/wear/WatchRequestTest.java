package com.zalnonia.passenger.wear;


import com.google.android.gms.wearable.DataMap;
import com.zalnonia.passenger.library.model.BookingState;
import com.zalnonia.passenger.library.model.WearDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J41, the watch's requests as HandheldListenerService hands them on: a ride-status request
 * reaches the wear service with the booking state the watch sent; "book on phone" opens the app
 * and nothing else.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRequestTest {

    /** The listener service's side: what it forwards and whether it opened the app. */
    private static final class Service implements IHandheldListenerService {
        final List<String> requests = new ArrayList<>();
        final List<WearDataModel> payloads = new ArrayList<>();
        int splashOpened;

        @Override
        public void forwardToWearService(String dataRequest, WearDataModel wearDataModel) {
            requests.add(dataRequest);
            payloads.add(wearDataModel);
        }

        @Override
        public void openSplash() {
            splashOpened++;
        }
    }

    private final Service service = new Service();
    private final HandheldListenerPresenter presenter = new HandheldListenerPresenter(service);

    @Test
    public void rideStatusRequestReachesTheWearServiceWithTheWatchsState() {
        BookingState asked = new BookingState();
        asked.setState(BookingState.State.ALLOCATED);
        asked.setEta("4");
        DataMap fromWatch = new DataMap();
        fromWatch.putString("dataRequest", "bookingStateRequest");
        fromWatch.putDataMap("bookingStateRequest", asked.toDataMap());

        presenter.handleDataMap(fromWatch);

        assertEquals(0, service.splashOpened);
        assertEquals(1, service.requests.size());
        assertEquals("bookingStateRequest", service.requests.get(0));
        DataMap forwarded = ((BookingState) service.payloads.get(0)).toDataMap();
        assertEquals("ALLOCATED", forwarded.getString("state"));
        assertEquals("4", forwarded.getString("eta"));
    }

    @Test
    public void bookOnPhoneOpensTheAppOnly() {
        DataMap fromWatch = new DataMap();
        fromWatch.putString("dataRequest", "bookOnPhone");

        presenter.handleDataMap(fromWatch);

        assertEquals(1, service.splashOpened);
        assertTrue(service.requests.isEmpty());
    }

    @Test
    public void unknownRequestIsForwardedWithoutState() {
        DataMap fromWatch = new DataMap();
        fromWatch.putString("dataRequest", "allocatingState");

        presenter.handleDataMap(fromWatch);

        assertEquals("allocatingState", service.requests.get(0));
        assertNull(service.payloads.get(0));
    }
}
