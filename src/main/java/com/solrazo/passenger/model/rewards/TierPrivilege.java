/*
 * Immutable values for a tier name and the privileges it grants, where each privilege holds a
 * description and an icon URL. The outer typeAdapter reads the tier object, and each element of
 * the privileges list is a Privilege, which has its own typeAdapter for Gson to use.
 */
package com.solrazo.passenger.model.rewards;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class TierPrivilege {

    @AutoValue.CopyAnnotations
    @SerializedName("tier")
    public abstract String tier();

    @AutoValue.CopyAnnotations
    @SerializedName("privileges_entitled")
    public abstract List<Privilege> privilegesEntitled();

    public static TypeAdapter<TierPrivilege> typeAdapter(Gson gson) {
        return new AutoValue_TierPrivilege.GsonTypeAdapter(gson);
    }

    @AutoValue
    public abstract static class Privilege {

        /**
         * The value is read from the JSON key privilege_name even though the accessor is called
         * privilegeDescription. The key, not the method name, must match the payload.
         */
        @AutoValue.CopyAnnotations
        @SerializedName("privilege_name")
        public abstract String privilegeDescription();

        @AutoValue.CopyAnnotations
        @SerializedName("icon")
        public abstract String privilegeIconUrl();

        public static TypeAdapter<Privilege> typeAdapter(Gson gson) {
            return new AutoValue_TierPrivilege_Privilege.GsonTypeAdapter(gson);
        }
    }
}
