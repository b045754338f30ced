/*
 * Converts RewardCta values to and from a JSON object with the string keys "launch", "download"
 * and "smartlink", and builds the concrete value from the parsed strings. The nested
 * GsonTypeAdapter gets one String adapter per key from the supplied Gson. Its chainable setters
 * fix the value a field takes when its key is absent or null in the input. Call them before
 * reading, because read picks up the defaults when it starts.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RewardCta extends $AutoValue_RewardCta {

    AutoValue_RewardCta(final String launch,
        final String download,
        final String smartlink) {
        super(launch,
                download,
                smartlink);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RewardCta> {
        private final TypeAdapter<String> launchAdapter;
        private final TypeAdapter<String> downloadAdapter;
        private final TypeAdapter<String> smartlinkAdapter;

        /**
         * The defaults start as null, so if no setter is called, a missing key yields a null
         * field.
         */
        private String defaultLaunch = null;
        private String defaultDownload = null;
        private String defaultSmartlink = null;

        public GsonTypeAdapter(final Gson gson) {
            this.launchAdapter = gson.getAdapter(String.class);
            this.downloadAdapter = gson.getAdapter(String.class);
            this.smartlinkAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultLaunch(String defaultLaunch) {
            this.defaultLaunch = defaultLaunch;
            return this;
        }

        public GsonTypeAdapter setDefaultDownload(String defaultDownload) {
            this.defaultDownload = defaultDownload;
            return this;
        }

        public GsonTypeAdapter setDefaultSmartlink(String defaultSmartlink) {
            this.defaultSmartlink = defaultSmartlink;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final RewardCta object) throws IOException {
            // A null value is written as a JSON null rather than an empty object, which mirrors
            // read returning null for a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All three keys are written on every call, in a fixed order, and each value goes
            // through its String adapter.
            jsonWriter.beginObject();
            jsonWriter.name("launch");
            launchAdapter.write(jsonWriter, object.launch());
            jsonWriter.name("download");
            downloadAdapter.write(jsonWriter, object.download());
            jsonWriter.name("smartlink");
            smartlinkAdapter.write(jsonWriter, object.smartlink());
            jsonWriter.endObject();
        }

        @Override
        public RewardCta read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field starts from its default, so absent keys keep it. For example, with
            // defaultDownload set to "d", the input {"launch":"x","download":null} gives launch
            // "x" and download "d".
            String launch = defaultLaunch;
            String download = defaultDownload;
            String smartlink = defaultSmartlink;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so it never overrides the default. Calling
                // nextNull is required here, because otherwise the reader would still sit on the
                // null token when the switch runs.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key repeats, the last non-null value wins. Unknown keys are skipped, so
                // extra fields in the input do not stop parsing.
                switch (_name) {
                    case "launch": {
                        launch = launchAdapter.read(jsonReader);
                        break;
                    }
                    case "download": {
                        download = downloadAdapter.read(jsonReader);
                        break;
                    }
                    case "smartlink": {
                        smartlink = smartlinkAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RewardCta(launch, download, smartlink);
        }

    }

}
