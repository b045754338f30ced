/*
 * Converts a nearby-bookings response, holding a list of bookings and a string bonus field,
 * between JSON and an immutable object. The nested Gson adapter pairs the list with an adapter
 * built for ArrayList of bookings and pairs the string with the String adapter. Both come from the
 * supplied Gson. The read method starts from per-field fallbacks and overwrites them only with
 * non-null values found under the two known keys.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.model.HitchBooking;

import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_HitchNearByBookingResponse extends $AutoValue_HitchNearByBookingResponse {

  AutoValue_HitchNearByBookingResponse(
      final ArrayList<HitchBooking> bookings,
      final String inviteDaxBonus) {
    super(bookings, inviteDaxBonus);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchNearByBookingResponse> {
    private final TypeAdapter<ArrayList<HitchBooking>> bookingsAdapter;
    private final TypeAdapter<String> inviteDaxBonusAdapter;
    private ArrayList<HitchBooking> defaultBookings = null;
    private String defaultInviteDaxBonus = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(final Gson gson) {
      // The list type is built at runtime, and the unchecked cast narrows the wildcard adapter
      // that getAdapter returns. Each booking is then handled by the Gson adapter for the booking
      // type.
      this.bookingsAdapter = (TypeAdapter<ArrayList<HitchBooking>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, HitchBooking.class));
      this.inviteDaxBonusAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultBookings(final ArrayList<HitchBooking> defaultBookings) {
      this.defaultBookings = defaultBookings;
      return this;
    }

    public GsonTypeAdapter setDefaultInviteDaxBonus(final String defaultInviteDaxBonus) {
      this.defaultInviteDaxBonus = defaultInviteDaxBonus;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final HitchNearByBookingResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("bookings");
      // The JSON keys are the string literals written here, not the accessor names, so renaming
      // getBookings or getInviteDaxBonus leaves the wire format unchanged.
      this.bookingsAdapter.write(jsonWriter, object.getBookings());
      jsonWriter.name("inviteDaxBonus");
      this.inviteDaxBonusAdapter.write(jsonWriter, object.getInviteDaxBonus());
      jsonWriter.endObject();
    }

    @Override
    public HitchNearByBookingResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ArrayList<HitchBooking> bookings = this.defaultBookings;
      // Both locals start at their fallbacks, which are null unless a setter has been called.
      String inviteDaxBonus = this.defaultInviteDaxBonus;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit null for either key is consumed and leaves that field at its fallback.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "bookings": {
            // Trace: {"bookings":[{...},{...}],"inviteDaxBonus":null} yields a two-element list
            // and the fallback bonus string.
            bookings = this.bookingsAdapter.read(jsonReader);
            break;
          }
          case "inviteDaxBonus": {
            inviteDaxBonus = this.inviteDaxBonusAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped together with any nested content.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_HitchNearByBookingResponse(bookings, inviteDaxBonus);
    }
  }
}
