package com.solrazo.passenger.base.features;

/**
 * A feature switched by an experiment. It is asked each time, so it follows the experiment as it
 * changes.
 */
public class ExperimentFeature extends Feature {

    private final Experiments experiments;
    private final ExperimentHolder holder;

    public ExperimentFeature(String key, Experiments experiments, ExperimentHolder holder) {
        super(key);
        this.experiments = experiments;
        this.holder = holder;
    }

    @Override
    public boolean isEnabled() {
        return holder.isEnabled(experiments);
    }
}
