package com.solrazo.passenger.rest.model.hitch;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Answer to updating the Hitch user's profile: the avatar URL as the server now has it.
 */
@AutoValue
public abstract class HitchUserUpdateResponse extends DefaultHitchResponse {

    @Nullable
    public abstract String getAvatar();

    public static Builder builder() {
        return new AutoValue_HitchUserUpdateResponse.Builder();
    }

    public static TypeAdapter<HitchUserUpdateResponse> typeAdapter(Gson gson) {
        return new AutoValue_HitchUserUpdateResponse.GsonTypeAdapter(gson);
    }

    /**
     * Instance with a null avatar, used when the server sends no body.
     */
    public static HitchUserUpdateResponse nullObject() {
        return HitchUserUpdateResponse.builder().build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder avatar(String avatar);

        public abstract HitchUserUpdateResponse build();
    }
}
