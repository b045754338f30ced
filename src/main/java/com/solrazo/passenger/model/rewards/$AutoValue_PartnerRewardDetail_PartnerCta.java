/*
 * Holds a partner call-to-action made of a web URL string and a RewardCta value, both optional,
 * with field-wise equals, hashCode and toString.
 */
package com.solrazo.passenger.model.rewards;

abstract class $AutoValue_PartnerRewardDetail_PartnerCta extends PartnerRewardDetail.PartnerCta {

  private final String webURL;
  private final RewardCta android;

  $AutoValue_PartnerRewardDetail_PartnerCta(
      String webURL,
      RewardCta android) {
    this.webURL = webURL;
    this.android = android;
  }

  @Override
  public String webURL() {
    return webURL;
  }

  @Override
  public RewardCta android() {
    return android;
  }

  @Override
  public String toString() {
    return "PartnerCta{"
        + "webURL=" + webURL + ", "
        + "android=" + android
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartnerRewardDetail.PartnerCta) {
      PartnerRewardDetail.PartnerCta that = (PartnerRewardDetail.PartnerCta) o;
      // Each field is compared null-safely, so two instances with both fields null are equal. The
      // android field relies on RewardCta's own equals.
      return ((this.webURL == null) ? (that.webURL() == null) : this.webURL.equals(that.webURL()))
          && ((this.android == null) ? (that.android() == null) : this.android.equals(that.android()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (webURL == null) ? 0 : this.webURL.hashCode();
    h *= 1000003;
    h ^= (android == null) ? 0 : this.android.hashCode();
    return h;
  }

}
