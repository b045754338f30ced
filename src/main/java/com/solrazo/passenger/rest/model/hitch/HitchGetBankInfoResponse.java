/*
 * Holds bank details from the hitch API as an immutable AutoValue in which all four properties are
 * @Nullable, read and written through the generated Gson adapter.
 */
package com.solrazo.passenger.rest.model.hitch;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class HitchGetBankInfoResponse {

    @Nullable
    public abstract String id();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String account();

    @Nullable
    public abstract String number();

    public static Builder builder() {
        return new AutoValue_HitchGetBankInfoResponse.Builder();
    }

    public static TypeAdapter<HitchGetBankInfoResponse> typeAdapter(Gson gson) {
        return new AutoValue_HitchGetBankInfoResponse.GsonTypeAdapter(gson);
    }

    public static HitchGetBankInfoResponse nullObject() {
        return HitchGetBankInfoResponse.builder().build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(String id);

        public abstract Builder name(String name);

        public abstract Builder account(String account);

        public abstract Builder number(String number);

        public abstract HitchGetBankInfoResponse build();
    }
}
