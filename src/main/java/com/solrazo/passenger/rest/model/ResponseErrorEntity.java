/*
 * Immutable AutoValue describing an API error: HTTP status, code, property, message and developer
 * message. It is created through builder() or parsed by the Gson TypeAdapter that typeAdapter
 * returns.
 */
package com.solrazo.passenger.rest.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ResponseErrorEntity {

    public static TypeAdapter<ResponseErrorEntity> typeAdapter(Gson gson) {

        return new AutoValue_ResponseErrorEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {

        return new $AutoValue_ResponseErrorEntity.Builder();
    }

    public abstract int httpStatus();

    public abstract String code();

    public abstract String property();

    public abstract String message();

    public abstract String developerMessage();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setHttpStatus(int httpStatus);

        public abstract Builder setCode(String code);

        public abstract Builder setProperty(String property);

        public abstract Builder setMessage(String message);

        public abstract Builder setDeveloperMessage(String developerMessage);

        public abstract ResponseErrorEntity build();
    }

}
