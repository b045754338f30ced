/*
 * Converts Place.Details values to and from JSON objects with two string keys, "address" and
 * "keywords". write emits both keys in a fixed order through Gson's String adapter, even when a
 * value is null. read starts from this adapter's defaults, overwrites each one from any non-null
 * JSON value, ignores other keys and builds an AutoValue_Place_Details. A setter changes the
 * default for every later read on the same adapter instance.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Place_Details extends $$AutoValue_Place_Details {

    $AutoValue_Place_Details(String address, String keywords) {
        super(address, keywords);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Place.Details> {
        private final TypeAdapter<String> addressAdapter;
        private final TypeAdapter<String> keywordsAdapter;
        private String defaultAddress = null;
        private String defaultKeywords = null;

        /**
         * Both properties use the same String adapter lookup; keeping one field per property keeps
         * write and read symmetrical.
         */
        public GsonTypeAdapter(Gson gson) {
            this.addressAdapter = gson.getAdapter(String.class);
            this.keywordsAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }

        public GsonTypeAdapter setDefaultKeywords(String defaultKeywords) {
            this.defaultKeywords = defaultKeywords;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Place.Details object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("address");
            this.addressAdapter.write(jsonWriter, object.address());
            jsonWriter.name("keywords");
            this.keywordsAdapter.write(jsonWriter, object.keywords());
            jsonWriter.endObject();
        }

        @Override
        public Place.Details read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Work on local copies so the configured defaults survive the read; with no defaults
            // set, {} gives address null and keywords null.
            String defaultAddress = this.defaultAddress;
            String defaultKeywords = this.defaultKeywords;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value leaves the default in place, so {"address":null,"keywords":"a"}
                // reads as the default address and keywords "a".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "address": {
                        defaultAddress = this.addressAdapter.read(jsonReader);
                        break;
                    }
                    case "keywords": {
                        defaultKeywords = this.keywordsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Skipping consumes the whole value of an unknown key, so parsing carries
                        // on at the next name; a repeated known key keeps its last value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Place_Details(defaultAddress, defaultKeywords);
        }
    }

}
