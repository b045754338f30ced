/*
 * Converts a single multiplier detail, a taxi type ID string and a numeric value, to and from JSON
 * with Gson. The outer class passes both values to its parent. The nested adapter uses a String
 * adapter and a Double adapter taken from Gson once, and it fills missing or null fields from
 * defaults that start at null and 0.0.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.model.rewards.EarnPointRateResponse.MultiplierDetail;

import java.io.IOException;

/**
 * This class represents the data for a multiplier
 */
 final class AutoValue_EarnPointRateResponse_MultiplierDetail extends $AutoValue_EarnPointRateResponse_MultiplierDetail {
  /**
   * value is a primitive double, so a built detail always has a number there.
   */
  AutoValue_EarnPointRateResponse_MultiplierDetail(final String taxiTypeID, final double value) {
    super(taxiTypeID, value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MultiplierDetail> {
    private final TypeAdapter<String> taxiTypeIDAdapter;
    private final TypeAdapter<Double> valueAdapter;
    private String defaultTaxiTypeID = null;
    /**
     * Used by any read whose JSON lacks "value" or gives it as null; for example,
     * {"taxiTypeID":"x"} reads with value 0.0.
     */
    private double defaultValue = 0.0d;
    public GsonTypeAdapter(Gson gson) {
      this.taxiTypeIDAdapter = gson.getAdapter(String.class);
      this.valueAdapter = gson.getAdapter(Double.class);
    }
    public GsonTypeAdapter setDefaultTaxiTypeID(String defaultTaxiTypeID) {
      this.defaultTaxiTypeID = defaultTaxiTypeID;
      return this;
    }
    public GsonTypeAdapter setDefaultValue(double defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, MultiplierDetail object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("taxiTypeID");
      taxiTypeIDAdapter.write(jsonWriter, object.taxiTypeID());
      jsonWriter.name("value");
      // The primitive value is boxed for the Double adapter and written as a JSON number.
      valueAdapter.write(jsonWriter, object.value());
      jsonWriter.endObject();
    }
    @Override
    public MultiplierDetail read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String taxiTypeID = defaultTaxiTypeID;
      // Because the locals start from the defaults, an empty object {} still reads as taxiTypeID
      // null and value 0.0 unless other defaults were set.
      double value = defaultValue;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "taxiTypeID": {
            taxiTypeID = taxiTypeIDAdapter.read(jsonReader);
            break;
          }
          case "value": {
            // The returned Double is unboxed into the primitive local; JSON nulls were already
            // skipped above.
            value = valueAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognized keys are skipped together with their full value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EarnPointRateResponse_MultiplierDetail(taxiTypeID, value);
    }
  }
}
