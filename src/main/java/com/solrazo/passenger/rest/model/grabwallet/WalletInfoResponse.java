/*
 * Holds a wallet info response's payment data and exposes it as flags, a credit-availability check
 * and one combined payment list. getFullPaymentList merges the stored card methods with the single
 * credit object, turning the credit into a CreditCard entry placed first. The other getters return
 * stored fields unchanged.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.rest.model.DefaultResponse;

import java.util.ArrayList;
import java.util.List;

public class WalletInfoResponse extends DefaultResponse {

    /**
     * Maps the JSON key "isMobilePayAvailable" to this field instead of the field name;
     * isAndroidPayAvailable returns it.
     */
    @SerializedName(value = "isMobilePayAvailable")
    private boolean isAndroidPayAvailable;
    private boolean isTransferAllowed;
    private boolean isAlipayAvailable;
    private List<String> creditAvailableList;
    private String provider;
    private boolean isECashAvailable;
    private String currentCurrency;

    private List<CreditCard> methods;
    private Credit credit;

    public void setProvider(String provide) {
        this.provider = provide;
    }

    public String getProvider() {
        return provider;
    }

    public void setMethods(List<CreditCard> method) {
        this.methods = method;
    }

    public List<CreditCard> getMethods() {
        return methods;
    }

    /**
     * Builds a fresh list on every call, so changes to the result leave methods untouched. With
     * methods [A, B] and a credit present the result is [Credits, A, B]; with both null it is
     * empty.
     */
    public List<CreditCard> getFullPaymentList() {
        List<CreditCard> fetchedCardList = new ArrayList<>();
        if (methods != null && !methods.isEmpty())
            fetchedCardList.addAll(methods);

        if (credit != null) {
            CreditCard creditCard = new CreditCard();
            creditCard.setType("Credits");
            creditCard.setCredits(credit.getBalanceList());
            creditCard.setUserGroupID(credit.getUserGroupID());
            creditCard.setPaymentTypeID(credit.getPaymentTypeID());
            creditCard.setPrimary(credit.isPrimary());
            // Index 0 puts the credit entry ahead of every card.
            fetchedCardList.add(0, creditCard);
        }
        return fetchedCardList;
    }

    public boolean isAlipayAvailable() {
        return isAlipayAvailable;
    }

    public boolean isECashAvailable() {
        return isECashAvailable;
    }

    public boolean isAndroidPayAvailable() {
        return isAndroidPayAvailable;
    }

    public boolean isCreditsTransferAvailable() {
        return isTransferAllowed;
    }

    /**
     * Returns false when the list is null or empty; otherwise it needs an exact String match, so
     * "usd" misses an entry of "USD".
     */
    public boolean isCreditAvailable(String currency) {
        return creditAvailableList != null && !creditAvailableList.isEmpty() ? creditAvailableList.contains(currency) : false;
    }

    public Credit getCredit() {
        return credit;
    }

    public String getCurrentCurrency() {
        return currentCurrency;
    }
}
