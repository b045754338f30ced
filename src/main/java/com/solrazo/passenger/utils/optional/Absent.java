/*
 * Stands for an empty Optional through a single shared instance. Because only one exists, equality
 * is identity and the hash is a fixed number.
 */
package com.solrazo.passenger.utils.optional;

/**
 * The Optional holding nothing. There is one instance.
 */
final class Absent extends Optional<Object> {

    static final Absent INSTANCE = new Absent();

    @SuppressWarnings("unchecked")
    static <T> Optional<T> instance() {
        return (Optional<T>) INSTANCE;
    }

    private Absent() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    /**
     * There is nothing to get.
     */
    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public Object or(Object defaultValue) {
        // Returns the default given, since there is no value; a null default is refused in favour
        // of orNull.
        return Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
    }

    @Override
    public boolean equals(Object object) {
        // Identity is enough, as every absent Optional is INSTANCE.
        return object == this;
    }

    @Override
    public int hashCode() {
        return 0x79a31aac;
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }

    /**
     * If an Absent is deserialized, this swaps the copy for INSTANCE, so identity-based equals
     * still holds.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
