/*
 * Holds a partner brand: a numeric id, a required name, optional text and image strings, an
 * optional contact, and lists of thumbnails and outlet locations. The constructor rejects a null
 * name with NullPointerException and stores every other argument as passed, list references
 * included. equals, hashCode and toString cover all nine fields, and each nullable field is
 * compared and hashed null-safely. Two brands are therefore equal only when every field matches.
 */
package com.solrazo.passenger.model.rewards;

import java.util.List;

abstract class $AutoValue_PartnerRewardDetail_PartnerBrand extends PartnerRewardDetail.PartnerBrand {

  private final int id;
  private final String name;
  private final String description;
  private final String background;
  private final String icon;
  private final String logo;
  private final PartnerRewardDetail.PartnerContact contact;
  private final List<RewardImage> thumbnails;
  private final List<PartnerRewardDetail.PartnerOutletLocation> locations;

  $AutoValue_PartnerRewardDetail_PartnerBrand(
      int id,
      String name,
      String description,
      String background,
      String icon,
      String logo,
      PartnerRewardDetail.PartnerContact contact,
      List<RewardImage> thumbnails,
      List<PartnerRewardDetail.PartnerOutletLocation> locations) {
    // The id is a primitive int, so it cannot be null and holds whatever value the caller passed.
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.description = description;
    this.background = background;
    this.icon = icon;
    this.logo = logo;
    this.contact = contact;
    this.thumbnails = thumbnails;
    this.locations = locations;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  /**
   * Unlike the other accessors this one is package-private, so only classes in this package can
   * call description().
   */
  @Override
  String description() {
    return description;
  }

  @Override
  public String background() {
    return background;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String logo() {
    return logo;
  }

  @Override
  public PartnerRewardDetail.PartnerContact contact() {
    return contact;
  }

  @Override
  public List<RewardImage> thumbnails() {
    return thumbnails;
  }

  @Override
  public List<PartnerRewardDetail.PartnerOutletLocation> locations() {
    return locations;
  }

  @Override
  public String toString() {
    return "PartnerBrand{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "background=" + background + ", "
        + "icon=" + icon + ", "
        + "logo=" + logo + ", "
        + "contact=" + contact + ", "
        + "thumbnails=" + thumbnails + ", "
        + "locations=" + locations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartnerRewardDetail.PartnerBrand) {
      PartnerRewardDetail.PartnerBrand that = (PartnerRewardDetail.PartnerBrand) o;
      // Compares against any PartnerBrand through its accessors. id is compared with ==, and name
      // needs no null check because the constructor forbids null. Both lists compare by
      // List.equals, element by element and in order.
      return (this.id == that.id())
          && (this.name.equals(that.name()))
          && ((this.description == null) ? (that.description() == null)
          : this.description.equals(that.description()))
          && ((this.background == null) ? (that.background() == null)
          : this.background.equals(that.background()))
          && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
          && ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
          && ((this.contact == null) ? (that.contact() == null)
          : this.contact.equals(that.contact()))
          && ((this.thumbnails == null) ? (that.thumbnails() == null)
          : this.thumbnails.equals(that.thumbnails()))
          && ((this.locations == null) ? (that.locations() == null)
          : this.locations.equals(that.locations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the other value classes: multiply by 1000003, then XOR in the next
    // field's hash. The int id is XOR-ed in directly. For example, id 5, with h at 1000003 after
    // the first multiply, gives 1000003 ^ 5 = 1000006 before name is folded in.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (background == null) ? 0 : this.background.hashCode();
    h *= 1000003;
    h ^= (icon == null) ? 0 : this.icon.hashCode();
    h *= 1000003;
    h ^= (logo == null) ? 0 : this.logo.hashCode();
    h *= 1000003;
    h ^= (contact == null) ? 0 : this.contact.hashCode();
    h *= 1000003;
    h ^= (thumbnails == null) ? 0 : this.thumbnails.hashCode();
    h *= 1000003;
    h ^= (locations == null) ? 0 : this.locations.hashCode();
    return h;
  }

}
