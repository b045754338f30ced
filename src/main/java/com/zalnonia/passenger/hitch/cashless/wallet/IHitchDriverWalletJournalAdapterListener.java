/*
 * Lets the journal adapter tell its host whether the list has any entries after each update.
 */
package com.zalnonia.passenger.hitch.cashless.wallet;

public interface IHitchDriverWalletJournalAdapterListener {
    void onEmptyStateChanged(boolean isEmpty);
}
