/*
 * Parcels a RideResponse.Allocation as its single priority string, which the creator reads back
 * from the same position.
 */
package com.solrazo.passenger.rest.v3.models.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RideResponse_Allocation extends $AutoValue_RideResponse_Allocation {
  public static final Parcelable.Creator<AutoValue_RideResponse_Allocation> CREATOR
      = new Parcelable.Creator<AutoValue_RideResponse_Allocation>() {
          @Override
          public AutoValue_RideResponse_Allocation createFromParcel(Parcel in) {
            return new AutoValue_RideResponse_Allocation(
                in.readString()
            );
          }

          @Override
          public AutoValue_RideResponse_Allocation[] newArray(int size) {
            return new AutoValue_RideResponse_Allocation[size];
          }
      };

  AutoValue_RideResponse_Allocation(
      String priority) {
    super(
        priority);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null priority is written as a null string, and readString returns it as null.
    dest.writeString(priority());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
