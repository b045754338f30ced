package com.solrazo.passenger.rest.model.credit;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.model.credit.TopUpMethod;

import java.util.List;

/**
 * One group of top-up methods, such as "Online", "ATM" or "Others". Fields are package-private so
 * TopUpCategory$$Parcelable can read and write them directly.
 */
public class TopUpCategory {

    String category;

    /**
     * Read from the JSON key "methods".
     */
    @SerializedName("methods")
    List<TopUpMethod> methodsPerCategory;

    public String getCategory() {
        return category;
    }

    public List<TopUpMethod> getMethods() {
        return methodsPerCategory;
    }
}
