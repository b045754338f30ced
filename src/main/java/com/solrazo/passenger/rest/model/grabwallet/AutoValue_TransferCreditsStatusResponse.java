/*
 * Makes the transfer status value Parcelable. It writes the transaction id, status, amount, an
 * optional currency and the nested TransferCreditsPairInfo, and CREATOR reads them back in exactly
 * that order. The pair info travels as its own Parcelable, so its class loader is passed when
 * reading it.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TransferCreditsStatusResponse extends $AutoValue_TransferCreditsStatusResponse {
  AutoValue_TransferCreditsStatusResponse(
      final String transactionId,
      final String status,
      final double amount,
      final String currency,
      final TransferCreditsPairInfo pairInfo) {
    super(transactionId, status, amount, currency, pairInfo);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(transactionId());
    dest.writeString(status());
    dest.writeDouble(amount());
    // A leading flag marks whether the currency is present (0) or null (1)
    if (currency() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(currency());
    }
    dest.writeParcelable(pairInfo(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_TransferCreditsStatusResponse> CREATOR = new Parcelable.Creator<AutoValue_TransferCreditsStatusResponse>() {
    @Override
    public AutoValue_TransferCreditsStatusResponse createFromParcel(Parcel in) {
      return new AutoValue_TransferCreditsStatusResponse(
        in.readString(),
        in.readString(),
        in.readDouble(),
        in.readInt() == 0 ? in.readString() : null,
        in.readParcelable(TransferCreditsPairInfo.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_TransferCreditsStatusResponse[] newArray(int size) {
      return new AutoValue_TransferCreditsStatusResponse[size];
    }
  };
}
