package com.solrazo.passenger.base.features;

/**
 * Picks, from the running experiments, the one that switches a feature.
 */
public interface ExperimentHolder {

    boolean isEnabled(Experiments experiments);
}
