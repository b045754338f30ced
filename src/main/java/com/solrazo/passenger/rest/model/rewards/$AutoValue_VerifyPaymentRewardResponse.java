/*
 * Holds the answer to a payment reward check as an immutable value: reward ID, name, type, promo
 * code, validity flag, bonus amount, a localized message and an optional invalid reason. Instances
 * come from the nested Builder, whose build() checks that the three primitive properties were set
 * before it calls the concrete subclass constructor. equals and hashCode cover the same eight
 * properties, so equal values hash alike and can serve as map keys.
 */
package com.solrazo.passenger.rest.model.rewards;

 abstract class $AutoValue_VerifyPaymentRewardResponse extends VerifyPaymentRewardResponse {
  private final int rewardID;
  private final String name;
  private final String type;
  private final String promoCode;
  private final boolean valid;
  private final float bonusAmount;
  private final String localizedMessage;
  private final InvalidReason invalidTypeAndReason;

  /**
   * Each argument is stored as given; name, type, promo code, message and reason may be null.
   */
  $AutoValue_VerifyPaymentRewardResponse(final int rewardID, final String name, final String type, final String promoCode, final boolean valid, final float bonusAmount, final String localizedMessage, final InvalidReason invalidTypeAndReason) {
    this.rewardID = rewardID;
    this.name = name;
    this.type = type;
    this.promoCode = promoCode;
    this.valid = valid;
    this.bonusAmount = bonusAmount;
    this.localizedMessage = localizedMessage;
    this.invalidTypeAndReason = invalidTypeAndReason;
  }

  @Override
  public int rewardID() {
    return rewardID;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String promoCode() {
    return promoCode;
  }

  @Override
  public boolean valid() {
    return valid;
  }

  @Override
  public float bonusAmount() {
    return bonusAmount;
  }

  @Override
  public String localizedMessage() {
    return localizedMessage;
  }

  @Override
  public InvalidReason invalidTypeAndReason() {
    return invalidTypeAndReason;
  }

  /**
   * Null reference fields print as the text null, for example name=null.
   */
  @Override
  public String toString() {
    return "VerifyPaymentRewardResponse{"
        + "rewardID=" + rewardID
        + ", "
        + "name=" + name
        + ", "
        + "type=" + type
        + ", "
        + "promoCode=" + promoCode
        + ", "
        + "valid=" + valid
        + ", "
        + "bonusAmount=" + bonusAmount
        + ", "
        + "localizedMessage=" + localizedMessage
        + ", "
        + "invalidTypeAndReason=" + invalidTypeAndReason
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any VerifyPaymentRewardResponse through its accessors, not only this class,
    // so another implementation holding the same values is equal.
    if (o instanceof VerifyPaymentRewardResponse) {
      VerifyPaymentRewardResponse that = (VerifyPaymentRewardResponse) o;
      // Reference fields are compared null-safely: two nulls match, a null and a non-null do not.
      // bonusAmount is compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ.
      return this.rewardID == that.rewardID()
        && (this.name == null ? that.name() == null : this.name.equals(that.name()))
        && (this.type == null ? that.type() == null : this.type.equals(that.type()))
        && (this.promoCode == null ? that.promoCode() == null : this.promoCode.equals(that.promoCode()))
        && this.valid == that.valid()
        && Float.floatToIntBits(this.bonusAmount) == Float.floatToIntBits(that.bonusAmount())
        && (this.localizedMessage == null ? that.localizedMessage() == null : this.localizedMessage.equals(that.localizedMessage()))
        && (this.invalidTypeAndReason == null ? that.invalidTypeAndReason() == null : this.invalidTypeAndReason.equals(that.invalidTypeAndReason()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one property's hash. For
    // example, rewardID 5 gives 1 * 1000003 ^ 5 = 1000006 after the first step. Booleans add 1231
    // or 1237, as Boolean.hashCode does, and the float uses the same bit pattern that equals
    // compares.
    int result = 1;
    result = (result * (1000003)) ^ rewardID;
    result = (result * (1000003)) ^ (name == null ? 0 : name.hashCode());
    result = (result * (1000003)) ^ (type == null ? 0 : type.hashCode());
    result = (result * (1000003)) ^ (promoCode == null ? 0 : promoCode.hashCode());
    result = (result * (1000003)) ^ (valid ? 1231 : 1237);
    result = (result * (1000003)) ^ Float.floatToIntBits(bonusAmount);
    result = (result * (1000003)) ^ (localizedMessage == null ? 0 : localizedMessage.hashCode());
    result = (result * (1000003)) ^ (invalidTypeAndReason == null ? 0 : invalidTypeAndReason.hashCode());
    return result;
  }

  /**
   * Collects properties through chained setters before build(). The primitive-typed properties are
   * held boxed so that null can mean never set.
   */
  static final class Builder extends VerifyPaymentRewardResponse.Builder {
    private Integer rewardID;

    private String name;

    private String type;

    private String promoCode;

    private Boolean valid;

    private Float bonusAmount;

    private String localizedMessage;

    private InvalidReason invalidTypeAndReason;
    Builder() {
    }
    /**
     * Starts from an existing value so a copy can differ in a few properties. The accessors return
     * primitives, so every required property is set and build() on this builder cannot fail for a
     * missing one.
     */
    Builder(VerifyPaymentRewardResponse source) {
      this.rewardID = source.rewardID();
      this.name = source.name();
      this.type = source.type();
      this.promoCode = source.promoCode();
      this.valid = source.valid();
      this.bonusAmount = source.bonusAmount();
      this.localizedMessage = source.localizedMessage();
      this.invalidTypeAndReason = source.invalidTypeAndReason();
    }
    @Override
    public VerifyPaymentRewardResponse.Builder setRewardID(int rewardID) {
      this.rewardID = rewardID;
      return this;
    }
    @Override
    public VerifyPaymentRewardResponse.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public VerifyPaymentRewardResponse.Builder setType(String type) {
      this.type = type;
      return this;
    }
    @Override
    public VerifyPaymentRewardResponse.Builder setPromoCode(String promoCode) {
      this.promoCode = promoCode;
      return this;
    }
    @Override
    public VerifyPaymentRewardResponse.Builder setValid(boolean valid) {
      this.valid = valid;
      return this;
    }
    @Override
    public VerifyPaymentRewardResponse.Builder setBonusAmount(float bonusAmount) {
      this.bonusAmount = bonusAmount;
      return this;
    }
    @Override
    public VerifyPaymentRewardResponse.Builder setLocalizedMessage(String localizedMessage) {
      this.localizedMessage = localizedMessage;
      return this;
    }
    @Override
    public VerifyPaymentRewardResponse.Builder setInvalidTypeAndReason(InvalidReason invalidTypeAndReason) {
      this.invalidTypeAndReason = invalidTypeAndReason;
      return this;
    }
    @Override
    public VerifyPaymentRewardResponse build() {
      // Gathers the names of every unset required property before failing, so one exception lists
      // them all. With rewardID and bonusAmount unset, the message is "Missing required
      // properties: rewardID bonusAmount". Reference properties are not checked and may stay null.
      String missing = "";
      if (this.rewardID == null) {
        missing += " rewardID";
      }
      if (this.valid == null) {
        missing += " valid";
      }
      if (this.bonusAmount == null) {
        missing += " bonusAmount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values unbox here, which is reached only after the null checks above have
      // passed.
      return new AutoValue_VerifyPaymentRewardResponse(
          this.rewardID,
          this.name,
          this.type,
          this.promoCode,
          this.valid,
          this.bonusAmount,
          this.localizedMessage,
          this.invalidTypeAndReason);
    }
  }

}
