/*
 * Lets a Vehicle value pass through an Android Parcel as two strings followed by an optional
 * third. caseNumber carries an int marker before it, so a missing value writes only the marker.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Vehicle extends $AutoValue_Vehicle {

  public static final Parcelable.Creator<AutoValue_Vehicle> CREATOR =
      new Parcelable.Creator<AutoValue_Vehicle>() {
        @Override
        public AutoValue_Vehicle createFromParcel(Parcel in) {
          // Reads plateNumber, then model, then the marker; only a 0 marker is followed by the
          // caseNumber string, and any other value gives null.
          return new AutoValue_Vehicle(
              in.readString(),
              in.readString(),
              in.readInt() == 0 ? in.readString() : null
          );
        }

        @Override
        public AutoValue_Vehicle[] newArray(int size) {
          return new AutoValue_Vehicle[size];
        }
      };

  AutoValue_Vehicle(
      final String plateNumber,
      final String model,
      final String caseNumber) {
    super(plateNumber, model, caseNumber);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(plateNumber());
    dest.writeString(model());
    // 1 means no caseNumber; 0 is followed by the string, matching the check in createFromParcel.
    if (caseNumber() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(caseNumber());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
