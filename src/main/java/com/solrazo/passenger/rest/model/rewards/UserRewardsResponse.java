package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.rest.model.DefaultResponse;

import java.util.List;

/**
 * Event wrapper for the passenger's own rewards; the server sends the bare list, which RewardsAPI
 * wraps here.
 */
public class UserRewardsResponse extends DefaultResponse {

    private List<UserReward> userRewards;

    public UserRewardsResponse() {
    }

    public UserRewardsResponse(List<UserReward> userRewards) {
        this.userRewards = userRewards;
    }

    public List<UserReward> getUserRewards() {
        return userRewards;
    }
}
