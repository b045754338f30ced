/*
 * Concrete AdvanceMeta with a Gson adapter. write always emits both keys, even when they are zero.
 * read starts from configurable defaults, overwrites them with any non-null minInterval or
 * maxInterval entry, skips everything else and builds the instance. The defaults must be set
 * before read is called for them to apply.
 */
package com.solrazo.passenger.rest.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Final concrete class; the adapter's read method creates it.
 */
final class AutoValue_AdvanceMeta extends $AutoValue_AdvanceMeta {

    AutoValue_AdvanceMeta(
            long minInterval,
            long maxInterval) {
        super(minInterval, maxInterval);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AdvanceMeta> {
        private final TypeAdapter<Long> minIntervalAdapter;
        private final TypeAdapter<Long> maxIntervalAdapter;
        /**
         * Fallback used when the key is absent or its value is null; 0 unless a setter changes it.
         */
        private long defaultMinInterval = 0L;
        private long defaultMaxInterval = 0L;

        public GsonTypeAdapter(Gson gson) {
            minIntervalAdapter = gson.getAdapter(Long.class);
            maxIntervalAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Returns this so the two default setters can be chained.
         */
        public GsonTypeAdapter setDefaultMinInterval(long defaultMinInterval) {
            this.defaultMinInterval = defaultMinInterval;
            return this;
        }

        public GsonTypeAdapter setDefaultMaxInterval(long defaultMaxInterval) {
            this.defaultMaxInterval = defaultMaxInterval;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, AdvanceMeta object) throws IOException {
            // A null object is written as JSON null, and read turns that back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("minInterval");
            // The long is autoboxed to Long for the adapter that Gson supplies.
            minIntervalAdapter.write(jsonWriter, object.minInterval());
            jsonWriter.name("maxInterval");
            maxIntervalAdapter.write(jsonWriter, object.maxInterval());
            jsonWriter.endObject();
        }

        @Override
        public AdvanceMeta read(JsonReader jsonReader) throws IOException {
            // A JSON null yields null, not an instance built from the defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long minInterval = this.defaultMinInterval;
            long maxInterval = this.defaultMaxInterval;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit nulls are consumed and ignored, so the Long is never null when it is
                // unboxed into the local below.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "minInterval": {
                        // If a key repeats, the last value wins.
                        minInterval = minIntervalAdapter.read(jsonReader);
                        break;
                    }
                    case "maxInterval": {
                        maxInterval = maxIntervalAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Example: {"maxInterval":60,"minInterval":null} gives minInterval 0 (the default) and
            // maxInterval 60.
            return new AutoValue_AdvanceMeta(
                    minInterval,
                    maxInterval);
        }
    }

}
