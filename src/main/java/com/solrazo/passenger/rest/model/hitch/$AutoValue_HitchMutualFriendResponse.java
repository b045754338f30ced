/*
 * Immutable wrapper around an ArrayList of HitchFaceBookFriend entries. The list reference is
 * stored and returned exactly as given, and the builder takes it in the same way. Because the list
 * is not copied, changes made to it later through any holder of the reference show up in equals,
 * hashCode and toString.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchFaceBookFriend;

import java.util.ArrayList;

abstract class $AutoValue_HitchMutualFriendResponse extends HitchMutualFriendResponse {

  private final ArrayList<HitchFaceBookFriend> friends;

  $AutoValue_HitchMutualFriendResponse(
      ArrayList<HitchFaceBookFriend> friends) {
    this.friends = friends;
  }

  @Override
  public ArrayList<HitchFaceBookFriend> friends() {
    return friends;
  }

  @Override
  public String toString() {
    return "HitchMutualFriendResponse{"
        + "friends=" + friends
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchMutualFriendResponse) {
      HitchMutualFriendResponse that = (HitchMutualFriendResponse) o;
      // ArrayList equality compares the elements in order, so the same friends in a different
      // order are not equal.
      return ((this.friends == null) ? (that.friends() == null) : this.friends.equals(that.friends()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // An empty list has hashCode 1, giving 1000003 ^ 1 = 1000002; a null list gives 1000003.
    h ^= (friends == null) ? 0 : this.friends.hashCode();
    return h;
  }

  static final class Builder extends HitchMutualFriendResponse.Builder {
    private ArrayList<HitchFaceBookFriend> friends;
    Builder() {
    }
    Builder(HitchMutualFriendResponse source) {
      // Shares the source's list reference and does not copy it.
      this.friends = source.friends();
    }
    @Override
    public HitchMutualFriendResponse.Builder friends(ArrayList<HitchFaceBookFriend> friends) {
      this.friends = friends;
      return this;
    }
    @Override
    public HitchMutualFriendResponse build() {
      return new AutoValue_HitchMutualFriendResponse(
          this.friends);
    }
  }

}
