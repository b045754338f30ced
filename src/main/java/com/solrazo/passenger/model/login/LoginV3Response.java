/*
 * Abstract login response exposing one authentication token. typeAdapter supplies the Gson adapter
 * that reads and writes it.
 */
package com.solrazo.passenger.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LoginV3Response {

  public abstract String authenticationToken();

  public static TypeAdapter<LoginV3Response> typeAdapter(final Gson gson) {
    return new AutoValue_LoginV3Response.GsonTypeAdapter(gson);
  }
}
