package com.zalnonia.passenger.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity;
import com.zalnonia.passenger.wallet.credits.main.CreditActivity;
import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsActivity;
import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsActivity;
import com.zalnonia.passenger.wallet.main.GrabPayActivity;
import com.zalnonia.passenger.wallet.paymentmethod.PaymentMethodActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet's jobs (J20, J22-J24; J21 in AddCardJobs) through its own screens, in the host application, against the
 * stand-in backend; the card networks and banks answer unpaid.
 *
 *     mvn -B -o test -Dtest=WalletJobs
 *
 * Not named like a test, so the plain test run leaves it out: in the suite's shared JVM the app's
 * static singletons (CashlessManager, SDKLocationProvider) keep an earlier test's graph, and the
 * static server settings pointAppAt writes reach later tests (the chat test); alone it passes.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobs {

    @Before
    public void setUp() throws Exception {
        Phone.signIn();
        Phone.locate();
    }

    private static Callable<Boolean> shown(final View view) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    /** J20: a new passenger's wallet holds only the credits and offers to add a payment method. */
    @Test
    public void theWalletOfANewPassengerOffersToAddAPaymentMethod() throws Exception {
        final GrabPayActivity wallet = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                GrabPayActivity.startForResult(caller, 102);
            }
        });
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

    /** J22: paying what is owed from the payment screen, with nothing owed, lists the methods. */
    @Test
    public void thePaymentScreenForPayingADebtLoadsTheWallet() throws Exception {
        final PaymentMethodActivity screen = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                PaymentMethodActivity.startForPayingDebt(caller);
            }
        });
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.paymentListView);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
    }

    /** J23: the credits page lists the ways to top up and a category opens the top-up screen. */
    @Test
    public void theCreditsPageOffersTheTopUpCategories() throws Exception {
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
                return categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2;
            }
        });
    }

    /** J24: the receiver's token, typed on the sender's phone, names the receiver. */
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
