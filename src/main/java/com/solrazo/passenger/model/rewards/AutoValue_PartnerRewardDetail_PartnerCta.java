/*
 * Maps a partner call-to-action between its object form and JSON, with a webURL string and an
 * android value of type RewardCta. The GsonTypeAdapter resolves one adapter per field from the
 * Gson instance in its constructor. The android field is delegated entirely to whatever adapter
 * that Gson instance supplies for RewardCta, so its nested shape is decided there. Reads begin
 * from the default fields and replace them key by key.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartnerRewardDetail_PartnerCta extends $AutoValue_PartnerRewardDetail_PartnerCta {

  AutoValue_PartnerRewardDetail_PartnerCta(String webURL, RewardCta android) {
    super(webURL, android);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartnerRewardDetail.PartnerCta> {
    private final TypeAdapter<String> webURLAdapter;
    private final TypeAdapter<RewardCta> androidAdapter;
    private String defaultWebURL = null;
    private RewardCta defaultAndroid = null;

    public GsonTypeAdapter(Gson gson) {
      this.webURLAdapter = gson.getAdapter(String.class);
      // Resolved once from this Gson instance and reused for every read and write, so nested
      // android values follow that instance's configuration for RewardCta.
      this.androidAdapter = gson.getAdapter(RewardCta.class);
    }

    public GsonTypeAdapter setDefaultWebURL(String defaultWebURL) {
      this.defaultWebURL = defaultWebURL;
      return this;
    }

    public GsonTypeAdapter setDefaultAndroid(RewardCta defaultAndroid) {
      this.defaultAndroid = defaultAndroid;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PartnerRewardDetail.PartnerCta object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("webURL");
      webURLAdapter.write(jsonWriter, object.webURL());
      jsonWriter.name("android");
      androidAdapter.write(jsonWriter, object.android());
      jsonWriter.endObject();
    }

    @Override
    public PartnerRewardDetail.PartnerCta read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String webURL = defaultWebURL;
      RewardCta android = defaultAndroid;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit JSON nulls are consumed and ignored rather than assigned, so {"webURL": null}
        // keeps defaultWebURL instead of clearing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "webURL": {
            webURL = webURLAdapter.read(jsonReader);
            break;
          }
          case "android": {
            android = androidAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their whole value skipped, nested objects included, which keeps
            // the reader aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PartnerRewardDetail_PartnerCta(webURL, android);
    }
  }
}
