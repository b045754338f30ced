/*
 * Immutable value holder for two long intervals with value-based equals, hashCode and toString;
 * the concrete subclass AutoValue_AdvanceMeta adds the JSON adapter.
 */
package com.solrazo.passenger.rest.model;

abstract class $AutoValue_AdvanceMeta extends AdvanceMeta {

    private final long minInterval;
    private final long maxInterval;

    $AutoValue_AdvanceMeta(
            long minInterval,
            long maxInterval) {
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
    }

    @Override
    public long minInterval() {
        return minInterval;
    }

    @Override
    public long maxInterval() {
        return maxInterval;
    }

    @Override
    public String toString() {
        return "AdvanceMeta{"
                + "minInterval=" + minInterval
                + ", maxInterval=" + maxInterval
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AdvanceMeta implementation and compares it through its accessors.
        if (o instanceof AdvanceMeta) {
            AdvanceMeta that = (AdvanceMeta) o;
            return (this.minInterval == that.minInterval())
                    && (this.maxInterval == that.maxInterval());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The compound ^= narrows the long to int, so the high 32 bits are folded onto the low 32;
        // e.g. 0x1_0000_0002 becomes 1 ^ 0x1_0000_0002, whose low word is 3.
        h ^= (minInterval >>> 32) ^ minInterval;
        h *= 1000003;
        h ^= (maxInterval >>> 32) ^ maxInterval;
        return h;
    }

}
