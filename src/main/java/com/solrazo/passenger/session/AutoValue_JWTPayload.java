/*
 * Concrete JWTPayload plus a Gson TypeAdapter that writes and reads it as a JSON object with keys
 * exp and sub. Reading starts from defaults of expiry 0 and a null userId, overwrites them for
 * each known key, skips everything else, then builds an immutable payload.
 */
package com.solrazo.passenger.session;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_JWTPayload extends $AutoValue_JWTPayload {
  AutoValue_JWTPayload(
      long expiry,
      String userID) {
    super(expiry, userID);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JWTPayload> {
    private final TypeAdapter<Long> expiryAdapter;
    private final TypeAdapter<String> userIdAdapter;
    /**
     * Defaults for absent keys; read copies them into locals, so parsing never changes the
     * adapter's own fields.
     */
    private long expiry = 0;
    private String userId = null;

    public GsonTypeAdapter(Gson gson) {
      this.expiryAdapter = gson.getAdapter(Long.class);
      this.userIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, JWTPayload object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("exp");
      // The long expiry is boxed to Long to go through the Long adapter.
      expiryAdapter.write(jsonWriter, object.getExpiry());
      jsonWriter.name("sub");
      userIdAdapter.write(jsonWriter, object.getUserId());
      jsonWriter.endObject();
    }

    @Override
    public JWTPayload read(JsonReader jsonReader) throws IOException {
      // A JSON null payload reads back as null rather than an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long expiry = this.expiry;
      String userId = this.userId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are skipped so the default stays: {"exp":null,"sub":"u1"} gives expiry 0
        // and userId "u1", rather than unboxing a null Long.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "exp": {
            // If a key repeats, the last value wins.
            expiry = expiryAdapter.read(jsonReader);
            break;
          }
          case "sub": {
            userId = userIdAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other claims in the token are skipped, so extra fields do not make parsing fail.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_JWTPayload(
          expiry,
          userId);
    }
  }
}
