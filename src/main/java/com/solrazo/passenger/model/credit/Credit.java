/*
 * Holds one payment credit with a list of per-country balances, and answers lookups by country
 * code by scanning that list for the first matching entry. Fields are package-private so the
 * parcel wrapper in this package sets them directly.
 */
package com.solrazo.passenger.model.credit;

import java.util.List;

public class Credit {
    int userGroupID;
    String paymentTypeID;
    boolean isPrimary;
    List<CreditBalance> balanceInfo;


    public int getUserGroupID() {
        return userGroupID;
    }

    public String getPaymentTypeID() {
        return paymentTypeID;
    }

    public boolean isPrimary() {
        return isPrimary;
    }


    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setBalanceInfo(List<CreditBalance> balanceInfo) {
        this.balanceInfo = balanceInfo;
    }

    public List<CreditBalance> getBalanceList() {
        return balanceInfo;
    }

    /**
     * Returns the currency of the first entry whose countryCode equals the argument; null when the
     * list is null, empty or has no match, and a null argument never matches.
     */
    public String getCurrency(String countryCode) {
        if (balanceInfo != null && !balanceInfo.isEmpty()) {
            for (CreditBalance balance : balanceInfo) {
                if (balance.countryCode.equals(countryCode)) {
                    return balance.currency;
                }
            }
        }
        return null;
    }

    /**
     * A return of 0 for a missing country looks the same as a real zero balance, so hasBalance is
     * what tells them apart.
     */
    public float getBalance(String countryCode) {
        if (balanceInfo != null && !balanceInfo.isEmpty()) {
            for (CreditBalance balance : balanceInfo) {
                if (balance.countryCode.equals(countryCode)) {
                    return balance.balance;
                }
            }
        }
        return 0;
    }


    public boolean hasBalance(String countryCode) {
        if (balanceInfo != null && !balanceInfo.isEmpty()) {
            for (CreditBalance balance : balanceInfo) {
                if (balance.countryCode.equals(countryCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    public long getExpiryDate(String countryCode) {
        if (balanceInfo != null && !balanceInfo.isEmpty()) {
            for (CreditBalance balance : balanceInfo) {
                if (balance.countryCode.equals(countryCode)) {
                    return balance.expiryDate;
                }
            }
        }
        return 0;
    }
}
