package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.rest.model.DefaultResponse;

import java.util.List;

/**
 * The passenger's points history, earned and spent kept apart. A list the server leaves out stays
 * null.
 */
public class PointsHistoryResponse extends DefaultResponse {

    private List<PointUsage> earnedHistory;
    private List<PointUsage> spentHistory;

    public List<PointUsage> getEarnedHistory() {
        return earnedHistory;
    }

    public List<PointUsage> getSpentHistory() {
        return spentHistory;
    }
}
