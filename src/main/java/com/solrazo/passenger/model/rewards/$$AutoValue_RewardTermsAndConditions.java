/*
 * Keeps a reward's terms and conditions as a list of detail strings and a url, both required
 * non-null by the constructor, so equals and hashCode use them without null guards.
 */
package com.solrazo.passenger.model.rewards;

import java.util.List;

/**
 * Holds the RewardTermsAndConditions values. details and url must not be null; the constructor throws
 * NullPointerException naming the first one that is.
 */
abstract class $$AutoValue_RewardTermsAndConditions extends RewardTermsAndConditions {

  /**
   * The list reference is stored as passed, so changes made to it later show through details(),
   * equals and hashCode.
   */
  private final List<String> details;
  private final String url;

  $$AutoValue_RewardTermsAndConditions(
      List<String> details,
      String url) {
    if (details == null) {
      throw new NullPointerException("Null details");
    }
    this.details = details;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public List<String> details() {
    return details;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "RewardTermsAndConditions{"
        + "details=" + details + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardTermsAndConditions) {
      RewardTermsAndConditions that = (RewardTermsAndConditions) o;
      // List equality is element by element in order, so the same details in another order make a
      // different value.
      return (this.details.equals(that.details()))
           && (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.details.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

}
