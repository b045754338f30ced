/*
 * Immutable call-to-action record for a reward: a required format string and four optional link
 * strings for web and for Android launch, download and smart-link. The constructor rejects a null
 * format, and Builder.build() checks the same rule first, so builder callers get an
 * IllegalStateException naming the missing property instead. Equality, hashing and toString cover
 * all five fields, and format is compared directly since it can never be null.
 */
package com.solrazo.passenger.rest.model.rewards;

abstract class $$AutoValue_Reward_Cta extends Reward.Cta {

  private final String format;
  private final String webURL;
  private final String androidLaunch;
  private final String androidDownload;
  private final String androidSmartlink;

  $$AutoValue_Reward_Cta(
      String format,
      String webURL,
      String androidLaunch,
      String androidDownload,
      String androidSmartlink) {
    // equals and hashCode call format without a null test and rely on this check; a null here
    // raises NullPointerException before any field is stored.
    if (format == null) {
      throw new NullPointerException("Null format");
    }
    this.format = format;
    this.webURL = webURL;
    this.androidLaunch = androidLaunch;
    this.androidDownload = androidDownload;
    this.androidSmartlink = androidSmartlink;
  }

  @Override
  public String format() {
    return format;
  }

  @Override
  public String webURL() {
    return webURL;
  }

  @Override
  public String androidLaunch() {
    return androidLaunch;
  }

  @Override
  public String androidDownload() {
    return androidDownload;
  }

  @Override
  public String androidSmartlink() {
    return androidSmartlink;
  }

  @Override
  public String toString() {
    return "Cta{"
        + "format=" + format + ", "
        + "webURL=" + webURL + ", "
        + "androidLaunch=" + androidLaunch + ", "
        + "androidDownload=" + androidDownload + ", "
        + "androidSmartlink=" + androidSmartlink
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Reward.Cta) {
      Reward.Cta that = (Reward.Cta) o;
      // format needs no null test because the constructor forbids null, while the other four
      // fields treat two nulls as equal.
      return (this.format.equals(that.format()))
           && ((this.webURL == null) ? (that.webURL() == null) : this.webURL.equals(that.webURL()))
           && ((this.androidLaunch == null) ? (that.androidLaunch() == null) : this.androidLaunch.equals(that.androidLaunch()))
           && ((this.androidDownload == null) ? (that.androidDownload() == null) : this.androidDownload.equals(that.androidDownload()))
           && ((this.androidSmartlink == null) ? (that.androidSmartlink() == null) : this.androidSmartlink.equals(that.androidSmartlink()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fold as the other value types, multiplying by 1000003 and XORing in each
    // field's hash with nulls as 0; format is always hashed directly.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.format.hashCode();
    h$ *= 1000003;
    h$ ^= (webURL == null) ? 0 : this.webURL.hashCode();
    h$ *= 1000003;
    h$ ^= (androidLaunch == null) ? 0 : this.androidLaunch.hashCode();
    h$ *= 1000003;
    h$ ^= (androidDownload == null) ? 0 : this.androidDownload.hashCode();
    h$ *= 1000003;
    h$ ^= (androidSmartlink == null) ? 0 : this.androidSmartlink.hashCode();
    return h$;
  }

  static final class Builder extends Reward.Cta.Builder {
    private String format;
    private String webURL;
    private String androidLaunch;
    private String androidDownload;
    private String androidSmartlink;

    Builder() {
    }

    /**
     * Copies all five values so that a copy can be edited and rebuilt; format taken from a
     * constructed source is never null.
     */
    Builder(Reward.Cta source) {
      this.format = source.format();
      this.webURL = source.webURL();
      this.androidLaunch = source.androidLaunch();
      this.androidDownload = source.androidDownload();
      this.androidSmartlink = source.androidSmartlink();
    }

    @Override
    public Reward.Cta.Builder setFormat(String format) {
      this.format = format;
      return this;
    }

    @Override
    public Reward.Cta.Builder setWebURL(String webURL) {
      this.webURL = webURL;
      return this;
    }

    @Override
    public Reward.Cta.Builder setAndroidLaunch(String androidLaunch) {
      this.androidLaunch = androidLaunch;
      return this;
    }

    @Override
    public Reward.Cta.Builder setAndroidDownload(String androidDownload) {
      this.androidDownload = androidDownload;
      return this;
    }

    @Override
    public Reward.Cta.Builder setAndroidSmartlink(String androidSmartlink) {
      this.androidSmartlink = androidSmartlink;
      return this;
    }

    @Override
    public Reward.Cta build() {
      // Collects the names of unset required properties; with format unset the message reads
      // "Missing required properties: format". Only format is required, so the list holds at most
      // one entry.
      String missing = "";
      if (this.format == null) {
        missing += " format";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Reward_Cta(
          this.format,
          this.webURL,
          this.androidLaunch,
          this.androidDownload,
          this.androidSmartlink);
    }
  }

}
