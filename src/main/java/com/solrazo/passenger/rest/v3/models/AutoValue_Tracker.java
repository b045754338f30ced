/*
 * Lets a Tracker value pass through an Android Parcel. Fields are written as eta, coordinates,
 * activeStepIndex and journey, and createFromParcel reads them back in that same sequence. The
 * nullable eta is preceded by an int marker, so the reader can tell whether a value follows.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Tracker extends $AutoValue_Tracker {

  public static final Parcelable.Creator<AutoValue_Tracker> CREATOR =
      new Parcelable.Creator<AutoValue_Tracker>() {
        @Override
        public AutoValue_Tracker createFromParcel(Parcel in) {
          // A 0 marker means an eta int follows; any other marker gives null and reads nothing
          // more, keeping later reads aligned. For example, the writer emits 0 then 12 for an eta
          // of 12, and only 1 for none.
          return new AutoValue_Tracker(
              in.readInt() == 0 ? in.readInt() : null,
              (Coordinates) in.readParcelable(Coordinates.class.getClassLoader()),
              in.readInt(),
              in.readArrayList(AnnotatedPlace.class.getClassLoader())
          );
        }

        @Override
        public AutoValue_Tracker[] newArray(int size) {
          return new AutoValue_Tracker[size];
        }
      };

  AutoValue_Tracker(
      final Integer eta,
      final Coordinates coordinates,
      final int activeStepIndex,
      final List<AnnotatedPlace> journey) {
    super(eta, coordinates, activeStepIndex, journey);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // 1 marks a missing eta, 0 is followed by its value
    if (eta() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(eta());
    }
    // Coordinates is written as a nested Parcelable, so its own writeToParcel and CREATOR set its
    // layout inside this parcel.
    dest.writeParcelable(coordinates(), flags);
    dest.writeInt(activeStepIndex());
    dest.writeList(journey());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
