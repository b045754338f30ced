package com.solrazo.passenger.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A Facebook friend the passenger and a Hitch driver have in common, as the mutual-friends call
 * lists them.
 */
@AutoValue
public abstract class HitchFaceBookFriend {

    public abstract String name();

    /**
     * URL of the friend's profile picture.
     */
    public abstract String avatar();

    public abstract String token();

    public static TypeAdapter<HitchFaceBookFriend> typeAdapter(Gson gson) {
        return new AutoValue_HitchFaceBookFriend.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder name(String name);

        public abstract Builder avatar(String avatar);

        public abstract Builder token(String token);

        public abstract HitchFaceBookFriend build();
    }
}
