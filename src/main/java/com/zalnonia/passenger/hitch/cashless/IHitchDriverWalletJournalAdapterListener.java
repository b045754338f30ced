package com.zalnonia.passenger.hitch.cashless;

/**
 * Adapter listener. Showed empty view or not.
 */
public interface IHitchDriverWalletJournalAdapterListener
{
    /**
     * Handle the empty view, show or hide.
     *
     * @param isShowEmpty <code>true</code> for show, <code>false</code> for hide
     */
    void handleEmptyView(boolean isShowEmpty);
}
