/*
 * Holds a partner offer: a required type string, a voucher value, an integer discount percentage
 * and two deal prices. A null type makes the constructor throw NullPointerException. The numeric
 * fields accept any value, with no range check on the percentage or the prices.
 */
package com.solrazo.passenger.model.rewards;

abstract class $AutoValue_PartnerRewardDetail_PartnerOffer extends PartnerRewardDetail.PartnerOffer {

  private final String type;
  private final double voucherValue;
  private final int discountPercentage;
  private final double dealListPrice;
  private final double dealOriginalPrice;

  $AutoValue_PartnerRewardDetail_PartnerOffer(
      String type,
      double voucherValue,
      int discountPercentage,
      double dealListPrice,
      double dealOriginalPrice) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.voucherValue = voucherValue;
    this.discountPercentage = discountPercentage;
    this.dealListPrice = dealListPrice;
    this.dealOriginalPrice = dealOriginalPrice;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public double voucherValue() {
    return voucherValue;
  }

  @Override
  public int discountPercentage() {
    return discountPercentage;
  }

  @Override
  public double dealListPrice() {
    return dealListPrice;
  }

  @Override
  public double dealOriginalPrice() {
    return dealOriginalPrice;
  }

  @Override
  public String toString() {
    return "PartnerOffer{"
        + "type=" + type + ", "
        + "voucherValue=" + voucherValue + ", "
        + "discountPercentage=" + discountPercentage + ", "
        + "dealListPrice=" + dealListPrice + ", "
        + "dealOriginalPrice=" + dealOriginalPrice
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartnerRewardDetail.PartnerOffer) {
      PartnerRewardDetail.PartnerOffer that = (PartnerRewardDetail.PartnerOffer) o;
      // Doubles are compared by the bit patterns from Double.doubleToLongBits. Unlike ==, this
      // makes NaN equal to NaN and makes 0.0 unequal to -0.0.
      return (this.type.equals(that.type()))
          && (Double.doubleToLongBits(this.voucherValue) == Double.doubleToLongBits(that.voucherValue()))
          && (this.discountPercentage == that.discountPercentage())
          && (Double.doubleToLongBits(this.dealListPrice) == Double.doubleToLongBits(that.dealListPrice()))
          && (Double.doubleToLongBits(this.dealOriginalPrice) == Double.doubleToLongBits(that.dealOriginalPrice()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // Folds the 64-bit pattern into 32 bits by XOR-ing its high half into its low half, and the
    // compound ^= narrows the long to int. Example: 1.0 has bits 0x3FF0000000000000, whose fold
    // leaves 0x3FF00000 in the low 32 bits. 0.0 contributes 0 and -0.0 contributes 0x80000000,
    // which is consistent with equals.
    h ^= (Double.doubleToLongBits(this.voucherValue) >>> 32) ^ Double.doubleToLongBits(this.voucherValue);
    h *= 1000003;
    h ^= this.discountPercentage;
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.dealListPrice) >>> 32) ^ Double.doubleToLongBits(this.dealListPrice);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.dealOriginalPrice) >>> 32) ^ Double.doubleToLongBits(this.dealOriginalPrice);
    return h;
  }

}
