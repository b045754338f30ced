/*
 * Makes PartnerRewardDescriptionData parcelable. writeToParcel writes the seven values in a fixed
 * order, and CREATOR reads them back in that same order to rebuild an equal instance. Each
 * nullable string is preceded by an int marker: 0 when a string follows, and 1 for null.
 */
package com.zalnonia.passenger.loyalty.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.model.rewards.RewardTermsAndConditions;
import com.solrazo.passenger.model.rewards.UserRewardUniqueCode;
import com.solrazo.passenger.rest.model.rewards.Reward;

import java.util.List;

final class AutoValue_PartnerRewardDescriptionData extends $AutoValue_PartnerRewardDescriptionData {
  AutoValue_PartnerRewardDescriptionData(
      String highlight,
      RewardTermsAndConditions termsAndConditions,
      Reward.Eligibility eligibility,
      List<RewardImage> rewardImageList,
      String description,
      int codeStepIndex,
      UserRewardUniqueCode uniqueCoupanCode) {
    super(
        highlight,
        termsAndConditions,
        eligibility,
        rewardImageList,
        description,
        codeStepIndex,
        uniqueCoupanCode);
  }

  /**
   * createFromParcel must read values in exactly the order writeToParcel wrote them; reordering
   * either side shifts every later read onto the wrong value.
   */
  public static final Parcelable.Creator<AutoValue_PartnerRewardDescriptionData> CREATOR = new Parcelable.Creator<AutoValue_PartnerRewardDescriptionData>() {
    @Override
    public AutoValue_PartnerRewardDescriptionData createFromParcel(Parcel in) {
      // For highlight and description, a marker of 0 means a string follows. On a marker of 1, the
      // string read is skipped and the value becomes null.
      return new AutoValue_PartnerRewardDescriptionData(
          in.readInt() == 0 ? in.readString() : null,
          (RewardTermsAndConditions) in.readParcelable(RewardTermsAndConditions.class.getClassLoader()),
          (Reward.Eligibility) in.readParcelable(Reward.Eligibility.class.getClassLoader()),
          in.readArrayList(RewardImage.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          (UserRewardUniqueCode) in.readParcelable(UserRewardUniqueCode.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_PartnerRewardDescriptionData[] newArray(int size) {
      return new AutoValue_PartnerRewardDescriptionData[size];
    }
  };

  /**
   * Parcelable fields go through writeParcelable, which records each object's class so
   * readParcelable can recreate it with the given class loader. The image list goes through
   * writeList and comes back through readArrayList.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes 1 alone for a null highlight, or 0 followed by the string, matching the marker check
    // in createFromParcel.
    if (getHighlight() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getHighlight());
    }
    dest.writeParcelable(getTermsAndConditions(), flags);
    dest.writeParcelable(getEligibility(), flags);
    dest.writeList(getRewardImageList());
    if (getDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getDescription());
    }
    // Written as a plain int with no marker, since this value can never be null.
    dest.writeInt(getCodeStepIndex());
    dest.writeParcelable(getUniqueCoupanCode(), flags);
  }

  /**
   * 0 reports that the flattened contents hold no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
