/*
 * Holds display settings (icon and info URLs, promo and notes switches, a warning message, a
 * priority and a pin type) and converts them to and from JSON with Gson. GsonTypeAdapter fetches
 * one delegate adapter per field from the Gson instance. write emits every field under a fixed
 * key, and read fills fields from whichever keys appear, starting from defaults set through
 * optional chainable setters. Those defaults only affect reading, and only reads made after the
 * setter is called.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Display extends $AutoValue_Display {

    AutoValue_Display(String iconURL, String infoURL, boolean enablePromo, boolean enableNotes, String warningMessage, int priority, PinType pinType) {
        super(iconURL, infoURL, enablePromo, enableNotes, warningMessage, priority, pinType);
    }

    /**
     * One adapter instance keeps mutable default fields, so a setter changes the outcome of every
     * later read through that same instance.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Display> {
        /**
         * Defaults apply to any key that is absent or explicitly null in the JSON. The primitive
         * ones start at false and 0, so with no setters called, {} reads as promo off, notes off,
         * priority 0 and every reference field null.
         */
        private String defaultIconURL = null;
        private String defaultInfoURL = null;
        private boolean defaultEnablePromo = false;
        private boolean defaultEnableNotes = false;
        private String defaultWarningMessage = null;
        private int defaultPriority = 0;
        private PinType defaultPinType = null;
        /**
         * Delegates are fetched once at construction. The primitive fields use Gson's Boolean and
         * Integer adapters, whose results are unboxed when read.
         */
        private final TypeAdapter<String> iconURLAdapter;
        private final TypeAdapter<String> infoURLAdapter;
        private final TypeAdapter<Boolean> enablePromoAdapter;
        private final TypeAdapter<Boolean> enableNotesAdapter;
        private final TypeAdapter<String> warningMessageAdapter;
        private final TypeAdapter<Integer> priorityAdapter;
        private final TypeAdapter<PinType> pinTypeAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.iconURLAdapter = gson.getAdapter(String.class);
            this.infoURLAdapter = gson.getAdapter(String.class);
            this.enablePromoAdapter = gson.getAdapter(Boolean.class);
            this.enableNotesAdapter = gson.getAdapter(Boolean.class);
            this.warningMessageAdapter = gson.getAdapter(String.class);
            this.priorityAdapter = gson.getAdapter(Integer.class);
            this.pinTypeAdapter = gson.getAdapter(PinType.class);
        }

        /**
         * Each setter returns this so configuration can be chained, e.g. new
         * GsonTypeAdapter(gson).setDefaultPriority(5).setDefaultEnablePromo(true).
         */
        public GsonTypeAdapter setDefaultIconURL(String defaultIconURL) {
            this.defaultIconURL = defaultIconURL;
            return this;
        }

        public GsonTypeAdapter setDefaultInfoURL(String defaultInfoURL) {
            this.defaultInfoURL = defaultInfoURL;
            return this;
        }

        public GsonTypeAdapter setDefaultEnablePromo(boolean defaultEnablePromo) {
            this.defaultEnablePromo = defaultEnablePromo;
            return this;
        }

        public GsonTypeAdapter setDefaultEnableNotes(boolean defaultEnableNotes) {
            this.defaultEnableNotes = defaultEnableNotes;
            return this;
        }

        public GsonTypeAdapter setDefaultWarningMessage(String defaultWarningMessage) {
            this.defaultWarningMessage = defaultWarningMessage;
            return this;
        }

        public GsonTypeAdapter setDefaultPriority(int defaultPriority) {
            this.defaultPriority = defaultPriority;
            return this;
        }

        public GsonTypeAdapter setDefaultPinType(PinType defaultPinType) {
            this.defaultPinType = defaultPinType;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Display object) throws IOException {
            // A null Display becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
            }
            else {jsonWriter.beginObject();
                // All seven fields are written in this fixed order under these keys. Null
                // reference fields are handed to their delegates as null.
                jsonWriter.name("iconURL");
                this.iconURLAdapter.write(jsonWriter, object.iconURL());
                jsonWriter.name("infoURL");
                this.infoURLAdapter.write(jsonWriter, object.infoURL());
                jsonWriter.name("enablePromo");
                // The primitive getters are boxed to Boolean and Integer here to fit the delegate
                // types.
                this.enablePromoAdapter.write(jsonWriter, object.enablePromo());
                jsonWriter.name("enableNotes");
                this.enableNotesAdapter.write(jsonWriter, object.enableNotes());
                jsonWriter.name("warningMessage");
                this.warningMessageAdapter.write(jsonWriter, object.warningMessage());
                jsonWriter.name("priority");
                this.priorityAdapter.write(jsonWriter, object.priority());
                jsonWriter.name("pinType");
                this.pinTypeAdapter.write(jsonWriter, object.pinType());
                jsonWriter.endObject();
            }
        }

        @Override
        public Display read(JsonReader jsonReader) throws IOException {
            // A JSON null at the top level yields a null Display, not one filled with defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The defaults are copied into locals so each read starts from the configured values
            // and nothing parsed in one call carries into the next.
            String defaultIconURL = this.defaultIconURL;
            String defaultInfoURL = this.defaultInfoURL;
            boolean defaultEnablePromo = this.defaultEnablePromo;
            boolean defaultEnableNotes = this.defaultEnableNotes;
            String defaultWarningMessage = this.defaultWarningMessage;
            int defaultPriority = this.defaultPriority;
            PinType defaultPinType = this.defaultPinType;
            // Keys may arrive in any order. A repeated key overwrites the earlier value, e.g.
            // {"priority":1,"priority":3} gives priority 3.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so the field keeps its default. For
                // example, {"warningMessage":null} with a default of "x" yields "x", not null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "iconURL": {
                        defaultIconURL = iconURLAdapter.read(jsonReader);
                        break;
                    }
                    case "infoURL": {
                        defaultInfoURL = infoURLAdapter.read(jsonReader);
                        break;
                    }
                    case "enablePromo": {
                        defaultEnablePromo = enablePromoAdapter.read(jsonReader);
                        break;
                    }
                    case "enableNotes": {
                        defaultEnableNotes = enableNotesAdapter.read(jsonReader);
                        break;
                    }
                    case "warningMessage": {
                        defaultWarningMessage = warningMessageAdapter.read(jsonReader);
                        break;
                    }
                    case "priority": {
                        // Explicit nulls never reach this point because of the check above, so
                        // unboxing the Integer into the int local has a value to work with.
                        defaultPriority = priorityAdapter.read(jsonReader);
                        break;
                    }
                    case "pinType": {
                        defaultPinType = pinTypeAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Values are passed in the constructor's positional order. Adding a field means
            // updating the defaults, the locals, the switch, write and this call together.
            return new AutoValue_Display(defaultIconURL, defaultInfoURL, defaultEnablePromo, defaultEnableNotes, defaultWarningMessage, defaultPriority, defaultPinType);
        }
    }
}
