/*
 * Converts Tracker values to and from JSON objects with the keys "eta", "coordinates",
 * "activeStepIndex" and "journey". write emits all four keys in a fixed order through one Gson
 * adapter per field. read starts each field at this adapter's default, overwrites it from any
 * non-null JSON value, skips unknown keys and passes the four results to the AutoValue_Tracker
 * constructor. The setDefault methods decide what missing or null keys become, for every later
 * read on the same adapter instance.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Tracker extends $$AutoValue_Tracker {

    $AutoValue_Tracker(Integer eta, Coordinates coordinates, int activeStepIndex, List<AnnotatedPlace> journey) {
        super(eta, coordinates, activeStepIndex, journey);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Tracker> {
        private final TypeAdapter<Integer> etaAdapter;
        private final TypeAdapter<Coordinates> coordinatesAdapter;
        private final TypeAdapter<Integer> activeStepIndexAdapter;
        private final TypeAdapter<List<AnnotatedPlace>> journeyAdapter;
        /**
         * Unless changed, eta, coordinates and journey default to null and activeStepIndex to 0;
         * for example, {"eta":5} reads as eta 5, coordinates null, index 0 and journey null.
         */
        private Integer defaultEta = null;
        private Coordinates defaultCoordinates = null;
        private int defaultActiveStepIndex = 0;
        private List<AnnotatedPlace> defaultJourney = null;

        public GsonTypeAdapter(Gson gson) {
            this.etaAdapter = gson.getAdapter(Integer.class);
            this.coordinatesAdapter = gson.getAdapter(Coordinates.class);
            this.activeStepIndexAdapter = gson.getAdapter(Integer.class);
            // The full generic type lets Gson pick an adapter that reads each list element as an
            // AnnotatedPlace. getAdapter returns a wildcard-typed adapter here, which is why the
            // cast is needed.
            this.journeyAdapter = (TypeAdapter<List<AnnotatedPlace>>) gson.getAdapter(TypeToken.getParameterized(List.class, AnnotatedPlace.class));
        }

        public GsonTypeAdapter setDefaultEta(Integer defaultEta) {
            this.defaultEta = defaultEta;
            return this;
        }

        public GsonTypeAdapter setDefaultCoordinates(Coordinates defaultCoordinates) {
            this.defaultCoordinates = defaultCoordinates;
            return this;
        }

        public GsonTypeAdapter setDefaultActiveStepIndex(int defaultActiveStepIndex) {
            this.defaultActiveStepIndex = defaultActiveStepIndex;
            return this;
        }

        public GsonTypeAdapter setDefaultJourney(List<AnnotatedPlace> defaultJourney) {
            this.defaultJourney = defaultJourney;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Tracker object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("eta");
            this.etaAdapter.write(jsonWriter, object.eta());
            jsonWriter.name("coordinates");
            this.coordinatesAdapter.write(jsonWriter, object.coordinates());
            jsonWriter.name("activeStepIndex");
            // The int is boxed for the Integer adapter, so the index is always written as a
            // number.
            this.activeStepIndexAdapter.write(jsonWriter, object.activeStepIndex());
            jsonWriter.name("journey");
            this.journeyAdapter.write(jsonWriter, object.journey());
            jsonWriter.endObject();
        }

        @Override
        public Tracker read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Integer defaultEta = this.defaultEta;
            Coordinates defaultCoordinates = this.defaultCoordinates;
            int defaultActiveStepIndex = this.defaultActiveStepIndex;
            // When "journey" is missing or null, the default list object itself goes to the
            // constructor, so every such read passes the same list reference.
            List<AnnotatedPlace> defaultJourney = this.defaultJourney;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null keeps the default, and it also keeps a null Integer from being
                // unboxed into activeStepIndex.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "eta": {
                        defaultEta = this.etaAdapter.read(jsonReader);
                        break;
                    }
                    case "coordinates": {
                        defaultCoordinates = this.coordinatesAdapter.read(jsonReader);
                        break;
                    }
                    case "activeStepIndex": {
                        // The Integer result is unboxed into the int; it cannot be null, because
                        // null tokens were skipped above.
                        defaultActiveStepIndex = this.activeStepIndexAdapter.read(jsonReader);
                        break;
                    }
                    case "journey": {
                        defaultJourney = this.journeyAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // The whole value of an unknown key is consumed so the next iteration
                        // starts at a name; a repeated known key keeps its last value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Tracker(defaultEta, defaultCoordinates, defaultActiveStepIndex, defaultJourney);
        }
    }

}
