/*
 * Concrete AppFeatureResponse plus the Gson TypeAdapter that AppFeatureResponse.typeAdapter
 * returns. The adapter writes an object as {"features":...,"tasks":...}, passing each field to the
 * adapter taken from the Gson it was built with. It reads by walking the keys, and per-field
 * defaults cover keys that are absent, null or unknown. The defaults are mutable adapter state set
 * through the chained setters, so they must be set before read and then apply to every later read
 * from that instance.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_AppFeatureResponse extends $AutoValue_AppFeatureResponse {
    AutoValue_AppFeatureResponse(
            AppStartFeatureResponse features,
            List<String> tasks) {
        super(features, tasks);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AppFeatureResponse> {
        private final TypeAdapter<AppStartFeatureResponse> featuresAdapter;
        private final TypeAdapter<List<String>> tasksAdapter;
        private AppStartFeatureResponse defaultFeatures = null;
        private List<String> defaultTasks = null;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.featuresAdapter = gson.getAdapter(AppStartFeatureResponse.class);
            // TypeToken.getParameterized builds the List<String> type at runtime. Casting it to
            // the parameterized token is unchecked, hence the suppression on the constructor.
            this.tasksAdapter = gson.getAdapter((TypeToken<List<String>>) TypeToken.getParameterized(List.class, String.class));
        }

        public GsonTypeAdapter setDefaultFeatures(AppStartFeatureResponse defaultFeatures) {
            this.defaultFeatures = defaultFeatures;
            return this;
        }

        public GsonTypeAdapter setDefaultTasks(List<String> defaultTasks) {
            this.defaultTasks = defaultTasks;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, AppFeatureResponse object) throws IOException {
            // A null object becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("features");
            this.featuresAdapter.write(jsonWriter, object.features());
            jsonWriter.name("tasks");
            this.tasksAdapter.write(jsonWriter, object.tasks());
            jsonWriter.endObject();
        }

        @Override
        public AppFeatureResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads as a null AppFeatureResponse, not as an instance with
            // null fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            AppStartFeatureResponse features = this.defaultFeatures;
            List<String> tasks = this.defaultTasks;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit null values are consumed and skipped, so {"tasks":null} leaves tasks at
                // defaultTasks, which is null unless setDefaultTasks was called.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "features": {
                        features = this.featuresAdapter.read(jsonReader);
                        break;
                    }
                    case "tasks": {
                        tasks = this.tasksAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their whole value skipped, nested objects and arrays
                    // included, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_AppFeatureResponse(
                    features,
                    tasks);
        }
    }
}
