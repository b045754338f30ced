/*
 * Holds a referral prompt, code and link as an immutable, parcelable AutoValue that inherits from
 * DefaultHitchResponse and is read through its generated Gson adapter.
 */
package com.solrazo.passenger.rest.model.hitch;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class HitchReferralCodeResponse extends DefaultHitchResponse implements Parcelable {

    public abstract String prompt();

    public abstract String code();

    public abstract String link();

    public static Builder builder() {
        return new AutoValue_HitchReferralCodeResponse.Builder();
    }

    public static TypeAdapter<HitchReferralCodeResponse> typeAdapter(Gson gson) {
        return new AutoValue_HitchReferralCodeResponse.GsonTypeAdapter(gson);
    }

    public static HitchReferralCodeResponse nullObject() {
        return HitchReferralCodeResponse.builder().build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder prompt(String prompt);

        public abstract Builder code(String code);

        public abstract Builder link(String link);

        public abstract HitchReferralCodeResponse build();

    }
}
