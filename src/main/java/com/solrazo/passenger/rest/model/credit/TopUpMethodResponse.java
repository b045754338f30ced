/*
 * Parses the top-up method listing: categories of methods, minimum and maximum amounts, preset
 * amounts and native card provider info. The nested classes and their package-private fields are
 * read and assigned directly by the Parcelable wrappers in this package.
 */
package com.solrazo.passenger.rest.model.credit;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.model.credit.TopUpMethod;
import com.solrazo.passenger.rest.model.DefaultResponse;

import java.util.ArrayList;
import java.util.List;

public class TopUpMethodResponse extends DefaultResponse {

    /**
     * Filled from the JSON key methods, not categories.
     */
    @SerializedName("methods") private List<TopUpCategory> categories;
    private float topupMax;
    private float topupMin;
    private float[] topupList;
    /**
     * Filled from the JSON key nativeInfo.
     */
    @SerializedName("nativeInfo") private TopUpProviderInfo nativeCardTopUpInfo;

    /**
     * Gson fills these lists from the keys Online, ATM and Others. The class has no accessors, so
     * code in this package reads the fields directly.
     */
    static class Methods {
        @SerializedName("Online") List<TopUpMethod> onlineTopUpMethods;
        @SerializedName("ATM") List<TopUpMethod> atmTopUpMethods;
        @SerializedName("Others") List<TopUpMethod> otherTopUpMethods;
    }

    /**
     * top up category list
     * @return
     */
    public List<TopUpCategory> getTopUpCategoryList() {
        return categories;
    }

    /**
     * category string list
     * @return
     */
    public List<String> getCategoryStringList() {
        // Returns null when no categories were parsed, rather than an empty list.
        if (categories == null)
            return null;

        // Names keep the category order. For example, two categories give a two-element list of
        // their names.
        List<String> stringList = new ArrayList<>();
        for (TopUpCategory topUpCategory : categories)
            stringList.add(topUpCategory.getCategory());

        return stringList;
    }

    /**
     * minimum top up amount
     * @return
     */
    public float getMinTopUpAmount() {
        return topupMin;
    }

    /**
     * maximum topup amount
     * @return
     */
    public float getMaxTopUpAmount() {
        return topupMax;
    }

    /**
     * topup amount list
     * @return
     */
    public float[] getTopupList() {
        // Returns the stored array itself, so changes made by a caller also change this response.
        return topupList;
    }

    public TopUpProviderInfo getNativeCardTopUpInfo() {
        return nativeCardTopUpInfo;
    }

    /**
     * payload is package-private so that the Parcelable wrapper can assign it directly.
     */
    public static class  TopUpProviderInfo {
        ProviderPayload payload;

        public ProviderPayload getPayload() {
            return payload;
        }
    }

    /**
     * Both strings are package-private for the same reason, so the ProviderPayload wrapper can set
     * them.
     */
    public static class  ProviderPayload {
        String generateTime;
        String publicKey;

        public String getPublicKey() {
            return publicKey;
        }

        public String getGenerateTime() {
            return generateTime;
        }
    }
}
