/*
 * Immutable named group of service and pool pairs with a sort order, read from JSON or put
 * together through a builder. It sits between GrabBusiness and ServiceAndPool in the category
 * tree.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Group {

  /**
   * The JSON key is "groupName", not "name".
   */
  @SerializedName(value = "groupName")
  public abstract String name();

  public abstract List<ServiceAndPool> serviceAndPool();

  /**
   * A plain int with no range check here; ordering among groups is left to callers.
   */
  public abstract int order();

  public static TypeAdapter<Group> typeAdapter(Gson gson) {
    return new AutoValue_Group.GsonTypeAdapter(gson);
  }

  /**
   * Offers a way to build a group in code, with the same three fields that JSON supplies.
   */
  public static Builder builder() {
    return new $AutoValue_Group.Builder();
  }

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder setName(String name);

    public abstract Builder setServiceAndPool(List<ServiceAndPool> services);

    public abstract Builder setOrder(int order);

    public abstract Group build();
  }

}
