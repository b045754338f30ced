/*
 * Stores a HitchReferralCodeResponse's code, prompt and link immutably and gives them value
 * semantics through equals, hashCode and toString. Unlike the other response types here, every
 * property may be null, and the Builder's build() checks nothing.
 */
package com.solrazo.passenger.rest.model.hitch;

abstract class $$AutoValue_HitchReferralCodeResponse extends HitchReferralCodeResponse {

  private final String code;

  private final String prompt;

  private final String link;

  $$AutoValue_HitchReferralCodeResponse(
      String code,
      String prompt,
      String link) {
    this.code = code;
    this.prompt = prompt;
    this.link = link;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String prompt() {
    return prompt;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public String toString() {
    return "HitchReferralCodeResponse{"
        + "code=" + code + ", "
        + "prompt=" + prompt + ", "
        + "link=" + link
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchReferralCodeResponse) {
      HitchReferralCodeResponse that = (HitchReferralCodeResponse) o;
      // Each property is compared null-safely: two nulls match, and a null matches nothing else.
      // The other object is read through its accessors, so any HitchReferralCodeResponse subclass
      // can be equal.
      return ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
           && ((this.prompt == null) ? (that.prompt() == null) : this.prompt.equals(that.prompt()))
           && ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h1 = 1000003;
    // A null property contributes 0 before the multiplication by 1000003, which matches the
    // null-safe equals.
    h1 ^= (code == null) ? 0 : code.hashCode();
    h1 *= 1000003;
    h1 ^= (prompt == null) ? 0 : prompt.hashCode();
    h1 *= 1000003;
    h1 ^= (link == null) ? 0 : link.hashCode();
    return h1;
  }

  static final class Builder extends HitchReferralCodeResponse.Builder {
    private String code;
    private String prompt;
    private String link;
    Builder() {
    }
    /**
     * Copies all three accessors of source, so a builder can change one property of an existing
     * value.
     */
    Builder(HitchReferralCodeResponse source) {
      this.code = source.code();
      this.prompt = source.prompt();
      this.link = source.link();
    }
    @Override
    public HitchReferralCodeResponse.Builder code(String code) {
      this.code = code;
      return this;
    }
    @Override
    public HitchReferralCodeResponse.Builder prompt(String prompt) {
      this.prompt = prompt;
      return this;
    }
    @Override
    public HitchReferralCodeResponse.Builder link(String link) {
      this.link = link;
      return this;
    }
    @Override
    public HitchReferralCodeResponse build() {
      // With no setter called, the result has all three properties null.
      return new AutoValue_HitchReferralCodeResponse(
          this.code,
          this.prompt,
          this.link);
    }
  }

}
