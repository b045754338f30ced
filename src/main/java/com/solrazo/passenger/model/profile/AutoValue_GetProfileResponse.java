/*
 * Converts GetProfileResponse to and from JSON with Gson. The nested adapter writes the seven
 * components as a JSON object under their accessor names, and reads such an object back into the
 * final subclass, which only passes its arguments to the null-checking constructor. Per-field
 * defaults, set through chained setters, seed each read, and every component absent from the JSON
 * keeps its default. A missing reference component whose default is still null makes the
 * constructor throw NullPointerException.
 */
package com.solrazo.passenger.model.profile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_GetProfileResponse extends $AutoValue_GetProfileResponse {

    AutoValue_GetProfileResponse(
        String name,
        GetProfileResponse.Email email,
        String phoneNumber,
        String countryISOCode,
        List<String> linkedProfiles,
        boolean editable,
        boolean pinExist) {
        super(name, email, phoneNumber, countryISOCode, linkedProfiles, editable, pinExist);
    }

    /**
     * Field adapters are resolved once at construction and reused for every read and write; the
     * default fields are mutable state shared by all later reads on this instance.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GetProfileResponse> {
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<GetProfileResponse.Email> emailAdapter;
        private final TypeAdapter<String> phoneNumberAdapter;
        private final TypeAdapter<String> countryISOCodeAdapter;
        private final TypeAdapter<List<String>> linkedProfilesAdapter;
        private final TypeAdapter<java.lang.Boolean> editableAdapter;
        private final TypeAdapter<java.lang.Boolean> pinExistAdapter;
        /**
         * Reference defaults start as null and boolean defaults as false, so without setters a
         * JSON object lacking "email" fails construction, while a missing "editable" reads as
         * false.
         */
        private String defaultName = null;
        private GetProfileResponse.Email defaultEmail = null;
        private String defaultPhoneNumber = null;
        private String defaultCountryISOCode = null;
        private List<String> defaultLinkedProfiles = null;
        private boolean defaultEditable = false;
        private boolean defaultPinExist = false;

        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            // Uses whatever adapter this Gson instance resolves for Email, so the nested object's
            // format depends on the Gson configuration.
            this.emailAdapter = gson.getAdapter(GetProfileResponse.Email.class);
            this.phoneNumberAdapter = gson.getAdapter(String.class);
            this.countryISOCodeAdapter = gson.getAdapter(String.class);
            // The parameterized token carries the String element type, which a plain List.class
            // lookup would lose.
            this.linkedProfilesAdapter =
                gson.getAdapter((TypeToken<List<String>>) TypeToken.getParameterized(List.class, String.class));
            this.editableAdapter = gson.getAdapter(java.lang.Boolean.class);
            this.pinExistAdapter = gson.getAdapter(java.lang.Boolean.class);
        }

        /**
         * Each setter returns this so defaults can be chained, as in
         * typeAdapter(gson).setDefaultEditable(true); a new default affects only reads that start
         * after it is set.
         */
        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultEmail(GetProfileResponse.Email defaultEmail) {
            this.defaultEmail = defaultEmail;
            return this;
        }

        public GsonTypeAdapter setDefaultPhoneNumber(String defaultPhoneNumber) {
            this.defaultPhoneNumber = defaultPhoneNumber;
            return this;
        }

        public GsonTypeAdapter setDefaultCountryISOCode(String defaultCountryISOCode) {
            this.defaultCountryISOCode = defaultCountryISOCode;
            return this;
        }

        public GsonTypeAdapter setDefaultLinkedProfiles(List<String> defaultLinkedProfiles) {
            this.defaultLinkedProfiles = defaultLinkedProfiles;
            return this;
        }

        public GsonTypeAdapter setDefaultEditable(boolean defaultEditable) {
            this.defaultEditable = defaultEditable;
            return this;
        }

        public GsonTypeAdapter setDefaultPinExist(boolean defaultPinExist) {
            this.defaultPinExist = defaultPinExist;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GetProfileResponse object) throws IOException {
            // A null response is written as a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are always written in this fixed order and include every component; the
            // booleans are boxed to fit the Boolean adapters.
            jsonWriter.beginObject();
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("email");
            emailAdapter.write(jsonWriter, object.email());
            jsonWriter.name("phoneNumber");
            phoneNumberAdapter.write(jsonWriter, object.phoneNumber());
            jsonWriter.name("countryISOCode");
            countryISOCodeAdapter.write(jsonWriter, object.countryISOCode());
            jsonWriter.name("linkedProfiles");
            linkedProfilesAdapter.write(jsonWriter, object.linkedProfiles());
            jsonWriter.name("editable");
            editableAdapter.write(jsonWriter, object.editable());
            jsonWriter.name("pinExist");
            pinExistAdapter.write(jsonWriter, object.pinExist());
            jsonWriter.endObject();
        }

        @Override
        public GetProfileResponse read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields null without reading any fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the current defaults for each object, so fields absent from the
            // JSON keep them.
            String name = defaultName;
            GetProfileResponse.Email email = defaultEmail;
            String phoneNumber = defaultPhoneNumber;
            String countryISOCode = defaultCountryISOCode;
            List<String> linkedProfiles = defaultLinkedProfiles;
            boolean editable = defaultEditable;
            boolean pinExist = defaultPinExist;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key with an explicit JSON null is consumed and ignored, so {"name": null}
                // leaves name at its default instead of setting it to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key appears twice, the later value overwrites the earlier one.
                switch (_name) {
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "email": {
                        email = emailAdapter.read(jsonReader);
                        break;
                    }
                    case "phoneNumber": {
                        phoneNumber = phoneNumberAdapter.read(jsonReader);
                        break;
                    }
                    case "countryISOCode": {
                        countryISOCode = countryISOCodeAdapter.read(jsonReader);
                        break;
                    }
                    case "linkedProfiles": {
                        linkedProfiles = linkedProfilesAdapter.read(jsonReader);
                        break;
                    }
                    case "editable": {
                        // The Boolean result is unboxed; null tokens never reach here because they
                        // were skipped above.
                        editable = editableAdapter.read(jsonReader);
                        break;
                    }
                    case "pinExist": {
                        pinExist = pinExistAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // extra fields in the JSON are tolerated.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Construction enforces the non-null rule: a body with no "phoneNumber" and no default
            // set throws NullPointerException("Null phoneNumber"), after the whole object has
            // already been consumed.
            return new AutoValue_GetProfileResponse(
                name,
                email,
                phoneNumber,
                countryISOCode,
                linkedProfiles,
                editable,
                pinExist);
        }
    }
}
