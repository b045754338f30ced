package com.solrazo.passenger.model.profile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete class built by the Gson adapter. All null checks live in the superclass constructor.
 */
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
     * Reads and writes GetProfileResponse as a JSON object keyed by the accessor names. Each
     * per-field adapter is fetched once, in the constructor.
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
         * Each field starts from its default before reading. Reference defaults are null, so
         * without a setter call a missing key makes construction throw NullPointerException.
         */
        private String defaultName = null;
        private GetProfileResponse.Email defaultEmail = null;
        private String defaultPhoneNumber = null;
        private String defaultCountryISOCode = null;
        private List<String> defaultLinkedProfiles = null;
        private boolean defaultEditable = false;
        private boolean defaultPinExist = false;

        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.a(String.class);
            this.emailAdapter = gson.a(GetProfileResponse.Email.class);
            this.phoneNumberAdapter = gson.a(String.class);
            this.countryISOCodeAdapter = gson.a(String.class);
            this.linkedProfilesAdapter =
                gson.a(TypeToken.getParameterized(List.class, String.class));
            this.editableAdapter = gson.a(java.lang.Boolean.class);
            this.pinExistAdapter = gson.a(java.lang.Boolean.class);
        }

        /**
         * Setters return this for chaining and only affect reads that start after the call.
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
            // A null object writes no fields and returns early. The NULL branch in read returns
            // null for the matching case.
            if (object == null) {
                jsonWriter.f();
                return;
            }
            // Keys are written in a fixed order that matches the accessors. The read side accepts
            // them in any order.
            jsonWriter.d();
            jsonWriter.a("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.a("email");
            emailAdapter.write(jsonWriter, object.email());
            jsonWriter.a("phoneNumber");
            phoneNumberAdapter.write(jsonWriter, object.phoneNumber());
            jsonWriter.a("countryISOCode");
            countryISOCodeAdapter.write(jsonWriter, object.countryISOCode());
            jsonWriter.a("linkedProfiles");
            linkedProfilesAdapter.write(jsonWriter, object.linkedProfiles());
            jsonWriter.a("editable");
            // The boolean is boxed so it can pass through the Boolean adapter.
            editableAdapter.write(jsonWriter, object.editable());
            jsonWriter.a("pinExist");
            pinExistAdapter.write(jsonWriter, object.pinExist());
            jsonWriter.e();
        }

        @Override
        public GetProfileResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.f() == JsonToken.NULL) {
                jsonReader.j();
                return null;
            }
            // Each local starts at its default and is overwritten only when its key appears. If a
            // key repeats, the last value wins.
            jsonReader.c();
            String name = defaultName;
            GetProfileResponse.Email email = defaultEmail;
            String phoneNumber = defaultPhoneNumber;
            String countryISOCode = defaultCountryISOCode;
            List<String> linkedProfiles = defaultLinkedProfiles;
            boolean editable = defaultEditable;
            boolean pinExist = defaultPinExist;
            while (jsonReader.e()) {
                String _name = jsonReader.g();
                // When the token checked is JsonToken.NULL, the key is skipped and the field keeps
                // its default instead of becoming null. This also keeps null out of the boolean
                // unboxing for editable and pinExist.
                if (jsonReader.f() == JsonToken.NULL) {
                    jsonReader.j();
                    continue;
                }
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
                        editable = editableAdapter.read(jsonReader);
                        break;
                    }
                    case "pinExist": {
                        pinExist = pinExistAdapter.read(jsonReader);
                        break;
                    }
                    // Keys not listed above fall here and set no field, so extra keys in the
                    // payload are tolerated.
                    default: {
                        jsonReader.n();
                    }
                }
            }
            jsonReader.d();
            // Throws NullPointerException if any reference field is still null. For example,
            // {"name":"A"} with no defaults set fails on the missing email.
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
