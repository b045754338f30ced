/*
 * Converts Place values to and from JSON objects with the keys "details" and "coordinates",
 * handing each value to the Gson adapter for Place.Details or Coordinates. write emits both keys
 * in a fixed order, even when a value is null. read starts from this adapter's defaults, replaces
 * each one with any non-null JSON value it finds, and builds an AutoValue_Place from the result.
 * The setters change the defaults for every later read on the same adapter instance, so call them
 * during setup, before the adapter is used.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Place extends $$AutoValue_Place {

    $AutoValue_Place(Place.Details details, Coordinates coordinates) {
        super(details, coordinates);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Place> {
        private final TypeAdapter<Place.Details> detailsAdapter;
        private final TypeAdapter<Coordinates> coordinatesAdapter;
        private Place.Details defaultDetails = null;
        private Coordinates defaultCoordinates = null;

        /**
         * The field adapters are looked up once here and reused for every read and write, so Gson
         * must already be able to supply adapters for Place.Details and Coordinates.
         */
        public GsonTypeAdapter(Gson gson) {
            this.detailsAdapter = gson.getAdapter(Place.Details.class);
            this.coordinatesAdapter = gson.getAdapter(Coordinates.class);
        }

        public GsonTypeAdapter setDefaultDetails(Place.Details defaultDetails) {
            this.defaultDetails = defaultDetails;
            return this;
        }

        public GsonTypeAdapter setDefaultCoordinates(Coordinates defaultCoordinates) {
            this.defaultCoordinates = defaultCoordinates;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Place object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("details");
            this.detailsAdapter.write(jsonWriter, object.details());
            jsonWriter.name("coordinates");
            this.coordinatesAdapter.write(jsonWriter, object.coordinates());
            jsonWriter.endObject();
        }

        @Override
        public Place read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copying the defaults into locals leaves the stored defaults untouched, so one read
            // cannot leak values into the next.
            Place.Details defaultDetails = this.defaultDetails;
            Coordinates defaultCoordinates = this.defaultCoordinates;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null keeps the default, so {"details":null} reads the same as an object
                // with no "details" key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "details": {
                        defaultDetails = this.detailsAdapter.read(jsonReader);
                        break;
                    }
                    case "coordinates": {
                        defaultCoordinates = this.coordinatesAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are consumed whole, nested values included, so extra fields
                        // do not break parsing; if a key repeats, the last value wins.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Place(defaultDetails, defaultCoordinates);
        }
    }

}
