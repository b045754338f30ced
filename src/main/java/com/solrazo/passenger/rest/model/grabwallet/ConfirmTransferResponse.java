/*
 * Abstract value type for the confirm-transfer reply, read through
 * AutoValue_ConfirmTransferResponse.GsonTypeAdapter. txID maps to transactionId, and the nested
 * userMeta object maps to a TransferCreditsPairInfo.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ConfirmTransferResponse {
  public static TypeAdapter<ConfirmTransferResponse> typeAdapter(Gson gson) {
    return new AutoValue_ConfirmTransferResponse.GsonTypeAdapter(gson);
  }

  @SerializedName(value = "txID") public abstract String transactionId();

  @SerializedName(value = "userMeta") public abstract TransferCreditsPairInfo pairInfo();
}
