/*
 * Converts Vehicle values to and from JSON objects with three string keys, "plateNumber", "model"
 * and "caseNumber". write emits all three keys in a fixed order through Gson's String adapter,
 * even when values are null. read starts from this adapter's defaults, replaces each from any
 * non-null JSON value, skips all other keys and builds an AutoValue_Vehicle. The setters affect
 * every later read on the same adapter instance, so configure them before use.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Vehicle extends $$AutoValue_Vehicle {

    $AutoValue_Vehicle(String plateNumber, String model, String caseNumber) {
        super(plateNumber, model, caseNumber);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Vehicle> {
        private final TypeAdapter<String> plateNumberAdapter;
        private final TypeAdapter<String> modelAdapter;
        private final TypeAdapter<String> caseNumberAdapter;
        /**
         * All three defaults start as null, so for {} the constructor receives three nulls unless
         * defaults were set.
         */
        private String defaultPlateNumber = null;
        private String defaultModel = null;
        private String defaultCaseNumber = null;

        /**
         * All three properties get the same String adapter lookup; separate fields just keep one
         * adapter per property, matching write and read.
         */
        public GsonTypeAdapter(Gson gson) {
            this.plateNumberAdapter = gson.getAdapter(String.class);
            this.modelAdapter = gson.getAdapter(String.class);
            this.caseNumberAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultPlateNumber(String defaultPlateNumber) {
            this.defaultPlateNumber = defaultPlateNumber;
            return this;
        }

        public GsonTypeAdapter setDefaultModel(String defaultModel) {
            this.defaultModel = defaultModel;
            return this;
        }

        public GsonTypeAdapter setDefaultCaseNumber(String defaultCaseNumber) {
            this.defaultCaseNumber = defaultCaseNumber;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Vehicle object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // These key names must match the case labels in read, or a written Vehicle would not
            // read back with the same values.
            jsonWriter.name("plateNumber");
            this.plateNumberAdapter.write(jsonWriter, object.plateNumber());
            jsonWriter.name("model");
            this.modelAdapter.write(jsonWriter, object.model());
            jsonWriter.name("caseNumber");
            this.caseNumberAdapter.write(jsonWriter, object.caseNumber());
            jsonWriter.endObject();
        }

        @Override
        public Vehicle read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copies of the defaults are changed instead of the fields, so each read starts from
            // the same configured state.
            String defaultPlateNumber = this.defaultPlateNumber;
            String defaultModel = this.defaultModel;
            String defaultCaseNumber = this.defaultCaseNumber;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and the default kept, so {"model":null} reads the same
                // as an object without "model".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "plateNumber": {
                        defaultPlateNumber = this.plateNumberAdapter.read(jsonReader);
                        break;
                    }
                    case "model": {
                        defaultModel = this.modelAdapter.read(jsonReader);
                        break;
                    }
                    case "caseNumber": {
                        defaultCaseNumber = this.caseNumberAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // skipValue consumes nested objects and arrays too, so unknown keys never
                        // stop parsing; with a repeated key, the last value wins.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Vehicle(defaultPlateNumber, defaultModel, defaultCaseNumber);
        }
    }

}
