/*
 * Converts a promotion response between JSON and its object form, which has eight string fields
 * (endTime, name, background, startTime, status, icon, type, description) and one integer id. The
 * GsonTypeAdapter pulls a String or Integer adapter for each field from the Gson instance once.
 * Its write emits all nine keys in a fixed order, and its read walks the object's keys in whatever
 * order they arrive. Each field starts from a default that the setDefault methods may change
 * beforehand, and only a non-null JSON value replaces it.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PromotionResponse extends $AutoValue_PromotionResponse {

  AutoValue_PromotionResponse(String endTime, String name, String background, String startTime, String status, String icon, int id, String type, String description) {
    super(endTime, name, background, startTime, status, icon, id, type, description);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PromotionResponse> {
    private final TypeAdapter<String> endTimeAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> backgroundAdapter;
    private final TypeAdapter<String> startTimeAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> iconAdapter;
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    /**
     * The time fields are kept as raw strings; neither read nor write parses or checks them, so
     * any text in startTime or endTime passes through unchanged.
     */
    private String defaultEndTime = null;
    private String defaultName = null;
    private String defaultBackground = null;
    private String defaultStartTime = null;
    private String defaultStatus = null;
    private String defaultIcon = null;
    /**
     * Because id is a primitive int, a response without an id, or with "id": null, reads back as
     * id 0 unless setDefaultId supplied another value.
     */
    private int defaultId = 0;
    private String defaultType = null;
    private String defaultDescription = null;

    public GsonTypeAdapter(Gson gson) {
      this.endTimeAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.backgroundAdapter = gson.getAdapter(String.class);
      this.startTimeAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.iconAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(Integer.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultEndTime(String defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultBackground(String defaultBackground) {
      this.defaultBackground = defaultBackground;
      return this;
    }

    public GsonTypeAdapter setDefaultStartTime(String defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    /**
     * Returns this for chaining; like the other setters it alters state that every subsequent read
     * on this adapter instance shares.
     */
    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PromotionResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Key order in the output is fixed by this sequence, not by the order the keys had when
      // read. Null strings go to the writer's null handling, which in Gson drops the key unless
      // null serialization is enabled.
      jsonWriter.beginObject();
      jsonWriter.name("endTime");
      endTimeAdapter.write(jsonWriter, object.endTime());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("background");
      backgroundAdapter.write(jsonWriter, object.background());
      jsonWriter.name("startTime");
      startTimeAdapter.write(jsonWriter, object.startTime());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("icon");
      iconAdapter.write(jsonWriter, object.icon());
      jsonWriter.name("id");
      // The int is boxed before writing, so id is emitted as a number even when it is 0.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.endObject();
    }

    @Override
    public PromotionResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String endTime = defaultEndTime;
      String name = defaultName;
      String background = defaultBackground;
      String startTime = defaultStartTime;
      String status = defaultStatus;
      String icon = defaultIcon;
      int id = defaultId;
      String type = defaultType;
      String description = defaultDescription;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Dropping nulls before the switch both keeps the defaults for null keys and stops a null
        // Integer from reaching the primitive id below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "endTime": {
            endTime = endTimeAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "background": {
            background = backgroundAdapter.read(jsonReader);
            break;
          }
          case "startTime": {
            startTime = startTimeAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "icon": {
            icon = iconAdapter.read(jsonReader);
            break;
          }
          case "id": {
            // Gson's Integer adapter reads an int here, so "id": 7 gives 7, while 7.5 makes read
            // throw instead of truncating.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped, value and all, including nested arrays or objects, so
            // a response carrying extra fields still parses.
            jsonReader.skipValue();
          }
        }
      }
      // endObject must follow the loop so that the closing brace is consumed and an enclosing
      // reader can carry on with the next element.
      jsonReader.endObject();
      return new AutoValue_PromotionResponse(endTime, name, background, startTime, status, icon, id, type, description);
    }
  }
}
