/*
 * Wraps the booking id, rating, tags and comments into a RateDriverRequest and passes it to the
 * shared PassengerAPI instance's rateDriver call.
 */
package com.zalnonia.passenger.history.details;

import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.RateDriverRequest;

import java.util.List;

public class HistoryDetailsRepository implements HistoryDetailsContract.IRepository {

    @Override
    public void submitRating(String bookingId, float rating, List<String> tags, String comments) {
        RateDriverRequest request = new RateDriverRequest(bookingId, rating, tags, comments);
        PassengerAPI.getInstance().rateDriver(request);
    }
}
