/*
 * Concrete AppStartFeatureResponse and the Gson TypeAdapter that
 * AppStartFeatureResponse.typeAdapter returns. Writing emits "profile" then "application", each
 * through the adapter Gson supplies for that type. Reading walks the object's keys and fills each
 * field from its sub-adapter. Otherwise a field keeps the default from setDefaultProfile or
 * setDefaultApplication, and both defaults start as null.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AppStartFeatureResponse extends $AutoValue_AppStartFeatureResponse {
    AutoValue_AppStartFeatureResponse(
            AppStartProfileResponse profile,
            AppStartApplicationResponse application) {
        super(profile, application);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AppStartFeatureResponse> {
        private final TypeAdapter<AppStartProfileResponse> profileAdapter;
        private final TypeAdapter<AppStartApplicationResponse> applicationAdapter;
        private AppStartProfileResponse defaultProfile = null;
        private AppStartApplicationResponse defaultApplication = null;

        /**
         * Sub-adapters are fetched once here from the given Gson and reused for every read and
         * write. No parameterized type is involved, so no unchecked cast is needed.
         */
        public GsonTypeAdapter(Gson gson) {
            this.profileAdapter = gson.getAdapter(AppStartProfileResponse.class);
            this.applicationAdapter = gson.getAdapter(AppStartApplicationResponse.class);
        }

        /**
         * Chained setter that changes this adapter's state; call it before read() for the default
         * to take effect.
         */
        public GsonTypeAdapter setDefaultProfile(AppStartProfileResponse defaultProfile) {
            this.defaultProfile = defaultProfile;
            return this;
        }

        public GsonTypeAdapter setDefaultApplication(AppStartApplicationResponse defaultApplication) {
            this.defaultApplication = defaultApplication;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, AppStartFeatureResponse object) throws IOException {
            // A null object is written as JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("profile");
            this.profileAdapter.write(jsonWriter, object.profile());
            jsonWriter.name("application");
            this.applicationAdapter.write(jsonWriter, object.application());
            jsonWriter.endObject();
        }

        @Override
        public AppStartFeatureResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null rather than an empty AppStartFeatureResponse.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For example, {"profile":{...}} with no defaults set gives a parsed profile and a
            // null application.
            AppStartProfileResponse profile = this.defaultProfile;
            AppStartApplicationResponse application = this.defaultApplication;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit nulls are skipped, so {"application":null} keeps defaultApplication
                // instead of overwriting it with null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "profile": {
                        profile = this.profileAdapter.read(jsonReader);
                        break;
                    }
                    case "application": {
                        application = this.applicationAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key has its value skipped, so the reader stays aligned on the next
                    // name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_AppStartFeatureResponse(
                    profile,
                    application);
        }
    }
}
