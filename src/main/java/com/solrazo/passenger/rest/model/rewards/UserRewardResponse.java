package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Answer to redeeming a reward or marking it as favourite: the user reward it created or changed
 * and the points it cost.
 */
public class UserRewardResponse extends DefaultResponse {

    private int userRewardID;
    private int pointsValue;
    private boolean favorite;
    private boolean redeemed;

    public int getUserRewardID() {
        return userRewardID;
    }

    public int getPointsValue() {
        return pointsValue;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isRedeemed() {
        return redeemed;
    }
}
