/*
 * Makes SolraZoPOI Parcelable. writeToParcel flattens the eight fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * The id is written directly and the four nested values go through writeParcelable.
 * distanceBetween, icon and type each sit behind an int flag, where 1 means null and 0 means a
 * value follows.
 */
package com.solrazo.passenger.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SolraZoPOI extends $AutoValue_SolraZoPOI {

    /**
     * Java evaluates constructor arguments left to right, and that keeps these reads in the order
     * they were written.
     */
    public static final Parcelable.Creator<AutoValue_SolraZoPOI> CREATOR = new Parcelable.Creator<AutoValue_SolraZoPOI>() {
        @Override
        public AutoValue_SolraZoPOI createFromParcel(Parcel in) {
            return new AutoValue_SolraZoPOI(
                    in.readString(),
                    (SolraZoPOI.Address) in.readParcelable(SolraZoPOI.Address.class.getClassLoader()),
                    (SolraZoPOI.LatLong) in.readParcelable(SolraZoPOI.LatLong.class.getClassLoader()),
                    (SolraZoPOI.MetaData) in.readParcelable(SolraZoPOI.MetaData.class.getClassLoader()),
                    (SolraZoPOI.SolraZo) in.readParcelable(SolraZoPOI.SolraZo.class.getClassLoader()),
                    in.readInt() == 0 ? Double.valueOf(in.readDouble()) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_SolraZoPOI[] newArray(int size) {
            return new AutoValue_SolraZoPOI[size];
        }
    };

    AutoValue_SolraZoPOI(
      String id,
      SolraZoPOI.Address address,
      SolraZoPOI.LatLong latlng,
      SolraZoPOI.MetaData metadata,
      SolraZoPOI.SolraZo solrazo,
      Double distanceBetween,
      String icon,
      String type) {
    super(id, address, latlng, metadata, solrazo, distanceBetween, icon, type);
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the flattened data holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int i) {
    dest.writeString(this.id());
    dest.writeParcelable(this.address(), i);
    dest.writeParcelable(this.latlng(), i);
    dest.writeParcelable(this.metadata(), i);
    dest.writeParcelable(this.solrazo(), i);
    // The flag comes before the value, so a null distance writes no double and the later fields
    // stay aligned.
    if (this.distanceBetween() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(this.distanceBetween());
    }
    if (this.icon() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.icon());
    }
    if (this.type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.type());
    }
  }
}
