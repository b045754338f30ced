/*
 * Converts RewardEligibility values to and from a JSON object that holds a "poiUUID" string and a
 * "pois" array. Its GsonTypeAdapter asks the supplied Gson for a String adapter and for a list
 * adapter whose element type is EligiblePoi. read then fills a new instance from those two keys
 * and falls back to the defaults given through the chainable setters.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_RewardEligibility extends $AutoValue_RewardEligibility {

    AutoValue_RewardEligibility(final String poiUUID,
        final List<EligiblePoi> pois) {
        super(poiUUID,
                pois);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RewardEligibility> {
        private final TypeAdapter<String> poiUUIDAdapter;
        /**
         * Parsing of each element is left to whatever adapter the Gson instance provides for
         * EligiblePoi.
         */
        private final TypeAdapter<List<RewardEligibility.EligiblePoi>> poisAdapter;

        private String defaultPoiUUID = null;
        private List<RewardEligibility.EligiblePoi> defaultPois = null;

        public GsonTypeAdapter(final Gson gson) {
            this.poiUUIDAdapter = gson.getAdapter(String.class);
            // getParameterized builds the List<EligiblePoi> type at runtime, since a plain
            // List.class would lose the element type. The cast only restores the static generic
            // type.
            this.poisAdapter = gson.getAdapter((TypeToken<List<EligiblePoi>>) TypeToken.getParameterized(List.class, EligiblePoi.class));
        }

        public GsonTypeAdapter setDefaultPoiUUID(String defaultPoiUUID) {
            this.defaultPoiUUID = defaultPoiUUID;
            return this;
        }

        public GsonTypeAdapter setDefaultPois(List<RewardEligibility.EligiblePoi> defaultPois) {
            this.defaultPois = defaultPois;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final RewardEligibility object) throws IOException {
            // A null object is written as a JSON null. Otherwise both keys are always written,
            // even when their values are null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("poiUUID");
            poiUUIDAdapter.write(jsonWriter, object.poiUUID());
            jsonWriter.name("pois");
            poisAdapter.write(jsonWriter, object.pois());
            jsonWriter.endObject();
        }

        @Override
        public RewardEligibility read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String poiUUID = defaultPoiUUID;
            // The default list is assigned by reference. If defaultPois is set and the input lacks
            // "pois", read passes that same list reference to the constructor for each such
            // result.
            List<EligiblePoi> pois = defaultPois;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so the field keeps its default instead of
                // becoming null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Unknown keys are skipped. If a key repeats, its last non-null value is the one
                // kept.
                switch (_name) {
                    case "poiUUID": {
                        poiUUID = poiUUIDAdapter.read(jsonReader);
                        break;
                    }
                    case "pois": {
                        pois = poisAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RewardEligibility(poiUUID, pois);
        }

    }

}
