/*
 * Defines both sides of the wallet screen: the presenter loads the balance and the journal pages,
 * and the view shows them, reports failures and shows one error message per failed load.
 */
package com.zalnonia.passenger.hitch.cashless.wallet;

import com.solrazo.passenger.model.HitchDriverWalletJournal;

import java.util.ArrayList;

public interface HitchDriverWalletContact {
    interface View {
        void showAmount(String displayAmount);

        void showJournals(ArrayList<HitchDriverWalletJournal> journals);

        void onLoadFailed();

        void showAuthRejectedError();

        void showAuthBannedError();

        void showAuthKickedError();

        void showLoadJournalError();
    }

    interface Presenter {
        void refreshBalance();

        /**
         * lastJournalId is the id of the last entry already loaded, or 0 for the first page.
         */
        void loadJournals(int lastJournalId);
    }
}
