/*
 * Checks how AnalyticsTiming pairs starts with stops. A stop returns AnalyticsData only after a
 * matching start, and the event is named by the timing kind and step. The stop uses up the start,
 * so a second stop returns null.
 */
package com.solrazo.passenger.analytics;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class AnalyticsTimingTest {

    @Test
    public void aTimingIsSentOnceForEachStart() {
        AnalyticsTiming timing = new AnalyticsTiming();
        assertNull(timing.stopRegistration());

        timing.startRegistration();
        AnalyticsData data = timing.stopRegistration();
        assertEquals("TIMING_REGISTRATION:REGISTRATION", data.getEventName());
        assertNotNull(data.getGAData());
        assertNull(timing.stopRegistration());
    }

    @Test
    public void pickUpAndDropOffAreTimedApart() {
        AnalyticsTiming timing = new AnalyticsTiming();
        timing.startPoiPickupSelection();
        // Stopping drop-off after a pick-up start returns null and leaves the pick-up start for
        // the next line.
        assertNull(timing.stopPoiDropoffSelection(1, 1, "mall", 0));
        assertEquals("TIMING_POI_PICKUP:SELECTION", timing.stopPoiPickupSelection(1, 1, "mall", 0).getEventName());
    }
}
