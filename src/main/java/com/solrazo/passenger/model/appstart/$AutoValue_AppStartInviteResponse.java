/*
 * Holds the invite section of the start response: eight display and sharing strings plus two
 * string lists, triggers and shareTo. All ten fields are required, so the constructor throws
 * NullPointerException for the first null in parameter order and never builds a partial object.
 * toString, equals and hashCode walk the fields in the same order. Two instances with equal
 * contents therefore behave as the same key in hash-based collections, as long as their lists are
 * not changed afterwards.
 */
package com.solrazo.passenger.model.appstart;

import java.util.ArrayList;

abstract class $AutoValue_AppStartInviteResponse extends AppStartInviteResponse {

  private final String popUpTitle;

  private final String popUpDescription;

  private final String message;

  private final String url;

  private final String prfInstructionSmall;

  private final String prfInstructionBig;

  private final String prfDescription;

  /**
   * Kept as a String with no parsing or format check, so equality is textual: "5" and "5.0" are
   * different amounts here.
   */
  private final String amount;

  private final ArrayList<String> triggers;

  private final ArrayList<String> shareTo;

  /**
   * Eight String parameters in a row mean that a swapped pair compiles silently; callers must
   * follow exactly this order.
   */
  $AutoValue_AppStartInviteResponse(
    String popUpTitle,
    String popUpDescription,
    String message,
    String url,
    String prfInstructionSmall,
    String prfInstructionBig,
    String prfDescription,
    String amount,
    ArrayList<String> triggers,
    ArrayList<String> shareTo) {
    if (popUpTitle == null) {
      throw new NullPointerException("Null popUpTitle");
    }
    this.popUpTitle = popUpTitle;
    if (popUpDescription == null) {
      throw new NullPointerException("Null popUpDescription");
    }
    this.popUpDescription = popUpDescription;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (prfInstructionSmall == null) {
      throw new NullPointerException("Null prfInstructionSmall");
    }
    this.prfInstructionSmall = prfInstructionSmall;
    if (prfInstructionBig == null) {
      throw new NullPointerException("Null prfInstructionBig");
    }
    this.prfInstructionBig = prfInstructionBig;
    if (prfDescription == null) {
      throw new NullPointerException("Null prfDescription");
    }
    this.prfDescription = prfDescription;
    if (amount == null) {
      throw new NullPointerException("Null amount");
    }
    this.amount = amount;
    // An empty list is accepted; only null is rejected.
    if (triggers == null) {
      throw new NullPointerException("Null triggers");
    }
    // The list reference is stored as given, so elements added later through the caller's
    // reference change triggers(), equals and hashCode for this object.
    this.triggers = triggers;
    if (shareTo == null) {
      throw new NullPointerException("Null shareTo");
    }
    this.shareTo = shareTo;
  }

  @Override
  public String popUpTitle() {
    return popUpTitle;
  }

  @Override
  public String popUpDescription() {
    return popUpDescription;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String prfInstructionSmall() {
    return prfInstructionSmall;
  }

  @Override
  public String prfInstructionBig() {
    return prfInstructionBig;
  }

  @Override
  public String prfDescription() {
    return prfDescription;
  }

  @Override
  public String amount() {
    return amount;
  }

  @Override
  public ArrayList<String> triggers() {
    return triggers;
  }

  @Override
  public ArrayList<String> shareTo() {
    return shareTo;
  }

  /**
   * Prints every field verbatim, including url and amount, and the lists in their own toString
   * form such as [a, b].
   */
  @Override
  public String toString() {
    return "AppStartInviteResponse{"
        + "popUpTitle=" + popUpTitle
        + ", popUpDescription=" + popUpDescription
        + ", message=" + message
        + ", url=" + url
        + ", prfInstructionSmall=" + prfInstructionSmall
        + ", prfInstructionBig=" + prfInstructionBig
        + ", prfDescription=" + prfDescription
        + ", amount=" + amount
        + ", triggers=" + triggers
        + ", shareTo=" + shareTo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AppStartInviteResponse qualifies, with its values read through its accessors; fields are
    // compared in declaration order and the first mismatch ends the check.
    if (o instanceof AppStartInviteResponse) {
      AppStartInviteResponse that = (AppStartInviteResponse) o;
      return (this.popUpTitle.equals(that.popUpTitle()))
           && (this.popUpDescription.equals(that.popUpDescription()))
           && (this.message.equals(that.message()))
           && (this.url.equals(that.url()))
           && (this.prfInstructionSmall.equals(that.prfInstructionSmall()))
           && (this.prfInstructionBig.equals(that.prfInstructionBig()))
           && (this.prfDescription.equals(that.prfDescription()))
           && (this.amount.equals(that.amount()))
           && (this.triggers.equals(that.triggers()))
           && (this.shareTo.equals(that.shareTo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in the same way: multiply by 1000003, then XOR the field's hash. The
    // lists use List.hashCode, so reordering their elements changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.popUpTitle.hashCode();
    h *= 1000003;
    h ^= this.popUpDescription.hashCode();
    h *= 1000003;
    h ^= this.message.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.prfInstructionSmall.hashCode();
    h *= 1000003;
    h ^= this.prfInstructionBig.hashCode();
    h *= 1000003;
    h ^= this.prfDescription.hashCode();
    h *= 1000003;
    h ^= this.amount.hashCode();
    h *= 1000003;
    h ^= this.triggers.hashCode();
    h *= 1000003;
    h ^= this.shareTo.hashCode();
    return h;
  }
}
