/*
 * Converts AnnotatedPlace values to and from a JSON object with the keys "state" and
 * "coordinates". The constructor only passes both values to the superclass constructor.
 * GsonTypeAdapter gets the JourneyState and Coordinates adapters from the Gson instance once and
 * hands each field to them in write and read. Defaults set through the setters stay on the adapter
 * instance and seed every later read, so set them before the adapter is first used.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_AnnotatedPlace extends $$AutoValue_AnnotatedPlace {

  $AutoValue_AnnotatedPlace(
      final JourneyState state,
      final Coordinates coordinates) {
    super(state, coordinates);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<com.solrazo.passenger.rest.v3.models.AnnotatedPlace> {

    private final TypeAdapter<com.solrazo.passenger.rest.v3.models.JourneyState> stateAdapter;
    private final TypeAdapter<com.solrazo.passenger.rest.v3.models.Coordinates> coordinatesAdapter;
    /**
     * Starts as null, so reading an object without a usable "state" gives a null state unless
     * setDefaultState was called first.
     */
    private com.solrazo.passenger.rest.v3.models.JourneyState defaultState = null;
    private com.solrazo.passenger.rest.v3.models.Coordinates defaultCoordinates = null;

    public GsonTypeAdapter(Gson gson) {
      this.stateAdapter = gson.getAdapter(com.solrazo.passenger.rest.v3.models.JourneyState.class);
      this.coordinatesAdapter = gson.getAdapter(com.solrazo.passenger.rest.v3.models.Coordinates.class);
    }

    /**
     * Returns this so the default setters can be chained right after construction.
     */
    public GsonTypeAdapter setDefaultState(com.solrazo.passenger.rest.v3.models.JourneyState defaultState) {
      this.defaultState = defaultState;
      return this;
    }

    public GsonTypeAdapter setDefaultCoordinates(com.solrazo.passenger.rest.v3.models.Coordinates defaultCoordinates) {
      this.defaultCoordinates = defaultCoordinates;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, com.solrazo.passenger.rest.v3.models.AnnotatedPlace object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are always written in this order, and each nested value is written entirely by its
      // own adapter.
      jsonWriter.name("state");
      stateAdapter.write(jsonWriter, object.state());
      jsonWriter.name("coordinates");
      coordinatesAdapter.write(jsonWriter, object.coordinates());
      jsonWriter.endObject();
    }

    @Override
    public com.solrazo.passenger.rest.v3.models.AnnotatedPlace read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed so the stream stays aligned, and it becomes a null
      // AnnotatedPlace rather than an object built from defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each field starts at its default. For {"coordinates": null} the null value is skipped
      // below, so both fields keep their defaults, which are null unless set.
      com.solrazo.passenger.rest.v3.models.JourneyState state = this.defaultState;
      com.solrazo.passenger.rest.v3.models.Coordinates coordinates = this.defaultCoordinates;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order, and a repeated key overwrites the earlier value. Any other
        // key has its value skipped so the reader lands on the next name.
        switch (_name) {
          case "state": {
            state = stateAdapter.read(jsonReader);
            break;
          }
          case "coordinates": {
            coordinates = coordinatesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AnnotatedPlace(
          state,
          coordinates);
    }
  }
}
