/*
 * Immutable title and content pair in which both strings must be non-null, with a builder. The
 * builder reports every missing property at once with IllegalStateException. The constructor also
 * rejects nulls, with NullPointerException, so equals and hashCode can call methods on both fields
 * without guards.
 */
package com.solrazo.passenger.rest.model.hitch;

abstract class $AutoValue_HitchPrelaunchTutorial extends HitchPrelaunchTutorial {

  private final String title;
  private final String content;

  $AutoValue_HitchPrelaunchTutorial(
      String title,
      String content) {
    // The checks run in field order, so if both values are null only "Null title" is reported.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String content() {
    return content;
  }

  @Override
  public String toString() {
    return "HitchPrelaunchTutorial{"
        + "title=" + title + ", "
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchPrelaunchTutorial) {
      HitchPrelaunchTutorial that = (HitchPrelaunchTutorial) o;
      // No null check is needed on this side because the constructor has ruled nulls out; the
      // other side's accessors are passed straight to String.equals, which returns false for null.
      return (this.title.equals(that.title()))
           && (this.content.equals(that.content()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // This calls hashCode directly, which relies on the constructor having guaranteed non-null
    // fields.
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.content.hashCode();
    return h;
  }

  static final class Builder extends HitchPrelaunchTutorial.Builder {
    private String title;
    private String content;
    Builder() {
    }
    Builder(HitchPrelaunchTutorial source) {
      this.title = source.title();
      this.content = source.content();
    }
    @Override
    public HitchPrelaunchTutorial.Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public HitchPrelaunchTutorial.Builder setContent(String content) {
      this.content = content;
      return this;
    }
    @Override
    public HitchPrelaunchTutorial build() {
      // Unlike the constructor, this checks both fields before throwing; with neither set the
      // message is "Missing required properties: title content".
      String missing = "";
      if (title == null) {
        missing += " title";
      }
      if (content == null) {
        missing += " content";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HitchPrelaunchTutorial(
          this.title,
          this.content);
    }
  }

}
