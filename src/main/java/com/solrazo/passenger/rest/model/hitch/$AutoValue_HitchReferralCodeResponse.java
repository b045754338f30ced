/*
 * Converts HitchReferralCodeResponse values to and from JSON with Gson, on top of a parent class
 * that holds the code, prompt and link strings. GsonTypeAdapter gets a String adapter from Gson
 * for each property when it is built. write emits an object with those three keys. read seeds each
 * value from a configurable default, replaces it with any non-null JSON value, and builds an
 * AutoValue_HitchReferralCodeResponse. The setDefault methods change state that later read calls
 * share, so set them before reading.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_HitchReferralCodeResponse extends $$AutoValue_HitchReferralCodeResponse {

  /**
   * Passes the three strings straight to the parent constructor, with no validation here.
   */
  $AutoValue_HitchReferralCodeResponse(
      String code,
      String prompt,
      String link) {
    super(code, prompt, link);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchReferralCodeResponse> {
    private final TypeAdapter<String> codeAdapter;
    private final TypeAdapter<String> promptAdapter;
    private final TypeAdapter<String> linkAdapter;
    /**
     * All defaults start as null, so a key that is absent or null in the JSON yields a null
     * property unless a setter changed its default.
     */
    private String defaultCode = null;
    private String defaultPrompt = null;
    private String defaultLink = null;

    public GsonTypeAdapter(Gson gson) {
      this.codeAdapter = gson.getAdapter(String.class);
      this.promptAdapter = gson.getAdapter(String.class);
      this.linkAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each default setter returns this so calls can be chained after construction.
     */
    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    public GsonTypeAdapter setDefaultPrompt(String defaultPrompt) {
      this.defaultPrompt = defaultPrompt;
      return this;
    }

    public GsonTypeAdapter setDefaultLink(String defaultLink) {
      this.defaultLink = defaultLink;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, HitchReferralCodeResponse object) throws IOException {
      // A null response is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are always written in the order code, prompt, link; each value goes through its
      // delegate adapter, which handles nulls.
      jsonWriter.beginObject();
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.name("prompt");
      promptAdapter.write(jsonWriter, object.prompt());
      jsonWriter.name("link");
      linkAdapter.write(jsonWriter, object.link());
      jsonWriter.endObject();
    }

    @Override
    public HitchReferralCodeResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults, so the JSON {} produces a response whose three fields are
      // the current defaults.
      String code = defaultCode;
      String prompt = defaultPrompt;
      String link = defaultLink;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so {"link":null} keeps defaultLink and does not set
        // link to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        switch (_name) {
          case "code": {
            code = codeAdapter.read(jsonReader);
            break;
          }
          case "prompt": {
            prompt = promptAdapter.read(jsonReader);
            break;
          }
          case "link": {
            link = linkAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped along with any nested value, so extra fields do not break
            // parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A response is built even if no known key was present; the constructor itself adds no
      // checks.
      return new AutoValue_HitchReferralCodeResponse(code, prompt, link);
    }
  }
}
