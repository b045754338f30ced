/*
 * Passes details and url up to the parent constructor and supplies a Gson TypeAdapter that writes
 * a RewardTermsAndConditions as a JSON object and reads one back. Reading starts from per-adapter
 * defaults, which the chained setters can change. Any non-null details or url found in the JSON
 * replaces its default, and the result is built as AutoValue_RewardTermsAndConditions.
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

abstract class $AutoValue_RewardTermsAndConditions extends $$AutoValue_RewardTermsAndConditions {

    $AutoValue_RewardTermsAndConditions(
            List<String> details,
            String url) {
        super(details, url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RewardTermsAndConditions> {
        private final TypeAdapter<List<String>> detailsAdapter;
        private final TypeAdapter<String> urlAdapter;
        private List<String> defaultDetails = null;
        private String defaultUrl = null;

        public GsonTypeAdapter(Gson gson) {
            // The parameterized TypeToken makes Gson return its adapter for a list of strings
            // rather than for a raw List.
            this.detailsAdapter = gson.getAdapter((TypeToken<List<String>>) TypeToken.getParameterized(List.class, String.class));
            this.urlAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultDetails(List<String> defaultDetails) {
            this.defaultDetails = defaultDetails;
            return this;
        }

        public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RewardTermsAndConditions object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Both names are written on every call, even when the value passed to the field
            // adapter is null.
            jsonWriter.beginObject();
            jsonWriter.name("details");
            detailsAdapter.write(jsonWriter, object.details());
            jsonWriter.name("url");
            urlAdapter.write(jsonWriter, object.url());
            jsonWriter.endObject();
        }

        @Override
        public RewardTermsAndConditions read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copies the defaults into locals so a read never changes the adapter's own fields,
            // and one adapter can serve many reads. A key that is missing or null keeps its
            // default: with defaultUrl set to "x", the input {"url":null} yields url "x".
            List<String> defaultDetails = this.defaultDetails;
            String defaultUrl = this.defaultUrl;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "details": {
                        defaultDetails = detailsAdapter.read(jsonReader);
                        break;
                    }
                    case "url": {
                        defaultUrl = urlAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped, so extra fields in the input do not break parsing.
                    // For a repeated key, the last value wins.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RewardTermsAndConditions(
                    defaultDetails,
                    defaultUrl);
        }
    }
}
