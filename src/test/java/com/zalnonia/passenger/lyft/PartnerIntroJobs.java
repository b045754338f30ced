/*
 * Opens the partner service intro screen once a signed-in passenger's cashless state has been
 * loaded, then checks where its agree button leads. setUp waits for the CashlessManager callback
 * before opening the intro, so the button's label reflects a known wallet state. In the first test
 * the button reads Add payment and leads to the card list, stacked over the booking screen. In the
 * second, a bank account is bound and the cashless state refreshed, after which the same button
 * reads Continue and leads straight to the booking screen.
 */
package com.zalnonia.passenger.lyft;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.rest.model.grabwallet.BindMandiriResponse;
import com.solrazo.passenger.utils.EventBus;
import com.squareup.otto.Subscribe;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.Phone;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity;
import com.zalnonia.passenger.wallet.main.CreditCardListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The partner service intro, started by its own intent (nothing in the app starts it) in the
 * host application against the stand-in backend. Named *Jobs: it runs in a fresh app, as the
 * CashlessManager it reads is a process-wide singleton.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PartnerIntroJobs {

    private LyftIntroActivity intro;
    private TextView agree;

    /** A new passenger; the app learns the wallet as at start, then the intro is opened. */
    @Before
    public void setUp() throws Exception {
        Phone.signIn();
        Phone.locate();
        // A one-element array lets the anonymous listener set a flag that the wait can read.
        final boolean[] told = {false};
        CashlessManager.IOnCashlessAvailable listener = new CashlessManager.IOnCashlessAvailable() {
            @Override
            public void onCashlessAvailable() {
                told[0] = true;
            }
        };
        CashlessManager.getInstance().addListener(listener);
        // The listener is added before the refresh so its callback cannot be missed, and removed
        // afterwards so later refreshes do not reach it.
        CashlessManager.getInstance().refreshCashlessState();
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return told[0];
            }
        });
        CashlessManager.getInstance().removeListener(listener);

        intro = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                caller.startActivity(LyftIntroActivity.getStartIntent(caller));
            }
        });
        // Both tests read this button, because its label follows the wallet state.
        agree = (TextView) intro.findViewById(R.id.button_lyft_intro_submit);
    }

    /** Without a payment method, agreeing opens the card list over the booking screen. */
    @Test
    public void withoutAPaymentMethodAgreeingOpensTheCardList() throws Exception {
        assertEquals("Add payment", agree.getText().toString());
        ViewPager pages = (ViewPager) intro.findViewById(R.id.viewpager_lyft_intro);
        // The pager moves to its last page, and the wait then checks that a page showing the
        // start-using title is attached.
        pages.setCurrentItem(1);
        pages.setCurrentItem(2);
        Phone.await(titleShown(pages, intro.getString(R.string.start_using_lyft_now)));

        agree.performClick();
        // Agreeing finishes the intro after it has started two screens.
        assertTrue(intro.isFinishing());
        // The host hands out the latest start first.
        Intent top = shadowOf(intro).getNextStartedActivity();
        Intent below = shadowOf(intro).getNextStartedActivity();
        assertEquals(BookingTaxiActivity.class.getName(), below.getComponent().getClassName());
        assertEquals(CreditCardListActivity.class.getName(), top.getComponent().getClassName());

        // The new passenger's wallet holds no card: the top-up credits row and the add row.
        CreditCardListActivity list = Robolectric.buildActivity(CreditCardListActivity.class, top).setup().get();
        // The rows fill in only after the card list loads, so the test waits for both the count of
        // 2 and the attached add row.
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getItemCount() == 2 && rows.findViewById(R.id.view_add_payment_method) != null;
            }
        });
        assertEquals(list.getString(R.string.cashless_credits_option_top_up),
                ((TextView) rows.getChildAt(0).findViewById(R.id.cc_num_header)).getText().toString());
        // The add row starts the add-payment screen for a result.
        rows.findViewById(R.id.view_add_payment_method).performClick();
        assertEquals(AddPaymentActivity.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * A payment method added while the intro is open turns its button to "Continue" (the intro
     * listens to the wallet), and agreeing then goes back to the booking screen.
     */
    @Test
    public void withAPaymentMethodAgreeingGoesToTheBookingScreen() throws Exception {
        // The bind result arrives as an event on the bus, and this temporary subscriber catches
        // it.
        final BindMandiriResponse[] bound = {null};
        Object bank = new Object() {
            @Subscribe
            public void onBound(BindMandiriResponse response) {
                bound[0] = response;
            }
        };
        EventBus.register(bank);
        // The paid-payments switch and the subscriber's registration are both undone in finally,
        // so a failed wait leaves neither behind.
        Phone.backend().setPaymentsPaidForTests(true);
        try {
            ProdGrabWalletAPI.getInstance().bindMandiriAccount("msg-1", "GTPaxECash", "6281234567890", "123456", "654321");
            Phone.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return bound[0] != null;
                }
            });
        } finally {
            Phone.backend().setPaymentsPaidForTests(false);
            EventBus.unregister(bank);
        }
        assertTrue(bound[0].isSuccess());
        // Binding alone leaves the label unchanged. It changes only after the cashless state is
        // refreshed.
        assertEquals("Add payment", agree.getText().toString());

        CashlessManager.getInstance().refreshCashlessState();
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Continue".equals(agree.getText().toString());
            }
        });
        // Once a payment method exists, the add-card-later button is hidden.
        assertEquals(View.GONE, intro.findViewById(R.id.button_lyft_intro_add_card_later).getVisibility());

        agree.performClick();
        assertTrue(intro.isFinishing());
        assertEquals(BookingTaxiActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks every page view currently attached to the pager instead of a single index, returning
     * true on the first title match. contentEquals compares the String with the shown
     * CharSequence.
     */
    private static Callable<Boolean> titleShown(final ViewPager pages, final String title) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < pages.getChildCount(); i++) {
                    TextView shown = (TextView) pages.getChildAt(i).findViewById(R.id.textview_lyft_intro_title);
                    if (shown != null && title.contentEquals(shown.getText())) {
                        return true;
                    }
                }
                return false;
            }
        };
    }
}
