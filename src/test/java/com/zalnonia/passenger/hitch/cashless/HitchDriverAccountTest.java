package com.zalnonia.passenger.hitch.cashless;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.model.HitchDriverWalletJournal;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.hitch.HitchDriverStandIn;
import com.zalnonia.passenger.hitch.cashless.bank.HitchVerifyBankContact;
import com.zalnonia.passenger.hitch.cashless.bank.HitchVerifyBankPresenter;
import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutContact;
import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutPresenter;
import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletContact;
import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletPresenter;
import com.zalnonia.passenger.utils.DefaultHitchError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J40, the driver's money: the wallet shows what a trip earned, a bank account is verified, and a
 * cash-out to it takes the amount off the balance; a bank number the bank refuses is reported and
 * leaves no account, and an amount above the balance never reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchDriverAccountTest {

    static class WalletScreen implements HitchDriverWalletContact.View {
        String amount;
        ArrayList<HitchDriverWalletJournal> journals;
        @Override public void showAmount(String displayAmount) { amount = displayAmount; }
        @Override public void showJournals(ArrayList<HitchDriverWalletJournal> journals) { this.journals = journals; }
        @Override public void onLoadFailed() { }
        @Override public void showAuthRejectedError() { }
        @Override public void showAuthBannedError() { }
        @Override public void showAuthKickedError() { }
        @Override public void showLoadJournalError() { }
    }

    static class BankScreen implements HitchVerifyBankContact.View {
        HitchDriverProfileStorage.HitchDriverAuthState verified;
        boolean failed;
        @Override public void showVerifyProgress() { }
        @Override public void hideProgressDialog() { }
        @Override public String getBankName() { return "DBS Bank"; }
        @Override public void showVerifyFailedError() { failed = true; }
        @Override public void showBankNotFound() { failed = true; }
        @Override public void showAccountError() { failed = true; }
        @Override public void showNetworkError() { failed = true; }
        @Override public void showRejectedError() { failed = true; }
        @Override public void showBannedError() { failed = true; }
        @Override public void showKickedError() { failed = true; }
        @Override public void showUserInfoError() { failed = true; }
        @Override public void onBankVerified(HitchDriverProfileStorage.HitchDriverAuthState state) { verified = state; }
        @Override public void closeScreen() { }
    }

    static class CashOutScreen implements HitchDriverCashOutContact.View {
        String amountText, bankNumber;
        Double balance;
        boolean insufficient, failed;
        @Override public void showProgressDialog2() { }
        @Override public void hideProgressDialog() { }
        @Override public void setBalanceText(String balance) { }
        @Override public void setAmountText(String text) { }
        @Override public void showBalance(double balance) { this.balance = balance; }
        @Override public void showBankDetails(String bank, String account, String number) { bankNumber = number; }
        @Override public void showInsufficientBalance() { insufficient = true; }
        @Override public void showMinimumAmountError(String currencySymbol, double amount) { failed = true; }
        @Override public void showBankInfoError() { failed = true; }
        @Override public void showError(DefaultHitchError error) { failed = true; }
        @Override public void showGenericError() { failed = true; }
        @Override public String getAmountText() { return amountText; }
        @Override public String[] getBankNames(CountryEnum country) { return new String[] {"DBS"}; }
        @Override public String[] getBankCodes(CountryEnum country) { return new String[] {"DBS Bank"}; }
    }

    private HitchDriverStandIn standIn;
    private final HitchDriverProfileStorage storage = HitchDriverProfileStorage.getInstance();

    @Before
    public void setUp() throws Exception {
        standIn = new HitchDriverStandIn();
        standIn.backend.joinHitch(standIn.driver, HitchDriverStandIn.TAXI_TYPE);
        // a trip of 25.0 driven to the end
        final String code = standIn.book(standIn.passenger("+6591230001", "Ann Tan"), 25.0, 1);
        standIn.backend.acceptHitchBooking(code, standIn.driver);
        standIn.backend.setHitchBookingState(code, "DROPPING_OFF");
        GrabHitchAPI.getInstance().sendDropOff(code, 1.35, 103.85);
        StandInServer.await(() -> "COMPLETED".equals(standIn.backend.getHitchBookingState(code)));
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void verifiesABankAndCashesOut() throws Exception {
        final WalletScreen wallet = new WalletScreen();
        new HitchDriverWalletPresenter(wallet, standIn.users, standIn.cache, storage, standIn.binder).loadJournals(0);
        StandInServer.await(() -> wallet.journals != null);
        assertEquals(1, wallet.journals.size());
        assertEquals("EarnFromBooking", wallet.journals.get(0).getType());

        final BankScreen bank = new BankScreen();
        new HitchVerifyBankPresenter(bank, standIn.auth, standIn.users, standIn.cache, storage, standIn.binder)
                .verifyBankCard(HitchDriverStandIn.TAXI_TYPE, "DBS", "Ben Lim", "123456789");
        StandInServer.await(() -> bank.verified != null || bank.failed);
        assertEquals(HitchDriverProfileStorage.HitchDriverAuthState.NORMAL, bank.verified);

        final CashOutScreen cashOut = new CashOutScreen();
        HitchDriverCashOutPresenter presenter = new HitchDriverCashOutPresenter(cashOut, standIn.users, standIn.cache,
                storage, standIn.binder);
        presenter.loadInitialData();
        StandInServer.await(() -> "XXXXX6789".equals(cashOut.bankNumber) || cashOut.failed);
        cashOut.amountText = "20";
        presenter.cashOut();
        StandInServer.await(() -> cashOut.balance != null || cashOut.failed);

        assertEquals(5.0, cashOut.balance, 0.001);
        assertEquals(5.0, standIn.backend.getHitchWalletBalance(standIn.driver), 0.001);
    }

    @Test
    public void aBankNumberTheBankRefusesIsReported() throws Exception {
        final BankScreen bank = new BankScreen();
        new HitchVerifyBankPresenter(bank, standIn.auth, standIn.users, standIn.cache, storage, standIn.binder)
                .verifyBankCard(HitchDriverStandIn.TAXI_TYPE, "DBS", "Ben Lim", "12-AB");
        StandInServer.await(() -> bank.verified != null || bank.failed);
        assertTrue(bank.failed);
        assertNull(bank.verified);
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedBeforeSending() throws Exception {
        final WalletScreen wallet = new WalletScreen();
        new HitchDriverWalletPresenter(wallet, standIn.users, standIn.cache, storage, standIn.binder).loadJournals(0);
        StandInServer.await(() -> wallet.journals != null);
        CashOutScreen cashOut = new CashOutScreen();
        cashOut.amountText = "40";
        new HitchDriverCashOutPresenter(cashOut, standIn.users, standIn.cache, storage, standIn.binder).cashOut();
        assertTrue(cashOut.insufficient);
        assertEquals(25.0, standIn.backend.getHitchWalletBalance(standIn.driver), 0.001);
    }
}
