/*
 * Supplies the concrete NativeCardTopUpRequest class together with a Gson TypeAdapter that writes
 * and reads it as a JSON object. The adapter fetches one delegate adapter per property from the
 * Gson instance when it is built and uses them for that property in both directions. Reading
 * starts each property from a configurable default, overwrites it from matching keys, skips
 * unknown keys and explicit nulls, and finally passes the values to the constructor, whose null
 * checks still apply.
 */
package com.solrazo.passenger.rest.model.credit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.model.grabwallet.Payload;

import java.io.IOException;

/**
 * Only forwards to the parent constructor; all field storage and value methods live there.
 */
final class AutoValue_NativeCardTopUpRequest extends $AutoValue_NativeCardTopUpRequest {

  AutoValue_NativeCardTopUpRequest(
      String msgID,
      String brandCode,
      float amount,
      Integer rewardID,
      double latitude,
      double longitude,
      Payload payload) {
    super(msgID, brandCode, amount, rewardID, latitude, longitude, payload);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NativeCardTopUpRequest> {
    private final TypeAdapter<String> msgIDAdapter;
    private final TypeAdapter<String> brandCodeAdapter;
    private final TypeAdapter<Float> amountAdapter;
    private final TypeAdapter<Integer> rewardIDAdapter;
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    private final TypeAdapter<Payload> payloadAdapter;
    /**
     * Defaults for properties that are absent from the JSON or given as null; the set methods
     * return the adapter for chaining, and a default stays in effect for every later read.
     */
    private String defaultMsgID = null;
    private String defaultBrandCode = null;
    private float defaultAmount = 0.0f;
    private Integer defaultRewardID = null;
    private double defaultLatitude = 0.0d;
    private double defaultLongitude = 0.0d;
    private Payload defaultPayload = null;

    public GsonTypeAdapter(Gson gson) {
      this.msgIDAdapter = gson.getAdapter(String.class);
      this.brandCodeAdapter = gson.getAdapter(String.class);
      this.amountAdapter = gson.getAdapter(Float.class);
      this.rewardIDAdapter = gson.getAdapter(Integer.class);
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
      this.payloadAdapter = gson.getAdapter(Payload.class);
    }

    public GsonTypeAdapter setDefaultMsgID(String defaultMsgID) {
      this.defaultMsgID = defaultMsgID;
      return this;
    }

    public GsonTypeAdapter setDefaultBrandCode(String defaultBrandCode) {
      this.defaultBrandCode = defaultBrandCode;
      return this;
    }

    public GsonTypeAdapter setDefaultAmount(float defaultAmount) {
      this.defaultAmount = defaultAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultRewardID(Integer defaultRewardID) {
      this.defaultRewardID = defaultRewardID;
      return this;
    }

    public GsonTypeAdapter setDefaultLatitude(double defaultLatitude) {
      this.defaultLatitude = defaultLatitude;
      return this;
    }

    public GsonTypeAdapter setDefaultLongitude(double defaultLongitude) {
      this.defaultLongitude = defaultLongitude;
      return this;
    }

    public GsonTypeAdapter setDefaultPayload(Payload defaultPayload) {
      this.defaultPayload = defaultPayload;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, NativeCardTopUpRequest object) throws IOException {
      // A null request is written as JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes all seven keys in a fixed order; amount, latitude and longitude are boxed when
      // handed to their delegate adapters.
      jsonWriter.beginObject();
      jsonWriter.name("msgID");
      msgIDAdapter.write(jsonWriter, object.msgID());
      jsonWriter.name("brandCode");
      brandCodeAdapter.write(jsonWriter, object.brandCode());
      jsonWriter.name("amount");
      amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.name("rewardID");
      rewardIDAdapter.write(jsonWriter, object.rewardID());
      jsonWriter.name("latitude");
      latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.name("payload");
      payloadAdapter.write(jsonWriter, object.payload());
      jsonWriter.endObject();
    }

    @Override
    public NativeCardTopUpRequest read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and yields null rather than a request.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each property starts at its default, so a missing key keeps it; with no defaults set, a
      // missing msgID, brandCode or payload reaches the constructor as null and makes it throw
      // NullPointerException.
      String msgID = defaultMsgID;
      String brandCode = defaultBrandCode;
      float amount = defaultAmount;
      Integer rewardID = defaultRewardID;
      double latitude = defaultLatitude;
      double longitude = defaultLongitude;
      Payload payload = defaultPayload;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is skipped and leaves the default in place; for example
        // {"rewardID": null} keeps defaultRewardID.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "msgID": {
            msgID = msgIDAdapter.read(jsonReader);
            break;
          }
          case "brandCode": {
            brandCode = brandCodeAdapter.read(jsonReader);
            break;
          }
          case "amount": {
            // The Float result is unboxed into the primitive local; null values were already
            // filtered out above.
            amount = amountAdapter.read(jsonReader);
            break;
          }
          case "rewardID": {
            rewardID = rewardIDAdapter.read(jsonReader);
            break;
          }
          case "latitude": {
            latitude = latitudeAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            longitude = longitudeAdapter.read(jsonReader);
            break;
          }
          case "payload": {
            payload = payloadAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays, so extra fields
            // do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_NativeCardTopUpRequest(
          msgID,
          brandCode,
          amount,
          rewardID,
          latitude,
          longitude,
          payload);
    }
  }

}
