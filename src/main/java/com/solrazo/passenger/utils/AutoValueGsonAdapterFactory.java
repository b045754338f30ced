/*
 * Gives Gson a TypeAdapterFactory; create() returns a new
 * AutoValueGson_AutoValueGsonAdapterFactory on every call.
 */
package com.solrazo.passenger.utils;

import com.google.gson.TypeAdapterFactory;

public abstract class AutoValueGsonAdapterFactory implements TypeAdapterFactory {
  public static TypeAdapterFactory create() {
    return new AutoValueGson_AutoValueGsonAdapterFactory();
  }
}
