/*
 * Shows one day as a short weekday label above its day-of-month number and restyles both labels by
 * visibility. newInstance packs a timestamp and a route type into the arguments. onCreateView
 * reads them back, fills the calendar field, and applies a style if the fragment is already marked
 * visible. Later calls to setUserVisibleHint switch between the selected and unselected styles.
 * Each style method touches the views only while the fragment is attached.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class HitchPlanDateItemFragment extends ASafeFragment {

    /**
     * Holds the displayed day; onCreateView sets it, and getCalendar hands out this same instance.
     */
    private final Calendar calendar = Calendar.getInstance();

    @BindView (R.id.weekTextView)
    /* package */ TextView mWeekTextView;
    @BindView (R.id.dayTextView)
    /* package */ TextView mDayTextView;

    /**
     * A value of 1 picks the selected style on creation and any other value picks the highlighted
     * one; it defaults to 1 when the argument is absent.
     */
    private int routeType ;

    /**
     * Both values are read back in onCreateView under these same keys, so renaming a key here
     * means renaming it there too.
     */
    public static HitchPlanDateItemFragment newInstance(long date , int routerEntityType) {

        HitchPlanDateItemFragment fragment = new HitchPlanDateItemFragment();

        Bundle args = new Bundle();
        args.putLong("date", date);
        args.putInt("route_type", routerEntityType);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hitch_view_plan_date_item, container, false);
        ButterKnife.bind(this, v);

        // Falls back to the current time when no date argument exists.
        long timestamp = System.currentTimeMillis();
        Bundle args = getArguments();
        if ((args != null) && args.containsKey("date")) {
            timestamp = args.getLong("date");
        }

        if ((args != null) && args.containsKey("route_type")) {
            routeType = args.getInt("route_type");
        }
        else{
            routeType = 1;
        }

        calendar.setTimeInMillis(timestamp);

        // Pattern E gives the abbreviated weekday name in UK English, such as Mon, while the day
        // label is the plain number, such as 5 for the fifth.
        SimpleDateFormat weekdayFormatter = new SimpleDateFormat("E", Locale.UK);
        mWeekTextView.setText(weekdayFormatter.format(calendar.getTime()));
        mDayTextView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

        // A fragment already marked visible gets its style here, chosen by route type; one that is
        // not visible keeps the layout's own styling until setUserVisibleHint runs.
        if(getUserVisibleHint()) {
            if(routeType == 1) {
                applySelectedStyle();
            }
            else {
                applyHighlightedStyle();
            }
        }

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.debug("setUserVisibleHint:" , String.valueOf(isVisibleToUser));

        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible always applies the selected style whatever the route type, so the
        // highlighted style can only come from onCreateView.
        if(isVisibleToUser) {
            applySelectedStyle();
        }
        else{
            applyUnselectedStyle();
        }
    }

    protected Calendar getCalendar(){
        return calendar;
    }

    /**
     * Uses the raw dimension sizes in pixels and a color resource for both labels.
     */
    private void applyUnselectedStyle() {
        if(this.isAdded()) {
            mWeekTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_medium));
            mDayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_larger));

            mWeekTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.grab_white_40pc));
            mDayTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.grab_white_40pc));
        }
    }

    /**
     * Adds 10 px to each base size, so a 30 px dimension becomes 40 px, and paints both labels
     * white.
     */
    protected void applySelectedStyle() {
        if(this.isAdded()) {
            mWeekTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 + getResources().getDimensionPixelSize(R.dimen.text_size_medium));
            mDayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 + getResources().getDimensionPixelSize(R.dimen.text_size_larger));

            mWeekTextView.setTextColor(Color.WHITE);
            mDayTextView.setTextColor(Color.WHITE);
        }
    }

    //highlighted style for the mWeekTextView and mDayTextView
    protected void applyHighlightedStyle(){
        // Uses the same enlarged sizes as the selected style but a color resource instead of
        // white.
        if(this.isAdded()){
            mWeekTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 + getResources().getDimensionPixelSize(R.dimen.text_size_medium));
            mDayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 + getResources().getDimensionPixelSize(R.dimen.text_size_larger));

            mWeekTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.grab_orange));
            mDayTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.grab_orange));
        }
    }

    /**
     * Both analytics names are null for this fragment.
     */
    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }
}
