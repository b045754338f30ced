/*
 * Abstract value type for submitting a transfer amount and currency under a message id and
 * transaction id, built via Builder. Its adapter, AutoValue_SubmitTransferRequest.GsonTypeAdapter,
 * writes the keys msgID, txID, amount and currency. On read it treats a missing or null amount as
 * 0.0 unless a default is set.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class SubmitTransferRequest {
  public static TypeAdapter<SubmitTransferRequest> typeAdapter(Gson gson) {
    return new AutoValue_SubmitTransferRequest.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $AutoValue_SubmitTransferRequest.Builder();
  }

  @SerializedName(value = "msgID") public abstract String msgId();

  @SerializedName(value = "txID") public abstract String transactionId();

  public abstract double amount();

  public abstract String currency();

  public abstract static class Builder {
    public abstract Builder setMsgId(String msgId);

    public abstract Builder setTransactionId(String transactionId);

    public abstract Builder setAmount(double amount);

    public abstract Builder setCurrency(String currency);

    public abstract SubmitTransferRequest build();
  }
}
