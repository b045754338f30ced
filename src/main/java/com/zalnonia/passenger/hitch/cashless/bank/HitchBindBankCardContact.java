/*
 * Defines the view–presenter contract for binding a bank card: the View displays the data, reports
 * the current entries and opens verification, while the Presenter loads the initial data, handles
 * submit and takes back restored state.
 */
package com.zalnonia.passenger.hitch.cashless.bank;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;

public interface HitchBindBankCardContact {
    interface View{
        void showBankInfo(CountryEnum country, String bankId, String bankAccount,
                          String bankNumber, HitchDriverProfileStorage.HitchDriverAuthState authState);

        void navigateToVerify(String taxiTypeId, String bankCode, String bankAccount, String bankNumber);

        String getBankCode();

        String getBankAccount();

        String getBankNumber();

        void showError();
    }

    interface Presenter {
        void loadInitialData();

        void submit();

        void restoreState(String bankId, String bankAccount, String bankNumber);
    }
}
