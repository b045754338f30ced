/*
 * Abstract value type for starting a transfer, carrying a message id, a method and a latitude and
 * longitude. It is created through Builder and serialized by
 * AutoValue_InitTransferRequest.GsonTypeAdapter with the keys msgID, method, lat and lon.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class InitTransferRequest {
  public static Builder builder() {
    return new $AutoValue_InitTransferRequest.Builder();
  }

  public static TypeAdapter<InitTransferRequest> typeAdapter(Gson gson) {
    return new AutoValue_InitTransferRequest.GsonTypeAdapter(gson);
  }

  @SerializedName(value = "msgID") public abstract String msgId();

  public abstract String method();

  @SerializedName(value = "lat") public abstract double latitude();

  @SerializedName(value = "lon") public abstract double longitude();

  /**
   * The setters chain, and build yields the InitTransferRequest.
   */
  public abstract static class Builder {
    public abstract Builder setMsgId(String msgId);

    public abstract Builder setMethod(String method);

    public abstract Builder setLatitude(double latitude);

    public abstract Builder setLongitude(double longitude);

    public abstract InitTransferRequest build();
  }
}
