/*
 * Immutable value holder for two int fields, min and max, with value-based equality, hashing and a
 * readable string form; $AutoValue_DropOff extends it with a Gson adapter.
 */
package com.solrazo.passenger.rest.model;

abstract class $$AutoValue_DropOff extends DropOff {

    private final int min;
    private final int max;

    $$AutoValue_DropOff(
            int min,
            int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int min() {
        return min;
    }

    @Override
    public int max() {
        return max;
    }

    @Override
    public String toString() {
        return "DropOff{"
                + "min=" + min
                + ", max=" + max
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against DropOff, not this class, so any DropOff subclass with the same min
        // and max compares equal.
        if (o instanceof DropOff) {
            DropOff that = (DropOff) o;
            return (this.min == that.min())
                    && (this.max == that.max());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing; int overflow wraps
        // silently, which does no harm for a hash.
        int h = 1;
        h *= 1000003;
        h ^= min;
        h *= 1000003;
        h ^= max;
        return h;
    }

}
