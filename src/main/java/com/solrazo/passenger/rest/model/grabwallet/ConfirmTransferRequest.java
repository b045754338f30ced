/*
 * Abstract value type for the confirm-transfer request, built through Builder and converted to
 * JSON by AutoValue_ConfirmTransferRequest.GsonTypeAdapter. The @SerializedName annotations on the
 * accessors set the JSON keys, so msgId is sent as msgID and the coordinates as lat and lon.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ConfirmTransferRequest {
  public static TypeAdapter<ConfirmTransferRequest> typeAdapter(Gson gson) {
    return new AutoValue_ConfirmTransferRequest.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $AutoValue_ConfirmTransferRequest.Builder();
  }

  @SerializedName(value = "msgID") public abstract String msgId();

  public abstract String method();

  public abstract String pairingInfo();

  @SerializedName(value = "lat") public abstract double latitude();

  @SerializedName(value = "lon") public abstract double longitude();

  /**
   * Each setter returns the builder so calls chain, and build produces the request.
   */
  public abstract static class Builder {
    public abstract Builder setMsgId(String msgId);

    public abstract Builder setMethod(String method);

    public abstract Builder setPairingInfo(String pairingInfo);

    public abstract Builder setLatitude(double latitude);

    public abstract Builder setLongitude(double longitude);

    public abstract ConfirmTransferRequest build();
  }
}
