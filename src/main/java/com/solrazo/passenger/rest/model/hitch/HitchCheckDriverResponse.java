/*
 * Models a driver-check reply as an immutable AutoValue that inherits from DefaultHitchResponse
 * and can be parcelled. JSON text comes in through fromJsonString and goes out through
 * toJsonString. Both go through the Gson from GsonUtils.getAutoValueGson(), which reaches the
 * nested types through their typeAdapter hooks. The reply holds two flags and a list of Auth
 * entries. Each Auth carries license and vehicle state strings, one Driver and an int array of
 * taxi type IDs.
 */
package com.solrazo.passenger.rest.model.hitch;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;

import java.util.ArrayList;

@AutoValue
public abstract class HitchCheckDriverResponse extends DefaultHitchResponse implements Parcelable {

    public static Builder builder() {
        return new AutoValue_HitchCheckDriverResponse.Builder();
    }

    /**
     * Returns null for a null or empty string without calling Gson. It also returns null for
     * malformed JSON, after logging the JsonSyntaxException, so every caller has to handle a null
     * result.
     */
    @Nullable
    public static HitchCheckDriverResponse fromJsonString(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        try {
            return GsonUtils.getAutoValueGson().fromJson(jsonString, HitchCheckDriverResponse.class);
        } catch (JsonSyntaxException ex) {
            Logger.logException(ex);
            return null;
        }
    }

    /**
     * Passes the abstract class instead of letting Gson use the runtime type, so Gson looks up the
     * adapter for HitchCheckDriverResponse rather than one for the generated subclass.
     */
    public String toJsonString() {
        return GsonUtils.getAutoValueGson().toJson(this, HitchCheckDriverResponse.class);
    }

    public abstract boolean getShowSwitch();

    public abstract boolean getIsRegistered();

    public abstract ArrayList<Auth> getAuth();

    public static TypeAdapter<HitchCheckDriverResponse> typeAdapter(Gson gson) {
        return new AutoValue_HitchCheckDriverResponse.GsonTypeAdapter(gson);
    }

    public static HitchCheckDriverResponse nullObject() {
        return HitchCheckDriverResponse.builder()
                .setShowSwitch(false)
                .setIsRegistered(false)
                .build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setShowSwitch(boolean showSwitch);

        public abstract Builder setIsRegistered(boolean isRegistered);

        public abstract Builder setAuth(ArrayList<Auth> auth);

        public abstract HitchCheckDriverResponse build();
    }

    /**
     * Auth declares no builder, unlike Driver, so its values come in through the Gson adapter
     * below or from a Parcel.
     */
    @AutoValue
    public static abstract class Auth implements Parcelable {
        public abstract String getLicenseAuth();

        public abstract String getVehicleAuth();

        public abstract Driver getDriver();

        public abstract int[] getTaxiTypeIDS();

        public static TypeAdapter<Auth> typeAdapter(Gson gson) {
            return new AutoValue_HitchCheckDriverResponse_Auth.GsonTypeAdapter(gson);
        }
    }

    @AutoValue
    public static abstract class Driver implements Parcelable {
        public abstract boolean getShowButton();

        public abstract String getText();

        public abstract String getTaxiTypeID();

        public abstract String getServiceType();

        public static TypeAdapter<Driver> typeAdapter(Gson gson) {
            return new AutoValue_HitchCheckDriverResponse_Driver.GsonTypeAdapter(gson);
        }

        public static Builder builder() {
            return new AutoValue_HitchCheckDriverResponse_Driver.Builder();
        }

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder setShowButton(boolean showButton);

            public abstract Builder setText(String text);

            public abstract Builder setTaxiTypeID(String taxiTypeID);

            public abstract Builder setServiceType(String serviceType);

            public abstract Driver build();
        }
    }
}
