/*
 * Represents the PIN part of the profile response as a single boolean and converts it to and from
 * a JSON object with one name, exist. Equality compares against any PIN through its exist()
 * accessor, and the hash depends only on that boolean. The nested adapter has no configurable
 * defaults.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AppStartProfileResponse_PIN extends AppStartProfileResponse.PIN {

  private final boolean exist;

  AutoValue_AppStartProfileResponse_PIN (
      final boolean exist) {
    this.exist = exist;
  }

  @Override
  public boolean exist() {
    return exist;
  }

  @Override
  public String toString() {
    return "PIN{exist=" + exist + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PIN implementation, not only this class, comparing through the accessor, so two
    // different implementations with the same flag are equal.
    if (o instanceof AppStartProfileResponse.PIN) {
      AppStartProfileResponse.PIN that = (AppStartProfileResponse.PIN) o;
      return this.exist == that.exist();
    }
    return false;
  }

  /**
   * Uses the standard Boolean hash values: true gives 1231 ^ 1000003 = 1001100 and false gives
   * 1237 ^ 1000003 = 1001110.
   */
  @Override
  public int hashCode() {
    // 1000003 (0xf4243) is the multiplier of the single-field hash
    return (exist ? 1231 : 1237) ^ 1000003;
  }

  /**
   * Adapter keyed by the name exist. A missing or null exist reads as false.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AppStartProfileResponse.PIN> {
    private final TypeAdapter<Boolean> existAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.existAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, AppStartProfileResponse.PIN object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("exist");
      existAdapter.write(jsonWriter, object.exist());
      jsonWriter.endObject();
    }

    @Override
    public AppStartProfileResponse.PIN read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean exist = false;
      while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // A null value is consumed and the flag stays false; any other name is skipped, and a
          // repeated exist keeps the last value read.
          if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              continue;
          }
          switch (_name) {
            case "exist": {
              exist = existAdapter.read(jsonReader);
              break;
            }
            default: {
              jsonReader.skipValue();
            }
          }
      }
      jsonReader.endObject();
      return new AutoValue_AppStartProfileResponse_PIN(exist);
    }
  }
}
