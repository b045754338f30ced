/*
 * Abstract transfer status record, mapped to JSON through the
 * $AutoValue_TransferCreditsStatusResponse adapter with txID and userMeta as renamed keys. It is
 * Parcelable through AutoValue_TransferCreditsStatusResponse, which stores a null currency as a
 * flag instead of a string.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class TransferCreditsStatusResponse implements Parcelable {
  public static TypeAdapter<TransferCreditsStatusResponse> typeAdapter(Gson gson) {
    return new $AutoValue_TransferCreditsStatusResponse.GsonTypeAdapter(gson);
  }

  @SerializedName(value = "txID")
  public abstract String transactionId();

  public abstract String status();

  public abstract double amount();

  public abstract String currency();

  @SerializedName(value = "userMeta")
  public abstract TransferCreditsPairInfo pairInfo();
}
