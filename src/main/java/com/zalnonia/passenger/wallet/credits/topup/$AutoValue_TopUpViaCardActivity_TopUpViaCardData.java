/*
 * Holds the immutable values of a card top-up: public key, generated time, brand code, card type,
 * a float amount and an optional reward id. The constructor rejects null for the four strings,
 * while rewardId may stay null. equals and hashCode cover all six values, with the amount compared
 * by its float bits. The nested Builder collects values through chained setters, and build checks
 * the required ones before it creates the parcelable subclass.
 */
package com.zalnonia.passenger.wallet.credits.topup;

abstract class $AutoValue_TopUpViaCardActivity_TopUpViaCardData extends TopUpViaCardActivity.TopUpViaCardData {

  private final String publicKey;
  private final String generatedTime;
  private final String brandCode;
  private final String allowedCardType;
  private final float amount;
  private final Integer rewardId;

  $AutoValue_TopUpViaCardActivity_TopUpViaCardData(
      String publicKey,
      String generatedTime,
      String brandCode,
      String allowedCardType,
      float amount,
      Integer rewardId) {
    // Each of the four string properties is required, so a null one ends construction with that
    // property's name in the message.
    if (publicKey == null) {
      throw new NullPointerException("Null publicKey");
    }
    this.publicKey = publicKey;
    if (generatedTime == null) {
      throw new NullPointerException("Null generatedTime");
    }
    this.generatedTime = generatedTime;
    if (brandCode == null) {
      throw new NullPointerException("Null brandCode");
    }
    this.brandCode = brandCode;
    if (allowedCardType == null) {
      throw new NullPointerException("Null allowedCardType");
    }
    this.allowedCardType = allowedCardType;
    this.amount = amount;
    // rewardId has no null check, so a top-up without a reward carries null here.
    this.rewardId = rewardId;
  }

  @Override
  public String getPublicKey() {
    return publicKey;
  }

  @Override
  public String getGeneratedTime() {
    return generatedTime;
  }

  @Override
  public String getBrandCode() {
    return brandCode;
  }

  @Override
  public String getCardType() {
    return allowedCardType;
  }

  @Override
  public float getAmount() {
    return amount;
  }

  @Override
  public Integer getRewardId() {
    return rewardId;
  }

  @Override
  public String toString() {
    return "TopUpViaCardData{"
        + "publicKey=" + publicKey + ", "
        + "generatedTime=" + generatedTime + ", "
        + "brandCode=" + brandCode + ", "
        + "allowedCardType=" + allowedCardType + ", "
        + "amount=" + amount + ", "
        + "rewardID=" + rewardId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TopUpViaCardActivity.TopUpViaCardData) {
      TopUpViaCardActivity.TopUpViaCardData that = (TopUpViaCardActivity.TopUpViaCardData) o;
      // Reads the other side through its getters, so an instance of any TopUpViaCardData subclass
      // can match, not only this class. amount is compared with floatToIntBits, so NaN equals NaN
      // and 0.0f differs from -0.0f, which is not how == treats them.
      return (this.publicKey.equals(that.getPublicKey()))
           && (this.generatedTime.equals(that.getGeneratedTime()))
           && (this.brandCode.equals(that.getBrandCode()))
           && (this.allowedCardType.equals(that.getCardType()))
           && (Float.floatToIntBits(this.amount) == Float.floatToIntBits(that.getAmount()))
           && ((this.rewardId == null) ? (that.getRewardId() == null) : this.rewardId.equals(that.getRewardId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field into h by multiplying by 1000003 and then XOR-ing that field's hash. It
    // uses the same order, float-bit handling and null handling as equals, so equal instances get
    // equal hashes. A null rewardId contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= publicKey.hashCode();
    h *= 1000003;
    h ^= generatedTime.hashCode();
    h *= 1000003;
    h ^= brandCode.hashCode();
    h *= 1000003;
    h ^= allowedCardType.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(amount);
    h *= 1000003;
    h ^= (rewardId == null) ? 0 : rewardId.hashCode();
    return h;
  }

  static final class Builder extends TopUpViaCardActivity.TopUpViaCardData.Builder {
    private String publicKey;
    private String generatedTime;
    private String brandCode;
    private String allowedCardType;
    /**
     * amount is boxed here so that build can tell an unset amount (null) from one set to 0.0f.
     */
    private Float amount;
    private Integer rewardId;
    Builder() {
    }
    @Override
    public TopUpViaCardActivity.TopUpViaCardData.Builder setPublicKey(String publicKey) {
      this.publicKey = publicKey;
      return this;
    }
    @Override
    public TopUpViaCardActivity.TopUpViaCardData.Builder setGeneratedTime(String generatedTime) {
      this.generatedTime = generatedTime;
      return this;
    }
    @Override
    public TopUpViaCardActivity.TopUpViaCardData.Builder setBrandCode(String brandCode) {
      this.brandCode = brandCode;
      return this;
    }
    @Override
    public TopUpViaCardActivity.TopUpViaCardData.Builder setCardType(String allowedCardType) {
      this.allowedCardType = allowedCardType;
      return this;
    }
    @Override
    public TopUpViaCardActivity.TopUpViaCardData.Builder setAmount(float amount) {
      this.amount = amount;
      return this;
    }
    @Override
    public TopUpViaCardActivity.TopUpViaCardData.Builder setRewardId(Integer rewardId) {
      this.rewardId = rewardId;
      return this;
    }
    @Override
    public TopUpViaCardActivity.TopUpViaCardData build() {
      // Collects every unset required property before failing, so one exception lists them all.
      // For example, with publicKey and amount unset, the message reads "Missing required
      // properties: publicKey amount". rewardId is optional and is not checked.
      String missing = "";
      if (publicKey == null) {
        missing += " publicKey";
      }
      if (generatedTime == null) {
        missing += " generatedTime";
      }
      if (brandCode == null) {
        missing += " brandCode";
      }
      if (allowedCardType == null) {
        missing += " allowedCardType";
      }
      if (amount == null) {
        missing += " amount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Float amount is unboxed in this call, and the check above has already ruled out null.
      return new AutoValue_TopUpViaCardActivity_TopUpViaCardData(
          publicKey,
          generatedTime,
          brandCode,
          allowedCardType,
          amount,
          rewardId);
    }
  }

}
