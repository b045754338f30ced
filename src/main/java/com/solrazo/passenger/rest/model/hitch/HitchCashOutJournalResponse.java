package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchDriverWalletJournal;

import java.util.ArrayList;

/**
 * The Hitch driver's wallet: what has been earned, the journal of earnings and cash-outs, and the
 * least amount that can be cashed out. The balance may be absent.
 */
public class HitchCashOutJournalResponse extends DefaultHitchResponse {

    private HitchBalance balance;
    private ArrayList<HitchDriverWalletJournal> journals;
    private double minCashOut;

    public HitchBalance getBalance() {
        return balance;
    }

    public ArrayList<HitchDriverWalletJournal> getJournals() {
        return journals;
    }

    public double getMinCashOut() {
        return minCashOut;
    }

    /**
     * Total earned and the symbol of its currency.
     */
    public static class HitchBalance {

        private double amount;
        private String currency;

        public double getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
