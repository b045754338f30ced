/*
 * Shows the trip-rating screen for one booking id taken from the launching Intent. A loader
 * fetches the booking, the activity fills in the date, fare, promo or reward and driver photo, and
 * the injected presenter does the rating, saving and extra lookups. Choosing stars collapses the
 * app bar to show the feedback box and, for ratings below four, a grid of reason choices whose
 * flags run parallel to the question list. The @State fields are the ones
 * RateTripActivity$$Icepick saves and restores. Submitting needs a reason when the rating is low
 * and reasons exist, and closing, the rate-app widget or the invite dialog end the screen with
 * finish().
 */
package com.zalnonia.passenger.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.GridLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.facebook.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.rating.RateAppAnalytics;
import com.solrazo.passenger.analytics.rating.RateDriverAnalytics;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.RateDriverMCQ;
import com.solrazo.passenger.rest.model.GetBookingDetailsResponse;
import com.solrazo.passenger.rest.model.features.FeatureReferral;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.RateTripModule;
import com.zalnonia.passenger.referral.InviteDialogFragment;
import com.zalnonia.passenger.referral.PRFActivity;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.TypefaceUtils;
import com.zalnonia.passenger.utils.loader.BookingLoaderManager;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import icepick.State;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RateTripActivity extends ATrackedActivity
                              implements DialogInterface.OnDismissListener,
                                         AppBarLayout.OnOffsetChangedListener,
                                         LoaderManager.LoaderCallbacks<Booking>,
                                         TextWatcher,
                                         View.OnClickListener,
                                         View.OnTouchListener,
                                         RatingBar.OnRatingBarChangeListener,
                                         InviteDialogFragment.Callback,
                                         RateOurAppWidget.RateAppWidgetListener,
                                         RateTripContract.IView {

    private static final String TAG = RateTripActivity.class.getSimpleName();

    /**
     * Intent extra key for the booking id. createIntent writes it and readBookingIdFromIntent
     * reads it back.
     */
    private static final String EXTRA_BOOKING_ID = "RateTripActivity.BookingId";

    /**
     * Id of the single booking loader. onCreateLoader and onLoadFinished throw
     * IllegalArgumentException for any other id.
     */
    private static final int LOADER_BOOKING = 2;
    /**
     * Reason cells are laid out three to a row. For example, 7 choices fill rows 0 and 1 and one
     * cell of row 2.
     */
    private static final int NUM_COLUMNS = 3;

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.rating_bar) RatingBar mRatingBar;
    @BindView(R.id.booking_date) TextView mBookingDate;
    @BindView(R.id.booking_time) TextView mBookingTime;
    @BindView(R.id.booking_cost) TextView mBookingCost;
    @BindView(R.id.booking_cost_header) TextView mBookingCostHeader;
    @BindView(R.id.field_promo_code) TextView mBookingPromo;
    @BindView(R.id.promo_container) View mBookingPromoView;
    @BindView(R.id.reward_container) View mBookingRewardView;
    @BindView(R.id.reward_name) TextView mBookingRewardTv;
    @BindView(R.id.reward_points_container) View mBookingPointsView;
    @BindView(R.id.reward_points_text) TextView mBookingPointsTv;
    @BindView(R.id.card_number) RoundedImageView mDriverImage;
    @BindView(R.id.header_tv) TextView mHeaderTv;

    @BindView(R.id.app_bar_layout) AppBarLayout mAppBarLayout;
    @BindView(R.id.submit_button) Button mSubmitButton;
    @BindView(R.id.collapse_interaction_container) LinearLayout mQuestionContainer;
    @BindView(R.id.collapse_interaction_header) TextView mRatingHeader;
    @BindView(R.id.collapse_interaction_header_thanks) TextView mThankyouHeader;
    @BindView(R.id.feedback_et) EditText mFeedbackEt;
    @BindView(R.id.grid_layout) GridLayout mGridLayout;
    @BindView (R.id.rate_our_app) RateOurAppWidget mRateOurAppWidget;
    @BindView(R.id.grabfood_total_header) TextView mTxtGrabFoodTotal;
    @BindView(R.id.grabfood_restaurant_image) ImageView mRestaurantImage;
    @BindView(R.id.layout_grabfood_top) View mViewGrabFoodTop;
    @BindView(R.id.layout_non_grabfood_top) View mViewNormalTop;

    /**
     * Set by the members injector from initInjector, so both are available from onCreate onward.
     */
    RateTripContract.IPresenter presenter;
    RateTripEventListener eventListener;

    /**
     * Current star value. 0 means nothing is chosen yet, which keeps the submit button disabled in
     * updateViews.
     */
    @State float mRating;
    /**
     * The reason questions last shown. mSelectedChoices[i] is the flag for mMcqList.get(i), so
     * both must keep the same length and order.
     */
    @State ArrayList<RateDriverMCQ> mMcqList;
    @State boolean[] mSelectedChoices;

    private String bookingId;
    /**
     * Null until onLoadFinished stores the loaded booking. Methods that read it before then must
     * check for null.
     */
    private Booking booking;
    private Picasso picasso;
    /**
     * Set through setReferralCountry. While it is null, hasTrigger returns false.
     */
    private FeatureReferral.FeatureReferralCountry referralCountry;

    /**
     * Analytics state name of the part of the screen the user is currently on.
     * */
    private String analyticsStateName = "RATING_DRIVERS";

    public static void start(Context context, String bookingId) {
        context.startActivity(createIntent(context, bookingId));
    }

    public static Intent createIntent(Context context, String bookingId) {
        Intent intent = new Intent(context, RateTripActivity.class);
        intent.putExtra(EXTRA_BOOKING_ID, bookingId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_trip);
        ButterKnife.bind(this);

        readBookingIdFromIntent(savedInstanceState);
        setupViews();
        getSupportLoaderManager().initLoader(LOADER_BOOKING, null, this);

        presenter.completeBooking(bookingId);
        presenter.skipRatingUntil(System.currentTimeMillis());
    }

    /**
     * Builds the rating component with a RateTripModule bound to this activity. It then injects
     * presenter, eventListener and the base-class members.
     */
    private void initInjector() {
        PassengerApplication app = PassengerApplication.from(this);
        app.getComponent()
                .createRateTripComponent(new RateTripModule(this))
                .inject(this);
    }

    /**
     * When the extra is missing, this logs a crash report and calls finish(). The
     * just-completed-booking flag is set whether or not an id was present.
     */
    private void readBookingIdFromIntent(Bundle savedInstanceState) {
        bookingId = getIntent().getStringExtra(EXTRA_BOOKING_ID);

        if (bookingId == null) {
            Logger.logCrash(new Exception(TAG + ": Null booking id in rate trip activity"));
            finish();
        }

        // set just completed booking to true
        PreferenceUtils.setJustCompletedBooking(this, true);
    }

    /**
     * Reapplies restored state: the rating bar gets mRating, and showMcqOptions rebuilds the grid
     * from mMcqList. On a first start the list is null, so the grid is simply hidden.
     */
    private void setupViews() {
        mRatingBar.setRating(mRating);
        mRatingBar.setOnRatingBarChangeListener(this);
        picasso = ImageDownloader.getPicasso(this);
        mGridLayout.setColumnCount(NUM_COLUMNS);
        mRateOurAppWidget.setRateAppWidgetListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mSubmitButton.setOnClickListener(this);
        mFeedbackEt.setOnTouchListener(this);
        mFeedbackEt.setTypeface(TypefaceUtils.getHintTypeface(this));
        mFeedbackEt.addTextChangedListener(this);

        showMcqOptions(mMcqList);
    }

    /**
     * fromUser is ignored, so programmatic setRating calls also arrive here. Each change
     * re-announces and stores the value, refreshes the views and collapses the app bar, which
     * fades in the question area through onOffsetChanged.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        announceRating(ratingBar, rating);
        mRating = rating;
        RateDriverAnalytics.trackRatingChanged();
        updateViews();
        mAppBarLayout.setExpanded(false, true);
    }

    /**
     * Maps the collapse offset to view alpha. With totalRange 200 and offset -50 the ratio is
     * 0.25, so the questions are 25% visible and, once a rating exists, the headers are 75%
     * visible. A zero range skips the fading so no division by zero happens.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (!isSafe() || appBarLayout == null) {
            return;
        }

        int totalRange = appBarLayout.getTotalScrollRange();
        if (totalRange != 0) {
            // At this point, offset is between -(totalRange, 0)
            float collapseRatio = Math.abs(offset) * (1.0f / totalRange);
            // Fade in question, fade out header text
            mQuestionContainer.setAlpha(collapseRatio);
            mRatingHeader.setAlpha(mRating > 0 ? 1 - collapseRatio : 1);
            mThankyouHeader.setAlpha(mRating > 0 ? 1 - collapseRatio : 1);
        }

        // Logging of states
        if (offset == 0) {
            setStateName("RATING_DRIVERS");
            KeyboardUtils.hideKeyboard(this);
        } else {
            if (isLowRating(mRating)) {
                setStateName("RATING_REASON_LOW");
            } else {
                setStateName("RATING_REASON_HIGH");
            }
        }
    }

    /**
     * Speaks the rating's message and sets it as the content description, but only on API 16 and
     * up. Ratings below 1 map to 0 and announce nothing.
     */
    private void announceRating(RatingBar ratingBar, float rating) {
        int ratingMsg = getRatingMessageResId(rating);
        if (ratingMsg > 0) {
            String ratingMsgStr = getString(ratingMsg);
            if (!TextUtils.isEmpty(ratingMsgStr) && Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ratingBar.announceForAccessibility(ratingMsgStr);
                ratingBar.setContentDescription(String.format("%s: %s", getString(R.string.rate_trip_activity_rating_bar), ratingMsgStr));
            }
        }
    }

    /**
     * The float is truncated toward zero. For example, 4.5 picks case 4, and 0.5 falls to default
     * and returns 0, which announceRating treats as no message.
     */
    private int getRatingMessageResId(float rating) {
        int msgId;
        switch ((int)rating) {
            case 1:
                msgId = R.string.rate_trip_activity_msg_id_3;
                break;
            case 2:
                msgId = R.string.rate_trip_activity_msg_id_5;
                break;
            case 3:
                msgId = R.string.rate_trip_activity_msg_id_4;
                break;
            case 4:
                msgId = R.string.rate_trip_activity_msg_id_2;
                break;
            case 5:
                msgId = R.string.rate_trip_activity_msg_id;
                break;
            default:
                // Don't announce
                msgId = 0;
                break;
        }
        return msgId;
    }

    /**
     * Announces the live value while the finger drags. Returning false leaves the touch to the
     * RatingBar, so it still changes the rating.
     */
    @OnTouch(R.id.rating_bar)
    public boolean onRatingBarTouch(RatingBar ratingBar, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                announceRating(ratingBar, ratingBar.getRating());
                break;
        }
        return false;
    }

    /**
     * Closing marks an already loaded booking as completed by the customer and saves it without a
     * rating. If the booking has not loaded yet, this only finishes.
     */
    @OnClick(R.id.button_up)
    public void cancelRating(View v) {
        AnalyticsManager.getInstance().reset();
        GeneralAnalytics.trackClose();

        if (booking != null) {
            booking.setState(BookingStateEnum.COMPLETED_CUSTOMER);
            presenter.saveBooking(booking);
        }

        finish();
    }

    /**
     * The dialog is opened by id, so it does not need the loaded booking.
     */
    @OnClick({R.id.booking_cost, R.id.booking_date, R.id.booking_time})
    public void showDetail(View v) {
        BookingDetailsDialogFragment.showDialog(getSupportFragmentManager(), bookingId);
        RateDriverAnalytics.trackShowDetail();
    }

    /**
     * Any dismissed dialog that reports to this listener ends the screen, unless isSafe() returns
     * false.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (isSafe()) {
            finish();
        }
    }

    /**
     * Sends the rating together with the ids of the chosen reasons and the free text. It then
     * copies the same values into the local booking and saves it. Resetting skipRatingUntil to 0
     * undoes the timestamp stored in onCreate.
     */
    private void submitRating() {
        GeneralAnalytics.trackSubmit();

        List<String> selectedMcqIds = getSelectedChoiceIds(mSelectedChoices, mMcqList);

        if (isReasonMissing(mSelectedChoices, selectedMcqIds, mRating)) {
            Toast.makeText(this, R.string.rate_trip_activity_text_5, Toast.LENGTH_SHORT).show();
        } else {
            // The button is made unclickable before the request, so further taps do not send the
            // rating again.
            showSubmitting();
            String comment = mFeedbackEt.getText().toString();
            presenter.rateDriver(bookingId, mRating, selectedMcqIds, comment);
            booking.setState(BookingStateEnum.COMPLETED_CUSTOMER);
            booking.setRating(mRating);
            booking.setComment(comment);
            presenter.saveBooking(booking);
            // Rating was not skipped, so clear this
            presenter.skipRatingUntil(0);
        }
    }

    private void showSubmitting() {
        mSubmitButton.setClickable(false);
        mSubmitButton.setText(getResources().getString(R.string.rate_trip_activity_submit_button_text));
    }

    /**
     * True only when reasons were offered, the rating is below 4 and none was picked. For example,
     * 3 stars with 5 unselected choices blocks the submit, while 3 stars with no choices loaded
     * does not.
     */
    private boolean isReasonMissing(boolean[] selected, List<String> selectedMcqIds, float rating) {
        int numMcq = (selected == null) ? 0 : selected.length;
        return (numMcq != 0 && isLowRating(rating) && selectedMcqIds.isEmpty());
    }

    /**
     * Walks the flag array and takes the id at the same index of choices, so choices must be at
     * least as long as selected. A null flag array gives an empty list.
     */
    private List<String> getSelectedChoiceIds(boolean[] selected, List<RateDriverMCQ> choices) {
        List<String> mcqIds = new ArrayList<>();
        int numChoices = (selected == null) ? 0 : selected.length;
        for (int i = 0; i < numChoices; i++) {
            if (selected[i]) {
                mcqIds.add(choices.get(i).getId());
            }
        }
        return mcqIds;
    }

    /**
     * A click with id btn_submit_rating submits. A reason cell carries its ViewHolder as tag, so
     * its position toggles the matching flag. Other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_rating:
                submitRating();
                break;

            case R.id.container:
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                int position = viewHolder.position;
                // Reverse selection
                setChoiceSelected(!mSelectedChoices[position], (ViewHolder) v.getTag());
                break;

            default:
                break;
        }
    }

    /**
     * Shows the rate-our-app widget only if it was bound, and reports the RATING_APP analytics
     * state.
     */
    @Override
    public void showRatingForm() {
        if (mRateOurAppWidget != null) {
            mRateOurAppWidget.setVisibility(View.VISIBLE);
            setStateName("RATING_APP");
        }
    }

    /**
     * Exactly one of the two top sections is visible, depending on the flag.
     */
    public void setGrabFoodMode(boolean isGrabFood) {
        if (isSafe()) {
            mViewNormalTop.setVisibility(isGrabFood ? View.GONE : View.VISIBLE);
            mViewGrabFoodTop.setVisibility(isGrabFood ? View.VISIBLE : View.GONE);
        }
    }
    
    @Override
    public void showHeader(String headerText) {
        if (isSafe()) {
            mTxtGrabFoodTotal.setText(headerText);
        }
    }
    
    /**
     * The image view is made visible even when the url is empty. In that case it keeps whatever it
     * already shows.
     */
    @Override
    public void showRestaurantIcon(String url) {
        if (isSafe()) {
            mRestaurantImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                picasso.load(url).fit().placeholder(R.drawable.rate_trip_activity_icon).into(mRestaurantImage);
            }
        }
    }

    @Override
    public void showReferralForm() {
        InviteDialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onDismissed() {
        finish();
    }

    /**
     * Opens the referral screen before closing this one, so the user lands there.
     */
    @Override
    public void onInviteConfirmed() {
        PRFActivity.start(this);
        finish();
    }

    @Override
    public void onOtherClicked() {
        GeneralAnalytics.trackClose();

        finish();
    }

    @Override
    public void onRateAppClicked() {
        if (isSafe()) {
            RateAppAnalytics.trackRateApp();
            SupportUtils.openBrandingPage(this);
            finish();
        }
    }

    /**
     * Stops parents such as the scrolling layout from taking over drags inside the feedback box
     * while a finger is down, and gives control back on ACTION_UP. Returning false lets the
     * EditText handle the touch as usual.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The empty box uses the hint typeface, and any typed text switches to the normal text
     * typeface.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean isEmpty = s == null || s.length() == 0;
        mFeedbackEt.setTypeface(isEmpty ? TypefaceUtils.getHintTypeface(this) : TypefaceUtils.getTextTypeface(this));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Stores the flag, marks the cell activated and loads the highlighted or plain icon. The
     * Target is kept as the icon's tag because Picasso holds targets weakly, so an unreferenced
     * target could be collected before the bitmap arrives. Each new call replaces the previous
     * tag.
     */
    private void setChoiceSelected(boolean selected, final ViewHolder holder) {
        mSelectedChoices[holder.position] = selected;
        holder.view.setActivated(selected);

        // update mcq image
        RateDriverMCQ mcq = mMcqList.get(holder.position);

        String url = selected ? mcq.getHighlightedIconUrl() : mcq.getIconUrl();
        if (!TextUtils.isEmpty(url)) {
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    holder.icon.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // no-op
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            holder.icon.setTag(target);
            picasso.load(url).into(target);
        }
    }

    /**
     * False when no referral country is set, when the trigger is empty, or when the country has no
     * trigger list.
     */
    public boolean hasTrigger(String trigger) {
        return referralCountry != null &&
               !TextUtils.isEmpty(trigger) &&
               referralCountry.triggers != null &&
               referralCountry.triggers.contains(trigger);
    }

    /**
     * Needs the loaded booking; until then it returns without touching any view. Submit is enabled
     * only for a rating above 0, and the reason grid shows only for ratings below 4.
     */
    private void updateViews() {
        if (!isSafe() || booking == null) {
            return;
        }

        mSubmitButton.setEnabled(mRating > 0);
        setGrabFoodMode(booking.isGrabFood());
        if (!booking.isGrabFood()) mRestaurantImage.setVisibility(View.GONE);
        mHeaderTv.setText(getHeaderTextRes(mRating));
        mGridLayout.setVisibility(isLowRating(mRating) ? View.VISIBLE : View.GONE);
    }
    
    /**
     * A low rating takes priority over the share and food checks. For example, 3 stars on a shared
     * ride still gives the low-rating header. For 4 stars and above it reads booking, so the
     * booking must be loaded.
     */
    public int getHeaderTextRes(float rating) {
        if (isLowRating(rating)) {
            return R.string.rate_trip_activity_text_4;
        }
        
        if (booking.isGrabShare()) {
            return R.string.rate_trip_activity_text_2;
        }
        
        return booking.isGrabFood() ? R.string.rate_trip_activity_text : R.string.rate_trip_activity_text_3;
    }

    /**
     * 4 and 5 are high. Anything below 4, including 0 for no rating yet, counts as low.
     */
    public boolean isLowRating(float rating) {
        return rating < 4.0f;
    }

    /**
     * If the reasons cannot be loaded, the screen closes.
     */
    @Override
    public void showMcqLoadError() {
        finish();
    }

    /**
     * Rebuilds the grid from scratch. A null or empty list hides the grid and leaves mMcqList and
     * mSelectedChoices unchanged.
     */
    @Override
    public void showMcqOptions(List<RateDriverMCQ> mcqList) {
        if (!isSafe()) {
            return;
        }

        mGridLayout.removeAllViews();

        if (mcqList == null || mcqList.isEmpty()) {
            mGridLayout.setVisibility(View.GONE);
            return;
        }

        mMcqList = new ArrayList<>(mcqList);

        int mcqSize = mcqList.size();

        // Restored flags are kept only when their length matches the new list. Otherwise every
        // reason starts unselected.
        if (mSelectedChoices == null || mcqSize != mSelectedChoices.length) {
            mSelectedChoices = new boolean[mcqSize];
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        // size/3 + 1 rows gives one spare row when the size is a multiple of 3. For example, 6
        // choices give 3 rows with row 2 empty, and 7 choices also give 3 rows.
        int rows = (mcqSize / NUM_COLUMNS) + 1; // supposedly this is enough
        int column = 0;
        int row = 0;

        mGridLayout.setRowCount(rows);
        for (int i = 0; i < mcqSize; i++) {
            // Wraps after every third cell, so index i lands at row i/3, column i%3. For example,
            // i=4 goes to row 1, column 1.
            if (column == NUM_COLUMNS) {
                row += 1;
                column = 0;
            }
            RateDriverMCQ mcq = mcqList.get(i);
            View view = inflater.inflate(R.layout.activity_rate_trip_2, mGridLayout, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.position = i;
            viewHolder.label.setText(mcq.getResponse());

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.setGravity(Gravity.CENTER);
            // A weight of 1 on both specs makes the columns and rows share the spare space evenly.
            params.columnSpec = GridLayout.spec(column, 1f);
            params.rowSpec = GridLayout.spec(row, 1f);
            mGridLayout.addView(viewHolder.view, params);
            viewHolder.view.setOnClickListener(this);
            viewHolder.view.setTag(viewHolder);

            // Applies the stored flag, so a restored selection shows with the matching activated
            // state and icon.
            setChoiceSelected(mSelectedChoices[i], viewHolder);
            column += 1;
        }
        mGridLayout.setVisibility(isLowRating(mRating) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "RATING_DRIVER";
    }

    @Override
    public String getAnalyticsStateName() {
        return analyticsStateName;
    }

    /**
     * Keeps the name for getAnalyticsStateName and passes it to GeneralAnalytics at once.
     */
    public void setStateName(String stateName) {
        analyticsStateName = stateName;
        GeneralAnalytics.setState(analyticsStateName);
    }

    @Override
    protected Object getEventListener() {
        return eventListener;
    }

    /**
     * Holds references to one reason cell. position indexes mMcqList and mSelectedChoices, and the
     * holder is stored as the cell's tag so onClick can find it.
     */
    private static class ViewHolder {
        View view;
        TextView label;
        ImageView icon;
        int position;

        public ViewHolder(View view) {
            this.view = view;
            label = (TextView) view.findViewById(R.id.label);
            icon = (ImageView) view.findViewById(R.id.icon);
        }
    }

    /**
     * Builds the booking loader for bookingId. Any other id throws.
     */
    @Override
    public Loader<Booking> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_BOOKING:
                return BookingLoaderManager.create(this, bookingId, true);
            default:
                throw new IllegalArgumentException("Wrong loader id: " + id);
        }
    }

    /**
     * Ignores results once isSafe() is false, and finishes when no booking is found. Otherwise it
     * stores the booking and fills the screen from it.
     */
    @Override
    public void onLoadFinished(Loader<Booking> loader, Booking booking) {
        if (!isSafe()) {
            return;
        }

        if (booking == null) {
            finish();
            return;
        }

        int loaderId = loader.getId();
        switch (loaderId) {
            case LOADER_BOOKING:
                this.booking = booking;
                if ("Credits".equals(this.booking.getPaymentType())) {
                    CashlessManager.getInstance().refreshCashlessState();
                }
                // If the views are not bound there is nothing to fill, so it logs a crash report
                // and stops after storing the booking.
                if (mBookingDate == null) {
                    Logger.logCrash(new Exception(TAG + " : onLoadedFinished null booking"));
                    break;
                }
                Calendar calendar = this.booking.getDateTime();
                if (calendar != null) {
                    mBookingDate.setText(DateTimeUtils.formatLongDate(calendar));
                    mBookingTime.setText(DateTimeUtils.formatTime(calendar));
                }

                // updateViews can only do its work now that booking is set. The reason list is
                // then requested for the booking's type.
                updateViews();
                presenter.loadRatingMcq(this.booking.isGrabFood());

                if (this.booking.isGrabFood()) {
                    // if it is grabfood, let the presenter load
                    // the booking detail text
                    presenter.showGrabFoodSummary(this.booking);
                } else {
                    // if it is a normal booking directly show the normal booking detail text
                    mViewNormalTop.setVisibility(View.VISIBLE);
                }

                // Unlocks the rating bar for input and reapplies the current mRating.
                mRatingBar.setIsIndicator(false);
                mRatingBar.setRating(mRating);

                // A booking with a reward shows the discounted fare instead of the plain fare.
                if (!booking.hasReward()) {
                    mBookingCost.setText(SupportUtils.getFareText(booking));
                } else {
                    mBookingCost.setText(SupportUtils.getDiscountedFareText(booking));
                }

                if(SupportUtils.hasFixedFare(booking)) {
                    mBookingCostHeader.setText(R.string.hitch_fare_address_widget_tv_fare_type_text);
                }

                bindBooking(this.booking);

                final String driverId = booking.getDriverId();
                Logger.debug(TAG, "driver ID " + driverId);
                final String driverImageUrl = booking.getDriverImageUrl();
                Logger.debug(TAG, driverImageUrl);
                picasso.load(driverImageUrl)
                        .fit()
                        .placeholder(R.drawable.chat_activity_icon)
                        .centerCrop()
                        .into(mDriverImage);
                break;
            default:
                throw new IllegalArgumentException("Wrong loader id: " + loaderId);
        }
    }

    public Booking getBooking() {
        return booking;
    }

    /**
     * At most one of the promo, reward and points rows is visible. A promo code wins, then
     * membership must be enabled, then an existing reward is shown; otherwise all three are hidden
     * and presenter.loadMembership is called. Booking details are requested only when there is a
     * last drop-off.
     */
    private void bindBooking(Booking booking) {
        final String promo = booking.getPromoCode();
        boolean hasPromo = !TextUtils.isEmpty(promo);

        if (booking.getLastDropOff() != null) {
            presenter.loadBookingDetails(booking.getBookingId());
        }

        if (hasPromo) {
            mBookingPromo.setText(promo);
            mBookingPromoView.setVisibility(View.VISIBLE);
            mBookingRewardView.setVisibility(View.GONE);
            mBookingPointsView.setVisibility(View.GONE);
        } else if (!PassengerStorage.getInstance().isMembershipEnabled()) {
            mBookingPointsView.setVisibility(View.GONE);
            mBookingRewardView.setVisibility(View.GONE);
            mBookingPromoView.setVisibility(View.GONE);
        } else if (booking.hasReward()) {
            mBookingRewardTv.setText(booking.getRewardName());
            mBookingRewardView.setVisibility(View.VISIBLE);
            mBookingPromoView.setVisibility(View.GONE);
            mBookingPointsView.setVisibility(View.GONE);
        } else {
            mBookingPointsView.setVisibility(View.GONE);
            mBookingRewardView.setVisibility(View.GONE);
            mBookingPromoView.setVisibility(View.GONE);
            presenter.loadMembership();
        }
    }

    @Override
    public void onLoaderReset(Loader<Booking> loader) {

    }

    public void setReferralCountry(FeatureReferral.FeatureReferralCountry referralCountry) {
        this.referralCountry = referralCountry;
    }

    /**
     * Shows the points row with the booking's rewarded points, passed as text into the format
     * string.
     */
    public void showRewardPoints(GetBookingDetailsResponse response) {
        mBookingPointsView.setVisibility(View.VISIBLE);
        mBookingPointsTv.setText(getString(R.string.rate_trip_activity_booking_points_tv_text, String.valueOf(response.getBooking().getRewardedPoints())));
    }

}
