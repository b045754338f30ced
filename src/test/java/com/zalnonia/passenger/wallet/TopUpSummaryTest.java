package com.zalnonia.passenger.wallet;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.wallet.credits.topup.TopUpSummaryLayout;
import com.zalnonia.passenger.wallet.widget.TopUpCreditMessageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The top-up screen's summary: the total is the amount plus the bonus, and the bonus row shows
 * only while there is a bonus.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpSummaryTest {

    private static View topUpScreen() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.activity_top_up, null);
    }

    @Test
    public void totalAddsTheBonusWhichShowsOnlyWhenThereIsOne() {
        View screen = topUpScreen();
        TopUpSummaryLayout summary = (TopUpSummaryLayout) screen.findViewById(R.id.tsl_top_up_summary_layout);
        TextView bonus = (TextView) summary.findViewById(R.id.tv_top_up_summary_bonus);
        TextView total = (TextView) summary.findViewById(R.id.tv_top_up_summary_total);

        summary.setCurrency("IDR");
        summary.initialize();
        summary.setAmount(100000);
        assertEquals(View.GONE, bonus.getVisibility());

        summary.setBonus(5000);
        assertEquals(View.VISIBLE, bonus.getVisibility());
        assertEquals("105000", total.getText().toString().replaceAll("[^0-9]", ""));

        summary.setBonus(0);
        assertEquals(View.GONE, bonus.getVisibility());
    }

    /** A bonus offer without an end date: its title shows under the message. */
    @Test
    public void anOfferWithoutAnEndDateShowsItsTitle() {
        View screen = topUpScreen();
        TopUpCreditMessageView offer = (TopUpCreditMessageView) screen.findViewById(R.id.v_top_up_credit_message);
        TextView title = (TextView) offer.findViewById(R.id.tvSubMessage);

        offer.setExpiryMessage("Bonus credits", null, -1);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertTrue(title.getText().toString().startsWith("Bonus credits\n"));
    }
}
