/*
 * Holds the eleven properties of a RewardListing and gives it value semantics. The constructor
 * stores them and rejects null for name, status and type, and the accessors return them unchanged.
 * equals, hashCode and toString all use every property, so two listings count as equal only when
 * all eleven match. AutoValue_RewardListing extends this class, and its Gson adapter builds
 * instances through this constructor.
 */
package com.solrazo.passenger.model.rewards.v3;

import com.solrazo.passenger.model.rewards.RewardType;

abstract class $AutoValue_RewardListing extends RewardListing {

  private final int id;
  private final String name;
  private final long startTime;
  private final long endTime;
  private final String status;
  private final RewardType type;
  private final int pointsValue;
  private final String icon;
  private final boolean favorite;
  private final boolean awarded;
  private final int purchaseBalance;

  /**
   * Precondition: name, status and type must be non-null, or a NullPointerException naming the
   * field is thrown. icon may be null, and the primitives accept any value, including 0 when a
   * JSON key was absent.
   */
  $AutoValue_RewardListing(
      int id,
      String name,
      long startTime,
      long endTime,
      String status,
      RewardType type,
      int pointsValue,
      String icon,
      boolean favorite,
      boolean awarded,
      int purchaseBalance) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.startTime = startTime;
    this.endTime = endTime;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.pointsValue = pointsValue;
    this.icon = icon;
    this.favorite = favorite;
    this.awarded = awarded;
    this.purchaseBalance = purchaseBalance;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public long startTime() {
    return startTime;
  }

  @Override
  public long endTime() {
    return endTime;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public RewardType type() {
    return type;
  }

  @Override
  public int pointsValue() {
    return pointsValue;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public boolean favorite() {
    return favorite;
  }

  @Override
  public boolean awarded() {
    return awarded;
  }

  @Override
  public int purchaseBalance() {
    return purchaseBalance;
  }

  @Override
  public String toString() {
    return "RewardListing{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "startTime=" + startTime + ", "
         + "endTime=" + endTime + ", "
         + "status=" + status + ", "
         + "type=" + type + ", "
         + "pointsValue=" + pointsValue + ", "
         + "icon=" + icon + ", "
         + "favorite=" + favorite + ", "
         + "awarded=" + awarded + ", "
         + "purchaseBalance=" + purchaseBalance + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Compares against any RewardListing through its accessors rather than its fields, so another
    // implementation of the abstract class can still be equal. icon is the one nullable property
    // and gets a null-safe check.
    if (o == this) {
      return true;
    }
    if (o instanceof RewardListing) {
      RewardListing that = (RewardListing) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.startTime == that.startTime())
           && (this.endTime == that.endTime())
           && (this.status.equals(that.status()))
           && (this.type.equals(that.type()))
           && (this.pointsValue == that.pointsValue())
           && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
           && (this.favorite == that.favorite())
           && (this.awarded == that.awarded())
           && (this.purchaseBalance == that.purchaseBalance());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each property in declaration order by multiplying by 1000003 and XOR-ing, and int
    // overflow simply wraps. Booleans add 1231 or 1237, as Boolean.hashCode does, and a null icon
    // adds 0, so listings that are equal under equals get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // A long is folded by XOR-ing its high half into its low half, and the compound assignment
    // then narrows the result to int. For example, 0x100000002 becomes 0x100000003, which is kept
    // as 3.
    h ^= (this.startTime >>> 32) ^ this.startTime;
    h *= 1000003;
    h ^= (this.endTime >>> 32) ^ this.endTime;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.pointsValue;
    h *= 1000003;
    h ^= (icon == null) ? 0 : this.icon.hashCode();
    h *= 1000003;
    h ^= favorite ? 1231 : 1237;
    h *= 1000003;
    h ^= awarded ? 1231 : 1237;
    h *= 1000003;
    h ^= this.purchaseBalance;
    return h;
  }

}
