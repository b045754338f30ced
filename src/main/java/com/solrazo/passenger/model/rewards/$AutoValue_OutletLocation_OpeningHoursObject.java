/*
 * Converts opening-hours values to and from a JSON object with the keys open, close, alwaysClose
 * and alwaysOpen, using a Gson TypeAdapter nested in an abstract class whose constructor only
 * forwards the four values to its superclass. The adapter gets its per-field adapters from the
 * Gson instance once, at construction. Its chained setters store defaults that every read() starts
 * from, so they must be called before reading to take effect. write() emits all four keys in a
 * fixed order. read() accepts the keys in any order, keeps the default for a missing or JSON-null
 * key, and skips unknown keys.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_OutletLocation_OpeningHoursObject
    extends $$AutoValue_OutletLocation_OpeningHoursObject {
  $AutoValue_OutletLocation_OpeningHoursObject(
      String open,
      String close,
      boolean alwaysClose,
      boolean alwaysOpen) {
    super(open, close, alwaysClose, alwaysOpen);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OutletLocation.OpeningHoursObject> {
    private final TypeAdapter<String> openAdapter;
    private final TypeAdapter<String> closeAdapter;
    private final TypeAdapter<Boolean> alwaysCloseAdapter;
    private final TypeAdapter<Boolean> alwaysOpenAdapter;
    /**
     * These are the starting values for read(). A setter replaces one for every later read on this
     * adapter instance.
     */
    private String defaultOpen = null;
    private String defaultClose = null;
    private boolean defaultAlwaysClose = false;
    private boolean defaultAlwaysOpen = false;

    public GsonTypeAdapter(Gson gson) {
      this.openAdapter = gson.getAdapter(String.class);
      this.closeAdapter = gson.getAdapter(String.class);
      this.alwaysCloseAdapter = gson.getAdapter(Boolean.class);
      this.alwaysOpenAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Returns this so that setters can be chained onto the constructor call.
     */
    public GsonTypeAdapter setDefaultOpen(String defaultOpen) {
      this.defaultOpen = defaultOpen;
      return this;
    }

    public GsonTypeAdapter setDefaultClose(String defaultClose) {
      this.defaultClose = defaultClose;
      return this;
    }

    public GsonTypeAdapter setDefaultAlwaysClose(boolean defaultAlwaysClose) {
      this.defaultAlwaysClose = defaultAlwaysClose;
      return this;
    }

    public GsonTypeAdapter setDefaultAlwaysOpen(boolean defaultAlwaysOpen) {
      this.defaultAlwaysOpen = defaultAlwaysOpen;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OutletLocation.OpeningHoursObject object) throws IOException {
      // A null value is written as JSON null, not as an empty object, which mirrors the null check
      // at the start of read().
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("open");
      openAdapter.write(jsonWriter, object.open());
      jsonWriter.name("close");
      closeAdapter.write(jsonWriter, object.close());
      jsonWriter.name("alwaysClose");
      alwaysCloseAdapter.write(jsonWriter, object.alwaysClose());
      jsonWriter.name("alwaysOpen");
      alwaysOpenAdapter.write(jsonWriter, object.alwaysOpen());
      jsonWriter.endObject();
    }

    @Override
    public OutletLocation.OpeningHoursObject read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String open = defaultOpen;
      String close = defaultClose;
      boolean alwaysClose = defaultAlwaysClose;
      boolean alwaysOpen = defaultAlwaysOpen;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a JSON null keeps the default. It also keeps a null Boolean from being unboxed
        // into the boolean locals, which would throw NullPointerException. Example:
        // {"open":"09:00","alwaysOpen":null,"extra":1} yields open "09:00", close and alwaysClose
        // from their defaults, alwaysOpen from its default (false unless set), and extra skipped.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value wins, because each case overwrites its local.
        switch (_name) {
          case "open": {
            open = openAdapter.read(jsonReader);
            break;
          }
          case "close": {
            close = closeAdapter.read(jsonReader);
            break;
          }
          case "alwaysClose": {
            alwaysClose = alwaysCloseAdapter.read(jsonReader);
            break;
          }
          case "alwaysOpen": {
            alwaysOpen = alwaysOpenAdapter.read(jsonReader);
            break;
          }
          // Consumes the value of an unknown key so the reader is positioned at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_OutletLocation_OpeningHoursObject(open, close, alwaysClose, alwaysOpen);
    }
  }
}
