/*
 * Declares the PayPromo value type's constructor and a Gson adapter that turns a JSON object with
 * a userRewardID member into RewardDetailsResponse.PayPromo and back.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RewardDetailsResponse_PayPromo extends $$AutoValue_RewardDetailsResponse_PayPromo {
  $AutoValue_RewardDetailsResponse_PayPromo(
      Integer userRewardID) {
    super(userRewardID);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RewardDetailsResponse.PayPromo> {
    private final TypeAdapter<Integer> userRewardIDAdapter;
    /**
     * Used as the starting value on every read, so whatever is set here applies to later reads
     * through this adapter instance.
     */
    private Integer defaultUserRewardID = null;

    public GsonTypeAdapter(Gson gson) {
      this.userRewardIDAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultUserRewardID(Integer defaultUserRewardID) {
      this.defaultUserRewardID = defaultUserRewardID;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RewardDetailsResponse.PayPromo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key is always written. Whether a null userRewardID appears in the output depends on
      // the JsonWriter's null-serialization setting.
      jsonWriter.name("userRewardID");
      userRewardIDAdapter.write(jsonWriter, object.userRewardID());
      jsonWriter.endObject();
    }

    @Override
    public RewardDetailsResponse.PayPromo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing userRewardID member keeps this default.
      Integer userRewardID = defaultUserRewardID;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so it does not overwrite the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "userRewardID": {
            userRewardID = userRewardIDAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped, so extra server fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RewardDetailsResponse_PayPromo(userRewardID);
    }
  }
}
