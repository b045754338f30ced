/*
 * Converts an error payload made of an int status and two strings between JSON and an immutable
 * entity. A nested Gson adapter holds one delegate adapter per field and a fallback value per
 * field. Its write method emits the three keys in a fixed order. Its read method starts each field
 * at its fallback, replaces it with any non-null value found under that key, and then builds a new
 * instance. The fallback setters change state that every later read uses, so call them before the
 * adapter goes into service.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_HitchErrorEntity extends $AutoValue_HitchErrorEntity {

  AutoValue_HitchErrorEntity(
      final int status,
      final String devMessage,
      final String arg) {
    super(status, devMessage, arg);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchErrorEntity> {
    private final TypeAdapter<Integer> statusAdapter;
    private final TypeAdapter<String> devMessageAdapter;
    private final TypeAdapter<String> argAdapter;
    /**
     * Used when "status" is missing or JSON null, so the int field never has to unbox a null.
     */
    private int defaultStatus = 0;
    private String defaultDevMessage = null;
    private String defaultArg = null;

    /**
     * Both string fields take the String adapter from the same Gson and therefore share its
     * settings.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.devMessageAdapter = gson.getAdapter(String.class);
      this.argAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultStatus(final int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultDevMessage(final String defaultDevMessage) {
      this.defaultDevMessage = defaultDevMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultArg(final String defaultArg) {
      this.defaultArg = defaultArg;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final HitchErrorEntity object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      this.statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("devMessage");
      this.devMessageAdapter.write(jsonWriter, object.devMessage());
      jsonWriter.name("arg");
      this.argAdapter.write(jsonWriter, object.arg());
      jsonWriter.endObject();
    }

    @Override
    public HitchErrorEntity read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its fallback, so a key that never appears keeps that value, and keys
      // may arrive in any order.
      int status = this.defaultStatus;
      String devMessage = this.defaultDevMessage;
      String arg = this.defaultArg;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value is consumed and ignored rather than stored. For example,
        // {"status":null,"devMessage":"x"} reads as status 0 (with the default fallback) and
        // devMessage "x".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            status = this.statusAdapter.read(jsonReader).intValue();
            break;
          }
          case "devMessage": {
            devMessage = this.devMessageAdapter.read(jsonReader);
            break;
          }
          case "arg": {
            arg = this.argAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key is skipped along with its whole value, nested content included, so
            // extra fields do not break parsing. If a key repeats, its last value wins.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_HitchErrorEntity(status, devMessage, arg);
    }
  }
}
