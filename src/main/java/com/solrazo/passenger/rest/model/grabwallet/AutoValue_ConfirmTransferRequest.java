/*
 * Maps a transfer confirmation request to and from JSON through Gson. The request holds a message
 * ID, pairing info, a method, and a latitude/longitude pair. The class only passes these five
 * values on to $AutoValue_ConfirmTransferRequest. Its nested GsonTypeAdapter writes them as msgID,
 * pairingInfo, method, lat and lon. When reading, it starts from per-adapter defaults, overwrites
 * each with any non-null value found, ignores unknown keys, and builds a new instance.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ConfirmTransferRequest extends $AutoValue_ConfirmTransferRequest {

  AutoValue_ConfirmTransferRequest(
      final String msgId,
      final String pairingInfo,
      final String method,
      final double latitude,
      final double longitude) {
    super(msgId, pairingInfo, method, latitude, longitude);
  }

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  public static final class GsonTypeAdapter extends TypeAdapter<ConfirmTransferRequest> {

    private String defaultMsgId = null;
    private String defaultPairingInfo = null;
    private String defaultMethod = null;
    // Coordinates default to 0.0, so a body without lat or lon reads as 0.0 for that coordinate,
    // the same as an explicit 0.
    private double defaultLatitude = 0.0;
    private double defaultLongitude = 0.0;

    private final TypeAdapter<String> msgIdAdapter;
    private final TypeAdapter<String> pairingInfoAdapter;
    private final TypeAdapter<String> methodAdapter;
    // Double adapters: latitude() and longitude() are boxed when written, and the Double read back
    // is unboxed into the primitive locals.
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;

    // Adapters are fetched once per instance; the three string fields each get their own
    // String.class lookup.
    public GsonTypeAdapter(final Gson gson) {
      this.msgIdAdapter = gson.getAdapter(String.class);
      this.pairingInfoAdapter = gson.getAdapter(String.class);
      this.methodAdapter = gson.getAdapter(String.class);
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
    }

    // Setters change this adapter's state and return it for chaining. A default set here applies
    // to every later read in which the key is absent or null.
    public GsonTypeAdapter setDefaultMsgId(final String defaultMsgId) {
      this.defaultMsgId = defaultMsgId;
      return this;
    }

    public GsonTypeAdapter setDefaultPairingInfo(final String defaultPairingInfo) {
      this.defaultPairingInfo = defaultPairingInfo;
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
    public void write(final JsonWriter jsonWriter, final ConfirmTransferRequest object)
        throws IOException {
      // A null request is written as JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Three wire names differ from the Java names: msgId is sent as msgID, latitude as lat and
      // longitude as lon. The read switch must match these strings.
      jsonWriter.name("msgID");
      this.msgIdAdapter.write(jsonWriter, object.msgId());
      jsonWriter.name("pairingInfo");
      this.pairingInfoAdapter.write(jsonWriter, object.pairingInfo());
      jsonWriter.name("method");
      this.methodAdapter.write(jsonWriter, object.method());
      jsonWriter.name("lat");
      this.latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("lon");
      this.longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.endObject();
    }

    @Override
    public ConfirmTransferRequest read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Locals start at the defaults. For example, with no defaults set, {"msgID":"a","lat":1.5}
      // gives msgId "a", pairingInfo null, method null, latitude 1.5 and longitude 0.0.
      jsonReader.beginObject();
      String msgId = this.defaultMsgId;
      String pairingInfo = this.defaultPairingInfo;
      String method = this.defaultMethod;
      double latitude = this.defaultLatitude;
      double longitude = this.defaultLongitude;

      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();

        // Explicit nulls are consumed and ignored. This keeps the default and also keeps null from
        // reaching the unboxing of lat or lon.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        // continue goes straight back to the loop for the next key, and only unknown keys reach
        // skipValue, which discards their whole value. A repeated key overwrites, so the last one
        // wins.
        switch (_name) {
          case "msgID":
            msgId = this.msgIdAdapter.read(jsonReader);
            continue;
          case "pairingInfo":
            pairingInfo = this.pairingInfoAdapter.read(jsonReader);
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
      // endObject needs every member consumed, and the loop ensures that because each value is
      // either read, taken as null, or skipped.
      jsonReader.endObject();
      return new AutoValue_ConfirmTransferRequest(
          msgId,
          pairingInfo,
          method,
          latitude,
          longitude);
    }
  }

}
