package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.rest.model.DefaultResponse;

import java.util.List;

/**
 * Event wrapper for a list of rewards on offer; the server sends the bare list, which RewardsAPI
 * wraps here.
 */
public class RewardsResponse extends DefaultResponse {

    private List<UserReward> rewards;

    public RewardsResponse() {
    }

    public RewardsResponse(List<UserReward> rewards) {
        this.rewards = rewards;
    }

    public List<UserReward> getRewards() {
        return rewards;
    }
}
