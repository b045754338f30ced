/*
 * Pairs a presenter that loads and retries a failed payment with the view states it drives:
 * retrying, options and result.
 */
package com.zalnonia.passenger.wallet.decline;

public interface ProcessFailedPaymentContract {
    interface Presenter {
        void load();

        void retry();
    }

    interface View {
        void showRetrying(String label, String amount);

        void showOptions();

        void showResult(boolean success);
    }
}
