/*
 * Converts OutletLocation.City values to and from JSON objects with string keys id and name. The
 * nested Gson adapter gets a String adapter for each key when it is built and writes both keys in
 * order. On reading, it starts from the configurable defaults, replaces each one only when its key
 * carries a non-null value, and then builds an AutoValue_OutletLocation_City.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
// THIS FILE IS AUTO GENERATE. DO NOT MODIFY. TO EXTEND THIS CLASS, SEE OutletLocation.java
// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
abstract class $AutoValue_OutletLocation_City extends $$AutoValue_OutletLocation_City {

  $AutoValue_OutletLocation_City(
      String id,
      String name) {
    super(id, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OutletLocation.City> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    /**
     * Both defaults start null, so reading {} gives a null id and name unless the setters were
     * called first.
     */
    private String defaultId = null;
    private String defaultName = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OutletLocation.City object) throws IOException {
      // A null City is written as a JSON null literal.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.endObject();
    }

    @Override
    public OutletLocation.City read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = this.defaultId;
      String name = this.defaultName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored, so a null id keeps defaultId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped along with their whole value; if a key repeats, the last
          // non-null value wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject must follow the loop so the reader is past this object's closing brace before
      // the caller continues.
      jsonReader.endObject();
      return new AutoValue_OutletLocation_City(
          id,
          name);
    }
  }
}
