/*
 * Describes one user group of the profile: an int id, display and email strings, and two booleans.
 * Only the two strings are null-checked. equals compares all five fields against any
 * AppStartProfileResponse.UserGroups through its accessors, and hashCode mixes them in the same
 * order, so equal groups hash alike.
 */
package com.solrazo.passenger.model.appstart;

abstract class $AutoValue_AppStartProfileResponse_UserGroups extends AppStartProfileResponse.UserGroups {

  private final int id;

  private final String display;

  private final String email;

  private final boolean receiveReportWeekly;

  private final boolean enableConcur;

  $AutoValue_AppStartProfileResponse_UserGroups(
    int id,
    String display,
    String email,
    boolean receiveReportWeekly,
    boolean enableConcur) {
    // The id has no range check; zero and negative ids are stored unchanged.
    this.id = id;
    // display is checked before email, so if both are null the exception message names display.
    if (display == null) {
      throw new NullPointerException("Null display");
    }
    this.display = display;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    this.receiveReportWeekly = receiveReportWeekly;
    this.enableConcur = enableConcur;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String display() {
    return display;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public boolean receiveReportWeekly() {
    return receiveReportWeekly;
  }

  @Override
  public boolean enableConcur() {
    return enableConcur;
  }

  @Override
  public String toString() {
    return "UserGroups{"
        + "id=" + id
        + ", display=" + display
        + ", email=" + email
        + ", receiveReportWeekly=" + receiveReportWeekly
        + ", enableConcur=" + enableConcur
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppStartProfileResponse.UserGroups) {
      AppStartProfileResponse.UserGroups that = (AppStartProfileResponse.UserGroups) o;
      return (this.id == that.id())
           && (this.display.equals(that.display()))
           && (this.email.equals(that.email()))
           && (this.receiveReportWeekly == that.receiveReportWeekly())
           && (this.enableConcur == that.enableConcur());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int id is XORed in directly. For id 5, h goes from 1000003 to 1000006 here, because
    // 1000003 ends in binary 011 and XOR with 101 gives 110.
    h ^= this.id;
    h *= 1000003;
    h ^= this.display.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= this.receiveReportWeekly ? 1231 : 1237;
    h *= 1000003;
    h ^= this.enableConcur ? 1231 : 1237;
    return h;
  }
}
