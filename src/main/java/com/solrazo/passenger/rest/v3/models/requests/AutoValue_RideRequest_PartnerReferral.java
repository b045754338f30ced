/*
 * Reads and writes a RideRequest.PartnerReferral as a JSON object with sourceId and campaignName
 * string keys, delegating each value to a String adapter obtained from Gson. Reading starts from
 * defaults set through the chained setters, replaces them with any non-null values found, ignores
 * unknown keys and builds the value once the object ends. Writing emits both keys in a fixed
 * order, nulls included.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RideRequest_PartnerReferral extends $AutoValue_RideRequest_PartnerReferral {
  AutoValue_RideRequest_PartnerReferral(final String sourceId, final String campaignName) {
    super(sourceId, campaignName);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<RideRequest.PartnerReferral> {
    private final TypeAdapter<String> sourceIdAdapter;
    private final TypeAdapter<String> campaignNameAdapter;
    /**
     * Both defaults start null, so reading {} yields a referral with two null fields.
     */
    private String defaultSourceId = null;
    private String defaultCampaignName = null;
    public GsonTypeAdapter(Gson gson) {
      this.sourceIdAdapter = gson.getAdapter(String.class);
      this.campaignNameAdapter = gson.getAdapter(String.class);
    }
    public GsonTypeAdapter setDefaultSourceId(String defaultSourceId) {
      this.defaultSourceId = defaultSourceId;
      return this;
    }
    public GsonTypeAdapter setDefaultCampaignName(String defaultCampaignName) {
      this.defaultCampaignName = defaultCampaignName;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, RideRequest.PartnerReferral object) throws IOException {
      // A null referral is written as JSON null instead of an object.
      if(object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("sourceId");
      sourceIdAdapter.write(jsonWriter, object.sourceId());
      jsonWriter.name("campaignName");
      campaignNameAdapter.write(jsonWriter, object.campaignName());
      jsonWriter.endObject();
    }
    @Override
    public RideRequest.PartnerReferral read(JsonReader jsonReader) throws IOException {
      // JSON null reads back as a null referral.
      if(jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String sourceId = defaultSourceId;
      String campaignName = defaultCampaignName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls keep the default value
        if(jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // For example, {"sourceId":"a","extra":1} sets sourceId to "a", skips extra and leaves
        // campaignName at its default.
        switch (_name) {
          case "sourceId": {
            sourceId = sourceIdAdapter.read(jsonReader);
            continue;
          }
          case "campaignName": {
            campaignName = campaignNameAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built only after endObject has consumed the closing brace, so the reader is left after
      // this object.
      return new AutoValue_RideRequest_PartnerReferral(sourceId, campaignName);
    }
  }
}
