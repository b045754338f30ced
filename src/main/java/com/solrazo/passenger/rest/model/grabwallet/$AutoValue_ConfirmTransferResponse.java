/*
 * Immutable response to a transfer confirmation, pairing a transaction id with the counterpart's
 * details. Both are required, and equality and hashing combine the two in that order.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ConfirmTransferResponse extends ConfirmTransferResponse {

  private final String transactionId;

  private final TransferCreditsPairInfo pairInfo;

  $AutoValue_ConfirmTransferResponse(
      String transactionId,
      TransferCreditsPairInfo pairInfo) {
    // Unlike in the status response, pairInfo is mandatory here, so a null fails construction.
    if (transactionId == null) {
      throw new NullPointerException("Null transactionId");
    }
    this.transactionId = transactionId;
    if (pairInfo == null) {
      throw new NullPointerException("Null pairInfo");
    }
    this.pairInfo = pairInfo;
  }

  /**
   * The Gson annotations assign the JSON keys txID and userMeta to these properties.
   */
  @SerializedName(value = "txID")
  @Override
  public String transactionId() {
    return transactionId;
  }

  @SerializedName(value = "userMeta")
  @Override
  public TransferCreditsPairInfo pairInfo() {
    return pairInfo;
  }

  @Override
  public String toString() {
    return "ConfirmTransferResponse{"
        + "transactionId=" + transactionId + ", "
        + "pairInfo=" + pairInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfirmTransferResponse) {
      ConfirmTransferResponse that = (ConfirmTransferResponse) o;
      // pairInfo is compared with its own equals, so two responses match only when their
      // counterpart objects are equal too.
      return (this.transactionId.equals(that.transactionId()))
           && (this.pairInfo.equals(that.pairInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.transactionId.hashCode();
    h *= 1000003;
    h ^= this.pairInfo.hashCode();
    return h;
  }

}
