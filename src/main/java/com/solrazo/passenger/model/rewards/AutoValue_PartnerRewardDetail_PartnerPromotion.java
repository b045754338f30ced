/*
 * Serializes a partner promotion, made of a title string and a url string, to a JSON object and
 * parses it back. The GsonTypeAdapter writes the keys title then url. On reading it accepts them
 * in any order, starting each value from its configured default so that absent or null keys fall
 * back rather than fail.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartnerRewardDetail_PartnerPromotion extends $AutoValue_PartnerRewardDetail_PartnerPromotion {

  AutoValue_PartnerRewardDetail_PartnerPromotion(String title, String url) {
    super(title, url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartnerRewardDetail.PartnerPromotion> {
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> urlAdapter;
    /**
     * Null until setDefaultTitle is called. The setters mutate this adapter, so one instance
     * shared between callers gives all of them the same fallback.
     */
    private String defaultTitle = null;
    private String defaultUrl = null;

    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PartnerRewardDetail.PartnerPromotion object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.endObject();
    }

    @Override
    public PartnerRewardDetail.PartnerPromotion read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object is consumed and returned as null, the counterpart
      // of write's null case, so an optional promotion reads back without an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = defaultTitle;
      String url = defaultUrl;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "url": {
            url = urlAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The two collected strings go straight to the constructor; read does no checking of its own
      // on them, such as for emptiness or URL form.
      return new AutoValue_PartnerRewardDetail_PartnerPromotion(title, url);
    }
  }
}
