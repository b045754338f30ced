/*
 * Runs a three-page swipe tutorial in which page scrolling drives a layered illustration and a row
 * of three indicator dots. On the first window focus it records where the illustration views were
 * laid out and plays a staggered entrance animation. After that, every scroll callback passes the
 * page index and fractional offset to updateBoardingPoints and to one of two per-page methods.
 * Those methods set scale, rotation, alpha and position directly from the offset, measured from
 * the recorded start coordinates. The driver button opens driver onboarding and closes the
 * tutorial, and a second pager listener reports one analytics event per selected page.
 */
package com.zalnonia.passenger.hitch.register.tutorial;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchdriver.HitchTutorialAnalytics;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.HitchViewPagerAdapter;
import com.zalnonia.passenger.hitch.register.ColorShades;
import com.zalnonia.passenger.hitch.register.HitchUserOnBoardingActivity;
import com.zalnonia.passenger.hitch.widget.HitchBoardingPointView;

import java.util.ArrayList;

public class HitchTutorialActivity extends ATrackedActivity implements View.OnClickListener {

    @BindView(R.id.circle_view)
    ImageView mCircleImageView;
    @BindView(R.id.car_view)
    ImageView mCarImageView;
    @BindView(R.id.wallet_view)
    ImageView mWalletImageView;

    @BindView(R.id.big_star)
    ImageView mBigStarImageView;
    @BindView(R.id.small_star)
    ImageView mSmallStarImageView;
    @BindView(R.id.big_coin_view)
    ImageView mBigCoinImageView;

    @BindView(R.id.small_image)
    ImageView mSmallImageView;

    @BindView(R.id.small_message)
    ImageView mSmallMessageImageView;

    @BindView(R.id.big_message)
    ImageView mBigMessageImageView;

    @BindView(R.id.middle_message)
    ImageView mMiddleMessageImageView;

    @BindView(R.id.orange_smile_face)
    ImageView mOrangeSmileFaceImageView;

    @BindView(R.id.green_smile_face)
    ImageView mGreenSmileFaceImageView;

    @BindView(R.id.yellow_glass_smile_face)
    ImageView mYellowGlassSmileFaceImageView;

    @BindView(R.id.dash_line)
    ImageView mDashLineImageView;

    @BindView(R.id.small_butterfly_smile_face)
    ImageView mSmallButterflyYellowSmileFaceImageView;

    @BindView(R.id.big_butterfly_smile_face)
    ImageView mBigButterflyYellowSmileFaceImageView;

    @BindView(R.id.small_normal_smile_face)
    ImageView mSmallNormalYellowSmileFaceImageView;

    @BindView(R.id.big_normal_smile_face)
    ImageView mBigNormalYellowFaceImageView;

    @BindView(R.id.boarding_view_pager)
    ViewPager mBoardingViewPager;

    @BindView(R.id.point_container_relative_layout)
    RelativeLayout mPointContainerRelativeLayout;

    private final String tag = HitchTutorialActivity.class.getSimpleName();


    private HitchBoardingPointView leftPointView;
    private HitchBoardingPointView middlePointView;
    private HitchBoardingPointView rightPointView;

    /**
     * Positions from getX/getY, relative to each view's parent, captured by recordStartPositions
     * once layout has run. They stay 0 until the window first gains focus, and the first-page
     * scroll math measures every moving view's path from them.
     */
    private float walletStartX = 0;
    private float walletStartY = 0;

    private float bigCoinStartX = 0;
    private float bigCoinStartY = 0;

    private float smallImageStartX = 0;
    private float smallImageStartY = 0;

    private float smallStarStartX = 0;
    private float smallStarStartY = 0;

    private float bigStarStartX = 0;
    private float bigStarStartY = 0;

    /**
     * Display width in pixels, set in onCreate before createBoardingPoints and read by the dot and
     * dash-line math to find the horizontal center.
     */
    private int screenWidth = 0;
    /**
     * Makes onWindowFocusChanged record positions and run the entrance animation only on the first
     * focus gain; later focus changes skip it.
     */
    private boolean animationStarted = false;

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_TUTORIAL";
    }

    /**
     * The caller gets this activity's result in its onActivityResult, tagged with requestCode.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, HitchTutorialActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_tutorial);

        setupToolbar();

        // screenWidth must be read before createBoardingPoints, which places every dot relative to
        // screenWidth / 2; while it is still 0 the dots would be placed around x = 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        setupBoardingPages();
        createBoardingPoints();

        mBoardingViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                updateBoardingPoints(position, positionOffset);

                // At offset 0 the pager rests exactly on a page, so nothing is touched and each
                // view keeps what the last nonzero offset gave it. Position is the left page of
                // the pair being scrolled between: 0 between pages one and two, 1 between two and
                // three.
                if (positionOffset > 0) {

                    switch (position) {
                        case 0:
                            applyFirstPageOffset(positionOffset, positionOffsetPixels);
                            break;

                        case 1:
                            applySecondPageOffset(positionOffset, positionOffsetPixels);
                            break;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupToolbar() {
        // Zeroed insets let the inflated header span the toolbar edge to edge; inflating with the
        // toolbar as root attaches the header to it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        LayoutInflater.from(this).inflate(R.layout.include_toolbar_segmented_controller_close_button, toolbar);
    }

    private void openDriverOnboarding() {
        HitchUserOnBoardingActivity.start(HitchTutorialActivity.this, "hitch_user_type_driver");
        finish();
    }

    @OnClick(R.id.btn_be_a_hitch_driver)
    public void onBeAHitchDriverClick() {
        // finish() in openDriverOnboarding only schedules the close, so the storage write after it
        // still runs.
        HitchTutorialAnalytics.beAHitchDriver();
        openDriverOnboarding();
        HitchUserStorage.getInstance().setShowTutorial(true);
    }

    @Override
    public void onClick(View v) {

        // Only the header close button is handled: it records a back event, then takes the normal
        // back path; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_header_hitch_close:
                GeneralAnalytics.trackBack();
                this.onBackPressed();
                break;

            default:
                break;
        }
    }

    private void setupBoardingPages() {
        ArrayList<View> boardingViews = new ArrayList<>();
        // One page per message, so these three strings fix the page count that the position 0 and
        // 1 cases in the scroll listener rely on.
        String[] boardingMessages = new String[]{
                getString(R.string.hitch_tutorial_text1),
                getString(R.string.hitch_tutorial_text2),
                getString(R.string.hitch_tutorial_text3)};
        for (int i = 0; i < boardingMessages.length; i++) {
            boardingViews.add(createPageView(boardingMessages[i]));
        }
        mBoardingViewPager.setAdapter(new HitchViewPagerAdapter(boardingViews));

        // This is a second listener alongside the one in onCreate. It reports an analytics event
        // each time a page is selected, so a single swipe sends one event.
        mBoardingViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                HitchTutorialAnalytics.screenSliderEvent();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private View createPageView(String message) {
        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        // With no parent given, the layout_* attributes on the page layout's root are not applied
        // at inflation.
        View pageView = layoutInflater.inflate(R.layout.page_item_layout, null);
        TextView messageTextView = (TextView) pageView.findViewById(R.id.message_text_view);
        messageTextView.setText(message);
        return pageView;
    }

    /**
     * Pops the circle in over 600 ms: scale overshoots to 1.3, dips to 0.9 and settles at 1 while
     * alpha rises from 0; the accelerating interpolator starts slow and ends fast.
     */
    public void animateCircle() {
        mCircleImageView.setVisibility(View.VISIBLE);
        PropertyValuesHolder alph = PropertyValuesHolder.ofFloat("alpha", 0, 0.5f, 0.8f, 1);
        PropertyValuesHolder scx = PropertyValuesHolder.ofFloat("scaleX", 0, 1.3f, 0.9f, 1);
        PropertyValuesHolder scy = PropertyValuesHolder.ofFloat("scaleY", 0, 1.3f, 0.9f, 1);
        ObjectAnimator circleStartAnimator = ObjectAnimator.ofPropertyValuesHolder(mCircleImageView, alph, scx, scy).setDuration(600);
        circleStartAnimator.setInterpolator(new AccelerateInterpolator());
        circleStartAnimator.start();
    }

    public void animateCar() {
        mCarImageView.setVisibility(View.VISIBLE);
        PropertyValuesHolder alph = PropertyValuesHolder.ofFloat("alpha", 0, 0.4f, 0.7f, 1);
        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0, 50);

        ObjectAnimator circleStartAnimator = ObjectAnimator.ofPropertyValuesHolder(mCarImageView, alph, translationX).setDuration(600);
        circleStartAnimator.setInterpolator(new AccelerateInterpolator());
        circleStartAnimator.start();
    }

    /**
     * Same overshoot as the circle, but with keyframes 0,1,1,1 alpha is full a third of the way
     * in; onWindowFocusChanged starts it 200 ms after the circle.
     */
    public void animateWallet() {
        mWalletImageView.setVisibility(View.VISIBLE);
        PropertyValuesHolder alph = PropertyValuesHolder.ofFloat("alpha", 0, 1, 1, 1);
        PropertyValuesHolder scx = PropertyValuesHolder.ofFloat("scaleX", 0, 1.3f, 0.9f, 1);
        PropertyValuesHolder scy = PropertyValuesHolder.ofFloat("scaleY", 0, 1.3f, 0.9f, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mWalletImageView, alph, scx, scy).setDuration(600);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    /**
     * The views become visible before their 300 ms scale animations start from 0; the four
     * animators start together, and the big star and small image also rise from 50 px below.
     */
    public void animateStars() {

        mSmallStarImageView.setVisibility(View.VISIBLE);
        mBigStarImageView.setVisibility(View.VISIBLE);
        mBigCoinImageView.setVisibility(View.VISIBLE);
        mSmallImageView.setVisibility(View.VISIBLE);

        animateSmallStar();
        animateBigStar();
        animateBigCoin();
        animateSmallImage();
    }

    public void animateSmallStar() {
        PropertyValuesHolder scx = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder scy = PropertyValuesHolder.ofFloat("scaleY", 0, 1);


        ObjectAnimator smallStarAmimator = ObjectAnimator.ofPropertyValuesHolder(mSmallStarImageView, scx, scy).setDuration(300);
        smallStarAmimator.setInterpolator(new AccelerateInterpolator());
        smallStarAmimator.start();
    }

    public void animateBigStar() {

        PropertyValuesHolder scx = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder scy = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        PropertyValuesHolder translationx = PropertyValuesHolder.ofFloat("translationY", 50, 0);

        ObjectAnimator bigStarAnimator = ObjectAnimator.ofPropertyValuesHolder(mBigStarImageView, scx, scy, translationx).setDuration(300);
        bigStarAnimator.setInterpolator(new AccelerateInterpolator());
        bigStarAnimator.start();
    }

    public void animateBigCoin() {
        PropertyValuesHolder scx = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder scy = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mBigCoinImageView, scx, scy).setDuration(300);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.start();

    }

    public void animateSmallImage() {
        PropertyValuesHolder scx = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder scy = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        PropertyValuesHolder translationy = PropertyValuesHolder.ofFloat("translationY", 50, 0);

        ObjectAnimator smallImageAnimator = ObjectAnimator.ofPropertyValuesHolder(mSmallImageView, scx, scy, translationy).setDuration(300);
        smallImageAnimator.setInterpolator(new AccelerateInterpolator());
        smallImageAnimator.start();
    }

    /**
     * Handles the scroll from page one to page two, with positionOffset going 0 to 1. Messages and
     * faces grow in, and the wallet, coin, small image and stars slide left with the page while
     * moving toward the wallet. Every value is set absolutely, so the result depends only on the
     * current offset.
     */
    private void applyFirstPageOffset(float positionOffset, int positionOffsetPixels) {
        /**
         *   Show message for the first slider
         */
        mSmallMessageImageView.setVisibility(View.VISIBLE);
        mMiddleMessageImageView.setVisibility(View.VISIBLE);
        mBigMessageImageView.setVisibility(View.VISIBLE);
        mOrangeSmileFaceImageView.setVisibility(View.VISIBLE);
        mGreenSmileFaceImageView.setVisibility(View.VISIBLE);
        mYellowGlassSmileFaceImageView.setVisibility(View.VISIBLE);
        mDashLineImageView.setVisibility(View.VISIBLE);

        mSmallMessageImageView.setScaleX(positionOffset);
        mSmallMessageImageView.setScaleY(positionOffset);
        mMiddleMessageImageView.setScaleX(positionOffset);
        mMiddleMessageImageView.setScaleY(positionOffset);
        mBigMessageImageView.setScaleX(positionOffset);
        mBigMessageImageView.setScaleY(positionOffset);
        mOrangeSmileFaceImageView.setScaleX(positionOffset);
        mOrangeSmileFaceImageView.setScaleY(positionOffset);
        mGreenSmileFaceImageView.setScaleX(positionOffset);
        mGreenSmileFaceImageView.setScaleY(positionOffset);
        mYellowGlassSmileFaceImageView.setScaleX(positionOffset / 2);
        mYellowGlassSmileFaceImageView.setScaleY(positionOffset / 2);
        // Rotations unwind from the 45 and -45 degrees set in recordStartPositions to 0 at offset
        // 1; the glasses face grows only to half size here and applySecondPageOffset continues it.
        mOrangeSmileFaceImageView.setRotation(45 - (45 * positionOffset));
        mYellowGlassSmileFaceImageView.setRotation(45 - (45 * positionOffset));
        mGreenSmileFaceImageView.setRotation(-45 + (45 * positionOffset));
        mWalletImageView.bringToFront();
        // Subtracting positionOffsetPixels moves the wallet left exactly as far as the pager has
        // scrolled.
        mWalletImageView.setX(-positionOffsetPixels + walletStartX);
        // Integer division: with positionOffsetPixels 540 the car is placed at x = 54 + 50 = 104,
        // drifting right at a tenth of the scroll.
        mCarImageView.setX((positionOffsetPixels / 10) + 50);

        // Coin X closes the gap to walletStartX twice as fast as the offset and reaches it, less
        // the scroll distance, at offset 0.5. Y uses factor 5, meeting walletStartY at offset 0.2
        // and moving on past it; start Y 100 and wallet Y 300 give 300 at 0.2 and 1100 at 1.0.
        mBigCoinImageView.setX(-positionOffsetPixels + bigCoinStartX + ((walletStartX - bigCoinStartX) * positionOffset * 2));
        mBigCoinImageView.setY(bigCoinStartY + ((walletStartY - bigCoinStartY) * positionOffset * 5));

        // Small image, small star and big star aim at the wallet's horizontal center (walletStartX
        // plus half its width) with X factors 1, 2 and 5, reaching it at offsets 1, 0.5 and 0.2;
        // all Y values use factor 5 like the coin.
        mSmallImageView.setX(-positionOffsetPixels + smallImageStartX + (((walletStartX + (mWalletImageView.getWidth() / 2) - smallImageStartX) * (positionOffset))));
        mSmallImageView.setY(smallImageStartY + ((walletStartY - smallImageStartY) * positionOffset * 5));

        mSmallStarImageView.setX(-positionOffsetPixels + smallStarStartX + (((walletStartX + (mWalletImageView.getWidth() / 2) - smallStarStartX) * (positionOffset * 2))));
        mSmallStarImageView.setY(smallStarStartY + ((walletStartY - smallStarStartY) * positionOffset * 5));

        mBigStarImageView.setX(-positionOffsetPixels + bigStarStartX + (((walletStartX + (mWalletImageView.getWidth() / 2) - bigStarStartX) * (positionOffset * 5))));
        mBigStarImageView.setY(bigStarStartY + ((walletStartY - bigStarStartY) * positionOffset * 5));

        // The dash line fades in and shifts up to 10 px left of screen center.
        mDashLineImageView.setAlpha(positionOffset);

        mDashLineImageView.setX((screenWidth / 2) - ((mDashLineImageView.getWidth()) / 2) - (10 * positionOffset));


    }

    /**
     * Handles the scroll from page two to page three: first-page messages and faces shrink back to
     * 0, the glasses face goes from 0.5 to 1, and the dash line fades out and returns to center.
     * The four yellow faces grow from 0 to 1. The wallet, coin, small image and stars are not
     * moved, so they keep their last first-page positions.
     */
    private void applySecondPageOffset(float positionOffset, int positionOffsetPixels) {

        mBigButterflyYellowSmileFaceImageView.setVisibility(View.VISIBLE);
        mSmallButterflyYellowSmileFaceImageView.setVisibility(View.VISIBLE);
        mBigNormalYellowFaceImageView.setVisibility(View.VISIBLE);
        mSmallNormalYellowSmileFaceImageView.setVisibility(View.VISIBLE);

        mBigMessageImageView.setScaleX(1 - positionOffset);
        mBigMessageImageView.setScaleY(1 - positionOffset);
        mMiddleMessageImageView.setScaleX(1 - positionOffset);
        mMiddleMessageImageView.setScaleY(1 - positionOffset);
        mSmallMessageImageView.setScaleX(1 - positionOffset);
        mSmallMessageImageView.setScaleY(1 - positionOffset);
        mGreenSmileFaceImageView.setScaleX(1 - positionOffset);
        mGreenSmileFaceImageView.setScaleY(1 - positionOffset);
        mOrangeSmileFaceImageView.setScaleX(1 - positionOffset);
        mOrangeSmileFaceImageView.setScaleY(1 - positionOffset);
        mYellowGlassSmileFaceImageView.setScaleX(0.5f + positionOffset / 2);
        mYellowGlassSmileFaceImageView.setScaleY(0.5f + positionOffset / 2);
        mDashLineImageView.setAlpha(1 - positionOffset);

        // At offset 0 this is screenWidth / 10 + 50; if the page is as wide as the screen, that
        // matches where applyFirstPageOffset leaves the car. For example, 1080 px gives 158 at the
        // start and about 266 at the end.
        mCarImageView.setX((screenWidth / 10) + (positionOffsetPixels / 10) + 50);

        // Starts 10 px left of center, where the first page left it, and returns to center at
        // offset 1.
        mDashLineImageView.setX((screenWidth / 2) - ((mDashLineImageView.getWidth()) / 2) - 10 + (10 * positionOffset));

        mBigButterflyYellowSmileFaceImageView.setScaleX(positionOffset);
        mBigButterflyYellowSmileFaceImageView.setScaleY(positionOffset);
        mSmallButterflyYellowSmileFaceImageView.setScaleX(positionOffset);
        mSmallButterflyYellowSmileFaceImageView.setScaleY(positionOffset);
        mBigNormalYellowFaceImageView.setScaleX(positionOffset);
        mBigNormalYellowFaceImageView.setScaleY(positionOffset);
        mSmallNormalYellowSmileFaceImageView.setScaleX(positionOffset);
        mSmallNormalYellowSmileFaceImageView.setScaleY(positionOffset);


    }

    /**
     * colorShades1 goes from solid to half-opacity blue and colorShades2 the other way with the
     * same offset, so the dot being left and the dot being reached get opposite shades. The
     * left/right fields shift by (int) (20 * offset), and invalidate() has each changed dot
     * redraw.
     */
    public void updateBoardingPoints(int position, float positionOffset) {
        ColorShades colorShades1 = new ColorShades(ContextCompat.getColor(this, R.color.hitch_blue), ContextCompat.getColor(this, R.color.hitch_blue_opacity_50), positionOffset);
        ColorShades colorShades2 = new ColorShades(ContextCompat.getColor(this, R.color.hitch_blue_opacity_50), ContextCompat.getColor(this, R.color.hitch_blue), positionOffset);

        if (positionOffset > 0) {

            switch (position) {
                case 0:

                    leftPointView.color = colorShades1.generate();
                    // At offset 0 these equal the createBoardingPoints values. At offset 1,
                    // left.right is centerX - 50 and middle.left is centerX - 30, so the left span
                    // goes from 40 to 20 px and the middle span from 20 to 40.
                    leftPointView.right = screenWidth / 2 - 30 - ((int) (20 * positionOffset));
                    middlePointView.left = screenWidth / 2 - 10 - ((int) (20 * positionOffset));
                    middlePointView.color = colorShades2.generate();
                    leftPointView.invalidate();
                    middlePointView.invalidate();
                    break;

                case 1:

                    middlePointView.color = colorShades1.generate();
                    rightPointView.color = colorShades2.generate();
                    // Continues from page one's end: middle.right goes from centerX + 10 to
                    // centerX - 10 and right.left from centerX + 30 to centerX + 10, so the middle
                    // span returns to 20 px and the right span grows to 40.
                    middlePointView.right = screenWidth / 2 + 10 - ((int) (20 * positionOffset));
                    rightPointView.left = screenWidth / 2 + 30 - ((int) (20 * positionOffset));
                    rightPointView.invalidate();
                    middlePointView.invalidate();

                    break;
            }
        }
    }

    /**
     * Builds three dots around screenWidth / 2, with the left one solid blue and spanning 40 px to
     * mark page one, and the others half-opacity and 20 px. updateBoardingPoints rewrites the
     * left/right values from these starts. All three share one LayoutParams object (full width, 20
     * px tall, bottom-aligned), so they overlap in the container.
     */
    public void createBoardingPoints() {
        int centerX = screenWidth / 2;
        rightPointView = new HitchBoardingPointView(HitchTutorialActivity.this, centerX + 30, centerX + 50, ContextCompat.getColor(this, R.color.hitch_blue_opacity_50));
        middlePointView = new HitchBoardingPointView(HitchTutorialActivity.this, centerX - 10, centerX + 10, ContextCompat.getColor(this, R.color.hitch_blue_opacity_50));
        leftPointView = new HitchBoardingPointView(HitchTutorialActivity.this, centerX - 70, centerX - 30, ContextCompat.getColor(this, R.color.hitch_blue));
        RelativeLayout.LayoutParams boardingPointParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 20);
        boardingPointParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rightPointView.setLayoutParams(boardingPointParams);
        middlePointView.setLayoutParams(boardingPointParams);
        leftPointView.setLayoutParams(boardingPointParams);
        mPointContainerRelativeLayout.addView(leftPointView);
        mPointContainerRelativeLayout.addView(middlePointView);
        mPointContainerRelativeLayout.addView(rightPointView);

    }

    /**
     * Must run after layout, since getX and getY are 0 before views are placed;
     * onWindowFocusChanged calls it on first focus for that reason. The captured values are the
     * origins applyFirstPageOffset interpolates from.
     */
    private void recordStartPositions() {
        mSmallImageView.setX(mSmallImageView.getX());
        mBigStarImageView.setX(mBigStarImageView.getX());
        mSmallStarImageView.setX(mSmallStarImageView.getX());

        walletStartX = mWalletImageView.getX();
        walletStartY = mWalletImageView.getY();
        mWalletImageView.setX(mWalletImageView.getX());
        mSmallImageView.setX(mSmallImageView.getX());
        mBigStarImageView.setX(mBigStarImageView.getX());
        mSmallStarImageView.setX(mSmallStarImageView.getX());

        mGreenSmileFaceImageView.setX(mGreenSmileFaceImageView.getX());
        mOrangeSmileFaceImageView.setX(mOrangeSmileFaceImageView.getX());

        mMiddleMessageImageView.setX(mMiddleMessageImageView.getX());
        mSmallMessageImageView.setX(mSmallMessageImageView.getX());

        mSmallNormalYellowSmileFaceImageView.setX(mSmallNormalYellowSmileFaceImageView.getX());
        mBigNormalYellowFaceImageView.setX(mBigNormalYellowFaceImageView.getX());

        mSmallButterflyYellowSmileFaceImageView.setX(mSmallButterflyYellowSmileFaceImageView.getX());
        mBigButterflyYellowSmileFaceImageView.setX(mBigButterflyYellowSmileFaceImageView.getX());

        smallImageStartX = mSmallImageView.getX();
        smallImageStartY = mSmallImageView.getY();

        bigCoinStartY = mBigCoinImageView.getY();
        bigCoinStartX = mBigCoinImageView.getX();

        smallStarStartX = mSmallStarImageView.getX();
        smallStarStartY = mSmallStarImageView.getY();


        bigStarStartX = mBigStarImageView.getX();
        bigStarStartY = mBigStarImageView.getY();

        // These tilts equal what applyFirstPageOffset computes at offset 0, so the first scroll
        // frame does not snap the faces.
        mYellowGlassSmileFaceImageView.setRotation(45);
        mGreenSmileFaceImageView.setRotation(-45);
        mOrangeSmileFaceImageView.setRotation(45);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !animationStarted) {
            animationStarted = true;
            recordStartPositions();

            // Circle and car start at once, the wallet after 200 ms and the stars, coin and small
            // image after 300 ms; the Handlers are created on the main thread, so the runnables
            // run there.
            animateCircle();
            animateCar();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateWallet();
                }
            }, 200);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateStars();
                }
            }, 300);
        }
    }
}
