package com.zalnonia.passenger.hitch.cashless.bank;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;

/**
 * Contract between the bank confirmation screen and its presenter.
 */
public interface HitchVerifyBankContact {
    interface View {
        void showVerifyProgress();

        void hideProgressDialog();

        /**
         * The bank name as shown; it is stored locally once the bank is verified.
         */
        String getBankName();

        void showVerifyFailedError();

        void showBankNotFound();

        void showAccountError();

        void showNetworkError();

        void showRejectedError();

        void showBannedError();

        void showKickedError();

        void showUserInfoError();

        /**
         * bankAuthState is the stored bank auth state after the user info has been reloaded.
         */
        void onBankVerified(HitchDriverProfileStorage.HitchDriverAuthState bankAuthState);

        void closeScreen();
    }

    interface Presenter {
        /**
         * The arguments go to the server in this order: taxi type id, bank id, account name,
         * account number.
         */
        void verifyBankCard(String taxiTypeId, String bankId, String bankAccount, String bankNumber);
    }
}
