/*
 * Immutable reply to a transfer start, returning a transaction id, pairing info and a method, all
 * required non-null. Accessors return the stored strings, and equals and hashCode combine the
 * three in declaration order.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_InitTransferResponse extends InitTransferResponse {

  private final String transactionId;

  private final String pairingInfo;

  private final String method;

  $AutoValue_InitTransferResponse(
      String transactionId,
      String pairingInfo,
      String method) {
    // Each string is null-checked before it is stored. Construction stops at the first null, and
    // the message names that field.
    if (transactionId == null) {
      throw new NullPointerException("Null transactionId");
    }
    this.transactionId = transactionId;
    if (pairingInfo == null) {
      throw new NullPointerException("Null pairingInfo");
    }
    this.pairingInfo = pairingInfo;
    if (method == null) {
      throw new NullPointerException("Null method");
    }
    this.method = method;
  }

  /**
   * Only the transaction id is renamed for JSON, to txID, while pairingInfo and method keep their
   * names.
   */
  @SerializedName(value = "txID")
  @Override
  public String transactionId() {
    return transactionId;
  }

  @Override
  public String pairingInfo() {
    return pairingInfo;
  }

  @Override
  public String method() {
    return method;
  }

  @Override
  public String toString() {
    return "InitTransferResponse{"
        + "transactionId=" + transactionId + ", "
        + "pairingInfo=" + pairingInfo + ", "
        + "method=" + method
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InitTransferResponse) {
      InitTransferResponse that = (InitTransferResponse) o;
      return (this.transactionId.equals(that.transactionId()))
           && (this.pairingInfo.equals(that.pairingInfo()))
           && (this.method.equals(that.method()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field by multiplying by 1000003 and XORing in its hash. Int overflow wraps, and
    // swapping two values generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.transactionId.hashCode();
    h *= 1000003;
    h ^= this.pairingInfo.hashCode();
    h *= 1000003;
    h ^= this.method.hashCode();
    return h;
  }

}
