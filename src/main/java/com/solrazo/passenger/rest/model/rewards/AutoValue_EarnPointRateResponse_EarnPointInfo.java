/*
 * Converts one earn point entry, a multiplier name plus its list of multiplier details, to and
 * from JSON through Gson. The outer class forwards both values to its parent constructor. The
 * nested adapter does the conversion with a String adapter and a List adapter that it looks up
 * once when it is built. Defaults set through its setters fill any field that the JSON leaves out
 * or sets to null.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.model.rewards.EarnPointRateResponse.EarnPointInfo;
import com.solrazo.passenger.rest.model.rewards.EarnPointRateResponse.MultiplierDetail;

import java.io.IOException;
import java.util.List;

/**
 * Represents information that is available on how much points can be earn on what taxi type
 */
 final class AutoValue_EarnPointRateResponse_EarnPointInfo extends $AutoValue_EarnPointRateResponse_EarnPointInfo {
  /**
   * Hands both values to the parent unchanged.
   */
  AutoValue_EarnPointRateResponse_EarnPointInfo(final String multiplierName, final List<MultiplierDetail> multiplierDetails) {
    super(multiplierName, multiplierDetails);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EarnPointInfo> {
    private final TypeAdapter<String> multiplierNameAdapter;
    private final TypeAdapter<List<MultiplierDetail>> multiplierDetailsAdapter;
    private String defaultMultiplierName = null;
    private List<MultiplierDetail> defaultMultiplierDetails = null;
    public GsonTypeAdapter(Gson gson) {
      this.multiplierNameAdapter = gson.getAdapter(String.class);
      // The parameterized type token makes Gson decode each array element as a MultiplierDetail;
      // the cast to the typed adapter is unchecked.
      this.multiplierDetailsAdapter = (TypeAdapter<List<MultiplierDetail>>) gson.getAdapter(TypeToken.getParameterized(List.class, MultiplierDetail.class));
    }
    /**
     * Returns this so defaults can be chained right after construction; a default affects only
     * reads made after it is set.
     */
    public GsonTypeAdapter setDefaultMultiplierName(String defaultMultiplierName) {
      this.defaultMultiplierName = defaultMultiplierName;
      return this;
    }
    public GsonTypeAdapter setDefaultMultiplierDetails(List<MultiplierDetail> defaultMultiplierDetails) {
      this.defaultMultiplierDetails = defaultMultiplierDetails;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, EarnPointInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Both names are always emitted. A null name or list is passed to the delegate adapter, and
      // the writer's null setting decides whether it appears in the output.
      jsonWriter.beginObject();
      jsonWriter.name("multiplierName");
      multiplierNameAdapter.write(jsonWriter, object.multiplierName());
      jsonWriter.name("multiplierDetails");
      multiplierDetailsAdapter.write(jsonWriter, object.multiplierDetails());
      jsonWriter.endObject();
    }
    @Override
    public EarnPointInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null entry rather than an object filled
      // with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String multiplierName = defaultMultiplierName;
      List<MultiplierDetail> multiplierDetails = defaultMultiplierDetails;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consumes the null so the loop can move on to the next name, and the field keeps its
        // default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "multiplierName": {
            multiplierName = multiplierNameAdapter.read(jsonReader);
            break;
          }
          case "multiplierDetails": {
            multiplierDetails = multiplierDetailsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EarnPointRateResponse_EarnPointInfo(multiplierName, multiplierDetails);
    }
  }
}
