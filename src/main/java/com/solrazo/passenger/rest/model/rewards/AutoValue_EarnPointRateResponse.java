/*
 * Reads and writes the point earning rate response as JSON with Gson: a numeric point-to-point
 * rate, a point-to-currency rate carried as a string, and a list of earn point entries. The
 * concrete class only forwards its three values to its parent. The nested adapter fetches a
 * Double, a String and a List adapter from Gson once and uses them on every call. Fields missing
 * from the JSON or given as null take the adapter's defaults, which start at 0.0, null and null.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Represents rate of information related to point exchange rates and available point earning
 */
final class AutoValue_EarnPointRateResponse extends $AutoValue_EarnPointRateResponse {
  /**
   * Both rates and the list go straight to the parent; nothing is validated here.
   */
  AutoValue_EarnPointRateResponse(final double pointToPointExchangeRate, final String pointToCurrencyExchangeRate, final List<EarnPointInfo> pointEarnInfo) {
    super(pointToPointExchangeRate, pointToCurrencyExchangeRate, pointEarnInfo);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EarnPointRateResponse> {
    private final TypeAdapter<Double> pointToPointExchangeRateAdapter;
    private final TypeAdapter<String> pointToCurrencyExchangeRateAdapter;
    /**
     * The list adapter decodes each element with whatever adapter Gson resolves for EarnPointInfo.
     */
    private final TypeAdapter<List<EarnPointInfo>> pointEarnInfoAdapter;
    /**
     * This is a primitive default, so a read with no rate field yields 0.0 unless
     * setDefaultPointToPointExchangeRate was called first.
     */
    private double defaultPointToPointExchangeRate = 0.0d;
    private String defaultPointToCurrencyExchangeRate = null;
    private List<EarnPointInfo> defaultPointEarnInfo = null;
    public GsonTypeAdapter(Gson gson) {
      this.pointToPointExchangeRateAdapter = gson.getAdapter(Double.class);
      this.pointToCurrencyExchangeRateAdapter = gson.getAdapter(String.class);
      this.pointEarnInfoAdapter = (TypeAdapter<List<EarnPointInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, EarnPointInfo.class));
    }
    public GsonTypeAdapter setDefaultPointToPointExchangeRate(double defaultPointToPointExchangeRate) {
      this.defaultPointToPointExchangeRate = defaultPointToPointExchangeRate;
      return this;
    }
    public GsonTypeAdapter setDefaultPointToCurrencyExchangeRate(String defaultPointToCurrencyExchangeRate) {
      this.defaultPointToCurrencyExchangeRate = defaultPointToCurrencyExchangeRate;
      return this;
    }
    public GsonTypeAdapter setDefaultPointEarnInfo(List<EarnPointInfo> defaultPointEarnInfo) {
      this.defaultPointEarnInfo = defaultPointEarnInfo;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, EarnPointRateResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("pointToPointExchangeRate");
      // The double is boxed to Double for its adapter and written as a JSON number, while the
      // currency rate that follows is written as a JSON string.
      pointToPointExchangeRateAdapter.write(jsonWriter, object.pointToPointExchangeRate());
      jsonWriter.name("pointToCurrencyExchangeRate");
      pointToCurrencyExchangeRateAdapter.write(jsonWriter, object.pointToCurrencyExchangeRate());
      jsonWriter.name("pointEarnInfo");
      pointEarnInfoAdapter.write(jsonWriter, object.pointEarnInfo());
      jsonWriter.endObject();
    }
    @Override
    public EarnPointRateResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each field starts at its default and is overwritten only when its key appears with a
      // non-null value. For example, {"pointEarnInfo":[]} gives a rate of 0.0, a null currency
      // rate and an empty list.
      double pointToPointExchangeRate = defaultPointToPointExchangeRate;
      String pointToCurrencyExchangeRate = defaultPointToCurrencyExchangeRate;
      List<EarnPointInfo> pointEarnInfo = defaultPointEarnInfo;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "pointToPointExchangeRate": {
            // The returned Double is unboxed into the primitive local; JSON nulls were already
            // skipped above.
            pointToPointExchangeRate = pointToPointExchangeRateAdapter.read(jsonReader);
            break;
          }
          case "pointToCurrencyExchangeRate": {
            pointToCurrencyExchangeRate = pointToCurrencyExchangeRateAdapter.read(jsonReader);
            break;
          }
          case "pointEarnInfo": {
            pointEarnInfo = pointEarnInfoAdapter.read(jsonReader);
            break;
          }
          // Keys other than the three known ones are skipped together with their value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EarnPointRateResponse(pointToPointExchangeRate, pointToCurrencyExchangeRate, pointEarnInfo);
    }
  }
}
