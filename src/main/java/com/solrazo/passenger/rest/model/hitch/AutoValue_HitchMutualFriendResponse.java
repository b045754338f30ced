/*
 * Carries a list of friend entries between JSON and an immutable response. The nested Gson adapter
 * delegates the whole array to a list adapter that the supplied Gson builds for the element type.
 * The list goes under the single key "friends". On read, a missing or null key yields the
 * configured fallback list instead of an empty one.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.model.HitchFaceBookFriend;

import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_HitchMutualFriendResponse extends $AutoValue_HitchMutualFriendResponse {

  AutoValue_HitchMutualFriendResponse(
      final ArrayList<HitchFaceBookFriend> friends) {
    super(friends);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchMutualFriendResponse> {
    private final TypeAdapter<ArrayList<HitchFaceBookFriend>> friendsAdapter;
    /**
     * Every read that lacks "friends" returns this same list object, not a copy of it.
     */
    private ArrayList<HitchFaceBookFriend> defaultFriends = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(final Gson gson) {
      // getParameterized builds the ArrayList-of-friend type at runtime. getAdapter returns it
      // with a wildcard type, so the cast is unchecked and the warning is suppressed. Elements use
      // whatever adapter this Gson has for the friend type.
      this.friendsAdapter = (TypeAdapter<ArrayList<HitchFaceBookFriend>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, HitchFaceBookFriend.class));
    }

    public GsonTypeAdapter setDefaultFriends(final ArrayList<HitchFaceBookFriend> defaultFriends) {
      this.defaultFriends = defaultFriends;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final HitchMutualFriendResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("friends");
      // The list adapter writes a JSON array, with each element written by the element adapter.
      this.friendsAdapter.write(jsonWriter, object.friends());
      jsonWriter.endObject();
    }

    @Override
    public HitchMutualFriendResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ArrayList<HitchFaceBookFriend> friends = this.defaultFriends;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "friends": {
            // An empty array produces an empty list, not the fallback, because only a null value
            // or a missing key leaves the fallback in place.
            friends = this.friendsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_HitchMutualFriendResponse(friends);
    }
  }
}
