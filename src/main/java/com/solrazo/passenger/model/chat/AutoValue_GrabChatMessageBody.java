/*
 * Concrete GrabChatMessageBody plus the Gson TypeAdapter that turns it into and out of a JSON
 * object keyed templateId, text and translatedText. GrabChatMessageBody.typeAdapter builds the
 * adapter from a Gson, which supplies the String adapter used for each field. Optional per-field
 * defaults, set on the adapter, fill any key that is absent or null when reading. Writing emits
 * the three keys in a fixed order, while reading accepts them in any order and ignores unknown
 * keys.
 */
package com.solrazo.passenger.model.chat;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GrabChatMessageBody extends $AutoValue_GrabChatMessageBody {

  AutoValue_GrabChatMessageBody(
      String templateId,
      String text,
      String translatedText) {
    super(templateId, text, translatedText);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GrabChatMessageBody> {

    private final TypeAdapter<String> templateIdAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<String> translatedTextAdapter;
    /**
     * Defaults start null and are shared by every read on this adapter instance, so they must be
     * set before the reads they should affect.
     */
    private String defaultTemplateId = null;
    private String defaultText = null;
    private String defaultTranslatedText = null;

    public GsonTypeAdapter(Gson gson) {
      this.templateIdAdapter = gson.getAdapter(String.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.translatedTextAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each default setter returns the adapter so several defaults can be chained after
     * construction.
     */
    public GsonTypeAdapter setDefaultTemplateId(String defaultTemplateId) {
      this.defaultTemplateId = defaultTemplateId;
      return this;
    }

    public GsonTypeAdapter setDefaultText(String defaultText) {
      this.defaultText = defaultText;
      return this;
    }

    public GsonTypeAdapter setDefaultTranslatedText(String defaultTranslatedText) {
      this.defaultTranslatedText = defaultTranslatedText;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GrabChatMessageBody object) throws IOException {
      // A null body is written as JSON null rather than as an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("templateId");
      templateIdAdapter.write(jsonWriter, object.templateId());
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.text());
      jsonWriter.name("translatedText");
      translatedTextAdapter.write(jsonWriter, object.translatedText());
      jsonWriter.endObject();
    }

    @Override
    public GrabChatMessageBody read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts each field from its default so a missing key keeps it, e.g. after
      // setDefaultText("x") the input {"templateId":"a"} reads as templateId "a" and text "x".
      String templateId = this.defaultTemplateId;
      String text = this.defaultText;
      String translatedText = this.defaultTranslatedText;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped, so the field keeps its default instead of
        // becoming null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "templateId": {
            templateId = templateIdAdapter.read(jsonReader);
            continue;
          }
          case "text": {
            text = textAdapter.read(jsonReader);
            continue;
          }
          case "translatedText": {
            translatedText = translatedTextAdapter.read(jsonReader);
            continue;
          }
          // An unknown key's value is skipped whole, including any nested object or array, so
          // reading stays aligned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GrabChatMessageBody(
          templateId,
          text,
          translatedText);
    }

  }

}
