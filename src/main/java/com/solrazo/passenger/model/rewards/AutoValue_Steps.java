/*
 * Converts Steps values, an int codeDisplayIndex and a list of strings, to and from JSON objects
 * with Gson. The adapter's defaults fill in any property that is absent or null in the input, and
 * setDefault calls change them for every later read through that instance. Write always emits both
 * properties in the same order.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_Steps extends $AutoValue_Steps {

  AutoValue_Steps(
      final int codeDisplayIndex,
      final List<String> steps) {
    super(codeDisplayIndex, steps);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Steps> {

    private final TypeAdapter<Integer> codeDisplayIndexAdapter;
    private final TypeAdapter<List<String>> stepsAdapter;
    private int defaultCodeDisplayIndex = 0;
    private List<String> defaultSteps = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.codeDisplayIndexAdapter = gson.getAdapter(Integer.class);
      // A parameterized TypeToken yields an adapter for List<String> so list elements are read as
      // strings; the cast is unchecked.
      this.stepsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
    }

    public GsonTypeAdapter setDefaultCodeDisplayIndex(int defaultCodeDisplayIndex) {
      this.defaultCodeDisplayIndex = defaultCodeDisplayIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultSteps(List<String> defaultSteps) {
      this.defaultSteps = defaultSteps;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Steps object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("codeDisplayIndex");
      codeDisplayIndexAdapter.write(jsonWriter, object.codeDisplayIndex());
      jsonWriter.name("steps");
      stepsAdapter.write(jsonWriter, object.steps());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Steps read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the value is not a JSON object, for example an array or a number.
      jsonReader.beginObject();
      int codeDisplayIndex = defaultCodeDisplayIndex;
      List<String> steps = defaultSteps;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, keeping the default; for codeDisplayIndex this
        // also avoids unboxing a null Integer into the int local.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "codeDisplayIndex": {
            codeDisplayIndex = codeDisplayIndexAdapter.read(jsonReader);
            // This break leaves only the switch. Because the switch ends the loop body, the effect
            // is the same as continue.
            break;
          }
          case "steps": {
            steps = stepsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped so the reader moves on to the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"steps":["a"],"extra":1} with no defaults set gives codeDisplayIndex 0 and steps
      // ["a"], and the extra key is ignored.
      return new AutoValue_Steps(
          codeDisplayIndex,
          steps);
    }

  }

}
