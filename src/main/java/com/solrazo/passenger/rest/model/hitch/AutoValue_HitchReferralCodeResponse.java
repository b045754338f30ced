/*
 * Stores a referral code, a prompt and a link in an Android Parcel and restores them from it, so
 * the object can be passed between components. Each string is preceded by an int marker: 0 means a
 * string follows, and 1 means the value is null. CREATOR must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.solrazo.passenger.rest.model.hitch;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_HitchReferralCodeResponse extends $AutoValue_HitchReferralCodeResponse {

  public static final Parcelable.Creator<AutoValue_HitchReferralCodeResponse> CREATOR
      = new Parcelable.Creator<AutoValue_HitchReferralCodeResponse>() {
    @Override
    public AutoValue_HitchReferralCodeResponse createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so these reads consume code, prompt and link in
      // write order. For example, "A", null, "L" travels as 0, "A", 1, 0, "L".
      return new AutoValue_HitchReferralCodeResponse(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_HitchReferralCodeResponse[] newArray(int size) {
      return new AutoValue_HitchReferralCodeResponse[size];
    }
  };

  AutoValue_HitchReferralCodeResponse(
      final String code,
      final String prompt,
      final String link) {
    super(code, prompt, link);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null value writes only the marker 1 and no string, which is why the reader checks the
    // marker before reading.
    if (code() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(code());
    }
    if (prompt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(prompt());
    }
    if (link() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(link());
    }
  }

  @Override
  public int describeContents() {
    // Zero reports that the parcel carries no special content such as file descriptors.
    return 0;
  }
}
