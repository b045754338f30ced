/*
 * Converts a tutorial entry made of two strings, title and content, between JSON and an immutable
 * object. The nested Gson adapter writes both keys in order through String delegates taken from
 * the supplied Gson. It reads them back into a new instance, starting from per-field fallbacks
 * that the setters can change before use.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_HitchPrelaunchTutorial extends $AutoValue_HitchPrelaunchTutorial {

  AutoValue_HitchPrelaunchTutorial(
      final String title,
      final String content) {
    super(title, content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchPrelaunchTutorial> {
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> contentAdapter;
    /**
     * The fallbacks are null until a setter replaces them. They apply to every later read that
     * lacks the key or holds null.
     */
    private String defaultTitle = null;
    private String defaultContent = null;

    public GsonTypeAdapter(final Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
    }

    /**
     * The setter returns the adapter so several defaults can be configured in one chained
     * expression.
     */
    public GsonTypeAdapter setDefaultTitle(final String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultContent(final String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final HitchPrelaunchTutorial object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      // The title is written before the content. A null field is handed to the String delegate
      // without being changed.
      this.titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("content");
      this.contentAdapter.write(jsonWriter, object.content());
      jsonWriter.endObject();
    }

    @Override
    public HitchPrelaunchTutorial read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from the fallbacks means an empty object {} still yields an instance with both
      // fields set to their fallbacks.
      String title = this.defaultTitle;
      String content = this.defaultContent;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value is consumed here and never assigned, so it cannot erase a configured
        // fallback.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "title": {
            title = this.titleAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = this.contentAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped, including any nested objects or arrays.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Trace: {"content":"Step 1","title":"Intro"} yields title "Intro" and content "Step 1",
      // whatever order the keys arrive in.
      return new AutoValue_HitchPrelaunchTutorial(title, content);
    }
  }
}
