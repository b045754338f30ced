/*
 * Keeps a reward image as a url, an owner type, a full image and a caption fixed at construction,
 * and because the constructor rejects a null url or full image, equals and hashCode use those two
 * without null checks while treating owner type and caption as optional.
 */
package com.solrazo.passenger.model.rewards;

/**
 * Holds the RewardImage values. url and fullImage must not be null; the constructor throws
 * NullPointerException naming the first one that is.
 */
abstract class $$AutoValue_RewardImage extends RewardImage {

  private final String url;
  private final String ownerType;
  private final String fullImage;
  private final String caption;

  $$AutoValue_RewardImage(
      String url,
      String ownerType,
      String fullImage,
      String caption) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.ownerType = ownerType;
    if (fullImage == null) {
      throw new NullPointerException("Null fullImage");
    }
    this.fullImage = fullImage;
    this.caption = caption;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String ownerType() {
    return ownerType;
  }

  @Override
  public String fullImage() {
    return fullImage;
  }

  @Override
  public String caption() {
    return caption;
  }

  @Override
  public String toString() {
    // Prints all four values; a null owner type or caption appears as the text null.
    return "RewardImage{"
        + "url=" + url + ", "
        + "ownerType=" + ownerType + ", "
        + "fullImage=" + fullImage + ", "
        + "caption=" + caption
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardImage) {
      RewardImage that = (RewardImage) o;
      // that.url() and that.fullImage() come from the other object's accessors; a null from them
      // makes String.equals return false rather than throw.
      return (this.url.equals(that.url()))
           && ((this.ownerType == null) ? (that.ownerType() == null) : this.ownerType.equals(that.ownerType()))
           && (this.fullImage.equals(that.fullImage()))
           && ((this.caption == null) ? (that.caption() == null) : this.caption.equals(that.caption()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Called without a null guard, relying on the constructor's check; owner type and caption add
    // 0 when null.
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= (ownerType == null) ? 0 : this.ownerType.hashCode();
    h *= 1000003;
    h ^= this.fullImage.hashCode();
    h *= 1000003;
    h ^= (caption == null) ? 0 : this.caption.hashCode();
    return h;
  }

}
