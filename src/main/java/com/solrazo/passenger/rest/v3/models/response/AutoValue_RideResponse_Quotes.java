/*
 * Parcels one ride quote: service id, currency, fixed flag, optional upper and lower bounds, and
 * discount. The boxed bounds may be null, so each is preceded by a marker int that
 * createFromParcel checks before it decides whether to read a float.
 */
package com.solrazo.passenger.rest.v3.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.rest.v3.models.Currency;

final class AutoValue_RideResponse_Quotes extends $AutoValue_RideResponse_Quotes {
  public static final Parcelable.Creator<AutoValue_RideResponse_Quotes> CREATOR
      = new Parcelable.Creator<AutoValue_RideResponse_Quotes>() {
          @Override
          public AutoValue_RideResponse_Quotes createFromParcel(Parcel in) {
            return new AutoValue_RideResponse_Quotes(
                in.readString(), 
                (Currency) in.readParcelable(Currency.class.getClassLoader()), 
                in.readInt() == 1, 
                in.readInt() == 0 ? Float.valueOf(in.readFloat()) : null, 
                in.readInt() == 0 ? Float.valueOf(in.readFloat()) : null, 
                in.readFloat()
            );
          }

          @Override
          public AutoValue_RideResponse_Quotes[] newArray(int size) {
            return new AutoValue_RideResponse_Quotes[size];
          }
      };

  AutoValue_RideResponse_Quotes(
      String serviceID, 
      Currency currency, 
      boolean fixed, 
      Float upperBound, 
      Float lowerBound, 
      float discount) {
    super(
        serviceID, 
        currency, 
        fixed, 
        upperBound, 
        lowerBound, 
        discount);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(serviceID());
    dest.writeParcelable(currency(), flags);
    dest.writeInt(fixed() ? 1 : 0);

    // A null bound is written as marker 1 alone, otherwise as 0 followed by the value. With
    // upperBound null and lowerBound 2.5, the stream holds 1, 0, 2.5 before the discount.
    if (upperBound() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeFloat(upperBound());
    }
    if (lowerBound() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeFloat(lowerBound());
    }
    dest.writeFloat(discount());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
