/*
 * Reads and writes one eligible POI as a JSON object. Each nested value goes to the adapter the
 * supplied Gson provides for its type: String for the id, plus RewardEligibility.Address,
 * SolraZoPOI.LatLong and Double. In both directions, latLng maps to "coordinate" and
 * distanceBetween maps to "distance_between". Chainable setters fix the fallback for id, address
 * and latLng when a key is missing or null. The distance has no setter and so no default.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.poi.model.SolraZoPOI;

import java.io.IOException;

/**
 * One eligible POI with id, address, coordinates and distance, serialized to JSON under "id",
 * "address", "coordinate" and "distance_between".
 */
final class AutoValue_RewardEligibility_EligiblePoi extends $AutoValue_RewardEligibility_EligiblePoi {

    AutoValue_RewardEligibility_EligiblePoi(final String id,
        final RewardEligibility.Address address,
        final SolraZoPOI.LatLong latLng,
        final Double distanceBetween) {
        super(id,
                address,
                latLng,
                distanceBetween);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RewardEligibility.EligiblePoi> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<RewardEligibility.Address> addressAdapter;
        private final TypeAdapter<SolraZoPOI.LatLong> latLngAdapter;
        private final TypeAdapter<Double> distanceBetweenAdapter;

        private String defaultId = null;
        private RewardEligibility.Address defaultAddress = null;
        /**
         * There is no default field for distanceBetween, and read always starts it at null.
         */
        private SolraZoPOI.LatLong defaultLatLng = null;

        public GsonTypeAdapter(final Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.addressAdapter = gson.getAdapter(RewardEligibility.Address.class);
            this.latLngAdapter = gson.getAdapter(SolraZoPOI.LatLong.class);
            this.distanceBetweenAdapter = gson.getAdapter(Double.class);
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultAddress(RewardEligibility.Address defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }

        public GsonTypeAdapter setDefaultLatLng(SolraZoPOI.LatLong defaultLatLng) {
            this.defaultLatLng = defaultLatLng;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final RewardEligibility.EligiblePoi object) throws IOException {
            // A null object is written as a JSON null, which mirrors read returning null for a
            // JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written on each call. These key names must match the ones in read, or a
            // round trip loses the field.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("address");
            addressAdapter.write(jsonWriter, object.address());
            jsonWriter.name("coordinate");
            latLngAdapter.write(jsonWriter, object.latLng());
            jsonWriter.name("distance_between");
            distanceBetweenAdapter.write(jsonWriter, object.distanceBetween());
            jsonWriter.endObject();
        }

        @Override
        public RewardEligibility.EligiblePoi read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String id = defaultId;
            RewardEligibility.Address address = defaultAddress;
            SolraZoPOI.LatLong latLng = defaultLatLng;
            // The distance begins as null, so an object that lacks "distance_between" or carries
            // it as null gives a null Double, not 0.0. For example,
            // {"id":"p1","distance_between":12.5} gives id "p1" and distance 12.5, with address
            // and latLng taken from their defaults.
            Double distanceBetween = null;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so it never replaces a default. If a key
                // repeats, the last non-null value wins.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "address": {
                        address = addressAdapter.read(jsonReader);
                        break;
                    }
                    case "coordinate": {
                        latLng = latLngAdapter.read(jsonReader);
                        break;
                    }
                    case "distance_between": {
                        distanceBetween = distanceBetweenAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes the whole value of an unknown key, including nested
                    // objects or arrays. This keeps the loop aligned on the next name.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RewardEligibility_EligiblePoi(id, address, latLng, distanceBetween);
        }

    }

}
