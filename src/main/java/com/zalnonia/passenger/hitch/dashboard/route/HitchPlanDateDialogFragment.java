/*
 * Shows a dialog in which the user either picks one day from a pager of consecutive days starting
 * today or chooses weekdays for a repeating plan, and reports the choice to the hosting
 * HitchCreatePlanActivity on confirm. routeType holds the mode: 1 for a single date, 2 for repeat
 * days. onCreateView reads the initial time, weekdays and mode from the arguments, lets saved
 * state override them, builds one HitchPlanDateItemFragment per day and styles the views for the
 * mode. Touching the pager switches to date mode and tapping the week view switches to week mode,
 * and onConfirmClick calls the activity method that matches the current mode.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtils;
import com.zalnonia.passenger.hitch.widget.HitchRouteWeekView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class HitchPlanDateDialogFragment extends ASafeDialogFragment implements ViewPager.OnPageChangeListener {
    public static final String TAG = HitchPlanDateDialogFragment.class.getSimpleName();

    @BindView(R.id.pager_view)
    ViewPager mViewPager;
    @BindView(R.id.month_text_view)
    TextView mDateTitleTextView;
    @BindView(R.id.week_view)
    HitchRouteWeekView mWeekView;
    @BindView(R.id.confirm_button)
    TextView mConfirmTextView;
    @BindView(R.id.cancel_button)
    TextView mCancelTextView;
    @BindView(R.id.repeat_desc_text_view)
    TextView mRepeatDescTextView;
    @BindView(R.id.date_selected_background_view)
    View mDateSelectedBackgroundView;

    /**
     * Number of day pages, taken from the rollout setting with a fallback of 7; it is set in
     * onCreateView before any page logic runs.
     */
    private int pageCount;
    /**
     * Initial date in milliseconds, used only to choose the opening page; confirm reads the
     * current page's calendar instead.
     */
    private long selectedTime;
    /**
     * 1 selects a single date and 2 selects repeat weekdays; onConfirmClick acts only on these two
     * values.
     */
    private int routeType;
    /**
     * Raw screen x of the last ACTION_DOWN, compared with ACTION_UP to tell a tap from a swipe.
     */
    private float touchDownX;

    /**
     * Stays null when the host activity is not a HitchCreatePlanActivity.
     */
    private HitchCreatePlanActivity activity;

    public static HitchPlanDateDialogFragment newInstance(
            long timeInMills,
            boolean[] days,
            int routeType
    ) {
        HitchPlanDateDialogFragment fragment = new HitchPlanDateDialogFragment();
        Bundle args = new Bundle();
        // These keys are read back in onCreateView, which supplies a default when one is absent.
        args.putLong("date_time", timeInMills);
        args.putBooleanArray("weeks", days);
        args.putInt("route_type", routeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_hitch_plan_date, container);
        ButterKnife.bind(this, rootView);

        int days = HitchRolloutUtils.getPreRouteDays(CacheUtils.getTaxiTypeId(), rootView.getContext());
        // A non-positive rollout value falls back to seven days, so pageCount is always at least
        // 1.
        days = days > 0 ? days : 7;
        pageCount = days;

        // Touches on the surrounding layout are checked for taps and then passed on to the pager,
        // so swipes started outside it still move the pages.
        rootView.findViewById(R.id.pager_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                handleSwipe(view, motionEvent);
                return mViewPager.dispatchTouchEvent(motionEvent);
            }
        });

        // Any touch on the pager returns to single-date mode; returning false lets the pager still
        // handle the gesture.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switchToDateMode();
                return false;
            }
        });

        Bundle arguments = getArguments();
        // Defaults apply when the arguments lack a key: now for the time, the week view's default
        // weekdays, and single-date mode.
        if (arguments != null && arguments.containsKey("date_time")) {
            selectedTime = arguments.getLong("date_time");
        } else {
            selectedTime = System.currentTimeMillis();
        }
        boolean[] weeks = arguments != null && arguments.containsKey("weeks") ?
                arguments.getBooleanArray("weeks") :
                HitchRouteWeekView.getDefaultWeeks();
        if (arguments != null && arguments.containsKey("route_type")) {
            routeType = arguments.getInt("route_type");
        } else {
            routeType = 1;
        }

        // Saved state wins over the arguments, so a recreated dialog reopens with the values
        // written by onSaveInstanceState.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("state_date_time")) {
                selectedTime = savedInstanceState.getLong("state_date_time");
            }
            if (savedInstanceState.containsKey("state_weeks")) {
                weeks = savedInstanceState.getBooleanArray("state_weeks");
            }

            if (savedInstanceState.containsKey("state_route_type")) {
                routeType = savedInstanceState.getInt("state_route_type");
            }
        }

        if (getActivity() != null && getActivity() instanceof HitchCreatePlanActivity) {
            activity = (HitchCreatePlanActivity) getActivity();
        }

        // A limit equal to the page count keeps every day page alive rather than destroying
        // off-screen ones.
        mViewPager.setOffscreenPageLimit(pageCount);
        ArrayList<HitchPlanDateItemFragment> fragments = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Page i represents today plus i days; with pageCount 7, the pages run from today to six
        // days ahead.
        for (int i = 0; i < pageCount; i++) {
            HitchPlanDateItemFragment fragment = HitchPlanDateItemFragment.newInstance(calendar.getTimeInMillis(), routeType);
            fragments.add(fragment);
            calendar.add(Calendar.DATE, 1);
        }

        mViewPager.setAdapter(new PagerAdapter(getChildFragmentManager(), fragments));
        // The listener is added after the opening page is set, so this initial jump does not
        // trigger onPageSelected; the title is therefore set by hand just below.
        int pageIndex = findSelectedPageIndex();
        mViewPager.setCurrentItem(pageIndex);
        mViewPager.addOnPageChangeListener(this);


        // The title for the opening page is computed from today plus pageIndex.
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.add(Calendar.DATE, pageIndex);
        String monthAndYear = formatMonthTitle(calendarNow);
        mDateTitleTextView.setText(monthAndYear);

        mWeekView.setOnItemClickListener(
                new HitchRouteWeekView.IOnItemClickListener() {
                    @Override
                    public void onItemClick() {
                        switchToWeekMode();
                    }
                }
        );

        // Single-date mode shows the selection background. Repeat mode hides it, uses the second
        // text colour and restores the weekdays passed in or saved.
        if (routeType == 1) {
            mDateSelectedBackgroundView.setVisibility(View.VISIBLE);
            mRepeatDescTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.hitch_plan_date_dialog_fragment_repeat_desc_text_view_color));
        } else if (routeType == 2) {
            mDateSelectedBackgroundView.setVisibility(View.GONE);
            mRepeatDescTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.hitch_plan_date_dialog_fragment_repeat_desc_text_view_color_2));
            applyWeeks(weeks);
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // selectedTime is saved as it was set at creation; paging does not change it.
        outState.putLong("state_date_time", selectedTime);
        // Weekdays are read from the week view only while it is bound; otherwise the key is
        // omitted and the arguments' value is used on restore.
        if (mWeekView != null) {
            outState.putBooleanArray("state_weeks", mWeekView.getWeeks());
        }

        outState.putInt("state_route_type", routeType);
        super.onSaveInstanceState(outState);
    }

    private void handleSwipe(View view, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP matter; other actions are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                float touchUpX = event.getRawX();
                // A tap (not a swipe) outside the pager jumps to the page under the touch point
                if (!(Math.abs(touchUpX - touchDownX) > 20.0F)) {
                    int screenWidth = mViewPager.getWidth();
                    int currentIndex = mViewPager.getCurrentItem();

                    int[] locations = new int[2];
                    mViewPager.getLocationOnScreen(locations);
                    float sceneStart = locations[0];

                    // Example: the pager is 200 px wide and starts at x 100, with page 3 current.
                    // Up at x 50 gives gap 50 and step 3 - 0 - 1 = 2. Up at x 350 gives gap 250
                    // and step 3 + 1 = 4. A tap between 100 and 300 keeps page 3.
                    int step = currentIndex;
                    if (touchUpX < sceneStart) {
                        float gap = sceneStart - touchUpX;
                        step = currentIndex - (int) (gap / screenWidth) - 1;
                    } else if (touchUpX > sceneStart + screenWidth) {
                        float gap = touchUpX - sceneStart;
                        step = currentIndex + (int) (gap / screenWidth);
                    }

                    // Steps past either end are clamped, so a far tap lands on the first or last
                    // page.
                    int targetIndex = Math.min(Math.max(0, step), pageCount - 1);
                    mViewPager.setCurrentItem(targetIndex);
                }
                break;
        }
    }

    /**
     * Returns the first page whose day of month equals that of selectedTime, or 0 when none does;
     * month and year are not compared. Example: today is the 13th and selectedTime is the 15th,
     * giving page 2.
     */
    private int findSelectedPageIndex() {
        int position = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTime);
        for (int i = 0; i < pageCount; i++) {
            Calendar calendarNow = Calendar.getInstance();
            calendarNow.add(Calendar.DATE, i);
            if (calendar.get(Calendar.DATE) == calendarNow.get(Calendar.DATE)) {
                position = i;
                break;
            }
        }

        return Math.min(Math.max(0, position), pageCount - 1);
    }

    /**
     * Triggered by a week view item click; it switches to repeat mode and restyles the current
     * page as highlighted.
     */
    private void switchToWeekMode() {
        routeType = 2;
        mDateSelectedBackgroundView.setVisibility(View.GONE);
        mRepeatDescTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.hitch_plan_date_dialog_fragment_repeat_desc_text_view_color_2));
        HitchPlanDateItemFragment fragment = getCurrentItemFragment();
        if (fragment != null) {
            fragment.applyHighlightedStyle();
        }
    }

    /**
     * Triggered by any pager touch; it resets the week view to its default weekdays, so weekday
     * choices made earlier are discarded.
     */
    private void switchToDateMode() {
        routeType = 1;
        mDateSelectedBackgroundView.setVisibility(View.VISIBLE);
        HitchPlanDateItemFragment fragment = getCurrentItemFragment();
        if (fragment != null) {
            fragment.applySelectedStyle();
        }

        mRepeatDescTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.hitch_plan_date_dialog_fragment_repeat_desc_text_view_color));
        applyWeeks(HitchRouteWeekView.getDefaultWeeks());
    }

    private HitchPlanDateItemFragment getCurrentItemFragment() {
        // FragmentPagerAdapter.instantiateItem returns the fragment already added for that
        // position when there is one; the result is null only when the pager is not bound.
        return mViewPager != null
                ? (HitchPlanDateItemFragment) mViewPager.getAdapter().instantiateItem(mViewPager, mViewPager.getCurrentItem())
                : null;
    }

    private void applyWeeks(boolean[] weeks) {
        if (mWeekView != null) {
            mWeekView.setWeek(weeks);
        }
    }

    /**
     * Falls back to the current time when the page or its calendar is missing.
     */
    private long getSelectedTimeMillis() {
        HitchPlanDateItemFragment fragment = getCurrentItemFragment();
        long timeMillis;
        if (fragment != null) {
            Calendar calendar = fragment.getCalendar();
            timeMillis = calendar != null ? calendar.getTimeInMillis() : Calendar.getInstance().getTimeInMillis();
        } else {
            timeMillis = Calendar.getInstance().getTimeInMillis();
        }

        return timeMillis;
    }

    private String formatMonthTitle(Calendar calendar) {
        // Month names come from the UK locale regardless of device language; a null calendar
        // formats the current month.
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM yyyy", Locale.UK);
        String monthAndYear = calendar != null ? formatter.format(calendar.getTime()) : formatter.format(Calendar.getInstance().getTime());
        return monthAndYear;
    }

    @Override
    protected String getAnalyticsScreenName() {
        // No analytics screen or state name is reported for this dialog.
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.confirm_button)
    public void onConfirmClick() {
        // Only modes 1 and 2 report to the activity; any other value just closes the dialog.
        // Repeat mode sends the week view's weekdays, or the defaults when it is unbound.
        if (routeType == 1) {
            activity.onSingleDateSelected(getSelectedTimeMillis());
        } else if (routeType == 2) {
            activity.onRepeatDaysSelected(
                    mWeekView == null ? HitchRouteWeekView.getDefaultWeeks() : mWeekView.getWeeks()
            );
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog's title bar; the feature has to be requested before the dialog's
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        HitchPlanDateItemFragment fragment = getCurrentItemFragment();
        if (fragment != null) {
            Calendar calendar = fragment.getCalendar();
            String monthAnYear = formatMonthTitle(calendar);
            mDateTitleTextView.setText(monthAnYear);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt day fragments in order.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private ArrayList<HitchPlanDateItemFragment> fragments;

        public PagerAdapter(FragmentManager fm, ArrayList<HitchPlanDateItemFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the list, or a null list, yields null here and a count of 0 below.
            return fragments != null && position < fragments.size() ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }
    }
}
