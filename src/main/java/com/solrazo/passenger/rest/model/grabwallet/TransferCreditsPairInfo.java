/*
 * Abstract record of a name, phone number and email. It is Parcelable through
 * AutoValue_TransferCreditsPairInfo and mapped to JSON through the adapter from
 * $AutoValue_TransferCreditsPairInfo.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class TransferCreditsPairInfo implements Parcelable {
  public static TypeAdapter<TransferCreditsPairInfo> typeAdapter(Gson gson) {
    return new $AutoValue_TransferCreditsPairInfo.GsonTypeAdapter(gson);
  }

  public abstract String name();

  public abstract String phoneNumber();

  public abstract String email();
}
