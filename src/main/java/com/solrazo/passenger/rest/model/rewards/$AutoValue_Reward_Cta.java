/*
 * Declares the Reward.Cta constructor and a Gson adapter that serializes its five string
 * properties, format, webURL, androidLaunch, androidDownload and androidSmartlink, under keys of
 * the same names. On reading, each property starts from a per-adapter default, takes a non-null
 * JSON value under its key if one is present, and then goes to the AutoValue_Reward_Cta
 * constructor. Defaults are plain mutable fields on the adapter, so they must be set before
 * reading and they affect every later read through that instance.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Reward_Cta extends $$AutoValue_Reward_Cta {
  $AutoValue_Reward_Cta(
      String format,
      String webURL,
      String androidLaunch,
      String androidDownload,
      String androidSmartlink) {
    super(format, webURL, androidLaunch, androidDownload, androidSmartlink);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Reward.Cta> {
    /**
     * Each property gets its own adapter from the Gson instance, all requested for String.class.
     */
    private final TypeAdapter<String> formatAdapter;
    private final TypeAdapter<String> webURLAdapter;
    private final TypeAdapter<String> androidLaunchAdapter;
    private final TypeAdapter<String> androidDownloadAdapter;
    private final TypeAdapter<String> androidSmartlinkAdapter;
    /**
     * A default stays null until its setter is called. A property absent from the JSON or given as
     * null then reads back as null.
     */
    private String defaultFormat = null;
    private String defaultWebURL = null;
    private String defaultAndroidLaunch = null;
    private String defaultAndroidDownload = null;
    private String defaultAndroidSmartlink = null;

    public GsonTypeAdapter(Gson gson) {
      this.formatAdapter = gson.getAdapter(String.class);
      this.webURLAdapter = gson.getAdapter(String.class);
      this.androidLaunchAdapter = gson.getAdapter(String.class);
      this.androidDownloadAdapter = gson.getAdapter(String.class);
      this.androidSmartlinkAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each default setter returns this, so several defaults can be chained right after
     * construction.
     */
    public GsonTypeAdapter setDefaultFormat(String defaultFormat) {
      this.defaultFormat = defaultFormat;
      return this;
    }

    public GsonTypeAdapter setDefaultWebURL(String defaultWebURL) {
      this.defaultWebURL = defaultWebURL;
      return this;
    }

    public GsonTypeAdapter setDefaultAndroidLaunch(String defaultAndroidLaunch) {
      this.defaultAndroidLaunch = defaultAndroidLaunch;
      return this;
    }

    public GsonTypeAdapter setDefaultAndroidDownload(String defaultAndroidDownload) {
      this.defaultAndroidDownload = defaultAndroidDownload;
      return this;
    }

    public GsonTypeAdapter setDefaultAndroidSmartlink(String defaultAndroidSmartlink) {
      this.defaultAndroidSmartlink = defaultAndroidSmartlink;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Reward.Cta object) throws IOException {
      // A null Cta is written as a JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All five keys are written in a fixed order. How null members appear depends on the
      // JsonWriter's null-serialization setting.
      jsonWriter.beginObject();
      jsonWriter.name("format");
      formatAdapter.write(jsonWriter, object.format());
      jsonWriter.name("webURL");
      webURLAdapter.write(jsonWriter, object.webURL());
      jsonWriter.name("androidLaunch");
      androidLaunchAdapter.write(jsonWriter, object.androidLaunch());
      jsonWriter.name("androidDownload");
      androidDownloadAdapter.write(jsonWriter, object.androidDownload());
      jsonWriter.name("androidSmartlink");
      androidSmartlinkAdapter.write(jsonWriter, object.androidSmartlink());
      jsonWriter.endObject();
    }

    @Override
    public Reward.Cta read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Cta, and the token is consumed so the reader stays positioned
      // correctly.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its default, so a partial object still fills every property.
      String format = defaultFormat;
      String webURL = defaultWebURL;
      String androidLaunch = defaultAndroidLaunch;
      String androidDownload = defaultAndroidDownload;
      String androidSmartlink = defaultAndroidSmartlink;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and skipped, so a default survives an explicit null in the
        // JSON.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "format": {
            format = formatAdapter.read(jsonReader);
            continue;
          }
          case "webURL": {
            webURL = webURLAdapter.read(jsonReader);
            continue;
          }
          case "androidLaunch": {
            androidLaunch = androidLaunchAdapter.read(jsonReader);
            continue;
          }
          case "androidDownload": {
            androidDownload = androidDownloadAdapter.read(jsonReader);
            continue;
          }
          case "androidSmartlink": {
            androidSmartlink = androidSmartlinkAdapter.read(jsonReader);
            continue;
          }
          // Unrecognized keys are skipped, so the adapter tolerates fields it does not model.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments follow the constructor's parameter order. All are strings, so a swapped
      // argument would compile without error.
      return new AutoValue_Reward_Cta(format, webURL, androidLaunch, androidDownload, androidSmartlink);
    }
  }
}
