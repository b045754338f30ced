/*
 * Reads and writes a partner outlet location, a JSON object whose only key is poi, holding a
 * RewardEligibility.EligiblePoi. The GsonTypeAdapter hands the poi value to the Gson-supplied
 * adapter for that type in both directions. It handles only the surrounding object, nulls and
 * unknown keys itself.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartnerRewardDetail_PartnerOutletLocation extends $AutoValue_PartnerRewardDetail_PartnerOutletLocation {

  AutoValue_PartnerRewardDetail_PartnerOutletLocation(RewardEligibility.EligiblePoi poi) {
    super(poi);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartnerRewardDetail.PartnerOutletLocation> {
    private final TypeAdapter<RewardEligibility.EligiblePoi> poiAdapter;
    /**
     * Used when the object has no poi key or poi is null; left unset, {} reads back as a location
     * whose poi is null.
     */
    private RewardEligibility.EligiblePoi defaultPoi = null;

    public GsonTypeAdapter(Gson gson) {
      this.poiAdapter = gson.getAdapter(RewardEligibility.EligiblePoi.class);
    }

    public GsonTypeAdapter setDefaultPoi(RewardEligibility.EligiblePoi defaultPoi) {
      this.defaultPoi = defaultPoi;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PartnerRewardDetail.PartnerOutletLocation object) throws IOException {
      // A null location is written as a bare JSON null, which read turns back into null rather
      // than into an empty location.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("poi");
      poiAdapter.write(jsonWriter, object.poi());
      jsonWriter.endObject();
    }

    @Override
    public PartnerRewardDetail.PartnerOutletLocation read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      RewardEligibility.EligiblePoi poi = defaultPoi;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "poi": {
            poi = poiAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped whole, so extra fields added to this object in the JSON
            // don't break reading.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PartnerRewardDetail_PartnerOutletLocation(poi);
    }
  }
}
