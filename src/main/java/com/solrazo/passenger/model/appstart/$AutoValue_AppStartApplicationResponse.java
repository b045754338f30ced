/*
 * Stores the application section of the start response: a list of hitch rollout entries, an invite
 * section, a support-call section and a boolean flag. The three reference fields are required and
 * checked in the constructor, while the primitive needs no check. toString, equals and hashCode
 * each walk the four fields in the same order, so equal objects always produce equal hashes.
 */
package com.solrazo.passenger.model.appstart;

import java.util.List;

abstract class $AutoValue_AppStartApplicationResponse extends AppStartApplicationResponse {

  private final List<AppStartHitchRolloutResponse> hitchRollout;

  private final AppStartInviteResponse invite;

  private final AppStartSupportCallResponse supportCall;

  private final boolean taxiPoolinUI;

  /**
   * The list argument is stored as given, not copied, so later changes the caller makes to it show
   * up in hitchRollout(), equals and hashCode.
   */
  $AutoValue_AppStartApplicationResponse(
    List<AppStartHitchRolloutResponse> hitchRollout,
    AppStartInviteResponse invite,
    AppStartSupportCallResponse supportCall,
    boolean taxiPoolinUI) {
    if (hitchRollout == null) {
      throw new NullPointerException("Null hitchRollout");
    }
    this.hitchRollout = hitchRollout;
    if (invite == null) {
      throw new NullPointerException("Null invite");
    }
    this.invite = invite;
    if (supportCall == null) {
      throw new NullPointerException("Null supportCall");
    }
    this.supportCall = supportCall;
    this.taxiPoolinUI = taxiPoolinUI;
  }

  @Override
  public List<AppStartHitchRolloutResponse> hitchRollout() {
    return hitchRollout;
  }

  @Override
  public AppStartInviteResponse invite() {
    return invite;
  }

  @Override
  public AppStartSupportCallResponse supportCall() {
    return supportCall;
  }

  @Override
  public boolean taxiPoolinUI() {
    return taxiPoolinUI;
  }

  @Override
  public String toString() {
    return "AppStartApplicationResponse{"
        + "hitchRollout=" + hitchRollout
        + ", invite=" + invite
        + ", supportCall=" + supportCall
        + ", taxiPoolinUI=" + taxiPoolinUI
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any AppStartApplicationResponse, not only this class, and reads the other side
    // through its accessors; the && chain stops at the first field that differs.
    if (o instanceof AppStartApplicationResponse) {
      AppStartApplicationResponse that = (AppStartApplicationResponse) o;
      return (this.hitchRollout.equals(that.hitchRollout()))
           && (this.invite.equals(that.invite()))
           && (this.supportCall.equals(that.supportCall()))
           && (this.taxiPoolinUI == that.taxiPoolinUI());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.hitchRollout.hashCode();
    h *= 1000003;
    h ^= this.invite.hashCode();
    h *= 1000003;
    h ^= this.supportCall.hashCode();
    h *= 1000003;
    // The flag maps to 1231 for true and 1237 for false, the same values Boolean.hashCode uses, so
    // the two states feed different bits into the mix.
    h ^= this.taxiPoolinUI ? 1231 : 1237;
    return h;
  }
}
