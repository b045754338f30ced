package com.solrazo.passenger.model;

import com.google.auto.value.AutoValue;

/**
 * A server answer together with how long it may be reused: maxAge is the max-age of the answer's
 * cache header, in seconds (-1 when the header gives none).
 */
@AutoValue
public abstract class ResponseWrapper<T> {

    public abstract int maxAge();

    public abstract T data();

    public static <T> Builder<T> builder() {
        return new AutoValue_ResponseWrapper.Builder<>();
    }

    @AutoValue.Builder
    public abstract static class Builder<T> {
        public abstract Builder<T> setMaxAge(int maxAge);

        public abstract Builder<T> setData(T data);

        public abstract ResponseWrapper<T> build();
    }
}
