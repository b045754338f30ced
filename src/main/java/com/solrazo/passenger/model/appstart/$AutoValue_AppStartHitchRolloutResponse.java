/*
 * Carries one hitch rollout entry of the start response: five required strings, five int settings,
 * a boolean, and two lists that may be null. The constructor rejects null only for the strings;
 * the ints and the boolean get no range checks, and the lists are kept by reference. equals and
 * hashCode visit all thirteen fields in declaration order and treat the two lists as nullable, so
 * two entries whose lists are both null still compare equal.
 */
package com.solrazo.passenger.model.appstart;

import com.solrazo.passenger.rest.model.hitch.HitchPrelaunchTutorial;

import java.util.ArrayList;

abstract class $AutoValue_AppStartHitchRolloutResponse extends AppStartHitchRolloutResponse {

  private final String id;

  private final String rollout;

  private final String countryCode;

  private final String prelaunchHead;

  private final String prelaunchText;

  private final int advancedBookingTime;

  private final int advancedRouteTime;

  private final int maxRouteCount;

  private final int preBookingDays;

  private final int preRouteDays;

  private final boolean intercitySupport;

  /**
   * May be null: unlike the string fields it has no constructor check, and equals, hashCode and
   * toString handle null for it and for prelaunchTutorial.
   */
  private final ArrayList<Integer> dropOffCityIds;

  private final ArrayList<HitchPrelaunchTutorial> prelaunchTutorial;

  /**
   * Arguments must follow exactly this order; the five strings and the five ints sit side by side
   * with identical types, so swapping two of them compiles but stores the values under the wrong
   * names.
   */
  $AutoValue_AppStartHitchRolloutResponse(
    String id,
    String rollout,
    String countryCode,
    String prelaunchHead,
    String prelaunchText,
    int advancedBookingTime,
    int advancedRouteTime,
    int maxRouteCount,
    int preBookingDays,
    int preRouteDays,
    boolean intercitySupport,
    ArrayList<Integer> dropOffCityIds,
    ArrayList<HitchPrelaunchTutorial> prelaunchTutorial) {
    // The strings are checked one by one in parameter order, so the exception message names the
    // first null among id, rollout, countryCode, prelaunchHead and prelaunchText, and no object is
    // made.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (rollout == null) {
      throw new NullPointerException("Null rollout");
    }
    this.rollout = rollout;
    if (countryCode == null) {
      throw new NullPointerException("Null countryCode");
    }
    this.countryCode = countryCode;
    if (prelaunchHead == null) {
      throw new NullPointerException("Null prelaunchHead");
    }
    this.prelaunchHead = prelaunchHead;
    if (prelaunchText == null) {
      throw new NullPointerException("Null prelaunchText");
    }
    this.prelaunchText = prelaunchText;
    // No check here: zero or negative values are stored exactly as passed.
    this.advancedBookingTime = advancedBookingTime;
    this.advancedRouteTime = advancedRouteTime;
    this.maxRouteCount = maxRouteCount;
    this.preBookingDays = preBookingDays;
    this.preRouteDays = preRouteDays;
    this.intercitySupport = intercitySupport;
    // Both lists are assigned without copying, so the caller's list and the one returned by
    // dropOffCityIds() are the same object.
    this.dropOffCityIds = dropOffCityIds;
    this.prelaunchTutorial = prelaunchTutorial;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String rollout() {
    return rollout;
  }

  @Override
  public String countryCode() {
    return countryCode;
  }

  @Override
  public String prelaunchHead() {
    return prelaunchHead;
  }

  @Override
  public String prelaunchText() {
    return prelaunchText;
  }

  @Override
  public int advancedBookingTime() {
    return advancedBookingTime;
  }

  @Override
  public int advancedRouteTime() {
    return advancedRouteTime;
  }

  @Override
  public int maxRouteCount() {
    return maxRouteCount;
  }

  @Override
  public int preBookingDays() {
    return preBookingDays;
  }

  @Override
  public int preRouteDays() {
    return preRouteDays;
  }

  @Override
  public boolean intercitySupport() {
    return intercitySupport;
  }

  @Override
  public ArrayList<Integer> dropOffCityIds() {
    return dropOffCityIds;
  }

  @Override
  public ArrayList<HitchPrelaunchTutorial> prelaunchTutorial() {
    return prelaunchTutorial;
  }

  @Override
  public String toString() {
    return "AppStartHitchRolloutResponse{"
        + "id=" + id
        + ", rollout=" + rollout
        + ", countryCode=" + countryCode
        + ", prelaunchHead=" + prelaunchHead
        + ", prelaunchText=" + prelaunchText
        + ", advancedBookingTime=" + advancedBookingTime
        + ", advancedRouteTime=" + advancedRouteTime
        + ", maxRouteCount=" + maxRouteCount
        + ", preBookingDays=" + preBookingDays
        + ", preRouteDays=" + preRouteDays
        + ", intercitySupport=" + intercitySupport
        + ", dropOffCityIds=" + dropOffCityIds
        + ", prelaunchTutorial=" + prelaunchTutorial
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppStartHitchRolloutResponse) {
      AppStartHitchRolloutResponse that = (AppStartHitchRolloutResponse) o;
      // Required fields use equals directly and primitives use ==. The two list fields use a
      // null-safe test where null matches only null and otherwise list equality applies, which
      // needs the same elements in the same order.
      return (this.id.equals(that.id()))
           && (this.rollout.equals(that.rollout()))
           && (this.countryCode.equals(that.countryCode()))
           && (this.prelaunchHead.equals(that.prelaunchHead()))
           && (this.prelaunchText.equals(that.prelaunchText()))
           && (this.advancedBookingTime == that.advancedBookingTime())
           && (this.advancedRouteTime == that.advancedRouteTime())
           && (this.maxRouteCount == that.maxRouteCount())
           && (this.preBookingDays == that.preBookingDays())
           && (this.preRouteDays == that.preRouteDays())
           && (this.intercitySupport == that.intercitySupport())
           && ((this.dropOffCityIds == null) ? (that.dropOffCityIds() == null) : this.dropOffCityIds.equals(that.dropOffCityIds()))
           && ((this.prelaunchTutorial == null) ? (that.prelaunchTutorial() == null) : this.prelaunchTutorial.equals(that.prelaunchTutorial()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.rollout.hashCode();
    h *= 1000003;
    h ^= this.countryCode.hashCode();
    h *= 1000003;
    h ^= this.prelaunchHead.hashCode();
    h *= 1000003;
    h ^= this.prelaunchText.hashCode();
    h *= 1000003;
    // Each int field is XORed in directly as its own hash; for example, an advancedBookingTime of
    // 0 leaves h as it was after the preceding multiply.
    h ^= this.advancedBookingTime;
    h *= 1000003;
    h ^= this.advancedRouteTime;
    h *= 1000003;
    h ^= this.maxRouteCount;
    h *= 1000003;
    h ^= this.preBookingDays;
    h *= 1000003;
    h ^= this.preRouteDays;
    h *= 1000003;
    h ^= this.intercitySupport ? 1231 : 1237;
    h *= 1000003;
    // A null list contributes 0, matching the null-safe equals, so two equal entries with null
    // lists still hash the same.
    h ^= (dropOffCityIds == null) ? 0 : this.dropOffCityIds.hashCode();
    h *= 1000003;
    h ^= (prelaunchTutorial == null) ? 0 : this.prelaunchTutorial.hashCode();
    return h;
  }
}
