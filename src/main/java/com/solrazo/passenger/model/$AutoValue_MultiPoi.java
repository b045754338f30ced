/*
 * Immutable MultiPoi value holding a non-null list of drop-off points. It provides value-based
 * equals, hashCode and toString. A Builder checks that the list was set before constructing the
 * concrete AutoValue_MultiPoi subclass.
 */
package com.solrazo.passenger.model;

import java.util.List;

abstract class $AutoValue_MultiPoi extends MultiPoi {

  private final List<PointOfInterest> dropOffs;

  $AutoValue_MultiPoi(
      List<PointOfInterest> dropOffs) {
    // Null is rejected here, so equals, hashCode and toString can use dropOffs without further
    // checks.
    if (dropOffs == null) {
      throw new NullPointerException("Null dropOffs");
    }
    this.dropOffs = dropOffs;
  }

  @Override
  public List<PointOfInterest> dropOffs() {
    return dropOffs;
  }

  @Override
  public String toString() {
    return "MultiPoi{"
        + "dropOffs=" + dropOffs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MultiPoi) {
      MultiPoi that = (MultiPoi) o;
      return (this.dropOffs.equals(that.dropOffs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // For a list whose hash code is 5, h becomes 1000003 ^ 5 = 1000006.
    h *= 1000003;
    h ^= this.dropOffs.hashCode();
    return h;
  }

  static final class Builder extends MultiPoi.Builder {
    private List<PointOfInterest> dropOffs;
    Builder() {
    }
    /**
     * Copies the list reference, not its elements, so the new builder and the source share the
     * same list object.
     */
    Builder(MultiPoi source) {
      this.dropOffs = source.dropOffs();
    }
    @Override
    public MultiPoi.Builder setDropOffs(List<PointOfInterest> dropOffs) {
      this.dropOffs = dropOffs;
      return this;
    }
    @Override
    public MultiPoi build() {
      String missing = "";
      if (dropOffs == null) {
        missing += " dropOffs";
      }
      // Throws IllegalStateException "Missing required properties: dropOffs" when setDropOffs was
      // never called or was given null.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MultiPoi(
          this.dropOffs);
    }
  }

}
