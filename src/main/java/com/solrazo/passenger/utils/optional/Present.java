/*
 * The non-empty case of Optional, wrapping a reference that the factories in Optional pass only
 * when it is non-null.
 */
package com.solrazo.passenger.utils.optional;

final class Present<T> extends Optional<T> {

    private final T reference;

    Present(T reference) {
        this.reference = reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T get() {
        return reference;
    }

    @Override
    public T or(T defaultValue) {
        // The default is never returned here, yet a null default still throws, so callers must
        // pass a non-null value whether or not a value is present.
        Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
        return reference;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Present) {
            Present<?> that = (Present<?>) object;
            return this.reference.equals(that.reference);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0x598df91c + reference.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + reference + ")";
    }
}
