/*
 * Callbacks the presenter uses to update the promo dialog, plus the status codes that showStatus
 * switches on.
 */
package com.zalnonia.passenger.booking;

/**
 * Status codes for showStatus.
 */
public interface PromoDialogView {
    /**
     * The values only need to be distinct, since the fragment compares against these names in its
     * switch and its enable and visibility checks.
     */
    static final int EMPTY_CODE = 1;
    static final int NOT_VALID = 4;
    static final int NOT_VERIFIED = 3;
    static final int VALID = 2;
    static final int VALIDATED_EMPTY = 5;

    void showStatus(int status, String message);
    void saveValidatedPromo(String promoCode, String message);
    void logPromoResult(String promoCode, boolean success);
}
