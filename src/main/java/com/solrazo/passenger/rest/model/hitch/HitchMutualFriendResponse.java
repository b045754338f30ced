/*
 * Carries a list of HitchFaceBookFriend entries as an immutable AutoValue response that inherits
 * from DefaultHitchResponse and is read through its generated Gson adapter.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.model.HitchFaceBookFriend;

import java.util.ArrayList;

@AutoValue
public abstract class HitchMutualFriendResponse extends DefaultHitchResponse {

    public abstract ArrayList<HitchFaceBookFriend> friends();

    public static Builder builder() {
        return new AutoValue_HitchMutualFriendResponse.Builder();
    }

    public static TypeAdapter<HitchMutualFriendResponse> typeAdapter(Gson gson) {
        return new AutoValue_HitchMutualFriendResponse.GsonTypeAdapter(gson);
    }

    public static HitchMutualFriendResponse nullObject() {
        return HitchMutualFriendResponse.builder()
                .build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder friends(ArrayList<HitchFaceBookFriend> friends);

        public abstract HitchMutualFriendResponse build();
    }
}
