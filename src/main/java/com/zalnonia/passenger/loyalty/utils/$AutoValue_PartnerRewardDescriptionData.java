/*
 * Holds the immutable values behind PartnerRewardDescriptionData: seven fields that are set once
 * in the constructor, returned by the getters, and compared, hashed and printed field by field.
 * The nested Builder collects values through chained setters and passes them to the parcelable
 * subclass AutoValue_PartnerRewardDescriptionData in build(), so every instance made through this
 * builder is that subclass. Every field may be null except codeStepIndex, which is a primitive and
 * must have been set before build() is called.
 */
package com.zalnonia.passenger.loyalty.utils;

import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.model.rewards.RewardTermsAndConditions;
import com.solrazo.passenger.model.rewards.UserRewardUniqueCode;
import com.solrazo.passenger.rest.model.rewards.Reward;

import java.util.List;

/**
 * Abstract, so instances come from a subclass; the builder in this file always creates
 * AutoValue_PartnerRewardDescriptionData, which adds the parcel methods.
 */
abstract class $AutoValue_PartnerRewardDescriptionData extends PartnerRewardDescriptionData {

  private final String highlight;
  private final RewardTermsAndConditions termsAndConditions;
  private final Reward.Eligibility eligibility;
  private final List<RewardImage> rewardImageList;
  private final String description;
  /**
   * Primitive, so it is never null here; the builder tracks whether it was supplied.
   */
  private final int codeStepIndex;
  private final UserRewardUniqueCode uniqueCoupanCode;

  $AutoValue_PartnerRewardDescriptionData(
      String highlight,
      RewardTermsAndConditions termsAndConditions,
      Reward.Eligibility eligibility,
      List<RewardImage> rewardImageList,
      String description,
      int codeStepIndex,
      UserRewardUniqueCode uniqueCoupanCode) {
    this.highlight = highlight;
    this.termsAndConditions = termsAndConditions;
    this.eligibility = eligibility;
    // The list reference is stored as passed in, so getRewardImageList, equals and hashCode see
    // that same list object.
    this.rewardImageList = rewardImageList;
    this.description = description;
    this.codeStepIndex = codeStepIndex;
    this.uniqueCoupanCode = uniqueCoupanCode;
  }

  @Override
  public String getHighlight() {
    return highlight;
  }

  @Override
  public RewardTermsAndConditions getTermsAndConditions() {
    return termsAndConditions;
  }

  @Override
  public Reward.Eligibility getEligibility() {
    return eligibility;
  }

  @Override
  public List<RewardImage> getRewardImageList() {
    return rewardImageList;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public int getCodeStepIndex() {
    return codeStepIndex;
  }

  @Override
  public UserRewardUniqueCode getUniqueCoupanCode() {
    return uniqueCoupanCode;
  }

  @Override
  public String toString() {
    return "PartnerRewardDescriptionData{"
         + "highlight=" + highlight + ", "
         + "termsAndConditions=" + termsAndConditions + ", "
         + "eligibility=" + eligibility + ", "
         + "rewardImageList=" + rewardImageList + ", "
         + "description=" + description + ", "
         + "codeStepIndex=" + codeStepIndex + ", "
         + "uniqueCoupanCode=" + uniqueCoupanCode
        + "}";
  }

  /**
   * Accepts any PartnerRewardDescriptionData and reads the other side through its getters, so two
   * objects are equal exactly when their seven values match. A nullable field matches when both
   * sides are null or when equals holds, and codeStepIndex is compared with ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartnerRewardDescriptionData) {
      PartnerRewardDescriptionData that = (PartnerRewardDescriptionData) o;
      return ((this.highlight == null) ? (that.getHighlight() == null) : this.highlight.equals(that.getHighlight()))
           && ((this.termsAndConditions == null) ? (that.getTermsAndConditions() == null) : this.termsAndConditions.equals(that.getTermsAndConditions()))
           && ((this.eligibility == null) ? (that.getEligibility() == null) : this.eligibility.equals(that.getEligibility()))
           && ((this.rewardImageList == null) ? (that.getRewardImageList() == null) : this.rewardImageList.equals(that.getRewardImageList()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && (this.codeStepIndex == that.getCodeStepIndex())
           && ((this.uniqueCoupanCode == null) ? (that.getUniqueCoupanCode() == null) : this.uniqueCoupanCode.equals(that.getUniqueCoupanCode()));
    }
    return false;
  }

  /**
   * Folds the fields in declaration order: multiply by 1000003, then XOR in the field's hash, with
   * null contributing 0. Equal field values therefore give equal hashes, which keeps this
   * consistent with equals. For example, h is 1000003 after the first multiply, and a null
   * highlight leaves it at 1000003 before the next multiply. Int overflow wraps silently.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (highlight == null) ? 0 : highlight.hashCode();
    h *= 1000003;
    h ^= (termsAndConditions == null) ? 0 : termsAndConditions.hashCode();
    h *= 1000003;
    h ^= (eligibility == null) ? 0 : eligibility.hashCode();
    h *= 1000003;
    h ^= (rewardImageList == null) ? 0 : rewardImageList.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    // The int value is its own hash, so a codeStepIndex of 2 XORs 2 into h.
    h ^= codeStepIndex;
    h *= 1000003;
    h ^= (uniqueCoupanCode == null) ? 0 : uniqueCoupanCode.hashCode();
    return h;
  }

  /**
   * Each setter overwrites its field and returns this for chaining. codeStepIndex is held as an
   * Integer so that null can mean no setter has been called for it.
   */
  static final class Builder extends PartnerRewardDescriptionData.Builder {
    private String highlight;
    private RewardTermsAndConditions termsAndConditions;
    private Reward.Eligibility eligibility;
    private List<RewardImage> rewardImageList;
    private String description;
    private Integer codeStepIndex;
    private UserRewardUniqueCode uniqueCoupanCode;
    @Override
    public PartnerRewardDescriptionData.Builder setHighlight(String highlight) {
      this.highlight = highlight;
      return this;
    }
    @Override
    public PartnerRewardDescriptionData.Builder setTermsAndConditions(RewardTermsAndConditions termsAndConditions) {
      this.termsAndConditions = termsAndConditions;
      return this;
    }
    @Override
    public PartnerRewardDescriptionData.Builder setEligibility(Reward.Eligibility eligibility) {
      this.eligibility = eligibility;
      return this;
    }
    @Override
    public PartnerRewardDescriptionData.Builder setRewardImageList(List<RewardImage> rewardImageList) {
      this.rewardImageList = rewardImageList;
      return this;
    }
    @Override
    public PartnerRewardDescriptionData.Builder setDescription(String description) {
      this.description = description;
      return this;
    }
    @Override
    public PartnerRewardDescriptionData.Builder setCodeStepIndex(int codeStepIndex) {
      this.codeStepIndex = codeStepIndex;
      return this;
    }
    @Override
    public PartnerRewardDescriptionData.Builder setUniqueCoupanCode(UserRewardUniqueCode uniqueCoupanCode) {
      this.uniqueCoupanCode = uniqueCoupanCode;
      return this;
    }
    /**
     * Only codeStepIndex is checked, and every other property may be left null. Each missing name
     * is appended with a leading space, so an unset codeStepIndex produces "Missing required
     * properties: codeStepIndex".
     */
    @Override
    public PartnerRewardDescriptionData build() {
      String missing = "";
      if (this.codeStepIndex == null) {
        missing += " codeStepIndex";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.codeStepIndex is unboxed here, so the null check above must run first; without it,
      // this call would throw NullPointerException instead of the descriptive
      // IllegalStateException.
      return new AutoValue_PartnerRewardDescriptionData(
          this.highlight,
          this.termsAndConditions,
          this.eligibility,
          this.rewardImageList,
          this.description,
          this.codeStepIndex,
          this.uniqueCoupanCode);
    }
  }

}
