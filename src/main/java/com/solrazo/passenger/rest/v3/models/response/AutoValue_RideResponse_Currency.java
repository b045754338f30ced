/*
 * Makes the currency value (code, symbol, exponent) Parcelable. writeToParcel writes the code,
 * then the symbol, then the exponent, and CREATOR reads them back in the same order. It passes
 * them to the constructor, which hands them to the superclass.
 */
package com.solrazo.passenger.rest.v3.models.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RideResponse_Currency extends $AutoValue_RideResponse_Currency {
  public static final Parcelable.Creator<AutoValue_RideResponse_Currency> CREATOR
      = new Parcelable.Creator<AutoValue_RideResponse_Currency>() {
    @Override
    public AutoValue_RideResponse_Currency createFromParcel(Parcel in) {
      // The reads must follow the write order in writeToParcel exactly, because both strings are
      // read the same way; swapping the two readString calls would exchange code and symbol.
      return new AutoValue_RideResponse_Currency(
          in.readString(), 
          in.readString(), 
          in.readInt()
      );
    }

    @Override
    public AutoValue_RideResponse_Currency[] newArray(int size) {
      return new AutoValue_RideResponse_Currency[size];
    }
  };

  AutoValue_RideResponse_Currency(
      String code,
      String symbol,
      int exponent) {
    super(
        code,
        symbol,
        exponent);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(code());
    dest.writeString(symbol());
    dest.writeInt(exponent());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
