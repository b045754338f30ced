/*
 * Immutable value pairing an optional Business name with a required list of Group entries, with
 * value-based equality and a Builder for assembling instances. The constructor accepts a null name
 * but rejects a null groups list, so equals and hashCode guard only name against null. The Builder
 * gathers both values through chained setters, and build checks groups before passing both to
 * AutoValue_GrabBusiness, which it returns as a GrabBusiness.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_GrabBusiness extends GrabBusiness {

  private final Business name;

  private final List<Group> groups;

  $AutoValue_GrabBusiness(
      Business name,
      List<Group> groups) {
    this.name = name;
    // Rejecting null here lets equals, hashCode and toString use groups without a null check; name
    // gets no such check and stays optional.
    if (groups == null) {
      throw new NullPointerException("Null groups");
    }
    this.groups = groups;
  }

  /**
   * The annotation gives categoryName as this property's serialized key, so the JSON name differs
   * from the accessor name.
   */
  @SerializedName(value = "categoryName")
  @Override
  public Business name() {
    return name;
  }

  @Override
  public List<Group> groups() {
    return groups;
  }

  @Override
  public String toString() {
    return "GrabBusiness{"
        + "name=" + name + ", "
        + "groups=" + groups
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GrabBusiness) {
      GrabBusiness that = (GrabBusiness) o;
      // Fields are compared against the other object's accessors, so any GrabBusiness with equal
      // name and groups compares equal; a null name matches only another null name.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.groups.equals(that.groups()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1 and, for each field in order, is multiplied by 1000003 and then xored with
    // that field's hash, with a null name adding 0; int overflow simply wraps around.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= groups.hashCode();
    return h;
  }

  static final class Builder extends GrabBusiness.Builder {
    private Business name;
    private List<Group> groups;
    Builder() {
    }
    /**
     * Copies the source's values so a changed instance can be built from an existing one; the same
     * list object is reused, not copied.
     */
    Builder(GrabBusiness source) {
      this.name = source.name();
      this.groups = source.groups();
    }
    @Override
    public GrabBusiness.Builder setName(Business name) {
      this.name = name;
      return this;
    }
    @Override
    public GrabBusiness.Builder setGroups(List<Group> groups) {
      this.groups = groups;
      return this;
    }
    @Override
    public GrabBusiness build() {
      // With no groups set, missing becomes " groups" and build throws "Missing required
      // properties: groups"; name may be left unset.
      String missing = "";
      if (this.groups == null) {
        missing += " groups";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GrabBusiness(
          this.name,
          this.groups);
    }
  }

}
