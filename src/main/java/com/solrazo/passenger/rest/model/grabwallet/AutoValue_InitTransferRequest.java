/*
 * Maps a transfer initiation request to and from JSON through Gson. The request holds a message
 * ID, a method, and a latitude/longitude pair. The class only forwards its four values to
 * $AutoValue_InitTransferRequest. The nested GsonTypeAdapter writes them as msgID, method, lat and
 * lon. When reading, it starts from per-adapter defaults and overwrites each with any non-null
 * value found, then builds a new instance.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_InitTransferRequest extends $AutoValue_InitTransferRequest {

  AutoValue_InitTransferRequest(
      final String msgId,
      final String method,
      final double latitude,
      final double longitude) {
    super(msgId, method, latitude, longitude);
  }

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  public static final class GsonTypeAdapter extends TypeAdapter<InitTransferRequest> {

    private String defaultMsgId = null;
    private String defaultMethod = null;
    // Coordinate defaults of 0.0 mean a body missing lat reads as latitude 0.0, which cannot be
    // told apart from a sent 0.
    private double defaultLatitude = 0.0;
    private double defaultLongitude = 0.0;

    private final TypeAdapter<String> msgIdAdapter;
    private final TypeAdapter<String> methodAdapter;
    // Double adapters box the coordinates on write; on read the result is unboxed into primitive
    // locals, which is reached only for non-null tokens.
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;

    // Each delegate is looked up once when the adapter is built and then reused by every read and
    // write.
    public GsonTypeAdapter(final Gson gson) {
      this.msgIdAdapter = gson.getAdapter(String.class);
      this.methodAdapter = gson.getAdapter(String.class);
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
    }

    // Setters change state on this adapter instance and return it for chaining; every later read
    // uses the new default wherever the key is absent or null.
    public GsonTypeAdapter setDefaultMsgId(final String defaultMsgId) {
      this.defaultMsgId = defaultMsgId;
      return this;
    }

    public GsonTypeAdapter setDefaultMethod(final String defaultMethod) {
      this.defaultMethod = defaultMethod;
      return this;
    }

    public GsonTypeAdapter setDefaultLatitude(final double defaultLatitude) {
      this.defaultLatitude = defaultLatitude;
      return this;
    }

    public GsonTypeAdapter setDefaultLongitude(final double defaultLongitude) {
      this.defaultLongitude = defaultLongitude;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final InitTransferRequest object)
        throws IOException {
      // A null request becomes JSON null, and read maps a null token back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The Java names latitude and longitude go out as lat and lon; the read switch relies on
      // these exact strings.
      jsonWriter.name("msgID");
      this.msgIdAdapter.write(jsonWriter, object.msgId());
      jsonWriter.name("method");
      this.methodAdapter.write(jsonWriter, object.method());
      jsonWriter.name("lat");
      this.latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("lon");
      this.longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.endObject();
    }

    @Override
    public InitTransferRequest read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // For example, with no defaults set, {"lon":103.8,"extra":[1,2]} leaves msgId and method
      // null and latitude 0.0, sets longitude to 103.8, and skips the extra array whole.
      jsonReader.beginObject();
      String msgId = this.defaultMsgId;
      String method = this.defaultMethod;
      double latitude = this.defaultLatitude;
      double longitude = this.defaultLongitude;

      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();

        // Explicit nulls are consumed and ignored, keeping the default and keeping null away from
        // the unboxing of lat or lon.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        // Each known key reads its value and continues the loop, so a repeated key overwrites the
        // earlier one; only unknown keys fall through to skipValue.
        switch (_name) {
          case "msgID":
            msgId = this.msgIdAdapter.read(jsonReader);
            continue;
          case "method":
            method = this.methodAdapter.read(jsonReader);
            continue;
          case "lat":
            latitude = this.latitudeAdapter.read(jsonReader);
            continue;
          case "lon":
            longitude = this.longitudeAdapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      // endObject succeeds because the loop has consumed every member; the collected values,
      // defaults included, then go into a new AutoValue_InitTransferRequest.
      jsonReader.endObject();
      return new AutoValue_InitTransferRequest(
          msgId,
          method,
          latitude,
          longitude);
    }
  }

}
