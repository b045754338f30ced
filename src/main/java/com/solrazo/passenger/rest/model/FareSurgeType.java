/*
 * Enumerates the fare notice kinds, each with an int code and a string code, and looks them up by
 * either code through two static maps. The maps are filled once when the enum is first loaded. The
 * helpers group the kinds into popup and banner surges.
 */
package com.solrazo.passenger.rest.model;

import android.util.SparseArray;

import java.util.HashMap;

public enum FareSurgeType {
    NONE(0, "NONE"),
    BANNER(100, "LOW_SURGE"),
    POPUP(101, "HIGH_SURGE"),
    VBF_BANNER(200, "VBF_BOOKING_FEE"),
    VBF_POPUP(201, "DEPRECATED");

    private int code;
    private String codeStr;
    FareSurgeType(int code, String codeStr ) {
        this.code = code;
        this.codeStr = codeStr;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * The maps are declared before the static block, which fills them after every constant has
     * been built, so both lookups work from the first call onward.
     */
    private static SparseArray<FareSurgeType> map = new SparseArray<>(5);
    private static HashMap<String, FareSurgeType> mapStr = new HashMap<>(5);

    static {
        for (FareSurgeType t : values()) {
            map.put(t.code, t);
            mapStr.put(t.codeStr, t);
        }
    }

    /**
     * Returns null for an unknown int code. The enum's own valueOf(String) still matches constant
     * names, so it accepts "BANNER", while valueStrOf accepts "LOW_SURGE".
     */
    public static FareSurgeType valueOf(int code) {
        return map.get(code);
    }
    /**
     * Returns null for an unknown or null string code.
     */
    public static FareSurgeType valueStrOf(String code) { return mapStr.get(code); }

    public boolean isPopupSurge() {
        return this.code == POPUP.code || this.code == VBF_POPUP.code;
    }
    public boolean isBannerSurge() { return this.code == BANNER.code || this.code == VBF_BANNER.code; }
    /**
     * True for every kind except NONE; for example, code 201 (VBF_POPUP) is a popup surge.
     */
    public boolean isSurge() { return isPopupSurge() || isBannerSurge(); }
}
