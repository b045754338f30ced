/*
 * Holds one prequalified payment reward as an immutable set of twenty-three properties, and adds
 * field-by-field equality, hashing and a readable text form. A mutable Builder gathers the same
 * properties, either one setter at a time or copied from an existing response. build() checks that
 * the two primitive properties, rewardID and usageBalance, were set, then passes every value in
 * declaration order to the AutoValue_PrequalifyPaymentRewardResponse constructor. A new property
 * has to be added in the same position to the fields, constructor, accessors, toString, equals,
 * hashCode, Builder fields, copy constructor, setters and build call.
 */
package com.solrazo.passenger.rest.model.rewards;

abstract class $AutoValue_PrequalifyPaymentRewardResponse extends PrequalifyPaymentRewardResponse {

  /**
   * The primitive int cannot hold null, so every instance carries a reward ID; the Builder
   * enforces that it was explicitly set.
   */
  private final int rewardID;
  private final String name;
  private final String summary;
  private final String icon;
  private final String background;
  private final String description;
  private final String promoCode;
  /**
   * Nullable wrapper; nothing here relates startTime to endTime, so an end earlier than the start
   * is stored unchanged.
   */
  private final Long startTime;
  private final Long endTime;
  private final String type;
  private final Boolean expired;
  private final Boolean fullyUsed;
  private final String qrCode;
  private final Integer totalQuantity;
  /**
   * Primitive like rewardID, and for the same reason it is the only other property that build()
   * requires.
   */
  private final int usageBalance;
  private final Integer pointsValue;
  private final Reward.Eligibility eligibility;
  private final Boolean available;
  private final Boolean consumed;
  private final String reason;
  private final Boolean favorite;
  private final Boolean redeemed;
  private final LastBonus paypromo;

  /**
   * Stores each argument as given, with no null checks or range validation. Callers must pass the
   * values in this exact parameter order, because several adjacent parameters share a type and a
   * swap would still compile.
   */
  $AutoValue_PrequalifyPaymentRewardResponse(
      int rewardID,
      String name,
      String summary,
      String icon,
      String background,
      String description,
      String promoCode,
      Long startTime,
      Long endTime,
      String type,
      Boolean expired,
      Boolean fullyUsed,
      String qrCode,
      Integer totalQuantity,
      int usageBalance,
      Integer pointsValue,
      Reward.Eligibility eligibility,
      Boolean available,
      Boolean consumed,
      String reason,
      Boolean favorite,
      Boolean redeemed,
      LastBonus paypromo) {
    this.rewardID = rewardID;
    this.name = name;
    this.summary = summary;
    this.icon = icon;
    this.background = background;
    this.description = description;
    this.promoCode = promoCode;
    this.startTime = startTime;
    this.endTime = endTime;
    this.type = type;
    this.expired = expired;
    this.fullyUsed = fullyUsed;
    this.qrCode = qrCode;
    this.totalQuantity = totalQuantity;
    this.usageBalance = usageBalance;
    this.pointsValue = pointsValue;
    this.eligibility = eligibility;
    this.available = available;
    this.consumed = consumed;
    this.reason = reason;
    this.favorite = favorite;
    this.redeemed = redeemed;
    this.paypromo = paypromo;
  }

  /**
   * Each accessor returns the stored field directly, so a value read back is the same reference or
   * primitive that was passed in.
   */
  @Override
  public int rewardID() {
    return rewardID;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String summary() {
    return summary;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String background() {
    return background;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String promoCode() {
    return promoCode;
  }

  @Override
  public Long startTime() {
    return startTime;
  }

  @Override
  public Long endTime() {
    return endTime;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public Boolean expired() {
    return expired;
  }

  @Override
  public Boolean fullyUsed() {
    return fullyUsed;
  }

  @Override
  public String qrCode() {
    return qrCode;
  }

  @Override
  public Integer totalQuantity() {
    return totalQuantity;
  }

  @Override
  public int usageBalance() {
    return usageBalance;
  }

  @Override
  public Integer pointsValue() {
    return pointsValue;
  }

  @Override
  public Reward.Eligibility eligibility() {
    return eligibility;
  }

  @Override
  public Boolean available() {
    return available;
  }

  @Override
  public Boolean consumed() {
    return consumed;
  }

  @Override
  public String reason() {
    return reason;
  }

  @Override
  public Boolean favorite() {
    return favorite;
  }

  @Override
  public Boolean redeemed() {
    return redeemed;
  }

  @Override
  public LastBonus paypromo() {
    return paypromo;
  }

  /**
   * Lists every property in declaration order. A null field prints as the text null through string
   * concatenation, so this never throws on null fields.
   */
  @Override
  public String toString() {
    return "PrequalifyPaymentRewardResponse{"
        + "rewardID=" + rewardID + ", "
        + "name=" + name + ", "
        + "summary=" + summary + ", "
        + "icon=" + icon + ", "
        + "background=" + background + ", "
        + "description=" + description + ", "
        + "promoCode=" + promoCode + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "type=" + type + ", "
        + "expired=" + expired + ", "
        + "fullyUsed=" + fullyUsed + ", "
        + "qrCode=" + qrCode + ", "
        + "totalQuantity=" + totalQuantity + ", "
        + "usageBalance=" + usageBalance + ", "
        + "pointsValue=" + pointsValue + ", "
        + "eligibility=" + eligibility + ", "
        + "available=" + available + ", "
        + "consumed=" + consumed + ", "
        + "reason=" + reason + ", "
        + "favorite=" + favorite + ", "
        + "redeemed=" + redeemed + ", "
        + "paypromo=" + paypromo
        + "}";
  }

  /**
   * Equality accepts any PrequalifyPaymentRewardResponse, not only this class, and reads the other
   * side through its accessors.
   */
  @Override
  public boolean equals(Object o) {
    // A reference match short-circuits the full field-by-field comparison.
    if (o == this) {
      return true;
    }
    if (o instanceof PrequalifyPaymentRewardResponse) {
      PrequalifyPaymentRewardResponse that = (PrequalifyPaymentRewardResponse) o;
      // Primitives are compared with ==. Every nullable field matches only when both sides are
      // null or when equals() reports true. For example, two instances that differ only in
      // favorite, null versus false, are not equal.
      return (this.rewardID == that.rewardID())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.summary == null) ? (that.summary() == null) : this.summary.equals(that.summary()))
           && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
           && ((this.background == null) ? (that.background() == null) : this.background.equals(that.background()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.promoCode == null) ? (that.promoCode() == null) : this.promoCode.equals(that.promoCode()))
           && ((this.startTime == null) ? (that.startTime() == null) : this.startTime.equals(that.startTime()))
           && ((this.endTime == null) ? (that.endTime() == null) : this.endTime.equals(that.endTime()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.expired == null) ? (that.expired() == null) : this.expired.equals(that.expired()))
           && ((this.fullyUsed == null) ? (that.fullyUsed() == null) : this.fullyUsed.equals(that.fullyUsed()))
           && ((this.qrCode == null) ? (that.qrCode() == null) : this.qrCode.equals(that.qrCode()))
           && ((this.totalQuantity == null) ? (that.totalQuantity() == null) : this.totalQuantity.equals(that.totalQuantity()))
           && (this.usageBalance == that.usageBalance())
           && ((this.pointsValue == null) ? (that.pointsValue() == null) : this.pointsValue.equals(that.pointsValue()))
           && ((this.eligibility == null) ? (that.eligibility() == null) : this.eligibility.equals(that.eligibility()))
           && ((this.available == null) ? (that.available() == null) : this.available.equals(that.available()))
           && ((this.consumed == null) ? (that.consumed() == null) : this.consumed.equals(that.consumed()))
           && ((this.reason == null) ? (that.reason() == null) : this.reason.equals(that.reason()))
           && ((this.favorite == null) ? (that.favorite() == null) : this.favorite.equals(that.favorite()))
           && ((this.redeemed == null) ? (that.redeemed() == null) : this.redeemed.equals(that.redeemed()))
           && ((this.paypromo == null) ? (that.paypromo() == null) : this.paypromo.equals(that.paypromo()));
    }
    return false;
  }

  /**
   * Covers exactly the fields that equals compares, so equal instances produce equal hashes.
   */
  @Override
  public int hashCode() {
    // Starts at 1. Before mixing in each field, the running value is multiplied by 1000003, and
    // int overflow simply wraps around.
    int h = 1;
    h *= 1000003;
    // The int is mixed in as is. With rewardID 5, the value becomes 1000003 ^ 5 = 1000006.
    h ^= this.rewardID;
    h *= 1000003;
    // A null field contributes 0, so null and a value whose hashCode is 0 are indistinguishable
    // here, even though equals still tells them apart.
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (summary == null) ? 0 : this.summary.hashCode();
    h *= 1000003;
    h ^= (icon == null) ? 0 : this.icon.hashCode();
    h *= 1000003;
    h ^= (background == null) ? 0 : this.background.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (promoCode == null) ? 0 : this.promoCode.hashCode();
    h *= 1000003;
    h ^= (startTime == null) ? 0 : this.startTime.hashCode();
    h *= 1000003;
    h ^= (endTime == null) ? 0 : this.endTime.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (expired == null) ? 0 : this.expired.hashCode();
    h *= 1000003;
    h ^= (fullyUsed == null) ? 0 : this.fullyUsed.hashCode();
    h *= 1000003;
    h ^= (qrCode == null) ? 0 : this.qrCode.hashCode();
    h *= 1000003;
    h ^= (totalQuantity == null) ? 0 : this.totalQuantity.hashCode();
    h *= 1000003;
    h ^= this.usageBalance;
    h *= 1000003;
    h ^= (pointsValue == null) ? 0 : this.pointsValue.hashCode();
    h *= 1000003;
    h ^= (eligibility == null) ? 0 : this.eligibility.hashCode();
    h *= 1000003;
    h ^= (available == null) ? 0 : this.available.hashCode();
    h *= 1000003;
    h ^= (consumed == null) ? 0 : this.consumed.hashCode();
    h *= 1000003;
    h ^= (reason == null) ? 0 : this.reason.hashCode();
    h *= 1000003;
    h ^= (favorite == null) ? 0 : this.favorite.hashCode();
    h *= 1000003;
    h ^= (redeemed == null) ? 0 : this.redeemed.hashCode();
    h *= 1000003;
    // The last field mixed in. Fields are folded in declaration order, so reordering these steps
    // changes every hash value.
    h ^= (paypromo == null) ? 0 : this.paypromo.hashCode();
    return h;
  }

  /**
   * Mutable and unsynchronized. Each instance collects values until build() is called, and it can
   * be reused or changed afterwards without affecting responses already built.
   */
  static final class Builder extends PrequalifyPaymentRewardResponse.Builder {
    /**
     * Boxed, unlike the value class's int, so that null can mean the property was never set.
     */
    private Integer rewardID;
    private String name;
    private String summary;
    private String icon;
    private String background;
    private String description;
    private String promoCode;
    private Long startTime;
    private Long endTime;
    private String type;
    private Boolean expired;
    private Boolean fullyUsed;
    private String qrCode;
    private Integer totalQuantity;
    /**
     * Boxed for the same reason as rewardID, so build() can detect a missing usage balance.
     */
    private Integer usageBalance;
    private Integer pointsValue;
    private Reward.Eligibility eligibility;
    private Boolean available;
    private Boolean consumed;
    private String reason;
    private Boolean favorite;
    private Boolean redeemed;
    private LastBonus paypromo;
    /**
     * Starts with every property null, so both rewardID and usageBalance must be set before
     * build().
     */
    Builder() {
    }
    /**
     * Seeds the builder from an existing response so that a few properties can be changed and a
     * new instance built. The two int accessors are autoboxed, so a builder made this way already
     * passes build()'s required checks.
     */
    Builder(PrequalifyPaymentRewardResponse source) {
      this.rewardID = source.rewardID();
      this.name = source.name();
      this.summary = source.summary();
      this.icon = source.icon();
      this.background = source.background();
      this.description = source.description();
      this.promoCode = source.promoCode();
      this.startTime = source.startTime();
      this.endTime = source.endTime();
      this.type = source.type();
      this.expired = source.expired();
      this.fullyUsed = source.fullyUsed();
      this.qrCode = source.qrCode();
      this.totalQuantity = source.totalQuantity();
      this.usageBalance = source.usageBalance();
      this.pointsValue = source.pointsValue();
      this.eligibility = source.eligibility();
      this.available = source.available();
      this.consumed = source.consumed();
      this.reason = source.reason();
      this.favorite = source.favorite();
      this.redeemed = source.redeemed();
      this.paypromo = source.paypromo();
    }
    /**
     * Each setter overwrites the previous value and returns this for chaining; the last call for a
     * property wins. Optional properties accept null, which clears them.
     */
    @Override
    public PrequalifyPaymentRewardResponse.Builder setRewardID(int rewardID) {
      this.rewardID = rewardID;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setSummary(String summary) {
      this.summary = summary;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setIcon(String icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setBackground(String background) {
      this.background = background;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setDescription(String description) {
      this.description = description;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setPromoCode(String promoCode) {
      this.promoCode = promoCode;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setStartTime(Long startTime) {
      this.startTime = startTime;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setEndTime(Long endTime) {
      this.endTime = endTime;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setType(String type) {
      this.type = type;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setExpired(Boolean expired) {
      this.expired = expired;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setFullyUsed(Boolean fullyUsed) {
      this.fullyUsed = fullyUsed;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setQrCode(String qrCode) {
      this.qrCode = qrCode;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setTotalQuantity(Integer totalQuantity) {
      this.totalQuantity = totalQuantity;
      return this;
    }
    /**
     * Taking a primitive int means a usage balance, once set, can no longer be cleared back to
     * unset.
     */
    @Override
    public PrequalifyPaymentRewardResponse.Builder setUsageBalance(int usageBalance) {
      this.usageBalance = usageBalance;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setPointsValue(Integer pointsValue) {
      this.pointsValue = pointsValue;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setEligibility(Reward.Eligibility eligibility) {
      this.eligibility = eligibility;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setAvailable(Boolean available) {
      this.available = available;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setConsumed(Boolean consumed) {
      this.consumed = consumed;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setReason(String reason) {
      this.reason = reason;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setFavorite(Boolean favorite) {
      this.favorite = favorite;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setRedeemed(Boolean redeemed) {
      this.redeemed = redeemed;
      return this;
    }
    @Override
    public PrequalifyPaymentRewardResponse.Builder setPaypromo(LastBonus paypromo) {
      this.paypromo = paypromo;
      return this;
    }
    /**
     * Turns the collected values into an immutable response, or throws if a required property is
     * unset.
     */
    @Override
    public PrequalifyPaymentRewardResponse build() {
      // Collects the names of unset required properties, so one exception reports all of them.
      // With neither set, the message ends in " rewardID usageBalance".
      String missing = "";
      if (this.rewardID == null) {
        missing += " rewardID";
      }
      if (this.usageBalance == null) {
        missing += " usageBalance";
      }
      // Optional properties are never checked here, so a response with only the two required
      // values set is valid.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing of rewardID and usageBalance cannot fail at this point, because both were
      // confirmed non-null above.
      return new AutoValue_PrequalifyPaymentRewardResponse(
          this.rewardID,
          this.name,
          this.summary,
          this.icon,
          this.background,
          this.description,
          this.promoCode,
          this.startTime,
          this.endTime,
          this.type,
          this.expired,
          this.fullyUsed,
          this.qrCode,
          this.totalQuantity,
          this.usageBalance,
          this.pointsValue,
          this.eligibility,
          this.available,
          this.consumed,
          this.reason,
          this.favorite,
          this.redeemed,
          this.paypromo);
    }
  }

}
