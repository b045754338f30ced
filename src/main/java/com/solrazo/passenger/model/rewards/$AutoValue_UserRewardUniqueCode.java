/*
 * Forwards code and type to the parent constructor and provides a Gson TypeAdapter that writes a
 * UserRewardUniqueCode as an object with code and type keys and reads one back. Reads build an
 * AutoValue_UserRewardUniqueCode. Defaults set through the chained setters fill any key that is
 * missing or null in the input.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UserRewardUniqueCode extends $$AutoValue_UserRewardUniqueCode {

    $AutoValue_UserRewardUniqueCode(
            String code,
            String type) {
        super(code, type);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserRewardUniqueCode> {
        private final TypeAdapter<String> codeAdapter;
        private final TypeAdapter<String> typeAdapter;
        private String defaultCode = null;
        private String defaultType = null;

        public GsonTypeAdapter(Gson gson) {
            // Both fields are strings, so both adapters are Gson's String adapter, fetched once
            // for each field.
            this.codeAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultCode(String defaultCode) {
            this.defaultCode = defaultCode;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, UserRewardUniqueCode object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Both keys are written on every call, with nulls handed to the String adapter.
            jsonWriter.beginObject();
            jsonWriter.name("code");
            codeAdapter.write(jsonWriter, object.code());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.endObject();
        }

        @Override
        public UserRewardUniqueCode read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Local copies keep each read independent of the adapter's fields. For example,
            // {"code":"A1"} with no defaults set yields code "A1" and type null.
            String defaultCode = this.defaultCode;
            String defaultType = this.defaultType;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and skipped, so it keeps the default rather
                // than clearing it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "code": {
                        defaultCode = codeAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        defaultType = typeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped. For a duplicate key, the later value
                        // overwrites the earlier one in the local.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserRewardUniqueCode(
                    defaultCode,
                    defaultType);
        }
    }
}
