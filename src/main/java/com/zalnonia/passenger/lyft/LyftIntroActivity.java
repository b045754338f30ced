/*
 * Shows a three-page swipeable intro that ends with either going on to booking or adding a payment
 * card. onCreate wires the pager, builds the pagination dots, records that the intro was shown and
 * starts the small-car animation. After that, page scroll callbacks drive the dot highlight, the
 * logo's scale and image, and the small car's fade. The submit button's label, and which of the
 * add-card-later button and spacer is visible, follow CashlessManager's primary-card state and are
 * refreshed whenever CashlessManager notifies this activity. Both button paths finish the activity
 * after starting the next screen.
 */
package com.zalnonia.passenger.lyft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.wallet.main.CreditCardListActivity;

public class LyftIntroActivity extends ATrackedActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, CashlessManager.IOnCashlessAvailable {

    /**
     * Holds one dot per pager page, built in setupPaginationDot, so a child's index is its page
     * index.
     */
    private LinearLayout mLinearLayoutPaginationDot;
    private Button mSubmitButton;
    private Button mAddCardLaterButton;
    /**
     * Visible exactly when mAddCardLaterButton is gone; updateButton always switches the two
     * together.
     */
    private View mSpacer;
    private ImageView mImageViewLyftCarLogo;
    private ImageView mImageViewLyftSmallCar;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LyftIntroActivity.class);
        activity.startActivity(intent);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LyftIntroActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyft_intro);

        AnalyticsManager.getInstance().sendShownLyftIntroScreen();

        // Paired with removeListener in onDestroy; while registered, onCashlessAvailable re-runs
        // updateButton so the buttons track card changes.
        CashlessManager.getInstance().addListener(this);

        TextView lyftTnc = (TextView) findViewById(R.id.textview_lyft_intro_tnc);
        // The terms string is HTML, and LinkMovementMethod is what makes its links respond to taps
        // rather than only render as styled text.
        lyftTnc.setText(Html.fromHtml(getString(R.string.lyft_tnc)));
        lyftTnc.setMovementMethod(LinkMovementMethod.getInstance());

        PagerAdapter pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager_lyft_intro);
        viewpager.setAdapter(pagerAdapter);
        // This activity receives every scroll offset, which drives both the dots and the logo and
        // car effects.
        viewpager.addOnPageChangeListener(this);

        mLinearLayoutPaginationDot = (LinearLayout) findViewById(R.id.linearlayout_lyft_intro_pagination_dot);
        mImageViewLyftCarLogo = (ImageView) findViewById(R.id.imageview_lyft_car_logo);
        mImageViewLyftSmallCar = (ImageView) findViewById(R.id.imageview_lyft_intro_small_car);

        mSubmitButton = (Button) findViewById(R.id.button_lyft_intro_submit);
        mSubmitButton.setOnClickListener(this);

        mAddCardLaterButton = (Button) findViewById(R.id.button_lyft_intro_add_card_later);
        mAddCardLaterButton.setOnClickListener(this);

        mSpacer = findViewById(R.id.spacer);

        // Sets the starting button state from the current card status; it may change later through
        // onCashlessAvailable.
        updateButton();

        setupPaginationDot();

        // The shown flag is written as soon as the screen is created, before any button is tapped,
        // so leaving without choosing still counts as shown.
        PreferenceUtils.setShownLyftIntro(this, true);

        Animation tweenSmallCar = AnimationUtils.loadAnimation(this, R.anim.tween_lyft_small_car);
        mImageViewLyftSmallCar.startAnimation(tweenSmallCar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the shared CashlessManager would keep a reference to, and keep calling
        // back into, a destroyed activity.
        CashlessManager.getInstance().removeListener(this);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    /**
     * With a primary card, the submit button reads continue and the later option is hidden;
     * without one, it asks to add payment and offers the later button instead.
     */
    private void updateButton() {
        if (CashlessManager.getInstance().hasPrimaryCard()) {
            mSubmitButton.setText(getString(R.string.btn_continue));
            mSpacer.setVisibility(View.VISIBLE);
            mAddCardLaterButton.setVisibility(View.GONE);
        } else {
            mSubmitButton.setText(getString(R.string.add_payment));
            mSpacer.setVisibility(View.GONE);
            mAddCardLaterButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCashlessAvailable() {
        updateButton();
    }

    private void setupPaginationDot() {
        if (isSafe()) {
            // The loop count of 3 must match ScreenSlidePagerAdapter.getCount, because
            // highlightDotAt indexes dots by page position.
            for (int i = 0; i < 3; i++) {
                ToggleButton tb = new ToggleButton(this);
                tb.setTextOn(null);
                tb.setTextOff(null);
                tb.setChecked(false);
                tb.setBackgroundResource(R.drawable.background_pagination);

                // Each dot is 8dp square converted to pixels, but the margins on the next line are
                // raw pixels, not dp.
                int size = UIUtils.dpToPx(8, getResources().getDisplayMetrics());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                layoutParams.setMargins(4, 4, 4, 4);
                mLinearLayoutPaginationDot.addView(tb, layoutParams);
            }

            // Page 0 is shown first, so its dot starts selected before any scroll event arrives.
            highlightDotAt(0);
        }
    }

    /**
     * Selects only the dot at position and clears the others; it uses the selected state, while
     * the checked state stays false from setup.
     */
    private void highlightDotAt(int position) {
        if (!isSafe() || position > mLinearLayoutPaginationDot.getChildCount()) {
            return;
        }
        for(int i = 0; i < mLinearLayoutPaginationDot.getChildCount(); i++) {
            View view = mLinearLayoutPaginationDot.getChildAt(i);
            view.setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (isSafe()) {
            highlightDotAt(position);

            // Combines page index and fraction into one value running from 0 to 2 across the three
            // pages, e.g. page 1 scrolled 0.25 of the way gives 1.25.
            float realPositionOffset = position + positionOffset;

            // The logo grows from 0 to full size between 0.5 and 1.0, shrinks back to 0 by 1.5,
            // then grows again: 0.75 gives 0.5, 1.25 gives 0.5, and 2.0 gives 1.0. At exactly 1.5,
            // both of the last two rules give 0.
            float zoom = 0;
            if (realPositionOffset < 0.5) zoom = 0;
            if (realPositionOffset >= 0.5 && realPositionOffset <= 1.0f) zoom = 2 * (realPositionOffset - 0.5f);
            if (realPositionOffset > 1.0f && realPositionOffset <= 1.5) zoom = 2 * (1.5f - realPositionOffset);
            if (realPositionOffset >= 1.5) zoom = 2 * (realPositionOffset - 1.5f);

            mImageViewLyftCarLogo.setScaleX(zoom);
            mImageViewLyftCarLogo.setScaleY(zoom);

            // Below 0.5 the position is page 0, so positionOffset equals the real offset; an
            // offset of 0.25 gives alpha 0.5, fading to 0 at 0.5.
            if (realPositionOffset < 0.5) {
                mImageViewLyftSmallCar.setAlpha(1 - 2 * (positionOffset));
            } else {
                mImageViewLyftSmallCar.setAlpha(0);
            }

            // The image is swapped while the logo scale is near 0 around 1.5, so the change
            // happens at its smallest size.
            if (realPositionOffset >= 0.5 && realPositionOffset < 1.5) {
                mImageViewLyftCarLogo.setImageResource(R.drawable.lyft_logo);
            }
            if (realPositionOffset > 1.5) {
                mImageViewLyftCarLogo.setImageResource(R.drawable.lyft_dot_logo);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private static class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Each page is built from resource ids only, title, body and title color, and the
            // first page uses white title text.
            switch (position) {
                case 0:
                    fragment = LyftIntroFragment.getNewInstance(R.string.done_mrs_chan, R.string.done_mrs_chan_content,R.color.white);
                    break;
                case 1:
                    fragment = LyftIntroFragment.getNewInstance(R.string.eligible_to_use_lyft, R.string.eligible_to_use_lyft_content, R.color.black);
                    break;
                case 2:
                    fragment = LyftIntroFragment.getNewInstance(R.string.start_using_lyft_now, R.string.start_using_lyft_now_content, R.color.black);
                    break;
                default:
                    // Fires only if the pager asks past getCount, which stays 3.
                    throw new IndexOutOfBoundsException("The position of page should be smaller than 3");
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    public void onClick(View v) {
        if (isSafe()) {
            switch (v.getId()) {
                case R.id.button_lyft_intro_submit:
                    // The card state is read at tap time, not from when updateButton last ran, so
                    // the branch matches the current card status.
                    boolean hasAddedCard = CashlessManager.getInstance().hasPrimaryCard();
                    AnalyticsManager.getInstance().sendAgreeLyftActionWith(hasAddedCard);

                    if (hasAddedCard) {
                        startActivity(BookingTaxiActivity.getStartIntent(this));
                        // Finishing removes the intro from the back stack, so back from booking
                        // does not return here.
                        finish();
                    } else {
                        gotoAddCardActivity();
                        finish();
                    }
                    break;
                case R.id.button_lyft_intro_add_card_later:
                    AnalyticsManager.getInstance().sendAddCardLaterAction();
                    startActivity(BookingTaxiActivity.getStartIntent(this));
                    finish();
                    break;
            }
        }
    }

    /**
     * Puts the booking screen under the card list, so leaving the card list lands on booking
     * instead of this finished intro.
     */
    private void gotoAddCardActivity() {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(BookingTaxiActivity.getStartIntent(this));
        taskStackBuilder.addNextIntent(CreditCardListActivity.getStartIntent(this));
        taskStackBuilder.startActivities();
    }

}
