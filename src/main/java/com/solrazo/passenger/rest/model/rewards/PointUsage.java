package com.solrazo.passenger.rest.model.rewards;

/**
 * One entry of the points history: what the points were earned or spent on, when (epoch seconds,
 * as text) and how many.
 */
public class PointUsage {

    private String description;
    private String created;
    private int amount;

    public String getDescription() {
        return description;
    }

    public String getCreated() {
        return created;
    }

    public int getAmount() {
        return amount;
    }
}
