/*
 * Wraps a list of cancellation fee tiers on top of the common response fields. Each tier records
 * one vehicle type or a pooled set of types, its tier number, a cancel count, and a fee with
 * currency code and symbol. A tier's unique id joins the pooled type ids when present and
 * otherwise uses the single type id, giving one string key per tier.
 */
package com.solrazo.passenger.rest.model.cancelbooking;

import com.solrazo.passenger.rest.model.DefaultResponse;
import com.solrazo.passenger.utils.GrabServicesUtil;

import java.util.List;

public class CancellationTierResponse extends DefaultResponse {
    private List<CancellationTier> mCancellationTierList;


    public CancellationTierResponse() {
    }

    /**
     * Stores the given list as is; no copy is made and null is accepted.
     */
    public CancellationTierResponse(List<CancellationTier> list) {
        mCancellationTierList = list;
    }

    public void setCancellationTierList(List<CancellationTier> list) {
        mCancellationTierList = list;
    }

    public List<CancellationTier> getCancellationTierList() {
        return mCancellationTierList;
    }


    public static class CancellationTier {
        private int taxiTypeID;
        private int tier;
        private int cancelCount;
        private float fee;
        private String currencyCode;
        private String currencySymbol;

        private List<Integer> pooledTaxiTypeIds;

        public CancellationTier() {
        }

        /**
         * Leaves currencyCode and pooledTaxiTypeIds null, so getUniqueId falls back to the single
         * type id.
         */
        public CancellationTier(int taxiTypeID, int tier, int cancelCount, float fee, String currSymbol) {
            this.taxiTypeID = taxiTypeID;
            this.tier = tier;
            this.cancelCount = cancelCount;
            this.fee = fee;
            this.currencySymbol = currSymbol;
        }

        /**
         * For example, taxiTypeID 12 with no pooled ids yields "12"; any non-null pooled list,
         * even an empty one, goes to joinIds instead.
         */
        public String getUniqueId() {
            if (pooledTaxiTypeIds != null) return GrabServicesUtil.joinIds(pooledTaxiTypeIds);
            else return String.valueOf(taxiTypeID);
        }

        public List<Integer> getPooledTaxiTypeIds() {
            return pooledTaxiTypeIds;
        }

        public int getTier() {
            return tier;
        }

        public int getCancelCount() {
            return cancelCount;
        }

        public float getFee() {
            return fee;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }
    }

}
