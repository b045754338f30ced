/*
 * Holds three optional strings for a reward's actions as an immutable value, with equality and
 * hashing that treat null fields as ordinary values.
 */
package com.solrazo.passenger.model.rewards;

abstract class $AutoValue_RewardCta extends RewardCta {

  private final String launch;
  private final String download;
  private final String smartlink;

  /**
   * No field is checked, so any of the three may be null.
   */
  $AutoValue_RewardCta(
      String launch,
      String download,
      String smartlink) {
    this.launch = launch;
    this.download = download;
    this.smartlink = smartlink;
  }

  @Override
  public String launch() {
    return launch;
  }

  @Override
  public String download() {
    return download;
  }

  @Override
  public String smartlink() {
    return smartlink;
  }

  @Override
  public String toString() {
    return "RewardCta{"
        + "launch=" + launch + ", "
        + "download=" + download + ", "
        + "smartlink=" + smartlink
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardCta) {
      RewardCta that = (RewardCta) o;
      // Two null fields count as equal, and a null field never equals a non-null one.
      return ((this.launch == null) ? (that.launch() == null) : this.launch.equals(that.launch()))
           && ((this.download == null) ? (that.download() == null) : this.download.equals(that.download()))
           && ((this.smartlink == null) ? (that.smartlink() == null) : this.smartlink.equals(that.smartlink()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field adds 0 to the hash in its slot, which keeps hashCode consistent with the
    // null-aware equals.
    h$ ^= (launch == null) ? 0 : launch.hashCode();
    h$ *= 1000003;
    h$ ^= (download == null) ? 0 : download.hashCode();
    h$ *= 1000003;
    h$ ^= (smartlink == null) ? 0 : smartlink.hashCode();
    return h$;
  }

}
