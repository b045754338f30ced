/*
 * Lists ride candidates for one hitch plan and lets the user narrow them by pickup day and sort
 * order. onCreate reads the plan from the launching intent and builds a strip of selectable days
 * for a repeat route, or fixes the date for a single route. Each onResume, and each change of day
 * or sort, calls loadCandidates, which asks the hitch API singleton for candidates. The answer
 * comes back through EventListener's @Subscribe handler and goes to updateAcceptedBookings, which
 * shows either a "seats full" layout or the candidate list with an accepted-bookings summary, each
 * inflated lazily from a ViewStub. The fields searchType, pickupDate and paxNum carry state
 * between these paths, and the screen finishes with result code 1 or 2.
 */
package com.zalnonia.passenger.hitch.candidate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.hitchdriver.HitchCandidateAnalytics;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetCandidatesResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetCandidatesResponse.HitchAcceptedBookingsInfo;
import com.solrazo.passenger.rest.model.hitch.HitchGetCandidatesResponse.HitchCandidate;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.bid.HitchBidActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class HitchCandidateActivity extends ATrackedActivity implements View.OnClickListener {
    private static final String TAG = HitchCandidateActivity.class.getSimpleName();

    /**
     * Each of these three values is sent as the search type of the candidates request, and
     * updateMatchLabel switches on it to choose the label text.
     */
    private static final String SEARCH_MATCH = "match";
    private static final String SEARCH_NEARBY = "nearby";
    private static final String SEARCH_PRICE = "price";
    /**
     * Keys for the intent extras written by start and read in onCreate and isNewPlan.
     */
    private static final String PARCELABLE_PLAN = "plan";
    private static final String PARCELABLE_NEW_PLAN = "new_plan";
    /**
     * Keys for the state written in onSaveInstanceState and read back in onCreate.
     */
    private static final String SAVED_SEARCH_TYPE = "search_type";
    private static final String SAVED_PICKUP_DATE = "pickup_date";

    /**
     * Required for the whole screen: onCreate finishes the activity when the intent carries no
     * plan, so the later code reads it without null checks.
     */
    private HitchPlan plan;

    // Full layout
    private View fullLayout;
    /**
     * Set only by inflateFullLayout, so these stay null until the first response that shows a full
     * plan.
     */
    private TextView fullMessageTextView;
    private AvatarCluster fullAvatarCluster;

    // Candidate Layout
    private View candidateLayout;
    /**
     * Set by inflateCandidateLayout; updateEmptyState shows exactly one of the list and the empty
     * view.
     */
    private RecyclerView candidateRecyclerView;
    private View emptyView;

    // Summary Layout
    private View bookingSummaryLayout;
    /**
     * Set by inflateBookingSummaryLayout; the divider and button methods dereference them
     * directly, so they must only run after that inflation.
     */
    private View bookingSummaryDivider;
    private View bookingSummaryButton;
    private AvatarCluster bookingAvatarCluster;
    private TextView paxCountTextView;
    private TextView maxPaxTextView;

    /**
     * Created on the first showCandidates call and reused for later responses.
     */
    private HitchCandidateListAdapter candidateAdapter;
    private HitchCandidateListAdapter.OnBookingClickListener bookingClickListener;

    /**
     * ButterKnife fills these fields from the given ids; several methods below still null-check
     * them before use.
     */
    @BindView(R.id.hitch_candidate_match_label)
    TextView mBestMatchTextView;
    @BindView(R.id.hitch_candidate_nearby_label)
    TextView mNearbyTextView;
    @BindView(R.id.hitch_candidate_price_label)
    TextView mPriceTextView;
    @BindView(R.id.hitch_candidate_date_arrow)
    ImageView mDateArrowImageView;
    @BindView(R.id.hitch_candidate_match_arrow)
    ImageView mMatchArrowImageView;
    @BindView(R.id.hitch_candidate_match_text_view)
    TextView mMatchTextView;
    @BindView(R.id.hitch_candidate_date_text_view)
    TextView mDateTextView;
    @BindView(R.id.hitch_select_view)
    LinearLayout mSelectLayout;
    @BindView(R.id.hitch_candidate_route_date_layout)
    LinearLayout mRouteDateLayout;
    @BindView(R.id.hitch_candidate_repeat_date_layout)
    ScrollView mRepeatDateLayout;
    @BindView(R.id.hitch_candidate_match_layout)
    LinearLayout mMatchLayout;

    /**
     * A single instance is shared by every day view; it is created on the first day added in
     * addRouteDateViews.
     */
    private RouteDateClickListener routeDateClickListener;
    /**
     * Epoch seconds: every reader multiplies it by 1000 before giving it to a Calendar. It stays 0
     * for a repeat route until a day is selected or a saved value is restored.
     */
    private long pickupDate;
    /**
     * Passenger count from the last accepted-bookings info, sent with the "see all confirmed
     * rides" analytics event.
     */
    private int paxNum;

    // Latest selected match type, default type is best matches
    private String searchType = SEARCH_MATCH;

    /**
     * Launches for a result, so the caller receives 1 when the user opens the confirmed riders and
     * 2 on back. newPlan makes loadCandidates delay its request by one second.
     */
    public static void start(Activity activity, HitchPlan plan, int reqCode, boolean newPlan) {
        Intent intent = new Intent(activity, HitchCandidateActivity.class);
        Bundle b = new Bundle();
        b.putParcelable(PARCELABLE_PLAN, plan);
        b.putBoolean(PARCELABLE_NEW_PLAN, newPlan);
        intent.putExtras(b);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * The order of steps matters: the plan must be loaded before the date views are built, and
     * searchType must be restored before updateMatchLabel reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hitch_candidate);
        setupToolbar();
        final Intent intent = getIntent();
        // onBackPressed sets result 2 and finishes, so to the caller a missing intent or plan
        // looks the same as the user backing out.
        if (intent == null) {
            onBackPressed();
            return;
        }

        final Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey(PARCELABLE_PLAN)) {
            plan = bundle.getParcelable(PARCELABLE_PLAN);
        }

        if (plan == null) {
            onBackPressed();
            return;
        }

        // Restores the sort the user last chose; without a saved state it stays at the best-match
        // default.
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_SEARCH_TYPE)) {
            searchType = savedInstanceState.getString(SAVED_SEARCH_TYPE);
        }

        // Handles taps on candidate cards from the adapter and opens the bid screen with this plan
        // and the tapped booking; a null booking is ignored.
        bookingClickListener = new HitchCandidateListAdapter.OnBookingClickListener() {
            @Override
            public void onClick(HitchBooking booking) {
                if (!isSafe() || booking == null) {
                    return;
                }

                // Send booking click event
                HitchCandidateAnalytics.selectCard(booking);
                HitchBidActivity.start(HitchCandidateActivity.this, plan, booking);
            }
        };

        // A repeat route gets a strip of upcoming days. Clicking the first day runs the same
        // RouteDateClickListener path as a user tap, which sets pickupDate and the date label. The
        // click is skipped when a saved pickup date exists, because that date is restored below.
        if (plan.isRepeatRoute()) {
            mRepeatDateLayout.setVisibility(View.VISIBLE);
            addRouteDateViews();
            final View view = mRouteDateLayout.getChildAt(0);
            if (view != null && (savedInstanceState == null || !savedInstanceState.containsKey(SAVED_PICKUP_DATE))) {
                view.performClick();
            }
        }

        // A single route has one fixed date: pickupDate comes from the plan start time in seconds,
        // and the date control is made non-clickable with its arrow hidden.
        if (plan.isSingleRoute()) {
            mRepeatDateLayout.setVisibility(View.GONE);

            Calendar calendar = Calendar.getInstance();
            pickupDate = plan.getStartTime();
            calendar.setTimeInMillis(pickupDate * 1000);
            mDateTextView.setText(DateTimeUtils.formatLongDate(calendar));
            mDateTextView.setClickable(false);
            mDateArrowImageView.setClickable(false);
            mDateArrowImageView.setVisibility(View.INVISIBLE);
        }

        // A saved pickupDate is restored here in place of the default first-day click, and its
        // day is highlighted.
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_PICKUP_DATE)) {
            pickupDate = savedInstanceState.getLong(SAVED_PICKUP_DATE);

            // Only a repeat route rebuilds the label and highlight here. A single route already
            // set its label from the start time above.
            if (plan.isRepeatRoute()) {
                mDateTextView.setText(formatPickupText());
                highlightRouteDate();
            }
        }

        // Besides setting the label text, this records the selection time in analytics, so a
        // restore or first open also counts as a selection.
        updateMatchLabel();
    }

    /**
     * Marks the day view that matches the restored pickupDate. The comparison uses year and
     * day-of-year because the tagged Calendars hold the time of day at which they were built, not
     * the saved time.
     */
    private void highlightRouteDate() {
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(pickupDate * 1000);
        for (int i = 0; i < mRouteDateLayout.getChildCount(); i++) {
            View view = mRouteDateLayout.getChildAt(i);
            if (view != null && view.getTag() instanceof Calendar) {
                Calendar day = (Calendar) view.getTag();
                if (day.get(Calendar.YEAR) == saved.get(Calendar.YEAR)
                        && day.get(Calendar.DAY_OF_YEAR) == saved.get(Calendar.DAY_OF_YEAR)) {
                    setSelectedDrawable((TextView) view.findViewById(R.id.hitch_candidate_route_date_text_view));
                }
            }
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_hitch_candidate));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * pickupDate is written even when it is 0. So after any recreation, onCreate takes the restore
     * path and never auto-clicks the first day.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVED_SEARCH_TYPE, searchType);
        outState.putLong(SAVED_PICKUP_DATE, pickupDate);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the return from the bid screen, so the list and
        // summary reflect bookings made there.
        super.onResume();
        loadCandidates();
    }

    /**
     * Reads the flag from the intent on each call and defaults to false when the extra or the
     * bundle is missing.
     */
    private boolean isNewPlan() {
        boolean newPlan = false;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey(PARCELABLE_NEW_PLAN)) {
                newPlan = bundle.getBoolean(PARCELABLE_NEW_PLAN, false);
            }
        }
        return newPlan;
    }

    /**
     * Walks the next 7 days starting today and adds a view for each weekday set in the plan's
     * schedule. For example, schedule 62 (bits 1 to 5, Monday to Friday) opened on a Wednesday
     * yields views for Wed, Thu, Fri, Mon and Tue, in that order.
     */
    private void addRouteDateViews() {
        if (!isSafe() || mRouteDateLayout == null) {
            return;
        }

        // schedule is a bitmask of weekdays, bit 0 being Sunday
        final int schedule = plan.getSchedule();
        for (int i = 0; i < 7; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, i);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the bit index. Monday
            // is 2, which tests bit 1 (value 2).
            final boolean selected = (schedule & (1 << (calendar.get(Calendar.DAY_OF_WEEK) - 1))) > 0;
            if (selected) {
                final View routeDateView = createRouteDateView(DateTimeUtils.formatDayMonth(calendar));
                if (routeDateView != null) {
                    mRouteDateLayout.addView(routeDateView);
                    // The tagged Calendar is what RouteDateClickListener turns into pickupDate and
                    // what highlightRouteDate compares against.
                    routeDateView.setTag(calendar);
                    if (routeDateClickListener == null) {
                        routeDateClickListener = new RouteDateClickListener(this);
                    }
                    routeDateView.setOnClickListener(routeDateClickListener);
                }
            }
        }

        // The last day view loses its divider, so dividers appear only between days.
        final int count = mRouteDateLayout.getChildCount();
        if (count > 0) {
            View view = mRouteDateLayout.getChildAt(count - 1);
            view.findViewById(R.id.hitch_candidate_route_date_divider).setVisibility(View.GONE);
        }
    }

    /**
     * Returns null only when the date strip is absent. An empty date string shows as blank text.
     */
    private View createRouteDateView(String date) {
        View view = null;
        if (mRouteDateLayout != null) {
            view = getLayoutInflater().inflate(R.layout.hitch_candidate_route_date, null);
            final TextView dateTextView = (TextView) view.findViewById(R.id.hitch_candidate_route_date_text_view);
            if (TextUtils.isEmpty(date)) {
                date = "";
            }
            dateTextView.setText(date);
        }
        return view;
    }

    /**
     * Removes the check mark from every day view so that, once the tapped day is marked, only one
     * day is checked.
     */
    private void clearRouteDateDrawables() {
        if (mRouteDateLayout != null) {
            final int count = mRouteDateLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = mRouteDateLayout.getChildAt(i);
                if (view != null) {
                    final TextView textView = (TextView) view.findViewById(R.id.hitch_candidate_route_date_text_view);
                    if (textView != null) {
                        clearTextViewDrawable(textView);
                    }
                }
            }
        }
    }

    /**
     * Same idea for the three sort options: all are cleared before the chosen one gets its check
     * mark.
     */
    private void clearMatchDrawables() {
        if (mBestMatchTextView != null) {
            mBestMatchTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (mNearbyTextView != null) {
            mNearbyTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (mPriceTextView != null) {
            mPriceTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * A searchType outside the three constants matches no case, which leaves the label unchanged
     * and records no analytics time.
     */
    private void updateMatchLabel() {
        if (!isSafe() || mMatchTextView == null) {
            return;
        }

        switch (searchType) {
            case SEARCH_MATCH:
                mMatchTextView.setText(getString(R.string.hitch_candidate_match));
                AnalyticsManager.getInstance().setBestMatchSelectedTime(System.currentTimeMillis());
                break;
            case SEARCH_NEARBY:
                mMatchTextView.setText(getString(R.string.title_hitch_candidate_nearby));
                AnalyticsManager.getInstance().setNearbySelectedTime(System.currentTimeMillis());
                break;
            case SEARCH_PRICE:
                mMatchTextView.setText(getString(R.string.title_hitch_candidate_price));
                AnalyticsManager.getInstance().setPriceSelectedTime(System.currentTimeMillis());
                break;
        }
    }

    /**
     * Each of these setters puts the checked icon on the right side of its label; the left, top
     * and bottom drawables are cleared to 0.
     */
    private void setBestMatchDrawable() {
        if (mBestMatchTextView != null) {
            mBestMatchTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hitch_map_button_checked, 0);
        }
    }

    private void setNearbyDrawable() {
        if (mNearbyTextView != null) {
            mNearbyTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hitch_map_button_checked, 0);
        }
    }

    private void setPriceDrawable() {
        if (mPriceTextView != null) {
            mPriceTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hitch_map_button_checked, 0);
        }
    }

    private void setSelectedDrawable(TextView textView) {
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hitch_map_button_checked, 0);
        }
    }

    private void clearTextViewDrawable(TextView textView) {
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Sends the plan id, the current searchType, the cached taxi type id and the pickup time in
     * seconds. The reply arrives through EventListener.getCandidates, which is where the progress
     * dialog shown here is hidden.
     */
    private void loadCandidates() {
        if (plan != null) {
            showProgressDialog(getString(R.string.hitch_loading_candidate), false);
            if (!isNewPlan()) {
                GrabHitchAPI.getInstance().getCandidates(plan.getId(), searchType, 1, 50, "",
                        CacheUtils.getTaxiTypeId(), getPickupTimeSeconds());
            } else {
                // A newly created plan gets its candidates requested after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have gone during the one-second delay, so isSafe() is
                        // checked again before sending.
                        if (isSafe()) {
                            GrabHitchAPI.getInstance().getCandidates(plan.getId(), searchType, 1, 50, "",
                                    CacheUtils.getTaxiTypeId(), getPickupTimeSeconds());
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * Combines the selected day with the plan's start hour and minute, which are read as UTC. They
     * are set on a GMT calendar for today and then read back in the device zone. Example: a start
     * of 01:30 on a device at UTC+8 gives 09:30 local on the selected day. The seconds carry over
     * from pickupDate.
     */
    private long getPickupTimeSeconds() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(pickupDate * 1000);

        Calendar d = Calendar.getInstance(TimeZone.getTimeZone("Etc/GMT"));
        d.set(Calendar.HOUR_OF_DAY, plan.getStartHour());
        d.set(Calendar.MINUTE, plan.getStartMin());

        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(d.getTimeInMillis());

        selectedDate.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        selectedDate.set(Calendar.MINUTE, time.get(Calendar.MINUTE));

        return selectedDate.getTimeInMillis() / 1000;
    }

    /**
     * The item decoration adds a space_medium gap below every card.
     */
    private void setupCandidateList() {
        candidateAdapter = new HitchCandidateListAdapter(this, bookingClickListener);

        candidateRecyclerView.setAdapter(candidateAdapter);
        candidateRecyclerView.setHasFixedSize(true);
        candidateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        candidateRecyclerView.setAdapter(candidateAdapter);
        candidateRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int margin = (int) getResources().getDimension(R.dimen.space_medium);
                outRect.set(0, 0, 0, margin);
            }
        });
    }

    /**
     * Reached only through showCandidateState, after inflateCandidateLayout, so
     * candidateRecyclerView and emptyView are set by then.
     */
    private void showCandidates(ArrayList<HitchCandidate> candidates) {
        if (candidateAdapter == null) {
            setupCandidateList();
        }

        candidateAdapter.setCandidates(candidates);
        updateEmptyState();
    }

    private void updateEmptyState() {
        if (candidateAdapter.getItemCount() == 0) {
            candidateRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            candidateRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * One dropdown panel, mSelectLayout, holds either the day list or the sort options. Opening
     * one hides the other, and the open side's arrow points up.
     */
    private void showDateSelection() {
        if (mSelectLayout == null || mRepeatDateLayout == null || mMatchLayout == null
                || mDateArrowImageView == null || mMatchArrowImageView == null) {
            return;
        }

        mSelectLayout.setVisibility(View.VISIBLE);
        mRepeatDateLayout.setVisibility(View.VISIBLE);
        mMatchLayout.setVisibility(View.GONE);
        // highlight date

        mMatchArrowImageView.setImageResource(R.drawable.arrow_down_dark);
        mDateArrowImageView.setImageResource(R.drawable.arrow_up_dark);
    }

    private void showMatchSelection() {
        if (mSelectLayout == null || mRepeatDateLayout == null || mMatchLayout == null
                || mDateArrowImageView == null || mMatchArrowImageView == null) {
            return;
        }

        mSelectLayout.setVisibility(View.VISIBLE);
        mRepeatDateLayout.setVisibility(View.GONE);
        mMatchLayout.setVisibility(View.VISIBLE);
        // highlight match
        mMatchArrowImageView.setImageResource(R.drawable.arrow_up_dark);
        mDateArrowImageView.setImageResource(R.drawable.arrow_down_dark);
    }

    /**
     * Closes the panel and points both arrows down. The inner day and sort layouts keep their
     * visibility, and the toggle handlers test those layouts together with the panel.
     */
    private void hideSelectLayout() {
        if (mSelectLayout == null) {
            return;
        }
        mSelectLayout.setVisibility(View.GONE);
        mDateArrowImageView.setImageResource(R.drawable.arrow_down_dark);
        mMatchArrowImageView.setImageResource(R.drawable.arrow_down_dark);
    }

    /**
     * Builds "short date,TIME". The date comes from pickupDate. The time comes from a GMT calendar
     * holding today's date with the plan's start hour and minute, and is upper-cased after
     * DateTimeUtils.formatTime formats it.
     */
    private String formatPickupText() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(pickupDate * 1000);

        String date = DateTimeUtils.formatShortDate(selectedDate);

        Calendar d = Calendar.getInstance(TimeZone.getTimeZone("Etc/GMT"));
        try {
            d.set(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DATE), plan.getStartHour(),
                    plan.getStartMin(), d.get(Calendar.SECOND));
        } catch (NumberFormatException nfe) {
            Logger.error(TAG, nfe.getMessage());
        }
        return date + "," + DateTimeUtils.formatTime(d).toUpperCase();
    }

    /**
     * Entry point for a successful response: a full plan replaces the list with the full layout;
     * otherwise the list and the summary are shown.
     */
    void updateAcceptedBookings(HitchAcceptedBookingsInfo acceptedBookingsInfo,
                                ArrayList<HitchCandidate> candidates) {
        if (isBookingsFull(acceptedBookingsInfo)) {
            showFullState(acceptedBookingsInfo);
        } else {
            showCandidateState(acceptedBookingsInfo, candidates);
        }
    }

    // Booking summary
    boolean isBookingsFull(HitchAcceptedBookingsInfo acceptedBookingsInfo) {
        // Null info counts as not full. Otherwise the plan is full when booked passengers reach
        // the maximum, e.g. 3 of 3. A maximum of 0 with 0 passengers also counts as full.
        return acceptedBookingsInfo != null &&
                (acceptedBookingsInfo.getPaxNum() >= acceptedBookingsInfo.getMaxNum());
    }

    // Full layout

    void showFullState(HitchAcceptedBookingsInfo acceptedBookingsInfo) {
        if (fullLayout == null) {
            inflateFullLayout();
        }

        fullLayout.setVisibility(View.VISIBLE);
        if (candidateLayout != null) {
            candidateLayout.setVisibility(View.GONE);
        }

        this.paxNum = (acceptedBookingsInfo == null) ? 0 : acceptedBookingsInfo.getPaxNum();

        // Clear old avatar photos
        fullAvatarCluster.clear();

        // Get new avatar photos and set up new layout size
        ArrayList<String> paxPhotos = getPaxPhotos(acceptedBookingsInfo);
        int bookingsNum = 0;
        if (paxPhotos != null) {
            bookingsNum = paxPhotos.size();
        }

        // The avatars overlap by avatarOffset. With imageSize 40, offset 12 and 3 photos, the
        // width is 40 + 2 × 28 = 96, plus padding on both sides. With no photos the formula gives
        // 40 − 28 = 12.
        int imageSize = getResources().getDimensionPixelSize(R.dimen.hitch_candidate_full_engaged_avatar_size);
        int avatarOffset = getResources().getDimensionPixelSize(R.dimen.hitch_candidate_full_avatar_offset);
        int avatarPadding = getResources().getDimensionPixelSize(
                R.dimen.hitch_candidate_full_engaged_avatar_cluster_padding);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) fullAvatarCluster.getLayoutParams();
        int clusterWidth = imageSize + ((bookingsNum - 1) * (imageSize - avatarOffset));
        params.width = clusterWidth + 2 * avatarPadding;
        params.height = imageSize + 2 * avatarPadding;
        fullAvatarCluster.setLayoutParams(params);

        // Set avatars
        fullAvatarCluster.setAvatars(paxPhotos);

        // Full message
        int messageId = hasMultipleBookings(acceptedBookingsInfo) ?
                R.string.hitch_candidate_full_message_multi :
                R.string.hitch_candidate_full_message_one;
        fullMessageTextView.setText(messageId);
    }

    /**
     * A ViewStub inflates only once and is then gone from the hierarchy, so the null check guards
     * a second call. The cached fullLayout means later calls skip this method.
     */
    private void inflateFullLayout() {
        ViewStub fullStub = (ViewStub) findViewById(R.id.hitch_candidate_full_stub);
        if (fullStub != null) {
            fullLayout = fullStub.inflate();
            fullLayout.findViewById(R.id.hitch_candidate_view_after_seats_filled).setOnClickListener(this);
            fullMessageTextView = (TextView) findViewById(R.id.hitch_candidate_full_message);
            fullAvatarCluster = (AvatarCluster) findViewById(R.id.hitch_candidate_full_avatar_cluster);
            String remainder = getString(R.string.hitch_candidate_reminder_driver_activity,
                    getString(R.string.hitch_candidate_vehicle_car));
            // The reminder names a car unless the cached service type equals the bike constant,
            // compared without case.
            if (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(CacheUtils.getServiceType())) {
                remainder = getString(R.string.hitch_candidate_reminder_driver_activity,
                        getString(R.string.hitch_candidate_vehicle_bike));
            }
            ((TextView) findViewById(R.id.hitch_candidate_rider_reminder_text_view)).setText(remainder);
        }
    }

    /**
     * Returns null for null info; both avatar clusters receive that value as it is.
     */
    ArrayList<String> getPaxPhotos(HitchAcceptedBookingsInfo acceptedBookingsInfo) {
        return acceptedBookingsInfo == null ? null : acceptedBookingsInfo.getPaxPhoto();
    }

    // Candidate layout

    void showCandidateState(HitchAcceptedBookingsInfo acceptedBookingsInfo,
                            ArrayList<HitchCandidate> candidates) {
        if (candidateLayout == null) {
            inflateCandidateLayout();
        }

        candidateLayout.setVisibility(View.VISIBLE);
        if (fullLayout != null) {
            fullLayout.setVisibility(View.GONE);
        }

        showAcceptedSummary(acceptedBookingsInfo);
        showCandidates(candidates);
    }

    private void inflateCandidateLayout() {
        ViewStub candidateStub = (ViewStub) findViewById(R.id.hitch_candidate_stub);
        if (candidateStub != null) {
            candidateLayout = candidateStub.inflate();
            candidateRecyclerView = (RecyclerView) findViewById(R.id.hitch_candidate_list_view);
            emptyView = findViewById(R.id.hitch_candidate_empty_view);
        }
    }

    // Booking summary

    void showAcceptedSummary(HitchAcceptedBookingsInfo acceptedBookingsInfo) {
        // The summary appears only when both the booking count and the passenger count are
        // positive; otherwise it is hidden.
        this.paxNum = (acceptedBookingsInfo == null) ? 0 : acceptedBookingsInfo.getPaxNum();
        if (hasAcceptedBookings(acceptedBookingsInfo)) {
            showBookingSummary(acceptedBookingsInfo);
        } else {
            hideBookingSummary();
        }
    }

    boolean hasAcceptedBookings(HitchAcceptedBookingsInfo acceptedBookingsInfo) {
        return acceptedBookingsInfo != null &&
                acceptedBookingsInfo.getBookingsNum() > 0 &&
                acceptedBookingsInfo.getPaxNum() > 0;
    }

    /**
     * Called only after hasAcceptedBookings passed, so the info is non-null here and the 0 and 4
     * fallbacks apply only to a null argument.
     */
    void showBookingSummary(HitchAcceptedBookingsInfo acceptedBookingsInfo) {
        if (bookingSummaryLayout == null) {
            inflateBookingSummaryLayout();
        }

        // Divider
        if (hasMultipleBookings(acceptedBookingsInfo)) {
            showSummaryDivider();
        } else {
            hideSummaryDivider();
        }

        // Avatars
        bookingAvatarCluster.clear();
        ArrayList<String> avatars = getPaxPhotos(acceptedBookingsInfo);
        bookingAvatarCluster.setAvatars(avatars);

        // Pax booked count
        int paxCount = acceptedBookingsInfo == null ? 0 : acceptedBookingsInfo.getPaxNum();
        // Counts below 2, so 0 and 1, use the singular string and larger counts use the plural.
        String paxCountFormatted = paxCount < 2 ?
                getString(R.string.hitch_candidate_accepted_bookings_pax_count_singular, paxCount) :
                getString(R.string.hitch_candidate_accepted_bookings_pax_count_plural, paxCount);
        paxCountTextView.setText(paxCountFormatted);

        // Max pax count
        int maxPaxCount = acceptedBookingsInfo == null ? 4 : acceptedBookingsInfo.getMaxNum();
        String maxPaxFormatted = getString(R.string.hitch_candidate_accepted_bookings_max_pax_count, maxPaxCount);
        maxPaxTextView.setText(maxPaxFormatted);

        if (bookingSummaryLayout.getVisibility() != View.VISIBLE) {
            bookingSummaryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing before the summary has been inflated.
     */
    void hideBookingSummary() {
        if (bookingSummaryLayout != null && bookingSummaryLayout.getVisibility() == View.VISIBLE) {
            bookingSummaryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both summary buttons route to this activity's onClick. The two analytics events fire only on
     * this first inflation, because the stub is gone afterwards.
     */
    private void inflateBookingSummaryLayout() {
        ViewStub summaryStub = (ViewStub) findViewById(R.id.hitch_candidate_accepted_booking_stub);
        if (summaryStub != null) {
            bookingSummaryLayout = summaryStub.inflate();

            // Set up layout references
            bookingSummaryDivider = findViewById(R.id.hitch_candidate_accepted_summary_divider);
            bookingSummaryButton = findViewById(R.id.hitch_candidate_accepted_summary_sms_button);
            bookingAvatarCluster =
                    (AvatarCluster) findViewById(R.id.hitch_candidate_accepted_summary_avatar_cluster);
            paxCountTextView =
                    (TextView) findViewById(R.id.hitch_candidate_accepted_summary_pax_count_text_view);
            maxPaxTextView =
                    (TextView) findViewById(R.id.hitch_candidate_accepted_summary_max_pax_text_view);

            // Set up click listeners
            bookingSummaryButton.setOnClickListener(this);
            findViewById(R.id.hitch_candidate_accepted_summary_view_confirm_button).setOnClickListener(this);

            HitchCandidateAnalytics.acceptedHitcherWidget(getAnalyticsStateName());
            HitchCandidateAnalytics.trackNumberOfSeats(getAnalyticsStateName(),
                    plan == null ? 0 : plan.getSeatNum());
        }
    }

    // Divider

    boolean hasMultipleBookings(HitchAcceptedBookingsInfo acceptedBookingsInfo) {
        return acceptedBookingsInfo != null && acceptedBookingsInfo.getBookingsNum() > 1;
    }

    /**
     * Acts only when the visibility actually changes. The SMS button's top margin is space_small
     * while the divider shows and space_large when it is hidden, and the SMS tip event is sent
     * once per switch to visible.
     */
    void showSummaryDivider() {
        // Divider
        if (bookingSummaryDivider.getVisibility() != View.VISIBLE) {
            bookingSummaryDivider.setVisibility(View.VISIBLE);

            // Update button margin
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) bookingSummaryButton.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen.space_small), 0, 0);
            bookingSummaryButton.setLayoutParams(params);

            HitchCandidateAnalytics.smsTipWidget(getAnalyticsStateName());
        }
    }

    void hideSummaryDivider() {
        if (bookingSummaryDivider.getVisibility() == View.VISIBLE) {
            bookingSummaryDivider.setVisibility(View.GONE);

            // Update button margin
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) bookingSummaryButton.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen.space_large), 0, 0);
            bookingSummaryButton.setLayoutParams(params);
        }
    }

    /**
     * Each sort handler does the same steps: store the type, move the check mark, close the panel,
     * refresh the label (which also records analytics) and reload the candidates with the new
     * sort.
     */
    @OnClick(R.id.hitch_candidate_best_match_layout)
    public void onBestMatchSelected() {
        searchType = SEARCH_MATCH;
        clearMatchDrawables();
        setBestMatchDrawable();
        hideSelectLayout();
        updateMatchLabel();
        loadCandidates();
    }

    @OnClick(R.id.hitch_candidate_nearby_layout)
    public void onNearBySelected() {
        searchType = SEARCH_NEARBY;
        clearMatchDrawables();
        setNearbyDrawable();
        hideSelectLayout();
        updateMatchLabel();
        loadCandidates();
    }

    @OnClick(R.id.hitch_candidate_price_layout)
    public void onPriceSelected() {
        searchType = SEARCH_PRICE;
        clearMatchDrawables();
        setPriceDrawable();
        hideSelectLayout();
        updateMatchLabel();
        loadCandidates();
    }

    /**
     * A tap closes the panel only when the panel is open on the day list. When it is closed or
     * open on the sort options, the panel switches to the day list.
     */
    @OnClick(R.id.hitch_candidate_date_selector_layout)
    public void onCandidateDateClick(View view) {
        if (mSelectLayout.getVisibility() == View.VISIBLE && mRepeatDateLayout.getVisibility() == View.VISIBLE) {
            hideSelectLayout();
        } else {
            showDateSelection();
        }
    }

    /**
     * Same toggle for the sort options: a tap closes the panel only when it already shows them.
     */
    @OnClick(R.id.hitch_candidate_match_selector_layout)
    public void onCandidateMatchClick(View view) {
        if (mSelectLayout.getVisibility() == View.VISIBLE && mMatchLayout.getVisibility() == View.VISIBLE) {
            hideSelectLayout();
        } else {
            showMatchSelection();
        }
    }

    /**
     * All three buttons send the "see all confirmed rides" event with the last paxNum and finish
     * with result 1, which differs from the 2 set on back.
     */
    @Override
    public void onClick(View view) {
        if (!isSafe()) {
            return;
        }

        switch (view.getId()) {
            // Send "view confirmed riders" event
            case R.id.hitch_candidate_view_after_seats_filled:
            case R.id.hitch_candidate_accepted_summary_sms_button:
            case R.id.hitch_candidate_accepted_summary_view_confirm_button:
                HitchCandidateAnalytics.seeAllConfirmedRides(getAnalyticsStateName(), paxNum);
                setResult(1);
                finish();
                break;
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    /**
     * This name is passed to every candidate analytics event sent from this screen.
     */
    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_BEST_MATCHES";
    }

    @Override
    public void onBackPressed() {
        setResult(2);
        finish();
    }

    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    /**
     * Holds the activity weakly, so a pending response cannot keep a finished activity in memory.
     */
    private static final class EventListener {
        private final WeakReference<HitchCandidateActivity> activityRef;

        public EventListener(HitchCandidateActivity listener) {
            activityRef = new WeakReference<>(listener);
        }

        @Subscribe
        public void getCandidates(HitchGetCandidatesResponse response) {
            HitchCandidateActivity candidateActivity = activityRef.get();
            // When the activity is gone, isSafe() is false or the response is null, the dialog is
            // not hidden here and nothing changes.
            if (candidateActivity != null && candidateActivity.isSafe() && response != null) {
                candidateActivity.hideProgressDialog();
                if (!response.isSuccess()) {
                    // A rejected, banned or kicked driver gets a specific toast and returns early.
                    // Any other failure, including an authorization error with none of these
                    // flags, gets the generic load error. On failure the previously shown list
                    // stays as it was.
                    if (response.isAuthorizationError()) {
                        if (response.isRejected()) {
                            Toast.makeText(candidateActivity, candidateActivity.getString(R.string.hitch_alert_driver_rejected), Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (response.isBanned()) {
                            Toast.makeText(candidateActivity, candidateActivity.getString(R.string.hitch_alert_driver_banned_message), Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (response.isKicked()) {
                            Toast.makeText(candidateActivity, candidateActivity.getString(R.string.hitch_alert_driver_kick_message), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    Toast.makeText(candidateActivity, candidateActivity.getString(R.string.toast_error_load_candidate), Toast.LENGTH_LONG).show();
                } else {
                    // Update accepted bookings
                    candidateActivity.updateAcceptedBookings(response.getAccepted(), response.getBookings());
                }
            }
        }
    }

    /**
     * Handles taps on the day views built in addRouteDateViews, and also the initial performClick
     * from onCreate.
     */
    private static final class RouteDateClickListener implements View.OnClickListener {
        private final WeakReference<HitchCandidateActivity> activityRef;

        public RouteDateClickListener(HitchCandidateActivity listener) {
            activityRef = new WeakReference<>(listener);
        }

        @Override
        public void onClick(View view) {
            HitchCandidateActivity candidateActivity = activityRef.get();
            // The tap is acted on only when the tapped view is a LinearLayout.
            if (view != null && view instanceof LinearLayout) {
                if (candidateActivity != null && candidateActivity.isSafe()) {
                    candidateActivity.clearRouteDateDrawables();
                    candidateActivity.setSelectedDrawable(
                            (TextView) view.findViewById(R.id.hitch_candidate_route_date_text_view));
                    // Only a view tagged with a Calendar updates the date and reloads. If
                    // mDateTextView is null, pickupDate is left unchanged but the panel still
                    // closes and the candidates are reloaded.
                    if (view.getTag() instanceof Calendar) {
                        Calendar calendar = (Calendar) view.getTag();
                        if (calendar != null && candidateActivity.mDateTextView != null) {
                            candidateActivity.pickupDate = calendar.getTimeInMillis() / 1000;
                            candidateActivity.mDateTextView.setText(candidateActivity.formatPickupText());
                        }
                        candidateActivity.hideSelectLayout();
                        candidateActivity.loadCandidates();
                    }
                }
            }
        }
    }
}
