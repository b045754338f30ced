/*
 * Defines an abstract base for RideResponse.Allocation whose constructor forwards its single
 * priority string to the superclass, with a Gson TypeAdapter that writes it as {"priority": ...}
 * and reads it back. Reading starts from a default priority, null unless setDefaultPriority is
 * called, and keeps that default when the key is missing or null.
 */
package com.solrazo.passenger.rest.v3.models.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RideResponse_Allocation extends $$AutoValue_RideResponse_Allocation {

  $AutoValue_RideResponse_Allocation(
      String priority) {
    super(priority);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RideResponse.Allocation> {
    private final TypeAdapter<String> priorityAdapter;
    private String defaultPriority = null;

    public GsonTypeAdapter(Gson gson) {
      this.priorityAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultPriority(String defaultValue) {
      defaultPriority = defaultValue;
      return this;
    }

    /**
     * A null allocation becomes a JSON null, not an empty object.
     */
    @Override
    public void write(JsonWriter jsonWriter, RideResponse.Allocation object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("priority");
      priorityAdapter.write(jsonWriter, object.priority());
      jsonWriter.endObject();
    }

    @Override
    public RideResponse.Allocation read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultPriority = this.defaultPriority;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so {"priority": null} keeps the default rather
        // than clearing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "priority": {
            defaultPriority = priorityAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped with its whole value, and a repeated priority key keeps its
          // last value.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RideResponse_Allocation(defaultPriority);
    }
  }
}
