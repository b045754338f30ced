/*
 * Makes TopNavData parcelable: writeToParcel writes pickUp, dropOff, the drop-off rank, the
 * pick-up rank and favBooking, and CREATOR reads them back in that order through the
 * package-private constructor.
 */
package com.zalnonia.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;

final class AutoValue_TopNavData extends $AutoValue_TopNavData {

  public static final Parcelable.Creator<AutoValue_TopNavData> CREATOR
      = new Parcelable.Creator<AutoValue_TopNavData>() {
    @Override
    public AutoValue_TopNavData createFromParcel(Parcel in) {
      // Reads must follow the exact order writeToParcel writes; swapping either side would
      // misalign every later value.
      return new AutoValue_TopNavData(
          in.readParcelable(PointOfInterest.class.getClassLoader()),
          in.readParcelable(MultiPoi.class.getClassLoader()),
          in.readInt(),
          in.readInt(),
          in.readParcelable(Booking.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_TopNavData[] newArray(int size) {
      return new AutoValue_TopNavData[size];
    }
  };

  AutoValue_TopNavData(
      PointOfInterest pickUp,
      MultiPoi dropOff,
      int firstDropOffRank,
      int pickUpRank,
      Booking favBooking) {
    super(
        pickUp,
        dropOff,
        firstDropOffRank,
        pickUpRank,
        favBooking);
  }

  @Override
  public int describeContents() {
    // 0 declares that no special objects such as file descriptors are carried.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(pickUp(), flags);
    dest.writeParcelable(dropOff(), flags);
    dest.writeInt(firstDropOffRank());
    dest.writeInt(pickUpRank());
    dest.writeParcelable(favBooking(), flags);
  }
}
