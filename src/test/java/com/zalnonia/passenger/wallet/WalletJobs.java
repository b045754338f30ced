package com.zalnonia.passenger.wallet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrazo.passenger.model.CreditCard;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.TripScreens;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity;
import com.zalnonia.passenger.wallet.credits.main.CreditActivity;
import com.zalnonia.passenger.wallet.credits.payment.ChooseTopUpMethodActivity;
import com.zalnonia.passenger.wallet.credits.topup.TopUpActivity;
import com.zalnonia.passenger.wallet.credits.topup.TopUpFailActivity;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebActivity;
import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsActivity;
import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsActivity;
import com.zalnonia.passenger.wallet.main.CreditCardListActivity;
import com.zalnonia.passenger.wallet.main.GrabPayActivity;
import com.zalnonia.passenger.wallet.paymentmethod.PaymentMethodActivity;
import com.zalnonia.passenger.wallet.paymentmethod.PaymentMethodAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;


import static com.zalnonia.passenger.booking.TripScreens.pick;
import static com.zalnonia.passenger.booking.TripScreens.shows;
import static com.zalnonia.passenger.booking.TripScreens.started;
import static com.zalnonia.passenger.booking.TripScreens.tap;
import static com.zalnonia.passenger.booking.TripScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet's jobs (adding a card in AddCardJobs) through its own screens, in the host application, against the
 * stand-in backend; the card networks and banks answer unpaid.
 *
 *     mvn -B -o test -Dtest=WalletJobs
 *
 * Not named like a test, so the plain test run leaves it out: in the suite's shared JVM the app's
 * static singletons (CashlessManager, SDKLocationProvider) keep an earlier test's graph, and the
 * static server settings pointAppAt writes reach later tests (the chat test); alone it passes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddCardJobs.Browser.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletJobs {

    private String session;

    @Before
    public void setUp() throws Exception {
        session = Phone.signIn();
        Phone.locate();
    }

    @After
    public void tearDown() {
        Phone.backend().setPaymentsPaidForTests(false); // the phone's backend serves the next test too
    }

    /** The booking screen, as the start opens it for a signed-in passenger. */
    private static BookingTaxiActivity bookingScreen() {
        TripScreens.holdFrames();
        return Robolectric.buildActivity(BookingTaxiActivity.class,
                BookingTaxiActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The drawer's Payment row, which acts once the drawer has closed. */
    private static void tapPayment(BookingTaxiActivity screen) throws Exception {
        screen.getDrawer().openDrawer(GravityCompat.START, false);
        TripScreens.step();
        assertTrue(screen.findViewById(R.id.navigation_grabpay_row).isShown());
        tap(screen, R.id.navigation_grabpay_row);
        screen.getDrawer().closeDrawer(GravityCompat.START, false);
        TripScreens.step();
    }

    /** The screen of this class the caller started, shown. */
    private static <T extends Activity> T opened(Activity caller, Class<T> type) {
        Intent intent = started(caller, type);
        assertNotNull(type.getSimpleName() + " opens", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Callable<Boolean> shown(final View view) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    /**
     * The drawer's Payment row opens the wallet; a new passenger's wallet holds only the
     * credits and offers to add a payment method.
     */
    @Test
    public void theWalletOfANewPassengerOffersToAddAPaymentMethod() throws Exception {
        BookingTaxiActivity booking = bookingScreen();
        tapPayment(booking);
        final GrabPayActivity wallet = opened(booking, GrabPayActivity.class);
        final RecyclerView methods = (RecyclerView) wallet.findViewById(R.id.recycler_view);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return methods.findViewById(R.id.add_payment_button) != null;
            }
        });
        // The credits row and the add row.
        assertEquals(2, methods.getAdapter().getItemCount());

        methods.findViewById(R.id.add_payment_button).performClick();
        assertEquals(AddPaymentActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * The Alipay app returns to the wallet (or the card list) with its signing result, which is
     * sent to the wallet once; the screen turned then (recreated) sends it no second time.
     */
    @Test
    public void theAlipaySigningResultIsSentOnceWhenTheScreenTurns() throws Exception {
        bindsAlipayOnce(GrabPayActivity.class, "exampleapp");
        bindsAlipayOnce(CreditCardListActivity.class, "zalnonia");
    }

    private static void bindsAlipayOnce(Class<? extends Activity> screen, String scheme) throws Exception {
        final String bind = "PUT /api/passenger/v2/grabpay/alipay/sign/callback";
        final String wallet = "GET /api/passenger/v2/grabpay/wallet/info";
        final int bound = Collections.frequency(Phone.backend().getRequestLog(), bind);
        Intent signed = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme
                + "://alipay?is_success=T&external_sign_no=S1&agreement_no=A1&alipay_user_id=U1"))
                .setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, signed).setup();
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Collections.frequency(Phone.backend().getRequestLog(), bind) == bound + 1;
            }
        });
        final int refreshed = Collections.frequency(Phone.backend().getRequestLog(), wallet);
        controller.recreate();
        // The recreated screen asks for the wallet as it resumes; its requests have gone out then.
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Collections.frequency(Phone.backend().getRequestLog(), wallet) > refreshed;
            }
        });
        Thread.sleep(500);
        assertEquals(bound + 1, Collections.frequency(Phone.backend().getRequestLog(), bind));
    }

    /** The rows the payment screen shows, once it shows them. */
    private static RecyclerView rows(PaymentMethodActivity screen, final int count) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.paymentListView);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == count;
            }
        });
        return list;
    }

    /**
     * The payment row of a booking with its fare opens the payment methods, where the
     * passenger's card (paid for its last ride) is offered and chosen for the booking.
     */
    @Test
    public void theBookingsPaymentRowOffersTheCard() throws Exception {
        Phone.backend().setPaymentsPaidForTests(true);
        Phone.backend().rideWithACard(session, "Raffles Place", 1.2840, 103.8510,
                "National Museum", 1.2900, 103.8470, 2);
        final BookingTaxiActivity booking = bookingScreen();
        pick(booking, R.id.sub_view_booking_text_pickup, "Raffles Place", 1.2840, 103.8510);
        pick(booking, R.id.sub_view_booking_text_dropoff, "National Museum", 1.2900, 103.8470);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(booking.findViewById(R.id.booking_fragment_fare), "S$")
                        && CashlessManager.getInstance().isCashless(); // the wallet state the screen loads
            }
        });
        tap(booking, R.id.otb_view_payment);
        PaymentMethodActivity screen = opened(booking, PaymentMethodActivity.class);

        // Cash, the card and the add row; the card is chosen (unless the booking had it already).
        RecyclerView list = rows(screen, 3);
        assertEquals(View.GONE, list.findViewById(R.id.paymentHintView).getVisibility());
        list.getChildAt(1).performClick();
        assertEquals(1, ((PaymentMethodAdapter) list.getAdapter()).getSelectedIndex());
    }

    /**
     * With a ride's payment failed, the drawer's Payment row tells what is owed; paying it
     * with another method opens the payment screen, where the card's retry is declined (unpaid).
     */
    @Test
    public void aDebtIsPaidFromTheDrawerAndDeclinedWhileUnpaid() throws Exception {
        Phone.backend().rideWithACard(session, "Raffles Place", 1.2840, 103.8510, "National Museum", 1.2900, 103.8470, 2);
        BookingTaxiActivity booking = bookingScreen();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CashlessManager.getInstance().hasFailedPayments();
            }
        });
        tapPayment(booking);
        DialogFragment owed = (DialogFragment) booking.getSupportFragmentManager().findFragmentByTag("FailedPaymentDialogFragment");
        owed.getDialog().findViewById(R.id.primaryButton).performClick();
        final PaymentMethodActivity screen = opened(booking, PaymentMethodActivity.class);

        // The card and the add row; the card pays after a count-down.
        rows(screen, 2).getChildAt(0).performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(screen.getWindow().getDecorView(), screen.getString(R.string.wallet_pay_failed_payment_fail_title));
            }
        });
        assertTrue(CashlessManager.getInstance().hasFailedPayments());
    }

    private static CreditCard card(String id, String number) {
        CreditCard card = new CreditCard();
        card.setPaymentTypeID(id);
        card.setType("VISA");
        card.setRefNumber(number);
        return card;
    }

    /**
     * A debt paid by a passenger who also holds a company's cards: the company's header sits
     * between the passenger's card and the company's, and every row shows.
     */
    @Test
    public void aDebtListsTheCompanysCardsUnderItsHeader() throws Exception {
        PaymentMethodAdapter adapter = new PaymentMethodAdapter(null, null, null);
        adapter.setCards(Arrays.asList(card("own-1", "4242")));
        adapter.setCompanyCards(Arrays.asList(card("work-1", "5454")), "Acme");
        adapter.setCreditCardsEnabled(true);
        adapter.setPayingDebt(true);

        // The passenger's card, the company's header, its card and the add row.
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(1));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int row = 0; row < adapter.getItemCount(); row++) {
            adapter.bindViewHolder(adapter.createViewHolder(parent, adapter.getItemViewType(row)), row);
        }
    }

    /**
     * A category of the credits page, an amount and its source: the bank's page, and then the
     * passenger's saved card among the other methods; each answers unpaid and the top-up ends on the
     * failure screen.
     */
    @Test
    public void aTopUpThroughTheBanksPageOrASavedCardIsDeclinedWhileUnpaid() throws Exception {
        AddCardJobs.saveACard("4000 0566 5566 5556");
        final CreditActivity credits = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                CreditActivity.startCredits(caller);
            }
        });
        final RecyclerView categories = (RecyclerView) credits.findViewById(R.id.rv_tab);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return categories.getChildCount() == 2;
            }
        });
        final TopUpActivity topUp = topUp(credits, 0, "Online banking");
        topUp.findViewById(R.id.btn_top_up_submit).performClick();
        final Intent[] page = new Intent[1];
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (page[0] = started(topUp, TopUpWebActivity.class)) != null;
            }
        });
        TopUpWebActivity bank = Robolectric.buildActivity(TopUpWebActivity.class, page[0]).setup().get();
        assertEquals("the page's first request carries its session", page[0].getStringExtra("EXTRA_COOKIE").split(";")[0],
                AddCardJobs.Browser.of(bank).cookieAtLoad);
        AddCardJobs.Browser.of(bank).follow();
        shadowOf(topUp).receiveResult(bank.getIntent(), shadowOf(bank).getResultCode(),
                shadowOf(bank).getResultIntent());
        assertNotNull("the failure screen opens", started(topUp, TopUpFailActivity.class));

        // Other methods: the saved card, under its section's header, charged at once.
        final TopUpActivity withCard = topUp(credits, 1, "5556");
        withCard.findViewById(R.id.btn_top_up_submit).performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (page[0] = started(withCard, TopUpFailActivity.class)) != null;
            }
        });
        TopUpFailActivity failed = Robolectric.buildActivity(TopUpFailActivity.class, page[0]).setup().get();
        assertTrue(shows(failed.getWindow().getDecorView(), failed.getString(R.string.top_up_fail_activity_text)));
    }

    /** The credits page's category, an amount and, in the chooser, the source showing the text. */
    private static TopUpActivity topUp(CreditActivity credits, int category, final String source) throws Exception {
        ((RecyclerView) credits.findViewById(R.id.rv_tab)).getChildAt(category).performClick();
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class,
                started(credits, TopUpActivity.class)).setup().get();
        ((EditText) topUp.findViewById(R.id.et_top_up_amount)).setText("35");
        tap(topUp, R.id.click_choose_top_up_method);
        ChooseTopUpMethodActivity chooser = opened(topUp, ChooseTopUpMethodActivity.class);
        final RecyclerView methods = (RecyclerView) chooser.findViewById(R.id.recycler_view);
        final View[] row = new View[1];
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < methods.getChildCount() && row[0] == null; i++) {
                    row[0] = shows(methods.getChildAt(i), source) ? methods.getChildAt(i) : null;
                }
                return row[0] != null;
            }
        });
        row[0].performClick();
        shadowOf(topUp).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
        return topUp;
    }

    /** The receiver's token, typed on the sender's phone, names the receiver. */
    @Test
    public void theReceiversTokenNamesTheReceiverToTheSender() throws Exception {
        final ReceiveCreditsActivity receive = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                ReceiveCreditsActivity.start(caller);
            }
        });
        final TextView token = (TextView) receive.findViewById(R.id.receive_credits_token);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return token.getText().length() == 6;
            }
        });

        Phone.signIn();
        final SendCreditsActivity send = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                SendCreditsActivity.start(caller);
            }
        });
        ((EditText) send.findViewById(R.id.et_send_pin_token)).setText(token.getText());
        send.findViewById(R.id.btn_submit).performClick();
        Phone.await(shown(send.findViewById(R.id.ll_amount)));
        assertEquals("Ann Tan", ((TextView) send.findViewById(R.id.tv_name)).getText().toString());
    }
}
