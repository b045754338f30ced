/*
 * Moves a PoiData across a Parcel and back. writeToParcel writes the fifteen values in the
 * constructor's parameter order, and CREATOR reads them back in that same order into a new
 * instance, so any added, removed or reordered value must change all three places together. The
 * constructor passes every value on to $AutoValue_PoiData unchanged.
 */
package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of PoiData. Strings go through writeString, which keeps null; the two Doubles
 * are preceded by a marker, 1 for null and 0 for a value that follows.
 */
final class AutoValue_PoiData extends $AutoValue_PoiData {
  /**
   * Android looks this field up by name when it rebuilds the object, so it must stay public,
   * static and called CREATOR.
   */
  public static final Parcelable.Creator<AutoValue_PoiData> CREATOR
      = new Parcelable.Creator<AutoValue_PoiData>() {
    // Arguments are evaluated left to right, so the reads follow the order of writeToParcel.
    @Override
    public AutoValue_PoiData createFromParcel(Parcel in) {
      // The two readInt calls between strings are cityId and headingResourceId. Each marker
      // readInt comes right before its double, so a null written as marker 1 leaves no double
      // behind to read.
      return new AutoValue_PoiData(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? Double.valueOf(in.readDouble()) : null,
          in.readInt() == 0 ? Double.valueOf(in.readDouble()) : null,
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString());
    }

    // Used when a whole array of these is read from a Parcel.
    @Override
    public AutoValue_PoiData[] newArray(int size) {
      return new AutoValue_PoiData[size];
    }
  };

  AutoValue_PoiData(
      String uid,
      String poiServiceUuid,
      String address,
      String city,
      int cityId,
      String cityCode,
      String fullAddress,
      String metaDataSrc,
      String api,
      Double latitude,
      Double longitude,
      int headingResourceId,
      String icon,
      String category,
      String latLngString) {
    super(uid, poiServiceUuid, address, city, cityId, cityCode, fullAddress, metaDataSrc, api,
        latitude, longitude, headingResourceId, icon, category, latLngString);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uid());
    dest.writeString(poiServiceUuid());
    dest.writeString(address());
    dest.writeString(city());
    dest.writeInt(cityId());
    dest.writeString(cityCode());
    dest.writeString(fullAddress());
    dest.writeString(metaDataSrc());
    dest.writeString(api());
    // A Parcel cannot hold a null double. The marker lets the reader tell a missing latitude from
    // 0.0: a null coordinate is written as 1 alone, and 12.5 is written as 0 followed by 12.5.
    if (latitude() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(latitude());
    }
    if (longitude() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(longitude());
    }
    dest.writeInt(headingResourceId());
    dest.writeString(icon());
    dest.writeString(category());
    dest.writeString(latLngString());
  }

  /**
   * 0 because nothing written here is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
