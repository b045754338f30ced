/*
 * Holds nine values: a request code, an optional LatLng, a selected tab, three flags, two reward
 * ids and an optional Business. The constructor rejects null ids, the getters return fields as
 * stored, and equals, hashCode and toString work field by field. The nested Builder keeps each
 * value boxed so that build() can name every required property left unset before it passes the
 * values to AutoValue_RewardsActivityData, the parcelable subclass.
 */
package com.zalnonia.passenger.loyalty.utils;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.rest.v3.models.Business;

abstract class $AutoValue_RewardsActivityData extends RewardsActivityData {

  private final int requestCode;
  private final LatLng referencePoint;
  private final int selectedTab;
  private final boolean isOutedOut;
  private final String usingRewardId;
  private final String usingUserRewardId;
  private final boolean isInTransit;
  private final boolean isFromPromoField;
  private final Business business;

  $AutoValue_RewardsActivityData(
      int requestCode,
      LatLng referencePoint,
      int selectedTab,
      boolean isOutedOut,
      String usingRewardId,
      String usingUserRewardId,
      boolean isInTransit,
      boolean isFromPromoField,
      Business business) {
    this.requestCode = requestCode;
    this.referencePoint = referencePoint;
    this.selectedTab = selectedTab;
    this.isOutedOut = isOutedOut;
    // Only the two ids are null-checked, while referencePoint and business may be null. equals and
    // hashCode depend on this check, because they dereference both ids without a guard.
    if (usingRewardId == null) {
      throw new NullPointerException("Null usingRewardId");
    }
    this.usingRewardId = usingRewardId;
    if (usingUserRewardId == null) {
      throw new NullPointerException("Null usingUserRewardId");
    }
    this.usingUserRewardId = usingUserRewardId;
    this.isInTransit = isInTransit;
    this.isFromPromoField = isFromPromoField;
    this.business = business;
  }

  @Override
  public int getRequestCode() {
    return requestCode;
  }

  @Override
  public LatLng getReferencePoint() {
    return referencePoint;
  }

  @Override
  public int getSelectedTab() {
    return selectedTab;
  }

  @Override
  public boolean isOutedOut() {
    return isOutedOut;
  }

  @Override
  public String getUsingRewardId() {
    return usingRewardId;
  }

  @Override
  public String getUsingUserRewardId() {
    return usingUserRewardId;
  }

  @Override
  public boolean isInTransit() {
    return isInTransit;
  }

  @Override
  public boolean isFromPromoField() {
    return isFromPromoField;
  }

  @Override
  public Business getBusiness() {
    return business;
  }

  @Override
  public String toString() {
    return "RewardsActivityData{"
         + "requestCode=" + requestCode + ", "
         + "referencePoint=" + referencePoint + ", "
         + "selectedTab=" + selectedTab + ", "
         + "isOutedOut=" + isOutedOut + ", "
         + "usingRewardId=" + usingRewardId + ", "
         + "usingUserRewardId=" + usingUserRewardId + ", "
         + "isInTransit=" + isInTransit + ", "
         + "isFromPromoField=" + isFromPromoField + ", "
         + "business=" + business
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardsActivityData) {
      RewardsActivityData that = (RewardsActivityData) o;
      // The ids are compared without a null guard because the constructor guarantees both are set.
      // The other side is read through its getters, so any RewardsActivityData holding the same
      // nine values is equal to this one.
      return (this.requestCode == that.getRequestCode())
           && ((this.referencePoint == null) ? (that.getReferencePoint() == null) : this.referencePoint.equals(that.getReferencePoint()))
           && (this.selectedTab == that.getSelectedTab())
           && (this.isOutedOut == that.isOutedOut())
           && (this.usingRewardId.equals(that.getUsingRewardId()))
           && (this.usingUserRewardId.equals(that.getUsingUserRewardId()))
           && (this.isInTransit == that.isInTransit())
           && (this.isFromPromoField == that.isFromPromoField())
           && ((this.business == null) ? (that.getBusiness() == null) : this.business.equals(that.getBusiness()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field repeats the multiply-then-XOR step, and int overflow simply wraps. For example, h
    // becomes 1000003 after the first multiply, and XOR with a requestCode of 5 gives 1000006. A
    // null referencePoint or business contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= requestCode;
    h *= 1000003;
    h ^= (referencePoint == null) ? 0 : referencePoint.hashCode();
    h *= 1000003;
    h ^= selectedTab;
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= isOutedOut ? 1231 : 1237;
    h *= 1000003;
    h ^= usingRewardId.hashCode();
    h *= 1000003;
    h ^= usingUserRewardId.hashCode();
    h *= 1000003;
    h ^= isInTransit ? 1231 : 1237;
    h *= 1000003;
    h ^= isFromPromoField ? 1231 : 1237;
    h *= 1000003;
    h ^= (business == null) ? 0 : business.hashCode();
    return h;
  }

  /**
   * Fields for primitives are boxed, so null marks a property that no setter has touched.
   * referencePoint and business may stay null through build().
   */
  static final class Builder extends RewardsActivityData.Builder {
    private Integer requestCode;
    private LatLng referencePoint;
    private Integer selectedTab;
    private Boolean isOutedOut;
    private String usingRewardId;
    private String usingUserRewardId;
    private Boolean isInTransit;
    private Boolean isFromPromoField;
    private Business business;
    @Override
    public RewardsActivityData.Builder setRequestCode(int requestCode) {
      this.requestCode = requestCode;
      return this;
    }
    @Override
    public RewardsActivityData.Builder setReferencePoint(LatLng referencePoint) {
      this.referencePoint = referencePoint;
      return this;
    }
    @Override
    public RewardsActivityData.Builder setSelectedTab(int selectedTab) {
      this.selectedTab = selectedTab;
      return this;
    }
    @Override
    public RewardsActivityData.Builder setOutedOut(boolean isOutedOut) {
      this.isOutedOut = isOutedOut;
      return this;
    }
    @Override
    public RewardsActivityData.Builder setUsingRewardId(String usingRewardId) {
      this.usingRewardId = usingRewardId;
      return this;
    }
    @Override
    public RewardsActivityData.Builder setUsingUserRewardId(String usingUserRewardId) {
      this.usingUserRewardId = usingUserRewardId;
      return this;
    }
    @Override
    public RewardsActivityData.Builder setInTransit(boolean isInTransit) {
      this.isInTransit = isInTransit;
      return this;
    }
    @Override
    public RewardsActivityData.Builder setFromPromoField(boolean isFromPromoField) {
      this.isFromPromoField = isFromPromoField;
      return this;
    }
    @Override
    public RewardsActivityData.Builder setBusiness(Business business) {
      this.business = business;
      return this;
    }
    /**
     * Checks every required property and collects all missing names before throwing, so a single
     * failure reports all of them. For example, a builder with only requestCode and selectedTab
     * set fails with "Missing required properties: isOutedOut usingRewardId usingUserRewardId
     * isInTransit isFromPromoField".
     */
    @Override
    public RewardsActivityData build() {
      String missing = "";
      if (this.requestCode == null) {
        missing += " requestCode";
      }
      if (this.selectedTab == null) {
        missing += " selectedTab";
      }
      if (this.isOutedOut == null) {
        missing += " isOutedOut";
      }
      if (this.usingRewardId == null) {
        missing += " usingRewardId";
      }
      if (this.usingUserRewardId == null) {
        missing += " usingUserRewardId";
      }
      if (this.isInTransit == null) {
        missing += " isInTransit";
      }
      if (this.isFromPromoField == null) {
        missing += " isFromPromoField";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer and Boolean fields are unboxed here. The checks above ensure none of them is
      // null; without those checks, this call would throw NullPointerException.
      return new AutoValue_RewardsActivityData(
          this.requestCode,
          this.referencePoint,
          this.selectedTab,
          this.isOutedOut,
          this.usingRewardId,
          this.usingUserRewardId,
          this.isInTransit,
          this.isFromPromoField,
          this.business);
    }
  }

}
