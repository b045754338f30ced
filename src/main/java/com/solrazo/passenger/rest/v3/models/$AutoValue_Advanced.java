/*
 * Converts Advanced to and from a JSON object holding a pickupTime field, using the Gson
 * instance's Date adapter for the date itself. Reading starts from an optional default and keeps
 * the last non-null pickupTime seen, skipping other keys.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_Advanced extends $$AutoValue_Advanced {

  $AutoValue_Advanced(
      Date pickupTime) {
    super(pickupTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Advanced> {

    private final TypeAdapter<Date> pickupTimeAdapter;

    private Date defaultPickupTime = null;

    public GsonTypeAdapter(Gson gson) {
      this.pickupTimeAdapter = gson.getAdapter(Date.class);
    }

    public GsonTypeAdapter setDefaultPickupTime(Date defaultPickupTime) {
      this.defaultPickupTime = defaultPickupTime;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Advanced object) throws IOException {
      // A null object becomes JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("pickupTime");
      pickupTimeAdapter.write(jsonWriter, object.pickupTime());
      jsonWriter.endObject();
    }

    @Override
    public Advanced read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A local copy keeps each read from changing the configured default, so one adapter can be
      // reused.
      Date defaultPickupTime = this.defaultPickupTime;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, leaving the default in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "pickupTime": {
            defaultPickupTime = pickupTimeAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // When no pickupTime was read and no default was set, null is passed on here.
      return new AutoValue_Advanced(
          defaultPickupTime);
    }

  }

}
