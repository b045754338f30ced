/*
 * Adds a Gson TypeAdapter for DropOff on top of the value class. write emits an object with both
 * keys. read walks the object's entries and keeps the adapter's defaults for keys that are absent
 * or null, then builds an AutoValue_DropOff. The defaults must be set with the setters before read
 * is called for them to apply.
 */
package com.solrazo.passenger.rest.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DropOff extends $$AutoValue_DropOff {

    $AutoValue_DropOff(
            int min,
            int max) {
        super(min, max);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DropOff> {
        private final TypeAdapter<Integer> minAdapter;
        private final TypeAdapter<Integer> maxAdapter;
        /**
         * Used for min when the object has no "min" key or its value is null; stays 0 unless
         * setDefaultMin is called.
         */
        private int defaultMin = 0;
        private int defaultMax = 0;

        public GsonTypeAdapter(Gson gson) {
            minAdapter = gson.getAdapter(Integer.class);
            maxAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Returns this so setters can be chained; the new value affects only later read calls.
         */
        public GsonTypeAdapter setDefaultMin(int defaultMin) {
            this.defaultMin = defaultMin;
            return this;
        }

        public GsonTypeAdapter setDefaultMax(int defaultMax) {
            this.defaultMax = defaultMax;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, DropOff object) throws IOException {
            // A null DropOff is written as JSON null, and read turns that back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("min");
            minAdapter.write(jsonWriter, object.min());
            jsonWriter.name("max");
            maxAdapter.write(jsonWriter, object.max());
            jsonWriter.endObject();
        }

        @Override
        public DropOff read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int min = this.defaultMin;
            int max = this.defaultMax;
            // Example: {"max":7,"note":"x"} with default 0 yields min 0 and max 7; if a key
            // repeats, the last value wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so the field keeps its default instead
                // of failing to unbox into an int.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "min": {
                        min = minAdapter.read(jsonReader);
                        break;
                    }
                    case "max": {
                        max = maxAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped, so extra fields in the input do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_DropOff(
                    min,
                    max);
        }
    }

}
