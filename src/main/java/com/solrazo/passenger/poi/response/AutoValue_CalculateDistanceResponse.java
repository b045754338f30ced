/*
 * Constructs the concrete response and provides a Gson TypeAdapter that maps it to and from a JSON
 * object with one "result" key. The nested value is handled by whatever adapter Gson supplies for
 * CalculatedDistance. An optional default fills in the result when the key is absent or null.
 */
package com.solrazo.passenger.poi.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CalculateDistanceResponse extends $AutoValue_CalculateDistanceResponse {

  AutoValue_CalculateDistanceResponse(
      CalculateDistanceResponse.CalculatedDistance result) {
    super(result);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CalculateDistanceResponse> {
    private final TypeAdapter<CalculateDistanceResponse.CalculatedDistance> resultAdapter;
    /**
     * Starts null, so a missing "result" produces a response with a null result unless
     * setDefaultResult was called before reading.
     */
    private CalculateDistanceResponse.CalculatedDistance defaultResult = null;

    public GsonTypeAdapter(Gson gson) {
      this.resultAdapter = gson.getAdapter(CalculateDistanceResponse.CalculatedDistance.class);
    }

    /**
     * Returns this so it can be chained after construction. It affects only later read calls.
     */
    public GsonTypeAdapter setDefaultResult(
        CalculateDistanceResponse.CalculatedDistance defaultResult) {
      this.defaultResult = defaultResult;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CalculateDistanceResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The result is passed on even when null, and the nested adapter decides how to write it.
      jsonWriter.name("result");
      resultAdapter.write(jsonWriter, object.result());
      jsonWriter.endObject();
    }

    @Override
    public CalculateDistanceResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
        jsonReader.beginObject();
        CalculateDistanceResponse.CalculatedDistance result = defaultResult;
        while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // A key whose value is null is consumed and skipped, so it keeps the default instead of
          // overwriting it.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            continue;
          }
          switch (_name) {
            case "result": {
              result = resultAdapter.read(jsonReader);
              break;
            }
            // An unknown key's whole value, including any nested object, is consumed, so extra
            // fields do not break parsing.
            default: {
              jsonReader.skipValue();
            }
          }
        }
        jsonReader.endObject();
        return new AutoValue_CalculateDistanceResponse(result);
    }
  }

}
