/*
 * Reads and writes HitchFaceBookFriend values, which hold three strings named name, avatar and
 * token, as JSON objects with matching keys. The constructor only forwards the three strings to
 * the superclass. The nested GsonTypeAdapter writes every field in a fixed order and reads keys in
 * any order. Reading starts from defaults that callers may set through chained setters beforehand.
 * A null value maps to JSON null and back.
 */
package com.solrazo.passenger.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_HitchFaceBookFriend extends $AutoValue_HitchFaceBookFriend {

  AutoValue_HitchFaceBookFriend(
      String name,
      String avatar,
      String token) {
    super(name, avatar, token);
  }

  /**
   * The default fields are only read inside read and never assigned there, so one configured
   * adapter can be reused across many parses.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<HitchFaceBookFriend> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> avatarAdapter;
    private final TypeAdapter<String> tokenAdapter;
    private String defaultName = null;
    private String defaultAvatar = null;
    private String defaultToken = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.avatarAdapter = gson.getAdapter(String.class);
      this.tokenAdapter = gson.getAdapter(String.class);
    }

    /**
     * Setters return this for chaining and affect only reads that start after the call.
     */
    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultAvatar(String defaultAvatar) {
      this.defaultAvatar = defaultAvatar;
      return this;
    }

    public GsonTypeAdapter setDefaultToken(String defaultToken) {
      this.defaultToken = defaultToken;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, HitchFaceBookFriend object) throws IOException {
      // A null object becomes a single JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Output always lists the keys name, avatar and token in that order, e.g.
      // {"name":"a","avatar":"b","token":"c"}. Whether null fields appear depends on the writer's
      // serializeNulls setting.
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("avatar");
      avatarAdapter.write(jsonWriter, object.avatar());
      jsonWriter.name("token");
      tokenAdapter.write(jsonWriter, object.token());
      jsonWriter.endObject();
    }

    @Override
    public HitchFaceBookFriend read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals begin as the defaults, so any key missing from the input keeps its default value.
      String defaultName = this.defaultName;
      String defaultAvatar = this.defaultAvatar;
      String defaultToken = this.defaultToken;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null values are consumed and ignored rather than stored. For example,
        // {"token":null} read by an adapter with a default token keeps that default instead of
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            break;
          }
          case "avatar": {
            defaultAvatar = avatarAdapter.read(jsonReader);
            break;
          }
          case "token": {
            defaultToken = tokenAdapter.read(jsonReader);
            break;
          }
          // Any other key has its entire value skipped, nested content included.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // When a key appears more than once, its last non-null value is the one used.
      return new AutoValue_HitchFaceBookFriend(
          defaultName,
          defaultAvatar,
          defaultToken);
    }
  }

}
