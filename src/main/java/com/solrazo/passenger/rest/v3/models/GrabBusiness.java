/*
 * Immutable business category with its groups of services, read from JSON or put together through
 * a builder. GrabBusiness holds a list of Group values, each of which holds ServiceAndPool pairs.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class GrabBusiness {

  /**
   * The JSON key is "categoryName", not "name"; its value becomes a Business constant through
   * whatever adapter Gson has for that enum.
   */
  @SerializedName(value = "categoryName")
  public abstract Business name();

  public abstract List<Group> groups();

  public static TypeAdapter<GrabBusiness> typeAdapter(Gson gson) {
    return new AutoValue_GrabBusiness.GsonTypeAdapter(gson);
  }

  /**
   * Builds the value in code instead of parsing it, for example when assembling categories
   * locally.
   */
  public static Builder builder() {
    return new $AutoValue_GrabBusiness.Builder();
  }

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder setName(Business name);

    public abstract Builder setGroups(List<Group> groups);

    public abstract GrabBusiness build();
  }
}
