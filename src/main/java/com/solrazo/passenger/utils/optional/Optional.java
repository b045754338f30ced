/*
 * Holds either one non-null value or none; callers build instances only through absent, of or
 * fromNullable. The package-private constructor keeps every subclass, such as Present, inside this
 * package.
 */
package com.solrazo.passenger.utils.optional;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {

    public static <T> Optional<T> absent() {
        return Absent.instance();
    }

    public static <T> Optional<T> of(T reference) {
        return new Present<T>(Preconditions.checkNotNull(reference));
    }

    public static <T> Optional<T> fromNullable(T nullableReference) {
        return (nullableReference == null)
                ? Optional.<T>absent()
                : new Present<T>(nullableReference);
    }

    Optional() {
    }

    public abstract boolean isPresent();
    public abstract T get();
    public abstract T or(T defaultValue);

}
