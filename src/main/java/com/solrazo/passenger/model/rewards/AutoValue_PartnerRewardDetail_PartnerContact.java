/*
 * Converts a partner contact, made of a phone string and an email string, to and from a JSON
 * object using Gson's streaming reader and writer. The nested GsonTypeAdapter fetches a String
 * adapter for each field once from the Gson instance. Its write emits both keys in a fixed order.
 * Its read starts from the configured defaults and overwrites them with whatever non-null values
 * the object supplies, so defaults must be set before read is called to take effect.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartnerRewardDetail_PartnerContact extends $AutoValue_PartnerRewardDetail_PartnerContact {

  AutoValue_PartnerRewardDetail_PartnerContact(String phone, String email) {
    super(phone, email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartnerRewardDetail.PartnerContact> {
    private final TypeAdapter<String> phoneAdapter;
    private final TypeAdapter<String> emailAdapter;
    /**
     * Starting values for read: a key that is missing or explicitly null leaves these in place, so
     * with both left at null a JSON {} yields a contact whose phone and email are both null.
     */
    private String defaultPhone = null;
    private String defaultEmail = null;

    public GsonTypeAdapter(Gson gson) {
      this.phoneAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so both defaults can be chained after construction; the change affects every
     * later read on this same adapter instance.
     */
    public GsonTypeAdapter setDefaultPhone(String defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PartnerRewardDetail.PartnerContact object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("phone");
      phoneAdapter.write(jsonWriter, object.phone());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.endObject();
    }

    @Override
    public PartnerRewardDetail.PartnerContact read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String phone = defaultPhone;
      String email = defaultEmail;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "phone": {
            phone = phoneAdapter.read(jsonReader);
            break;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PartnerRewardDetail_PartnerContact(phone, email);
    }
  }
}
