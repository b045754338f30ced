/*
 * Immutable value class for a car mark, created only through its nested Builder, which refuses to
 * build while any property is unset. equals and hashCode cover every property, and rotation is
 * compared by its float bits. Marks with identical fields therefore act as the same key in sets
 * and maps.
 */
package com.zalnonia.passenger.maps;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

final class AutoValue_GrabCarMark extends GrabCarMark {

  private final LatLng position;
  private final String title;
  private final String snippet;
  private final BitmapDescriptor icon;
  private final float rotation;

  /**
   * Private, so instances come only from Builder.build after its null checks.
   */
  private AutoValue_GrabCarMark(
              final LatLng position,
              final String title,
              final String snippet,
              final BitmapDescriptor icon,
              final float rotation) {
    this.position = position;
    this.title = title;
    this.snippet = snippet;
    this.icon = icon;
    this.rotation = rotation;
  }

  @Override
  public LatLng getPosition() {
    return position;
  }
  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getSnippet() {
    return snippet;
  }

  @Override
  public BitmapDescriptor getIcon() {
    return icon;
  }

  @Override
  public float getRotation() {
    return rotation;
  }

  @Override
  public String toString() {
    return "GrabCarMark{"
        + "position=" + position + ", "
        + "title=" + title + ", "
        + "snippet=" + snippet + ", "
        + "icon=" + icon + ", "
        + "rotation=" + rotation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GrabCarMark and reads the other side through its getters.
    if (o instanceof GrabCarMark) {
      GrabCarMark that = (GrabCarMark) o;
      // Unlike ==, floatToIntBits makes NaN equal to itself and 0.0f unequal to -0.0f.
      return (this.position.equals(that.getPosition()))
           && (this.title.equals(that.getTitle()))
           && (this.snippet.equals(that.getSnippet()))
           && (this.icon.equals(that.getIcon()))
           && (Float.floatToIntBits(this.rotation) == Float.floatToIntBits(that.getRotation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by the odd constant 1000003, then XORs in each field in order. int overflow
    // wraps, which only scrambles the bits further.
    int h = 1;
    h *= 1000003;
    h ^= position.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= snippet.hashCode();
    h *= 1000003;
    h ^= icon.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(rotation);
    return h;
  }

  /**
   * rotation is a boxed Float, so null can mean "never set", which is distinct from a real 0.
   */
  static final class Builder extends GrabCarMark.Builder {
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private Float rotation;

    public GrabCarMark.Builder setPosition(LatLng position) {
      this.position = position;
      return this;
    }
    @Override
    public GrabCarMark.Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public GrabCarMark.Builder setSnippet(String snippet) {
      this.snippet = snippet;
      return this;
    }
    @Override
    public GrabCarMark.Builder setIcon(BitmapDescriptor icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public GrabCarMark.Builder setRotation(float rotation) {
      this.rotation = rotation;
      return this;
    }
    @Override
    public GrabCarMark build() {
      // Collects every unset property name before throwing, so one exception lists them all; for
      // example, a missing title and icon are both reported.
      String missing = "";
      if (this.position == null) {
        missing += " position";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.snippet == null) {
        missing += " snippet";
      }
      if (this.icon == null) {
        missing += " icon";
      }
      if (this.rotation == null) {
        missing += " rotation";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // rotation is unboxed here; the check above ensures it is not null.
      return new AutoValue_GrabCarMark(
          this.position,
          this.title,
          this.snippet,
          this.icon,
          this.rotation);
    }
  }

}
