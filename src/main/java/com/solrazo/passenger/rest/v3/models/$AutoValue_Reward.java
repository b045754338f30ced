/*
 * Converts Reward values to and from JSON objects with a string "name" and an integer "points".
 * write emits both keys in a fixed order through Gson's String and Integer adapters. read starts
 * from this adapter's defaults, overwrites them from non-null JSON values, ignores unknown keys
 * and builds an AutoValue_Reward. A setter changes the default for all later reads on the same
 * adapter.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Reward extends $$AutoValue_Reward {

    $AutoValue_Reward(String name, int points) {
        super(name, points);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Reward> {
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Integer> pointsAdapter;
        private String defaultName = null;
        /**
         * points is a primitive, so its default is 0 rather than null: {"name":"x"} reads with
         * name "x" and points 0.
         */
        private int defaultPoints = 0;

        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            this.pointsAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultPoints(int defaultPoints) {
            this.defaultPoints = defaultPoints;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Reward object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("points");
            // The int is boxed for the Integer adapter, so points is always written as a JSON
            // number.
            this.pointsAdapter.write(jsonWriter, object.points());
            jsonWriter.endObject();
        }

        @Override
        public Reward read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String defaultName = this.defaultName;
            // Local copies keep the configured defaults unchanged across reads.
            int defaultPoints = this.defaultPoints;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, which also stops a null Integer from being
                // unboxed into points below.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "name": {
                        defaultName = this.nameAdapter.read(jsonReader);
                        break;
                    }
                    case "points": {
                        // The Integer result is unboxed into the int; it cannot be null, because
                        // null tokens were skipped above.
                        defaultPoints = this.pointsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // The whole value of an unknown key is consumed so the loop stays aligned
                        // on names; a repeated key keeps its last value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Reward(defaultName, defaultPoints);
        }
    }

}
