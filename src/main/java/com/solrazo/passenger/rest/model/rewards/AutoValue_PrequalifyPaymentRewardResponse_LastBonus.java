/*
 * Holds a value of two long top-up times that the reward response carries as paypromo, with a Gson
 * adapter that writes both as JSON numbers. Because both fields are primitive, reading never gives
 * a null time: a key that is absent or null falls back to a default that starts at 0L and can be
 * changed through chainable setters.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Forwards both times to its superclass in the same order and adds no state of its own.
 */
final class AutoValue_PrequalifyPaymentRewardResponse_LastBonus extends $AutoValue_PrequalifyPaymentRewardResponse_LastBonus {

  AutoValue_PrequalifyPaymentRewardResponse_LastBonus(
      long lastCompletedTopupTime,
      long lastStartedTopupTime) {
    super(lastCompletedTopupTime, lastStartedTopupTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PrequalifyPaymentRewardResponse.LastBonus> {
    private final TypeAdapter<Long> lastCompletedTopupTimeAdapter;
    private final TypeAdapter<Long> lastStartedTopupTimeAdapter;
    /**
     * Starting at 0L means JSON that omits both keys, such as {}, reads back as two zero times.
     */
    private long defaultLastCompletedTopupTime = 0L;
    private long defaultLastStartedTopupTime = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.lastCompletedTopupTimeAdapter = gson.getAdapter(Long.class);
      this.lastStartedTopupTimeAdapter = gson.getAdapter(Long.class);
    }

    /**
     * Returns this for chaining; the new value applies only to later read calls.
     */
    public GsonTypeAdapter setDefaultLastCompletedTopupTime(long defaultLastCompletedTopupTime) {
      this.defaultLastCompletedTopupTime = defaultLastCompletedTopupTime;
      return this;
    }

    public GsonTypeAdapter setDefaultLastStartedTopupTime(long defaultLastStartedTopupTime) {
      this.defaultLastStartedTopupTime = defaultLastStartedTopupTime;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PrequalifyPaymentRewardResponse.LastBonus object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("lastCompletedTopupTime");
      // The primitive long is boxed for the Long adapter, so a time of 0 is written as the number
      // 0, never as null.
      lastCompletedTopupTimeAdapter.write(jsonWriter, object.lastCompletedTopupTime());
      jsonWriter.name("lastStartedTopupTime");
      lastStartedTopupTimeAdapter.write(jsonWriter, object.lastStartedTopupTime());
      jsonWriter.endObject();
    }

    @Override
    public PrequalifyPaymentRewardResponse.LastBonus read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null value, which is how a missing paypromo reaches the outer response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long lastCompletedTopupTime = defaultLastCompletedTopupTime;
      long lastStartedTopupTime = defaultLastStartedTopupTime;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Needed because the locals are primitive: {"lastStartedTopupTime":null} is consumed here
        // and keeps the default rather than failing on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "lastCompletedTopupTime": {
            // With duplicate keys the later value overwrites the earlier; a non-numeric value
            // makes the Long adapter throw.
            lastCompletedTopupTime = lastCompletedTopupTimeAdapter.read(jsonReader);
            break;
          }
          case "lastStartedTopupTime": {
            lastStartedTopupTime = lastStartedTopupTimeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys and their values are skipped so the loop stays aligned on the next
            // name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PrequalifyPaymentRewardResponse_LastBonus(lastCompletedTopupTime, lastStartedTopupTime);
    }
  }

}
