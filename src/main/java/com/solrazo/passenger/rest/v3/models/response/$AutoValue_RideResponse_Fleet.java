/*
 * Defines an abstract base for RideResponse.Fleet whose constructor forwards one name string to
 * the superclass, plus a Gson TypeAdapter converting it to and from {"name": ...}. The adapter's
 * default name, null until setDefaultName is called, is what read returns for a missing or null
 * name key.
 */
package com.solrazo.passenger.rest.v3.models.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RideResponse_Fleet extends $$AutoValue_RideResponse_Fleet {

  $AutoValue_RideResponse_Fleet(
      String name) {
    super(name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RideResponse.Fleet> {
    private final TypeAdapter<String> nameAdapter;
    private String defaultName = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultValue) {
      defaultName = defaultValue;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RideResponse.Fleet object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.endObject();
    }

    @Override
    public RideResponse.Fleet read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Only an object is accepted here; a bare string such as "Fleet A" makes beginObject throw.
      jsonReader.beginObject();
      String defaultName = this.defaultName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their values, and a repeated name key keeps its last
          // value.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RideResponse_Fleet(defaultName);
    }
  }
}
