package com.solrazo.passenger.base.features;

/**
 * A feature still in development: on or off as the build says.
 */
public class DevelopmentFeature extends Feature {

    private final boolean enabled;

    public DevelopmentFeature(String key, boolean enabled) {
        super(key);
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
