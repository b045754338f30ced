package com.zalnonia.passenger.hitch.cashless;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.HitchTestSupport;
import com.zalnonia.passenger.hitch.cashless.bank.HitchBindBankCardActivity;
import com.zalnonia.passenger.hitch.cashless.bank.HitchVerifyBankActivity;
import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutActivity;
import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletActivity;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardActivity;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfileActivity;
import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The driver's account from the Hitch drawer. Money: the wallet shows what a trip earned; cashing out
 * first binds a bank account, confirmed on the verify screen, which opens the cash-out screen; the
 * amount cashed out leaves the balance, and more than the balance is refused before sending; a number the
 * bank refuses is reported on the verify screen and binds nothing.
 * Profile: the vehicle edited with a new photo, model and plate goes back to review.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchDriverAccountTest {

    /** The verify screen's confirm button (its id is written as a number in the screen's binding). */
    private static final int CONFIRM_BUTTON = 2131755592;

    private HitchTestSupport standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
        // a trip of 25 driven to the end
        final String code = standIn.book(25);
        standIn.backend.acceptHitchBooking(code, standIn.driver);
        standIn.backend.setHitchBookingState(code, "DROPPING_OFF");
        standIn.signIn(standIn.driver);
        GrabHitchAPI.getInstance().sendDropOff(code, 1.35, 103.85);
        HitchTestSupport.await(() -> "COMPLETED".equals(standIn.backend.getHitchBookingState(code)));
        CacheUtils.setTaxiTypeId(HitchTestSupport.TAXI_TYPE);
        CacheUtils.setServiceType("CAR");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen a screen started for a result. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity(); // the same start, in the list of all
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /**
     * Opens the driver dashboard's drawer and taps one of its rows; returns the screen the row
     * starts once the drawer is closed. The drawer slides without animation: Robolectric draws no
     * frames, so an animated slide never ends.
     */
    private static Intent fromDrawer(int row) throws Exception {
        HitchDriverDashboardActivity dashboard = HitchTestSupport.open(caller -> HitchDriverDashboardActivity.start(caller, null));
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        click(dashboard.findViewById(row));
        drawer.closeDrawer(GravityCompat.START, false);
        return HitchTestSupport.next(dashboard);
    }

    /** The wallet's cash-out, with no bank yet: a bank account with this number, confirmed on the verify screen. */
    private static HitchVerifyBankActivity confirmBank(String number) throws Exception {
        final HitchDriverWalletActivity wallet = Robolectric.buildActivity(HitchDriverWalletActivity.class,
                fromDrawer(R.id.hitch_drawer_wallet_row)).setup().get();
        HitchTestSupport.await(() -> HitchTestSupport.shows(wallet.findViewById(R.id.amount_text), "25"));

        click(wallet.findViewById(R.id.cash_out));
        HitchBindBankCardActivity bank = opened(wallet, HitchBindBankCardActivity.class);
        ((EditText) bank.findViewById(R.id.hitch_bank_account_et)).setText("Ben Lim");
        ((EditText) bank.findViewById(R.id.hitch_bank_number_et)).setText(number);
        click(bank.findViewById(R.id.submit));
        HitchVerifyBankActivity verify = opened(bank, HitchVerifyBankActivity.class);
        click(verify.findViewById(CONFIRM_BUTTON));
        return verify;
    }

    @Test
    public void bindsABankAndCashesOut() throws Exception {
        Intent next = HitchTestSupport.next(confirmBank("123456789"));
        assertEquals(HitchDriverCashOutActivity.class.getName(), next.getComponent().getClassName());

        final HitchDriverCashOutActivity cashOut = Robolectric.buildActivity(HitchDriverCashOutActivity.class, next)
                .setup().get();
        HitchTestSupport.await(() -> ((TextView) cashOut.findViewById(R.id.textview_account_number)).getText()
                .toString().endsWith("6789"));
        // more than the balance is refused on the screen
        ((EditText) cashOut.findViewById(R.id.edittext_cash_out_amount)).setText("40");
        click(cashOut.findViewById(R.id.button_continue));
        assertEquals("The amount is more than your balance.", ShadowToast.getTextOfLatestToast());
        ((EditText) cashOut.findViewById(R.id.edittext_cash_out_amount)).setText("20");
        click(cashOut.findViewById(R.id.button_continue));
        HitchTestSupport.await(() -> standIn.backend.getHitchWalletBalance(standIn.driver) < 25);
        assertEquals(5, standIn.backend.getHitchWalletBalance(standIn.driver), 0.001);
    }

    @Test
    public void aNumberTheBankRefusesIsReportedAndNothingIsBound() throws Exception {
        final HitchVerifyBankActivity verify = confirmBank("12345"); // the bank takes 6 to 20 digits
        HitchTestSupport.await(() -> verify.getString(R.string.pop_hitch_driver_bank_verify_failed)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing()); // no RESULT_OK: the bank form stays open too
        assertNull(shadowOf(verify).getNextStartedActivity()); // no cash-out screen
    }

    @Test
    public void aDriverInThePhilippinesTappingSubmitKeepsTheBankForm() throws Exception {
        final HitchDriverWalletActivity wallet = Robolectric.buildActivity(HitchDriverWalletActivity.class,
                fromDrawer(R.id.hitch_drawer_wallet_row)).setup().get();
        HitchTestSupport.await(() -> HitchTestSupport.shows(wallet.findViewById(R.id.amount_text), "25"));
        HitchDriverProfileStorage.getInstance().setCountryCode("PH"); // no payout banks listed there
        click(wallet.findViewById(R.id.cash_out));
        HitchBindBankCardActivity bank = opened(wallet, HitchBindBankCardActivity.class);
        ((EditText) bank.findViewById(R.id.hitch_bank_account_et)).setText("Ben Lim");
        ((EditText) bank.findViewById(R.id.hitch_bank_number_et)).setText("123456789");
        click(bank.findViewById(R.id.submit));
        assertFalse(bank.isFinishing());
        assertNull(shadowOf(bank).getNextStartedActivity()); // no verify screen
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(bank, new Bundle()); // leaving it
    }

    @Test
    public void anEditedVehicleGoesBackToReview() throws Exception {
        final HitchDriverProfileActivity profile = Robolectric.buildActivity(HitchDriverProfileActivity.class,
                fromDrawer(R.id.hitch_drawer_profile_row)).setup().get();
        click(profile.findViewById(R.id.hitch_driver_profile_vehicle_info));
        final HitchDriverEditVehicleActivity edit = Robolectric.buildActivity(HitchDriverEditVehicleActivity.class,
                HitchTestSupport.next(profile)).setup().get();
        shadowOf(edit).getNextStartedActivityForResult(); // the storage permission
        shadowOf(edit).getNextStartedActivity();

        // a new photo of the car, picked from the gallery and uploaded
        final int stored = standIn.backend.getHitchStoredFileCount(standIn.driver);
        click(edit.findViewById(R.id.hitch_driver_vehicle_avatar_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.gallery_button));
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        HitchTestSupport.await(() -> standIn.backend.getHitchStoredFileCount(standIn.driver) > stored
                && !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) edit.findViewById(R.id.hitch_driver_vehicle_model)).setText("Jazz");
        ((EditText) edit.findViewById(R.id.hitch_driver_vehicle_plate_number)).setText("SKB4321C");
        click(edit.findViewById(R.id.toolbar_save_btn));
        HitchTestSupport.await(() -> standIn.backend.getHitchDriverApplication(standIn.driver).endsWith(" Jazz SKB4321C"));
        assertTrue(standIn.backend.getHitchDriverApplication(standIn.driver).startsWith("normal/pending/"));
    }
}
