/*
 * Holds one promotion's nine values as an immutable object whose eight String fields are all
 * required, and gives it value-based equality, hashing and a readable text form. The constructor
 * checks and stores each field in order, the accessors return the stored values, and equals and
 * hashCode both read every field. Equality goes through the accessors of the other object, so any
 * PromotionResponse with matching values compares equal.
 */
package com.solrazo.passenger.model.rewards;

abstract class $AutoValue_PromotionResponse extends PromotionResponse {

  private final String endTime;
  private final String name;
  private final String background;
  private final String startTime;
  private final String status;
  private final String icon;
  private final int id;
  private final String type;
  private final String description;

  /**
   * Each String parameter is checked just before it is stored, so the first null in parameter
   * order throws a NullPointerException naming that field, for example "Null name" when endTime is
   * set but name is null. The int id has no null case and takes any value, including zero or
   * negatives.
   */
  $AutoValue_PromotionResponse(
      String endTime,
      String name,
      String background,
      String startTime,
      String status,
      String icon,
      int id,
      String type,
      String description) {
    if (endTime == null) {
      throw new NullPointerException("Null endTime");
    }
    this.endTime = endTime;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (background == null) {
      throw new NullPointerException("Null background");
    }
    this.background = background;
    if (startTime == null) {
      throw new NullPointerException("Null startTime");
    }
    this.startTime = startTime;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (icon == null) {
      throw new NullPointerException("Null icon");
    }
    this.icon = icon;
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
  }

  @Override
  public String endTime() {
    return endTime;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String background() {
    return background;
  }

  @Override
  public String startTime() {
    return startTime;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    // Every field is printed, including id as a plain number, in the same order as the constructor
    // parameters.
    return "PromotionResponse{"
        + "endTime=" + endTime + ", "
        + "name=" + name + ", "
        + "background=" + background + ", "
        + "startTime=" + startTime + ", "
        + "status=" + status + ", "
        + "icon=" + icon + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the parent type, not this class, and the other object's values are read
    // through its accessors.
    if (o instanceof PromotionResponse) {
      PromotionResponse that = (PromotionResponse) o;
      // Direct equals calls on this object's fields cannot hit null, because the constructor
      // refused null for every String.
      return (this.endTime.equals(that.endTime()))
           && (this.name.equals(that.name()))
           && (this.background.equals(that.background()))
           && (this.startTime.equals(that.startTime()))
           && (this.status.equals(that.status()))
           && (this.icon.equals(that.icon()))
           && (this.id == that.id())
           && (this.type.equals(that.type()))
           && (this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, so
    // field order matters. After the first field the value is 1000003 XOR endTime.hashCode(), and
    // int overflow just wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= endTime.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= background.hashCode();
    h$ *= 1000003;
    h$ ^= startTime.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= icon.hashCode();
    h$ *= 1000003;
    // The int id is XORed in directly as its own hash.
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    return h$;
  }

}
