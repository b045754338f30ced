/*
 * Parcels a RideResponse.Fleet as its single name string, which createFromParcel reads back from
 * the same position to rebuild the value.
 */
package com.solrazo.passenger.rest.v3.models.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RideResponse_Fleet extends $AutoValue_RideResponse_Fleet {
  /**
   * Android uses this public static CREATOR field when it unparcels a Fleet, including a Fleet
   * nested inside a RideResponse.
   */
  public static final Parcelable.Creator<AutoValue_RideResponse_Fleet> CREATOR
      = new Parcelable.Creator<AutoValue_RideResponse_Fleet>() {
          @Override
          public AutoValue_RideResponse_Fleet createFromParcel(Parcel in) {
            return new AutoValue_RideResponse_Fleet(
                in.readString()
            );
          }

          @Override
          public AutoValue_RideResponse_Fleet[] newArray(int size) {
            return new AutoValue_RideResponse_Fleet[size];
          }
      };

  AutoValue_RideResponse_Fleet(
      String name) {
    super(
        name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
