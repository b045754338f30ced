/*
 * Declares the profile response and its nested email as abstract value types with accessor methods
 * only. Static factories on each type return a new Gson adapter for the concrete implementation.
 */
package com.solrazo.passenger.model.profile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class GetProfileResponse {

  public abstract String name();

  public abstract Email email();

  public abstract String phoneNumber();

  public abstract String countryISOCode();

  public abstract List<String> linkedProfiles();

  public abstract boolean editable();

  public abstract boolean pinExist();

  public static abstract class Email {

    public abstract String address();

    public abstract boolean verified();

    /**
     * A new adapter is created on each call, so defaults set on one adapter are not seen by
     * another.
     */
    public static TypeAdapter<Email> typeAdapter(final Gson gson) {
      return new AutoValue_GetProfileResponse_Email.GsonTypeAdapter(gson);
    }
  }

  public static TypeAdapter<GetProfileResponse> typeAdapter(final Gson gson) {
    return new AutoValue_GetProfileResponse.GsonTypeAdapter(gson);
  }
}
