/*
 * Converts GetProfileResponse.Email to and from a JSON object with the keys "address" and
 * "verified", through a Gson adapter nested in the final subclass. Reads start from settable
 * defaults, ignore explicit nulls and unknown keys, and then pass the result to the null-checking
 * constructor. An email object with no usable address and no default address therefore fails with
 * NullPointerException.
 */
package com.solrazo.passenger.model.profile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GetProfileResponse_Email extends $AutoValue_GetProfileResponse_Email {

    AutoValue_GetProfileResponse_Email(
        String address,
        boolean verified) {
        super(address, verified);
    }

    /**
     * Its two field adapters come from the Gson passed in; defaults belong to this instance and
     * apply to reads made after they are set.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GetProfileResponse.Email> {
        private final TypeAdapter<String> addressAdapter;
        private final TypeAdapter<java.lang.Boolean> verifiedAdapter;
        private String defaultAddress = null;
        private boolean defaultVerified = false;

        public GsonTypeAdapter(Gson gson) {
            this.addressAdapter = gson.getAdapter(String.class);
            this.verifiedAdapter = gson.getAdapter(java.lang.Boolean.class);
        }

        /**
         * Returns this for chaining; a non-null default lets objects without "address" still
         * build.
         */
        public GsonTypeAdapter setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }

        public GsonTypeAdapter setDefaultVerified(boolean defaultVerified) {
            this.defaultVerified = defaultVerified;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GetProfileResponse.Email object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes both keys every time, address first, with the flag boxed for the Boolean
            // adapter.
            jsonWriter.beginObject();
            jsonWriter.name("address");
            addressAdapter.write(jsonWriter, object.address());
            jsonWriter.name("verified");
            verifiedAdapter.write(jsonWriter, object.verified());
            jsonWriter.endObject();
        }

        @Override
        public GetProfileResponse.Email read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String address = defaultAddress;
            boolean verified = defaultVerified;
            // For example, {"address":"x","verified":null,"extra":1} yields address x and verified
            // equal to defaultVerified, which is false unless set; a repeated key keeps its last
            // value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "address": {
                        address = addressAdapter.read(jsonReader);
                        break;
                    }
                    case "verified": {
                        verified = verifiedAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GetProfileResponse_Email(
                address,
                verified);
        }
    }
}
