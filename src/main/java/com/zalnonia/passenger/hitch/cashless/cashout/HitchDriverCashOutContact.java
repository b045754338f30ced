/*
 * Defines the contract between the cash-out screen and its presenter. The View side shows
 * progress, balance, bank details and error states, and it supplies the typed amount and the bank
 * lookup arrays. The Presenter side loads the data, reformats amount input and performs the
 * cash-out.
 */
package com.zalnonia.passenger.hitch.cashless.cashout;

import com.solrazo.geopip4j.model.CountryEnum;
import com.zalnonia.passenger.utils.DefaultHitchError;

public interface HitchDriverCashOutContact {

    interface View {

        void showCashOutProgress();

        void hideProgressDialog();

        void setBalanceText(String balance);

        void setAmountText(String text);

        /**
         * Receives the remaining earnings after the cash-out, already rounded to two decimals by
         * the presenter.
         */
        void showCashOutSuccess(double balance);

        void showBankDetails(String bank, String bankAccount, String bankNumber);

        void showInsufficientBalance();

        void showMinimumAmountError(String currencySymbol, double amount);

        void showBankInfoError();

        void showError(DefaultHitchError error);

        void showGenericError();

        /**
         * Returns the raw field text, which the presenter parses as a double during validation.
         */
        String getAmountText();

        /**
         * The presenter treats this array and getBankNames as parallel, pairing entries by index.
         */
        String[] getBankIds(CountryEnum country);

        String[] getBankNames(CountryEnum country);
    }


    interface Presenter {

        void loadInitialData();

        void updateBankDisplay();

        void onAmountChanged(String text);

        void cashOut();
    }
}
