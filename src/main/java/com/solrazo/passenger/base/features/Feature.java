package com.solrazo.passenger.base.features;

/**
 * A switchable part of the app, named by its key. WatchTower asks it whether it is on.
 */
public abstract class Feature {

    private final String key;

    protected Feature(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public abstract boolean isEnabled();
}
