package com.zalnonia.passenger.wallet;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.wallet.credits.topup.ObservableScrollView;
import com.zalnonia.passenger.wallet.credits.topup.TopUpSummaryLayout;
import com.zalnonia.passenger.wallet.widget.TopUpCreditMessageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The top-up screen's summary: the total is the amount plus the bonus, and the bonus row shows
 * only while there is a bonus; and its scroll view, which tells when a scroll ends.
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

    /** A swipe released with speed: the content flings on, so the scroll has not ended 300 ms on. */
    @Test
    public void aFlungScrollHasNotEndedWhileTheContentStillMoves() {
        int[] endedAt = {-1};
        flung(5000, endedAt);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(endedAt[0] >= 0);
    }

    /**
     * A long fling over content many screens tall: the scroll ends where the content stops, not
     * as it passes one screen's height on its way.
     */
    @Test
    public void aLongFlingEndsWhereTheContentStops() {
        int[] endedAt = {-1};
        ObservableScrollView scroll = flung(20000, endedAt);
        // Each frame drawn moves the flung content on (draw calls computeScroll).
        for (int frame = 0; frame < 600; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            scroll.computeScroll();
        }
        assertEquals(scroll.getScrollY(), endedAt[0]);
    }

    /**
     * A scroll view over content of the given height, swiped up and released with speed; the
     * position where it first reports the end of the scroll goes into endedAt[0].
     */
    private static ObservableScrollView flung(int contentHeight, final int[] endedAt) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        final ObservableScrollView scroll = new ObservableScrollView(screen);
        View content = new View(screen);
        content.setMinimumHeight(contentHeight);
        scroll.addView(content);
        screen.setContentView(scroll);
        shadowOf(Looper.getMainLooper()).idle();
        scroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrolled(ObservableScrollView view, int x, int y, int oldx, int oldy) {
            }

            @Override
            public void onScrollStarted() {
            }

            @Override
            public void onScrollEnded() {
                if (endedAt[0] < 0) {
                    endedAt[0] = scroll.getScrollY();
                }
            }
        });
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] ys = {400, 350, 250, 150};
        for (int i = 0; i < actions.length; i++) {
            scroll.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, actions[i], 100, ys[i], 0));
        }
        return scroll;
    }
}
