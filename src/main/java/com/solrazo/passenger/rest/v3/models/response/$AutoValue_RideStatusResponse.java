/*
 * Defines an abstract base for RideStatusResponse whose constructor forwards a status, a list of
 * candidates and a tracker to the superclass. A Gson TypeAdapter converts it to and from a JSON
 * object with those three keys. write emits all three keys in a fixed order, and read overwrites
 * the adapter's defaults with each non-null value it finds, skipping keys it does not know.
 * Defaults set through the chained setters apply to every later read made with the same adapter
 * instance.
 */
package com.solrazo.passenger.rest.v3.models.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.v3.models.Candidate;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.Tracker;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_RideStatusResponse extends $$AutoValue_RideStatusResponse {

  $AutoValue_RideStatusResponse(
      RideStatus status,
      List<Candidate> candidates,
      Tracker tracker) {
    super(status, candidates, tracker);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RideStatusResponse> {
    private final TypeAdapter<RideStatus> statusAdapter;
    private final TypeAdapter<List<Candidate>> candidatesAdapter;
    private final TypeAdapter<Tracker> trackerAdapter;
    private RideStatus defaultStatus = null;
    private List<Candidate> defaultCandidates = null;
    private Tracker defaultTracker = null;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(RideStatus.class);
      // The TypeToken subclass keeps the Candidate element type, so each array entry is read
      // through the Candidate adapter; a raw List would carry no element type.
      this.candidatesAdapter = gson.getAdapter(new TypeToken<List<Candidate>>() {});
      this.trackerAdapter = gson.getAdapter(Tracker.class);
    }

    public GsonTypeAdapter setDefaultStatus(RideStatus defaultValue) {
      defaultStatus = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultCandidates(List<Candidate> defaultValue) {
      defaultCandidates = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultTracker(Tracker defaultValue) {
      defaultTracker = defaultValue;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RideStatusResponse object) throws IOException {
      // A null response is written as a JSON null, matching read's handling of a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("candidates");
      candidatesAdapter.write(jsonWriter, object.candidates());
      jsonWriter.name("tracker");
      trackerAdapter.write(jsonWriter, object.tracker());
      jsonWriter.endObject();
    }

    @Override
    public RideStatusResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the adapter's defaults; with none set, an object holding only status
      // yields null candidates and a null tracker.
      RideStatus defaultStatus = this.defaultStatus;
      List<Candidate> defaultCandidates = this.defaultCandidates;
      Tracker defaultTracker = this.defaultTracker;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are consumed and leave the local untouched, so {"tracker": null} keeps
        // the default tracker.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            defaultStatus = statusAdapter.read(jsonReader);
            break;
          }
          case "candidates": {
            defaultCandidates = candidatesAdapter.read(jsonReader);
            break;
          }
          case "tracker": {
            defaultTracker = trackerAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The result is built only after the closing brace has been consumed, so the caller's reader
      // is positioned past this object.
      return new AutoValue_RideStatusResponse(defaultStatus, defaultCandidates, defaultTracker);
    }
  }
}
