/*
 * Shows one hitch booking (route, fare, pickup time, payment type, notes, passenger profile and
 * mutual friends) over a map, with a slide control that accepts it against an optional plan. start
 * or startForResult packs the plan and booking into the intent, and onCreate reads them back,
 * wires the listeners and asks the presenter for initial data. onResume binds the booking to the
 * views and asks the presenter for mutual friends, the passenger profile and Facebook prompt
 * visibility; the presenter answers through the HitchBidContract.View methods below. Markers and
 * camera are set once enableMapFeatures runs, and app bar scrolling drives a collapse animation
 * that uses view sizes cached on first scroll.
 */
package com.zalnonia.passenger.hitch.bid;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchBidModule;
import com.zalnonia.passenger.di.module.hitch.HitchFBConnectManagerModule;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.hitch.HitchFaceBookConnectManager;
import com.zalnonia.passenger.hitch.service.HitchSendUserLocService;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.zalnonia.passenger.hitch.widget.HitchMutualFriendView;
import com.zalnonia.passenger.hitch.widget.HitchSlideToAcceptView;
import com.zalnonia.passenger.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

public class HitchBidActivity extends AMapActivity implements HitchFaceBookConnectManager.HitchFaceBookConnectCallback,
    HitchBidContract.View, HitchSlideToAcceptView.OnAcceptListener
{
    /**
     * Log tag used when the camera fit is deferred to the map-loaded callback.
     */
    private static final String TAG = HitchBidActivity.class.getSimpleName();

    /**
     * Its offset listener in onCreate drives the header collapse; the total scroll range is the
     * distance from fully expanded to fully collapsed.
     */
    @BindView(R.id.app_bar) AppBarLayout mAppBarLayout;
    /**
     * Gets a bottom margin equal to the height of mBottomLayout in adjustBottomMargin so the end
     * of the content can scroll clear of it.
     */
    @BindView(R.id.main_view) NestedScrollView mNestedScrollView;
    @BindView(R.id.button_wether_full_schedule) ImageView mFullScreenImageView;

    /**
     * Its width is how far the name and info texts shift right as the header expands, and its
     * alpha rises with collapse progress.
     */
    @BindView(R.id.button_pick_up) ImageView mToolBarBackImageView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.hitch_button_connect_facebook) ImageView mConnectFacebookImageView;
    /**
     * Dimmed to alpha 120 of 255 in onCreate; shown only while a submit is in flight, between
     * showLoading and hideLoading.
     */
    @BindView(R.id.map_mask_view) View mMaskView;
    @BindView(R.id.text_view_name) TextView mPassengerNameTextView;

    @BindView(R.id.image_view_toolbar_chat) ImageView mChatImageView;
    @BindView(R.id.text_view_tip) TextView mTipsTextView;
    @BindView(R.id.layout_connect_to_facebook) RelativeLayout mConnectFacebookLayout;
    @BindView(R.id.image_view_close_facebook_connect) ImageView mCloseConnectFacebookImageView;
    @BindView(R.id.image_view_back) ImageView mBackImageView;
    @BindView(R.id.text_view_pick_up) TextView mPickUpTextView;
    @BindView(R.id.text_view_drop_off) TextView mDropOffTextView;
    @BindView(R.id.text_view_ride_share_way) TextView mNoteTextView;
    @BindView(R.id.text_view_distance) TextView mPickUpDistanceTextView;
    @BindView(R.id.text_view_time) TextView mTimeTextView;
    @BindView(R.id.text_view_price) TextView mPriceCurrencyTextView;
    @BindView(R.id.text_view_booking_passenger_count) TextView mPassengerCountTextView;
    @BindView(R.id.image_view_pay_method) ImageView mPayMethodImageView;
    @BindView(R.id.text_view_promo_info) TextView mPromoInfoTextView;
    @BindView(R.id.hitch_mutual_friend_view)
    HitchMutualFriendView mHitchMutualFriendView;
    @BindView(R.id.text_view_rides_and_info) TextView mRidesAndInfoTextView;
    @BindView(R.id.text_view_drop_distance) TextView mDropOffDistanceTextView;
    @BindView(R.id.scroll_view_drop_off) HorizontalScrollView mDropOffScrollView;
    @BindView(R.id.scroll_view_pickup) HorizontalScrollView mPickUpScrollView;
    /**
     * Accept slider; a completed slide calls onAccepted, which submits the booking through the
     * presenter.
     */
    @BindView(R.id.view_bid_accept) HitchSlideToAcceptView mAcceptView;
    @BindView(R.id.image_view_passenger_photo) ImageView mPassengerAvatarImageView;
    /**
     * Header panel whose background alpha follows the app bar offset while expanded and becomes
     * opaque white while collapsing.
     */
    @BindView(R.id.frame_layout_passenger_info) FrameLayout mPassengerInfoLayout;
    @BindView(R.id.view_bid_confirm) LinearLayout mBottomLayout;

    /**
     * Injected in injectDependencies; the activity forwards user actions here and receives results
     * through the View callbacks.
     */
    @Inject HitchBidContract.Presenter presenter;
    @Inject HitchFaceBookConnectManager faceBookConnectManager;
    @Inject SDKLocationProvider locationProvider;

    /**
     * Optional; when null the map shows the last known location pin instead of plan start and end
     * markers, and the plan id sent is 0.
     */
    private HitchPlan plan;
    /**
     * Assigned only in bindBooking, which runs from onResume, so submit and profile requests use
     * the value set there.
     */
    private String bookingCode;
    /**
     * Required; onCreate leaves the screen when it is missing from the extras.
     */
    private HitchBooking booking;
    /**
     * Holds the current result dialog so a new one can dismiss it before replacing it.
     */
    private AlertDialog dialog;
    /**
     * nameLeftMargin, nameHeight and chatHeight are measured lazily on the first non-zero app bar
     * offset; a value of 0 or less means not measured yet.
     */
    private int nameLeftMargin;
    private int nameHeight;
    private int chatHeight;
    private Marker dropOffMarker;
    private Marker pickUpMarker;
    /**
     * Keeps the slide hint animation to a single play per activity instance, even though window
     * focus can change many times.
     */
    private boolean hasShownSlideHint = false;
    /**
     * Peak header background opacity while expanded: 0.9 of 255 is 229.
     */
    private float maxInfoAlpha = 0.9f;

    /**
     * The "plan" and "booking" keys must match the ones onCreate reads back; plan may be null but
     * booking must not be.
     */
    public static void start(Activity activity, HitchPlan plan, HitchBooking booking)
    {
        Intent intent = new Intent(activity, HitchBidActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("plan", plan);
        bundle.putParcelable("booking", booking);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same extras as start, but the caller receives RESULT_OK when the result dialog is cancelled
     * with sendLocation set.
     */
    public static void startForResult(Activity activity, HitchPlan plan, HitchBooking booking, int requestCode)
    {
        Intent intent = new Intent(activity, HitchBidActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("plan", plan);
        bundle.putParcelable("booking", booking);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Injection runs before super.onCreate, so the presenter, Facebook manager and location
        // provider are set before any later step of onCreate uses them.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        restoreState(savedInstanceState);

        Intent intent = getIntent();
        // Without an intent there is no booking to show, so the screen backs out at once.
        if(intent == null)
        {
            onBackPressed();
            return;
        }

        // booking info
        Bundle bundle = intent.getExtras();
        if(bundle != null && bundle.containsKey("plan"))
        {
            plan = bundle.getParcelable("plan");
        }
        if(bundle != null && bundle.containsKey("booking"))
        {
            booking = bundle.getParcelable("booking");
        }

        // A missing or null booking also ends the screen, because every later step reads from it.
        if(booking == null)
        {
            onBackPressed();
            return;
        }

        mAcceptView.setOnAcceptListener(this);

        // map
        mMaskView.getBackground().setAlpha(120);
        // Passes the booking code along with the toolbar colour and error icon used when the map
        // cannot load.
        showMapError(R.color.hitch_bid_toolbar, R.drawable.ic_map_error, booking.getBookingCode());

        // mapPadding of 30dp is the edge padding zoomToFitBounds gives newLatLngBounds so markers
        // are not drawn against the map edge.
        mapPaddingBottom = 0;
        mapPadding = UIUtils.dpToPx(30, getResources().getDisplayMetrics());

        // scroll pickup/drop off text
        mPickUpScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                animateTextScroll(mPickUpScrollView, mPickUpTextView);

                // removeOnGlobalLayoutListener exists only from API 16; older devices need the
                // deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    mPickUpScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                else
                {
                    mPickUpScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        mDropOffScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                animateTextScroll(mDropOffScrollView, mDropOffTextView);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    mDropOffScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                else
                {
                    mDropOffScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // app bar condense
        mPassengerInfoLayout.getBackground().setAlpha((int) (255 * maxInfoAlpha));
        // verticalOffset runs from 0 when fully expanded down to minus the total scroll range when
        // fully collapsed.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                int offset = verticalOffset;
                int height = mAppBarLayout.getTotalScrollRange();
                // d is how much header height is still showing. With a range of 400 and a 56px
                // toolbar, an offset of -360 gives d = 40, which is collapsing with progress 40 /
                // 56, about 0.71.
                int d = height - Math.abs(offset);
                // Offset 0 is skipped here, so the panel keeps whatever state the last non-zero
                // offset left it in.
                if (offset != 0)
                {
                    FrameLayout.LayoutParams nameLayoutParams = (FrameLayout.LayoutParams) mPassengerNameTextView.getLayoutParams();

                    // The margin and heights are read while the layout is still unchanged, before
                    // applyCollapseProgress changes them, and then serve as the expanded baseline.
                    if (nameLeftMargin <= 0)
                    {
                        nameLeftMargin = nameLayoutParams.leftMargin;
                    }
                    if (nameHeight <= 0)
                    {
                        nameHeight = mPassengerNameTextView.getHeight();
                    }
                    if (chatHeight <= 0)
                    {
                        chatHeight = mChatImageView.getHeight();
                    }

                    // Only the last toolbar-height of scrolling counts as collapsing; progress
                    // goes from 1 when d equals the toolbar height down to 0 when fully collapsed.
                    if (d <= mToolbar.getHeight())
                    {//collapsing
                        float progress = (float) d / mToolbar.getHeight();
                        applyCollapseProgress(progress);
                    }
                    else
                    {//expanded
                        restoreExpandedLayout();
                        // Opacity fades with scroll across the expanded part of the range. With
                        // range 400 and toolbar 56, offset -100 gives 0.9 × (1 − 100/344), about
                        // 0.64, or alpha 163.
                        float alpha = maxInfoAlpha * (1 - (float) (Math.abs(verticalOffset)) / (height - mToolbar.getHeight()));
                        // Floor at 0.4 so the panel never fades fully while expanded; offset -300
                        // would give about 0.12 and is raised to 0.4.
                        if (alpha < .4)
                        {
                            alpha = .4f;
                        }
                        if (Math.abs(verticalOffset) <= 0)
                        {
                            alpha = maxInfoAlpha;
                        }

                        mPassengerInfoLayout.getBackground().setAlpha((int) (alpha * 255));
                    }
                }
            }
        });

        // Asks the presenter for initial data; bookingCode is not yet set here because bindBooking
        // runs in onResume.
        presenter.loadInitialData();
    }

    @Override
    public void injectDependencies()
    {
        // Builds a hitch bid component from three modules; this activity is passed as both context
        // and callback for the bid view and the Facebook manager.
        PassengerApplication.from(this).getComponent()
            .createHitchBidComponent(new HitchBidModule(this, this),
                new MapModule(this),
                new HitchFBConnectManagerModule(this, this))
            .inject(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_hitch_bid;
    }

    /**
     * A tap on the map opens the detail map activity with the same plan and booking.
     */
    @Override
    public void onMapClick(LatLng latLng)
    {
        super.onMapClick(latLng);
        HitchBookingDetailMapActivity.start(this, plan, booking);
    }

    /**
     * A booking already confirmed shows the tip and locks the slider so it cannot be submitted
     * again.
     */
    @Override
    public void setSavedBookingState(boolean hasConfirmed)
    {
        mTipsTextView.setVisibility(hasConfirmed ? View.VISIBLE : View.GONE);
        mAcceptView.setAcceptEnabled(!hasConfirmed);

    }

    /**
     * The current time is logged with the bid; a null plan is sent and logged as id 0.
     */
    @Override
    public void onAccepted()
    {
        AnalyticsManager.getInstance().logBidAccepted(System.currentTimeMillis(), bookingCode, plan == null ? 0 : plan.getId());
        presenter.submitBooking(bookingCode, plan != null ? plan.getId() : 0);
    }

    /**
     * The mask covers the screen while the submit runs, so other controls cannot be tapped
     * mid-request.
     */
    @Override
    public void showLoading()
    {
        mAcceptView.showProgress();
        mMaskView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading()
    {
        mAcceptView.hideProgress();
        mMaskView.setVisibility(View.GONE);
    }

    @Override
    public void setFacebookConnectVisible(boolean visible)
    {
        mConnectFacebookLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBookingSuccess()
    {
        mAcceptView.showAccepted();
    }

    /**
     * Lays out the header for a progress from 1 (collapse just starting) to 0 (fully collapsed).
     * With a back icon 48px wide and progress 0.5, the name moves right by 24px and the info text
     * by 36px (1.5 times the name's shift).
     */
    private void applyCollapseProgress(float progress)
    {
        FrameLayout.LayoutParams nameLayoutParams = (FrameLayout.LayoutParams) mPassengerNameTextView.getLayoutParams();
        FrameLayout.LayoutParams infoLayoutParams = (FrameLayout.LayoutParams) mRidesAndInfoTextView.getLayoutParams();
        FrameLayout.LayoutParams chatLayoutParams = (FrameLayout.LayoutParams) mChatImageView.getLayoutParams();

        nameLayoutParams.leftMargin = nameLeftMargin + (int) ((1 - progress) * mToolBarBackImageView.getWidth());
        // Top padding grows toward panel height minus toolbar height as progress falls, pushing
        // the contents down into the toolbar's band.
        mPassengerInfoLayout.setPadding(0, (int) ((mPassengerInfoLayout.getHeight() - mToolbar.getHeight()) * (1 - progress)), 0, 0);
        mPassengerNameTextView.setLayoutParams(nameLayoutParams);

        // The info line follows the name's height times progress, but never rises above half the
        // height difference between the name and the info text.
        int top = (int) (nameHeight * progress);
        int nameHalfHeight = (mPassengerNameTextView.getHeight() - mRidesAndInfoTextView.getHeight()) / 2;
        infoLayoutParams.topMargin = (top >= nameHalfHeight ? top : nameHalfHeight);
        infoLayoutParams.leftMargin = nameLeftMargin + (int) ((1 - progress) * mToolBarBackImageView.getWidth() * 1.5);
        mRidesAndInfoTextView.setLayoutParams(infoLayoutParams);
        // Info text fades with progress, from fully opaque at 1 to transparent at 0, in a fixed
        // grey.
        mRidesAndInfoTextView.setTextColor(Color.argb((int) (255 * progress), 137, 141, 151));

        // Chat icon shrinks with progress but is clamped at 70% of its measured height; progress
        // 0.5 still gives 0.7 × chatHeight.
        chatLayoutParams.height = (int) ((progress > .7 ? progress : .7) * chatHeight);
        mChatImageView.setLayoutParams(chatLayoutParams);


        // Back icon opacity is (progress − 0.3) × 255: progress 0.5 gives 51, and anything at 0.3
        // or below is clamped to 0.
        int alpha = (int) (255 * (progress - .3));
        if (alpha <= 0)
        {
            alpha = 0;
        }
        // While collapsing, the panel background is fully opaque white instead of the fading alpha
        // used in the expanded state.
        mPassengerInfoLayout.getBackground().setAlpha(255);
        mPassengerInfoLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));


        // ImageView.setImageAlpha exists only from API 16; older devices fall back to the
        // deprecated setAlpha(int).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            mToolBarBackImageView.setImageAlpha(alpha);
        }
        else
        {
            mToolBarBackImageView.setAlpha(alpha);
        }

        // The separate back button shows only at progress 0, when the header is fully collapsed.
        if (progress <= 0)
        {
            mBackImageView.setVisibility(View.VISIBLE);
        }
        else
        {
            mBackImageView.setVisibility(View.GONE);
        }

        mPassengerNameTextView.invalidate();
        mPassengerInfoLayout.invalidate();
    }

    /**
     * Resets every value that applyCollapseProgress changes back to the cached measurements, so
     * scrolling back past the toolbar band leaves no partial collapse.
     */
    private void restoreExpandedLayout()
    {
        FrameLayout.LayoutParams nameLayoutParams = (FrameLayout.LayoutParams) mPassengerNameTextView.getLayoutParams();
        FrameLayout.LayoutParams infoLayoutParams = (FrameLayout.LayoutParams) mRidesAndInfoTextView.getLayoutParams();
        FrameLayout.LayoutParams chatLayoutParams = (FrameLayout.LayoutParams) mChatImageView.getLayoutParams();

        nameLayoutParams.leftMargin = nameLeftMargin;
        nameLayoutParams.topMargin = 0;

        mPassengerInfoLayout.setPadding(0, 0, 0, 0);

        // The info line sits directly below the name, as onWindowFocusChanged also places it.
        infoLayoutParams.topMargin = nameHeight;
        infoLayoutParams.leftMargin = nameLeftMargin;
        mRidesAndInfoTextView.setLayoutParams(infoLayoutParams);
        mRidesAndInfoTextView.setTextColor(Color.argb(255, 137, 141, 151));

        chatLayoutParams.height = chatHeight;
        mChatImageView.setLayoutParams(chatLayoutParams);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            mToolBarBackImageView.setImageAlpha(255);
        }
        else
        {
            mToolBarBackImageView.setAlpha(255);
        }
        mPassengerInfoLayout.setBackgroundColor(Color.WHITE);
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // onCreate may have ended the activity without a booking; returning here avoids reading a
        // null booking.
        if (booking == null)
        {
            return;
        }
        // Binding comes first because it sets bookingCode, which the profile request on the next
        // lines needs.
        bindBooking(booking);
        presenter.loadMutualFriends(booking.getPassengerId());
        presenter.loadPassengerProfile(bookingCode);
        presenter.updateFacebookConnectVisibility();
    }


    /**
     * Writes every booking field to its view. The avatar is read from the field, not the
     * parameter; onResume passes that same field.
     */
    private void bindBooking(HitchBooking booking)
    {
        bookingCode = booking.getBookingCode();
        PointOfInterest poiPickup = booking.getPickUp();
        String pickUpNames = poiPickup != null ? poiPickup.getFullAddress() : "";
        PointOfInterest poiDropOff = booking.getDropOff();
        String dropOffNames = poiDropOff != null ? poiDropOff.getFullAddress() : "";

        String pickupCity = poiPickup != null ? poiPickup.getCityCode() : "";
        String dropoffCity = poiDropOff != null ? poiDropOff.getCityCode() : "";
        // Intercity bookings with both city codes prefix each address with its city, joined by the
        // comma string resource.
        if (!TextUtils.isEmpty(pickupCity) && !TextUtils.isEmpty(dropoffCity) && booking.isIntercity())
        {
            pickUpNames = pickupCity + getResources().getString(R.string.punctuation_comma) + pickUpNames;
            dropOffNames = dropoffCity + getResources().getString(R.string.punctuation_comma) + dropOffNames;
        }
        mPickUpTextView.setText(pickUpNames);
        mDropOffTextView.setText(dropOffNames);

        double pickUpDistance = booking.getPickUpDistance();
        // Distance comes in metres: 12345 becomes "12.35 km" and 1234567 becomes "1,234.57 km" in
        // the device's default locale; zero or negative shows "0km".
        String strPickUpDistance = pickUpDistance > 0 ? String.format("%1$,.2f km", pickUpDistance / 1000) : "0km";
        mPickUpDistanceTextView.setText(getString(R.string.label_distance, strPickUpDistance));

        // The drop-off distance is only shown when a plan exists; without one the view is hidden.
        if (plan != null)
        {
            double dropOffTance = booking.getDropOffDistance();
            String strDropOffDistance = dropOffTance > 0 ? String.format("%1$,.2f km", dropOffTance / 1000) : "0km";
            mDropOffDistanceTextView.setText(getString(R.string.label_distance, strDropOffDistance));

        }
        else
        {
            mDropOffDistanceTextView.setVisibility(View.GONE);
        }

        mPassengerNameTextView.setText(booking.getPassengerName());
        // Any gender value other than the exact string "female", including null, gets the male
        // icon.
        mPassengerNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, "female".equals(booking.getPassengerGender()) ? R.drawable.ic_female : R.drawable.ic_male, 0);

        mPriceCurrencyTextView.setText(booking.getBookingCurrencySymbol() + " " + booking.getFormattedOriginalFare());
        // Promo line shows only when there is a promotion code; a fare of 0 or less after discount
        // shows the fully discounted text, otherwise the remaining fare.
        if (TextUtils.isEmpty(booking.getPromotionCode()))
        {
            mPromoInfoTextView.setVisibility(View.GONE);
        }
        else
        {
            mPromoInfoTextView.setVisibility(View.VISIBLE);
            if (booking.getBookingFare() <= 0)
            {
                mPromoInfoTextView.setText(R.string.hitch_promo_full_discounted);
            }
            else
            {
                mPromoInfoTextView.setText(getString(R.string.promo_info, booking.getBookingCurrencySymbol(), String.valueOf(booking.getBookingFare())));
            }
        }
        // Only the exact value "Cash" gets the cash icon; every other payment type, including
        // null, shows the card icon.
        if ("Cash".equals(booking.getBookingPaymentType()))
        {
            mPayMethodImageView.setImageResource(R.drawable.ic_cash);
        }
        else
        {
            mPayMethodImageView.setImageResource(R.drawable.ic_credit_card);
        }

        String hitchBookingNote = booking.getBookingNotes();
        mNoteTextView.setText(hitchBookingNote);
        // The note text, its icon and its bottom spacer are hidden together when the note is empty
        // or null.
        mNoteTextView.setVisibility(TextUtils.isEmpty(hitchBookingNote) ? View.GONE : View.VISIBLE);
        findViewById(R.id.image_view_ride_share_way_icon).setVisibility(TextUtils.isEmpty(hitchBookingNote) ?
            View.GONE : View.VISIBLE);
        findViewById(R.id.ride_share_way_bottom_space).setVisibility(TextUtils.isEmpty(hitchBookingNote) ? View.GONE :
            View.VISIBLE);

        mPassengerCountTextView.setText(getString(R.string.label_available_seats, String.valueOf(booking.getPassengerCount())));

        Calendar gregorianCalendar = Calendar.getInstance();
        // Pickup time is in seconds; multiplying by 1000L does the conversion to milliseconds in
        // long arithmetic.
        gregorianCalendar.setTimeInMillis(booking.getPickUpTime() * 1000L);
        mTimeTextView.setText(DateTimeUtils.formatDateTimeUpper(gregorianCalendar));

        String avatar = this.booking.getPassengerAvatar();
        // An empty or null avatar URL leaves the image view as it is; otherwise the image loads
        // scaled to a screen-width square with the default profile icon as placeholder and error
        // image.
        if (!TextUtils.isEmpty(avatar))
        {
            int width = UIUtils.getScreenWidth();
            Picasso.with(this)
                .load(avatar)
                .error(R.drawable.ic_passenger_profile)
                .placeholder(R.drawable.ic_passenger_profile)
                .resize(width, width)
                .into(mPassengerAvatarImageView);
        }
    }

    @Override
    public void showPassengerStats(int rides, long joinDate)
    {
        Calendar gregorianCalendar = Calendar.getInstance();
        // joinDate is in seconds, and since it is a long the millisecond product stays in long
        // arithmetic.
        gregorianCalendar.setTimeInMillis(joinDate * 1000);
        // Only counts above 1 take the plural word, so 0 and 1 rides both use the singular.
        mRidesAndInfoTextView.setText(getString(R.string.hitch_passenger_info, String.valueOf(rides),
            rides > 1 ? getString(R.string.hitch_plural) : getString(R.string.hitch_single),
            DateTimeUtils.formatShortDate(gregorianCalendar)));
    }

    @Override
    public void showErrorMessage(int resId)
    {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Both analytics names return null for this screen.
     */
    @Override
    protected String getAnalyticsScreenName()
    {
        return null;
    }

    @Override
    public String getAnalyticsStateName()
    {
        return null;
    }

    /**
     * Marquee for addresses wider than their scroll view. With a 900px text in a 600px view, it
     * slides left 300px from 500 to 1000ms, holds, and slides back from 1500 to 2000ms; both
     * animators are started together and split the timeline by start delay.
     */
    private void animateTextScroll(final HorizontalScrollView horizontalScrollView, final TextView textView)
    {
        final int svWidth = horizontalScrollView.getWidth();
        final int tvWidth = textView.getWidth();
        if (tvWidth > svWidth)
        {
            // Animate the scroll
            final int scrollSpan = tvWidth - svWidth;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(textView, "translationX", 0f, -scrollSpan);
            objectAnimator.setDuration(500);
            objectAnimator.setStartDelay(500); //miliseconds

            objectAnimator.start();

            ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", -scrollSpan, 0f);
            animator.setDuration(500);
            animator.setStartDelay(1500);
            animator.start();
        }
    }

    @Override
    public void showMutualFriends(ArrayList<HitchFaceBookFriend> friends)
    {
        // A null or empty friend list leaves the view in its layout state rather than hiding it.
        if (friends != null && friends.size() > 0 && mHitchMutualFriendView != null)
        {
            mHitchMutualFriendView.setVisibility(View.VISIBLE);
            mHitchMutualFriendView.setFriend(friends);
            mHitchMutualFriendView.hideExtraViews();
        }
    }

    /**
     * Runs from enableMapFeatures, after the superclass has the map. The pickup and drop-off pins
     * go first, then either the plan's endpoints or the last known location pin, and finally the
     * camera fit.
     */
    private void refreshMap()
    {
        GoogleMap map = getGoogleMap();
        if (map != null)
        {
            // setMyLocationEnabled requires location permission, so it is only called when fine
            // location is granted.
            if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                map.setMyLocationEnabled(false);
            }
            map.getUiSettings().setRotateGesturesEnabled(false);
        }
        showPickUpDropOffMarkers();

        if (plan != null)
        {
            setStartMarker(plan.getStartLatitude(), plan.getStartLongitude());
            setEndMarker(plan.getEndLatitude(), plan.getEndLongitude());
        }
        else
        {
            // Without a plan the last known location is shown as a vehicle pin, car or bike by the
            // booking's service type and the default pin otherwise; no known location means no
            // pin.
            Location location = locationProvider.getLastLocation();
            if (location != null)
            {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                String serviceType = booking.getServiceType();
                TaxiType.ServiceTypePinEnum pinSrviceType = TaxiType.ServiceTypePinEnum.DEFAULT;
                if (ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(serviceType))
                {
                    pinSrviceType = TaxiType.ServiceTypePinEnum.CAR;
                }
                else if (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(serviceType))
                {
                    pinSrviceType = TaxiType.ServiceTypePinEnum.BIKE;
                }
                setDriverLocation(latLng, false, pinSrviceType);
            }
        }
        zoomToFitBounds();
    }

    private void showPickUpDropOffMarkers()
    {

        // The pickupMarker and firstDropoffMarker set here are the superclass markers created by
        // setPickupLocation and setFirstDropoffLocation, not this class's pickUpMarker and
        // dropOffMarker.
        PointOfInterest poiPickup = booking.getPickUp();
        PointOfInterest poiDropOff = booking.getDropOff();

        if (poiPickup != null)
        {
            setPickupLocation(poiPickup.getLatLng());
            pickupMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pickup));
        }

        if (poiDropOff != null)
        {
            setFirstDropoffLocation(poiDropOff.getLatLng());
            firstDropoffMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_dropoff));
        }
    }


    /**
     * Adds the marker once and then only moves it. If the map is not ready, nothing is added and
     * the field stays null, so the next call tries again.
     */
    private void setStartMarker(double lat, double lng)
    {
        LatLng latLng = new LatLng(lat, lng);
        if (pickUpMarker == null)
        {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_driver));
            if (getGoogleMap() != null)
            {
                pickUpMarker = getGoogleMap().addMarker(markerOption);
            }
        }
        else
        {
            pickUpMarker.setPosition(latLng);
        }
    }

    /**
     * Same create-once-then-move pattern as setStartMarker, for the plan's end point.
     */
    private void setEndMarker(double lat, double lng)
    {
        LatLng latLng = new LatLng(lat, lng);
        if (dropOffMarker == null)
        {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_driver));
            if (getGoogleMap() != null)
            {
                dropOffMarker = getGoogleMap().addMarker(markerOption);
            }
        }
        else
        {
            dropOffMarker.setPosition(latLng);
        }
    }

    @Override
    public void enableMapFeatures()
    {
        super.enableMapFeatures();
        refreshMap();
    }

    /**
     * Fits the camera around the booking's pickup and drop-off and either the plan's start and end
     * or the last known location, whichever the map also draws.
     */
    protected synchronized void zoomToFitBounds()
    {
        getGoogleMap().stopAnimation();
        PointOfInterest poiPickup = booking.getPickUp();
        PointOfInterest poiDropOff = booking.getDropOff();

        final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        if (poiPickup != null)
        {
            boundsBuilder.include(poiPickup.getSafeLatLng());
        }
        if (poiDropOff != null)
        {
            boundsBuilder.include(poiDropOff.getSafeLatLng());
        }

        if (plan != null)
        {
            LatLng latLngStart = new LatLng(plan.getStartLatitude(), plan.getStartLongitude());
            boundsBuilder.include(latLngStart);
            LatLng latLngEnd = new LatLng(plan.getEndLatitude(), plan.getEndLongitude());
            boundsBuilder.include(latLngEnd);
        }
        else
        {
            Location pickUp = locationProvider.getLastLocation();
            if (pickUp != null)
            {
                boundsBuilder.include(new LatLng(pickUp.getLatitude(), pickUp.getLongitude()));
            }
        }

        // newLatLngBounds needs the map view's size, so when the map is not ready the same bounds
        // are applied again from the map-loaded callback.
        try
        {
            getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), mapPadding));
        }
        catch (IllegalStateException iae)
        {
            getGoogleMap().setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback()
            {
                @Override
                public void onMapLoaded()
                {
                    Logger.debug(TAG, "adjust map after onMapLoaded");
                    getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), mapPadding));
                }
            });
        }
    }

    /**
     * Location updates are ignored; the map uses the last known location read during refresh.
     */
    @Override
    public void onLocationUpdated(Location location)
    {
    }

    @OnClick(R.id.button_back)
    public void onBackButtonClick()
    {
        onBackPressed();
    }

    @OnClick(R.id.button_wether_full_schedule)
    public void onFullScreenClick()
    {
        HitchBookingDetailMapActivity.start(this, plan, booking);
    }

    @OnClick(R.id.image_view_close_facebook_connect)
    public void onCloseFacebookConnect()
    {
        presenter.dismissFacebookConnect();
    }

    @OnClick(R.id.hitch_button_connect_facebook)
    public void onConnectFacebookClick()
    {
        faceBookConnectManager.login();
    }


    /**
     * Shows a result dialog with a custom layout. sendLocation picks a vehicle icon, otherwise a
     * people icon, and decides what cancelling does.
     */
    @Override
    public void showResultDialog(final boolean sendLocation, final boolean finishOnCancel, int titleId, int messageId)
    {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        View promptView = getLayoutInflater().inflate(R.layout.view_common_notification_layout, null);
        ImageView imageView = (ImageView) promptView.findViewById(R.id.service_icon_image_view);
        TextView titleTextView = (TextView) promptView.findViewById(R.id.title_text_view);
        TextView contentTextView = (TextView) promptView.findViewById(R.id.content_text_view);

        int serviceIcon;
        if (sendLocation)
        {
            if (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(booking.getServiceType()))
            {
                serviceIcon = R.drawable.ic_bike_big;
            }
            else
            {
                serviceIcon = R.drawable.ic_car_big;
            }
        }
        else
        {
            serviceIcon = R.drawable.ic_people;
        }
        imageView.setImageResource(serviceIcon);
        titleTextView.setText(titleId);
        contentTextView.setText(messageId);
        dialogBuilder.setView(promptView);
        dialogBuilder.setCancelable(true);

        // Dismisses the previous dialog before the field is replaced, so only one result dialog is
        // showing at a time.
        if (dialog != null)
        {
            dialog.dismiss();
        }
        dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the inflated layout's own background be the only
        // visible frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Back or a tap outside cancels. With sendLocation the location service starts and
        // RESULT_OK is set before finishing; finishOnCancel alone just finishes; with neither, the
        // dialog just closes.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                if (sendLocation || finishOnCancel)
                {
                    if (sendLocation)
                    {
                        HitchSendUserLocService.start(getApplicationContext());
                        setResult(Activity.RESULT_OK);
                    }
                    finish();
                }
            }
        });

        dialog.show();
    }

    @Override
    public void onUserInfoReceived(String facebookId, String gender, String imageUrl)
    {

    }

    /**
     * Once Facebook login succeeds, mutual friends are requested again for the booking's
     * passenger.
     */
    @Override
    public void onFacebookLoginReady()
    {
        presenter.loadMutualFriends(booking.getPassengerId());
    }

    @Override
    public void onFacebookCancelled()
    {
    }

    @Override
    public void onFacebookFailed()
    {
        // Only touches the UI while isSafe() reports true, hiding the progress dialog and showing
        // a short failure toast.
        if (isSafe())
        {
            hideProgressDialog();
            Toast.makeText(this, getText(R.string.hitch_profile_failed_connect_facebook), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The bottom panel's height is 0 before layout, so this only gives a useful margin once called
     * after layout, as onWindowFocusChanged does.
     */
    private void adjustBottomMargin()
    {
        int bottomHeight = mBottomLayout.getHeight();
        CoordinatorLayout.LayoutParams paramsMainView = (CoordinatorLayout.LayoutParams) mNestedScrollView.getLayoutParams();
        paramsMainView.bottomMargin = bottomHeight;
        mNestedScrollView.setLayoutParams(paramsMainView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Focus arrives after the first layout, so measured heights are real here. The info line
        // is placed below the name, the slider is re-laid out and the content margin is set.
        if (hasFocus)
        {
            FrameLayout.LayoutParams infoLayoutParams = (FrameLayout.LayoutParams) mRidesAndInfoTextView.getLayoutParams();
            infoLayoutParams.topMargin = mPassengerNameTextView.getHeight();
            mRidesAndInfoTextView.setLayoutParams(infoLayoutParams);

            mAcceptView.refreshLayout();
            adjustBottomMargin();
            // The hint plays 500ms after the first focus, and only if no auth is pending at that
            // moment; the flag is set at once so later focus changes do not post it again.
            if (!hasShownSlideHint)
            {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (!HitchStorageUtils.isAuthPending())
                        {
                            mAcceptView.playHintAnimation();
                        }
                    }
                }, 500);
                hasShownSlideHint = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the Facebook manager can finish a login started by
        // onConnectFacebookClick.
        if (faceBookConnectManager != null)
        {
            faceBookConnectManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
