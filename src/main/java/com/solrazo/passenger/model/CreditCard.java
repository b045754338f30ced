/*
 * Models a stored payment method that Gson reads from JSON and that Android passes between
 * components as a Parcelable. Its helpers turn raw fields into display text: a reference shortened
 * to its last four characters, an expiry with slashes, and balances formatted as currency.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.model.credit.CreditBalance;
import com.solrazo.passenger.utils.CurrencyUtils;

import java.util.List;

import org.parceler.Parcels;

public class CreditCard implements Parcelable {

    private String paymentTypeID;

    private String type;

    private String refNumber;

    /**
     * The JSON key refInfo1 fills this field; the getter changes its separators for display.
     */
    @SerializedName(value = "refInfo1")
    private String expiryDate;

    private boolean isPrimary;

    private int userGroupID;

    private String balance;

    private String phoneNumber;

    private List<CreditBalance> credits;

    public CreditCard(){

    }

    public boolean isCredit() {
        // The match is exact and case-sensitive; a null type gives false rather than throwing.
        return "Credits".equals(type);
    }

    public void setPaymentTypeID(String paymentTypeID) {
        this.paymentTypeID = paymentTypeID;
    }

    public String getPaymentTypeID() {
        return paymentTypeID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getHiddenRefNumber() {
        // Switching on a String throws NullPointerException when type is null.
        switch (type) {
            case "Android Pay":
                return getRefNumber();
            case "eCash":
                return "eCash";
            case "Alipay":
                return "Alipay";
            default:
                // The empty prefix means the result is just the last four characters, with no mask
                // in front.
                return getRefNumberWithPrefix("");
        }
    }

    /**
     * For example, refNumber " 4111222233334444 " with maskChar "*" trims to "4444" and returns
     * "*4444", and "12" returns "*12". A null refNumber or maskChar returns "", and a blank
     * refNumber returns "" without the prefix.
     */
    public String getRefNumberWithPrefix(String maskChar) {
        String last4 = "";

        if (refNumber != null && maskChar != null) {
            String trimmedRefNumber = refNumber.trim();
            if (trimmedRefNumber.isEmpty()) {
                return last4;
            }

            int length = trimmedRefNumber.length();
            last4 = length < 4
                    ? trimmedRefNumber
                    : trimmedRefNumber.substring(length - 4, length);
            last4 = maskChar + last4;
        }

        return last4;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getExpiryDate() {
        // Every hyphen becomes a slash; only the returned text changes, and the raw hyphenated
        // value is what gets parceled.
        return expiryDate == null ? null : expiryDate.replace("-", "/");
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public int getUserGroupId() {
        return userGroupID;
    }

    public void setUserGroupID(int userGroupID) {
        this.userGroupID = userGroupID;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        // A null or empty balance shows as "--"; any other value goes through the Indonesian
        // currency formatter whatever the card's country.
        return balance == null || balance.isEmpty() ? "--" : CurrencyUtils.formatIndonesianCurrency(balance);
    }

    /**
     * Returns the first credit whose country code matches ignoring case, as the symbol, a space
     * and the formatted amount. It returns null when countryCode or credits is null or when no
     * entry matches.
     */
    public String getBalance(String countryCode) {
        if (countryCode == null || credits == null) {
            return null;
        }

        for (CreditBalance credit : credits) {
            if (countryCode.equalsIgnoreCase(credit.getCountryCode())) {
                return CurrencyUtils.getCurrencySymbol(credit.getCurrency())
                        + " "
                        + CurrencyUtils.formatWithCurrency(credit.getBalance(), credit.getCurrency());
            }
        }
        return null;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<CreditBalance> getCredit() {
        return credits;
    }

    public void setCredits(List<CreditBalance> credits) {
        this.credits = credits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentTypeID);
        dest.writeString(this.type);
        dest.writeString(this.refNumber);
        dest.writeString(this.expiryDate);
        // A boolean is written as the byte 1 or 0, and the constructor treats only 1 as true.
        dest.writeByte(this.isPrimary ? (byte) 1 : (byte) 0);
        dest.writeInt(this.userGroupID);
        dest.writeString(this.balance);
        dest.writeString(this.phoneNumber);
        // Parceler wraps the list so it can be written as one Parcelable; the constructor unwraps
        // it in the same position.
        dest.writeParcelable(Parcels.wrap(this.credits), flags);
    }

    public CreditCard(Parcel in) {
        this.paymentTypeID = in.readString();
        this.type = in.readString();
        this.refNumber = in.readString();
        this.expiryDate = in.readString();
        // Reads must follow the exact order of writeToParcel, or each field receives its
        // neighbour's value.
        this.isPrimary = in.readByte() == 1;
        this.userGroupID = in.readInt();
        this.balance = in.readString();
        this.phoneNumber= in.readString();
        // Uses this class's loader to rebuild the wrapper written last in writeToParcel.
        this.credits = Parcels.unwrap(in.readParcelable(getClass().getClassLoader()));
    }

    /**
     * Android uses this creator to rebuild cards, and arrays of cards, from a Parcel.
     */
    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel source) {
            return new CreditCard(source);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };
}
