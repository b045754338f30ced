/*
 * Abstract JWT payload exposing the exp and sub claims; validity is decided by JWTUtils, and
 * parsing goes through the shared Gson from GsonUtils.
 */
package com.solrazo.passenger.session;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.JWTUtils;

public abstract class JWTPayload {
    @SerializedName(value = "exp")
    public abstract long getExpiry();

    @SerializedName(value = "sub")
    public abstract String getUserId();

    public boolean isValid() {
        return JWTUtils.isValid(this);
    }

    public static JWTPayload fromJson(String json) {
        // Gson cannot build this abstract type by itself, so the Gson used here needs the adapter
        // from typeAdapter to return a payload.
        return GsonUtils.getAutoValueGson().fromJson(json, JWTPayload.class);
    }

    public static TypeAdapter<JWTPayload> typeAdapter(Gson gson) {
        // Returns the generated adapter that reads and writes exp and sub for this type.
        return new AutoValue_JWTPayload.GsonTypeAdapter(gson);
    }
}
