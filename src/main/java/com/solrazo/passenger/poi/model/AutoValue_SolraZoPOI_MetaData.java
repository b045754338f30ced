/*
 * Parcels the source and api strings, either of which may be null. Each value is preceded by an
 * int marker that createFromParcel checks before it reads a string.
 */
package com.solrazo.passenger.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SolraZoPOI_MetaData extends $AutoValue_SolraZoPOI_MetaData {

  public static final Parcelable.Creator<AutoValue_SolraZoPOI_MetaData> CREATOR
      = new Parcelable.Creator<AutoValue_SolraZoPOI_MetaData>() {
    @Override
    public AutoValue_SolraZoPOI_MetaData createFromParcel(Parcel in) {
      // Marker 0 means a string follows. Any other marker yields null and reads nothing more, so
      // for a null source the next int read is api's marker.
      return new AutoValue_SolraZoPOI_MetaData(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_SolraZoPOI_MetaData[] newArray(int size) {
      return new AutoValue_SolraZoPOI_MetaData[size];
    }
  };

  AutoValue_SolraZoPOI_MetaData(
      String source,
      String api) {
    super(source, api);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null value writes only marker 1 and no string, which keeps the reader's position aligned.
    if (source() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(source());
    }
    if (api() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(api());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
