/*
 * Records choices from a booking-options screen through the analytics manager's current-state
 * tracking, which takes no service argument. The gender and seat-count calls each send a one-entry
 * string map, and the seats event sends none.
 */
package com.solrazo.passenger.analytics.hitchpax;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class HitchBookingMoreOptionsAnalytics {
    /**
     * String.valueOf turns the flag into "true" or "false" under IS_SAME_GENDER_DRIVER.
     */
    public static void trackSameGenderDriver(boolean isSameGenderDriver) {
        Map<String, String> params = new HashMap<>();
        params.put("IS_SAME_GENDER_DRIVER", String.valueOf(isSameGenderDriver));
        AnalyticsManager.getInstance().trackCurrentStateEvent("SAME_GENDER_DRIVER", params);
    }

    public static void trackNumberOfSeatsEvent() {
        AnalyticsManager.getInstance().trackCurrentStateEvent("NUMBER_OF_SEATS_EVENT");
    }

    /**
     * The count is sent as decimal text, so 2 seats gives NUMBER_OF_SEATS_COUNT "2" on a generic
     * SAVE event.
     */
    public static void saveNumberOfSeats(int numberOfSeats) {
        Map<String, String> params = new HashMap<>();
        params.put("NUMBER_OF_SEATS_COUNT", String.valueOf(numberOfSeats));
        AnalyticsManager.getInstance().trackCurrentStateEvent("SAVE", params);
    }
}
