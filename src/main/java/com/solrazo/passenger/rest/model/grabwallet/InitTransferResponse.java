/*
 * Abstract reply to starting a transfer. Its adapter reads txID, pairingInfo and method into
 * AutoValue_InitTransferResponse and leaves any absent or null key at the adapter default.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class InitTransferResponse {
  public static TypeAdapter<InitTransferResponse> typeAdapter(Gson gson) {
    return new AutoValue_InitTransferResponse.GsonTypeAdapter(gson);
  }

  @SerializedName(value = "txID") public abstract String transactionId();

  public abstract String pairingInfo();

  public abstract String method();
}
