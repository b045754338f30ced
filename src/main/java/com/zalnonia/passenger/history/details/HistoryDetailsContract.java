package com.zalnonia.passenger.history.details;

import java.util.List;

/**
 * Contract for history details
 */
public interface HistoryDetailsContract {

    /**
     * Contract for history Repository
     */
    interface IRepository {
        /**
         * tags and comments may be null; the presenter's submitRating passes null for both.
         */
        void submitRating(String bookingId, float rating, List<String> tags, String comments);
    }
}
