/*
 * Couples the send-credits screen and its presenter: the View exposes step, button and loading
 * toggles plus receiver details and an error message, and the Presenter accepts a token and saves
 * and restores state through IStateHolder.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import com.zalnonia.passenger.IStateHolder;

public interface SendCreditsContract {
    interface View {
        void setSubmitButtonVisible(boolean visible);

        void setLoadingIndicatorVisible(boolean visible);

        void showError();

        void showReceiverInfo(String receiverName, String receiverPhoneNumber, String receiverEmail, String currencySymbol);

        void setTokenContainerVisible(boolean visible);

        void setAmountContainerVisible(boolean visible);
    }

    interface Presenter extends IStateHolder {
        void submitToken(String token);
    }
}
