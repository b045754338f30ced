/*
 * Holds a partner reward's offer, call-to-action, promotions list and brand as an immutable value
 * with value-based equals and hashCode. Only brand is required: the constructor throws
 * NullPointerException for a null brand. The other three fields may be null and are compared and
 * hashed null-safely.
 */
package com.solrazo.passenger.model.rewards;

import java.util.List;

abstract class $AutoValue_PartnerRewardDetail extends PartnerRewardDetail {

  private final PartnerOffer offer;
  private final PartnerCta cta;
  private final List<PartnerPromotion> promotions;
  private final PartnerBrand brand;

  $AutoValue_PartnerRewardDetail(
      PartnerOffer offer,
      PartnerCta cta,
      List<PartnerPromotion> promotions,
      PartnerBrand brand) {
    this.offer = offer;
    this.cta = cta;
    // Stores the caller's list reference as it is. Equality uses List.equals, so element order
    // matters.
    this.promotions = promotions;
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
  }

  @Override
  public PartnerOffer offer() {
    return offer;
  }

  @Override
  public PartnerCta cta() {
    return cta;
  }

  @Override
  public List<PartnerPromotion> promotions() {
    return promotions;
  }

  @Override
  public PartnerBrand brand() {
    return brand;
  }

  @Override
  public String toString() {
    return "PartnerRewardDetail{"
        + "offer=" + offer + ", "
        + "cta=" + cta + ", "
        + "promotions=" + promotions + ", "
        + "brand=" + brand
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartnerRewardDetail) {
      PartnerRewardDetail that = (PartnerRewardDetail) o;
      // Reads the other object through its accessors, so any PartnerRewardDetail can compare
      // equal. brand needs no null check because the constructor rejects null.
      return ((this.offer == null) ? (that.offer() == null) : this.offer.equals(that.offer()))
          && ((this.cta == null) ? (that.cta() == null) : this.cta.equals(that.cta()))
          && ((this.promotions == null) ? (that.promotions() == null)
          : this.promotions.equals(that.promotions()))
          && (this.brand.equals(that.brand()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash. A null field
    // contributes 0, so equal objects get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (offer == null) ? 0 : this.offer.hashCode();
    h *= 1000003;
    h ^= (cta == null) ? 0 : this.cta.hashCode();
    h *= 1000003;
    h ^= (promotions == null) ? 0 : this.promotions.hashCode();
    h *= 1000003;
    h ^= this.brand.hashCode();
    return h;
  }

}
