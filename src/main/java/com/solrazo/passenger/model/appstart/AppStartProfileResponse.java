/*
 * Profile part of the app-start feature data: a PIN-existence flag, a receipt-sending flag and a
 * list of user groups. The outer class and its two nested types each expose a typeAdapter for
 * Gson, and toJsonString serializes the profile through the Gson from GsonUtils.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.ArrayList;

abstract public class AppStartProfileResponse {
    public abstract PIN pin();
    public abstract boolean sendReceiptToConcur();
    public abstract ArrayList<UserGroups> userGroups();

    public String toJsonString() {
        return GsonUtils.getAutoValueGson().toJson(this, AppStartProfileResponse.class);
    }

    public static TypeAdapter<AppStartProfileResponse> typeAdapter(Gson gson) {
        return new AutoValue_AppStartProfileResponse.GsonTypeAdapter(gson);
    }


    /**
     * Holds only whether a PIN exists, and is read and written through its own typeAdapter.
     */
    abstract public static class PIN {
        public abstract boolean exist();

        public static TypeAdapter<PIN> typeAdapter(Gson gson) {
            return new AutoValue_AppStartProfileResponse_PIN.GsonTypeAdapter(gson);
        }
    }

    /**
     * One user group entry: a numeric id, display text, two reporting flags and an email address.
     */
    abstract public static class UserGroups {
        public abstract int id();
        public abstract String display();
        public abstract boolean enableConcur();
        public abstract boolean receiveReportWeekly();
        public abstract String email();

        public static TypeAdapter<UserGroups> typeAdapter(Gson gson) {
            return new AutoValue_AppStartProfileResponse_UserGroups.GsonTypeAdapter(gson);
        }
    }
}
