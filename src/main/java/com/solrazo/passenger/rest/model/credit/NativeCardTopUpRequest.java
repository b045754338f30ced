/*
 * Immutable native card top-up request built with AutoValue. A caller gets a Builder from
 * builder(), sets every property and calls build, which returns the
 * AutoValue_NativeCardTopUpRequest implementation. typeAdapter hands Gson an adapter for that
 * implementation so instances can be converted to and from JSON.
 */
package com.solrazo.passenger.rest.model.credit;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.rest.model.grabwallet.Payload;

@AutoValue
public abstract class NativeCardTopUpRequest {

    /**
     * msgID
     */
    public abstract String msgID();

    /**
     * brandCode
     */
    public abstract String brandCode();

    /**
     * amount
     */
    public abstract float amount();

    /**
     * rewardID
     */
    public abstract Integer rewardID();

    /**
     * latitude
     */
    public abstract double latitude();

    /**
     * longitude
     */
    public abstract double longitude();

    /**
     * payload
     */
    public abstract Payload payload();

    public static Builder builder() {
        return new AutoValue_NativeCardTopUpRequest.Builder();
    }

    /**
     * The adapter takes the supplied Gson so that it can convert nested values such as Payload.
     */
    public static TypeAdapter<NativeCardTopUpRequest> typeAdapter(Gson gson) {
        return new AutoValue_NativeCardTopUpRequest.GsonTypeAdapter(gson);
    }


    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * build throws IllegalStateException if any property was left unset, primitives included.
         * None of the properties is marked Nullable, so every setter here rejects null.
         */
        public abstract NativeCardTopUpRequest build();
        public abstract Builder setMsgID(String msgID);
        public abstract Builder setBrandCode(String brandCode);
        public abstract Builder setAmount(float amount);
        public abstract Builder setRewardID(Integer rewardID);
        public abstract Builder setLatitude(double latitude);
        public abstract Builder setLongitude(double longitude);
        public abstract Builder setPayload(Payload payload);
    }
}
