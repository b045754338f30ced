/*
 * Makes the latitude/longitude value parcelable by writing both doubles in a fixed order and
 * reading them back in the same order through CREATOR. The superclass holds and exposes the two
 * values.
 */
package com.solrazo.passenger.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SolraZoPOI_LatLong extends $AutoValue_SolraZoPOI_LatLong {

  public static final Parcelable.Creator<AutoValue_SolraZoPOI_LatLong> CREATOR
      = new Parcelable.Creator<AutoValue_SolraZoPOI_LatLong>() {
    @Override
    public AutoValue_SolraZoPOI_LatLong createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the first readDouble becomes latitude and the
      // second longitude, matching writeToParcel.
      return new AutoValue_SolraZoPOI_LatLong(
          in.readDouble(),
          in.readDouble()
      );
    }

    @Override
    public AutoValue_SolraZoPOI_LatLong[] newArray(int size) {
      return new AutoValue_SolraZoPOI_LatLong[size];
    }
  };

  AutoValue_SolraZoPOI_LatLong(
      double latitude,
      double longitude) {
    super(latitude, longitude);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order must match createFromParcel, or the two coordinates would be swapped on the other
    // side.
    dest.writeDouble(latitude());
    dest.writeDouble(longitude());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
