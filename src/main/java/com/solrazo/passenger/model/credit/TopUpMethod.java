/*
 * Plain record for one top-up option: fee, bonus, display name, icon and brand code, with
 * package-private fields set by the parcel wrapper.
 */
package com.solrazo.passenger.model.credit;

public class TopUpMethod {
    float transactionFee;
    float bonus;
    String nativeType;
    String name;
    String icon;
    String brandCode;

    public float getTransactionFee() {
        return transactionFee;
    }

    public float getBonus() {
        return bonus;
    }

    public String getName() {
        return name;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Any non-null nativeType counts as native.
     */
    public boolean isNative() {
        return nativeType != null;
    }

    public String getNativeType() {
        return nativeType;
    }
}
