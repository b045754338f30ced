/*
 * Holds a partner promotion with a required title and an optional url. A null title makes the
 * constructor throw NullPointerException.
 */
package com.solrazo.passenger.model.rewards;

abstract class $AutoValue_PartnerRewardDetail_PartnerPromotion extends PartnerRewardDetail.PartnerPromotion {

  private final String title;
  private final String url;

  $AutoValue_PartnerRewardDetail_PartnerPromotion(
      String title,
      String url) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.url = url;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "PartnerPromotion{"
        + "title=" + title + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartnerRewardDetail.PartnerPromotion) {
      PartnerRewardDetail.PartnerPromotion that = (PartnerRewardDetail.PartnerPromotion) o;
      // title is compared directly because it cannot be null. url matches only when both are null
      // or both are equal strings.
      return (this.title.equals(that.title()))
          && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    return h;
  }

}
