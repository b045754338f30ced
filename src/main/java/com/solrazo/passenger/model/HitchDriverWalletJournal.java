package com.solrazo.passenger.model;

/**
 * One entry of a Hitch driver's wallet journal, e.g. an earning from a booking or a cash-out
 * request. time is in seconds since the epoch.
 */
public class HitchDriverWalletJournal {

    private int id;

    private String type;

    private double amount;

    private String currency;

    private long time;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public long getTime() {
        return time;
    }
}
