/*
 * Holds one tutorial entry, a title and a content string, in an immutable AutoValue read through
 * its generated Gson adapter.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class HitchPrelaunchTutorial {

    public abstract String title();

    public abstract String content();

    public static Builder builder() {
        return new AutoValue_HitchPrelaunchTutorial.Builder();
    }

    public static TypeAdapter<HitchPrelaunchTutorial> typeAdapter(Gson gson) {
        return new AutoValue_HitchPrelaunchTutorial.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setTitle(String title);

        public abstract Builder setContent(String content);

        public abstract HitchPrelaunchTutorial build();

    }

}
