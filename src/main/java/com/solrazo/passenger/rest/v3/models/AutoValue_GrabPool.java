/*
 * Converts a pool service entry to and from JSON with Gson. The entry holds a name, a Display,
 * service IDs, AdvanceMeta, payment method strings, a DropOff and HailingOptions. GsonTypeAdapter
 * resolves one delegate per field from the Gson instance at construction, so nested values such as
 * the Display go through whatever adapter that Gson supplies for their type. write emits all seven
 * fields under fixed keys. read accepts them in any order, skips unknown keys and explicit nulls,
 * and falls back to defaults set through chainable setters.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.model.AdvanceMeta;
import com.solrazo.passenger.rest.model.DropOff;

import java.io.IOException;
import java.util.List;

/**
 * The instance holds the seven pool fields and is built by the adapter below.
 */
final class AutoValue_GrabPool extends $AutoValue_GrabPool {

    AutoValue_GrabPool(String name, Display display, List<Integer> serviceIds, AdvanceMeta advanceMeta, List<String> paymentMethods, DropOff dropoff, HailingOptions hailingOptions) {
        super(name, display, serviceIds, advanceMeta, paymentMethods, dropoff, hailingOptions);
    }

    /**
     * The default fields are mutable and shared by every read through one instance, so they should
     * be configured before the adapter is first used.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GrabPool> {
        /**
         * All defaults start null, so any key missing from the JSON leaves its field null unless a
         * setter supplied a value.
         */
        private String defaultName = null;
        private Display defaultDisplay = null;
        private List<Integer> defaultServiceIds = null;
        private AdvanceMeta defaultAdvanceMeta = null;
        private List<String> defaultPaymentMethods = null;
        private DropOff defaultDropoff = null;
        private HailingOptions defaultHailingOptions = null;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Display> displayAdapter;
        private final TypeAdapter<List<Integer>> serviceIdsAdapter;
        private final TypeAdapter<AdvanceMeta> advanceMetaAdapter;
        private final TypeAdapter<List<String>> paymentMethodsAdapter;
        private final TypeAdapter<DropOff> dropoffAdapter;
        private final TypeAdapter<HailingOptions> hailingOptionsAdapter;

        /**
         * Delegates are resolved once here. The two list fields need TypeToken.getParameterized so
         * their element types are kept, plus an unchecked cast because getAdapter returns an
         * adapter typed by the raw token.
         */
        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            this.displayAdapter = gson.getAdapter(Display.class);
            this.serviceIdsAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
            this.advanceMetaAdapter = gson.getAdapter(AdvanceMeta.class);
            this.paymentMethodsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            this.dropoffAdapter = gson.getAdapter(DropOff.class);
            this.hailingOptionsAdapter = gson.getAdapter(HailingOptions.class);
        }

        /**
         * Setters return this for chaining, e.g. new
         * GsonTypeAdapter(gson).setDefaultName("pool").setDefaultPaymentMethods(list).
         */
        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultDisplay(Display defaultDisplay) {
            this.defaultDisplay = defaultDisplay;
            return this;
        }

        public GsonTypeAdapter setDefaultServiceIds(List<Integer> defaultServiceIds) {
            this.defaultServiceIds = defaultServiceIds;
            return this;
        }

        public GsonTypeAdapter setDefaultAdvanceMeta(AdvanceMeta defaultAdvanceMeta) {
            this.defaultAdvanceMeta = defaultAdvanceMeta;
            return this;
        }

        public GsonTypeAdapter setDefaultPaymentMethods(List<String> defaultPaymentMethods) {
            this.defaultPaymentMethods = defaultPaymentMethods;
            return this;
        }

        public GsonTypeAdapter setDefaultDropoff(DropOff defaultDropoff) {
            this.defaultDropoff = defaultDropoff;
            return this;
        }

        public GsonTypeAdapter setDefaultHailingOptions(HailingOptions defaultHailingOptions) {
            this.defaultHailingOptions = defaultHailingOptions;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GrabPool object) throws IOException {
            // A null GrabPool is written as a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
            }
            else {jsonWriter.beginObject();
                // Fields are written in this fixed order, and null values are passed to their
                // delegates as null.
                jsonWriter.name("name");
                this.nameAdapter.write(jsonWriter, object.name());
                jsonWriter.name("display");
                this.displayAdapter.write(jsonWriter, object.display());
                // Two keys differ from the field names: serviceIds is written as serviceIDs, and
                // advanceMeta as AdvanceMeta with a capital A. read matches the same spellings, so
                // changing only one side would drop that field on a round trip.
                jsonWriter.name("serviceIDs");
                this.serviceIdsAdapter.write(jsonWriter, object.serviceIds());
                jsonWriter.name("AdvanceMeta");
                this.advanceMetaAdapter.write(jsonWriter, object.advanceMeta());
                jsonWriter.name("paymentMethods");
                this.paymentMethodsAdapter.write(jsonWriter, object.paymentMethods());
                jsonWriter.name("dropoff");
                this.dropoffAdapter.write(jsonWriter, object.dropoff());
                jsonWriter.name("hailingOptions");
                this.hailingOptionsAdapter.write(jsonWriter, object.hailingOptions());
                jsonWriter.endObject();
            }
        }

        @Override
        public GrabPool read(JsonReader jsonReader) throws IOException {
            // A JSON null at the top level yields a null result, not one filled with defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The defaults are copied into locals so every read starts fresh from the configured
            // values.
            String defaultName = this.defaultName;
            Display defaultDisplay = this.defaultDisplay;
            List<Integer> defaultServiceIds = this.defaultServiceIds;
            AdvanceMeta defaultAdvanceMeta = this.defaultAdvanceMeta;
            List<String> defaultPaymentMethods = this.defaultPaymentMethods;
            DropOff defaultDropoff = this.defaultDropoff;
            HailingOptions defaultHailingOptions = this.defaultHailingOptions;
            // Each key is applied as it arrives. A repeated key overwrites the earlier value, so
            // {"name":"a","name":"b"} yields name "b".
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, keeping the default. For example,
                // {"dropoff":null} with a default DropOff set keeps that default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "name": {
                        defaultName = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "display": {
                        defaultDisplay = displayAdapter.read(jsonReader);
                        break;
                    }
                    // Key matching is case-sensitive, so a payload that uses serviceIds or
                    // advanceMeta reaches the default branch and is skipped.
                    case "serviceIDs": {
                        defaultServiceIds = serviceIdsAdapter.read(jsonReader);
                        break;
                    }
                    case "AdvanceMeta": {
                        defaultAdvanceMeta = advanceMetaAdapter.read(jsonReader);
                        break;
                    }
                    case "paymentMethods": {
                        defaultPaymentMethods = paymentMethodsAdapter.read(jsonReader);
                        break;
                    }
                    case "dropoff": {
                        defaultDropoff = dropoffAdapter.read(jsonReader);
                        break;
                    }
                    case "hailingOptions": {
                        defaultHailingOptions = hailingOptionsAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped along with any nested structure they carry.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor's parameter order. Any field not present in the
            // JSON arrives here as its configured default, which may be null.
            return new AutoValue_GrabPool(defaultName, defaultDisplay, defaultServiceIds, defaultAdvanceMeta, defaultPaymentMethods, defaultDropoff, defaultHailingOptions);
        }
    }
}
