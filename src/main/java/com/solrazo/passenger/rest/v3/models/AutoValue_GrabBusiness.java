/*
 * Converts a business category value, made of a Business name and a list of groups, to and from
 * JSON with Gson. GsonTypeAdapter gets a delegate for each field from the Gson instance. write
 * emits both fields, and read accepts them in any order, skips unknown keys and explicit nulls,
 * and falls back to defaults configured through chainable setters.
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

/**
 * The instance holds a Business name and a list of groups, and is built by the adapter below.
 */
final class AutoValue_GrabBusiness extends $AutoValue_GrabBusiness {

    AutoValue_GrabBusiness(Business name, List<Group> groups) {
        super(name, groups);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GrabBusiness> {
        /**
         * Both defaults start null, so a payload with neither key reads as name null and groups
         * null unless a setter supplied values.
         */
        private Business defaultName = null;
        private List<Group> defaultGroups = null;
        private final TypeAdapter<Business> nameAdapter;
        private final TypeAdapter<List<Group>> groupsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(Business.class);
            // The parameterized token keeps the element type so each list entry is parsed as a
            // Group. The unchecked cast is needed because getAdapter returns an adapter typed by
            // the raw token.
            this.groupsAdapter = (TypeAdapter<List<Group>>) gson.getAdapter(TypeToken.getParameterized(List.class, Group.class));
        }

        /**
         * Setters return this for chaining, e.g. new
         * GsonTypeAdapter(gson).setDefaultGroups(list).setDefaultName(business).
         */
        public GsonTypeAdapter setDefaultName(Business defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultGroups(List<Group> defaultGroups) {
            this.defaultGroups = defaultGroups;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GrabBusiness object) throws IOException {
            // A null value is written as a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
            }
            else {jsonWriter.beginObject();
                // The name field travels under the key categoryName, not name. read matches the
                // same key, so both sides must change together or the name is lost on a round
                // trip.
                jsonWriter.name("categoryName");
                this.nameAdapter.write(jsonWriter, object.name());
                jsonWriter.name("groups");
                this.groupsAdapter.write(jsonWriter, object.groups());
                jsonWriter.endObject();
            }
        }

        @Override
        public GrabBusiness read(JsonReader jsonReader) throws IOException {
            // A JSON null at the top level yields a null result, not one built from defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The defaults are copied into locals so each read starts from the configured values.
            // A key that is absent or explicitly null leaves its field at that default.
            Business defaultName = this.defaultName;
            List<Group> defaultGroups = this.defaultGroups;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed without calling the delegate, so for example
                // {"groups":null} keeps the default list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "categoryName": {
                        defaultName = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "groups": {
                        defaultGroups = groupsAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key, including a literal name key, is skipped with its entire
                    // value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GrabBusiness(defaultName, defaultGroups);
        }
    }
}
