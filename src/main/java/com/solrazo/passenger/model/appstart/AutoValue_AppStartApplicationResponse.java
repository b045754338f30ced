/*
 * Concrete AppStartApplicationResponse and the Gson TypeAdapter returned by
 * AppStartApplicationResponse.typeAdapter. The adapter writes the four fields in a fixed key order
 * and reads them back by name, each through a sub-adapter looked up from the Gson passed to the
 * constructor. Reading starts every field from a configurable default, so a key that is missing,
 * null or unrecognised leaves that default in place. A repeated key overwrites the earlier value.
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

final class AutoValue_AppStartApplicationResponse extends $AutoValue_AppStartApplicationResponse {
    /**
     * Takes the fields in the order read() passes them. Because the flag is a primitive boolean,
     * it can never be null here.
     */
    AutoValue_AppStartApplicationResponse(
            List<AppStartHitchRolloutResponse> hitchRollout,
            AppStartInviteResponse invite,
            AppStartSupportCallResponse supportCall,
            boolean taxiPoolinUI) {
        super(hitchRollout, invite, supportCall, taxiPoolinUI);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AppStartApplicationResponse> {
        private final TypeAdapter<List<AppStartHitchRolloutResponse>> hitchRolloutAdapter;
        private final TypeAdapter<AppStartInviteResponse> inviteAdapter;
        private final TypeAdapter<AppStartSupportCallResponse> supportCallAdapter;
        /**
         * Boxed Boolean adapter: write autoboxes the primitive, and read unboxes only after
         * non-null JSON values.
         */
        private final TypeAdapter<Boolean> taxiPoolinUIAdapter;
        private List<AppStartHitchRolloutResponse> defaultHitchRollout = null;
        private AppStartInviteResponse defaultInvite = null;
        private AppStartSupportCallResponse defaultSupportCall = null;
        /**
         * Primitive default, so an absent or null taxiPoolinUI key yields false unless
         * setDefaultTaxiPoolinUI changes it.
         */
        private boolean defaultTaxiPoolinUI = false;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            // The list element type is built at runtime with TypeToken.getParameterized, and the
            // unchecked cast is why the constructor suppresses warnings.
            this.hitchRolloutAdapter = gson.getAdapter((TypeToken<List<AppStartHitchRolloutResponse>>) TypeToken.getParameterized(List.class, AppStartHitchRolloutResponse.class));
            this.inviteAdapter = gson.getAdapter(AppStartInviteResponse.class);
            this.supportCallAdapter = gson.getAdapter(AppStartSupportCallResponse.class);
            this.taxiPoolinUIAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * The setters return this for chaining and change adapter state, so a default set here
         * affects every later read() on this instance.
         */
        public GsonTypeAdapter setDefaultHitchRollout(List<AppStartHitchRolloutResponse> defaultHitchRollout) {
            this.defaultHitchRollout = defaultHitchRollout;
            return this;
        }

        public GsonTypeAdapter setDefaultInvite(AppStartInviteResponse defaultInvite) {
            this.defaultInvite = defaultInvite;
            return this;
        }

        public GsonTypeAdapter setDefaultSupportCall(AppStartSupportCallResponse defaultSupportCall) {
            this.defaultSupportCall = defaultSupportCall;
            return this;
        }

        public GsonTypeAdapter setDefaultTaxiPoolinUI(boolean defaultTaxiPoolinUI) {
            this.defaultTaxiPoolinUI = defaultTaxiPoolinUI;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, AppStartApplicationResponse object) throws IOException {
            // A null object is written as JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Every key is always written, even when a field is null, and a null field goes to its
            // sub-adapter as null.
            jsonWriter.name("hitchRollout");
            this.hitchRolloutAdapter.write(jsonWriter, object.hitchRollout());
            jsonWriter.name("invite");
            this.inviteAdapter.write(jsonWriter, object.invite());
            jsonWriter.name("supportCall");
            this.supportCallAdapter.write(jsonWriter, object.supportCall());
            jsonWriter.name("taxiPoolinUI");
            this.taxiPoolinUIAdapter.write(jsonWriter, object.taxiPoolinUI());
            jsonWriter.endObject();
        }

        @Override
        public AppStartApplicationResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<AppStartHitchRolloutResponse> hitchRollout = this.defaultHitchRollout;
            AppStartInviteResponse invite = this.defaultInvite;
            AppStartSupportCallResponse supportCall = this.defaultSupportCall;
            // Each local starts at its default. For example, with no setters called,
            // {"invite":{...},"other":1} gives a null hitchRollout, a parsed invite, a null
            // supportCall and a false taxiPoolinUI.
            boolean taxiPoolinUI = this.defaultTaxiPoolinUI;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit nulls are consumed and skipped. This leaves the default in place and
                // keeps a JSON null away from the taxiPoolinUI unboxing below.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "hitchRollout": {
                        hitchRollout = this.hitchRolloutAdapter.read(jsonReader);
                        break;
                    }
                    case "invite": {
                        invite = this.inviteAdapter.read(jsonReader);
                        break;
                    }
                    case "supportCall": {
                        supportCall = this.supportCallAdapter.read(jsonReader);
                        break;
                    }
                    case "taxiPoolinUI": {
                        taxiPoolinUI = this.taxiPoolinUIAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised keys have their whole value skipped, nested structures
                    // included.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_AppStartApplicationResponse(
                    hitchRollout,
                    invite,
                    supportCall,
                    taxiPoolinUI);
        }
    }
}
