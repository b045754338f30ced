/*
 * Converts a one-field avatar response to and from a JSON object with Gson: write emits the single
 * key, while read falls back to a settable default when the key is missing or null and skips any
 * other key.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_HitchUserUpdateResponse extends $AutoValue_HitchUserUpdateResponse {

  AutoValue_HitchUserUpdateResponse(
      final String avatar) {
    super(avatar);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchUserUpdateResponse> {

    private final TypeAdapter<String> avatarAdapter;
    private String defaultAvatar = null;

    public GsonTypeAdapter(final Gson gson) {
      this.avatarAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultAvatar(final String defaultAvatar) {
      this.defaultAvatar = defaultAvatar;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final HitchUserUpdateResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("avatar");
      // If getAvatar() returns null, whether the "avatar" name appears depends on the writer's
      // serializeNulls setting.
      this.avatarAdapter.write(jsonWriter, object.getAvatar());
      jsonWriter.endObject();
    }

    @Override
    public HitchUserUpdateResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String avatar = this.defaultAvatar;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit null keeps defaultAvatar, so a null avatar and a missing one read the same.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case  "avatar": {
            avatar = this.avatarAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Duplicate "avatar" keys leave the last value.
      return new AutoValue_HitchUserUpdateResponse(avatar);
    }

  }

}
