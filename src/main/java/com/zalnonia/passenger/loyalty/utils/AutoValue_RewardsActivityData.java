/*
 * Makes RewardsActivityData parcelable by writing its nine values in a fixed order and reading
 * them back in the same order through CREATOR. Booleans travel as ints, 1 for true and 0 for
 * false. The optional Business travels as its name, behind a marker that is 0 when a name follows
 * and 1 for null.
 */
package com.zalnonia.passenger.loyalty.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.rest.v3.models.Business;

final class AutoValue_RewardsActivityData extends $AutoValue_RewardsActivityData {
  AutoValue_RewardsActivityData(
      int requestCode,
      LatLng referencePoint,
      int selectedTab,
      boolean isOutedOut,
      String usingRewardId,
      String usingUserRewardId,
      boolean isInTransit,
      boolean isFromPromoField,
      Business business) {
    super(
        requestCode,
        referencePoint,
        selectedTab,
        isOutedOut,
        usingRewardId,
        usingUserRewardId,
        isInTransit,
        isFromPromoField,
        business);
  }

  public static final Parcelable.Creator<AutoValue_RewardsActivityData> CREATOR = new Parcelable.Creator<AutoValue_RewardsActivityData>() {
    @Override
    public AutoValue_RewardsActivityData createFromParcel(Parcel in) {
      // Reads must follow the order of writeToParcel exactly. The two ids are read with no marker
      // because they are never null when written. Business is rebuilt with valueOf from its stored
      // name.
      return new AutoValue_RewardsActivityData(
          in.readInt(),
          (LatLng) in.readParcelable(LatLng.class.getClassLoader()),
          in.readInt(),
          in.readInt() == 1,
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 0 ? Business.valueOf(in.readString()) : null
      );
    }

    @Override
    public AutoValue_RewardsActivityData[] newArray(int size) {
      return new AutoValue_RewardsActivityData[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getRequestCode());
    dest.writeParcelable(getReferencePoint(), flags);
    dest.writeInt(getSelectedTab());
    dest.writeInt(isOutedOut() ? 1 : 0);
    // No null marker is written for either id, because the constructor already refused null for
    // both.
    dest.writeString(getUsingRewardId());
    dest.writeString(getUsingUserRewardId());
    dest.writeInt(isInTransit() ? 1 : 0);
    dest.writeInt(isFromPromoField() ? 1 : 0);
    // A 1 on its own marks a null Business. Otherwise 0 is followed by name(), which
    // createFromParcel converts back with Business.valueOf.
    if (getBusiness() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getBusiness().name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
