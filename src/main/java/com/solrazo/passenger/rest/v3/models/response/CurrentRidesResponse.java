/*
 * Groups current rides and deliveries and chooses one to show. Only the active lists count, so
 * scheduled entries never make the response non-empty.
 */
package com.solrazo.passenger.rest.v3.models.response;

import com.solrazo.passenger.utils.StringUtils;

import java.util.List;

public class CurrentRidesResponse {

    Rides rides;
    Rides deliveries;

    public boolean isEmpty() {
        return (rides == null || rides.isEmpty()) && (deliveries == null || deliveries.isEmpty());
    }

    public String getLastRide() {
        // Takes the first active ride entry. A blank or missing entry falls back to the first
        // active delivery, and the result is null when neither exists.
        String last = rides != null ? rides.getLastActive() : null;

        if (StringUtils.isBlank(last))
            last = deliveries != null ? deliveries.getLastActive() : null;

        return last;
    }

    class Rides {
        List<String> active;
        List<String> scheduled;

        boolean isEmpty() {
            return active == null || active.isEmpty();
        }

        String getLastActive() {
            return !isEmpty() ? active.get(0) : null;
        }
    }
}
